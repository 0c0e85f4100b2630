// Stand-in for androidx.lifecycle.viewmodel.CreationExtras under its renamed name: a is its map of extras by key.
package b0;

import java.util.LinkedHashMap;

public abstract class b_2 {
    public final LinkedHashMap<Object, Object> a = new LinkedHashMap<>();
}
