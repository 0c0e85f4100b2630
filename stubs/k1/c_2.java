// Stand-in for XUpdate's update flow helpers under their renamed name: k acts on the version found, i tells the main thread.
package k1;

import android.content.Intent;
import android.os.Looper;

import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.service.DownloadService;

public final class c_2 {
    /** A newer version starts DownloadService with it; otherwise 2004 is reported. */
    public static void k(UpdateEntity entity, String json, d1.c_2 manager) {
        if (entity == null || !entity.hasUpdate()) {
            d1.e_2.b(2004);
            return;
        }
        a.a_2.L("发现新版本: " + entity.getVersionName() + " (" + entity.getVersionCode() + ")");
        DownloadService.pending = entity;
        manager.context.startService(new Intent(manager.context, DownloadService.class));
    }

    /** Whether this is the main thread. */
    public static boolean i() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
