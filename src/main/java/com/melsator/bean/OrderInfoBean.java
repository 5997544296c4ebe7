/*
 * Describes one order as a serializable bean: who placed it and with which merchant, how it was
 * paid, on which platform, its create and update times, an integer status code, a total amount and
 * its line items as OrderDetailBean objects. The class only stores and returns values and keeps no
 * relation between Amount and the line totals in detail. Serializing an order also serializes the
 * detail list, so its elements must be Serializable, as OrderDetailBean is.
 */
package com.melsator.bean;

import java.io.Serializable;
import java.util.List;

public class OrderInfoBean  implements Serializable{

	private long Id;
	private String MerchantName;
	private String OrderNo;
	private String MerchantCode;
	private String PaymentCode;
	private String CustomerCode;
	private String CustomerName;
	private String PlatformType;
	/**
	 * Both timestamps are plain strings; no format is parsed or checked here.
	 */
	private String CreateDate;
	private String UpdateTime;
	/**
	 * An int code whose values this class does not interpret.
	 */
	private int OrderStatusCode;
	/**
	 * setDetail stores the given list reference and getDetail returns that same reference, so
	 * changes made through either are seen by both the caller and this bean.
	 */
	private List<OrderDetailBean> detail;
	private double Amount;
	private String OrderType;
	
	
	public long getId() {
		return Id;
	}
	public void setId(long id) {
		Id = id;
	}
	public String getMerchantName() {
		return MerchantName;
	}
	public void setMerchantName(String merchantName) {
		MerchantName = merchantName;
	}
	public String getOrderNo() {
		return OrderNo;
	}
	public void setOrderNo(String orderNo) {
		OrderNo = orderNo;
	}
	public String getMerchantCode() {
		return MerchantCode;
	}
	public void setMerchantCode(String merchantCode) {
		MerchantCode = merchantCode;
	}
	public String getPaymentCode() {
		return PaymentCode;
	}
	public void setPaymentCode(String paymentCode) {
		PaymentCode = paymentCode;
	}
	public String getCustomerCode() {
		return CustomerCode;
	}
	public void setCustomerCode(String customerCode) {
		CustomerCode = customerCode;
	}
	public String getCustomerName() {
		return CustomerName;
	}
	public void setCustomerName(String customerName) {
		CustomerName = customerName;
	}
	
	
	public String getPlatformType() {
		return PlatformType;
	}
	public void setPlatformType(String platformType) {
		PlatformType = platformType;
	}
	public String getCreateDate() {
		return CreateDate;
	}
	public void setCreateDate(String createDate) {
		CreateDate = createDate;
	}
	public String getUpdateTime() {
		return UpdateTime;
	}
	public void setUpdateTime(String updateTime) {
		UpdateTime = updateTime;
	}
	public int getOrderStatusCode() {
		return OrderStatusCode;
	}
	public void setOrderStatusCode(int orderStatusCode) {
		OrderStatusCode = orderStatusCode;
	}
	public List<OrderDetailBean> getDetail() {
		return detail;
	}
	public void setDetail(List<OrderDetailBean> detail) {
		this.detail = detail;
	}
	public double getAmount() {
		return Amount;
	}
	public void setAmount(double amount) {
		Amount = amount;
	}
	public String getOrderType() {
		return OrderType;
	}
	public void setOrderType(String orderType) {
		OrderType = orderType;
	}
	
	
}
