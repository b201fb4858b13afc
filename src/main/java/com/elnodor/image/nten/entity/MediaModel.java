/*
 * Describes one media file by name, path, duration, size, MIME type, pixel size and a flag, and is
 * Parcelable so it can travel in Intent extras and result lists. The parcel constructor and
 * writeToParcel handle the same ten fields in the same order, and equality and hashing look at the
 * path alone.
 */
package com.elnodor.image.nten.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * One device image, video or audio file. Equal by path, since selections come back through intents.
 */
public class MediaModel implements Parcelable {
    private String name;
    private String path;
    /**
     * Duration and size are each kept twice, as text in duration and size and as a number in
     * durationV and sizeV; setDuration(long, String) sets the duration pair in one call.
     */
    private String duration;
    private long durationV;
    private String size;
    private long sizeV;
    private String mimeType;
    private int width;
    private int height;
    private int flag;

    public MediaModel() {
    }

    /**
     * Fields must be read in exactly the order writeToParcel writes them; adding, dropping or
     * moving a field on one side only shifts every later value into the wrong field.
     */
    protected MediaModel(Parcel in) {
        name = in.readString();
        path = in.readString();
        duration = in.readString();
        durationV = in.readLong();
        size = in.readString();
        sizeV = in.readLong();
        mimeType = in.readString();
        width = in.readInt();
        height = in.readInt();
        flag = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(path);
        dest.writeString(duration);
        dest.writeLong(durationV);
        dest.writeString(size);
        dest.writeLong(sizeV);
        dest.writeString(mimeType);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeInt(flag);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    public static final Creator<MediaModel> CREATOR = new Creator<MediaModel>() {
        @Override
        public MediaModel createFromParcel(Parcel in) {
            return new MediaModel(in);
        }

        @Override
        public MediaModel[] newArray(int size) {
            return new MediaModel[size];
        }
    };

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setDuration(long durationV, String duration) {
        this.durationV = durationV;
        this.duration = duration;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setSizeV(long sizeV) {
        this.sizeV = sizeV;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    /**
     * Two models with the same path are equal even if every other field differs, and two with null
     * paths are equal too; hashCode uses the same single field, so sets and list lookups treat
     * them as one.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MediaModel)) return false;
        return Objects.equals(path, ((MediaModel) o).path);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(path);
    }
}
