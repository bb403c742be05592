/*
 * Saves a side sheet's state integer through a Parcel so it survives view state restoration.
 */
package app.sidesheet;

import app.camera.ParcelCreator;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import com.google.android.material.sidesheet.SideSheetBehavior;


public final class SideSheetSavedState extends androidx.customview.view.AbsSavedState {
    public static final Parcelable.Creator<SideSheetSavedState> CREATOR = (Parcelable.Creator) new ParcelCreator(15);

    public final int state;

    public SideSheetSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        // The int is read after the superclass state, matching the order in which writeToParcel
        // writes them; changing only one side corrupts the restored state.
        this.state = parcel.readInt();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeInt(this.state);
    }

    public SideSheetSavedState(AbsSavedState absSavedState, SideSheetBehavior sideSheetBehavior) {
        super(absSavedState);
        // Captures the behavior's current state at the moment the view saves.
        this.state = sideSheetBehavior.getState();
    }
}
