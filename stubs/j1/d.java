// Stand-in for XUpdate's download callback under its renamed name: a(file) ends the download, onProgress keeps the progress.
package j1;

import android.os.Handler;
import android.os.Looper;

import com.xuexiang.xupdate.service.DownloadService;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class d {
    /** The prompt's listener; the prompt is not rebuilt, so it stays null unless set. */
    public interface Listener {
        Prompt u();
    }

    public interface Prompt {
        /** The download failed. */
        void e();
    }

    public Listener b;
    /** Cancelled: failures are not reported. */
    public volatile boolean e;
    public final Handler f = new Handler(Looper.getMainLooper());
    public final DownloadService g;

    /** Progress values reported, and the total of the last report. */
    public final List<Float> progress = Collections.synchronizedList(new ArrayList<>());
    public volatile long total;
    /** The downloaded file, once done. */
    public volatile File done;

    public d(DownloadService service) {
        g = service;
    }

    public void onProgress(float value, long total) {
        progress.add(value);
        this.total = total;
    }

    /** The file is downloaded: stops the service. */
    public void a(File file) {
        a.a_2.L("下载完成: " + file.getPath());
        done = file;
        g.b.cancel(1000);
        DownloadService.d = false;
        g.stopSelf();
    }
}
