// Stand-in for kotlin.Lazy under its renamed name: getValue() computes once, e() tells whether it has.
package U2;

public interface b_2 {
    Object getValue();

    boolean e();
}
