// Stand-in for kotlin.ResultKt under its renamed name: d rethrows the failure a result holds.
package e2;

import kotlin.ResultKt;

public final class a_2 {
    public static void d(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
