/*
 * Parcelable picker request of three ints, the media type and the largest and smallest number of
 * items to pick, written and read back in the order type, max, min.
 */
package com.elnodor.image.nten.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What PickerMediaActivity picks: type 1 images, 2 videos, other audio; at most max, at least min.
 */
public class PickerMediaParameter implements Parcelable {
    /**
     * Defaults ask for exactly one image.
     */
    private int type = 1;
    private int max = 1;
    private int min = 1;

    public PickerMediaParameter() {
    }

    public PickerMediaParameter(int type, int max, int min) {
        this.type = type;
        this.max = max;
        this.min = min;
    }

    protected PickerMediaParameter(Parcel in) {
        // Java evaluates arguments left to right, so the three reads land in type, max and min
        // just as writeToParcel wrote them.
        this(in.readInt(), in.readInt(), in.readInt());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeInt(max);
        dest.writeInt(min);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PickerMediaParameter> CREATOR = new Creator<PickerMediaParameter>() {
        @Override
        public PickerMediaParameter createFromParcel(Parcel in) {
            return new PickerMediaParameter(in);
        }

        @Override
        public PickerMediaParameter[] newArray(int size) {
            return new PickerMediaParameter[size];
        }
    };

    public int getType() {
        return type;
    }

    public int getMax() {
        return max;
    }

    public int getMin() {
        return min;
    }
}
