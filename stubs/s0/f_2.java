// Stand-in for androidx.webkit.WebViewAssetLoader.PathMatcher under its renamed name: https on appassets.androidplatform.net, under path c.
package s0;

public final class f_2 {
    public final boolean a = false;
    public final String b = "appassets.androidplatform.net";
    public final String c;
    public final e_2 d;

    public f_2(String path, e_2 handler) {
        this.c = path;
        this.d = handler;
    }
}
