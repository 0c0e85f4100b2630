// Stand-in for androidx.webkit.WebViewAssetLoader under its renamed name: a holds its path matchers.
package s0;

import java.util.List;

public final class g_2 {
    public List<f_2> a;
}
