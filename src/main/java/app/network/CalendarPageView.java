package app.network;

/**
 * The session a NetworkRequest runs in (named first in its toString).
 */
public class CalendarPageView {
}
