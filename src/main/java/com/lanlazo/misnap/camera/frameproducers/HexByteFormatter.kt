/*
 * Formats one byte as two lowercase hex digits, for example 10 becomes 0a.
 */
package com.lanlazo.misnap.camera.frameproducers

class HexByteFormatter : Function1<Byte, kotlin.String> {
    /**
     * For a negative Byte, %x prints its unsigned value, so -1 becomes ff.
     */
    override fun invoke(b: Byte): kotlin.String = String.format("%02x", b)

    companion object {
        val hexFormatter: Function1<Byte, kotlin.String> = HexByteFormatter()
    }
}
