/* Stand-in for the Smartech SDK's carousel item (the SDK is not served): one downloaded slide. */
package com.netcore.android.notification.models;

import android.os.Parcel;
import android.os.Parcelable;

public class SMTCarouselItemData implements Parcelable {
    public String mMediaLocalPath;

    public SMTCarouselItemData(String mediaLocalPath) {
        mMediaLocalPath = mediaLocalPath;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mMediaLocalPath);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SMTCarouselItemData> CREATOR = new Creator<SMTCarouselItemData>() {
        @Override
        public SMTCarouselItemData createFromParcel(Parcel in) {
            return new SMTCarouselItemData(in.readString());
        }

        @Override
        public SMTCarouselItemData[] newArray(int size) {
            return new SMTCarouselItemData[size];
        }
    };
}
