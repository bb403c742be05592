package app.sessions;

import com.welriren.mobilebanking.pub.lorbeRo.service.dialog.ChatSection;
import reporting.CrashReport;

/**
 * Thread to send crash report to the server
 */
public final class CrashReportThread extends Thread {
	public final EventSender owner;
	public boolean succeeded;
	public final CrashReport report;
	public final ChatSection crashMetadata;
	public final int statusCode;
	public final boolean async;
	public final long delay;
	public final int attempt;

	/**
	 * Creates a new crash report dispatcher.
	 * @param owner The sender that sends the report.
	 * @param report The crash report.
	 * @param crashMetadata Meta data of the report.
	 * @param statusCode Passed on to the sender.
	 * @param async Passed on to the sender.
	 * @param delay Passed on to the sender.
	 * @param attempt Passed on to the sender.
	 */
	public CrashReportThread(EventSender owner, CrashReport report, ChatSection crashMetadata, int statusCode, boolean async, long delay, int attempt) {
		// Stays false until run() finishes. The field is not volatile, so read it after join().
		this.succeeded = false;
		this.owner = owner;
		this.setName("POST CrashReport");
		this.report = report;
		this.crashMetadata = crashMetadata;
		this.statusCode = statusCode;
		this.async = async;
		this.delay = delay;
		this.attempt = attempt;
	}

	/**
	 * Sends on this thread and always passes false as the last argument.
	 */
	@Override
	public final void run() {
		// sends the report and keeps whether it succeeded
		this.succeeded = this.owner.sendCrashReport(this.report, this.crashMetadata, this.statusCode, this.async, this.delay, this.attempt, false);
	}
}
