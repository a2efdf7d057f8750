/*
 * Describes one purchase for Payment.pay, which passes it unchanged to the channel pay adapter.
 * Each PayNotifier callback carries a cpOrderID, and onSuccess also an extrasParams, matching the
 * fields of the same names here.
 */
package com.brinolio.entity;

public class OrderInfo {
	private String goodsID;
	private String goodsName;
	private String goodsDesc;
	private String quantifier;
	private String cpOrderID;
	private int count;
	/**
	 * amount and price are doubles and count is an int. Nothing here ties them together, so amount
	 * is not derived from price times count.
	 */
	private double amount;
	private double price;
	private String callbackUrl;
	private String extrasParams;
	private String externalParams;

	public String getGoodsID() {
		return goodsID;
	}

	public void setGoodsID(String goodsID) {
		this.goodsID = goodsID;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public String getGoodsDesc() {
		return goodsDesc;
	}

	public void setGoodsDesc(String goodsDesc) {
		this.goodsDesc = goodsDesc;
	}

	public String getQuantifier() {
		return quantifier;
	}

	public String getCpOrderID() {
		return cpOrderID;
	}

	public void setCpOrderID(String cpOrderID) {
		this.cpOrderID = cpOrderID;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public double getAmount() {
		return amount;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

	public double getPrice() {
		return price;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	public String getCallbackUrl() {
		return callbackUrl;
	}

	public void setCallbackUrl(String callbackUrl) {
		this.callbackUrl = callbackUrl;
	}

	public String getExtrasParams() {
		return extrasParams;
	}

	public void setExtrasParams(String extrasParams) {
		this.extrasParams = extrasParams;
	}

	public String getExternalParams() {
		return externalParams;
	}

	public void setExternalParams(String externalParams) {
		this.externalParams = externalParams;
	}
}
