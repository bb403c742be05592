/*
 * A DataJobBase job whose only payload is one LogEntry.
 */
package app.events5

import app.events2.LogEntry
import jobs.DataJobBase

public class LogEvent(public val log: LogEntry) : DataJobBase()
