package bridge

import android.webkit.WebView
import com.lemon.app.MainActivity

/**
 * 注册为 "Android" 的 JS 接口对象，持有页面所在的 Activity 与 WebView。
 */
class JsBridge(val activity: MainActivity, val webView: WebView)
