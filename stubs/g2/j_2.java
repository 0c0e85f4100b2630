// Stand-in for kotlin.coroutines.EmptyCoroutineContext under its renamed name: b is the context with nothing in it.
package g2;

public final class j_2 implements i_2 {
    public static final j_2 b = new j_2();

    private j_2() {
    }
}
