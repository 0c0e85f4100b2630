// Stand-in for androidx.core.util.Pair under its renamed name: the pair (a, b).
package M;

public final class c_2 {
    public final Object a;
    public final Object b;

    public c_2(Object a, Object b) {
        this.a = a;
        this.b = b;
    }
}
