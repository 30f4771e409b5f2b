/*
 * Holds one gallery entry: file path, MediaStore media type, duration in seconds and selection
 * rank, where 0 means unselected and 1 the first pick. It is Parcelable so entries can be passed
 * in a Parcel.
 */
package com.obnevan.main.media;

import android.os.Parcel;
import android.os.Parcelable;

public class GalleryVO implements Parcelable{

    public static final Parcelable.Creator<GalleryVO> CREATOR = new Parcelable.Creator<GalleryVO>() {
        @Override
        public GalleryVO createFromParcel(Parcel parcel) {
            return new GalleryVO(parcel);
        }
        @Override
        public GalleryVO[] newArray(int size) {
            return new GalleryVO[size];
        }
    };

    public GalleryVO() {}

	/**
	 * Fields are read in the order writeToParcel writes them (path, selection order, media type),
	 * so the two must change together.
	 */
	public GalleryVO(Parcel parcel) {
		path = parcel.readString();
		selectionOrder = parcel.readInt();
        mediaType = parcel.readInt();
	}
	
	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeString(this.path);
		parcel.writeInt(this.selectionOrder);
        parcel.writeInt(this.mediaType);
	}
	
	@Override
	public int describeContents() {
		return 0;
	}
	public String path;
	public int selectionOrder = 0;
    public int mediaType = 0;
    public int durationSeconds = 0;
	
	public GalleryVO(String path, int mediaType) {
		this.path = path;
        this.mediaType = mediaType;
	}

	public int getDurationSeconds() {return durationSeconds;}
	public String getPath() {
		return path;
	}
	public int getSelectionOrder() {
		return selectionOrder;
	}
    public int getMediaType() {return mediaType;}
/**
 * Integer division truncates, so 1999 ms becomes 1 second.
 */
public void setDurationSeconds(long milliSeconds)
{
    this.durationSeconds = (int)(milliSeconds/1000);
}
	public void setPath(String path) {
		this.path = path;
	}
	public void setSelectionOrder(int selectionOrder) {
		this.selectionOrder = selectionOrder;
	}

    public void setMediaType(int mediaType) {this.mediaType = mediaType;}
}
