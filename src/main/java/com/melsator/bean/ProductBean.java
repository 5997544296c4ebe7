/*
 * Describes one product as a serializable bean: brand, merchant, product identity, name, code,
 * description, discount, stock count, status, type, image, unit, update time and two prices. Every
 * method is a plain getter or setter with no checks or conversions, so values come back exactly as
 * set. Besides the product fields there is a separate int count that begins at 0 and is not tied
 * to ProductCount by any code here.
 */
package com.melsator.bean;

import java.io.Serializable;

public class ProductBean implements Serializable{

	/**
	 * Capitalized fields are exposed through lower-camel accessors, for example the field
	 * ProductName through getProductName and setProductName.
	 */
	private long  Id;	
	private String BrandCode;
	private String BrandName;
	private String MerchantName;
	private String  MerchantCode;
	private String MerchantIdentity;
	private String ProductIdentity;	
	private String ProductName;
	private String ProductCode;
	private String ProductDesc;	
	/**
	 * The discount is stored as text, so it cannot be combined with ProductPrice without parsing.
	 */
	private String ProductDiscount;
	private int ProductCount;
	/**
	 * Status is an unchecked int; this class gives its values no meaning.
	 */
	private int Status;
	private String ProductType;
	private String ProductImg;
	private String ProductUnit;
	private String UpdateTime;


	/**
	 * The primitive price is a String while ProductPrice is a float; the two are never converted
	 * or compared here, so they may disagree.
	 */
	private String ProductPrimitivePrice;
	private float ProductPrice;	

	/**
	 * Zero on construction, independent of ProductCount, and changed only through setCount.
	 */
	private int count=0;
	
	
	public int getCount() {
		return count;
	}
	public void setCount(int count) {
		this.count = count;
	}
	public long getId() {
		return Id;
	}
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
	public String getMerchantName() {
		return MerchantName;
	}
	public void setMerchantName(String merchantName) {
		MerchantName = merchantName;
	}
	public String getMerchantCode() {
		return MerchantCode;
	}
	public void setMerchantCode(String merchantCode) {
		MerchantCode = merchantCode;
	}
	public String getMerchantIdentity() {
		return MerchantIdentity;
	}
	public void setMerchantIdentity(String merchantIdentity) {
		MerchantIdentity = merchantIdentity;
	}
	public String getProductIdentity() {
		return ProductIdentity;
	}
	public void setProductIdentity(String productIdentity) {
		ProductIdentity = productIdentity;
	}
	public String getProductName() {
		return ProductName;
	}
	public void setProductName(String productName) {
		ProductName = productName;
	}
	public String getProductCode() {
		return ProductCode;
	}
	public void setProductCode(String productCode) {
		ProductCode = productCode;
	}
	public String getProductDesc() {
		return ProductDesc;
	}
	public void setProductDesc(String productDesc) {
		ProductDesc = productDesc;
	}
	public String getProductDiscount() {
		return ProductDiscount;
	}
	public void setProductDiscount(String productDiscount) {
		ProductDiscount = productDiscount;
	}
	public int getProductCount() {
		return ProductCount;
	}
	public void setProductCount(int productCount) {
		ProductCount = productCount;
	}
	public int getStatus() {
		return Status;
	}
	public void setStatus(int status) {
		Status = status;
	}
	public String getProductType() {
		return ProductType;
	}
	public void setProductType(String productType) {
		ProductType = productType;
	}
	public String getProductImg() {
		return ProductImg;
	}
	public void setProductImg(String productImg) {
		ProductImg = productImg;
	}
	public String getProductUnit() {
		return ProductUnit;
	}
	public void setProductUnit(String productUnit) {
		ProductUnit = productUnit;
	}
	public String getUpdateTime() {
		return UpdateTime;
	}
	public void setUpdateTime(String updateTime) {
		UpdateTime = updateTime;
	}

	
	public String getProductPrimitivePrice() {
		return ProductPrimitivePrice;
	}
	public void setProductPrimitivePrice(String productPrimitivePrice) {
		ProductPrimitivePrice = productPrimitivePrice;
	}
	
	public float getProductPrice() {
		return ProductPrice;
	}
	public void setProductPrice(float productPrice) {
		ProductPrice = productPrice;
	}
	
	
}
