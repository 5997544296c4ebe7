/*
 * Lets the user pick a city from a list fetched from a web service. The cities are shown in an
 * indexed list with fast scrolling, and a second list shows matches as the user types. Choosing a
 * city posts UpdateCityEvent with its name and id, then closes the screen.
 */
package com.lorlezo.android.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ListView;

import com.github.kevinsawicki.wishlist.ViewUtils;
import com.lorlezo.android.adapter.CitiesListAdapter;
import com.lorlezo.android.adapter.CitiesListNewAdapter;
import com.lorlezo.android.beans.City;
import com.lorlezo.android.config.MelsatorFlag;
import com.lorlezo.android.otto.UpdateCityEvent;
import com.lorlezo.android.parsers.CitiesParser;
import com.lorlezo.android.request.CitiesRequest;
import com.lorlezo.android.views.HeadView;
import com.lorlezo.android.webservice.WebServiceUtil;
import com.woozzu.android.widget.IndexableListView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class PodHotelCityActivity extends PodinnActivity {

	IndexableListView indexedListView;

	ListView listView;

	HeadView headView;

	EditText searchEditText;

	CitiesListNewAdapter newAdapter;

	CitiesListAdapter adapter;

	void refresh() {
		this.headView.setTitle("城市列表");
		loadCities();
		// The adapter is attached before any data arrives; onDataResult fills it and attaches it
		// again.
		this.indexedListView.setAdapter(newAdapter);
		this.indexedListView.setFastScrollEnabled(true);
		this.listView.setAdapter(adapter);
	}

	private void loadCities() {
		showLoadingDialog();
		WebServiceUtil ws = WebServiceUtil.getInstance();
		ws.setRequest(new CitiesRequest(this));
		ws.execute((Void) null);
	}

	@Override
	public void onDataResult(Object resultData) {
		super.onDataResult(resultData);
		dismissLoadingDialog();
		if (resultData instanceof CitiesParser) {
			final ArrayList<City> cities = ((CitiesParser) resultData).getCities();
			// The text watcher below holds on to this same list object, clearing and refilling it
			// on every edit, and passes it to the search adapter.
			final ArrayList<City> list = new ArrayList<>();
			// When melsatorEnabled is set, only cities whose getB() contains "1" are listed at
			// first.
			if (MelsatorFlag.melsatorEnabled) {
				for (City city : cities) {
					if (city.getB().contains("1")) {
						list.add(city);
					}
				}
			} else {
				list.addAll(cities);
			}
			newAdapter.setCities(list);
			indexedListView.setAdapter(newAdapter);
			// A new watcher is added each time a city reply is handled.
			searchEditText.addTextChangedListener(new TextWatcher() {
				@Override
				public void onTextChanged(CharSequence s, int start,
										  int before, int count) {
				}

				@Override
				public void beforeTextChanged(CharSequence s, int start,
											  int count, int after) {
				}

				@Override
				public void afterTextChanged(Editable arg0) {
					// Searches the full cities list, including cities left out by the
					// melsatorEnabled filter above.
					list.clear();
					for (int i = 0; i < cities.size(); i++) {
						String pinyin = cities.get(i).getPinyin();
						try {
							// Example: typing "Bei" is compared as "bei" against the pinyin, but
							// as typed against the city name and short pinyin. A null field
							// throws, the exception is caught, and that city is skipped.
							if (pinyin.startsWith(arg0.toString().toLowerCase())) {
								list.add(cities.get(i));
							} else if (cities.get(i).getCityName()
									.startsWith(arg0.toString())) {
								list.add(cities.get(i));
							} else if (cities.get(i).getShortPinyin()
									.startsWith(arg0.toString())) {
								list.add(cities.get(i));
							}
						} catch (NullPointerException e) {
							e.printStackTrace();
						}

					}
					// An empty query matches every city whose pinyin is not null. Both branches
					// pass the same list and differ only in the flag given to ViewUtils.setGone.
					if (TextUtils.isEmpty(arg0.toString())) {
						// An empty query hides the search list; any other text shows it on top of
						// the indexed list.
						ViewUtils.setGone(listView, true);
						adapter.setCities(list);
					} else {
						ViewUtils.setGone(listView, false);
						adapter.setCities(list);
					}

				}
			});
		}
	}

	void onCityClicked(City city) {
		// Cities whose type is 1 do nothing when clicked; any other city posts the event and
		// closes.
		if (city.getType() != 1) {
			EventBus.getDefault().post(new UpdateCityEvent(city.getCityName(), city.getCityId()));
			finish();
		}
	}

	void selectCity(City city) {
		// Unlike onCityClicked, this posts for every city regardless of its type.
		EventBus.getDefault().post(new UpdateCityEvent(city.getCityName(), city.getCityId()));
		finish();
	}
	
	void clearSearch(){
		// Clearing the text fires afterTextChanged with an empty query, which hides the search
		// list again.
		this.searchEditText.setText("");
	}
}
