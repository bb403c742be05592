package app.review;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * AbstractReviewInfo's parcel creator, written from it: reads back what writeToParcel wrote, the pending intent, then
 * isNoOp as 1 or 0.
 */
public final class ReviewInfoCreator implements Parcelable.Creator<AbstractReviewInfo> {
    public ReviewInfoCreator(int kind) {
    }

    @Override
    public AbstractReviewInfo createFromParcel(Parcel parcel) {
        PendingIntent pendingIntent = parcel.readParcelable(PendingIntent.class.getClassLoader());
        return new ReviewInfo(pendingIntent, parcel.readInt() != 0);
    }

    @Override
    public AbstractReviewInfo[] newArray(int size) {
        return new AbstractReviewInfo[size];
    }
}
