// Stand-in for kotlin's array-backed collection under its renamed name: holds the array it wraps.
package e2;

public final class n_2 {
    private final Object[] values;

    public n_2(Object[] values) {
        this.values = values;
    }
}
