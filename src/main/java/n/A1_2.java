package n;

import android.widget.ImageButton;
import android.widget.LinearLayout;

/**
 * View binding of layout activity_topbar: the root and its views, in the constructor's order.
 */
public final class A1_2 {
    public final LinearLayout a;
    public final ImageButton b;
    public final ImageButton c;
    public final ImageButton d;
    public final LinearLayout e;
    public final ImageButton f;
    public final ImageButton g;

    public A1_2(LinearLayout root, ImageButton settings, ImageButton search, ImageButton reload,
                LinearLayout pb, ImageButton download, ImageButton sslstatus) {
        this.a = root;
        this.b = settings;
        this.c = search;
        this.d = reload;
        this.e = pb;
        this.f = download;
        this.g = sslstatus;
    }
}
