/*
 * Wraps a list of UserMsgEntity so the whole list can travel as one Parcelable. The list is
 * written with writeList and read back into a new ArrayList.
 */
package com.lannotor.prediction.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class UserMsgListEntity implements Parcelable {
	
	private List<UserMsgEntity> data;
	
	public UserMsgListEntity() {
		data = new ArrayList<UserMsgEntity>();
	}

	protected UserMsgListEntity(Parcel in) {
		// A new list is needed because readList adds into the list it is given. The class loader
		// lets it find UserMsgEntity.CREATOR for each element.
		data = new ArrayList<UserMsgEntity>();
		in.readList(data, UserMsgEntity.class.getClassLoader());
	}

	public static final Creator<UserMsgListEntity> CREATOR = new Creator<UserMsgListEntity>() {
		@Override
		public UserMsgListEntity createFromParcel(Parcel in) {
			return new UserMsgListEntity(in);
		}

		@Override
		public UserMsgListEntity[] newArray(int size) {
			return new UserMsgListEntity[size];
		}
	};

	/**
	 * Stores the caller's list itself, with no copy.
	 */
	public void setData(List<UserMsgEntity> data) {
		this.data = data;
	}
	
	public List<UserMsgEntity> getData() {
		return data;
	}
	
	@Override
	public int describeContents() {
		return 0;
	}
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeList(data);
	}

}
