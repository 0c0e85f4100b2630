// Stand-in for kotlin.jvm.functions.Function2 under its renamed name: g(first, second).
package p2;

public interface p_2 {
    Object g(Object first, Object second);
}
