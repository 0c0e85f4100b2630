/*
 * Bundles the top bar's root and child views; the constructor only stores its arguments, so each
 * field is exactly what the caller passed, null included.
 */
package com.lemon.app.databinding;

import android.widget.ImageButton;
import android.widget.LinearLayout;

/**
 * View binding of layout activity_topbar: the root and its views, in the constructor's order.
 */
public final class ActivityTopbarBinding {
    public final LinearLayout rootView;
    public final ImageButton settings;
    public final ImageButton search;
    /**
     * Per MainActivityTest, a click here toggles settings, sslstatus and pb between GONE and
     * VISIBLE rather than reloading.
     */
    public final ImageButton reload;
    public final LinearLayout pb;
    public final ImageButton download;
    /**
     * Per MainActivityTest, a click here shows the refresh spinner and reloads the page.
     */
    public final ImageButton sslstatus;

    public ActivityTopbarBinding(LinearLayout root, ImageButton settings, ImageButton search, ImageButton reload,
                                 LinearLayout pb, ImageButton download, ImageButton sslstatus) {
        this.rootView = root;
        this.settings = settings;
        this.search = search;
        this.reload = reload;
        this.pb = pb;
        this.download = download;
        this.sslstatus = sslstatus;
    }
}
