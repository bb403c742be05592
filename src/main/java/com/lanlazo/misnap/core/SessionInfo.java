/*
 * Abstract serializable base whose Companion is the shared SessionInfoSerializer instance.
 */
package com.lanlazo.misnap.core;

import kotlinx.serialization.Serializable;

@Serializable(with = SessionInfoSerializer.class)
public abstract class SessionInfo {
    public static final SessionInfoSerializer Companion = SessionInfoSerializer.INSTANCE;

}
