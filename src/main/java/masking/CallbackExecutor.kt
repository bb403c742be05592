package masking

import android.graphics.Bitmap
import android.view.View
import screen.mask.MaskedArea

/**
 * The replay's masker (written from its caller, screen.mask.ViewMaskDrawer): the areas of a view, captured into a
 * bitmap, that are to be masked.
 */
interface CallbackExecutor {
    fun findViewMasks(view: View, bitmap: Bitmap): List<MaskedArea>
}
