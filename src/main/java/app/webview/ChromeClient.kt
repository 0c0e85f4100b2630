/*
 * Handles full-screen web content and JavaScript console output for MainActivity. onShowCustomView
 * wraps the supplied view in a white FrameLayout laid over the window, hides the WebView, forces
 * landscape and stores the callback and wrapper on the activity. onHideCustomView hands the
 * teardown to MainActivity.exitCustomView before calling super.
 */
package app.webview

import android.content.pm.ActivityInfo
import android.util.Log
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.widget.FrameLayout
import com.lemon.app.MainActivity
import com.lemon.app.R
import compat.ColorCompat

class ChromeClient(private val activity: MainActivity) : WebChromeClient() {
    override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
        super.onShowCustomView(view, callback)

        val wrapper = FrameLayout(activity.selfRef).apply {
            setBackgroundColor(ColorCompat.getColor(activity.selfRef, R.color.white))
        }

        wrapper.addView(view, activity.fullScreenParams)
        // Adding the wrapper to the decor view lays it over the entire window, above the
        // activity's content.
        activity.window.decorView.let { it as FrameLayout }.addView(
            wrapper,
            activity.fullScreenParams
        )
        activity.webView!!.visibility = View.GONE
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        activity.customViewCallback = callback
        activity.customViewContainer = wrapper
    }


    override fun onHideCustomView() {
        MainActivity.exitCustomView(activity)
        super.onHideCustomView()
    }

    /**
     *
     * 打印js “console.log” 信息
     */
    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
        val logMsg =
            "${consoleMessage.message()} -- From line ${consoleMessage.lineNumber()} of ${consoleMessage.sourceId()}"
        Log.d("webapp", logMsg)
        // Returning true marks the message as handled by this client.
        return true
    }
}
