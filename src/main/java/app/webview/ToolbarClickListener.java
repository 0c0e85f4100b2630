package app.webview;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lemon.app.MainActivity;

import n.A1_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * One listener class serves several toolbar buttons; action picks the behaviour, and any value
 * outside 0 to 3 falls to the default branch.
 */
public final class ToolbarClickListener implements View.OnClickListener {
    public final int action;
    public final MainActivity activity;

    public ToolbarClickListener(MainActivity mainActivity, int action) {
        this.action = action;
        this.activity = mainActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        switch (this.action) {
            case 0:
                int i = MainActivity.NO_FLAGS;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                A1_2 binding = mainActivity.binding;
                Intrinsics.checkNotNull(binding);
                // Visibility 0 is VISIBLE and 8 is GONE; the three views toggle together, but the
                // state is read from b alone.
                if (((ImageButton) binding.b).getVisibility() == 0) {
                    A1_2 binding2 = mainActivity.binding;
                    Intrinsics.checkNotNull(binding2);
                    ((ImageButton) binding2.b).setVisibility(8);
                    A1_2 binding3 = mainActivity.binding;
                    Intrinsics.checkNotNull(binding3);
                    ((ImageButton) binding3.g).setVisibility(8);
                    A1_2 binding4 = mainActivity.binding;
                    Intrinsics.checkNotNull(binding4);
                    ((LinearLayout) binding4.e).setVisibility(8);
                    return;
                }
                A1_2 binding5 = mainActivity.binding;
                Intrinsics.checkNotNull(binding5);
                ((ImageButton) binding5.b).setVisibility(0);
                A1_2 binding6 = mainActivity.binding;
                Intrinsics.checkNotNull(binding6);
                ((ImageButton) binding6.g).setVisibility(0);
                A1_2 binding7 = mainActivity.binding;
                Intrinsics.checkNotNull(binding7);
                ((LinearLayout) binding7.e).setVisibility(0);
                return;
            case 1:
                int i2 = MainActivity.NO_FLAGS;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                WebView webView = mainActivity.webView;
                Intrinsics.checkNotNull(webView);
                // Passing true also removes cached files on disk, not only the in-memory cache.
                webView.clearCache(true);
                webView.clearHistory();
                webView.clearFormData();
                // A failure here is only logged, so cookies are still cleared afterwards.
                try {
                    SQLiteDatabase.deleteDatabase(mainActivity.getDatabasePath("webview.db"));
                    SQLiteDatabase.deleteDatabase(mainActivity.getDatabasePath("webviewCache.db"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A null callback means removal finishes asynchronously; flush writes the cookie
                // store to persistent storage.
                CookieManager.getInstance().removeAllCookies(null);
                CookieManager.getInstance().flush();
                Log.i(mainActivity.TAG, "缓存清理完成");
                // Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(mainActivity, "缓存清理完成", 0).show();
                return;
            case 2:
                int i4 = MainActivity.NO_FLAGS;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                A1_2 binding8 = mainActivity.binding;
                Intrinsics.checkNotNull(binding8);
                ((ImageButton) binding8.b).performClick();
                return;
            case 3:
                int i5 = MainActivity.NO_FLAGS;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                SwipeRefreshLayout swipeRefreshLayout = mainActivity.swipeRefresh;
                Intrinsics.checkNotNull(swipeRefreshLayout);
                // The spinner is shown before reload; a client that calls setRefreshing(false)
                // when the page finishes, as SwipeWebViewClient does, hides it.
                swipeRefreshLayout.setRefreshing(true);
                WebView webView2 = mainActivity.webView;
                Intrinsics.checkNotNull(webView2);
                webView2.reload();
                return;
            default:
                int i6 = MainActivity.NO_FLAGS;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                WebView webView3 = mainActivity.webView;
                Intrinsics.checkNotNull(webView3);
                // Requests to this host only reach bundled files when a matching path handler in
                // shouldInterceptRequest serves them.
                webView3.loadUrl("https://appassets.androidplatform.net/assets/me.html");
                return;
        }
    }
}
