/*
 * Holds one deposit record as eight strings; nothing is parsed or checked, so amounts and times
 * stay text.
 */
package com.lorlezo.android.beans;

/**
 * One deposit history entry. Gson fills it from the JSON array of MyDepositHistory, so the field\nnames are the JSON keys.
 */
public class MyBalanceBean {
	/**
	 * The field set matches MyCashHistoryBean exactly, but the classes are separate, so changing a
	 * key here leaves the other as it is.
	 */
	private String card_no;
	/**
	 * cash_delta, deposit_money and score are text; sorting them as text puts "100" before "20",
	 * so parse before comparing or summing.
	 */
	private String cash_delta;
	/**
	 * create_time and log_time are two separate timestamps; nothing here ties one to the other.
	 */
	private String create_time;
	private String deposit_money;
	private String log_time;
	private String log_type;
	private String note;
	private String score;

	public String getCard_no() {
		return card_no;
	}

	public void setCard_no(String card_no) {
		this.card_no = card_no;
	}

	public String getCash_delta() {
		return cash_delta;
	}

	public void setCash_delta(String cash_delta) {
		this.cash_delta = cash_delta;
	}

	public String getCreate_time() {
		return create_time;
	}

	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}

	public String getDeposit_money() {
		return deposit_money;
	}

	public void setDeposit_money(String deposit_money) {
		this.deposit_money = deposit_money;
	}

	public String getLog_time() {
		return log_time;
	}

	public void setLog_time(String log_time) {
		this.log_time = log_time;
	}

	public String getLog_type() {
		return log_type;
	}

	public void setLog_type(String log_type) {
		this.log_type = log_type;
	}

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public String getScore() {
		return score;
	}

	public void setScore(String score) {
		this.score = score;
	}
}
