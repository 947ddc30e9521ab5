// Stand-in for EasyRefreshLayout (com.ajguan.library): a container with pull-down refresh and load-more at the end of its list.
package com.ajguan.library;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ScrollingView;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class EasyRefreshLayout extends FrameLayout {

    public interface EasyEvent {
        void onRefreshing();

        void onLoadMore();
    }

    private final List<EasyEvent> events = new ArrayList<>();
    private final int touchSlop;
    private LoadModel loadModel = LoadModel.COMMON_MODEL;
    private int advanceCount = 2;
    private View headView;
    private View footView;
    private boolean refreshing;
    private boolean loading;
    private float downY;
    /** 1 while pulling down at the top, -1 while pushing up at the bottom, 0 otherwise. */
    private int drag;
    private RecyclerView watchedList;
    private int lastScrollY;

    private final RecyclerView.OnScrollListener listScroll = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView rv, int dx, int dy) {
            if (dy > 0 && nearEnd(rv)) {
                autoLoadMore();
            }
        }
    };

    /** Scroll views other than RecyclerView: load more when scrolled down to the bottom. */
    private final ViewTreeObserver.OnScrollChangedListener treeScroll = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            View target = scrollTarget(EasyRefreshLayout.this);
            if (target == null || target instanceof RecyclerView) {
                return;
            }
            int y = target.getScrollY();
            if (y > lastScrollY && !target.canScrollVertically(1)) {
                autoLoadMore();
            }
            lastScrollY = y;
        }
    };

    public EasyRefreshLayout(Context context) {
        this(context, null);
    }

    public EasyRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void addEasyEvent(EasyEvent event) {
        events.add(event);
    }

    public void setLoadMoreModel(LoadModel loadModel) {
        this.loadModel = loadModel;
    }

    /** advanceCount: in ADVANCE_MODEL, load more once no more than this many items are left below the last visible one. */
    public void setLoadMoreModel(LoadModel loadModel, int advanceCount) {
        this.loadModel = loadModel;
        this.advanceCount = advanceCount;
    }

    /** The view shown at the top while refreshing. */
    public void setRefreshHeadView(View view) {
        if (headView != null) {
            removeView(headView);
        }
        headView = view;
        addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        showTip(view, refreshing);
    }

    /** Refreshes as a pull-down does: fires onRefreshing() unless a refresh is already running. */
    public void autoRefresh() {
        if (refreshing) {
            return;
        }
        refreshing = true;
        if (headView == null) {
            setRefreshHeadView(tip("正在刷新..."));
        }
        showTip(headView, true);
        for (EasyEvent event : new ArrayList<>(events)) {
            event.onRefreshing();
        }
    }

    /** Loads more as reaching the end does: fires onLoadMore() unless the model is NONE or a refresh/load is running. */
    public void autoLoadMore() {
        if (loading || refreshing || loadModel == LoadModel.NONE) {
            return;
        }
        loading = true;
        if (footView == null) {
            footView = tip("正在加载...");
            addView(footView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
        showTip(footView, true);
        for (EasyEvent event : new ArrayList<>(events)) {
            event.onLoadMore();
        }
    }

    public void refreshComplete() {
        refreshing = false;
        showTip(headView, false);
    }

    public void loadMoreComplete() {
        loading = false;
        showTip(footView, false);
    }

    private TextView tip(String text) {
        TextView tip = new TextView(getContext());
        tip.setText(text);
        tip.setGravity(Gravity.CENTER);
        tip.setTextColor(Color.DKGRAY);
        tip.setBackgroundColor(Color.argb(230, 245, 245, 245));
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        tip.setPadding(pad, pad, pad, pad);
        return tip;
    }

    private void showTip(View tip, boolean show) {
        if (tip == null) {
            return;
        }
        // The head and foot here are plain text tips laid over the list that are only shown or
        // hidden, while the library pulls its header into view above the content.
        tip.setVisibility(show ? VISIBLE : GONE);
        if (show) {
            bringChildToFront(tip);
        }
    }

    // ---- gestures ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            drag = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && drag == 0) {
            drag = dragDirection(ev.getY() - downY);
        }
        return drag != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                drag = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (drag == 0) {
                    drag = dragDirection(ev.getY() - downY);
                }
                break;
            // Refresh or load-more is started only here, when the finger lifts, and nothing
            // follows the finger before that; the EasyRefreshLayout library moves its content and
            // header along with the drag.
            case MotionEvent.ACTION_UP:
                float dy = ev.getY() - downY;
                if (drag > 0 && dy > 3 * touchSlop) {
                    autoRefresh();
                } else if (drag < 0 && -dy > touchSlop) {
                    autoLoadMore();
                }
                drag = 0;
                break;
            case MotionEvent.ACTION_CANCEL:
                drag = 0;
                break;
        }
        return true;
    }

    private int dragDirection(float dy) {
        View target = scrollTarget(this);
        if (dy > touchSlop && (target == null || !target.canScrollVertically(-1))) {
            return 1;
        }
        if (dy < -touchSlop && loadModel != LoadModel.NONE && (target == null || !target.canScrollVertically(1))) {
            return -1;
        }
        return 0;
    }

    /** The first visible scrolling view inside this layout (depth first), or null. */
    private View scrollTarget(View view) {
        if (view != this && (view.getVisibility() != VISIBLE || view == headView || view == footView)) {
            return null;
        }
        if (view instanceof RecyclerView || view instanceof AbsListView || view instanceof ScrollView
                || view instanceof ScrollingView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = scrollTarget(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    // ---- reaching the end ----

    private boolean nearEnd(RecyclerView rv) {
        RecyclerView.Adapter adapter = rv.getAdapter();
        RecyclerView.LayoutManager lm = rv.getLayoutManager();
        if (adapter == null || lm == null || lm.getChildCount() == 0) {
            return false;
        }
        int last = -1;
        for (int i = 0; i < lm.getChildCount(); i++) {
            last = Math.max(last, lm.getPosition(lm.getChildAt(i)));
        }
        int left = adapter.getItemCount() - 1 - last;
        return loadModel == LoadModel.ADVANCE_MODEL ? left <= advanceCount : left <= 0;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View target = scrollTarget(this);
        RecyclerView list = target instanceof RecyclerView ? (RecyclerView) target : null;
        if (list != watchedList) {
            if (watchedList != null) {
                watchedList.removeOnScrollListener(listScroll);
            }
            watchedList = list;
            if (list != null) {
                list.addOnScrollListener(listScroll);
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(treeScroll);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(treeScroll);
        super.onDetachedFromWindow();
    }
}
