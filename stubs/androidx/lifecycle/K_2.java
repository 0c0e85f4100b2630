// Stand-in for androidx.lifecycle.SavedStateHandlesVM under its renamed name: the view model kept under the SavedStateHandlesVM key.
package androidx.lifecycle;

/**
 * Holds no handles, unlike SavedStateHandlesVM, which keeps SavedStateHandles by key.
 */
public final class K_2 extends L_2 {
}
