/*
 * Collects the fields of one hotel comment as plain strings behind getters and setters, with no
 * validation. The four star ratings start at the string "4", and every other field starts as null.
 */
package com.lorlezo.android.beans;

public class CommentHotelBean {

	private String good; // 是否推荐
	private String InDest; // 入住日期
	private String orderID;
	private String HotelID;
	/**
	 * Because each rating defaults to "4", a comment whose ratings are never set still carries 4
	 * for all four; passing null to a setter replaces the default with null.
	 */
	private String J_Star1 = "4"; // 设施设备
	private String J_Star2 = "4"; // 服务态度
	private String J_Star3 = "4"; // 地理位置
	private String J_Star4 = "4"; // 总体评价
	private String content; // 评论

	public String getGood() {
		return good;
	}

	public void setGood(String good) {
		this.good = good;
	}

	public String getInDest() {
		return InDest;
	}

	public void setInDest(String inDest) {
		InDest = inDest;
	}

	public String getOrderID() {
		return orderID;
	}

	public void setOrderID(String orderID) {
		this.orderID = orderID;
	}

	public String getHotelID() {
		return HotelID;
	}

	public void setHotelID(String hotelID) {
		HotelID = hotelID;
	}

	public String getJ_Star1() {
		return J_Star1;
	}

	public void setJ_Star1(String j_Star1) {
		J_Star1 = j_Star1;
	}

	public String getJ_Star2() {
		return J_Star2;
	}

	public void setJ_Star2(String j_Star2) {
		J_Star2 = j_Star2;
	}

	public String getJ_Star3() {
		return J_Star3;
	}

	public void setJ_Star3(String j_Star3) {
		J_Star3 = j_Star3;
	}

	public String getJ_Star4() {
		return J_Star4;
	}

	public void setJ_Star4(String j_Star4) {
		J_Star4 = j_Star4;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
