/*
 * Places the app can navigate to; the constants carry no data.
 */
package app.alerts;

public enum NavigationTarget {
    ACCOUNTSUMMARY,
    LOGIN,
    TRANSFER,
    LOGOUT;
}
