/*
 * Holds the fields of a push notification, moves them through a Parcel and gives a readable
 * summary through toString. writeToParcel writes eighteen values by position with no tags, so
 * whatever reads them back must take them in exactly this order and with these types. All fields
 * are public and mutable, and callers fill them in directly.
 */
package app.push3;

import android.os.Parcel;
import android.os.Parcelable;

import com.welriren.mobilebanking.calendarpicker.MultiParcelCreator;

import com.worklight.common.Logger;

public final class PushMessage implements Parcelable {
    public String alert;
    public boolean bridge;
    public String bundleKey;
    public String bundleTag;
    public String bundleValue;
    public String category;
    public String extra;
    public String interactiveCategory;
    public String key;
    public int notificationId;
    public String payload;
    public int priority;
    public String redact;
    public String sound;
    public String subtitle;
    public String title;
    public String type;
    public int visibility;
    public static final Logger logTag = Logger.getInstance("com.ibm.mobilefirstplatform.clientsdk.android.push.internal");
    public static final Parcelable.Creator<PushMessage> CREATOR = new MultiParcelCreator(11);

    @Override
    public final int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public final String toString() {
        // Twelve arguments fill the format string in order. title, subtitle, extra and the bundle
        // fields are left out, and priority, visibility and notificationId are passed to %d as
        // Integers.
        Object[] args = new Object[12];
        Integer priorityValue = this.priority;
        Integer visibilityValue = this.visibility;
        Boolean bridgeValue = Boolean.valueOf(this.bridge);
        Integer notificationIdValue = Integer.valueOf(this.notificationId);
        String typeValue = this.type;
        args[0] = this.alert;
        args[1] = this.sound;
        args[2] = priorityValue;
        args[3] = visibilityValue;
        args[4] = this.redact;
        args[5] = this.payload;
        args[6] = this.category;
        args[7] = this.interactiveCategory;
        args[8] = bridgeValue;
        args[9] = this.key;
        args[10] = notificationIdValue;
        args[11] = typeValue;
        return String.format("MFPPushMessage [alert=%s, sound=%s, priority=%d, visibility=%d, redact=%s, payload=%s, category=%s, interactiveCategory=%s, bridge=%s, key=%s, notificationId=%d, type=%s]", args);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.title);
        parcel.writeString(this.alert);
        parcel.writeString(this.sound);
        parcel.writeString(this.subtitle);
        parcel.writeString(this.payload);
        parcel.writeString(this.extra);
        parcel.writeInt(this.priority);
        parcel.writeInt(this.visibility);
        parcel.writeString(this.redact);
        parcel.writeString(this.category);
        parcel.writeString(this.interactiveCategory);
        // bridge is written as the string "true" or "false" rather than as an int, so it takes a
        // string slot and has to be read back as text.
        parcel.writeString(String.valueOf(this.bridge));
        parcel.writeString(this.key);
        parcel.writeInt(this.notificationId);
        parcel.writeString(this.bundleKey);
        parcel.writeString(this.bundleValue);
        parcel.writeString(this.bundleTag);
        parcel.writeString(this.type);
    }
}
