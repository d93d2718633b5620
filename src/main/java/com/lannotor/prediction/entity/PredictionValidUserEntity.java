/*
 * Holds a user check result: an int status code plus token, message, image path and name strings,
 * flattened into a Parcel. The int is written first and the strings follow in the order token,
 * message, imagepath, name. The Parcel constructor reads them back in that order, so both sides
 * must change together.
 */
package com.lannotor.prediction.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class PredictionValidUserEntity implements Parcelable {
	private int status_code;
	private String token;
	private String message;
	private String imagepath;

	/**
	 * name is declared apart from the other strings and is the last value parceled, after
	 * imagepath.
	 */
	private String name;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}


	public void setToken(String token){
		this.token = token;
	}

	public void setImagepath(String imagepath){
		this.imagepath = imagepath;
	}


	public String getImagepath(){
	  return imagepath;
	}

	public String getToken() {
		return token;
	}

	public int getStatus_code() {
		return status_code;
	}

	public void setStatus_code(int status_code) {
		this.status_code = status_code;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getMessage() {
		return message;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The status code is an int here; each of the four strings after it may be null, since
		// Parcel writes a null marker for them.
		dest.writeInt(this.status_code);
		dest.writeString(this.token);
		dest.writeString(this.message);
		dest.writeString(this.imagepath);
		dest.writeString(this.name);
	}

	public PredictionValidUserEntity() {
	}

	/**
	 * Reads the int and then the strings in write order; a field added to the writer must be read
	 * at the same position here.
	 */
	protected PredictionValidUserEntity(Parcel in) {
		this.status_code = in.readInt();
		this.token = in.readString();
		this.message = in.readString();
		this.imagepath = in.readString();
		this.name = in.readString();
	}

	/**
	 * Android looks up this field by name to rebuild instances; createFromParcel delegates to the
	 * Parcel constructor.
	 */
	public static final Creator<PredictionValidUserEntity> CREATOR = new Creator<PredictionValidUserEntity>() {
		@Override
		public PredictionValidUserEntity createFromParcel(Parcel source) {
			return new PredictionValidUserEntity(source);
		}

		@Override
		public PredictionValidUserEntity[] newArray(int size) {
			return new PredictionValidUserEntity[size];
		}
	};
}
