/*
 * Wraps an FCM message bundle as a SafeParcelable. Only the data bundle is serialized, as field 2,
 * and the notificationHolder map is not written to the parcel.
 */
package app.push;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.ArrayMap;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import com.welriren.mobilebanking.calendarpicker.ParcelableCreator;

public final class PushMessage extends AbstractSafeParcelable {

    public static final Parcelable.Creator<PushMessage> CREATOR = new ParcelableCreator(3);

    public final Bundle data;

    public ArrayMap notificationHolder;

    public PushMessage(Bundle bundle) {
        this.data = bundle;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The offset returned by beginObjectHeader must be passed to finishObjectHeader so the
        // object's total length can be written back into the header.
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeBundle(parcel, 2, this.data, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
