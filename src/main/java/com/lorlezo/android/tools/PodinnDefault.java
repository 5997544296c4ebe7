/*
 * Holds the booking dates as two static Calendars shared with PodControl and formats them for
 * display: day numbers, month and weekday labels, dateFormatB strings and the stay length in days.
 * setStayDates moves both dates together. getInCalendar and getLeaveCalendar hand out the live
 * objects, so callers that mutate them change what every getter reports. It also loads and saves
 * city and area search parameters in the "podinn" SharedPreferences file.
 */
package com.lorlezo.android.tools;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import cn.melsator.android.R;

import com.melsator.activty.PodControl;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class PodinnDefault {
	/**
	 * These are PodControl's own Calendar objects, not copies; final fixes only the reference, and
	 * the dates inside still change.
	 */
	static final Calendar inCalendar = PodControl.inCalendar;
	static final Calendar leaveCalendar = PodControl.leaveCalendar;

	static final SimpleDateFormat dateFormat = PodControl.dateFormatB;
	static public String currentCity;
	// Two-digit hour of the special-price hour rooms, kept by SpecialPriceFragment.
	static public String hourHotelTime;

	// Sets the check-in day and moves check-out to the following day.
	public static void setStayDates(long entryTime) {

		PodinnDefault.inCalendar.setTimeInMillis(entryTime);
		// Copying the check-in instant first keeps its time of day, so check-out is one calendar
		// day later. For example, day 9 at 14:00 gives day 10 at 14:00, and day 31 rolls over to
		// day 1 of the next month.
		PodinnDefault.leaveCalendar
				.setTimeInMillis(PodinnDefault.inCalendar.getTimeInMillis());
		PodinnDefault.leaveCalendar.add(Calendar.DAY_OF_MONTH, 1);
	}

	public static HashMap<String, String> loadSearchParams(
			Activity activity) {

		HashMap<String, String> params = new HashMap<String, String>();
		SharedPreferences prefs = activity
				.getSharedPreferences("podinn", Context.MODE_PRIVATE);
		// A missing key falls back to a default: cityID "-32", areaID and areaType "0", both lists
		// empty, and a fixed city-name string.
		String cityName = prefs.getString("cityName", "请选择城市");

		String cityID = prefs.getString("cityID", "-32");
		// The default area name comes from the R.string.default_area resource.
		String areaName = prefs.getString("areaName",
				activity.getString(R.string.default_area));
		String areaID = prefs.getString("areaID", "0");
		String areaType = prefs.getString("areaType", "0");
		String cityNameList = prefs.getString("cityNameList",
				"");
		String cityIDList = prefs.getString("cityIDList", "");
		params.put("cityName", cityName);
		params.put("areaType", areaType);
		params.put("cityID", cityID);
		params.put("areaName", areaName);
		params.put("areaID", areaID);
		params.put("cityNameList", cityNameList);
		params.put("cityIDList", cityIDList);
		return params;
	}

	public static void saveSearchParams(
			Activity activity,
			HashMap<String, String> params) {
		SharedPreferences.Editor editor = activity
				.getSharedPreferences("podinn", Context.MODE_PRIVATE).edit();
		// Entries are written as given, so their keys must match the ones loadSearchParams reads.
		// commit() writes synchronously and its boolean result is ignored.
		for (Map.Entry<String, String> entry : params.entrySet())
			editor.putString(entry.getKey(), entry.getValue());
		editor.commit();
	}

	public static String getInDay() {
		int day = inCalendar.get(Calendar.DAY_OF_MONTH);
		// Pads to two digits, so day 5 gives "05" and day 12 gives "12".
		if (day < 10)
			return "0" + day;
		return String.valueOf(day);
	}

	public static String getLeaveDay() {
		int day = leaveCalendar.get(Calendar.DAY_OF_MONTH);
		if (day < 10)
			return "0" + day;
		return String.valueOf(day);
	}

	public static String getInDayAndMonth() {
		StringBuilder builder = new StringBuilder();
		// Despite its name, appendDayAndMonth writes the month label, a newline and the weekday,
		// but no day number.
		appendDayAndMonth(builder,
				PodinnDefault.inCalendar.get(Calendar.MONTH),
				PodinnDefault.inCalendar);
		return builder.toString();
	}

	public static String getInDayAndMonth2() {
		StringBuilder builder = new StringBuilder();
		// Produces the MM-dd form, for example month index 2 and day 7 give "03-07".
		appendMonthDay(builder,
				PodinnDefault.inCalendar.get(Calendar.MONTH),
				PodinnDefault.inCalendar.get(Calendar.DAY_OF_MONTH));
		return builder.toString();
	}

	public static String getLeaveDayAndMonth() {
		StringBuilder builder = new StringBuilder();
		appendDayAndMonth(builder,
				PodinnDefault.leaveCalendar.get(Calendar.MONTH),
				PodinnDefault.leaveCalendar);
		return builder.toString();
	}

	public static String getLeaveDayAndMonth2() {
		StringBuilder builder = new StringBuilder();
		appendMonthDay(builder,
				PodinnDefault.leaveCalendar.get(Calendar.MONTH),
				PodinnDefault.leaveCalendar.get(Calendar.DAY_OF_MONTH));
		return builder.toString();
	}

	public static String getInTime() {
		return dateFormat
				.format(Long.valueOf(PodinnDefault.inCalendar.getTimeInMillis()));
	}

	public static String getLeaveTime() {
		return dateFormat.format(Long.valueOf(PodinnDefault.leaveCalendar
				.getTimeInMillis()));
	}

	public static String getStayDays() {
		// Whole days come from truncating division of the millisecond gap. For example, day 1 at
		// 14:00 to day 3 at 14:00 gives 172800000 / 86400000 = 2.
		long days = (leaveCalendar.getTimeInMillis() - inCalendar
				.getTimeInMillis()) / 86400000L;
		return String.valueOf(days);
	}

	public static String daysBetween(String start, String end) {
		Calendar cal = Calendar.getInstance();
		Calendar cal1 = Calendar.getInstance();

		try {
			// Both strings parse to midnight. On a parse failure the stack trace is printed and
			// that Calendar keeps the current time, so the result then measures from or to now.
			cal.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(start));
			cal1.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(end));

		} catch (ParseException e) {
			e.printStackTrace();
		}

		long days = (cal1.getTimeInMillis() - cal.getTimeInMillis()) / 86400000L;

		return String.valueOf(days);

	}

	public static void appendDayAndMonth(StringBuilder builder,
			int monthIndex, Calendar calendar) {

		// Calendar.MONTH is 0-based, so monthIndex 0 becomes "01". A month value of 13 is written
		// as "01".
		int month = monthIndex + 1;
		if (month < 10) {
			builder.append("0");
			builder.append(month);
		} else if (13 == month) {
			builder.append("01");
		} else {
			builder.append(month);
		}
		builder.append("月");
		builder.append("\n");
		builder.append(toWeekdayName(calendar));
	}

	public static String toWeekdayName(Calendar calendar) {
		// Returns the placeholder string when DAY_OF_WEEK matches none of the seven constants.
		String str = "无";
		switch (calendar.get(Calendar.DAY_OF_WEEK)) {
		case Calendar.MONDAY:
			str = "周一";
			break;
		case Calendar.TUESDAY:
			str = "周二";
			break;
		case Calendar.WEDNESDAY:
			str = "周三";
			break;
		case Calendar.THURSDAY:
			str = "周四";
			break;
		case Calendar.FRIDAY:
			str = "周五";
			break;
		case Calendar.SATURDAY:
			str = "周六";
			break;
		case Calendar.SUNDAY:
			str = "周日";
			break;
		}
		return str;
	}

	private static void appendMonthDay(StringBuilder builder,
			int monthIndex, int day) {
		// Both the month and the day are zero-padded to two digits.
		int month = monthIndex + 1;
		if (month < 10) {
			builder.append("0");
			builder.append(month);
		} else {
			builder.append(month);
		}
		builder.append("-");
		if (day < 10) {
			builder.append("0");
			builder.append(day);
		} else {
			builder.append(day);
		}
	}

	public static String getInWeek() {
		return toWeekdayLabel(PodinnDefault.inCalendar);
	}

	public static String getLeaveWeek() {
		return toWeekdayLabel(PodinnDefault.leaveCalendar);
	}

	public static String toWeekdayLabel(Calendar calendar) {
		// Same mapping and placeholder as toWeekdayName.
		String str = "无";
		switch (calendar.get(Calendar.DAY_OF_WEEK)) {
		case Calendar.MONDAY:
			str = "周一";
			break;
		case Calendar.TUESDAY:
			str = "周二";
			break;
		case Calendar.WEDNESDAY:
			str = "周三";
			break;
		case Calendar.THURSDAY:
			str = "周四";
			break;
		case Calendar.FRIDAY:
			str = "周五";
			break;
		case Calendar.SATURDAY:
			str = "周六";
			break;
		case Calendar.SUNDAY:
			str = "周日";
			break;
		}
		return str;
	}

	public static Calendar getInCalendar() {
		// Returns the shared live object; changing it changes every later getter result and
		// PodControl's view.
		return PodinnDefault.inCalendar;
	}

	public static Calendar getLeaveCalendar() {
		return PodinnDefault.leaveCalendar;
	}

}
