/*
 * Stand-in for the monitoring agent's instrumentation callbacks (not served), which its build plugin
 * inserted around the app's listener methods, on entering and on leaving an item-selected or a click listener.
 * Nothing is recorded here.
 */
package d6;

import android.view.View;

public final class ListenerCallbacks {
    private ListenerCallbacks() {
    }

    public static void onItemSelectedEnter(View view) {
    }

    public static void onItemSelectedExit() {
    }

    public static void onClickEnter(View view) {
    }

    public static void onClickExit() {
    }
}
