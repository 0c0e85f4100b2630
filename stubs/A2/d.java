// Stand-in for a renamed runnable of XUpdate: hands the downloaded file to the download callback.
package A2;

import java.io.File;

public final class d implements Runnable {
    private final j1.d listener;
    private final File file;

    public d(j1.d listener, File file, int kind, boolean flag) {
        this.listener = listener;
        this.file = file;
    }

    @Override
    public void run() {
        listener.a(file);
    }
}
