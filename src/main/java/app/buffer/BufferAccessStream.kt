/*
 * Exposes the stream's backing array without copying it; only the first size() bytes are written
 * data.
 */
package app.buffer

import java.io.ByteArrayOutputStream

class BufferAccessStream : ByteArrayOutputStream {

    constructor(expectedSize: Int) : super(expectedSize)

    fun getBuffer(): ByteArray = buf
}
