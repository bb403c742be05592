/*
 * Single-value view kind, used by LinkInfo as the link's display type.
 */
package app.events3;

public enum ViewType {
    webview
}
