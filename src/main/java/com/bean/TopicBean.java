/*
 * Carries one topic tab's tag and its topic texts through a Parcel. writeToParcel writes the tag
 * and then the typed list, and the Parcel constructor reads them back in the same order. The
 * nested ContentArrayBean does the same for its single string, and each type's CREATOR lets the
 * platform rebuild instances and arrays of it.
 */
package com.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/** One chat topic tab with the topics it offers; Parcelable to travel in fragment arguments. */
public class TopicBean implements Parcelable {
    private String tag;
    private List<ContentArrayBean> contentArray;

    public TopicBean() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, tag first and then the list.
     * Changing the order on only one side would misread the parcel.
     */
    protected TopicBean(Parcel in) {
        tag = in.readString();
        // createTypedArrayList rebuilds each element through ContentArrayBean.CREATOR, so the
        // nested class has to stay Parcelable.
        contentArray = in.createTypedArrayList(ContentArrayBean.CREATOR);
    }

    public String getTag() {
        return tag;
    }

    public List<ContentArrayBean> getContentArray() {
        return contentArray;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tag);
        // writeTypedList calls each element's own writeToParcel, which is what the constructor's
        // createTypedArrayList expects to read back.
        dest.writeTypedList(contentArray);
    }

    @Override
    public int describeContents() {
        // Nothing written here is a file descriptor, so no content flags are reported.
        return 0;
    }

    /**
     * The platform finds this public static CREATOR field by its name when unparceling. Removing
     * or renaming it stops a TopicBean from being rebuilt.
     */
    public static final Creator<TopicBean> CREATOR = new Creator<TopicBean>() {
        @Override
        public TopicBean createFromParcel(Parcel in) {
            return new TopicBean(in);
        }

        @Override
        public TopicBean[] newArray(int size) {
            return new TopicBean[size];
        }
    };

    /** One topic text. */
    public static class ContentArrayBean implements Parcelable {
        private String content;

        public ContentArrayBean() {
        }

        /**
         * Reads the single string that writeToParcel writes, so both sides stay one field long.
         */
        protected ContentArrayBean(Parcel in) {
            content = in.readString();
        }

        public String getContent() {
            return content;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(content);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ContentArrayBean> CREATOR = new Creator<ContentArrayBean>() {
            @Override
            public ContentArrayBean createFromParcel(Parcel in) {
                return new ContentArrayBean(in);
            }

            @Override
            public ContentArrayBean[] newArray(int size) {
                return new ContentArrayBean[size];
            }
        };
    }
}
