/*
 * Holds one log entry (date, time, score, operator, card, note), all kept as strings behind plain
 * getters and setters.
 */
package com.lorlezo.android.beans;

public class MyIntegralBean {
	private String log_date;
	private String log_time;
	private String score;
	private String operator_id;
	/**
	 * The explicit null on the card fields is the same as Java's default, so every field starts as
	 * null.
	 */
	private String card_no = null;
	private String card_type_id = null;
	private String note;

	/**
	 * The no-argument constructor leaves every field null; with no other constructor declared, it
	 * is what any code creating the class by reflection will use.
	 */
	public MyIntegralBean() {

	}

	public String getCard_no() {
		return card_no;
	}

	public void setCard_no(String cardNo) {
		card_no = cardNo;
	}

	public String getCard_type_id() {
		return card_type_id;
	}

	public void setCard_type_id(String cardTypeId) {
		card_type_id = cardTypeId;
	}

	public String getLog_date() {
		return log_date;
	}

	public void setLog_date(String logDate) {
		log_date = logDate;
	}

	public String getLog_time() {
		return log_time;
	}

	public void setLog_time(String logTime) {
		log_time = logTime;
	}

	public String getScore() {
		return score;
	}

	public void setScore(String score) {
		this.score = score;
	}

	public String getOperator_id() {
		return operator_id;
	}

	public void setOperator_id(String operatorId) {
		operator_id = operatorId;
	}

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}
}
