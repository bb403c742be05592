/*
 * Outcomes a screen can report; NavigationEvent carries one of them.
 */
package app.events3;

public enum ScreenResult {
    nextScreen,
    error,
    success,
    failed
}
