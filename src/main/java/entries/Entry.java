package entries;

/**
 * One entry of a counted list (app.camera.CalendarAdapter type 1); its holders read nothing from it.
 */
public class Entry {
}
