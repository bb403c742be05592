/*
 * Immutable holder for one ScreenResult, fixed at construction.
 */
package app.events3;

public final class NavigationEvent {
    public final ScreenResult result;

    public NavigationEvent(ScreenResult result, int variant) {
        this.result = result;
    }

    public NavigationEvent(ScreenResult result) {
        this.result = result;
    }
}
