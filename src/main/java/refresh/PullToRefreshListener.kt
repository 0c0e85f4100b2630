/*
 * Answers a refresh gesture by reloading activity.webView; the !! makes a refresh before the
 * WebView exists throw NullPointerException.
 */
package refresh

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lemon.app.MainActivity

/**
 * 下拉刷新：重新加载当前页面，页面加载完成后 SwipeWebViewClient 会停止刷新动画。
 */
class PullToRefreshListener(private val activity: MainActivity) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        activity.webView!!.reload()
    }
}
