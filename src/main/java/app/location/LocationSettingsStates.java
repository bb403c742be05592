/*
 * Records six location-setting flags for GPS, network and BLE and writes them to a Parcel in
 * safe-parcel form. The constructor takes them in the order gpsPresent, gpsUsable, networkPresent,
 * networkUsable, bleUsable, bleRequired. writeToParcel numbers the fields 1 to 6 in that same
 * order, not in the order the fields are declared.
 */
package app.location;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import app.prefs2.AnalyticsSender;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import com.welriren.mobilebanking.calendarpicker.MultiParcelCreator;

public final class LocationSettingsStates extends AbstractSafeParcelable {
    @NonNull
    public static final Parcelable.Creator<LocationSettingsStates> CREATOR = new MultiParcelCreator(8);
    public final boolean bleRequired;
    public final boolean bleUsable;
    public final boolean gpsPresent;
    public final boolean gpsUsable;
    public final boolean networkPresent;
    public final boolean networkUsable;

    public LocationSettingsStates(boolean gpsPresent, boolean gpsUsable, boolean networkPresent, boolean networkUsable, boolean bleUsable, boolean bleRequired) {
        this.gpsPresent = gpsPresent;
        this.gpsUsable = gpsUsable;
        this.networkPresent = networkPresent;
        this.networkUsable = networkUsable;
        this.bleUsable = bleUsable;
        this.bleRequired = bleRequired;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        // Each flag becomes a header with its field number, then an int that is 1 for true and 0
        // for false. For example, gpsPresent true gives field 1 holding 1, and bleRequired false
        // gives field 6 holding 0.
        AnalyticsSender.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.gpsPresent ? 1 : 0);
        AnalyticsSender.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.gpsUsable ? 1 : 0);
        AnalyticsSender.writeHeader(parcel, 3, 4);
        parcel.writeInt(this.networkPresent ? 1 : 0);
        AnalyticsSender.writeHeader(parcel, 4, 4);
        parcel.writeInt(this.networkUsable ? 1 : 0);
        AnalyticsSender.writeHeader(parcel, 5, 4);
        parcel.writeInt(this.bleUsable ? 1 : 0);
        AnalyticsSender.writeHeader(parcel, 6, 4);
        parcel.writeInt(this.bleRequired ? 1 : 0);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
