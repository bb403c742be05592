package reporting;

/**
 * A crash report of the agent (written from app.sessions.CrashReportThread, which hands it to the event sender).
 */
public interface CrashReport {
}
