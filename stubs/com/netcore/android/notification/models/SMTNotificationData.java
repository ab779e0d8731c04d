/* Stand-in for the Smartech SDK's notification model (the SDK is not served): a push read from its JSON payload. */
package com.netcore.android.notification.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class SMTNotificationData implements Parcelable {
    public String mTrid = "";
    public String mTitle = "";
    public String mMessage = "";
    public String mNotificationType = "simple";
    public String mScheduledDate;
    public String mCollapse;
    public String mMediaLocalPath;
    public int mSourceType;
    public int notificationId;
    public List<SMTCarouselItemData> mCarouselList = new ArrayList<>();

    public SMTNotificationData() {
    }

    protected SMTNotificationData(Parcel in) {
        mTrid = in.readString();
        mTitle = in.readString();
        mMessage = in.readString();
        mNotificationType = in.readString();
        mScheduledDate = in.readString();
        mCollapse = in.readString();
        mMediaLocalPath = in.readString();
        mSourceType = in.readInt();
        notificationId = in.readInt();
        in.readTypedList(mCarouselList, SMTCarouselItemData.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mTrid);
        dest.writeString(mTitle);
        dest.writeString(mMessage);
        dest.writeString(mNotificationType);
        dest.writeString(mScheduledDate);
        dest.writeString(mCollapse);
        dest.writeString(mMediaLocalPath);
        dest.writeInt(mSourceType);
        dest.writeInt(notificationId);
        dest.writeTypedList(mCarouselList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SMTNotificationData> CREATOR = new Creator<SMTNotificationData>() {
        @Override
        public SMTNotificationData createFromParcel(Parcel in) {
            return new SMTNotificationData(in);
        }

        @Override
        public SMTNotificationData[] newArray(int size) {
            return new SMTNotificationData[size];
        }
    };
}
