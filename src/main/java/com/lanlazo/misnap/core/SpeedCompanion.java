package com.lanlazo.misnap.core;

/**
 * Companion object for Speed.
 */
public final class SpeedCompanion {
}
