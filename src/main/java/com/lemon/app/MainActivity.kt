/*
 * Builds a one-screen browser around a single SwipeWebView. onCreate inflates the top bar, places
 * it inside the web view, wraps the web view in a SwipeRefreshLayout and sets that as the content
 * view. It then wires the back press, the toolbar buttons, the JavaScript bridge, local asset
 * routing and the clients before loading the start page. Helper classes receive the activity and
 * reach the shared mutable fields through it. onResume keeps force-dark in step with the system
 * night mode, and exitCustomView clears the two full-screen fields together.
 */
package com.lemon.app

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.activity.ComponentActivity
import androidx.core.util.Pair
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewAssetLoader
import androidx.webkit.WebViewFeature
import bridge.JsBridge
import com.lemon.app.databinding.ActivityTopbarBinding
import coroutine.AppScope
import refresh.PullToRefreshListener
import startup.StartupTasks
import app.webview.BackPressHandler
import app.webview.ChromeClient
import app.webview.ConnectivityCheck
import app.webview.SwipeWebView
import app.webview.SwipeWebViewClient
import app.webview.ToolbarClickListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MainActivity : ComponentActivity() {

    @JvmField
    val TAG = MainActivity::class.java.simpleName

    /**
     * selfRef always points at this same instance and is passed to BackPressHandler together with
     * this.
     */
    val selfRef: MainActivity = this

    // 当前展示的webview对象
    @JvmField
    var webView: SwipeWebView? = null
    @JvmField
    var swipeRefresh: SwipeRefreshLayout? = null

    var initDone = false
    @JvmField
    var binding: ActivityTopbarBinding? = null

    @JvmField
    var lastBackTime = 0L

    /**
     * The views must be nested in this order: binding into webView, then webView into
     * swipeRefresh, and only then can swipeRefresh become the content view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 初始化TopBar
        val root = layoutInflater.inflate(R.layout.activity_topbar, null, false)
        // Each required child is looked up by hand, and a missing ID throws NullPointerException
        // naming the resource, so a layout that drops any of the six views fails at startup.
        root.let {
            val id = R.id.settings
            val settings = ViewBindings.findChildViewById<ImageButton>(root, id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
            val id2 = R.id.search
            val search = ViewBindings.findChildViewById<ImageButton>(root, id2)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id2))
            val id3 = R.id.reload
            val reload = ViewBindings.findChildViewById<ImageButton>(root, id3)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id3))
            val id4 = R.id.pb
            val pb = ViewBindings.findChildViewById<LinearLayout>(root, id4)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id4))
            val id5 = R.id.download
            val download = ViewBindings.findChildViewById<ImageButton>(root, id5)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id5))
            val id6 = R.id.sslstatus
            val sslstatus = ViewBindings.findChildViewById<ImageButton>(root, id6)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id6))
            binding = ActivityTopbarBinding(
                root as LinearLayout,
                settings,
                search,
                reload,
                pb,
                download,
                sslstatus
            )
        }

        // TopBar放在webview内，webview再放入SwipeRefreshLayout
        swipeRefresh = SwipeRefreshLayout(this@MainActivity)
        webView = SwipeWebView(this)
        webView!!.addView(binding!!.rootView, fullScreenParams)
        // The web view is handed its enclosing refresh layout before it is added to that layout.
        webView!!.setSwipeRefreshLayout(swipeRefresh!!)
        swipeRefresh!!.addView(webView, fullScreenParams)
        swipeRefresh!!.setOnRefreshListener(PullToRefreshListener(this))
        setContentView(swipeRefresh, fullScreenParams)

        // 按返回键处理逻辑
        onBackPressedDispatcher.addCallback(this, BackPressHandler(this, selfRef))

        // 设置TopBar按钮点击逻辑
        binding!!.reload.setOnClickListener(ToolbarClickListener(this, 0))
        // The integer is the only thing telling the five buttons apart (reload 0, settings 1,
        // search 2, sslstatus 3, download 4), so it must stay in step with ToolbarClickListener.
        binding!!.settings.setOnClickListener(ToolbarClickListener(this, 1))
        binding!!.search.setOnClickListener(ToolbarClickListener(this, 2))
        binding!!.sslstatus.setOnClickListener(ToolbarClickListener(this, 3))
        binding!!.download.setOnClickListener(ToolbarClickListener(this, 4))

        var webSettings = webView!!.getSettings()
        webSettings.setDomStorageEnabled(true)
        webSettings.setAllowContentAccess(true)
        webSettings.setAllowFileAccess(true)
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE)
        webSettings.setUseWideViewPort(true)
        webSettings.setJavaScriptEnabled(true)
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true)
        // JavaScript is enabled above so pages can reach this bridge, which page scripts see as
        // window.Android.
        webView!!.addJavascriptInterface(JsBridge(this, webView!!), "Android")

        // 本地资源路径映射："/assets/" 与 "/res/"
        val assetsPathHandler = WebViewAssetLoader.AssetsPathHandler(this)
        val resPathHandler = WebViewAssetLoader.ResourcesPathHandler(this)
        val pathHandlers = arrayListOf(
            Pair(
                "/assets/",
                assetsPathHandler
            ),
            Pair(
                "/res/",
                resPathHandler
            )
        )
        // Each prefix/handler pair is repackaged into an s0.f_2, and the list is stored on the
        // s0.g_2 given to SwipeWebViewClient.
        val pathMatchers = ArrayList<s0.f_2>()
        for (pathHandler in pathHandlers) {
            pathMatchers.add(s0.f_2(pathHandler.first as String, pathHandler.second as WebViewAssetLoader.PathHandler))
        }
        val handler = s0.g_2()
        handler.a = pathMatchers
        webView!!.setWebViewClient(SwipeWebViewClient(handler, swipeRefresh!!))
        webView!!.setWebChromeClient(ChromeClient(this))

        // The page loads only after both clients are set, so the first request already goes
        // through them.
        webView!!.loadUrl("https://portal.example")

        (AppScope.scope.value as CoroutineScope).launch(
            block = ConnectivityCheck(this, null) as suspend CoroutineScope.() -> Unit
        )

        // initDone limits StartupTasks.run to one call per activity instance.
        if (!initDone) {
            StartupTasks.run(this)
            initDone = true
        }
    }

    /**
     * binding is cleared, but webView keeps its destroyed instance, so nothing may touch it after
     * this.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding = null
        webView!!.stopLoading()
        webView!!.destroy()
    }

    @Suppress("DEPRECATION")
    override fun onResume() {
        super.onResume()
        val isForceDark = WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)
        if (isForceDark) {
            // The mask keeps only the night bits. For example, a uiMode of 0x21 masked with 0x30
            // gives 0x20 (UI_MODE_NIGHT_YES), so force-dark is turned on. Any other value leaves
            // the setting unchanged.
            when (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                Configuration.UI_MODE_NIGHT_NO, Configuration.UI_MODE_NIGHT_UNDEFINED -> {
                    WebSettingsCompat.setForceDark(webView!!.getSettings(), WebSettingsCompat.FORCE_DARK_OFF)
                }

                Configuration.UI_MODE_NIGHT_YES -> {
                    WebSettingsCompat.setForceDark(webView!!.getSettings(), WebSettingsCompat.FORCE_DARK_ON)
                }
            }
        }
    }

    companion object {

        // 退出全屏的自定义view并恢复webview，已退出时返回true
        @JvmStatic
        fun exitCustomView(instance: MainActivity): Boolean {
            // A null callback means no full-screen view is showing, so this returns false and the
            // caller can handle the event itself. Clearing both fields makes a second call return
            // false.
            if (instance.customViewCallback != null) {
                instance.webView!!.setVisibility(View.VISIBLE)
                instance.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                (instance.getWindow().getDecorView() as FrameLayout).removeView(instance.customViewContainer)

                instance.customViewCallback?.onCustomViewHidden()
                instance.customViewCallback = null
                instance.customViewContainer = null
                return true
            }
            return false
        }
    }

    /**
     * This is set during construction, so it is ready in onCreate even though it is declared
     * later. The same instance is reused for all three layout calls.
     */
    val fullScreenParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)

    /**
     * 全区网页需要的参数
     */
    var customViewCallback: WebChromeClient.CustomViewCallback? = null
    /**
     * This is paired with customViewCallback, and exitCustomView removes it from the decor view
     * before nulling both.
     */
    var customViewContainer: FrameLayout? = null
}
