package app.parcel;

import android.os.IInterface;
import android.os.Parcel;

/** Writes a remote interface into a parcel as its binder (null stays null). */
public final class ParcelWriter {
    private ParcelWriter() {
    }

    public static void writeInterface(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }
}
