// Stand-in for XUpdate's IUpdateHttpService: the app's network side, which checks for a version and downloads its file.
package com.xuexiang.xupdate.proxy;

import java.util.Map;

/**
 * XUpdate's interface also has cancelDownload, which this one lacks.
 */
public interface IUpdateHttpService {
    /** Requests url and hands the answer to callback. */
    void check(String url, Map<String, Object> params, N.n_2 callback);

    /** Downloads url into path/name, reporting through listener. */
    void download(String url, String path, String name, j1.d listener);
}
