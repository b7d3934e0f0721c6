/*
 * Carries one tutorial topic between screens as a Parcelable and orders topics by position,
 * largest first. The parcel constructor reads the fields in exactly the order writeToParcel writes
 * them: file name, title, topic name, file path, position, then the read flag as one byte. Adding
 * or reordering a field means changing both methods together; otherwise every later field is read
 * into the wrong place. Because compareTo puts the larger position first, sorting a recent list
 * brings the latest visit to the top.
 */
package com.ixlevex.webdevelopment.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One tutorial topic. In a topic list, position is its place in the list; in the recent list, the
 * order of its visit, and the most recent, the largest, sorts first.
 */
public class TutorialBean implements Parcelable, Comparable<TutorialBean> {
    private String fileName;
    private String title;
    private String topicName;
    private String filePath;
    private int position;
    private boolean readed;

    public TutorialBean() {
    }

    protected TutorialBean(Parcel in) {
        fileName = in.readString();
        title = in.readString();
        topicName = in.readString();
        filePath = in.readString();
        position = in.readInt();
        // Any nonzero byte reads as true. writeToParcel only ever writes 1 or 0.
        readed = in.readByte() != 0;
    }

    /**
     * Android looks up this field by name to rebuild a bean from an Intent extra, such as the
     * "bean" extra the tests read back.
     */
    public static final Creator<TutorialBean> CREATOR = new Creator<TutorialBean>() {
        @Override
        public TutorialBean createFromParcel(Parcel in) {
            return new TutorialBean(in);
        }

        @Override
        public TutorialBean[] newArray(int size) {
            return new TutorialBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fileName);
        dest.writeString(title);
        dest.writeString(topicName);
        dest.writeString(filePath);
        dest.writeInt(position);
        dest.writeByte((byte) (readed ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int compareTo(TutorialBean other) {
        // The arguments are swapped to get a descending order. For positions 3 and 7, comparing 7
        // against 3 gives a positive result, so 7 sorts before 3. Integer.compare avoids the
        // overflow a subtraction could hit at extreme values.
        return Integer.compare(other.position, position);
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isReaded() {
        return readed;
    }

    public void setReaded(boolean readed) {
        this.readed = readed;
    }
}
