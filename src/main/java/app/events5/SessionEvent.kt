/*
 * A DataJobBase job whose only payload is one SessionSnapshot.
 */
package app.events5

import app.events2.SessionSnapshot
import jobs.DataJobBase

public class SessionEvent(public val session: SessionSnapshot) : DataJobBase()
