// Stand-in for appcompat's ContextThemeWrapper under its renamed name: android.view.ContextThemeWrapper that keeps its theme id in a.
package l;

import android.content.Context;
import android.view.ContextThemeWrapper;

/**
 * Unlike appcompat's class, this extends the platform ContextThemeWrapper.
 */
public class d extends ContextThemeWrapper {
    public final int a;

    public d(Context base, int themeResId) {
        super(base, themeResId);
        this.a = themeResId;
    }
}
