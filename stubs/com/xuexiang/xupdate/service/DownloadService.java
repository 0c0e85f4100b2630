// Stand-in for XUpdate's DownloadService: downloads the pending version's file through its HTTP service into its cache dir.
package com.xuexiang.xupdate.service;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.xuexiang.xupdate.entity.UpdateEntity;

public class DownloadService extends Service {
    /** Whether a download is running. */
    public static volatile boolean d;

    /** The version k1.c_2.k handed on, taken by the next onStartCommand. */
    public static volatile UpdateEntity pending;

    public NotificationManager b;

    /** The callback of the download this service started. */
    public volatile j1.d c;

    @Override
    public void onCreate() {
        super.onCreate();
        b = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        UpdateEntity entity = pending;
        pending = null;
        if (entity == null) {
            stopSelf();
            return START_NOT_STICKY;
        }
        String url = entity.getDownloadUrl();
        String name = url.substring(url.lastIndexOf('/') + 1);
        a.a_2.L("开始下载: " + url + " -> " + entity.getApkCacheDir());
        d = true;
        c = new j1.d(this);
        entity.getIUpdateHttpService().download(url, entity.getApkCacheDir(), name, c);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // XUpdate's service returns a download binder here; this one gives null and downloads only
        // from onStartCommand.
        return null;
    }
}
