/*
 * One listener class serves several toolbar controls of MainActivity, and the action code given at
 * construction picks what a click does. Code 0 shows or hides the settings, sslstatus and pb views
 * together. Code 1 clears the WebView's cache, history and form data, two database files and all
 * cookies. Code 2 passes a click on to the settings view, and code 3 shows the refresh spinner and
 * reloads. Any other code loads the local me.html assets page. Each branch needs the activity's
 * binding, webView or swipeRefresh to be set already, or the null check throws.
 */
package app.webview;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lemon.app.MainActivity;
import com.lemon.app.databinding.ActivityTopbarBinding;

import kotlin.jvm.internal.Intrinsics;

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
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                ActivityTopbarBinding binding = mainActivity.binding;
                Intrinsics.checkNotNull(binding);
                // The three views toggle together, but the state is read from settings alone.
                if (binding.settings.getVisibility() == View.VISIBLE) {
                    // GONE also frees the views' layout space, unlike INVISIBLE.
                    binding.settings.setVisibility(View.GONE);
                    binding.sslstatus.setVisibility(View.GONE);
                    binding.pb.setVisibility(View.GONE);
                    return;
                }
                binding.settings.setVisibility(View.VISIBLE);
                binding.sslstatus.setVisibility(View.VISIBLE);
                binding.pb.setVisibility(View.VISIBLE);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                WebView webView = mainActivity.webView;
                Intrinsics.checkNotNull(webView);
                // Passing true clears cached files on disk as well as in memory.
                webView.clearCache(true);
                webView.clearHistory();
                webView.clearFormData();
                try {
                    // Both database files sit in the app's database directory; a failure is only
                    // logged, and the cookie clearing below still runs.
                    SQLiteDatabase.deleteDatabase(mainActivity.getDatabasePath("webview.db"));
                    SQLiteDatabase.deleteDatabase(mainActivity.getDatabasePath("webviewCache.db"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A null callback means no result is reported; flush then writes the emptied
                // cookie store to storage.
                CookieManager.getInstance().removeAllCookies(null);
                CookieManager.getInstance().flush();
                // The same fixed message goes to the log and to a short toast.
                Log.i(mainActivity.TAG, "缓存清理完成");
                Toast.makeText(mainActivity, "缓存清理完成", Toast.LENGTH_SHORT).show();
                return;
            case 2:
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                ActivityTopbarBinding binding2 = mainActivity.binding;
                Intrinsics.checkNotNull(binding2);
                // performClick runs the settings view's own click listener, as a tap on it would.
                binding2.settings.performClick();
                return;
            case 3:
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                SwipeRefreshLayout swipeRefreshLayout = mainActivity.swipeRefresh;
                Intrinsics.checkNotNull(swipeRefreshLayout);
                // The spinner is turned on here by hand; SwipeWebViewClient.onPageFinished is what
                // sets refreshing back to false.
                swipeRefreshLayout.setRefreshing(true);
                WebView webView2 = mainActivity.webView;
                Intrinsics.checkNotNull(webView2);
                webView2.reload();
                return;
            default:
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                WebView webView3 = mainActivity.webView;
                Intrinsics.checkNotNull(webView3);
                webView3.loadUrl("https://appassets.androidplatform.net/assets/me.html");
                return;
        }
    }
}
