// Stand-in for RongCloud Push's PushNotificationMessage: a push's content, data, extra, id and
// conversation type; Parcelable so it rides in the notification's intent.
package io.rong.push.notification;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.push.RongPushClient;

public class PushNotificationMessage implements Parcelable {
    private String pushId;
    private String pushContent;
    private String pushData;
    private String extra;
    private RongPushClient.ConversationType conversationType;

    public PushNotificationMessage() {
    }

    protected PushNotificationMessage(Parcel in) {
        pushId = in.readString();
        pushContent = in.readString();
        pushData = in.readString();
        extra = in.readString();
        String type = in.readString();
        conversationType = type == null ? null : RongPushClient.ConversationType.valueOf(type);
    }

    public static final Creator<PushNotificationMessage> CREATOR = new Creator<PushNotificationMessage>() {
        @Override
        public PushNotificationMessage createFromParcel(Parcel in) {
            return new PushNotificationMessage(in);
        }

        @Override
        public PushNotificationMessage[] newArray(int size) {
            return new PushNotificationMessage[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pushId);
        dest.writeString(pushContent);
        dest.writeString(pushData);
        dest.writeString(extra);
        dest.writeString(conversationType == null ? null : conversationType.name());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getPushId() {
        return pushId;
    }

    public String getPushContent() {
        return pushContent;
    }

    public String getPushData() {
        return pushData;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public RongPushClient.ConversationType getConversationType() {
        return conversationType;
    }

    public void setConversationType(RongPushClient.ConversationType conversationType) {
        this.conversationType = conversationType;
    }
}
