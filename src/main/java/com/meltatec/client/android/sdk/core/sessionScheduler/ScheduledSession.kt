/*
 * Holds the services and csid of a session start that is held back until the first activity is
 * created.
 */
package com.meltatec.client.android.sdk.core.sessionScheduler

import com.meltatec.client.android.sdk.core.lifecycle.StateService
import com.meltatec.client.android.sdk.core.session.SessionService

internal data class ScheduledSession(
    val sessionService: SessionService,
    val stateService: StateService,
    val csid: String?,
)
