// Stand-in for androidx.lifecycle.ViewModelStore, whose renamed name the project's files don't write (the real class is on the class path): a is its map of view models by key.
package androidx.lifecycle;

import java.util.LinkedHashMap;

public final class ViewModelMapStore {
    public final LinkedHashMap<String, L_2> a = new LinkedHashMap<>();
}
