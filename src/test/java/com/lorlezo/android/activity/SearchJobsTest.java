/*
 * Robolectric tests that drive the hotel-booking screens against a local hotel server, checking
 * what each screen shows and which screen it opens next. Each test builds screens with hub, list
 * or build, follows a started intent with next, and waits for asynchronous answers with until,
 * which keeps calling AppDriver.settle until a condition holds. The tests share the "podinn"
 * preferences (cityID, cityName, areaID), the PodinnDefault stay dates, the SCREENS list and, in
 * one test, location system properties. startServer must run before any screen is built, and
 * closeScreens tears down every screen a test created.
 */
package com.lorlezo.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.melsator.android.R;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.lorlezo.android.AppDriver;
import com.lorlezo.android.beans.AreaInterface;
import com.lorlezo.android.beans.City;
import com.lorlezo.android.beans.SearchHotelsByMapListBean;
import com.lorlezo.android.tools.PodinnDefault;
import com.lorlezo.android.views.LoadMoreListView;
import com.lorlezo.android.webservice.WebServiceLogin;
import com.lorlezo.stub.AccountDesk;
import com.squareup.timessquare.CalendarPickerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Finding a hotel from the booking tab: city, dates, weather, the hotel list with its
 * keyword/area, sort and activity filter screens, and the map. Hangzhou (city 3) holds 16 hotels of
 * the brand, enough for two pages of 15.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchJobsTest {

	/** The screens a test built, destroyed after it so that none stays on the event bus. */
	private static final List<ActivityController<?>> SCREENS = new ArrayList<ActivityController<?>>();

	/**
	 * The server is started before the login so that the login handshake has a server to reach.
	 */
	@Before
	public void startServer() throws Exception {
		AppDriver.hotelServer();
		// The session handshake the launcher makes before the hub.
		WebServiceLogin.login();
	}

	@After
	public void closeScreens() {
		// Pending app work is quiesced before any screen is paused or destroyed.
		AppDriver.quiesce();
		// Screens are torn down newest first, so a screen is destroyed before the screen that
		// launched it.
		for (int i = SCREENS.size() - 1; i >= 0; i--) {
			// A screen that already finished, such as a picker closed by its own click, may throw
			// when paused again; the exception is swallowed so the remaining screens are still
			// destroyed.
			try {
				SCREENS.get(i).pause().stop().destroy();
			} catch (RuntimeException e) {
				// already gone
			}
		}
		// SCREENS is static, so clearing it keeps one test's controllers out of the next test's
		// teardown.
		SCREENS.clear();
	}

	// ---- city ----

	@Test
	public void cityPickedFromIndexedListReturnsToBookingTab() {
		// City 1 is stored first so the hub opens with a city already chosen.
		Activity hub = hub("1", "上海");
		hub.findViewById(R.id.destinEdit).performClick();
		// next builds the picker from the intent that the click started.
		Activity picker = next(hub);
		assertTrue(picker instanceof PodHotelCityActivity_);
		final ListView index = (ListView) picker.findViewById(R.id.citiesList);
		// The city index loads asynchronously, so the test waits for at least one row.
		until(() -> index.getAdapter().getCount() > 0);
		// Only the brand's cities, each letter group under its heading.
		assertEquals("[H, 杭州, S, 上海]", names(index.getAdapter()));
		((EditText) picker.findViewById(R.id.citySearch)).setText("bj");
		assertEquals("search by pinyin initials covers every city", "[北京]",
				names(((ListView) picker.findViewById(R.id.searchCitiesList)).getAdapter()));
		((EditText) picker.findViewById(R.id.citySearch)).setText("cs");
		assertEquals("the initials follow the city's PinYin", "[长沙]",
				names(((ListView) picker.findViewById(R.id.searchCitiesList)).getAdapter()));

		// Position 1 is the first city under the "H" heading; the asserts below expect it to be
		// city 3.
		click(index, 1);
		assertTrue(picker.isFinishing());
		assertEquals("杭州", text(hub, R.id.destinEdit));
		// The picked city is saved in the shared preferences, where the list screen reads it.
		assertEquals("3", prefs().getString("cityID", null));
	}

	@Test
	public void locatedCityBecomesBookingCityWhenNoneChosen() {
		// These properties supply a located position and city; the hub is built with no city
		// written to the preferences.
		System.setProperty("melsator.location.lat", "31.2304");
		System.setProperty("melsator.location.lng", "121.4737");
		System.setProperty("melsator.location.city", "上海市");
		try {
			final Activity hub = hub(null, null);
			until(() -> "上海".equals(text(hub, R.id.destinEdit)));
			assertEquals("上海", text(hub, R.id.destinEdit));
			assertEquals("1", prefs().getString("cityID", null));
		} finally {
			// The properties are cleared in finally so they do not reach later tests even when an
			// assertion fails.
			System.clearProperty("melsator.location.lat");
			System.clearProperty("melsator.location.lng");
			System.clearProperty("melsator.location.city");
		}
	}

	// ---- dates, weather ----

	@Test
	public void pickedDatesShowOnBookingTabAndAreTheSearchDates() {
		Activity hub = hub("1", "上海");
		SimpleDateFormat mmdd = new SimpleDateFormat("MM.dd");
		Calendar day = Calendar.getInstance();
		// Before any pick, the check-in field shows today's date in MM.dd form.
		assertEquals("the server's day", mmdd.format(day.getTime()), text(hub, R.id.inTime));

		hub.findViewById(R.id.timeLayout).performClick();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		CalendarPickerView calendar = (CalendarPickerView) find(dialog.getWindow().getDecorView(), CalendarPickerView.class);
		// Check-in is two days from today and check-out three days after that, so the stay
		// asserted below is 3 days.
		day.add(Calendar.DAY_OF_MONTH, 2);
		calendar.selectDate(day.getTime());
		String in = mmdd.format(day.getTime());
		day.add(Calendar.DAY_OF_MONTH, 3);
		calendar.selectDate(day.getTime());
		String out = mmdd.format(day.getTime());
		// The neutral button confirms the selection; the hub then gets 200 ms to show the new
		// dates.
		dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		AppDriver.settle(200);

		assertEquals(in, text(hub, R.id.inTime));
		assertEquals(out, text(hub, R.id.outTime));
		assertEquals(in, PodinnDefault.getInTime());
		assertEquals("3", PodinnDefault.getStayDays());
		PodinnDefault.setStayDates(System.currentTimeMillis()); // later tests stay from today
	}

	@Test
	public void weatherOfChosenCityShowsOnBookingTab() {
		final Activity hub = hub("1", "上海");
		// The weather arrives asynchronously; the test waits until the temperature text is
		// non-empty.
		until(() -> text(hub, R.id.weatherNum).length() > 0);
		assertEquals(View.VISIBLE, hub.findViewById(R.id.weatherLayout).getVisibility());
		assertEquals("18~25℃", text(hub, R.id.weatherNum));
		assertEquals("多云\nPM2.5指数：42", text(hub, R.id.weatherDes));
	}

	// ---- list ----

	@Test
	public void bookButtonListsCityHotelsPageByPage() throws Exception {
		// City 3 has 16 hotels, so the list loads a first page of 15 rows.
		Activity hub = hub("3", "杭州");
		hub.findViewById(R.id.bookButton).performClick();
		Activity list = next(hub);
		assertTrue(list instanceof PodHotelListActivity_);
		final LoadMoreListView hotels = (LoadMoreListView) list.findViewById(R.id.hotleList);
		until(() -> hotels.getAdapter().getCount() > 0);
		assertEquals(15, hotels.getAdapter().getCount());

		// a page that fails shows the server's message and is asked for again at the next scroll
		AccountDesk.failNext(AppDriver.hotelServer(), "SearchHotelMobileNew3");
		scrollToEnd(hotels);
		until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
				&& "系统繁忙".equals(String.valueOf(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage())));
		ShadowDialog.getLatestDialog().cancel();
		// The failed page added no rows.
		assertEquals(15, hotels.getAdapter().getCount());
		// A second scroll requests the same page again, which now succeeds.
		scrollToEnd(hotels);
		until(() -> hotels.getAdapter().getCount() > 15);
		assertEquals("the last page adds the 16th", 16, hotels.getAdapter().getCount());
		scrollToEnd(hotels);
		// A fixed wait is used because the expected outcome is no change, which until has no
		// condition to wait for.
		AppDriver.settle(500);
		assertEquals("after the last page nothing more is asked", 16, hotels.getAdapter().getCount());

		click(hotels, 0);
		Intent detail = shadowOf(list).getNextStartedActivity();
		assertEquals(PodHotelDetailActivity_.class.getName(), detail.getComponent().getClassName());
		// The detail screen receives the tapped hotel's PH_NO as "hotelID".
		assertEquals(hotel(hotels, 0).getPH_NO(), detail.getStringExtra("hotelID"));
	}

	@Test
	public void menuHourAndNightRoomsOpenTheirLists() {
		Activity hub = hub("3", "杭州");
		AdapterView<?> menu = (AdapterView<?>) hub.findViewById(R.id.gridviewMenu);
		// Menu position 2's intent is only inspected, and getNextStartedActivity removes it, so
		// next(hub) below builds the screen from position 1's click.
		click(menu, 2);
		assertTrue(shadowOf(hub).getNextStartedActivity().getBooleanExtra("mIsNight", false));
		click(menu, 1);
		Activity list = next(hub);
		final ListView hotels = (ListView) list.findViewById(R.id.hotleList);
		until(() -> hotels.getAdapter().getCount() > 0);
		// Hour rooms only (fun 8), without the activity filter.
		assertEquals(6, hotels.getAdapter().getCount());
		assertEquals(View.GONE, list.findViewById(R.id.activityLayout).getVisibility());
	}

	@Test
	public void noHotelFoundShowsNoDataCue() {
		// City 1 has exactly two hotels.
		final Activity list = list("1", "上海");
		assertEquals("[H0101, H0102]", hotelNos(list));
		((EditText) list.findViewById(R.id.searchEdit)).setText("没有这家店");
		list.findViewById(R.id.searchBt).performClick();
		until(() -> list.findViewById(R.id.noDataCue).getVisibility() == View.VISIBLE);
		// With no results the list is hidden and the no-data cue is shown in its place.
		assertEquals(View.GONE, list.findViewById(R.id.hotleList).getVisibility());
		assertEquals(View.VISIBLE, list.findViewById(R.id.noDataCue).getVisibility());
		assertEquals("对不起，没有找到符合条件的酒店哦~!", text(list, R.id.noDataText));
	}

	// ---- keyword / area ----

	@Test
	public void pickedAreaSearchesTheListAgain() {
		final Activity list = list("3", "杭州");
		list.findViewById(R.id.searchLayout).performClick();
		Activity search = next(list);
		assertTrue(search instanceof PodHotelSearchActivity_);
		final ListView areas = (ListView) search.findViewById(R.id.searchList);
		until(() -> areas.getAdapter().getCount() > 0);
		assertEquals("[西湖景区, 武林广场]", names(areas.getAdapter()));

		// Position 1 is the second area; picking it closes the search screen.
		click(areas, 1);
		assertTrue(search.isFinishing());
		// The list refreshes asynchronously; the test waits for the area's three hotels.
		until(() -> hotelNos(list).equals("[H0303, H0311, H0312]"));
		assertEquals("武林广场", text(list, R.id.searchText));
		assertEquals("[H0303, H0311, H0312]", hotelNos(list));
		assertEquals("the area is kept for the other search screens", "3002", prefs().getString("areaID", null));
	}

	@Test
	public void keywordFromSearchScreenReachesTheSearch() {
		final Activity list = list("3", "杭州");
		list.findViewById(R.id.searchLayout).performClick();
		final Activity search = next(list);
		until(() -> ((ListView) search.findViewById(R.id.searchList)).getAdapter().getCount() > 0);
		// The check box switches the list from the area entries to the district entries.
		search.findViewById(R.id.regionCheckBox).performClick();
		assertEquals("[西湖区, 上城区]", names(((ListView) search.findViewById(R.id.searchList)).getAdapter()));

		((EditText) search.findViewById(R.id.keyWordSearch)).setText("龙井");
		// The typed keyword is searched, and the list screen shows it as its search text.
		search.findViewById(R.id.doSearch).performClick();
		until(() -> hotelNos(list).equals("[H0306]"));
		assertEquals("龙井", text(list, R.id.searchText));
		assertEquals("[H0306]", hotelNos(list));
	}

	// ---- sort ----

	@Test
	public void pickedSortReordersTheList() {
		final Activity list = list("3", "杭州");
		list.findViewById(R.id.sortLayout).performClick();
		Activity sort = next(list);
		assertTrue(sort instanceof PodHotelSortActivity_);
		ListView choices = (ListView) sort.findViewById(R.id.sortList);
		// The sort screen offers five choices, shown without a wait.
		assertEquals(5, choices.getAdapter().getCount());

		click(choices, 3);
		// The first hotels of the price-ascending order mark that the re-sorted list has arrived.
		until(() -> hotelNos(list).startsWith("[H0301, H0316, H0309"));
		assertEquals("按价格从低到高排序", text(list, R.id.sortText));
		assertOrdered(list, "price");
		list.findViewById(R.id.sortLayout).performClick();
		// Reopening the sort screen passes the current choice as "selectId"; that intent is only
		// inspected, not built.
		assertEquals("the list remembers its sort", 3, shadowOf(list).getNextStartedActivity().getIntExtra("selectId", -1));
	}

	@Test
	public void sortOrdersPriceDownAndGoodReviews() {
		Activity list = list("3", "杭州");
		// Position 4 sorts by price, high to low; position 2 sorts by good reviews, high to low.
		sortBy(list, 4);
		assertOrdered(list, "-price");
		sortBy(list, 2);
		assertOrdered(list, "-good");
	}

	// ---- activity filter ----

	@Test
	public void pickedActivityFilterReachesTheSearch() {
		final Activity list = list("3", "杭州");
		list.findViewById(R.id.activityLayout).performClick();
		Activity filter = next(list);
		assertTrue(filter instanceof PodHotelActivityFilterActivity_);
		final ListView funs = (ListView) filter.findViewById(R.id.appFunList);
		until(() -> funs.getAdapter().getCount() > 0);
		// Five activity filters are offered.
		assertEquals(5, funs.getAdapter().getCount());

		click(funs, 4);
		// Position 4 narrows city 3's hotels to the eight listed here.
		until(() -> hotelNos(list).equals("[H0303, H0304, H0305, H0309, H0310, H0311, H0315, H0316]"));
		assertEquals("免费停车", text(list, R.id.activityText));
		assertEquals("[H0303, H0304, H0305, H0309, H0310, H0311, H0315, H0316]", hotelNos(list));
	}

	// ---- map ----

	@Test
	public void mapShowsListHotelsAndMarkerTapOpensDetail() {
		Activity list = list("3", "杭州");
		list.findViewById(R.id.map).performClick();
		// peekNextStartedActivity leaves the intent queued, so next can still build the map; the
		// map receives the 15 hotels of the first page.
		assertEquals(15, ((List<?>) shadowOf(list).peekNextStartedActivity().getSerializableExtra("hotelPoints")).size());
		Activity map = next(list);
		assertTrue(map instanceof PodHotelListMapActivity_);
		// Centred on the first hotel, the map searched the 10 nearest around it.
		final BaiduMap baiduMap = ((MapView) map.findViewById(R.id.baiduMapView)).getMap();
		// Markers are added asynchronously, so the test waits until ten are on the map.
		until(() -> baiduMap.getMarkersInBounds(everywhere()).size() == 10);
		List<Marker> markers = baiduMap.getMarkersInBounds(everywhere());
		assertEquals(10, markers.size());
		assertEquals("H0301", hotelOf(markers.get(0)).getPH_NO());

		// The marker click opens an info window, and clicking that window starts the detail
		// screen.
		assertTrue(baiduMap.performMarkerClick(markers.get(0)));
		assertTrue(baiduMap.performInfoWindowClick());
		Intent detail = shadowOf(map).getNextStartedActivity();
		assertEquals(PodHotelDetailActivity_.class.getName(), detail.getComponent().getClassName());
		assertEquals("H0301", detail.getStringExtra("hotelID"));
	}

	@Test
	public void movedMapSearchesAroundItsNewCentre() {
		final Activity hub = hub("3", "杭州");
		// The test waits until the hub's room grid is loaded before opening the map from menu
		// position 4.
		until(() -> ((AdapterView<?>) hub.findViewById(R.id.gridRoom)).getAdapter().getCount() > 0);
		click((AdapterView<?>) hub.findViewById(R.id.gridviewMenu), 4);
		Activity map = next(hub);
		final BaiduMap baiduMap = ((MapView) map.findViewById(R.id.baiduMapView)).getMap();
		until(() -> baiduMap.getMarkersInBounds(everywhere()).size() == 10);
		// The nearest hotel before the move is recorded so the test can confirm that it changed.
		String first = hotelOf(baiduMap.getMarkersInBounds(everywhere()).get(0)).getPH_NO();

		// Dragged onto the hotel H0316 (120.19, 30.267): it is now the nearest.
		baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(30.267, 120.19)));
		// Moving the centre triggers a new search; the test waits until H0316 is the first marker.
		until(() -> hotelOf(baiduMap.getMarkersInBounds(everywhere()).get(0)).getPH_NO().equals("H0316"));
		List<Marker> markers = baiduMap.getMarkersInBounds(everywhere());
		assertEquals(10, markers.size());
		assertFalse("H0316".equals(first));
		assertEquals("H0316", hotelOf(markers.get(0)).getPH_NO());
	}

	// ---- helpers ----

	private static Activity hub(String cityID, String cityName) {
		// With a null cityID nothing is written, so the hub starts with whatever city the
		// preferences already hold.
		if (cityID != null) {
			prefs().edit().putString("cityID", cityID).putString("cityName", cityName).commit();
		}
		final Activity hub = build(MelsatorMainActivity_.class, null);
		// A filled check-in date is the sign that the hub has finished starting.
		until(() -> text(hub, R.id.inTime).length() > 0);
		return hub;
	}

	/**
	 * The city is written before the list is built, because the list searches for the stored city
	 * when it starts.
	 */
	private static Activity list(String cityID, String cityName) {
		prefs().edit().putString("cityID", cityID).putString("cityName", cityName).commit();
		final Activity list = build(PodHotelListActivity_.class, null);
		// The helper returns only after the first page of hotels has arrived.
		until(() -> ((ListView) list.findViewById(R.id.hotleList)).getAdapter().getCount() > 0);
		return list;
	}

	private static Activity build(Class<? extends Activity> type, Intent intent) {
		// setup runs the activity through its start-up lifecycle; the controller is kept in
		// SCREENS for closeScreens.
		ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
		SCREENS.add(controller);
		return controller.get();
	}

	/** The screen the activity started (AppDriver.next, kept to be destroyed). */
	@SuppressWarnings("unchecked")
	private static Activity next(Activity from) {
		// The started intent is removed from the queue, so a second call gets the next one.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertNotNull("a screen was started", intent);
		try {
			// The class named in the intent's component is built with that same intent, so the new
			// screen gets its extras.
			return build((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent);
		} catch (ClassNotFoundException e) {
			// A missing class fails the test as an assertion rather than as a checked exception.
			throw new AssertionError(e);
		}
	}

	private static void sortBy(final Activity list, int position) {
		list.findViewById(R.id.sortLayout).performClick();
		Activity sort = next(list);
		// The order is captured before the click so the wait below can detect the re-sorted list.
		final String before = hotelNos(list);
		click((ListView) sort.findViewById(R.id.sortList), position);
		// If the new sort leaves the order unchanged, until gives up after 10 s without failing.
		until(() -> !hotelNos(list).equals(before));
	}

	/** Lets the app's requests answer until the screen shows what the test waits for (at most 10 s). */
	private static void until(BooleanSupplier done) {
		// The deadline is 10 s from now.
		long end = System.currentTimeMillis() + 10000;
		// The condition is checked before each settle, so a condition that already holds returns
		// at once; on timeout the method returns quietly and the caller's assertions report the
		// failure.
		while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
			AppDriver.settle(20);
		}
	}

	/**
	 * The key selects the field and the direction: a key ending in "price" compares
	 * PH_ORDER_PRICE, any other key compares PH_GOOD_PL_COUNT, and a leading "-" requires each row
	 * to be at least the next. For example, "-good" accepts good-review counts 9, 9, 4; equal
	 * values pass either way.
	 */
	private static void assertOrdered(Activity list, String key) {
		ListAdapter adapter = ((ListView) list.findViewById(R.id.hotleList)).getAdapter();
		// Only the first page of 15 rows is checked.
		assertEquals(15, adapter.getCount());
		for (int i = 1; i < adapter.getCount(); i++) {
			SearchHotelsByMapListBean a = (SearchHotelsByMapListBean) adapter.getItem(i - 1);
			SearchHotelsByMapListBean b = (SearchHotelsByMapListBean) adapter.getItem(i);
			// The fields hold text, so they are parsed as doubles; a non-numeric value throws
			// NumberFormatException.
			double x = key.endsWith("price") ? Double.parseDouble(a.getPH_ORDER_PRICE()) : Double.parseDouble(a.getPH_GOOD_PL_COUNT());
			double y = key.endsWith("price") ? Double.parseDouble(b.getPH_ORDER_PRICE()) : Double.parseDouble(b.getPH_GOOD_PL_COUNT());
			assertTrue(key + " at " + i, key.startsWith("-") ? x >= y : x <= y);
		}
	}

	private static void scrollToEnd(LoadMoreListView list) {
		// Touch scrolling is reported first, then a scroll that shows the last rows.
		list.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
		int count = list.getAdapter().getCount();
		// With count 15 this reports rows 10 to 14 visible out of 15, so the last row is on screen
		// and the list can ask for the next page.
		list.onScroll(list, count - 5, 5, count);
	}

	private static void click(AdapterView<?> list, int position) {
		// The row's view is made fresh from the adapter, and the position doubles as the row id.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
	}

	private static SearchHotelsByMapListBean hotel(ListView list, int position) {
		return (SearchHotelsByMapListBean) list.getAdapter().getItem(position);
	}

	/**
	 * The hotel numbers are joined in list order as "[a, b]" by List.toString, to compare with the
	 * literal strings in the tests.
	 */
	private static String hotelNos(Activity list) {
		ListView hotels = (ListView) list.findViewById(R.id.hotleList);
		List<String> nos = new ArrayList<String>();
		for (int i = 0; i < hotels.getAdapter().getCount(); i++) {
			nos.add(hotel(hotels, i).getPH_NO());
		}
		return nos.toString();
	}

	/**
	 * City rows show their city name; every other row is cast to AreaInterface, so a row of any
	 * other type throws ClassCastException.
	 */
	private static String names(ListAdapter adapter) {
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < adapter.getCount(); i++) {
			Object item = adapter.getItem(i);
			names.add(item instanceof City ? ((City) item).getCityName()
					: ((AreaInterface) item).getText());
		}
		return names.toString();
	}

	private static SearchHotelsByMapListBean hotelOf(Marker marker) {
		// Each marker carries its hotel bean in its extra-info bundle under "coor".
		return (SearchHotelsByMapListBean) marker.getExtraInfo().get("coor");
	}

	private static LatLngBounds everywhere() {
		// Bounds from (-90, -180) to (90, 180) cover the whole globe, so every marker is inside
		// them.
		return new LatLngBounds.Builder().include(new LatLng(-90, -180)).include(new LatLng(90, 180)).build();
	}

	/**
	 * Depth-first search in child order that returns the first view of the type, the root
	 * included, or null when none is found; the dates test uses it to reach the calendar inside
	 * the dialog.
	 */
	private static View find(View root, Class<?> type) {
		if (type.isInstance(root)) {
			return root;
		}
		if (root instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) root;
			for (int i = 0; i < group.getChildCount(); i++) {
				View found = find(group.getChildAt(i), type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	private static String text(Activity activity, int id) {
		// The view must be a TextView, or the cast throws.
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static SharedPreferences prefs() {
		// The "podinn" preferences, where the tests write the city and read back cityID and
		// areaID.
		return RuntimeEnvironment.getApplication().getSharedPreferences("podinn", Context.MODE_PRIVATE);
	}
}
