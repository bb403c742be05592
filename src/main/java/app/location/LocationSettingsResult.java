/*
 * Pairs a Status with a LocationSettingsStates and writes both to a Parcel as safe-parcel fields 1
 * and 2. getStatus returns the stored status, which lets the object serve as a Result.
 */
package app.location;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.Result;
import com.welriren.mobilebanking.calendarpicker.MultiParcelCreator;

public final class LocationSettingsResult extends AbstractSafeParcelable implements Result {
    @NonNull
    public static final Parcelable.Creator<LocationSettingsResult> CREATOR = new MultiParcelCreator(7);
    public final Status status;
    public final LocationSettingsStates settings;

    public LocationSettingsResult(Status status, LocationSettingsStates locationSettingsStates) {
        this.status = status;
        this.settings = locationSettingsStates;
    }

    @Override // com.google.android.gms.common.api.l_2
    public final Status getStatus() {
        return this.status;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        // Passing false as the last argument leaves a null status or settings out of the parcel
        // instead of writing a null marker, and the flags i are passed on to the nested objects.
        SafeParcelWriter.writeParcelable(parcel, 1, this.status, i, false);
        SafeParcelWriter.writeParcelable(parcel, 2, this.settings, i, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
