// Stand-in for XUpdate's download error runnable under its renamed name: tells the prompt's listener on the main thread.
package j1;

public final class b_2 implements Runnable {
    private final d listener;
    private final Throwable error;

    public b_2(d listener, Throwable error) {
        this.listener = listener;
        this.error = error;
    }

    @Override
    public void run() {
        a.a_2.L("下载失败: " + error.getMessage());
        if (listener.b != null && listener.b.u() != null) {
            listener.b.u().e();
        }
    }
}
