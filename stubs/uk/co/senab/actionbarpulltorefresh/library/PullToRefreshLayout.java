package uk.co.senab.actionbarpulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import uk.co.senab.actionbarpulltorefresh.library.listeners.OnRefreshListener;

/**
 * Stand-in for ActionBar-PullToRefresh (not served here): a downward drag past a threshold, while
 * no child can scroll further up, starts a refresh and tells the listener.
 */
public class PullToRefreshLayout extends FrameLayout {
    private static final int PULL_THRESHOLD_DP = 64;

    private OnRefreshListener listener;
    private boolean refreshing;
    private float downY;

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike the library, this stub shows no pull progress or action-bar header; it only sets the
     * flag and calls the listener.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !refreshing
                && event.getY() - downY > TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                PULL_THRESHOLD_DP, getResources().getDisplayMetrics()) && contentAtTop()) {
            refreshing = true;
            if (listener != null) {
                listener.onRefreshStarted(this);
            }
        }
        return super.dispatchTouchEvent(event);
    }

    private boolean contentAtTop() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).canScrollVertically(-1)) {
                return false;
            }
        }
        return true;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /**
     * Only clears the flag, since this stub has no header to hide.
     */
    public void setRefreshComplete() {
        refreshing = false;
    }
}
