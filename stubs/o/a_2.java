// Stand-in for a renamed helper: a() gives the application context.
package o;

import android.app.ActivityThread;
import android.content.Context;

public final class a_2 {
    public static Context a() {
        return ActivityThread.currentApplication();
    }
}
