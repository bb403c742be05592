package reservation;

/**
 * The form of a reservation to add, with a capacity (app.camera.CalendarAdapter type 6); its holders read nothing
 * from it.
 */
public class AddReservationFormInfo {
}
