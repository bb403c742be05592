/*
 * Serializable holder for one image's data string, printed as Image.
 */
package app.verification

import kotlinx.serialization.Serializable

@Serializable
data class FaceComparisonImage(
    val data: String
) {
    override fun toString(): String = "Image(data=$data)"
}
