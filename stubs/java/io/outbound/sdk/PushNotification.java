// Stand-in for the Outbound push SDK's PushNotification (io.outbound.sdk, not served by Maven
// Central). Own code written from this app's callers: one push as a parcelable value.
package io.outbound.sdk;

import android.os.Parcel;
import android.os.Parcelable;

public class PushNotification implements Parcelable {
    private final int id;
    private final String title;
    private final String body;
    private final String category;

    public PushNotification(int id, String title, String body, String category) {
        this.id = id;
        this.title = title;
        this.body = body;
        this.category = category;
    }

    protected PushNotification(Parcel in) {
        this(in.readInt(), in.readString(), in.readString(), in.readString());
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public String getCategory() {
        return category;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(body);
        dest.writeString(category);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PushNotification> CREATOR = new Creator<PushNotification>() {
        @Override
        public PushNotification createFromParcel(Parcel in) {
            return new PushNotification(in);
        }

        @Override
        public PushNotification[] newArray(int size) {
            return new PushNotification[size];
        }
    };
}
