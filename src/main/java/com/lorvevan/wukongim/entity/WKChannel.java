/*
 * Plain data holder whose Parcel constructor and writeToParcel mirror each other field by field;
 * CREATOR lets the framework rebuild an instance from a parcel. Fields are public and set directly
 * by callers.
 */
package com.lorvevan.wukongim.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

/**
 * A chat target (a user or a group) as the local database keeps it: name, remark, avatar and the
 * user's settings for it. Parcelable, so that screens can hand it on in intent extras.
 */
public class WKChannel implements Parcelable {
    public String channelID;
    public byte channelType;
    public String channelName;
    public String channelRemark;
    public String username;
    public String category;
    public String avatar;
    public String avatarCacheKey;
    public int top;
    public int mute;
    public int follow;
    public int status;
    public int receipt;
    public int robot;
    public int online;
    public int isDeleted;
    public long lastOffline;
    public long version;
    /**
     * Written with writeMap, so every value must be a type Parcel can write, or writeToParcel
     * throws.
     */
    public HashMap<String, Object> remoteExtraMap;

    public WKChannel() {
    }

    public WKChannel(String channelID, byte channelType) {
        this.channelID = channelID;
        this.channelType = channelType;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. A new field must go at the same
     * place in both, or every later field is read shifted.
     */
    protected WKChannel(Parcel in) {
        channelID = in.readString();
        channelType = in.readByte();
        channelName = in.readString();
        channelRemark = in.readString();
        username = in.readString();
        category = in.readString();
        avatar = in.readString();
        avatarCacheKey = in.readString();
        top = in.readInt();
        mute = in.readInt();
        follow = in.readInt();
        status = in.readInt();
        receipt = in.readInt();
        robot = in.readInt();
        online = in.readInt();
        isDeleted = in.readInt();
        lastOffline = in.readLong();
        version = in.readLong();
        // Loaded with this class's class loader, which must be able to see the classes of the
        // map's values.
        remoteExtraMap = in.readHashMap(getClass().getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(channelID);
        dest.writeByte(channelType);
        dest.writeString(channelName);
        dest.writeString(channelRemark);
        dest.writeString(username);
        dest.writeString(category);
        dest.writeString(avatar);
        dest.writeString(avatarCacheKey);
        dest.writeInt(top);
        dest.writeInt(mute);
        dest.writeInt(follow);
        dest.writeInt(status);
        dest.writeInt(receipt);
        dest.writeInt(robot);
        dest.writeInt(online);
        dest.writeInt(isDeleted);
        dest.writeLong(lastOffline);
        dest.writeLong(version);
        dest.writeMap(remoteExtraMap);
    }

    @Override
    public int describeContents() {
        // 0: the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Required by the framework to rebuild WKChannel objects from intents.
     */
    public static final Creator<WKChannel> CREATOR = new Creator<WKChannel>() {
        @Override
        public WKChannel createFromParcel(Parcel in) {
            return new WKChannel(in);
        }

        @Override
        public WKChannel[] newArray(int size) {
            return new WKChannel[size];
        }
    };
}
