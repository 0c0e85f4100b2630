// Stand-in for kotlinx.coroutines.CancellableContinuation under its renamed name: the resume callbacks and the context.
package z2;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineDispatcher;

public interface e_2 {
    void e(Object value, Function1 onCancellation);

    void q(Object token);

    void t(CoroutineDispatcher dispatcher);

    void v(Object result);

    Object a(Object value, Function1 onCancellation);

    CoroutineContext n();
}
