// Stand-in for androidx.lifecycle.ViewModelProvider's VIEW_MODEL_KEY under its renamed name: b is the creation-extras key for the view model's store key.
package androidx.lifecycle;

public final class M_2 {
    public static final Object b = new Object();

    private M_2() {
    }
}
