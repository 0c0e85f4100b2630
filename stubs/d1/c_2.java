// Stand-in for XUpdate's update manager under its renamed name: holds the settings and starts the check through the HTTP service.
package d1;

import android.content.Context;

import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;
import com.xuexiang.xupdate.proxy.IUpdateParser;

import java.util.Map;

public final class c_2 {
    public final Context context;
    /** The parser. */
    public IUpdateParser k;
    /** The version last found. */
    public UpdateEntity a_3;
    /** The cache dir downloads go to. */
    public String e;
    /** Auto mode: download without asking. */
    public boolean h;
    /** The HTTP service. */
    public IUpdateHttpService i;

    public c_2(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Checks url for a version; the answer comes back through N.n_2. */
    public void check(String url, Map<String, Object> params) {
        e_2.d(url, true);
        i.check(url, params, new N.n_2(url, this));
    }
}
