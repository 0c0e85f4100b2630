// Stand-in for kotlin.jvm.internal.Intrinsics under its renamed name: the null and equality checks.
package q2;

import kotlin.jvm.internal.Intrinsics;

public final class i_2 {
    /** Equality that allows nulls. */
    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** Throws NullPointerException when value is null. */
    public static void b(Object value) {
        Intrinsics.checkNotNull(value);
    }

    /** Throws NullPointerException naming the parameter when value is null. */
    public static void e(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }
}
