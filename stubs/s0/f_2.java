// Stand-in for androidx.webkit.WebViewAssetLoader.PathMatcher under its renamed name: https on appassets.androidplatform.net, under path c.
package s0;

import androidx.webkit.WebViewAssetLoader;

public final class f_2 {
    public final boolean a = false;
    public final String b = "appassets.androidplatform.net";
    public final String c;
    public final WebViewAssetLoader.PathHandler d;

    /**
     * No slash check on path, unlike androidx, which throws.
     */
    public f_2(String path, WebViewAssetLoader.PathHandler handler) {
        this.c = path;
        this.d = handler;
    }
}
