/*
 * Enumerates twelve document quality checks as plain constants with no fields or behaviour.
 */
package com.lanlazo.misnap.core;

public enum QualityCheck {
    FOUR_CORNER_CONFIDENCE,
    CLOSE_ENOUGH,
    NOT_TOO_BRIGHT,
    NOT_TOO_DARK,
    GOOD_ANGLE,
    SHARP_ENOUGH,
    WITHIN_BOUNDS,
    GOOD_CONTRAST,
    PLAIN_BACKGROUND,
    NO_GLARE,
    CORRECT_DOCUMENT,
    EXTRACTION_CONFIDENCE
}
