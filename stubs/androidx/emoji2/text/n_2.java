// Stand-in for androidx.webkit's AssetHelper under its renamed name: it holds the context that the path handlers read from.
package androidx.emoji2.text;

import android.content.Context;

public final class n_2 {
    public final Context a;
    public final int b;

    public n_2(Context context, int kind) {
        this.a = context;
        this.b = kind;
    }
}
