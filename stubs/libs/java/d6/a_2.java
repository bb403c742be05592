/*
 * Stand-in for the monitoring agent's instrumentation callbacks (not served), which its build plugin
 * inserted around the app's listener methods: l on entering an item-selected listener, m on leaving it; g on
 * entering a click listener, h on leaving it.
 * Nothing is recorded here.
 */
package d6;

import android.view.View;

public final class a_2 {
    private a_2() {
    }

    public static void l(View view) {
    }

    public static void m() {
    }

    public static void g(View view) {
    }

    public static void h() {
    }
}
