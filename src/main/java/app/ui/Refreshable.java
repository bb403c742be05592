/*
 * Single-method contract that lets callers ask any implementer to refresh itself.
 */
package app.ui;

public interface Refreshable {
    void refresh();
}
