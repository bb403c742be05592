/*
 * Parcelable pair of a name and a version. A long version takes priority over the int version, and
 * the int version of -1 marks objects built with a long version only. Equality, hashing, the
 * string form and the parcel's third field all use the effective version from getLongVersion, so
 * objects built either way compare consistently.
 */
package services.availability;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import app.prefs2.AnalyticsSender;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.welriren.mobilebanking.calendarpicker.ParcelCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.Objects;

import java.util.Arrays;

public final class NamedVersion extends AbstractSafeParcelable {
    @NonNull
    public static final Parcelable.Creator<NamedVersion> CREATOR = new ParcelCreator(27);
    public final String name;
    public final int version;
    public final long longVersion;

    public NamedVersion(String name, int version, long longVersion) {
        this.name = name;
        this.version = version;
        this.longVersion = longVersion;
    }

    public NamedVersion(String name, long longVersion) {
        this.name = name;
        this.longVersion = longVersion;
        // The -1 marks that only the long version was given.
        this.version = -1;
    }

    public final long getLongVersion() {
        // For example, ("a", 5, -1) gives 5, ("a", 5, 9) gives 9, and ("a", 9L) gives 9. Passing
        // -1 to the two-argument constructor gives -1.
        return this.longVersion == -1 ? this.version : this.longVersion;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof NamedVersion) {
            NamedVersion namedVersion = (NamedVersion) obj;
            // Names match when they are equal or both null; only then are the effective versions
            // compared. So ("a", 5, -1) equals ("a", 5L).
            if ((this.name != null && this.name.equals(namedVersion.name)) || (this.name == null && namedVersion.name == null)) {
                return getLongVersion() == namedVersion.getLongVersion();
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash uses the effective version, matching equals.
        return Arrays.hashCode(new Object[]{this.name, Long.valueOf(getLongVersion())});
    }

    @Override
    public final String toString() {
        Objects.ToStringHelper helper = Objects.toStringHelper(this);
        helper.add("name", this.name);
        helper.add("version", Long.valueOf(getLongVersion()));
        return helper.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Field ids 1 to 3 hold the name, the raw int version and the effective long version, in
        // that order. Whatever reads the parcel must expect this layout.
        int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, this.name, false);
        AnalyticsSender.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.version);
        // An object built with only a long version writes -1 in field 2 and its long value in
        // field 3.
        long longVersion2 = getLongVersion();
        AnalyticsSender.writeHeader(parcel, 3, 8);
        parcel.writeLong(longVersion2);
        SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}
