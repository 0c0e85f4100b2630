// Stand-in for kotlin.jvm.functions.Function0 under its renamed name: b() gives the value.
package p2;

public interface a_2 {
    Object b();
}
