// Stand-in for kotlin.jvm.functions.Function1 under its renamed name: i(argument) gives the result.
package p2;

public interface l_2 {
    Object i(Object argument);
}
