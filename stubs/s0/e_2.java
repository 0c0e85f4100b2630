// Stand-in for androidx.webkit.WebViewAssetLoader's path handlers under their renamed name: kind 0 serves assets, 1 resources.
package s0;

import android.webkit.WebResourceResponse;

import androidx.emoji2.text.n_2;
import androidx.webkit.WebViewAssetLoader;

public final class e_2 {
    public final int kind;
    public n_2 b;

    public e_2(int kind) {
        this.kind = kind;
    }

    /** The response for path, or null when there is no such file. */
    public WebResourceResponse a(String path) {
        WebViewAssetLoader.PathHandler handler = kind == 0
                ? new WebViewAssetLoader.AssetsPathHandler(b.a)
                : new WebViewAssetLoader.ResourcesPathHandler(b.a);
        return handler.handle(path);
    }
}
