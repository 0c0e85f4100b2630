/*
 * Lets the SwipeRefreshLayout start a pull-to-refresh only when the WebView is at the top of its
 * content. The overscroll callbacks record whether the scroll hit a vertical limit (topReached)
 * and whether the last scroll went upward (overscrolledUp). onTouchEvent then turns refresh off on
 * any upward drag and back on for a downward drag only when both flags are set. Until
 * setSwipeRefreshLayout is called, these changes are skipped.
 */
package app.webview;

import android.content.Context;
import android.view.MotionEvent;
import android.webkit.WebView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.jvm.internal.Intrinsics;

public final class SwipeWebView extends WebView {
    public SwipeRefreshLayout refreshLayout;
    public float touchStartY;
    public boolean topReached;
    public boolean overscrolledUp;

    public SwipeWebView(Context context) {
        super(context);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Integer action;
        if(event != null) {
            action = event.getAction();
        }
        else {
            action = null;
        }

        if(action != null && action.intValue() == MotionEvent.ACTION_DOWN) {
            this.touchStartY = event.getY();
        }
        else if(action != null && action.intValue() == MotionEvent.ACTION_MOVE) {
            // A positive delta means the finger moved down from where it touched, e.g. from 300 to
            // 340 gives 40. A negative delta is an upward drag that moves the content away from
            // the top.
            float deltaY = event.getY() - this.touchStartY;
            if(deltaY < 0f) {
                this.topReached = false;
                // Clearing topReached means a later downward drag can't re-enable refresh until
                // another overscroll at the top sets it again.
                this.setRefreshEnable(false);
            }
            else if(this.topReached && this.overscrolledUp) {
                this.setRefreshEnable(true);
            }
        }

        return super.onTouchEvent(event);
    }

    @Override
    public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        // clampedY is true at either vertical limit, top or bottom; overscrolledUp tells the two
        // apart.
        if(clampedY) {
            this.topReached = true;
        }
    }

    @Override
    public boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        // A negative deltaY is a scroll toward the top of the content.
        this.overscrolledUp = deltaY < 0;
        return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);
    }

    private void setRefreshEnable(boolean enable) {
        if(this.refreshLayout != null) {
            Intrinsics.checkNotNull(this.refreshLayout);
            this.refreshLayout.setEnabled(enable);
        }
    }

    public final void setSwipeRefreshLayout(SwipeRefreshLayout swipeRefreshLayout) {
        Intrinsics.checkNotNullParameter(swipeRefreshLayout, "swipeRefreshLayout");
        this.refreshLayout = swipeRefreshLayout;
    }
}
