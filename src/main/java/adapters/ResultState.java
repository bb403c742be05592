package adapters;

/** The outcome of a MobileFirst start-up step, as AppContext posts it. */
public enum ResultState {
    SUCCESS,
    FAILURE
}
