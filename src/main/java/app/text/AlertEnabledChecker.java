package app.text;

/**
 * A view's relative padding (start, top, end, bottom), to which insets are added.
 */
public class AlertEnabledChecker {
    public int start;
    public int top;
    public int end;
    public int bottom;

    public AlertEnabledChecker(int start, int top, int end, int bottom) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
    }
}
