package app.counters;

/**
 * A counters' state handed to an app.observer.ChangeObserver; its observers here read nothing from it.
 */
public class CounterState {
}
