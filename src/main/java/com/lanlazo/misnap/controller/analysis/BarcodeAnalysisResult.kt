/*
 * Holds a barcode analysis outcome: the user action kept by ResultHolder, the barcode if one was
 * read, and whether IQA data is included.
 */
package com.lanlazo.misnap.controller.analysis

import com.lanlazo.misnap.core.Barcode
import com.lanlazo.misnap.core.UserAction

class BarcodeAnalysisResult(
    userAction: UserAction,
    val barcode: Barcode?,
    val includeIqas: Boolean
) : ResultHolder(userAction) {

    /**
     * Used when no barcode was found, so barcode is always null and the action is limited to
     * NOT_FOUND.
     */
    constructor(notFound: UserAction.Barcode.NOT_FOUND, includeIqas: Boolean) :
            this(userAction = notFound, barcode = null, includeIqas = includeIqas)
}
