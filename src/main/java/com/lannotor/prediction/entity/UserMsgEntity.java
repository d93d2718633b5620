/*
 * A single message, with its sender, text, image string, time and a nested list of replies of the
 * same type, that can pass through an Android Parcel. writeToParcel and the Parcel constructor
 * handle the same fields in the same order, and CREATOR is the entry Android uses to rebuild an
 * instance from a Parcel. The replies are written with writeList, so each reply is parcelled in
 * turn along with its own replies.
 */
package com.lannotor.prediction.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class UserMsgEntity implements Parcelable {
	
	private int id;
	private String username;
	private int msg_id;
	private int topic_id;
	private String from_username;
	private String from_userdspname;
	private String msg;
	private String imgs;
	private String msg_time;
	/**
	 * Starts as an empty list because the Parcel constructor reads the replies into this instance
	 * with readList, which adds to the list it is given and cannot work on null.
	 */
	private List<UserMsgEntity> ack = new ArrayList<>();
	
	public UserMsgEntity() {}

	/**
	 * Reads must match writeToParcel field for field. Moving, adding or dropping a read on only
	 * one side shifts every later value into the wrong field.
	 */
	protected UserMsgEntity(Parcel in) {
		id = in.readInt();
		username = in.readString();
		msg_id = in.readInt();
		topic_id = in.readInt();
		from_username = in.readString();
		from_userdspname = in.readString();
		msg = in.readString();
		imgs = in.readString();
		msg_time = in.readString();
		// Passing this class's loader lets readList find UserMsgEntity.CREATOR and rebuild each
		// nested reply.
		in.readList(ack, UserMsgEntity.class.getClassLoader());
	}

	public static final Creator<UserMsgEntity> CREATOR = new Creator<UserMsgEntity>() {
		@Override
		public UserMsgEntity createFromParcel(Parcel in) {
			return new UserMsgEntity(in);
		}

		@Override
		public UserMsgEntity[] newArray(int size) {
			return new UserMsgEntity[size];
		}
	};

	public List<UserMsgEntity> getAck() {	// 获取回复
		return ack;
	}
	
	/**
	 * Keeps the caller's list itself, so later changes the caller makes to that list show up here.
	 */
	public void setAck(List<UserMsgEntity> ack) {	// 设置回复
		this.ack = ack;
	}
	
	public int getId() {
		return id;
	}
	
	public void setId(int id) {
		this.id = id;
	}
	
	public String getUsername() {
		return username;
	}
	
	public void setUsername(String username) {
		this.username = username;
	}
	
	public int getMsg_id() {
		return msg_id;
	}
	
	public void setMsg_id(int msg_id) {
		this.msg_id = msg_id;
	}
	
	public int getTopic_id() {
		return topic_id;
	}
	
	public void setTopic_id(int topic_id) {
		this.topic_id = topic_id;
	}
	
	public String getFrom_username() {
		return from_username;
	}
	
	public void setFrom_username(String from_username) {
		this.from_username = from_username;
	}
	
	public String getFrom_userdspname() {
		return from_userdspname;
	}
	
	public void setFrom_userdspname(String from_userdspname) {
		this.from_userdspname = from_userdspname;
	}
	
	public String getMsg() {
		return msg;
	}
	
	public void setMsg(String msg) {
		this.msg = msg;
	}
	
	public String getImgs() {
		return imgs;
	}
	
	public void setImgs(String imgs) {
		this.imgs = imgs;
	}
	
	public String getMsg_time() {
		return msg_time;
	}
	
	public void setMsg_time(String msg_time) {
		this.msg_time = msg_time;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(id);
		dest.writeString(username);
		dest.writeInt(msg_id);
		dest.writeInt(topic_id);
		dest.writeString(from_username);
		dest.writeString(from_userdspname);
		dest.writeString(msg);
		dest.writeString(imgs);
		dest.writeString(msg_time);
		// Must stay last, to match the final read in the Parcel constructor.
		dest.writeList(ack);
	}
}
