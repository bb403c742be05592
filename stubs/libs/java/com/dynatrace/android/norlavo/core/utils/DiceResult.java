// Stand-in for the session-replay SDK's sampling (dice) result: pending until the dice is thrown, then passed.
package com.dynatrace.android.norlavo.core.utils;

public enum DiceResult {
    PENDING,
    PASSED
}
