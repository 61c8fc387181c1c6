package com.privaria.ebook.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A book as the server sends it; dateHistory is set when the book is recorded in the history.
 */
public class Book implements Parcelable {
    private String id;
    private String title;
    private String author;
    private String publisher;
    private String description;
    private String image;
    private String status;
    private int readCount;
    private String dateHistory;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getAuthor() {
        return author;
    }

    public String getPublisher() {
        return publisher;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public String getStatus() {
        return status;
    }

    public int getReadCount() {
        return readCount;
    }

    public String getDateHistory() {
        return dateHistory;
    }

    public void setDateHistory(String dateHistory) {
        this.dateHistory = dateHistory;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.author);
        dest.writeString(this.publisher);
        dest.writeString(this.description);
        dest.writeString(this.image);
        dest.writeString(this.status);
        dest.writeInt(this.readCount);
        dest.writeString(this.dateHistory);
    }

    public Book() {
    }

    protected Book(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.author = in.readString();
        this.publisher = in.readString();
        this.description = in.readString();
        this.image = in.readString();
        this.status = in.readString();
        this.readCount = in.readInt();
        this.dateHistory = in.readString();
    }

    public static final Parcelable.Creator<Book> CREATOR = new Parcelable.Creator<Book>() {
        @Override
        public Book createFromParcel(Parcel source) {
            return new Book(source);
        }

        @Override
        public Book[] newArray(int size) {
            return new Book[size];
        }
    };
}
