package app.observer;

import app.counters.CounterState;

/**
 * Hears of changes: a result, an info, a counters' state, and a reset.
 */
public interface ChangeObserver {
    void onChangeResult(ChangeResult result);

    void onChangeInfo(ChangeInfo info);

    void onCounterState(CounterState state);

    void onReset();
}
