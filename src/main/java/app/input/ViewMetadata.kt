/*
 * Holds a view's size, position and identifier as a serializable value. Its equality, hash and
 * text form all cover the same five fields.
 */
package app.input

import java.io.Serializable

class ViewMetadata(
    val viewWidth: Int,
    val viewHeight: Int,
    val positionX: Int,
    val positionY: Int,
    private val viewId: String
) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ViewMetadata) return false

        // viewId is private but still compared, so two views with the same geometry and different
        // ids are unequal.
        if (viewId != other.viewId) return false
        if (viewWidth != other.viewWidth) return false
        if (viewHeight != other.viewHeight) return false
        if (positionX != other.positionX) return false
        if (positionY != other.positionY) return false

        return true
    }

    override fun hashCode(): Int {
        // The fields are folded in with a factor of 31, so the result is
        // ((((h*31+w)*31+hh)*31+x)*31+y) and Int overflow wraps. For example, an id hash of 0,
        // width 1 and every other number 0 gives 29791.
        var result = viewId.hashCode()
        result = 31 * result + viewWidth
        result = 31 * result + viewHeight
        result = 31 * result + positionX
        result = 31 * result + positionY
        return result
    }

    override fun toString(): String {
        return "ViewMetadata(viewId=$viewId, viewWidth=$viewWidth, viewHeight=$viewHeight, positionX=$positionX, positionY=$positionY)"
    }
}
