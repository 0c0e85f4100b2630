// Stand-in for two renamed helpers: g asks androidx.webkit.WebViewFeature whether a feature is supported, a() gives the application context.
package o;

import android.app.ActivityThread;
import android.content.Context;

import androidx.webkit.WebViewFeature;

public final class a_2 {
    public static boolean g(String feature) {
        return WebViewFeature.isFeatureSupported(feature);
    }

    public static Context a() {
        return ActivityThread.currentApplication();
    }
}
