package com.lanvotro.instrument.internal;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.lanvotro.instrument.LanvoTro;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

/**
 * Tracks one scrolling view at a time: how deep it is scrolled and how long each tenth of its
 * content stays visible. Results go out as out-of-band "xs", "sd" and "sd0" to "sd9" values.
 */
public final class ScrollDepthTracker {
    private boolean idle = true;
    private final long[] bucketTimes = new long[10];
    private TrackedScrollView target;
    private boolean filtering;
    private List<String> ignoreNames = new ArrayList<>();
    private long lastSendTime;
    private long startTime;
    private int maxDepth;
    private int contentHeight;
    private int maxPercent;
    private Measure measure;
    private boolean scrolled;
    private List<String> rootNames = new ArrayList<>();
    private long lastCreditTime;

    /**
     * top() and bottom() are the top and bottom of the visible part, contentHeight() the content
     * height and visibleHeight() the visible height, all in the same unit.
     */
    public abstract static class Measure {
        int screenHeight;
        TrackedScrollView target;

        public abstract int contentHeight();

        public abstract int bottom();

        public abstract int top();

        public abstract int visibleHeight();

        public Measure(TrackedScrollView target) {
            this.target = target;
            this.screenHeight = InstrumentUtils.screenHeight();
        }
    }

    // Measures a list in rows of 10 units each
    public static final class ListMeasure extends Measure {
        private final int rowHeight = 10;

        public ListMeasure(TrackedList target) {
            super(target);
        }

        @Override
        public final int top() {
            return ((TrackedList) this.target).firstVisibleRow * rowHeight;
        }

        @Override
        public final int bottom() {
            return ((TrackedList) this.target).visibleRowCount * rowHeight;
        }

        @Override
        public final int contentHeight() {
            // With rowCount = 21, the content height is 200.
            return (((TrackedList) this.target).rowCount - 1) * rowHeight;
        }

        @Override
        public final int visibleHeight() {
            return ((TrackedList) this.target).visibleRowCount * rowHeight;
        }
    }

    public static final class ViewMeasure extends Measure {
        private int height;

        public ViewMeasure(TrackedScrollView target) {
            super(target);
            updateHeight();
        }

        /**
         * Keeps the last known height, so a cleared view reference leaves the old value in height.
         */
        private void updateHeight() {
            if (this.target != null && this.target.view.get() != null) {
                this.height = this.target.view.get().getHeight();
            }
        }

        @Override
        public final int top() {
            return this.target.scrollY;
        }

        @Override
        public final int bottom() {
            return this.target.scrollY + this.height;
        }

        @Override
        public final int contentHeight() {
            View view;
            if (this.target == null || this.target.view.get() == null) {
                return 0;
            }
            ViewGroup viewGroup = (ViewGroup) this.target.view.get();
            if (viewGroup.getChildCount() > 0) {
                view = viewGroup.getChildAt(0);
            } else {
                view = null;
            }
            if (view != null) {
                return view.getHeight();
            }
            return 0;
        }

        @Override
        public final int visibleHeight() {
            updateHeight();
            return this.height;
        }
    }

    /**
     * Releases the tracked target, clearing its tracked flag, and zeroes all counters, so the next
     * target starts fresh.
     */
    public final void release() {
        TrackedScrollView target = this.target;
        if (target != null) {
            target.tracked = false;
        }
        this.target = null;
        this.maxPercent = 0;
        this.maxDepth = 0;
        this.contentHeight = 0;
        this.idle = true;
        this.lastCreditTime = 0;
        Arrays.fill(this.bucketTimes, 0L);
        this.lastSendTime = 0L;
        this.scrolled = false;
    }

    public final void sendScreenDepth() {
        int depth = InstrumentUtils.toDp(InstrumentUtils.screenHeight());
        if (depth > this.maxDepth) {
            this.maxDepth = depth;
            LanvoTro.sendOutOfBandData("sd", depth);
        }
    }

    /**
     * Each share is measured against time since tracking began (startTime), not since the last
     * send.
     * Example: 4000 ms on bucket 3 out of 20000 ms sends sd3 = 20. Long division throws when no
     * time has passed, and every caller catches it.
     */
    private void sendShares(long now) {
        long elapsed = now - this.startTime;
        this.lastSendTime = now;
        for (int index = 0; index < this.bucketTimes.length; index++) {
            LanvoTro.sendOutOfBandData("sd".concat(String.valueOf(index)), (this.bucketTimes[index] * 100) / elapsed);
        }
    }

    public final void onScroll(TrackedScrollView target) {
        try {
            // Only scrolls of the tracked target count. scrolled marks that a scroll happened since
            // the last flush.
            if (this.target == target) {
                this.scrolled = true;
                updateContentHeight();
                if (this.contentHeight > 0) {
                    long currentTimeMillis = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - this.lastCreditTime;
                    // Visible buckets are credited at most once a second.
                    if (elapsed > 1000) {
                        creditVisibleBuckets(currentTimeMillis, elapsed);
                        onTick(false, currentTimeMillis);
                    }
                    // Example: a bottom edge at 1500 in content of 2000 gives 75. Only values
                    // above the best so far, and not over 100, are sent.
                    int percent = (this.measure.bottom() * 100) / this.contentHeight;
                    if (percent <= 100 && percent > this.maxPercent) {
                        this.maxPercent = percent;
                        LanvoTro.sendOutOfBandData("xs", percent);
                        Measure measure = this.measure;
                        int depth = InstrumentUtils.toDp(measure.screenHeight + measure.target.scrollY);
                        if (depth > this.maxDepth) {
                            this.maxDepth = depth;
                            LanvoTro.sendOutOfBandData("sd", depth);
                        }
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }

    // Adds the elapsed time to every tenth of the content that is currently visible
    private void creditVisibleBuckets(long startTime, long elapsed) {
        this.lastCreditTime = startTime;
        int bucketSize = this.contentHeight / 10;
        if (bucketSize > 0) {
            float size = bucketSize;
            int round = Math.round(this.measure.top() / size);
            int round2 = Math.round(this.measure.bottom() / size);
            if (round < round2 && round2 <= this.bucketTimes.length) {
                while (round < round2) {
                    this.bucketTimes[round] += elapsed;
                    round++;
                }
            }
        }
    }

    public final void track(TrackedScrollView target) {
        if (target == null || target.view.get() == null) {
            return;
        }
        View view = target.view.get();
        boolean allowed = true;
        // root_names is an allow list, and an empty list allows any view. ignore_names then
        // removes matches by id or simple class name.
        if (this.filtering) {
            String viewId = InstrumentUtils.idName(view);
            String simpleName = view.getClass().getSimpleName();
            allowed = this.rootNames.isEmpty() || this.rootNames.contains(viewId) || this.rootNames.contains(simpleName);
            if (allowed && !this.ignoreNames.isEmpty()) {
                allowed = !this.ignoreNames.contains(viewId) && !this.ignoreNames.contains(simpleName);
            }
        }
        if (allowed) {
            View view2 = target.view.get();
            // Only large scrolling views are tracked. Example: with a screen height of 2000, the height
            // must exceed 1200, and the width must exceed 0.9 of the screen width.
            if ((view2 instanceof ScrollView || ViewKinds.isNestedScrollView(view2) || ViewKinds.isList(view2))
                    && (float) view2.getHeight() / InstrumentUtils.screenHeight() > 0.6f
                    && (float) view2.getWidth() / InstrumentUtils.screenWidth() > 0.9f) {
                this.idle = false;
                this.target = target;
                // TrackedList targets are measured in rows, all others in the view's own heights.
                this.measure = target instanceof TrackedList ? new ListMeasure((TrackedList) target) : new ViewMeasure(target);
                long currentTimeMillis = System.currentTimeMillis();
                this.lastCreditTime = currentTimeMillis;
                this.startTime = currentTimeMillis;
                updateContentHeight();
                target.tracked = true;
            }
        }
    }

    public final void configure(JSONObject jSONObject) {
        if (jSONObject != null) {
            // A null object keeps the earlier lists. Filtering is on only while either list has
            // entries.
            this.rootNames = JsonStrings.stringList(jSONObject, "root_names");
            this.ignoreNames = JsonStrings.stringList(jSONObject, "ignore_names");
            this.filtering = !this.rootNames.isEmpty() || !this.ignoreNames.isEmpty();
        }
    }

    public final void onTick(boolean flush, long now) {
        try {
            TrackedView target = this.target;
            if (target != null && target.view.get() != null && this.contentHeight > 0) {
                // The first call starts the 10 s send timer.
                if (this.lastSendTime == 0) {
                    this.lastSendTime = now;
                }
                if (flush && this.scrolled) {
                    this.scrolled = false;
                    // A flush sends pending time only within 30 s of the last send. Otherwise
                    // results are sent every 10 s without crediting new time.
                    if (now - this.lastSendTime < 30000) {
                        creditVisibleBuckets(now, now - this.lastCreditTime);
                        sendShares(now);
                    }
                } else if (now - this.lastSendTime > 10000) {
                    sendShares(now);
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * When the content height changes, the best percentage restarts at what is visible without
     * scrolling, e.g. 800 of 2000 gives 40. Otherwise idle is cleared.
     */
    private void updateContentHeight() {
        int childHeight = this.measure.contentHeight();
        if (childHeight != this.contentHeight && childHeight > 0) {
            int viewHeight = this.measure.visibleHeight();
            this.contentHeight = childHeight;
            this.maxPercent = (viewHeight * 100) / childHeight;
            return;
        }
        this.idle = false;
    }

    public final boolean isIdle() {
        return this.idle;
    }
}
