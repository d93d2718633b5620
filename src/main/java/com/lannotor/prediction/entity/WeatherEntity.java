/*
 * A weather report whose fields are all strings, with getters and setters and support for passing
 * it through an Android Parcel. An instance made with the no-argument constructor has every field
 * null until a setter fills it. writeToParcel writes the twelve strings in a fixed order, and the
 * Parcel constructor, reached through CREATOR, reads them back in that same order.
 */
package com.lannotor.prediction.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class WeatherEntity implements Parcelable {
	
	/**
	 * Every value, including numbers such as temperature and pressure, is kept as the string it
	 * was set with. Nothing here parses or converts units.
	 */
	private String text;						// 天气
	private String code;						// 天气代码
	private String temperature;				// 温度
	private String wind_direction;			// 风向
	private String wind_speed;					// 风速
	private String wind_scale;					// 风力大小
	private String humidity;					// 湿度
	private String visibility;					// 可见度
	private String pressure;					// 气压
	private String city;							// 城市
	private String city_id;					// 城市ID
	private String lasttime;					// 更新时间
	
	public void setLasttime(String lasttime) {
		this.lasttime = lasttime;
	}
	
	public String getLasttime() {
		return lasttime;
	}
	
	public void setCity(String city) {
		this.city = city;
	}
	
	public String getCity() {
		return this.city;
	}
	public void setCity_id(String city_id) {
		this.city_id = city_id;
	}
	
	public String getCity_id() {
		return this.city_id;
	}
	
	public void setPressure(String pressure) {
		this.pressure = pressure;
	}
	
	public String getPressure() {
		return pressure;
	}
	
	public void setHumidity(String humidity) {
		this.humidity = humidity;
	}
	
	public String getHumidity() {
		return this.humidity;
	}
	
	public void setVisibility(String visibility) {
		this.visibility = visibility;
	}
	
	public String getVisibility() {
		return visibility;
	}
	
	public void setWind_scale(String wind_scale) {
		this.wind_scale = wind_scale;
	}
	
	public String getWind_scale() {
		return this.wind_scale;
	}
	
	public void setWind_speed(String wind_speed) {
		this.wind_speed = wind_speed;
	}
	
	public String getWind_speed() {
		return wind_speed;
	}
	
	public void setCode(String code) {
		this.code = code;
	}
	
	public String getCode() {
		return code;
	}
	
	public void setTemperature(String temperature) {
		this.temperature = temperature;
	}
	
	public String getTemperature() {
		return temperature;
	}
	
	public String getWind_direction() {
		return wind_direction;
	}
	
	public void setWind_direction(String wind_direction) {
		this.wind_direction = wind_direction;
	}
	
	public void setText(String text) {
		this.text = text;
	}
	
	public String getText() {
		return text;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The write order here is the contract with the Parcel constructor below. A new field must
		// be added at the same position in both, or every later field reads the wrong string.
		dest.writeString(text);
		dest.writeString(code);
		dest.writeString(temperature);
		dest.writeString(wind_direction);
		dest.writeString(wind_speed);
		dest.writeString(wind_scale);
		dest.writeString(humidity);
		dest.writeString(visibility);
		dest.writeString(pressure);
		dest.writeString(city);
		dest.writeString(city_id);
		dest.writeString(lasttime);
	}

	/**
	 * Android finds this static field by name to rebuild instances, so it must stay public, static
	 * and named CREATOR.
	 */
	public static final Creator<WeatherEntity> CREATOR = new Creator<WeatherEntity>() {
		@Override
		public WeatherEntity createFromParcel(Parcel in) {
			return new WeatherEntity(in);
		}

		@Override
		public WeatherEntity[] newArray(int size) {
			return new WeatherEntity[size];
		}
	};

	/**
	 * Leaves all twelve fields null. They are filled through the setters.
	 */
	public WeatherEntity() {}
	/**
	 * Reads in exactly the order writeToParcel writes: text first and lasttime last. Strings
	 * written as null come back as null.
	 */
	protected WeatherEntity(Parcel in) {
		text = in.readString();
		code = in.readString();
		temperature = in.readString();
		wind_direction = in.readString();
		wind_speed = in.readString();
		wind_scale = in.readString();
		humidity = in.readString();
		visibility = in.readString();
		pressure = in.readString();
		city = in.readString();
		city_id = in.readString();
		lasttime = in.readString();
	}
}
