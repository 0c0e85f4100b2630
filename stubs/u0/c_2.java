// Stand-in for a renamed constants holder: a, a value read and left unused.
package u0;

public final class c_2 {
    public static final int a = 0;
}
