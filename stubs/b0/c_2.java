// Stand-in for androidx.lifecycle.viewmodel.MutableCreationExtras under its renamed name: a mutable copy of the given extras.
package b0;

public final class c_2 extends b_2 {
    public c_2(b_2 initialExtras) {
        a.putAll(initialExtras.a);
    }
}
