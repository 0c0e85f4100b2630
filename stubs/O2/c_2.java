// Stand-in for kotlinx.serialization.encoding.Decoder / CompositeDecoder under its renamed name: reads a structure through kotlinx's decoder.
package O2;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;

public final class c_2 {
    private final Decoder decoder;
    private final CompositeDecoder input;

    public c_2(Decoder decoder) {
        this(decoder, null);
    }

    private c_2(Decoder decoder, CompositeDecoder input) {
        this.decoder = decoder;
        this.input = input;
    }

    /** beginStructure. */
    public c_2 c(SerialDescriptor desc) {
        return new c_2(decoder, decoder.beginStructure(desc));
    }

    /** decodeElementIndex: the next element's index, or -1 when done. */
    public int A(SerialDescriptor desc) {
        return input.decodeElementIndex(desc);
    }

    /** decodeBooleanElement. */
    public boolean r(SerialDescriptor desc, int index) {
        return input.decodeBooleanElement(desc, index);
    }

    /** decodeStringElement. */
    public String y(SerialDescriptor desc, int index) {
        return input.decodeStringElement(desc, index);
    }

    /** decodeIntElement. */
    public int g(SerialDescriptor desc, int index) {
        return input.decodeIntElement(desc, index);
    }

    /** decodeNullableSerializableElement. */
    public <T> T l(SerialDescriptor desc, int index, DeserializationStrategy<? extends T> serializer, T previous) {
        return input.decodeNullableSerializableElement(desc, index, serializer, previous);
    }

    /** endStructure. */
    public void b(SerialDescriptor desc) {
        input.endStructure(desc);
    }
}
