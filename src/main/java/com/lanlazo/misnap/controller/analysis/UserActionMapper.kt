/*
 * Translates a quality check into the user action to show when that check is not met.
 */
package com.lanlazo.misnap.controller.analysis

import com.lanlazo.misnap.core.QualityCheck
import com.lanlazo.misnap.core.UserAction

fun QualityCheck.toDocumentAction(): UserAction.Document {
    // The when has no else branch, so a new QualityCheck value fails to compile until it is mapped
    // here. Both confidence checks lead to NOT_FOUND. Checks map to the corrective action, so
    // failing WITHIN_BOUNDS shows TOO_CLOSE.
    return when (this) {
        QualityCheck.CORRECT_DOCUMENT -> UserAction.Document.WRONG_DOCUMENT
        QualityCheck.NO_GLARE -> UserAction.Document.REDUCE_GLARE
        QualityCheck.EXTRACTION_CONFIDENCE -> UserAction.Document.NOT_FOUND
        QualityCheck.FOUR_CORNER_CONFIDENCE -> UserAction.Document.NOT_FOUND
        QualityCheck.SHARP_ENOUGH -> UserAction.Document.HOLD_STILL
        QualityCheck.NOT_TOO_DARK -> UserAction.Document.TOO_DARK
        QualityCheck.NOT_TOO_BRIGHT -> UserAction.Document.TOO_BRIGHT
        QualityCheck.WITHIN_BOUNDS -> UserAction.Document.TOO_CLOSE
        QualityCheck.CLOSE_ENOUGH -> UserAction.Document.TOO_FAR
        QualityCheck.GOOD_ANGLE -> UserAction.Document.STRAIGHTEN
        QualityCheck.PLAIN_BACKGROUND -> UserAction.Document.USE_PLAIN_BACKGROUND
        QualityCheck.GOOD_CONTRAST -> UserAction.Document.USE_DARK_BACKGROUND
    }
}
