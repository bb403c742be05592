package com.welriren.mobilebanking.calendarpicker;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.push.PushMessage;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** Reads a safe parcel back, by kind: 3 the push message (its data bundle, field 2; unknown fields skipped). */
public final class ParcelableCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelableCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        Bundle data = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            if (SafeParcelReader.getFieldId(header) == 2) {
                data = SafeParcelReader.createBundle(parcel, header);
            } else {
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new PushMessage(data);
    }

    @Override
    public Object[] newArray(int size) {
        return new PushMessage[size];
    }
}
