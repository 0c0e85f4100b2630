// Stand-in for XUpdate's check callback under its renamed name: carries the check URL and the manager to the answer.
package N;

public final class n_2 {
    /** The check URL. */
    public final Object b;
    /** The manager, a d1.c_2. */
    public final Object c;

    public n_2(String url, d1.c_2 manager) {
        b = url;
        c = manager;
    }

    /** The request failed: reports 2000. */
    public void onError(Throwable error) {
        d1.e_2.d((String) b, false);
        d1.e_2.c(2000, error.getMessage());
    }
}
