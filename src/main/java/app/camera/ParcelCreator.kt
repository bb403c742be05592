package app.camera

import android.os.Parcel
import android.os.Parcelable

import androidx.fragment.app.y_2

import com.google.android.material.textfield.c0_2

import app.text.SelectionSavedState
import app.text.TextSavedState

import compat.SearchSavedState
import compat.ToolbarSavedState

import coordinator.CoordinatorSavedState
import customview.BaseSavedState
import layout.LayoutSavedState
import navigation.MenuSavedState
import navigation.NavigationSavedState
import pager.PagerSavedState
import app.sidesheet.SideSheetSavedState
import slider.SliderSavedState
import widget.WidgetSavedState

/**
 * kind picks the class that is built. Both createFromParcel overloads and newArray must use the
 * same numbering so the array type matches the objects read. Any kind outside 0 to 15, negative
 * ones included, falls through to SliderSavedState.
 */
class ParcelCreator(@JvmField val kind: Int) : Parcelable.ClassLoaderCreator<Any> {
    override fun createFromParcel(parcel: Parcel, loader: ClassLoader?): Any {
        return when (kind) {
            0 -> ApiError(parcel, loader)
            1 -> y_2(parcel, loader)
            2 -> WidgetSavedState(parcel, loader)
            3 -> c0_2(parcel, loader)
            4 -> com.lanlazo.misnap.workflow.view.i_2(parcel, loader)
            5 -> LayoutSavedState(parcel, loader)
            6 -> TextSavedState(parcel, loader)
            7 -> SelectionSavedState(parcel, loader)
            8 -> SearchSavedState(parcel, loader)
            9 -> ToolbarSavedState(parcel, loader)
            10 -> {
                // This kind carries no state of its own. The parcel must hold a null parcelable,
                // and the shared EMPTY_STATE is returned instead of a new object; a non-null value
                // throws IllegalStateException.
                val superState = parcel.readParcelable<Parcelable?>(loader)
                if (superState != null) {
                    error("superState must be null")
                } else {
                    BaseSavedState.EMPTY_STATE
                }
            }
            11 -> NavigationSavedState(parcel, loader)
            12 -> MenuSavedState(parcel, loader)
            13 -> PagerSavedState(parcel, loader)
            14 -> CoordinatorSavedState(parcel, loader)
            15 -> SideSheetSavedState(parcel, loader)
            else -> SliderSavedState(parcel, loader)
        }
    }

    /**
     * This overload has no class loader, so every kind receives null as its loader.
     */
    override fun createFromParcel(parcel: Parcel): Any {
        return when (kind) {
            0 -> ApiError(parcel, null)
            1 -> y_2(parcel, null)
            2 -> WidgetSavedState(parcel, null)
            3 -> c0_2(parcel, null)
            4 -> com.lanlazo.misnap.workflow.view.i_2(parcel, null)
            5 -> LayoutSavedState(parcel, null)
            6 -> TextSavedState(parcel, null)
            7 -> SelectionSavedState(parcel, null)
            8 -> SearchSavedState(parcel, null)
            9 -> ToolbarSavedState(parcel, null)
            10 -> {
                val superState = parcel.readParcelable<Parcelable?>(null)
                if (superState != null) {
                    error("superState must be null")
                } else {
                    BaseSavedState.EMPTY_STATE
                }
            }
            11 -> NavigationSavedState(parcel, null)
            12 -> MenuSavedState(parcel, null)
            13 -> PagerSavedState(parcel, null)
            14 -> CoordinatorSavedState(parcel, null)
            15 -> SideSheetSavedState(parcel, null)
            else -> SliderSavedState(parcel, null)
        }
    }

    override fun newArray(size: Int): Array<out Any?> {
        return when (kind) {
            0 -> arrayOfNulls<ApiError>(size)
            1 -> arrayOfNulls<y_2>(size)
            2 -> arrayOfNulls<WidgetSavedState>(size)
            3 -> arrayOfNulls<c0_2>(size)
            // The helper yields the same element type as kind 4 in createFromParcel, and
            // @JvmStatic lets Java call it as a static method.
            4 -> newSavedStateArray(size)
            5 -> arrayOfNulls<LayoutSavedState>(size)
            6 -> arrayOfNulls<TextSavedState>(size)
            7 -> arrayOfNulls<SelectionSavedState>(size)
            8 -> arrayOfNulls<SearchSavedState>(size)
            9 -> arrayOfNulls<ToolbarSavedState>(size)
            10 -> arrayOfNulls<BaseSavedState>(size)
            11 -> arrayOfNulls<NavigationSavedState>(size)
            12 -> arrayOfNulls<MenuSavedState>(size)
            13 -> arrayOfNulls<PagerSavedState>(size)
            14 -> arrayOfNulls<CoordinatorSavedState>(size)
            15 -> arrayOfNulls<SideSheetSavedState>(size)
            else -> arrayOfNulls<SliderSavedState>(size)
        }
    }

    companion object {
        @JvmStatic
        fun newSavedStateArray(size: Int): Array<com.lanlazo.misnap.workflow.view.i_2?> {
            return arrayOfNulls<com.lanlazo.misnap.workflow.view.i_2>(size)
        }
    }
}
