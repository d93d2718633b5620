/*
 * Holds a login response as four strings (token, status code, message and image path) and flattens
 * them into a Parcel in that order. The status code is kept as a String, unlike the int in
 * PredictionValidUserEntity, so its value comes back as text. The Parcel constructor reads the
 * four strings in the same order they are written.
 */
package com.lannotor.prediction.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ReponseUserLogonEntity implements Parcelable {
	private String token;
	private String status_code;
	private String message;
	private String imagepath;

	public String getImagepath() {
		return imagepath;
	}

	public void setImagepath(String imagepath) {
		this.imagepath = imagepath;
	}
	/**
	 * The accessors for message, status_code and token use lower-case names such as getmessage and
	 * settoken, so callers must use these exact spellings.
	 */
	public String getmessage() {
		return message;
	}

	public void setmessage(String message) {
		this.message = message;
	}

	public String getstatus_code() {
		return status_code;
	}

	public void setstatus_code(String statuscode) {
		this.status_code = statuscode;
	}

	public String gettoken() {
  	return token;
	}

	public void settoken(String token) {
		this.token = token;
	}


	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Token comes first and image path last; the Parcel constructor relies on this order, and
		// null strings come back as null.
		dest.writeString(this.token);
		dest.writeString(this.status_code);
		dest.writeString(this.message);
		dest.writeString(this.imagepath);
	}

	public ReponseUserLogonEntity() {
	}

	/**
	 * Reads the four strings in write order; swapping two reads would silently exchange their
	 * values, since all four are Strings.
	 */
	protected ReponseUserLogonEntity(Parcel in) {
		this.token = in.readString();
		this.status_code = in.readString();
		this.message = in.readString();
		this.imagepath = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<ReponseUserLogonEntity> CREATOR = new Creator<ReponseUserLogonEntity>() {
		@Override
		public ReponseUserLogonEntity createFromParcel(Parcel source) {
			return new ReponseUserLogonEntity(source);
		}

		@Override
		public ReponseUserLogonEntity[] newArray(int size) {
			return new ReponseUserLogonEntity[size];
		}
	};


}
