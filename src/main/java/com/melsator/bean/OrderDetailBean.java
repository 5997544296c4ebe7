/*
 * Carries one line of an order as a serializable bean: the goods, how many, the unit price, the
 * discount, the line total, an image path and a description, tied to an order and merchant by
 * number. Accessors only read and write fields and compute nothing, so TotalAmount is whatever was
 * set and is not derived here from UnitPrice and GoodsCount.
 */
package com.melsator.bean;

import java.io.Serializable;

public class OrderDetailBean  implements Serializable{
	
	/**
	 * Fields are capitalized while the accessors use ordinary bean names, so getId and setId reach
	 * the field Id.
	 */
	private long Id;
	private String OrderNo;
	private String MerchantNo;
	private String GoodsName;
	private String GoodsCode;
	private int GoodsCount;
	private float UnitPrice;	
	/**
	 * Discount is kept as a String, unlike the float prices, so any arithmetic with it needs
	 * parsing by the caller.
	 */
	private String Discount;
	private float TotalAmount;
	private String GoodsImgPath;
	private String ProductDesc;
	
	
	public long getId() {
		return Id;
	}
	public void setId(long id) {
		Id = id;
	}
	public String getOrderNo() {
		return OrderNo;
	}
	public void setOrderNo(String orderNo) {
		OrderNo = orderNo;
	}
	public String getMerchantNo() {
		return MerchantNo;
	}
	public void setMerchantNo(String merchantNo) {
		MerchantNo = merchantNo;
	}
	public String getGoodsName() {
		return GoodsName;
	}
	public void setGoodsName(String goodsName) {
		GoodsName = goodsName;
	}
	public String getGoodsCode() {
		return GoodsCode;
	}
	public void setGoodsCode(String goodsCode) {
		GoodsCode = goodsCode;
	}
	public int getGoodsCount() {
		return GoodsCount;
	}
	public void setGoodsCount(int goodsCount) {
		GoodsCount = goodsCount;
	}
	
	
	
	public float getUnitPrice() {
		return UnitPrice;
	}
	public void setUnitPrice(float unitPrice) {
		UnitPrice = unitPrice;
	}
	public String getDiscount() {
		return Discount;
	}
	public void setDiscount(String discount) {
		Discount = discount;
	}	
	public float getTotalAmount() {
		return TotalAmount;
	}
	public void setTotalAmount(float totalAmount) {
		TotalAmount = totalAmount;
	}
	public String getGoodsImgPath() {
		return GoodsImgPath;
	}
	public void setGoodsImgPath(String goodsImgPath) {
		GoodsImgPath = goodsImgPath;
	}
	public String getProductDesc() {
		return ProductDesc;
	}
	public void setProductDesc(String productDesc) {
		ProductDesc = productDesc;
	}	
}
