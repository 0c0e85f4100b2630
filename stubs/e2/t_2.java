// Stand-in for kotlin's UNINITIALIZED_VALUE under its renamed name: a marks a lazy value not computed yet.
package e2;

public final class t_2 {
    public static final t_2 a = new t_2();

    private t_2() {
    }
}
