// Stand-in for XUpdate's status and error reporter under its renamed name: logs every check status, code and message and keeps them.
package d1;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class e_2 {
    /** One reported code and its message. */
    public static final class Report {
        public final int code;
        public final String message;

        Report(int code, String message) {
            this.code = code;
            this.message = message;
        }

        @Override
        public String toString() {
            return code + " " + message;
        }
    }

    /** Every code reported so far, oldest first. */
    public static final List<Report> reports = Collections.synchronizedList(new ArrayList<>());

    /** Whether each check URL is being checked. */
    public static final Map<String, Boolean> checking = new ConcurrentHashMap<>();

    /** Marks url as being checked or done. */
    public static void d(String url, boolean isChecking) {
        checking.put(url, isChecking);
        a.a_2.L("检查 " + url + (isChecking ? " 开始" : " 结束"));
    }

    /** Reports code with message. */
    public static void c(int code, String message) {
        reports.add(new Report(code, message));
        a.a_2.L("更新错误 " + code + ": " + message);
    }

    /** Reports code with its own message. */
    public static void b(int code) {
        c(code, code == 2004 ? "已经是最新版本" : code == 2005 ? "版本信息为空" : "");
    }
}
