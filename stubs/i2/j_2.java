// Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda under its renamed name: h makes a fresh instance, m runs its body.
package i2;

import g2.d;

public abstract class j_2 implements d {
    public final int arity;
    public final d completion;

    public j_2(int arity, d completion) {
        this.arity = arity;
        this.completion = completion;
    }

    public abstract d h(Object value, d completion);

    public abstract Object m(Object result);
}
