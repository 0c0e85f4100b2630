package app.webview;

import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.webkit.WebViewAssetLoader;
import androidx.webkit.WebViewClientCompat;

import kotlin.jvm.internal.Intrinsics;

import s0.g_2;

public final class SwipeWebViewClient extends WebViewClientCompat {
    public final g_2 resolver;
    public final SwipeRefreshLayout refreshLayout;

    public SwipeWebViewClient(g_2 resolver, SwipeRefreshLayout swipeRefreshLayout) {
        super();
        Intrinsics.checkNotNullParameter(swipeRefreshLayout, "swipeRefreshLayout");
        this.resolver = resolver;
        this.refreshLayout = swipeRefreshLayout;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(url, "url");
        super.onPageFinished(view, url);
        this.refreshLayout.setRefreshing(false);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(request, "request");
        Uri url = request.getUrl();

        // The first matching path handler serves the request
        for (s0.f_2 matcher : this.resolver.a) {
            WebViewAssetLoader.PathHandler handler = null;
            // Plain http passes only when matcher.a is true, while https always passes. The
            // authority must equal matcher.b and the path must start with matcher.c.
            if ((!url.getScheme().equals("http") || matcher.a)
                    && (url.getScheme().equals("http") || url.getScheme().equals("https"))
                    && url.getAuthority().equals(matcher.b) && url.getPath().startsWith(matcher.c)) {
                handler = matcher.d;
            }
            if (handler != null) {
                return handler.handle(url.getPath().replaceFirst(matcher.c, ""));
            }
        }

        // Null lets the WebView fetch the request from the network as usual.
        return null;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(request, "request");
        String url = request.getUrl().toString();
        Intrinsics.checkNotNull(url);
        // Returning true drops the load for any other scheme, such as intent: or mailto:, so such
        // links do nothing.
        if(!(url.startsWith("https://") || url.startsWith("http://"))) {
            return true;
        }

        return super.shouldOverrideUrlLoading(view, request);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        if(handler != null) {
            // Cancelling aborts the load instead of going on past the certificate error.
            handler.cancel();
        }

        super.onReceivedSslError(view, handler, error);
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        // Only checks its arguments; resources load without any extra handling.
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(url, "url");
    }
}
