/*
 * Holds one merchant's record as plain mutable fields, with a getter and a setter for each field.
 * It implements Serializable, and since every field is a primitive or a String, Java serialization
 * can write the whole object without extra handling. The accessors neither validate nor convert
 * values: strings, including coordinates, are stored exactly as given, and null is accepted. Until
 * they are set, the int and long fields read as 0 and the String fields read as null.
 */
package com.lorlezo.android.beans;

import java.io.Serializable;

public class MerchantBean implements Serializable {
	  /**
	   * Id is a long while Ser_Id is an int; they are separate values with separate accessors, and
	   * neither is derived from the other.
	   */
	  private long Id;

	  private String MerchantName;
	  
	  private String BrandCode;
	  
	  private String BrandName;
	  
	  private String BrandTypeCode;
	  
	  private String ServceTypeName;
	  
	  private String ServieTypeCode;
	  
	  private String MerchantIdentity;
	  
	  private int Ser_Id;
	  
	  private String ServicePhone;
	  
	  /**
	   * Audit, Status, ReviewStatus, IsPartner, BelongTo and IsPartner_Merchant are ints that the
	   * class gives no meaning to, and a default of 0 cannot be told apart from an explicit 0.
	   */
	  private int Audit;
	  
	  /**
	   * Coordinates are kept as text, so any numeric use needs the caller to parse them, and
	   * parsing fails on null or on badly formed text.
	   */
	  private String Longitude;
	  
	  private String Latitude;
	  
	  private String Country;
	  
	  private String ProvinceCode;
	  
	  private String Province;
	  
	  private String CityCode;
	  
	  private String City;
	  
	  private String DistrictCode;
	  
	  private String District;
	  
	  private String Address;
	  
	  private String MerchantDesc;
	  
	  private String PraiseDegree;
	  
	  private int Status;
	  
	  private int ReviewStatus;
	  
	  private String ImgSrc;
	  
	  private int IsPartner;
	  
	  private String AttachmentGuid;
	  
	  private int BelongTo;
	  
	  private String BussinessHours;
	  
	  private String MerchantCode;
	  
	  private int IsPartner_Merchant;
	  
	  private String MerchantTypeCode;
	  
	  private String MerchantTypeName;
	  
	  private String Link;

	public long getId() {
		return Id;
	}

	/**
	 * The parameter is lowercase and the field uppercase; Java is case-sensitive, so the
	 * assignment reaches the field without needing this.
	 */
	public void setId(long id) {
		Id = id;
	}

	public String getBrandCode() {
		return BrandCode;
	}

	public void setBrandCode(String brandCode) {
		BrandCode = brandCode;
	}

	public String getBrandName() {
		return BrandName;
	}

	public void setBrandName(String brandName) {
		BrandName = brandName;
	}

	public String getBrandTypeCode() {
		return BrandTypeCode;
	}

	public void setBrandTypeCode(String brandTypeCode) {
		BrandTypeCode = brandTypeCode;
	}

	public String getServceTypeName() {
		return ServceTypeName;
	}

	public void setServceTypeName(String servceTypeName) {
		ServceTypeName = servceTypeName;
	}

	public String getServieTypeCode() {
		return ServieTypeCode;
	}

	public void setServieTypeCode(String servieTypeCode) {
		ServieTypeCode = servieTypeCode;
	}

	public String getMerchantIdentity() {
		return MerchantIdentity;
	}

	public void setMerchantIdentity(String merchantIdentity) {
		MerchantIdentity = merchantIdentity;
	}

	public String getMerchantName() {
		return MerchantName;
	}

	public void setMerchantName(String merchantName) {
		// Uses this. unlike the other setters, with the same effect, since the names already
		// differ in case.
		this.MerchantName = merchantName;
	}

	public String getMerchantCode() {
		return MerchantCode;
	}

	public void setMerchantCode(String merchantCode) {
		MerchantCode = merchantCode;
	}

	/**
	 * Accessor names copy each field's spelling exactly, underscores included, so renaming a field
	 * means renaming its getter, its setter and every caller together.
	 */
	public int getSer_Id() {
		return Ser_Id;
	}

	public void setSer_Id(int ser_Id) {
		Ser_Id = ser_Id;
	}

	public String getCountry() {
		return Country;
	}

	public void setCountry(String country) {
		Country = country;
	}

	public String getProvinceCode() {
		return ProvinceCode;
	}

	public void setProvinceCode(String provinceCode) {
		ProvinceCode = provinceCode;
	}

	public String getProvince() {
		return Province;
	}

	public void setProvince(String province) {
		Province = province;
	}

	public String getCityCode() {
		return CityCode;
	}

	public void setCityCode(String cityCode) {
		CityCode = cityCode;
	}

	public String getCity() {
		return City;
	}

	public void setCity(String city) {
		City = city;
	}

	public String getDistrictCode() {
		return DistrictCode;
	}

	public void setDistrictCode(String districtCode) {
		DistrictCode = districtCode;
	}

	public String getDistrict() {
		return District;
	}

	public void setDistrict(String district) {
		District = district;
	}

	public String getAddress() {
		return Address;
	}

	public void setAddress(String address) {
		Address = address;
	}

	public String getMerchantDesc() {
		return MerchantDesc;
	}

	public void setMerchantDesc(String merchantDesc) {
		MerchantDesc = merchantDesc;
	}

	public String getPraiseDegree() {
		return PraiseDegree;
	}

	public void setPraiseDegree(String praiseDegree) {
		PraiseDegree = praiseDegree;
	}

	public String getLongitude() {
		return Longitude;
	}

	public void setLongitude(String longitude) {
		Longitude = longitude;
	}

	public String getLatitude() {
		return Latitude;
	}

	public void setLatitude(String latitude) {
		Latitude = latitude;
	}

	public String getServicePhone() {
		return ServicePhone;
	}

	public void setServicePhone(String servicePhone) {
		ServicePhone = servicePhone;
	}

	public String getImgSrc() {
		return ImgSrc;
	}

	public void setImgSrc(String imgSrc) {
		ImgSrc = imgSrc;
	}

	public int getAudit() {
		return Audit;
	}

	public void setAudit(int audit) {
		Audit = audit;
	}

	public int getStatus() {
		return Status;
	}

	public void setStatus(int status) {
		Status = status;
	}

	public int getBelongTo() {
		return BelongTo;
	}

	public void setBelongTo(int belongTo) {
		BelongTo = belongTo;
	}

	public int getReviewStatus() {
		return ReviewStatus;
	}

	public void setReviewStatus(int reviewStatus) {
		ReviewStatus = reviewStatus;
	}

	public String getAttachmentGuid() {
		return AttachmentGuid;
	}

	public void setAttachmentGuid(String attachmentGuid) {
		AttachmentGuid = attachmentGuid;
	}

	public int getIsPartner() {
		return IsPartner;
	}

	/**
	 * IsPartner is stored apart from IsPartner_Merchant; setting one leaves the other unchanged.
	 */
	public void setIsPartner(int isPartner) {
		IsPartner = isPartner;
	}

	public int getIsPartner_Merchant() {
		return IsPartner_Merchant;
	}

	public void setIsPartner_Merchant(int isPartner_Merchant) {
		IsPartner_Merchant = isPartner_Merchant;
	}

	public String getBussinessHours() {
		return BussinessHours;
	}

	/**
	 * The String is stored as given, with no trimming or format check on the hours text.
	 */
	public void setBussinessHours(String bussinessHours) {
		BussinessHours = bussinessHours;
	}

	public String getMerchantTypeCode() {
		return MerchantTypeCode;
	}

	public void setMerchantTypeCode(String merchantTypeCode) {
		MerchantTypeCode = merchantTypeCode;
	}

	public String getMerchantTypeName() {
		return MerchantTypeName;
	}

	public void setMerchantTypeName(String merchantTypeName) {
		MerchantTypeName = merchantTypeName;
	}

	public String getLink() {
		return Link;
	}

	/**
	 * Like every setter here, this replaces the stored reference with no copy or check, so null
	 * clears the value.
	 */
	public void setLink(String link) {
		Link = link;
	}

}
