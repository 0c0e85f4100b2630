// Stand-in for a renamed view-binding helper: f finds a child view by id.
package m1;

import android.view.View;

public final class g_2 {
    public static View f(View view, int id) {
        return view.findViewById(id);
    }
}
