/*
 * Carries sixteen user fields, fifteen strings and one int, between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor must move the fields in exactly the same
 * order and with the same types, because a Parcel is read back by position. CREATOR is the hook
 * Android uses to rebuild single instances and arrays. The only declared constructor takes a
 * Parcel, so code outside the package that is not a subclass obtains instances through CREATOR.
 */
package com.lanletor.merged.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class UserInfoBean implements Parcelable{
	private String account;
	private String bankFlag;
	private String companyFlag;
	private String headImg;
	private String identify;
	private String identifyId;
	private String isAdviser;
	/**
	 * Sent with writeInt and readInt, so it defaults to 0 and never arrives as null, unlike the
	 * string fields.
	 */
	private int isAuth;
	private String isRegist;
	private String isSign;
	private String name;
	private String nickname;
	private String realname;
	private String recommendNum;
	private String registType;
	private String role;
	
	/**
	 * The getters return fields as stored. A string that was null when written comes back null
	 * after the Parcel round trip.
	 */
	public String getAccount() {
		return account;
	}
	public void setAccount(String account) {
		this.account = account;
	}
	public String getBankFlag() {
		return bankFlag;
	}
	public void setBankFlag(String bankFlag) {
		this.bankFlag = bankFlag;
	}
	public String getCompanyFlag() {
		return companyFlag;
	}
	public void setCompanyFlag(String companyFlag) {
		this.companyFlag = companyFlag;
	}
	public String getHeadImg() {
		return headImg;
	}
	public void setHeadImg(String headImg) {
		this.headImg = headImg;
	}
	public String getIdentify() {
		return identify;
	}
	public void setIdentify(String identify) {
		this.identify = identify;
	}
	public String getIdentifyId() {
		return identifyId;
	}
	public void setIdentifyId(String identifyId) {
		this.identifyId = identifyId;
	}
	public String getIsAdviser() {
		return isAdviser;
	}
	public void setIsAdviser(String isAdviser) {
		this.isAdviser = isAdviser;
	}
	public int getIsAuth() {
		return isAuth;
	}
	public void setIsAuth(int isAuth) {
		this.isAuth = isAuth;
	}
	public String getIsRegist() {
		return isRegist;
	}
	public void setIsRegist(String isRegist) {
		this.isRegist = isRegist;
	}
	public String getIsSign() {
		return isSign;
	}
	public void setIsSign(String isSign) {
		this.isSign = isSign;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getNickname() {
		return nickname;
	}
	public void setNickname(String nickname) {
		this.nickname = nickname;
	}
	public String getRealname() {
		return realname;
	}
	public void setRealname(String realname) {
		this.realname = realname;
	}
	public String getRecommendNum() {
		return recommendNum;
	}
	public void setRecommendNum(String recommendNum) {
		this.recommendNum = recommendNum;
	}
	public String getRegistType() {
		return registType;
	}
	public void setRegistType(String registType) {
		this.registType = registType;
	}
	public String getRole() {
		return role;
	}
	public void setRole(String role) {
		this.role = role;
	}
	/**
	 * Reads the fields in the same sequence writeToParcel writes them. Adding or reordering a
	 * field on one side only shifts every later value into the wrong field.
	 */
	protected UserInfoBean(Parcel in) {
		account = in.readString();
		bankFlag = in.readString();
		companyFlag = in.readString();
		headImg = in.readString();
		identify = in.readString();
		identifyId = in.readString();
		isAdviser = in.readString();
		// readInt here lines up with writeInt at the same position. Reading it as a string instead
		// would misalign everything after it.
		isAuth = in.readInt();
		isRegist = in.readString();
		isSign = in.readString();
		name = in.readString();
		nickname = in.readString();
		realname = in.readString();
		recommendNum = in.readString();
		registType = in.readString();
		role = in.readString();
	}

	/**
	 * writeString accepts null, and the matching readString returns null, so unset strings survive
	 * the round trip. The flags argument does not affect what is written.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(account);
		dest.writeString(bankFlag);
		dest.writeString(companyFlag);
		dest.writeString(headImg);
		dest.writeString(identify);
		dest.writeString(identifyId);
		dest.writeString(isAdviser);
		dest.writeInt(isAuth);
		dest.writeString(isRegist);
		dest.writeString(isSign);
		dest.writeString(name);
		dest.writeString(nickname);
		dest.writeString(realname);
		dest.writeString(recommendNum);
		dest.writeString(registType);
		dest.writeString(role);
	}

	/**
	 * Zero states that the parcelled content holds no file descriptors, which fits because every
	 * field is a string or an int.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Android locates this object by the exact name CREATOR as a public static final field when
	 * unparcelling.
	 */
	public static final Creator<UserInfoBean> CREATOR = new Creator<UserInfoBean>() {
		@Override
		public UserInfoBean createFromParcel(Parcel in) {
			return new UserInfoBean(in);
		}

		@Override
		public UserInfoBean[] newArray(int size) {
			// Returns an array of the requested length with every slot null, for the framework to
			// fill.
			return new UserInfoBean[size];
		}
	};
}
