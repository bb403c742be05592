/*
 * Carries a bottom sheet's state, peek height and three boolean flags across a Parcel round trip.
 * One constructor snapshots a live BottomSheetBehavior, writeToParcel appends the five values
 * after the superclass data, and the Parcel constructor reads them back in the same order.
 */
package app.camera;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import com.google.android.material.bottomsheet.BottomSheetBehavior;


/**
 * SavedState for {@link BottomSheetBehavior}
 */
public final class BottomSheetSavedState extends androidx.customview.view.AbsSavedState {

  /**
   * The framework uses this creator to rebuild instances from a Parcel.
   */
  public static final Parcelable.Creator<BottomSheetSavedState> CREATOR = (Parcelable.Creator) new ParcelCreator(
      0);

  public final boolean fitToContents;

  public final boolean hideable;

  public final int peekHeight;

  public final int state;

  public final boolean skipCollapsed;

  /**
   * Restores the state from a {@link Parcel}.
   */
  public BottomSheetSavedState(Parcel parcel, ClassLoader classLoader) {
    // The superclass data must be read first, because writeToParcel writes it before the five
    // fields.
    super(parcel, classLoader);
    this.state = parcel.readInt();
    this.peekHeight = parcel.readInt();
    // Booleans are stored as ints, and any value other than 1 reads back as false.
    this.hideable = parcel.readInt() == 1;
    this.skipCollapsed = parcel.readInt() == 1;
    this.fitToContents = parcel.readInt() == 1;
  }

  /**
   * Captures the current state of the given {@link BottomSheetBehavior}.
   */
  public BottomSheetSavedState(AbsSavedState absSavedState, BottomSheetBehavior bottomSheetBehavior) {
    super(absSavedState);
    this.state = bottomSheetBehavior.getState();
    this.peekHeight = bottomSheetBehavior.getPeekHeight();
    this.hideable = bottomSheetBehavior.isHideable();
    this.skipCollapsed = bottomSheetBehavior.getSkipCollapsed();
    this.fitToContents = bottomSheetBehavior.isFitToContents();
  }

  @Override
  public final void writeToParcel(Parcel parcel, int i) {
    super.writeToParcel(parcel, i);
    // The write order (state, peekHeight, hideable, skipCollapsed, fitToContents) must match the
    // read order in the Parcel constructor; swapping either side shifts every later field.
    parcel.writeInt(this.state);
    parcel.writeInt(this.peekHeight);
    parcel.writeInt(this.hideable ? 1 : 0);
    parcel.writeInt(this.skipCollapsed ? 1 : 0);
    parcel.writeInt(this.fitToContents ? 1 : 0);
  }

}
