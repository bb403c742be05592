package app.sessions;

import android.os.SystemClock;
import timing.TimeOrigin;

/**
 * Clock based on a fixed time origin.
 */
public final class ClockSource {

  /**
   * Captured once at class load: wall-clock and elapsed-realtime readings taken together.
   */
  public static final TimeOrigin origin = new TimeOrigin(System.currentTimeMillis(), SystemClock.elapsedRealtime(), SystemClock.elapsedRealtimeNanos());

  public static final ClockSource shared = new ClockSource(origin);

  // Fixed base-time offset: now() returns elapsed realtime + timeOrigin.offsetMillis

  public final TimeOrigin timeOrigin;

  public ClockSource(TimeOrigin timeOrigin) {
    this.timeOrigin = timeOrigin;
  }

  /**
   * Returns the elapsed realtime shifted by the offset of the time origin.
   */
  public final long now() {
    // Based on elapsed realtime, so the result keeps advancing even if the wall clock is changed.
    return timeOrigin.offsetMillis + SystemClock.elapsedRealtime();
  }

}
