// Stand-in for kotlinx.serialization.UnknownFieldException under its renamed name: thrown for an unknown element index (kotlinx's class is final, so this carries its message).
package L2;

import kotlinx.serialization.SerializationException;
import kotlinx.serialization.UnknownFieldException;

public final class k_2 extends SerializationException {
    public k_2(int index) {
        super(new UnknownFieldException(index).getMessage());
    }
}
