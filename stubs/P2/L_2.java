// Stand-in for kotlinx.serialization.internal.IntSerializer under its renamed name: the Int serializer.
package P2;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.IntSerializer;

public final class L_2 {
    public static final KSerializer<Integer> a = IntSerializer.INSTANCE;
}
