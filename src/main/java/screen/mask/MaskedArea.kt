/*
 * Pairs a rectangle with a fill color, black unless given; @JvmOverloads also gives Java a
 * rect-only constructor.
 */
package screen.mask

import android.graphics.Color
import android.graphics.Rect

data class MaskedArea @JvmOverloads constructor(
  val rect: Rect,
  val color: Int = Color.BLACK,
)
