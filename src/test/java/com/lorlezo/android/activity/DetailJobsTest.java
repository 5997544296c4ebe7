/*
 * Opens the hotel detail, favourites, reviews, surroundings and route, events, merchants and brand
 * screens under Robolectric against the hotel server, and reads texts, adapters and started
 * intents to check what each screen shows. Every screen goes through open, which records its
 * controller so closeScreens can destroy the screens newest first after the test and reset the
 * shared brand flag. next turns an activity's latest started intent into an opened, tracked
 * screen. logIn uses the welcome screen's auto-login to sign a user in before favourites or events
 * load. Fixed settle pauses let each screen's requests answer before its views are read.
 */
package com.lorlezo.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.melsator.android.R;

import com.baidu.mapapi.search.core.PoiInfo;
import com.lorlezo.android.AppDriver;
import com.lorlezo.android.beans.BannerBean;
import com.lorlezo.android.beans.HotelCommentList;
import com.lorlezo.android.beans.PromotionBean;
import com.lorlezo.android.beans.SearchHotelsByMapListBean;
import com.lorlezo.android.config.MelsatorFlag;
import com.lorlezo.android.fragment.ActivityFragment;
import com.lorlezo.android.fragment.BannerFragment;
import com.lorlezo.android.fragment.HotelDetailCommentsFragment;
import com.lorlezo.android.fragment.SpecialPriceFragment;
import com.lorlezo.android.tools.LoginStateNew_;
import com.lorlezo.android.views.LoadMoreListView;
import com.melsator.activty.PodControl;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * A hotel's detail, favourites, reviews, surroundings and route, the events
 * screen, merchants, brands and the older main screen's special prices, against the hotel SOAP
 * stand-in (stubs/hotel-detail.json). 外滩店 H0101 has 17 reviews, 15 of them good; 人民广场 H0103 none.
 * 张三 keeps H0101 and H0201 as favourites (each test leaves them so), 李四 none.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailJobsTest {

	/** The screens a test opened; closed after it, so none stays registered for the next test's events. */
	private final List<ActivityController<?>> screens = new ArrayList<ActivityController<?>>();

	/**
	 * Every test talks to the hotel server, so it is started before each one.
	 */
	@Before
	public void startServer() throws Exception {
		AppDriver.hotelServer();
	}

	@After
	public void closeScreens() {
		AppDriver.quiesce();
		// Newest first, so screens opened from others are torn down before the screens that opened
		// them; a controller that throws because it was already destroyed is skipped.
		for (int i = screens.size() - 1; i >= 0; i--) {
			try {
				screens.get(i).pause().stop().destroy();
			} catch (RuntimeException e) {
				// already destroyed
			}
		}
		screens.clear();
		// Restores the shared static flag to true, so every test starts with the same value
		// whatever a brand screen did to it.
		MelsatorFlag.melsatorEnabled = true;
	}

	@Test
	public void detailShowsHotelTagsInfoAndPhotos() {
		Activity detail = detail("H0101");
		String texts = AppDriver.texts(detail);
		assertTrue(texts, texts.contains("示例酒店(外滩店)") && texts.contains("上海市黄浦区中山东一路1号"));
		assertTrue("the tip and the tags", texts.contains("连住两晚送早餐") && texts.contains("免费WiFi"));
		// %tm-%<td formats the check-in calendar's month and day from one argument, so 5 March
		// gives 03-05.
		assertEquals("the check-in day and month", String.format("%tm-%<td", PodControl.inCalendar),
				((TextView) detail.findViewById(R.id.checkinTime)).getText().toString());

		((RadioGroup) detail.findViewById(R.id.detailTabs)).check(R.id.infoTab);
		AppDriver.settle(300);
		texts = AppDriver.texts(detail);
		assertTrue(texts, texts.contains("酒店位于外滩"));
		assertTrue(texts, texts.contains("大堂上网机,支持银联,免费停车位,行李寄存服务"));

		View photo = detail.findViewById(R.id.hotelPhoto);
		assertEquals(View.VISIBLE, photo.getVisibility());
		photo.performClick();
		// next opens the gallery through open, so the gallery is also destroyed after the test.
		Activity gallery = next(detail);
		assertTrue(gallery instanceof ImageGarellyActivity_);
		AppDriver.settle(500);
		// H0101's three photos give three pages, and the indicator starts at 1/3.
		assertEquals(3, ((ViewPager) gallery.findViewById(R.id.hackyViewPager)).getAdapter().getCount());
		assertEquals("1/3", ((TextView) gallery.findViewById(R.id.indicator)).getText().toString());

		// turned, the screen holds one set of tabs
		ActivityController<?> turned = screens.get(0);
		// screens.get(0) is the detail, the first screen opened; recreate mimics a rotation, and
		// the 1500 ms lets the reloaded data arrive.
		turned.recreate();
		AppDriver.settle(1500);
		int tabs = 0;
		for (Fragment f : ((FragmentActivity) turned.get()).getSupportFragmentManager().getFragments()) {
			tabs += f != null && f.getId() == R.id.detailContent ? 1 : 0;
		}
		// Three fragments in detailContent mean the recreated screen kept its tab fragments
		// without adding a second set.
		assertEquals(3, tabs);
	}

	@Test
	public void detailOfHotelWithoutPhotosOrTagsHidesThem() {
		Activity detail = detail("H0103");
		assertTrue(AppDriver.texts(detail).contains("快捷客栈(人民广场)"));
		assertEquals(View.GONE, detail.findViewById(R.id.hotelPhoto).getVisibility());
		assertEquals(View.GONE, detail.findViewById(R.id.hotelTags).getVisibility());
		assertEquals("no activity", View.GONE, detail.findViewById(R.id.activityLayout).getVisibility());
	}

	@Test
	public void favouriteFromTheListIsToggledTwiceAndTheListFollows() {
		logIn("13800000001", "123456");
		Activity list = open(MyCollectionListActivity_.class, new Intent(context(), MyCollectionListActivity_.class));
		AppDriver.settle(1500);
		// 张三's two favourites, in list order; the list reloads after each toggle below.
		assertEquals("[示例酒店(外滩店), 示例酒店(国贸店)]", hotelNames(list).toString());

		ListView hotels = (ListView) list.findViewById(R.id.hotleList);
		// Position 0 is 外滩店, a favourite, so its heart must start selected on the detail.
		hotels.performItemClick(null, 0, 0);
		Activity detail = next(list);
		assertTrue(detail instanceof PodHotelDetailActivity_);
		AppDriver.settle(1500);
		View collection = detail.findViewById(R.id.collection);
		assertTrue("a favourite", collection.isSelected());

		collection.performClick();
		AppDriver.settle(1500);
		assertFalse(collection.isSelected());
		assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
		// The list activity, still open, refreshes itself after the detail removes the favourite.
		assertEquals("the list reloads", "[示例酒店(国贸店)]", hotelNames(list).toString());

		collection.performClick();
		AppDriver.settle(1500);
		assertTrue(collection.isSelected());
		assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
		// Re-adding restores the two favourites that each test leaves behind.
		assertEquals(2, hotelNames(list).size());
	}

	@Test
	public void emptyFavouritesShowTheCue() {
		logIn("13800000002", "abc888");
		Activity list = open(MyCollectionListActivity_.class, new Intent(context(), MyCollectionListActivity_.class));
		AppDriver.settle(1500);
		assertEquals(0, hotelNames(list).size());
		assertEquals(View.VISIBLE, list.findViewById(R.id.noDataCue).getVisibility());
		assertTrue(AppDriver.texts(list).contains("您还没有收藏过酒店"));
	}

	@Test
	public void favouriteNeedsLogin() {
		// Logging out first means the collection tap must go to login, whatever an earlier test
		// left signed in.
		LoginStateNew_.getInstance_(context()).logout();
		Activity detail = detail("H0102");
		detail.findViewById(R.id.collection).performClick();
		assertTrue(next(detail) instanceof PodHotelLogInActivity_);
	}

	@Test
	public void reviewsArePagedToTheLastPage() {
		Activity detail = detail("H0101");
		((RadioGroup) detail.findViewById(R.id.detailTabs)).check(R.id.commentsTab);
		AppDriver.settle(300);
		View tab = tab(detail, HotelDetailCommentsFragment.class);
		LoadMoreListView reviews = (LoadMoreListView) tab.findViewById(R.id.hotleCommentList);
		// The first page holds 15 of the 17 reviews.
		assertEquals("page 1", 15, reviews.getAdapter().getCount());
		assertEquals("17", ((TextView) tab.findViewById(R.id.allCommentsText)).getText().toString());
		// 15 good of 17 is 0.882, shown as 88%.
		assertEquals("15 of 17 good", "88%", ((TextView) tab.findViewById(R.id.percentageText)).getText().toString());
		assertEquals("newest first", "卫生间干净，热水充足。", ((HotelCommentList) reviews.getAdapter().getItem(0)).getPHC_COMMENT());

		// Scrolling to the end asks for the next page. Page 2 adds the last 2 rows, and a further
		// scroll must add nothing.
		scrollToEnd(reviews);
		AppDriver.settle(1500);
		assertEquals("page 2, the last", 17, reviews.getAdapter().getCount());
		assertEquals("已经到底了", ShadowToast.getTextOfLatestToast());
		scrollToEnd(reviews);
		AppDriver.settle(500);
		assertEquals("no page after the last", 17, reviews.getAdapter().getCount());
	}

	@Test
	public void hotelWithoutReviewsShowsTheCue() {
		Activity detail = detail("H0103");
		View tab = tab(detail, HotelDetailCommentsFragment.class);
		assertEquals(View.VISIBLE, tab.findViewById(R.id.noDataCue).getVisibility());
		assertEquals("0", ((TextView) tab.findViewById(R.id.allCommentsText)).getText().toString());
	}

	@Test
	public void surroundingsAroundTheHotelLeadToARoute() {
		Activity detail = detail("H0101");
		assertEquals(View.VISIBLE, detail.findViewById(R.id.surrounding).getVisibility());
		detail.findViewById(R.id.surrounding).performClick();
		PodHotelDetailAroundActivity_ around = (PodHotelDetailAroundActivity_) next(detail);
		AppDriver.settle(300);
		ListView places = (ListView) around.findViewById(R.id.aroundList);
		assertEquals(4, places.getAdapter().getCount());
		assertEquals("餐饮（东250米）", ((PoiInfo) places.getAdapter().getItem(0)).name);
		TextView distance = (TextView) places.getAdapter().getView(0, null, places).findViewById(R.id.distance);
		// Parses a text such as 250m; the delta 1 lets the computed distance differ by up to one
		// metre.
		assertEquals(250, Integer.parseInt(distance.getText().toString().replace("m", "")), 1);

		around.findViewById(R.id.sightCheckBox).performClick();
		AppDriver.settle(300);
		// The sight box switches the search to sights, whose first result is 5000 m east.
		assertEquals("sights within 10 km", "景点（东5000米）", ((PoiInfo) places.getAdapter().getItem(0)).name);

		places.performItemClick(null, 0, 0);
		PodHotelMapRoutePlanActivity_ route = (PodHotelMapRoutePlanActivity_) next(around);
		AppDriver.settle(300);
		// The route screen starts in driving mode. The walking route is expected at the same 5000
		// m within 2 m, while the bus route only has to exist.
		assertEquals("driving first", 5000, route.routeLine.getDistance(), 2);
		route.findViewById(R.id.walkBtn).performClick();
		AppDriver.settle(300);
		assertEquals(5000, route.routeLine.getDistance(), 2);
		route.findViewById(R.id.busBtn).performClick();
		AppDriver.settle(300);
		assertNotNull(route.routeLine);

		// without the hotel's position nothing is searched and no loading is left showing
		Robolectric.buildActivity(PodHotelDetailAroundActivity_.class).setup();
		android.app.Dialog latest = org.robolectric.shadows.ShadowDialog.getLatestDialog();
		assertTrue(latest == null || !latest.isShowing());
	}

	@Test
	public void eventsShowBannersAndPromotions() {
		logIn("13800000001", "123456");
		// Menu position 7 opens the events screen.
		FragmentActivity events = openFromMenu(7, PodHotelEventsActivity_.class);
		AppDriver.settle(2000);
		ActivityFragment fragment = (ActivityFragment) events.getSupportFragmentManager().findFragmentByTag("activityFragment");
		ViewPager banners = (ViewPager) fragment.getView().findViewById(R.id.bannerViewPager);
		assertEquals(3, banners.getAdapter().getCount());
		ListView promotions = (ListView) fragment.getView().findViewById(R.id.ActivitiesList);
		// Two events plus one news row; row 2 carries the newest news description.
		assertEquals("two events and the news row", 3, promotions.getAdapter().getCount());
		assertEquals("会员积分翻倍", ((PromotionBean) promotions.getAdapter().getItem(0)).getCL_TITLE());
		assertEquals("the news row shows the newest news", "手机就能开灯、开空调",
				((PromotionBean) promotions.getAdapter().getItem(2)).getCL_DESC());

		promotions.performItemClick(null, 0, 0);
		Intent page = shadowOf(events).getNextStartedActivity();
		assertEquals(PodHotelHttpShowActivity_.class.getName(), page.getComponent().getClassName());
		// A promotion with a link opens the web page screen with that link as an extra.
		assertEquals("http://www.hotels.example/activity/c/tq.html", page.getStringExtra("link"));

		// The news row opens the news list instead, which has two items.
		promotions.performItemClick(null, 2, 2);
		Activity news = next(events);
		assertTrue(news instanceof PromotionSpecialListActivity_);
		assertEquals(2, ((ListView) news.findViewById(R.id.ActivitiesList)).getAdapter().getCount());
	}

	@Test
	public void bannerOpensItsHotel() {
		FragmentActivity events = open(PodHotelEventsActivity_.class, new Intent(context(), PodHotelEventsActivity_.class));
		AppDriver.settle(2000);
		BannerFragment hotelBanner = null;
		for (Fragment f : events.getSupportFragmentManager().getFragments()) {
			// Only banner fragments with a view are on screen; the last one found is kept.
			if (f instanceof BannerFragment && f.getView() != null) {
				hotelBanner = (BannerFragment) f;
			}
		}
		assertNotNull("the banners are shown", hotelBanner);
		((ViewPager) events.findViewById(R.id.bannerViewPager)).setCurrentItem(1, false);
		AppDriver.settle(300);
		for (Fragment f : events.getSupportFragmentManager().getFragments()) {
			// A link of h:H0101 marks a hotel banner; its click must start the detail with hotelID
			// H0101.
			if (f instanceof BannerFragment && "h:H0101".equals(((BannerBean) f.getArguments().getSerializable("bannerBean")).getLink())) {
				hotelBanner = (BannerFragment) f;
			}
		}
		hotelBanner.getView().findViewById(R.id.bannerImage).performClick();
		Intent hotel = shadowOf(events).getNextStartedActivity();
		assertEquals(PodHotelDetailActivity_.class.getName(), hotel.getComponent().getClassName());
		assertEquals("H0101", hotel.getStringExtra("hotelID"));
	}

	@Test
	public void merchantsOfACityAreListed() {
		// Menu position 5 lists five city groups; child 1 of group 0 opens that city's six
		// merchants.
		Activity cities = openFromMenu(5, MerChantActivity_.class);
		ExpandableListView list = (ExpandableListView) cities.findViewById(R.id.listView);
		assertEquals(5, list.getExpandableListAdapter().getGroupCount());
		list.getExpandableListAdapter().getChildView(0, 1, false, null, list).performClick();
		Activity merchants = next(cities);
		assertTrue(merchants instanceof MerListActivity_);
		assertEquals(6, ((ListView) merchants.findViewById(R.id.listView)).getAdapter().getCount());
	}

	@Test
	public void brandBookingOpensSpecialPriceRooms() {
		Activity brands = openFromMenu(3, BrandIntroduceActivity_.class);
		brands.findViewById(R.id.zhotelBt).performClick();
		assertTrue(AppDriver.texts(brands).contains("Cedar Stay"));
		brands.findViewById(R.id.bookButton).performClick();
		MainActivity_ main = (MainActivity_) next(brands);
		// Booking from this brand must leave the flag true; closeScreens also restores it to true.
		assertTrue("brand 2 searches the own brand", MelsatorFlag.melsatorEnabled);
		AppDriver.settle(1000);

		FragmentTabHost tabs = (FragmentTabHost) main.findViewById(android.R.id.tabhost);
		// discount is the special-price tab. Its title starts as one of the two modes, and the
		// right image flips it to the other.
		tabs.setCurrentTabByTag("discount");
		AppDriver.settle(1500);
		SpecialPriceFragment special = (SpecialPriceFragment) main.getSupportFragmentManager().findFragmentByTag("discount");
		TextView title = (TextView) special.getView().findViewById(R.id.titleText);
		String first = title.getText().toString();
		assertTrue(first, first.equals("钟点房预订") || first.equals("夜销预订"));
		special.getView().findViewById(R.id.rightImage).performClick();
		assertFalse("the other mode", first.equals(title.getText().toString()));

		special.getView().findViewById(R.id.hourSearchButton).performClick();
		Intent hour = shadowOf(main).getNextStartedActivity();
		assertEquals(PodHotelListActivity_.class.getName(), hour.getComponent().getClassName());
		// Each search button starts the hotel list with its own mode extra, and the night search
		// must carry mIsHour false.
		assertTrue(hour.getBooleanExtra("mIsHour", false));
		special.getView().findViewById(R.id.nightSearchButton).performClick();
		Intent night = shadowOf(main).getNextStartedActivity();
		assertTrue(night.getBooleanExtra("mIsNight", false));
		assertFalse(night.getBooleanExtra("mIsHour", true));
	}

	@Test
	public void brandWithoutBookingOpensNothing() {
		Activity brands = open(BrandIntroduceActivity_.class, new Intent(context(), BrandIntroduceActivity_.class));
		brands.findViewById(R.id.mgBt).performClick();
		// This brand hides the book button, so a tap on it must start nothing; ybjBt shows the
		// button again.
		assertEquals(View.GONE, brands.findViewById(R.id.bookButton).getVisibility());
		brands.findViewById(R.id.bookButton).performClick();
		assertEquals(null, shadowOf(brands).getNextStartedActivity());
		brands.findViewById(R.id.ybjBt).performClick();
		assertEquals("the fourth brand books again", View.VISIBLE, brands.findViewById(R.id.bookButton).getVisibility());
	}

	// ---- helpers ----

	/** The view of the detail's tab fragment of the type. */
	private static View tab(Activity detail, Class<? extends Fragment> type) {
		// Returns the view of the first fragment of the type and throws when no such fragment is
		// attached.
		for (Fragment f : ((FragmentActivity) detail).getSupportFragmentManager().getFragments()) {
			if (type.isInstance(f)) {
				return f.getView();
			}
		}
		throw new AssertionError("no " + type.getSimpleName());
	}

	private Activity detail(String hotelNo) {
		// buildIntent sets the hotel id on the intent; the 1500 ms lets the detail's requests
		// answer.
		Intent intent = PodHotelDetailActivity_.buildIntent(context()).setHotelId(hotelNo).get();
		Activity detail = open(PodHotelDetailActivity_.class, intent);
		AppDriver.settle(1500);
		return detail;
	}

	/** The booking tab's menu item at the position, tapped on the hub; the screen it opens. */
	@SuppressWarnings("unchecked")
	private <T extends FragmentActivity> T openFromMenu(int position, Class<T> type) {
		// Opens a fresh hub and taps the grid item in its booking tab. The opened screen must be
		// of the given type, otherwise the failure message names the screen that did open.
		MelsatorMainActivity_ hub = open(MelsatorMainActivity_.class, new Intent(context(), MelsatorMainActivity_.class));
		AppDriver.settle(500);
		GridView menu = (GridView) hub.getSupportFragmentManager().findFragmentByTag("booking").getView()
				.findViewById(R.id.gridviewMenu);
		menu.performItemClick(null, position, position);
		Activity opened = next(hub);
		assertTrue(String.valueOf(opened), type.isInstance(opened));
		return (T) opened;
	}

	private static List<String> hotelNames(Activity list) {
		ListView hotels = (ListView) list.findViewById(R.id.hotleList);
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < hotels.getAdapter().getCount(); i++) {
			names.add(((SearchHotelsByMapListBean) hotels.getAdapter().getItem(i)).getPH_NAME());
		}
		return names;
	}

	/** A user's scroll to the last row. */
	private static void scrollToEnd(LoadMoreListView list) {
		// Reports a touch scroll, then a scroll where rows 0 to count-1 are all visible, such as
		// 15 visible of 15, as happens when a user reaches the last row.
		int count = list.getAdapter().getCount();
		list.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
		list.onScroll(list, 0, count, count);
	}

	private <T extends Activity> T open(Class<T> type, Intent intent) {
		ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
		// Recorded for closeScreens, which destroys it after the test.
		screens.add(screen);
		return screen.get();
	}

	/** The next screen the activity started, opened, or null. */
	@SuppressWarnings("unchecked")
	private Activity next(Activity from) {
		// Loads the started activity's class by name so the screen is opened and tracked like any
		// other; a missing class fails the test.
		Intent intent = shadowOf(from).getNextStartedActivity();
		try {
			return intent == null ? null
					: open((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent);
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	private static Context context() {
		return RuntimeEnvironment.getApplication();
	}

	/** Logs in with the remembered password, as a later start does. */
	private void logIn(String phone, String password) {
		// The same priming as a later start: no guide, and a remembered phone and password for
		// auto-login.
		context().getSharedPreferences("MyZSFirst_3.1.1", 0).edit().putBoolean("first", false).commit();
		context().getSharedPreferences("login", 0).edit().putString("userName", phone).putString("pwd", password).commit();
		LoginStateNew_.getInstance_(context()).setLoginPassWord(password);
		Activity welcome = open(WelcomActivity_.class, new Intent(context(), WelcomActivity_.class));
		// Polls on the wall clock for up to 5 s, 100 ms at a time, until auto-login finishes the
		// welcome screen; the assertion after the loop fails if the user is not logged in.
		long end = System.currentTimeMillis() + 5000;
		while (!welcome.isFinishing() && System.currentTimeMillis() < end) {
			AppDriver.settle(100);
		}
		assertTrue(LoginStateNew_.getInstance_(context()).isLoggedIn());
	}
}
