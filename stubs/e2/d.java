// Stand-in for org.slf4j.Logger under its renamed name: the level checks and the two logging calls LazyValue implements.
package e2;

public interface d {
    boolean a();

    boolean h();

    void g(String message);

    void f(String message);

    boolean b();

    boolean c();

    boolean d();

    boolean i(int level);
}
