/*
 * Read-only chapter record of five strings that Android can pass between components through a
 * Parcel. The Parcel constructor fills the fields, either directly or through CREATOR; the getters
 * only read them. Nothing else in the class sets them.
 */
package com.privaria.ebook.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ChapterNomal implements Parcelable {
    public String getId() {
        return id;
    }

    public String getQuoteIndex() {
        return quoteIndex;
    }

    public String getContent() {
        return content;
    }

    public String getChapterId() {
        return chapterId;
    }

    public String getImage() {
        return image;
    }

    private String id;
    private String quoteIndex;
    private String content;
    private String chapterId;
    private String image;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.quoteIndex);
        dest.writeString(this.content);
        dest.writeString(this.chapterId);
        dest.writeString(this.image);
    }

    /**
     * Leaves all five fields null, because the class has no setters.
     */
    public ChapterNomal() {
    }

    protected ChapterNomal(Parcel in) {
        this.id = in.readString();
        this.quoteIndex = in.readString();
        this.content = in.readString();
        this.chapterId = in.readString();
        this.image = in.readString();
    }

    /**
     * Lets Android rebuild instances and typed arrays from a Parcel.
     */
    public static final Parcelable.Creator<ChapterNomal> CREATOR = new Parcelable.Creator<ChapterNomal>() {
        @Override
        public ChapterNomal createFromParcel(Parcel source) {
            return new ChapterNomal(source);
        }

        @Override
        public ChapterNomal[] newArray(int size) {
            return new ChapterNomal[size];
        }
    };
}
