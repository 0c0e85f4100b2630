// Stand-in for androidx.webkit.WebSettingsCompat under its renamed name: a sets force dark, handing on to androidx.webkit.
package s0;

import android.webkit.WebSettings;

import androidx.webkit.WebSettingsCompat;

public final class d {
    @SuppressWarnings("deprecation")
    public static void a(WebSettings settings, int mode) {
        WebSettingsCompat.setForceDark(settings, mode);
    }
}
