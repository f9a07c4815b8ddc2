/*
 * Runs a timed auto-advance loop on top of LoopViewPager. A weakly held Handler receives
 * SCROLL_WHAT messages. Each message moves one page with scrollOnce and then posts the next
 * message after getInterval(), so the loop runs until stopAutoScroll removes the pending message.
 * Touch input can pause the loop and resume it when the finger lifts. At construction, reflection
 * puts a CustomDurationScroller into ViewPager's private scroller field, which slows page
 * animations by a factor of 2.0 by default.
 */
package com.solrilia.kitchenstories.ui.widget.aslviewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Interpolator;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

/**
 * 自动循环滚动视图。
 * </p>
 * 在原有LoopViewPager基础上，增强自动播放功能，具体接口参考基类LoopViewPager。
 * </p>
 * 播放速度默认2.0，加快滚动速度。
 *
 *
 */
public class AutoScrollLoopViewPager extends LoopViewPager {

    /**
     * Only SCROLL_WHAT is acted on by MyHandler. LEFT and RIGHT are the values stored in
     * direction.
     */
    public static final int SCROLL_WHAT = 0;
    public static final int LEFT = 0;
    public static final int RIGHT = 1;
    public static final int DEFAULT_INTERVAL = 4000;

    private Handler handler;
    private com.solrilia.kitchenstories.ui.widget.CustomDurationScroller scroller;

    /** 自动播放间隔时间 */
    private long interval = 4000;

    /** 播放方向 默认向右播放 */
    private int direction = RIGHT;

    /** 触摸停止播放 */
    private boolean stopScrollWhenTouch = true;
    /** 是否自动播放 */
    private boolean isAutoScroll = false;
    /** 是否触摸停止播放 */
    private boolean isStopByTouch = false;

    /**
     * On DOWN and MOVE, downX is set to touchX, so it keeps the x of the last such event for
     * comparison on later actions.
     */
    private float touchX = 0, downX = 0;

    public AutoScrollLoopViewPager(Context paramContext) {
        super(paramContext);
        init();
    }

    public AutoScrollLoopViewPager(Context paramContext, AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);
        init();
    }

    /**
     * The handler is created before the scroller is swapped, so the auto-scroll methods can use it
     * right after construction.
     */
    private void init() {
        handler = new MyHandler(this);
        setViewPagerScroller();
    }

    /**
     * 开启自动播放
     *
     */
    public void startAutoScroll() {
        isAutoScroll = true;
        // Nothing moves right away: the first page change comes one full interval later, 4000 ms
        // by default.
        sendScrollMessage(interval);
    }

    /**
     * 开启自动播放，先等待指定的延迟时间。
     */
    public void startAutoScroll(int delayTimeInMills) {
        isAutoScroll = true;
        sendScrollMessage(delayTimeInMills);
    }

    /**
     * 停止自动播放
     *
     */
    public void stopAutoScroll() {
        isAutoScroll = false;
        // Removing the pending message ends the loop, because the next message is posted only
        // while a message is being handled.
        handler.removeMessages(SCROLL_WHAT);
    }

    /**
     * 设置播放速度因子，默认2.0
     */
    public void setScrollDurationFactor(double scrollFactor) {
        scroller.setScrollDurationFactor(scrollFactor);
    }

    private void sendScrollMessage(long delayTimeInMills) {
        // Clearing first keeps at most one SCROLL_WHAT message pending, so repeated start calls
        // cannot stack several timers.
        handler.removeMessages(SCROLL_WHAT);
        handler.sendEmptyMessageDelayed(SCROLL_WHAT, delayTimeInMills);
    }

    private static class MyHandler extends Handler {
        /**
         * The weak reference keeps queued delayed messages from holding the pager in memory after
         * its view is gone.
         */
        private final WeakReference<AutoScrollLoopViewPager> mPager;

        MyHandler(AutoScrollLoopViewPager pager) {
            mPager = new WeakReference<AutoScrollLoopViewPager>(pager);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SCROLL_WHAT:
                    if (mPager != null && mPager.get() != null) {
                        mPager.get().scrollOnce();
                        // The message reschedules itself, so the interval is counted from the end
                        // of each scroll step.
                        mPager.get().sendScrollMessage(mPager.get().getInterval());
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 设置Viewpager的过渡函数，修改默认的滑动速度
     */
    private void setViewPagerScroller() {
        try {
            // These are ViewPager's private fields. Any failure is only printed, and the stock
            // scroller stays in place.
            Field scrollerField = ViewPager.class.getDeclaredField("mScroller");
            scrollerField.setAccessible(true);
            Field interpolatorField = ViewPager.class.getDeclaredField("sInterpolator");
            interpolatorField.setAccessible(true);

            // The pager reuses ViewPager's own static interpolator, so only the duration changes,
            // not the easing curve.
            scroller = new com.solrilia.kitchenstories.ui.widget.CustomDurationScroller(getContext(), (Interpolator) interpolatorField.get(null));
            scroller.setScrollDurationFactor(2.0);
            scrollerField.set(this, scroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 每个间隔时间播放一次。
     *
     */
    public void scrollOnce() {
        PagerAdapter adapter = getAdapter();
        int currentItem = getCurrentItem();
        int totalCount;
        // With no adapter or fewer than two pages, scrollOnce does nothing and the loop just waits
        // another interval.
        if (adapter == null || (totalCount = adapter.getCount()) <= 1) {
            return;
        }

        if (direction == LEFT) {
            currentItem--;
        } else {
            currentItem++;
        }

        // At the ends the index passed on can be -1 or totalCount. For example, with 5 pages, item
        // 4 moving RIGHT becomes setCurrentItem(5, true).
        if (currentItem < 0) {
            setCurrentItem(-1, true);
        } else if (currentItem == totalCount) {
            setCurrentItem(totalCount, true);
        } else {
            setCurrentItem(currentItem, true);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (stopScrollWhenTouch) {
            // A DOWN or MOVE during auto-scroll stops the loop and marks it as touch-stopped, so a
            // later UP, CANCEL or OUTSIDE can start it again.
            if ((ev.getAction() == MotionEvent.ACTION_DOWN || ev.getAction() == MotionEvent.ACTION_MOVE) && isAutoScroll) {
                isStopByTouch = true;
                stopAutoScroll();
            } else if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL || ev.getAction() == MotionEvent.ACTION_OUTSIDE) {
                if (isStopByTouch) {
                    startAutoScroll();
                }
            }
        }

        touchX = ev.getX();
        // Because DOWN and MOVE make the two values equal, the edge jumps below fire only on other
        // actions, such as UP.
        if (ev.getAction() == MotionEvent.ACTION_DOWN || ev.getAction() == MotionEvent.ACTION_MOVE) {
            downX = touchX;
        }
        int currentItem = getCurrentItem();
        PagerAdapter adapter = getAdapter();
        int pageCount = adapter == null ? 0 : adapter.getCount();
        if (pageCount > 1) {
            if (currentItem == 0 && downX < touchX) {
                setCurrentItem(-1, true);
            } else if (currentItem == pageCount - 1 && downX > touchX) {
                setCurrentItem(pageCount, true);
            }
        }
        // This runs on every event, so parents never intercept gestures while the pager is
        // handling them.
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.onTouchEvent(ev);
    }

    /**获取自动播放间隔时间
     * @return   返回interval值 单位毫秒
     */
    public long getInterval() {
        return interval;
    }

    /**设置自动播放间隔时间
     * @param interval   自动播放间隔时间 单位毫秒
     */
    public void setInterval(long interval) {
        this.interval = interval;
    }

    /**获取自动播放方向
     * @return   自动播放方向0：向左， 1：向右
     */
    public int getDirection() {
        return (direction == LEFT ? 0 : 1);
    }

    /**设置自动播放方向
     * @param direction   自动播放方向 0：向左， 1：向右
     */
    public void setDirection(int direction) {
        this.direction = direction;
    }

    /**获取是否触摸停止播放状态，true：是， false：否
     * @return   触摸停止播放状态
     */
    public boolean isStopScrollWhenTouch() {
        return stopScrollWhenTouch;
    }

    /**设置是否触摸停止播放，true：是，停止播放，false：否，继续播放
     * @param stopScrollWhenTouch   触摸停止播放状态
     */
    public void setStopScrollWhenTouch(boolean stopScrollWhenTouch) {
        this.stopScrollWhenTouch = stopScrollWhenTouch;
    }

}
