package com.welriren.mobilebanking.calendarpicker;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import services.availability.NamedVersion;

/** Reads a safe parcel back, by kind: 27 a named version (name 1, version 2, long version 3; unknown fields skipped). */
public final class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        if (kind != 27) {
            throw new IllegalArgumentException("no parcel of kind " + kind);
        }
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String name = null;
        int version = 0;
        long longVersion = -1;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    name = SafeParcelReader.createString(parcel, header);
                    break;
                case 2:
                    version = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    longVersion = SafeParcelReader.readLong(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new NamedVersion(name, version, longVersion);
    }

    @Override
    public Object[] newArray(int size) {
        return new NamedVersion[size];
    }
}
