// Stand-in for androidx.lifecycle.ViewModel under its renamed name: a() is called when the store lets the view model go.
package androidx.lifecycle;

/**
 * a() does nothing here, whereas ViewModel's clear closes its closeables and calls onCleared.
 */
public abstract class L_2 {
    /** Clears the view model; subclasses release what they hold. */
    public void a() {
    }
}
