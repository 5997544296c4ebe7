package com.lorlezo.android.beans;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * City of GetCitys (HotelModel.City). In the indexed city list an entry of type 1 is the letter
 * heading of a group (CitiesListNewAdapter), not a city.
 */
public class City {
	private String cityId;
	private String cityName;
	private String pinyin;
	private String shortPinyin;
	private String princeName;
	private String b;
	private int type;

	public String getCityId() {
		return cityId;
	}

	public void setCityId(String cityId) {
		this.cityId = cityId;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public String getPinyin() {
		return pinyin;
	}

	public void setPinyin(String pinyin) {
		this.pinyin = pinyin;
	}

	/**
	 * The first letters of the name's pinyin, e.g. "sh" for 上海; made with pinyin4j on first use,
	 * each character read as the city's PinYin goes on (长沙 "changsha" gives "cs").
	 */
	public String getShortPinyin() {
		if (shortPinyin == null && cityName != null) {
			HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
			format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
			format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
			StringBuilder builder = new StringBuilder();
			String rest = pinyin == null ? "" : pinyin.toLowerCase();
			for (char c : cityName.toCharArray()) {
				try {
					String[] pys = PinyinHelper.toHanyuPinyinStringArray(c, format);
					String reading = pys == null ? String.valueOf(Character.toLowerCase(c)) : pys[0];
					for (int i = 0; pys != null && i < pys.length; i++) {
						if (rest.startsWith(pys[i])) {
							reading = pys[i];
							break;
						}
					}
					rest = rest.startsWith(reading) ? rest.substring(reading.length()) : rest;
					builder.append(reading.charAt(0));
				} catch (BadHanyuPinyinOutputFormatCombination e) {
					e.printStackTrace();
				}
			}
			shortPinyin = builder.toString();
		}
		return shortPinyin;
	}

	public void setShortPinyin(String shortPinyin) {
		this.shortPinyin = shortPinyin;
	}

	public String getPrinceName() {
		return princeName;
	}

	public void setPrinceName(String princeName) {
		this.princeName = princeName;
	}

	/**
	 * "1" marks a city with Melsator hotels.
	 */
	public String getB() {
		return b;
	}

	public void setB(String b) {
		this.b = b;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}
}
