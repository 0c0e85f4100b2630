// Stand-in for kotlinx.serialization.internal.StringSerializer under its renamed name: the String serializer.
package P2;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.StringSerializer;

public final class q0_2 {
    public static final KSerializer<String> a = StringSerializer.INSTANCE;
}
