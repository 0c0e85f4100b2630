// Stand-in for a renamed constants holder: a, the line separator.
package u0;

public final class f_2 {
    public static final String a = System.lineSeparator();
}
