/*
 * Holds one help entry as four strings, its number, type, question and answer, with no logic.
 */
package com.lorlezo.android.beans;

/**
 * One entry of the help center, as HelpParser reads it from the HelpCenterModel.HelpCenter
 * element.
 */
public class HelpBean {

	/**
	 * Kept as text, so sorting by it is lexical: "10" comes before "9" unless the value is parsed
	 * first.
	 */
	private String HC_NO;
	private String HC_TYPE;
	private String HC_QUESTION;
	private String HC_ANSWER;

	public String getHC_NO() {
		return HC_NO;
	}

	public void setHC_NO(String hC_NO) {
		HC_NO = hC_NO;
	}

	public String getHC_TYPE() {
		return HC_TYPE;
	}

	public void setHC_TYPE(String hC_TYPE) {
		HC_TYPE = hC_TYPE;
	}

	public String getHC_QUESTION() {
		return HC_QUESTION;
	}

	public void setHC_QUESTION(String hC_QUESTION) {
		HC_QUESTION = hC_QUESTION;
	}

	public String getHC_ANSWER() {
		return HC_ANSWER;
	}

	public void setHC_ANSWER(String hC_ANSWER) {
		HC_ANSWER = hC_ANSWER;
	}
}
