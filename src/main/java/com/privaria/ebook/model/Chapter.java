package com.privaria.ebook.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.privaria.ebook.AppController;

import java.io.File;
import java.util.ArrayList;

/**
 * A chapter of a book; its type (normal, pdf, video, audio, epub) picks the screen that shows it.
 */
public class Chapter implements Parcelable {
    /**
     * Downloaded attachments are kept in files named with this prefix.
     */
    public static final String FILE_PREFIX = "chapter_";

    private String id;
    private String bookId;
    private String title;
    private String type;
    private String attachment;
    private String image;
    private String author;
    private String time;
    private String description;
    private ArrayList<Actor> actors;

    public String getId() {
        return id;
    }

    public String getBookId() {
        return bookId;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getAttachment() {
        return attachment;
    }

    public String getImage() {
        return image;
    }

    public String getAuthor() {
        return author;
    }

    public String getTime() {
        return time;
    }

    public String getDescription() {
        return description;
    }

    public ArrayList<Actor> getActors() {
        if (actors == null) {
            actors = new ArrayList<>();
        }
        return actors;
    }

    /**
     * Where the downloaded attachment is kept, in the app's files folder.
     */
    public String getSdcardURL() {
        return new File(AppController.getInstance().getFilesDir(), FILE_PREFIX + id).getPath();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.bookId);
        dest.writeString(this.title);
        dest.writeString(this.type);
        dest.writeString(this.attachment);
        dest.writeString(this.image);
        dest.writeString(this.author);
        dest.writeString(this.time);
        dest.writeString(this.description);
        dest.writeTypedList(this.actors);
    }

    public Chapter() {
    }

    protected Chapter(Parcel in) {
        this.id = in.readString();
        this.bookId = in.readString();
        this.title = in.readString();
        this.type = in.readString();
        this.attachment = in.readString();
        this.image = in.readString();
        this.author = in.readString();
        this.time = in.readString();
        this.description = in.readString();
        this.actors = in.createTypedArrayList(Actor.CREATOR);
    }

    public static final Parcelable.Creator<Chapter> CREATOR = new Parcelable.Creator<Chapter>() {
        @Override
        public Chapter createFromParcel(Parcel source) {
            return new Chapter(source);
        }

        @Override
        public Chapter[] newArray(int size) {
            return new Chapter[size];
        }
    };
}
