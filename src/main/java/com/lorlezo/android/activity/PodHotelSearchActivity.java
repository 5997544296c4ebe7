/*
 * Lets the user choose a hotel search filter: business area, district or keywords. On start it
 * requests the business-area and district lists for the city stored in the saved search
 * parameters. onDataResult receives the parsed reply, may narrow both lists by the flag, fills
 * their pinyin and shows the business areas. The radio group switches the one shared adapter
 * between the two lists through displayedItems. Reset, submit and a list pick each post an event
 * on the default EventBus before finishing (a pick posts only when it carries an ID), so the
 * caller learns the choice only through those events.
 */
package com.lorlezo.android.activity;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;

import cn.melsator.android.R;

import com.github.kevinsawicki.wishlist.ViewUtils;
import com.lorlezo.android.adapter.SearchListAdapter;
import com.lorlezo.android.beans.AreaBean;
import com.lorlezo.android.beans.AreaInterface;
import com.lorlezo.android.beans.RegionBean;
import com.lorlezo.android.config.MelsatorFlag;
import com.lorlezo.android.otto.UpdateAreaEvent;
import com.lorlezo.android.otto.UpdateHotelSearchKeyWordsEvent;
import com.lorlezo.android.parsers.AreaParser;
import com.lorlezo.android.request.AreaRequest;
import com.lorlezo.android.tools.PodinnDefault;
import com.lorlezo.android.views.HeadView;
import com.lorlezo.android.views.NoDataView;
import com.lorlezo.android.webservice.WebServiceUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 酒店搜索界面（区域和商圈）
 */
public class PodHotelSearchActivity extends PodinnActivity {
	/**
	 * Initial text for the keyword box, taken from the "keyWords" intent extra before initViews
	 * copies it into keyWordSearch.
	 */
	String keyWords;

	/**
	 * Both lists share the one adapter; only searchList gets an item-click handler in
	 * PodHotelSearchActivity_, so picks come from it.
	 */
	ListView searchList, filterList;

	EditText keyWordSearch;

	HeadView headView;

	RadioButton areaCheckBox, regionCheckBox;

	RadioGroup radioGroup;

	NoDataView noDataCue;

	SearchListAdapter adapter;

	/**
	 * These start empty and are replaced, not filled, by onDataResult, so switching tabs before
	 * the reply arrives shows the no-data cue.
	 */
	private ArrayList<AreaBean> areas = new ArrayList<AreaBean>();
	private ArrayList<RegionBean> regions = new ArrayList<RegionBean>();
	/**
	 * showAreas and showRegions clear and refill this list before passing it to the adapter, so
	 * switching tabs reuses one list object.
	 */
	private ArrayList<AreaInterface> displayedItems = new ArrayList<AreaInterface>();

	/**
	 * Runs from onViewChanged once the views are bound; the area request starts here and its reply
	 * is handled in onDataResult.
	 */
	void initViews() {
		headView.setTitle("搜索");
		headView.showDefault();
		keyWordSearch.setText(keyWords);
		loadAreas();
		searchList.setAdapter(adapter);
		filterList.setAdapter(adapter);
		radioGroup.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Any id other than the two buttons is ignored.
				if (checkedId == areaCheckBox.getId()) {
					showAreas();
				} else if (checkedId == regionCheckBox.getId()) {
					showRegions();
				}
			}
		});

	}

	/**
	 * Posts an empty keyword string and closes without reading the text box.
	 */
	void resetSearch() {
		/** 通知 */
		EventBus.getDefault().post(new UpdateHotelSearchKeyWordsEvent(""));
		finish();
	}

	void submitSearch() {
		// This local shadows the keyWords field, which stays unchanged; the box text is sent as it
		// is, even when empty.
		String keyWords = keyWordSearch.getText().toString();
		EventBus.getDefault().post(new UpdateHotelSearchKeyWordsEvent(keyWords));
		finish();
	}

	/** 获取商圈列表 */
	private void loadAreas() {
		// The dialog is dismissed in onDataResult, so it stays up until a result arrives.
		showLoadingDialog();
		WebServiceUtil service = WebServiceUtil.getInstance();
		// The city comes from the saved search parameters under "cityID"; the cast throws
		// ClassCastException if that entry is not a String.
		String cityId = (String) PodinnDefault.loadSearchParams(this).get("cityID");

		service.setRequest(new AreaRequest(this, cityId));
		// The AreaRequest is given this activity, and onDataResult handles the AreaParser result
		// it produces.
		service.execute((Void) null);

	}

	/** 显示商圈 */
	final void showAreas() {
		// If the button was not already checked, the group listener calls showAreas again; that
		// inner call does the same refill, so the result is unchanged.
		areaCheckBox.setChecked(true);
		displayedItems.clear();

		displayedItems.addAll(areas);
		adapter.setAreas(displayedItems);

		// With an empty list, the list is hidden and the no-data cue shows the business-area
		// message.
		if (areas.size() != 0) {
			ViewUtils.setGone(searchList, false);
			ViewUtils.setGone(noDataCue, true);
		} else {
			ViewUtils.setGone(searchList, true);
			ViewUtils.setGone(noDataCue, false);
			noDataCue.setNoDataImage(R.drawable.icon_embarrassed);
			noDataCue.setNoDataText("对不起，还没有该城市的商圈哦~!");
		}
	}

	/** 显示区域 */
	final void showRegions() {
		// Same flow as showAreas but over regions, with the district message when the list is
		// empty.
		regionCheckBox.setChecked(true);
		displayedItems.clear();
		displayedItems.addAll(regions);
		adapter.setAreas(displayedItems);
		if (regions.size() != 0) {
			ViewUtils.setGone(searchList, false);
			ViewUtils.setGone(noDataCue, true);
		} else {
			ViewUtils.setGone(searchList, true);
			ViewUtils.setGone(noDataCue, false);
			noDataCue.setNoDataImage(R.drawable.icon_embarrassed);
			noDataCue.setNoDataText("对不起，还没有该城市的行政区哦~!");
		}
	}

	/**
	 * An area ID takes precedence: a non-empty area ID posts type "1" with that ID, otherwise a
	 * non-empty region ID posts type "2"; with neither, nothing is posted but the activity still
	 * closes.
	 */
	void selectArea(AreaInterface ai) {
		PodinnDefault.loadSearchParams(this);
		if (!TextUtils.isEmpty(ai.getAreaID())) {
			// 通知更新查询区域（商圈）
			EventBus.getDefault().post(new UpdateAreaEvent(ai.getAreaID(), "1", ai.getText()));
		} else if (!TextUtils.isEmpty(ai.getRegionID())) {
			// 通知更新查询区域（行政区）
			EventBus.getDefault().post(new UpdateAreaEvent(ai.getRegionID(), "2", ai.getText()));
		}
		finish();
	}

	// 解析汉字为全拼和简拼
	private void fillPinyin(ArrayList<? extends AreaInterface> list) {
		// Produces lowercase pinyin without tone marks, with ü written as the Unicode letter.
		HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
		format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
		format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
		format.setVCharType(HanyuPinyinVCharType.WITH_U_UNICODE);
		for (int n = 0; n < list.size(); n++) {
			StringBuilder shortPinyinBuilder = new StringBuilder();
			StringBuilder pinyinBuilder = new StringBuilder();

			// Readings are appended in character order, and a character with several readings adds
			// all of them; for example, readings "ab" and "cd" add "abcd" to the full form and
			// "ac" to the short form.
			String hanzi = list.get(n).getText();
			char[] cha = hanzi.toCharArray();
			for (int m = 0; m < cha.length; m++) {
				try {
					// When no array comes back, iterating it throws a NullPointerException, which
					// is caught below, so that character adds nothing to either form.
					String[] pys = PinyinHelper.toHanyuPinyinStringArray(cha[m], format);
					for (String py : pys) {
						shortPinyinBuilder.append(py.charAt(0));
						pinyinBuilder.append(py);
					}

				} catch (BadHanyuPinyinOutputFormatCombination e1) {
					e1.printStackTrace();
				} catch (NullPointerException ne) {
					ne.printStackTrace();
				}
			}
			// Both forms overwrite any earlier value on the item; a text with no convertible
			// characters gets empty strings.
			list.get(n).setPinyin(pinyinBuilder.toString());
			list.get(n).setShortPinyin(shortPinyinBuilder.toString());
		}
	}

	/** 请求结果返回 */
	@Override
	public void onDataResult(Object result) {
		// The base handler runs first, then the loading dialog opened in loadAreas is closed;
		// results of other types get no further handling here.
		super.onDataResult(result);
		dismissLoadingDialog();
		if (result instanceof AreaParser) {
			AreaParser parser = (AreaParser) result;

			// The parser's lists replace the fields outright, so a later reply discards an earlier
			// one.
			areas = parser.getAreas();
			regions = parser.getRegions();
			// With the flag on, only entries whose getB() value contains "1" are kept, and an
			// entry with a null getB() is dropped; the filtered copy replaces the field.
			if (MelsatorFlag.melsatorEnabled) {
				ArrayList<AreaBean> area = new ArrayList<AreaBean>();
				for (AreaBean ab : areas) {
					if (ab.getB() != null && ab.getB().contains("1")) {
						area.add(ab);
					}
				}
				areas = area;
			}

			if (MelsatorFlag.melsatorEnabled) {
				ArrayList<RegionBean> reg = new ArrayList<RegionBean>();
				for (RegionBean ab : regions) {
					if (ab.getB() != null && ab.getB().contains("1")) {
						reg.add(ab);
					}
				}
				regions = reg;
			}

			// Pinyin is filled after filtering, so only the kept items are converted.
			fillPinyin(regions);
			fillPinyin(areas);

			// Business areas become the first tab shown when any exist; with none, only the
			// no-data cue is shown, and the radio button and the adapter contents are left as they
			// were.
			if (areas.size() != 0) {
				ViewUtils.setGone(searchList, false);
				ViewUtils.setGone(noDataCue, true);
				showAreas();
			} else {
				ViewUtils.setGone(searchList, true);
				ViewUtils.setGone(noDataCue, false);
				noDataCue.setNoDataImage(R.drawable.icon_embarrassed);
				noDataCue.setNoDataText("对不起，还没有该城市的商圈哦~!");
			}

		}
	}

	/**
	 * Only empties the box; nothing is posted and the activity stays open.
	 */
	void clearSearchText() {
		keyWordSearch.setText("");
	}

}
