/*
 * Two exclusive motion states, MOVING and NOT_MOVING, with no attached data.
 */
package com.lanlazo.misnap.controller.analysis;

public enum MotionState {
    MOVING,
    NOT_MOVING
}
