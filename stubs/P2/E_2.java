// Stand-in for kotlinx.serialization.internal.GeneratedSerializer under its renamed name: kotlinx's serialize/deserialize hand on to the O2 forms the project's serializers implement.
package P2;

import O2.c_2;
import O2.d;

import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;

public interface E_2 extends GeneratedSerializer<Object> {
    void serialize(d encoder, Object value);

    Object deserialize(c_2 decoder);

    @Override
    default void serialize(Encoder encoder, Object value) {
        serialize(new d(encoder), value);
    }

    @Override
    default Object deserialize(Decoder decoder) {
        return deserialize(new c_2(decoder));
    }
}
