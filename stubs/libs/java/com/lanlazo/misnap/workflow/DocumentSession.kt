/*
 * Stand-in for part of the capture SDK (a vendor's, not served): the final result of a document
 * (check) session, the captured JPEG with the session metadata.
 */
package com.lanlazo.misnap.workflow

import com.lanlazo.misnap.core.MiSnapMibiData
import kotlinx.serialization.Serializable

@Serializable
class DocumentSession(
    val jpegImage: ByteArray,
    val misnapMibiData: MiSnapMibiData,
) : MiSnapFinalResult()
