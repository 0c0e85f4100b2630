/*
 * Handles the back button for MainActivity in a fixed order. If exitCustomView reports that it
 * handled the press, nothing else runs. Otherwise the WebView steps back through its history. With
 * no history left, a first press shows a toast, and only a second press within two seconds ends
 * the app. The time of the last press is kept in the activity's lastBackTime.
 */
package app.webview;

import android.content.Context;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;

import com.lemon.app.MainActivity;
import com.lemon.app.R;

import kotlin.jvm.internal.Intrinsics;

public final class BackPressHandler extends OnBackPressedCallback {
    public final MainActivity activity;
    public final MainActivity hostActivity;

    public BackPressHandler(MainActivity activity, MainActivity hostActivity) {
        super(true);
        this.activity = activity;
        this.hostActivity = hostActivity;
    }

    @Override
    public void handleOnBackPressed() {
        MainActivity current = this.activity;
        if(MainActivity.exitCustomView(current)) {
            return;
        }

        Intrinsics.checkNotNull(current.webView);
        if(current.webView.canGoBack()) {
            Intrinsics.checkNotNull(current.webView);
            current.webView.goBack();
        }
        else {
            // A second back press within two seconds exits the app
            if(System.currentTimeMillis() - current.lastBackTime < 2000) {
                // finish closes the activity, and System.exit then ends the process as well.
                this.hostActivity.finish();
                System.exit(0);
                return;
            }

            MainActivity host = this.hostActivity;
            Context applicationContext = host.getApplicationContext();
            if(applicationContext != null) {
                Toast.makeText(applicationContext, current.getString(R.string.press_back_again_to_exit), Toast.LENGTH_SHORT).show();
            }

            // Storing the time after the toast opens the two-second window. For example, presses
            // at 1000 ms and 2500 ms give 1500 < 2000, so the second exits.
            current.lastBackTime = System.currentTimeMillis();
        }
    }
}
