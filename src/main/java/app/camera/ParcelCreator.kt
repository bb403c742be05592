package app.camera

import android.os.Parcel
import android.os.Parcelable

/* Not compiled (README, kinds heading): the saved states of kinds 1 to 3, 5 to 9, 11 to 14 and the rest, in neither the tree nor a served package.
import androidx.fragment.app.y_2

import com.google.android.material.textfield.c0_2

import app.text.SelectionSavedState
import app.text.TextSavedState

import compat.SearchSavedState
import compat.ToolbarSavedState

import coordinator.CoordinatorSavedState
*/
import androidx.customview.view.AbsSavedState as BaseSavedState
/*
import layout.LayoutSavedState
import navigation.MenuSavedState
import navigation.NavigationSavedState
import pager.PagerSavedState
*/
import app.sidesheet.SideSheetSavedState
/*
import slider.SliderSavedState
import widget.WidgetSavedState
*/
import com.lanlazo.misnap.workflow.view.ViewSavedState

/**
 * kind picks the class that is built. Both createFromParcel overloads and newArray must use the
 * same numbering so the array type matches the objects read. Kinds 0 (BottomSheetSavedState),
 * 4, 10 and 15 are built; any other kind throws IllegalArgumentException.
 */
class ParcelCreator(@JvmField val kind: Int) : Parcelable.ClassLoaderCreator<Any> {
    override fun createFromParcel(parcel: Parcel, loader: ClassLoader?): Any {
        return when (kind) {
            0 -> BottomSheetSavedState(parcel, loader)
            /* Not compiled (README, kinds heading): kinds 1 to 3 and 5 to 9's saved states, in neither the tree nor a served package.
            1 -> y_2(parcel, loader)
            2 -> WidgetSavedState(parcel, loader)
            3 -> c0_2(parcel, loader)
            */
            4 -> ViewSavedState(parcel, loader)
            /*
            5 -> LayoutSavedState(parcel, loader)
            6 -> TextSavedState(parcel, loader)
            7 -> SelectionSavedState(parcel, loader)
            8 -> SearchSavedState(parcel, loader)
            9 -> ToolbarSavedState(parcel, loader)
            */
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
            /* Not compiled (README, kinds heading): kinds 11 to 14 and the rest's saved states, in neither the tree nor a served package.
            11 -> NavigationSavedState(parcel, loader)
            12 -> MenuSavedState(parcel, loader)
            13 -> PagerSavedState(parcel, loader)
            14 -> CoordinatorSavedState(parcel, loader)
            */
            15 -> SideSheetSavedState(parcel, loader)
            /*
            else -> SliderSavedState(parcel, loader)
            */
            else -> throw IllegalArgumentException("kind " + kind)
        }
    }

    /**
     * This overload has no class loader, so every kind receives null as its loader.
     */
    override fun createFromParcel(parcel: Parcel): Any {
        return when (kind) {
            0 -> BottomSheetSavedState(parcel, null)
            /* Not compiled (README, kinds heading): kinds 1 to 3 and 5 to 9's saved states, in neither the tree nor a served package.
            1 -> y_2(parcel, null)
            2 -> WidgetSavedState(parcel, null)
            3 -> c0_2(parcel, null)
            */
            4 -> ViewSavedState(parcel, null)
            /*
            5 -> LayoutSavedState(parcel, null)
            6 -> TextSavedState(parcel, null)
            7 -> SelectionSavedState(parcel, null)
            8 -> SearchSavedState(parcel, null)
            9 -> ToolbarSavedState(parcel, null)
            */
            10 -> {
                val superState = parcel.readParcelable<Parcelable?>(null)
                if (superState != null) {
                    error("superState must be null")
                } else {
                    BaseSavedState.EMPTY_STATE
                }
            }
            /* Not compiled (README, kinds heading): kinds 11 to 14 and the rest's saved states, in neither the tree nor a served package.
            11 -> NavigationSavedState(parcel, null)
            12 -> MenuSavedState(parcel, null)
            13 -> PagerSavedState(parcel, null)
            14 -> CoordinatorSavedState(parcel, null)
            */
            15 -> SideSheetSavedState(parcel, null)
            /*
            else -> SliderSavedState(parcel, null)
            */
            else -> throw IllegalArgumentException("kind " + kind)
        }
    }

    override fun newArray(size: Int): Array<out Any?> {
        return when (kind) {
            0 -> arrayOfNulls<BottomSheetSavedState>(size)
            /* Not compiled (README, kinds heading): kinds 1 to 3 and 5 to 9's saved states, in neither the tree nor a served package.
            1 -> arrayOfNulls<y_2>(size)
            2 -> arrayOfNulls<WidgetSavedState>(size)
            3 -> arrayOfNulls<c0_2>(size)
            */
            // The helper yields the same element type as kind 4 in createFromParcel, and
            // @JvmStatic lets Java call it as a static method.
            4 -> newSavedStateArray(size)
            /*
            5 -> arrayOfNulls<LayoutSavedState>(size)
            6 -> arrayOfNulls<TextSavedState>(size)
            7 -> arrayOfNulls<SelectionSavedState>(size)
            8 -> arrayOfNulls<SearchSavedState>(size)
            9 -> arrayOfNulls<ToolbarSavedState>(size)
            */
            10 -> arrayOfNulls<BaseSavedState>(size)
            /* Not compiled (README, kinds heading): kinds 11 to 14 and the rest's saved states, in neither the tree nor a served package.
            11 -> arrayOfNulls<NavigationSavedState>(size)
            12 -> arrayOfNulls<MenuSavedState>(size)
            13 -> arrayOfNulls<PagerSavedState>(size)
            14 -> arrayOfNulls<CoordinatorSavedState>(size)
            */
            15 -> arrayOfNulls<SideSheetSavedState>(size)
            /*
            else -> arrayOfNulls<SliderSavedState>(size)
            */
            else -> throw IllegalArgumentException("kind " + kind)
        }
    }

    companion object {
        @JvmStatic
        fun newSavedStateArray(size: Int): Array<ViewSavedState?> {
            return arrayOfNulls<ViewSavedState>(size)
        }
    }
}
