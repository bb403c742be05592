/*
 * Marker IEvent with no fields or methods of its own.
 */
package com.meltatec.client.android.sdk.events;

import com.meltatec.client.android.sdk.common.events.IEvent;

public final class ApplicationMaximizingEvent implements IEvent {

}
