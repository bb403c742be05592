/*
 * Carries the outcome of analyzing one document frame, passing its user action to ResultHolder.
 */
package com.lanlazo.misnap.controller.analysis

import com.lanlazo.misnap.core.DocumentClassification
import com.lanlazo.misnap.core.DocumentExtraction
import com.lanlazo.misnap.core.UserActionSerializers
import com.lanlazo.misnap.document.MiSnapDocumentAnalyzer

/**
 * collectRedactionRects reads fourCorners[1] as its anchor and extraction's optional-data corners
 * as contours. The redaction checks read the MRZ from extraction.
 */
class DocumentResult (
        userAction: UserActionSerializers,
        val iqasResult: MiSnapDocumentAnalyzer.Result.Processed.DocumentIqasResult?,
        val warnings: List<String>,
        val fourCorners: Array<IntArray>,
        val glareCorners: Array<IntArray>,
        val extraction: DocumentExtraction? = null,
        val classification: DocumentClassification?,
        val verified: Boolean
) : ResultHolder(userAction)
