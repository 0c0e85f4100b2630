// Stand-in for XUpdate's UpdateEntity under its renamed name: the version found and what its download needs.
package com.xuexiang.xupdate.entity;

import com.xuexiang.xupdate.proxy.IUpdateHttpService;

public class UpdateEntity {
    private boolean hasUpdate;
    private int versionCode;
    private String versionName;
    private String downloadUrl;
    private String apkCacheDir;
    private boolean isAutoMode;
    private IUpdateHttpService iUpdateHttpService;

    public boolean hasUpdate() {
        return hasUpdate;
    }

    /**
     * XUpdate's setters return the entity for chaining; these return nothing.
     */
    public void setHasUpdate(boolean hasUpdate) {
        this.hasUpdate = hasUpdate;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getApkCacheDir() {
        return apkCacheDir;
    }

    public void setApkCacheDir(String apkCacheDir) {
        this.apkCacheDir = apkCacheDir;
    }

    public void setIsAutoMode(boolean isAutoMode) {
        this.isAutoMode = isAutoMode;
    }

    public IUpdateHttpService getIUpdateHttpService() {
        return iUpdateHttpService;
    }

    public void setIUpdateHttpService(IUpdateHttpService iUpdateHttpService) {
        this.iUpdateHttpService = iUpdateHttpService;
    }
}
