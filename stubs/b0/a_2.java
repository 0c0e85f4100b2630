// Stand-in for androidx.lifecycle.viewmodel.CreationExtras.Empty under its renamed name: b is the extras with nothing in them.
package b0;

public final class a_2 extends b_2 {
    public static final a_2 b = new a_2();

    private a_2() {
    }
}
