/*
 * Drives MainActivity through Robolectric and checks what the user sees and what the WebView is
 * asked to do: the first load and view tree, each top-bar button, serving the app's own assets and
 * resources, link and SSL rules, back handling, pull to refresh, full-screen video, the offline
 * warning and force dark. Most checks read Robolectric shadows (last loaded URL, reload and goBack
 * counts, toasts), so these tests fail if the activity stops calling the WebView directly, even
 * when the screen would look the same.
 */
package com.lemon.app

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.net.http.SslError
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebViewClient
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.webview.ConnectivityCheck
import bridge.JsBridge
import java.time.Duration
import kotlin.concurrent.thread
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private fun launch(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /**
     * A minimal main-frame GET with no headers, enough for the client's interception and override
     * calls.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    /**
     * The connectivity check shows its toast from another thread, so this polls for up to 5
     * seconds instead of checking once.
     */
    private fun waitForToast(text: String): Boolean {
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end) {
            if (ShadowToast.showedToast(text)) return true
            Thread.sleep(20)
        }
        return false
    }

    @After
    fun tearDown() {
        // Clears the ping host set in the connectivity test so later tests start without it.
        System.clearProperty("lemon.ping.host")
    }

    @Test
    fun launchLoadsThePortalWithTheTopBarInsideTheWebView() {
        val activity = launch()
        val webView = activity.webView!!
        assertEquals("https://portal.example", shadowOf(webView).lastLoadedUrl)
        // The top bar's root is a child of the WebView, which is in turn the child of
        // swipeRefresh.
        assertSame(webView, activity.binding!!.rootView.parent)
        assertSame(activity.swipeRefresh, webView.parent)
        assertTrue(shadowOf(webView).getJavascriptInterface("Android") is JsBridge)
        assertTrue(webView.settings.javaScriptEnabled)
        // Compatibility mode lets an HTTPS page load some HTTP content.
        assertEquals(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE, webView.settings.mixedContentMode)
    }

    @Test
    fun topBarActions() {
        val activity = launch()
        val binding = activity.binding!!
        val webView = activity.webView!!

        // 0: reload toggles settings, sslstatus and pb together.
        binding.reload.performClick()
        // All three go to GONE on the first click and back to VISIBLE on the second.
        assertEquals(listOf(View.GONE, View.GONE, View.GONE), listOf(binding.settings.visibility, binding.sslstatus.visibility, binding.pb.visibility))
        binding.reload.performClick()
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.VISIBLE), listOf(binding.settings.visibility, binding.sslstatus.visibility, binding.pb.visibility))

        // 2: search clicks settings, whose action 1 clears and says so.
        binding.search.performClick()
        // Cache, history and form data are all cleared before the confirming toast.
        assertTrue(shadowOf(webView).wasClearCacheCalled() && shadowOf(webView).wasClearHistoryCalled())
        assertTrue(shadowOf(webView).wasClearFormDataCalled())
        assertTrue(ShadowToast.showedToast("缓存清理完成"))

        // 3: sslstatus shows the spinner and reloads; the finished page hides it.
        binding.sslstatus.performClick()
        // The spinner stays on until onPageFinished, which the test calls itself because
        // Robolectric loads no page.
        assertTrue(activity.swipeRefresh!!.isRefreshing)
        assertEquals(1, shadowOf(webView).reloadInvocations)
        shadowOf(webView).webViewClient.onPageFinished(webView, "https://portal.example")
        assertFalse(activity.swipeRefresh!!.isRefreshing)

        // 4: download opens the page from the assets.
        binding.download.performClick()
        // The download button opens me.html from the assets, through the host whose interception
        // ownPagesAndLinkRules checks.
        assertEquals("https://appassets.androidplatform.net/assets/me.html", shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun ownPagesAndLinkRules() {
        val activity = launch()
        val webView = activity.webView!!
        val client: WebViewClient = shadowOf(webView).webViewClient
        val page = client.shouldInterceptRequest(webView, request("https://appassets.androidplatform.net/assets/me.html"))
        val expected = activity.assets.open("me.html").readBytes()
        // The intercepted response must carry the asset's exact bytes, typed text/html.
        assertArrayEquals(expected, page!!.data.readBytes())
        assertEquals("text/html", page.mimeType)
        val resource = client.shouldInterceptRequest(webView, request("https://appassets.androidplatform.net/res/drawable/icon.xml"))
        // A res/ path resolves to a resource by type and name, here R.drawable.icon.
        assertArrayEquals(activity.resources.openRawResource(R.drawable.icon).readBytes(), resource!!.data.readBytes())
        // Interception needs both that host and https; another host or plain http gives null,
        // which leaves the request to the WebView.
        assertNull(client.shouldInterceptRequest(webView, request("https://other.example/assets/me.html")))
        assertNull(client.shouldInterceptRequest(webView, request("http://appassets.androidplatform.net/assets/me.html")))

        // The weixin scheme is claimed by the app and returns true, while an https link on the
        // portal returns false and loads in the WebView.
        assertTrue(client.shouldOverrideUrlLoading(webView, request("weixin://pay")))
        assertFalse(client.shouldOverrideUrlLoading(webView, request("https://portal.example/next")))

        var cancelled = false
        client.onReceivedSslError(webView, object : SslErrorHandler() {
            override fun cancel() {
                cancelled = true
            }
        }, SslError(SslError.SSL_UNTRUSTED, null as android.net.http.SslCertificate?, "https://portal.example"))
        // An untrusted certificate must be cancelled, never allowed to proceed.
        assertTrue(cancelled)
    }

    @Test
    fun backGoesBackThenAsksThenExits() {
        val activity = launch()
        val webView = activity.webView!!
        shadowOf(webView).setCanGoBack(true)
        activity.onBackPressedDispatcher.onBackPressed()
        // With history, back goes back in the WebView instead of leaving.
        assertEquals(1, shadowOf(webView).goBackInvocations)

        shadowOf(webView).setCanGoBack(false)
        activity.onBackPressedDispatcher.onBackPressed()
        // Without history, the first press only shows the toast for string 2131820727 and keeps
        // the activity.
        assertTrue(ShadowToast.showedToast(activity.getString(2131820727)))
        assertFalse(activity.isFinishing)

        // The second press within 2 s finishes and calls System.exit, which the test stops.
        val manager = System.getSecurityManager()
        // This manager allows everything but exit, which it turns into a SecurityException so the
        // JVM keeps running; the original is restored in finally.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: java.security.Permission) {}
            override fun checkExit(status: Int) = throw SecurityException("exit $status")
        })
        try {
            activity.onBackPressedDispatcher.onBackPressed()
        } catch (expected: SecurityException) {
        } finally {
            System.setSecurityManager(manager)
        }
        // isFinishing is true although exit was blocked, so finish ran before the exit call.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun pullToRefreshOnlyAtTheTopWhilePullingDown() {
        val activity = launch()
        val webView = activity.webView!!
        val refresh = activity.swipeRefresh!!
        // Starting disabled proves the touch handling turns refresh on by itself.
        refresh.isEnabled = false
        // These two calls put the WebView at the top with its vertical scroll clamped.
        webView.overScrollBy(0, -10, 0, 0, 0, 0, 0, 0, true)
        webView.onOverScrolled(0, 0, false, true)
        webView.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 100f, 0))
        webView.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0f, 150f, 0))
        // A downward move of 50 px, from 100 to 150, while at the top enables refresh.
        assertTrue(refresh.isEnabled)
        webView.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0f, 50f, 0))
        // Moving above the starting point, to 50, disables it again.
        assertFalse(refresh.isEnabled)

        // mListener is private in SwipeRefreshLayout, so reflection reaches the listener the
        // activity set.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // The refresh listener reloads the WebView exactly once.
        assertEquals(1, shadowOf(webView).reloadInvocations)
    }

    @Test
    fun fullScreenVideoHidesTheWebViewUntilBackOrHide() {
        val activity = launch()
        val webView = activity.webView!!
        val chrome = shadowOf(webView).webChromeClient
        var hidden = 0
        val callback = WebChromeClient.CustomViewCallback { hidden++ }

        chrome.onShowCustomView(View(activity), callback)
        // Showing a custom view hides the WebView and adds the container to the window's decor
        // view.
        assertEquals(View.GONE, webView.visibility)
        assertSame(activity.window.decorView, activity.customViewContainer!!.parent)
        activity.onBackPressedDispatcher.onBackPressed()
        // Back closes the full-screen view first, restoring the WebView and dropping the
        // container.
        assertEquals(View.VISIBLE, webView.visibility)
        assertNull(activity.customViewContainer)

        chrome.onShowCustomView(View(activity), callback)
        chrome.onHideCustomView()
        assertEquals(View.VISIBLE, webView.visibility)
        // Both ways out, back and onHideCustomView, must call the callback, so hidden reaches 2.
        assertEquals(2, hidden)
    }

    @Test
    fun connectivityCheckWarnsOnlyWhenOffline() {
        val context: Context = RuntimeEnvironment.getApplication()
        val text = context.getString(2131820719)
        // Robolectric's default network is mobile, not Wi-Fi: the launch's check warns.
        val activity = launch()
        assertTrue(waitForToast(text))
        // The check ends once the toast has had its time, and runs again on the same pooled thread.
        var error: Throwable? = null
        // Runs the check off the main thread so its waits can be driven by advancing the shadow
        // clock from here.
        val check = thread {
            runCatching { repeat(2) { ConnectivityCheck(activity, null).invokeSuspend(Unit) } }.onFailure { error = it }
        }
        val end = System.currentTimeMillis() + 5000
        while (check.isAlive && System.currentTimeMillis() < end) {
            // Advancing the shadow clock in 500 ms steps lets the check's waits pass without real
            // waiting.
            ShadowSystemClock.advanceBy(Duration.ofMillis(500))
            check.join(50)
        }
        assertFalse(check.isAlive)
        // error stays null only if neither of the two runs threw.
        assertNull(error)

        ShadowToast.reset()
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        // A connected Wi-Fi network with the ping host on loopback is the case that must not warn.
        shadowOf(connectivity).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED
            )
        )
        System.setProperty("lemon.ping.host", "127.0.0.1")
        // The check must finish with Unit.
        assertSame(Unit, ConnectivityCheck(launch(), null).invokeSuspend(Unit))
        assertFalse(ShadowToast.showedToast(text))
    }

    @Test
    fun forceDarkFollowsNightModeOnResume() {
        // Force dark is off by default and on after adding the night qualifier, so each launch
        // follows the current mode.
        assertEquals(WebSettings.FORCE_DARK_OFF, launch().webView!!.settings.forceDark)
        RuntimeEnvironment.setQualifiers("+night")
        assertEquals(WebSettings.FORCE_DARK_ON, launch().webView!!.settings.forceDark)
        // Idling the main looper runs whatever the launches posted before the test ends.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
