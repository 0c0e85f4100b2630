// Stand-in for kotlinx.serialization.internal.PluginGeneratedSerialDescriptor under its renamed name: the descriptor a generated serializer builds element by element.
package P2;

import N2.g_2;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class e0_2 extends PluginGeneratedSerialDescriptor implements g_2 {
    public e0_2(String serialName, E_2 generatedSerializer, int elementsCount) {
        super(serialName, generatedSerializer, elementsCount);
    }

    /** Adds the next element; optional elements may be absent from the input. */
    public void m(String name, boolean optional) {
        addElement(name, optional);
    }
}
