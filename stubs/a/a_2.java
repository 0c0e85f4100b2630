// Stand-in for a renamed helper of the update framework: L writes a line to its log.
package a;

import android.util.Log;

public final class a_2 {
    public static void L(String message) {
        Log.d("XUpdate", message);
    }
}
