package app.sessions;

import util.AgentUtils;

/**
 * Tag of an event of a session; {@link #toString()} gives the tag text.
 */
public final class TaggedEvent {

	/*
	 * tag, identifying the type of the event.
	 */
	public final int id;

	public final com.dynatrace.android.agent.data.AgentSession session; // owner of this event

	public final String applicationId;
	/** Start time passed in by the caller. */
	public final long startTime;

	/** Time when this tag was created. */
	public final long timestamp;

	/** Tag creation order; increasing across all tags. */
	public final int sequenceNumber;

	public TaggedEvent(final long startTime, final int eventId, final com.dynatrace.android.agent.data.AgentSession session) {
		// Copied at construction; later changes to AgentConfiguration.applicationId do not affect this
		// tag.
		this.applicationId = AgentConfiguration.applicationId;
		this.timestamp = AgentUtils.currentTime();
		// Shared counter, so a later tag always gets a higher number than an earlier one.
		this.sequenceNumber = AgentUtils.eventSequence.getAndIncrement();
		this.id = eventId;
		this.session = session;
		this.startTime = startTime;
	}

	@java.lang.Override
	public final String toString() {
		// Example: id 5, visitorId 7, sessionNumber 2, app "x", start 100, timestamp 150, sequence 3 gives
		// "MT_3_5_7_2-0_x_100_150_3".
		return "MT_3_" + this.id + "_" + this.session.visitorId + "_" + this.session.sessionNumber + "-0" + "_" + this.applicationId + "_" + this.startTime + "_" + this.timestamp + "_" + this.sequenceNumber;
	}

}
