/*
 * Immutable link description holding a view type, a title and a URL.
 */
package app.events3;

public final class LinkInfo {
    public final ViewType type;
    public final String title;
    public final String url;

    public LinkInfo(ViewType type, String title, String url) {
        this.type = type;
        this.title = title;
        this.url = url;
    }
}
