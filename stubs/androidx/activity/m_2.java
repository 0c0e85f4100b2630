// Stand-in for androidx.activity.OnBackPressedCallback under its renamed name: a() runs on back.
package androidx.activity;

public abstract class m_2 extends OnBackPressedCallback {
    public m_2(boolean enabled) {
        super(enabled);
    }

    public abstract void a();

    @Override
    public final void handleOnBackPressed() {
        a();
    }
}
