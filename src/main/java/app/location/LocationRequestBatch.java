/*
 * Carries a list of location requests and two flags across a Parcel in safe-parcel form. The
 * constructor keeps the list by reference. writeToParcel writes the list as field 1 and the flags
 * as fields 2 and 3, all inside one object header that is closed at the end.
 */
package app.location;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import app.prefs2.AnalyticsSender;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import com.welriren.mobilebanking.calendarpicker.MultiParcelCreator;

import java.util.ArrayList;
import java.util.Collections;

public final class LocationRequestBatch extends AbstractSafeParcelable {
    @NonNull
    public static final Parcelable.Creator<LocationRequestBatch> CREATOR = new MultiParcelCreator(10);
    public final boolean alwaysShow;
    public final boolean needBle;
    public final ArrayList requests;

    public LocationRequestBatch(ArrayList requests, boolean alwaysShow, boolean needBle) {
        this.requests = requests;
        this.alwaysShow = alwaysShow;
        this.needBle = needBle;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // The position returned here must go to finishObjectHeader so the object's length can be
        // filled in after every field is written.
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        // requests must not be null, because Collections.unmodifiableList throws on null before
        // anything is written.
        SafeParcelWriter.writeList(parcel, 1, Collections.unmodifiableList(this.requests), false);
        // Each flag is a header carrying its field number and 4, followed by an int that is 1 for
        // true and 0 for false.
        AnalyticsSender.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.alwaysShow ? 1 : 0);
        AnalyticsSender.writeHeader(parcel, 3, 4);
        parcel.writeInt(this.needBle ? 1 : 0);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
