/*
 * Callback that TextStyleHolder uses to read drawable state, request a refresh and report state
 * changes.
 */
package app.text;

public interface StatefulCallback
{
    boolean onStateChange(int[] state);

    void refresh();

    int[] getState();
 }
