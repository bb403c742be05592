/*
 * Parcelable base that writes the pending intent first and then isNoOp as 1 or 0, casting itself
 * to ReviewInfo for both fields; CREATOR must read them back in that order.
 */
package app.review;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class AbstractReviewInfo implements Parcelable {

    public static final Creator<AbstractReviewInfo> CREATOR = new ReviewInfoCreator(0);

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(((ReviewInfo) this).pendingIntent, 0);
        ReviewInfo reviewInfo = (ReviewInfo) this;
        parcel.writeInt(reviewInfo.isNoOp ? 1 : 0);
    }
}
