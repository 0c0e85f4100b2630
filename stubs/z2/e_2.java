// Stand-in for kotlinx.coroutines.CancellableContinuation under its renamed name: the resume callbacks and the context.
package z2;

import p2.l_2;

public interface e_2 {
    void e(Object value, l_2 onCancellation);

    void q(Object token);

    void t(v_2 dispatcher);

    void v(Object result);

    Object a(Object value, l_2 onCancellation);

    g2.i_2 n();
}
