package com.welriren.mobilebanking.calendarpicker;

import android.os.Parcel;
import android.os.Parcelable;

import app.location.LocationRequestBatch;
import app.location.LocationSettingsResult;
import app.location.LocationSettingsStates;
import app.push3.PushMessage;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.location.LocationRequest;

import java.util.ArrayList;

/**
 * Reads the safe parcels of the location settings classes back, by kind: 7 LocationSettingsResult,
 * 8 LocationSettingsStates, 10 LocationRequestBatch (fields by their ids, unknown ones skipped); and kind 11, the
 * push client's message (its fields in the order it writes them).
 */
public final class MultiParcelCreator implements Parcelable.Creator {
    public final int kind;

    public MultiParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        if (kind == 11) {
            return readPushMessage(parcel);
        }
        int end = SafeParcelReader.validateObjectHeader(parcel);
        Status status = null;
        LocationSettingsStates states = null;
        ArrayList requests = null;
        boolean[] flags = new boolean[7];
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int id = SafeParcelReader.getFieldId(header);
            if (kind == 7 && id == 1) {
                status = SafeParcelReader.createParcelable(parcel, header, Status.CREATOR);
            } else if (kind == 7 && id == 2) {
                states = SafeParcelReader.createParcelable(parcel, header, LocationSettingsStates.CREATOR);
            } else if (kind == 10 && id == 1) {
                requests = new ArrayList();
                SafeParcelReader.readList(parcel, header, requests, LocationRequest.class.getClassLoader());
            } else if ((kind == 8 && id <= 6) || (kind == 10 && id <= 3)) {
                flags[id] = SafeParcelReader.readBoolean(parcel, header);
            } else {
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        switch (kind) {
            case 7:
                return new LocationSettingsResult(status, states);
            case 8:
                return new LocationSettingsStates(flags[1], flags[2], flags[3], flags[4], flags[5], flags[6]);
            case 10:
                return new LocationRequestBatch(requests, flags[2], flags[3]);
            default:
                throw new IllegalArgumentException("no parcel of kind " + kind);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 7:
                return new LocationSettingsResult[size];
            case 8:
                return new LocationSettingsStates[size];
            case 11:
                return new PushMessage[size];
            default:
                return new LocationRequestBatch[size];
        }
    }

    private static PushMessage readPushMessage(Parcel parcel) {
        PushMessage message = new PushMessage();
        message.title = parcel.readString();
        message.alert = parcel.readString();
        message.sound = parcel.readString();
        message.subtitle = parcel.readString();
        message.payload = parcel.readString();
        message.extra = parcel.readString();
        message.priority = parcel.readInt();
        message.visibility = parcel.readInt();
        message.redact = parcel.readString();
        message.category = parcel.readString();
        message.interactiveCategory = parcel.readString();
        message.bridge = Boolean.parseBoolean(parcel.readString());
        message.key = parcel.readString();
        message.notificationId = parcel.readInt();
        message.bundleKey = parcel.readString();
        message.bundleValue = parcel.readString();
        message.bundleTag = parcel.readString();
        message.type = parcel.readString();
        return message;
    }
}
