package app.observer;

/**
 * What a ChangeObserver is handed; its observers here read nothing from it.
 */
public class ChangeResult {
}
