package app.emulator;

/**
 * What the device checks write their results into (ClientInfo); the checks hold it weakly.
 */
public interface ResultSink {
}
