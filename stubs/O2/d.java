// Stand-in for kotlinx.serialization.encoding.Encoder under its renamed name: hands beginStructure on to kotlinx's encoder.
package O2;

import R2.B_2;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;

public final class d {
    private final Encoder encoder;

    public d(Encoder encoder) {
        this.encoder = encoder;
    }

    /** beginStructure. */
    public B_2 c(SerialDescriptor desc) {
        return new B_2(encoder.beginStructure(desc));
    }
}
