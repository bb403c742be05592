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
public final class ac_2 {
    private boolean i = true;
    private final long[] m = new long[10];
    private ca_2 d;
    private boolean c;
    private List<String> b = new ArrayList<>();
    private long n;
    private long l;
    private int h;
    private int f;
    private int g;
    private a_2 e;
    private boolean j;
    private List<String> a = new ArrayList<>();
    private long k;

    /**
     * a() and b() are the top and bottom of the visible part, c() the content height and d() the
     * visible height, all in the same unit.
     */
    public abstract static class a_2 {
        int b;
        ca_2 a;

        public abstract int c();

        public abstract int b();

        public abstract int a();

        public abstract int d();

        public a_2(ca_2 target) {
            this.a = target;
            this.b = eg_2.b();
        }
    }

    // Measures a list in rows of 10 units each
    public static final class b_2 extends a_2 {
        private final int c = 10;

        public b_2(bz target) {
            super(target);
        }

        @Override
        public final int a() {
            return ((bz) this.a).q * 10;
        }

        @Override
        public final int b() {
            return ((bz) this.a).r * 10;
        }

        @Override
        public final int c() {
            // With p = 21, the content height is 200.
            return (((bz) this.a).p - 1) * 10;
        }

        @Override
        public final int d() {
            return ((bz) this.a).r * 10;
        }
    }

    public static final class c_2 extends a_2 {
        private int c;

        public c_2(ca_2 target) {
            super(target);
            e();
        }

        /**
         * Keeps the last known height, so a cleared view reference leaves the old value in c.
         */
        private void e() {
            if (this.a != null && this.a.E.get() != null) {
                this.c = this.a.E.get().getHeight();
            }
        }

        @Override
        public final int a() {
            return this.a.u;
        }

        @Override
        public final int b() {
            return this.a.u + this.c;
        }

        @Override
        public final int c() {
            View view;
            if (this.a == null || this.a.E.get() == null) {
                return 0;
            }
            ViewGroup viewGroup = (ViewGroup) this.a.E.get();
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
        public final int d() {
            e();
            return this.c;
        }
    }

    /**
     * Releases the tracked target, clearing its z flag, and zeroes all counters, so the next
     * target starts fresh.
     */
    public final void a() {
        ca_2 target = this.d;
        if (target != null) {
            target.z = false;
        }
        this.d = null;
        this.g = 0;
        this.h = 0;
        this.f = 0;
        this.i = true;
        this.k = 0;
        Arrays.fill(this.m, 0L);
        this.n = 0L;
        this.j = false;
    }

    public final void b() {
        int depth = eg_2.b((double) eg_2.b());
        if (depth > this.h) {
            this.h = depth;
            LanvoTro.sendOutOfBandData("sd", depth);
        }
    }

    /**
     * Each share is measured against time since tracking began (l), not since the last send.
     * Example: 4000 ms on bucket 3 out of 20000 ms sends sd3 = 20. Long division throws when no
     * time has passed, and every caller catches it.
     */
    private void a(long now) {
        long elapsed = now - this.l;
        this.n = now;
        for (int index = 0; index < this.m.length; index++) {
            LanvoTro.sendOutOfBandData("sd".concat(String.valueOf(index)), (this.m[index] * 100) / elapsed);
        }
    }

    public final void b(ca_2 target) {
        try {
            // Only scrolls of the tracked target count. j marks that a scroll happened since the
            // last flush.
            if (this.d == target) {
                this.j = true;
                d();
                if (this.f > 0) {
                    long currentTimeMillis = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - this.k;
                    // Visible buckets are credited at most once a second.
                    if (elapsed > 1000) {
                        a(currentTimeMillis, elapsed);
                        a(false, currentTimeMillis);
                    }
                    // Example: a bottom edge at 1500 in content of 2000 gives 75. Only values
                    // above the best so far, and not over 100, are sent.
                    int percent = (this.e.b() * 100) / this.f;
                    if (percent <= 100 && percent > this.g) {
                        this.g = percent;
                        LanvoTro.sendOutOfBandData("xs", percent);
                        a_2 measure = this.e;
                        int depth = eg_2.b((double) (measure.b + measure.a.u));
                        if (depth > this.h) {
                            this.h = depth;
                            LanvoTro.sendOutOfBandData("sd", depth);
                        }
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }

    // Adds the elapsed time to every tenth of the content that is currently visible
    private void a(long startTime, long elapsed) {
        this.k = startTime;
        int bucketSize = this.f / 10;
        if (bucketSize > 0) {
            float size = bucketSize;
            int round = Math.round(this.e.a() / size);
            int round2 = Math.round(this.e.b() / size);
            if (round < round2 && round2 <= this.m.length) {
                while (round < round2) {
                    this.m[round] += elapsed;
                    round++;
                }
            }
        }
    }

    public final void a(ca_2 target) {
        if (target == null || target.E.get() == null) {
            return;
        }
        View view = target.E.get();
        boolean allowed = true;
        // root_names is an allow list, and an empty list allows any view. ignore_names then
        // removes matches by id or simple class name.
        if (this.c) {
            String viewId = eg_2.a(view);
            String simpleName = view.getClass().getSimpleName();
            allowed = this.a.isEmpty() || this.a.contains(viewId) || this.a.contains(simpleName);
            if (allowed && !this.b.isEmpty()) {
                allowed = !this.b.contains(viewId) && !this.b.contains(simpleName);
            }
        }
        if (allowed) {
            View view2 = target.E.get();
            // Only large scrolling views are tracked. Example: with eg_2.b() at 2000, the height
            // must exceed 1200, and the width must exceed 0.9 of eg_2.a().
            if ((view2 instanceof ScrollView || j_2.g((Object) view2) || j_2.a(view2))
                    && (float) view2.getHeight() / eg_2.b() > 0.6f
                    && (float) view2.getWidth() / eg_2.a() > 0.9f) {
                this.i = false;
                this.d = target;
                // bz targets are measured in rows, all others in the view's own heights.
                this.e = target instanceof bz ? new b_2((bz) target) : new c_2(target);
                long currentTimeMillis = System.currentTimeMillis();
                this.k = currentTimeMillis;
                this.l = currentTimeMillis;
                d();
                target.z = true;
            }
        }
    }

    public final void a(JSONObject jSONObject) {
        if (jSONObject != null) {
            // A null object keeps the earlier lists. Filtering is on only while either list has
            // entries.
            this.a = cn.a(jSONObject, "root_names");
            this.b = cn.a(jSONObject, "ignore_names");
            this.c = !this.a.isEmpty() || !this.b.isEmpty();
        }
    }

    public final void a(boolean flush, long now) {
        try {
            cd_2 target = this.d;
            if (target != null && target.E.get() != null && this.f > 0) {
                // The first call starts the 10 s send timer.
                if (this.n == 0) {
                    this.n = now;
                }
                if (flush && this.j) {
                    this.j = false;
                    // A flush sends pending time only within 30 s of the last send. Otherwise
                    // results are sent every 10 s without crediting new time.
                    if (now - this.n < 30000) {
                        a(now, now - this.k);
                        a(now);
                    }
                } else if (now - this.n > 10000) {
                    a(now);
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * When the content height changes, the best percentage restarts at what is visible without
     * scrolling, e.g. 800 of 2000 gives 40. Otherwise i is cleared.
     */
    private void d() {
        int childHeight = this.e.c();
        if (childHeight != this.f && childHeight > 0) {
            int viewHeight = this.e.d();
            this.f = childHeight;
            this.g = (viewHeight * 100) / childHeight;
            return;
        }
        this.i = false;
    }

    public final boolean c() {
        return this.i;
    }
}
