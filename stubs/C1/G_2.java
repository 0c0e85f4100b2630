// Stand-in for XUpdate's progress lambda under its renamed name: a (Float, Long) -> Unit that logs the progress and keeps it in the callback.
package C1;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class G_2 implements Function2<Float, Long, Unit> {
    private final j1.d listener;

    public G_2(int kind, j1.d listener) {
        this.listener = listener;
    }

    @Override
    public Unit invoke(Float progress, Long total) {
        a.a_2.L("下载进度: " + Math.round(progress * 100) + "% / " + total);
        listener.onProgress(progress, total);
        return Unit.INSTANCE;
    }
}
