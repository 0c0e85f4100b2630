// Stand-in for kotlinx.serialization.internal.BooleanSerializer under its renamed name: the Boolean serializer.
package P2;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.BooleanSerializer;

public final class f_2 {
    public static final KSerializer<Boolean> a = BooleanSerializer.INSTANCE;
}
