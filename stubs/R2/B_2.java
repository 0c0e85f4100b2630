// Stand-in for kotlinx.serialization.encoding.AbstractEncoder under its renamed name: writes a structure's elements through kotlinx's CompositeEncoder.
package R2;

import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;

public final class B_2 {
    private final CompositeEncoder output;
    private SerialDescriptor desc;
    private int index;

    public B_2(CompositeEncoder output) {
        this.output = output;
    }

    /** encodeElement: the next q or d writes element index of desc. */
    public void s(SerialDescriptor desc, int index) {
        this.desc = desc;
        this.index = index;
    }

    /** encodeBoolean for the element chosen by s. */
    public void q(boolean value) {
        output.encodeBooleanElement(desc, index, value);
    }

    /** encodeInt for the element chosen by s. */
    public void d(int value) {
        output.encodeIntElement(desc, index, value);
    }

    /** encodeStringElement. */
    public void w(SerialDescriptor desc, int index, String value) {
        output.encodeStringElement(desc, index, value);
    }

    /** shouldEncodeElementDefault; the project's serializers ask it for any element. */
    public boolean j(SerialDescriptor desc) {
        return output.shouldEncodeElementDefault(desc, 0);
    }

    /** encodeNullableSerializableElement. */
    public <T> void i(SerialDescriptor desc, int index, SerializationStrategy<? super T> serializer, T value) {
        output.encodeNullableSerializableElement(desc, index, serializer, value);
    }

    /** endStructure. */
    public void b(SerialDescriptor desc) {
        output.endStructure(desc);
    }
}
