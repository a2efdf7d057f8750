/*
 * Holds what a channel login returns about the player: ids, names, tokens, platform account
 * details, one boolean flag and the time from which role creation is stopped, all as strings
 * except the flag. User stores the object given to onLoginSuccess or onSwitchAccountSuccess and
 * passes that same object to the game's listener. Later getUserInfo calls return it.
 */
package com.brinolio.entity;

public class UserInfo {
	private String uid;
	private String userName;
	private String token;
	private String channelToken;
	private String age;
	private String extra;
	private boolean isQGPay;
	private String platformPassword;
	private String platformStatus;
	private String platformUid;
	private String platformUsername;
	private String realName;
	private String stopCreateTime;

	/**
	 * The uid field is read and written through getUID and setUID.
	 */
	public String getUID() {
		return uid;
	}

	public void setUID(String uid) {
		this.uid = uid;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getChannelToken() {
		return channelToken;
	}

	public void setChannelToken(String channelToken) {
		this.channelToken = channelToken;
	}

	public String getAge() {
		return age;
	}

	public void setAge(String age) {
		this.age = age;
	}

	public String getExtra() {
		return extra;
	}

	public void setExtra(String extra) {
		this.extra = extra;
	}

	/**
	 * The boolean is exposed as getIsQGPay and setIsQGPay and stays false until it is set.
	 */
	public boolean getIsQGPay() {
		return isQGPay;
	}

	public void setIsQGPay(boolean isQGPay) {
		this.isQGPay = isQGPay;
	}

	public String getPlatformPassword() {
		return platformPassword;
	}

	public void setPlatformPassword(String platformPassword) {
		this.platformPassword = platformPassword;
	}

	public String getPlatformStatus() {
		return platformStatus;
	}

	public void setPlatformStatus(String platformStatus) {
		this.platformStatus = platformStatus;
	}

	public String getPlatformUid() {
		return platformUid;
	}

	public void setPlatformUid(String platformUid) {
		this.platformUid = platformUid;
	}

	public String getPlatformUsername() {
		return platformUsername;
	}

	public void setPlatformUsername(String platformUsername) {
		this.platformUsername = platformUsername;
	}

	public String getRealName() {
		return realName;
	}

	public void setRealName(String realName) {
		this.realName = realName;
	}

	public String getStopCreateTime() {
		return stopCreateTime;
	}

	public void setStopCreateTime(String stopCreateTime) {
		this.stopCreateTime = stopCreateTime;
	}

	/**
	 * 是否已设置禁止创角时间
	 */
	public boolean isStopCreateRole() {
		// null and "" both give false. Any other text, even " ", gives true, and the value is
		// never parsed as a time.
		return stopCreateTime != null && !stopCreateTime.equals("");
	}
}
