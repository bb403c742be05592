/*
 * Callbacks that lifecycle tasks forward events to: state restore, start, pause and low memory.
 */
package app.lifecycle;

import android.os.Bundle;

public interface LifecycleCallbacks {
    void restoreState(Bundle bundle);

    void onStart();

    void onPause();

    void onLowMemory();
}
