// Stand-in for kotlinx.serialization.descriptors.SerialDescriptor under its renamed name: a class's serial shape.
package N2;

import kotlinx.serialization.descriptors.SerialDescriptor;

public interface g_2 extends SerialDescriptor {
}
