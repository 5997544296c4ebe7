/*
 * End-to-end Robolectric tests of booking from a hotel's detail screen, with the order,
 * confirmation and payment screens that follow, run as a logged-in member against the local hotel
 * server. Every screen is opened through open, which records its controller; after each test,
 * closeScreensAndPutDatesBack destroys them newest first, drains started intents nobody opened,
 * and restores the shared stay calendars that stay() moves. A test logs in, sets the stay dates,
 * opens a detail tab, then follows started intents with next or nextStarted, polling with until
 * while AppDriver settles server calls. The expected totals follow from the nightly prices and
 * card discounts given above.
 */
package com.lorlezo.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import cn.melsator.android.R;

import com.lorlezo.android.AppDriver;
import com.lorlezo.android.beans.HotelSelfPricePDetailBean;
import com.lorlezo.android.beans.LoadHotelSelfPriceBean;
import com.lorlezo.android.tools.LoginStateNew_;
import com.lorlezo.android.tools.PodinnDefault;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Arrays;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Booking and paying from a hotel's detail against the hotel SOAP stand-in, as the order
 * tests' own member 王五 (储值卡 880003001 at 9折, 金卡 880003011 at 85折). 高级大床房 of H0101 costs 268 a
 * weekday night and 298 on Friday and Saturday nights, 458 list price.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {

	/** The screens a test opened; closed after it, so none stays registered for the next test's events. */
	private final List<ActivityController<?>> screens = new ArrayList<ActivityController<?>>();

	/** The stay dates before the test, put back after it. */
	private long inTime, leaveTime;

	@Before
	public void startServer() throws Exception {
		AppDriver.hotelServer();
		// stay() changes the shared calendars in PodinnDefault, so their times are saved here and
		// put back after the test.
		inTime = PodinnDefault.getInCalendar().getTimeInMillis();
		leaveTime = PodinnDefault.getLeaveCalendar().getTimeInMillis();
	}

	@After
	public void closeScreensAndPutDatesBack() {
		AppDriver.quiesce();
		// Background work is quiesced first, so no server answer reaches a screen while it is
		// being destroyed.
		closeScreens();
		PodinnDefault.getInCalendar().setTimeInMillis(inTime);
		PodinnDefault.getLeaveCalendar().setTimeInMillis(leaveTime);
	}

	private void closeScreens() {
		// Destroys the newest screen first; a controller whose activity is already destroyed
		// throws, and that exception is skipped.
		for (int i = screens.size() - 1; i >= 0; i--) {
			try {
				screens.get(i).pause().stop().destroy();
			} catch (RuntimeException e) {
				// already destroyed
			}
		}
		screens.clear();
		// Pops every intent the application still holds, so the next test's next() never opens a
		// screen left over from this one.
		while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
			// screens started last are not opened
		}
	}

	@Test
	public void fullDayRoomIsBookedWithGuestAndCashAndConfirmed() {
		logIn("13900003001", "654321");
		stay(DayOfWeek.MONDAY, 2);
		Activity detail = detail("H0101", false, false);
		ExpandableListView rooms = (ExpandableListView) detail.findViewById(R.id.expandableListView);
		// H0101's full-day tab lists three room types.
		assertEquals(3, rooms.getExpandableListAdapter().getGroupCount());
		View room = rooms.getExpandableListAdapter().getGroupView(0, true, null, rooms);
		// The weekday night at 9折 is 268 × 0.9 = 241.2, shown as 241.
		assertEquals("241", text(room, R.id.roomPrice));
		assertEquals("￥458", text(room, R.id.menshijia));

		Activity order = book(detail, 0, 0);
		assertEquals("高级大床房", text(order, R.id.how_room));
		assertEquals("储值卡", text(order, R.id.how_meal));
		// The list price for the stay, 458 × 2 nights = 916.
		assertEquals("916", text(order, R.id.um_money));
		// Two weekday nights at the member price: 241 × 2 = 482.
		assertEquals("482.0", text(order, R.id.count_money));
		assertEquals("30.0", text(order, R.id.my_cashLeft));
		EditText cash = (EditText) order.findViewById(R.id.cashLeftLayout);
		cash.setText("10");
		// The click makes the screen apply the typed cash-back: 482 − 10 = 472.
		cash.performClick();
		assertEquals("472.0", text(order, R.id.count_money));

		Activity success = submit(order, "王小五", "13911112222");
		assertTrue(success instanceof PodHotelOrderSuccessActivity_);
		assertTrue(text(success, R.id.orderId).matches("订单号：\\d+"));
		assertEquals("472.0", text(success, R.id.payPrice));
		// The 10 of cash-back counts as already paid on the confirmation screen.
		assertEquals("10.0", text(success, R.id.alreadyPayPrice));
		assertEquals("入住人：王小五", text(success, R.id.checkInPerson));
		assertEquals("房型：高级大床房 / 1间 / 2晚", text(success, R.id.roomInfo));
		assertEquals("去支付", text(success, R.id.payOrContinue));
	}

	@Test
	public void firstStayRoomNeedsAnUnusedIdCard() {
		logIn("13900003001", "654321");
		stay(DayOfWeek.TUESDAY, 1);
		Activity detail = detail("H0101", false, false);
		ExpandableListView rooms = (ExpandableListView) detail.findViewById(R.id.expandableListView);
		// Child 1 of the first room type is the first-stay plan; its order button opens the ID
		// card check, not the order screen.
		View firstStay = rooms.getExpandableListAdapter().getChildView(0, 1, true, null, rooms);
		assertEquals("首次入住特惠", text(firstStay, R.id.activityName));
		firstStay.findViewById(R.id.order).performClick();
		Activity verify = next(detail);
		assertTrue(verify instanceof PodHotelVerifyPeopleCardActivity_);

		Activity order = verifyIdCard(verify, "110101199001011234");
		assertTrue(order instanceof PodHotelOrderActivity_);
		until(() -> text(order, R.id.count_money).length() > 0, 8000);
		assertEquals("99.0", text(order, R.id.count_money));
		assertEquals("110101199001011234", text(order, R.id.room_bl));
		Activity success = submit(order, "王五", "13900003001");
		assertTrue(success instanceof PodHotelOrderSuccessActivity_);

		// The card has had its first stay now.
		firstStay.findViewById(R.id.order).performClick();
		Activity again = next(detail);
		// No screen is started for a used card, so verifyIdCard returns null and the refusal shows
		// in the latest dialog.
		assertEquals(null, verifyIdCard(again, "110101199001011234"));
		assertEquals("该身份证已享受过首次入住优惠", message(ShadowAlertDialog.getLatestAlertDialog()));
	}

	@Test
	public void hourRoomIsBookedFromTheHourTab() {
		logIn("13900003001", "654321");
		stay(DayOfWeek.WEDNESDAY, 1);
		Activity detail = detail("H0101", true, false);
		assertEquals("88", text(detail, R.id.roomPriceText));
		detail.findViewById(R.id.orderButton).performClick();
		Activity order = next(detail);
		assertTrue(order instanceof PodHotelHourOrderActivity_);
		assertEquals("88.0", text(order, R.id.totalPrice));
		((EditText) order.findViewById(R.id.userName)).setText("王五");
		((EditText) order.findViewById(R.id.userPhone)).setText("13900003001");
		order.findViewById(R.id.arrivalTime).performClick();
		ShadowAlertDialog hours = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		// Clicks the dialog item labelled 15:00, looked up by label, so the choice does not depend
		// on the position of that hour in the list.
		hours.clickOnItem(Arrays.asList(hours.getItems()).indexOf("15:00"));
		order.findViewById(R.id.orderSubmit).performClick();
		confirm();
		Activity success = nextStarted(order);
		assertTrue(success instanceof PodHotelOrderSuccessActivity_);
		assertTrue(AppDriver.texts(success).contains("钟点房预订成功"));
		// The hour room runs four hours from the chosen arrival, 15:00 to 19:00.
		assertEquals("15 : 00-19 : 00", text(success, R.id.checkOutTime));
		assertTrue(text(success, R.id.orderId).matches("订单号：\\d+"));
		assertEquals("88.0", text(success, R.id.payPrice));
	}

	@Test
	public void nightRoomIsBookedFromTheNightTab() {
		logIn("13900003001", "654321");
		stay(DayOfWeek.WEDNESDAY, 1);
		Activity detail = detail("H0101", false, true);
		ListView rooms = (ListView) detail.findViewById(R.id.listView);
		assertEquals(1, rooms.getAdapter().getCount());
		View room = rooms.getAdapter().getView(0, null, rooms);
		assertEquals("高级大床房", text(room, R.id.roomName));
		assertEquals("168", text(room, R.id.roomPrice));
		room.findViewById(R.id.order).performClick();
		Activity order = next(detail);
		assertTrue(order instanceof PodHotelNightOrderActivity_);
		// One night on the night tab at 168, with a member card coupon shown as −100.0.
		assertEquals("168.0", text(order, R.id.totalPrice));
		assertEquals("-100.0", text(order, R.id.memberCardCoupon));
		((EditText) order.findViewById(R.id.userName)).setText("王五");
		((EditText) order.findViewById(R.id.userPhone)).setText("13900003001");
		order.findViewById(R.id.orderSubmit).performClick();
		confirm();
		Activity success = nextStarted(order);
		assertTrue(success instanceof PodHotelOrderSuccessActivity_);
		assertTrue(text(success, R.id.orderId).matches("订单号：\\d+"));
		assertEquals("房型：高级大床房 / 1间 / 1晚", text(success, R.id.roomInfo));

		// a price with decimals and no list price still opens the order
		HotelSelfPricePDetailBean price = ((LoadHotelSelfPriceBean) rooms.getAdapter().getItem(0)).getPDetailS().get(0);
		price.setVoucherPrice("99.5");
		price.setListPrice("");
		rooms.getAdapter().getView(0, null, rooms).findViewById(R.id.order).performClick();
		assertEquals("99.5", text(next(detail), R.id.totalPrice));
	}

	@Test
	public void weekPricesListTheNightsOfTheStay() {
		logIn("13900003001", "654321");
		stay(DayOfWeek.THURSDAY, 3);
		Activity order = book(detail("H0101", false, false), 0, 0);
		// Thursday, Friday and Saturday nights: 241 + 268 + 268 = 777, the weekend nights being
		// 298 × 0.9 = 268.2.
		assertEquals("777.0", text(order, R.id.count_money));
		order.findViewById(R.id.how_meal_info).performClick();
		Activity week = next(order);
		assertTrue(week instanceof PodHotelOrderWeekPricesActivity_);
		assertTrue(AppDriver.texts(week).contains("储值卡会员价"));
		ListView nights = (ListView) week.findViewById(R.id.weekPriceList);
		assertEquals(3, nights.getAdapter().getCount());
		// One row per night, each with its weekday and the night's member price.
		String[] expected = { "周四 ¥241", "周五 ¥268", "周六 ¥268" };
		for (int i = 0; i < 3; i++) {
			View night = nights.getAdapter().getView(i, null, nights);
			assertEquals(expected[i], text(night, R.id.week) + " " + text(night, R.id.price));
		}
	}

	@Test
	public void voucherOrCouponChangesTheOrderPrice() {
		logIn("13900003001", "654321");
		stay(DayOfWeek.MONDAY, 2);
		Activity order = book(detail("H0101", false, false), 0, 0);
		assertEquals("482.0", text(order, R.id.count_money));

		ListView vouchers = chooseVoucher(order);
		// chooseVoucher already waits for three rows, so this checks that the wait ended because
		// the count was reached.
		assertEquals(3, vouchers.getAdapter().getCount());
		pick(vouchers, "50元优惠券");
		assertEquals("50元优惠券", text(order, R.id.show_how_privilege));
		// The 50 voucher comes off the two nights: 482 − 50 = 432, and the discount line shows
		// −50.
		assertShows("432.0", order, R.id.count_money);
		assertEquals("-50", text(order, R.id.ashamed_money));

		// A privilege coupon replaces the voucher: 168 a night.
		pick(chooseVoucher(order), "特权价168元/晚");
		// The coupon prices each of the two nights at 168: 168 × 2 = 336.
		assertShows("336.0", order, R.id.count_money);

		// Picking the chosen coupon again takes it off.
		ListView again = chooseVoucher(order);
		pick(again, "特权价168元/晚");
		// Back leaves the choice screen with nothing chosen, and the price returns to the plain
		// 482.
		again.getRootView().findViewById(R.id.back).performClick();
		assertShows("482.0", order, R.id.count_money);
	}

	@Test
	public void memberCardChangesTheOrderPrice() {
		logIn("13900003001", "654321");
		stay(DayOfWeek.MONDAY, 2);
		Activity order = book(detail("H0101", false, false), 0, 0);
		assertEquals("482.0", text(order, R.id.count_money));
		order.findViewById(R.id.how_meal).performClick();
		Activity choose = next(order);
		assertTrue(choose instanceof ChooseCardListActivity_);
		ListView cards = (ListView) choose.findViewById(R.id.cardList);
		until(() -> cards.getAdapter().getCount() > 0, 5000);
		// The member holds two cards; row 1 is the 金卡.
		assertEquals(2, cards.getAdapter().getCount());
		View gold = cards.getAdapter().getView(1, null, cards);
		assertEquals("金卡 卡号：880003011", text(gold, R.id.cardName) + " " + text(gold, R.id.cardId));
		cards.performItemClick(gold, 1, 1);
		// At 85折 a weekday night is 268 × 0.85 = 227.8, shown as 228, so two nights cost 456.
		assertShows("456.0", order, R.id.count_money);
		assertEquals("金卡", text(order, R.id.how_meal));
	}

	@Test
	public void roomCountMultipliesThePriceBetweenOneAndThreeRooms() {
		logIn("13900003001", "654321");
		stay(DayOfWeek.MONDAY, 2);
		Activity order = book(detail("H0101", false, false), 0, 0);
		// The room count stays between 1 and 3; a tap past either end only shows a toast.
		order.findViewById(R.id.reduce_room).performClick();
		assertEquals("最少预订1间房", ShadowToast.getTextOfLatestToast());
		order.findViewById(R.id.make_room).performClick();
		assertEquals("2", text(order, R.id.reckon_room));
		// Two rooms: 482 × 2 = 964; three rooms give 1446.
		assertShows("964.0", order, R.id.count_money);
		order.findViewById(R.id.make_room).performClick();
		assertShows("1446.0", order, R.id.count_money);
		order.findViewById(R.id.make_room).performClick();
		assertEquals("最多预订3间房", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void frequentGuestsAreAddedEditedDeletedAndPicked() {
		logIn("13900003001", "654321");
		// The frequent-guest list is opened directly by intent, not from a hub.
		Activity list = open(MyPassagersListActivity_.class, new Intent(context(), MyPassagersListActivity_.class));
		ListView guests = (ListView) list.findViewById(R.id.myPassagerList);
		list.findViewById(R.id.add).performClick();
		Activity add = next(list);
		((EditText) add.findViewById(R.id.nameEditText)).setText("钱七");
		((EditText) add.findViewById(R.id.phoneEditText)).setText("13700003001");
		// answer waits until the server's reply brings up a new dialog.
		assertEquals("新增入住人成功！", message(answer(() -> add.findViewById(R.id.sureButton).performClick())));
		confirm();
		until(() -> position(guests, "钱七") >= 0, 5000);
		View guest = row(guests, "钱七");
		assertEquals("13700003001", text(guest, R.id.passagerPhoneText));

		guest.findViewById(R.id.editImage).performClick();
		Activity edit = next(list);
		((EditText) edit.findViewById(R.id.phoneEditText)).setText("13700003002");
		assertEquals("修改成功！", message(answer(() -> edit.findViewById(R.id.sureButton).performClick())));
		confirm();
		// The edit shows in the still-open list once the server answers, which assertShows waits
		// for.
		assertShows("13700003002", row(guests, "钱七"), R.id.passagerPhoneText);

		// Picked on the order screen, the guest fills the order's name and mobile.
		stay(DayOfWeek.MONDAY, 1);
		Activity order = book(detail("H0101", false, false), 0, 0);
		order.findViewById(R.id.recently_list).performClick();
		Activity choose = next(order);
		ListView chooseList = (ListView) choose.findViewById(R.id.myPassagerList);
		until(() -> position(chooseList, "钱七") >= 0, 5000);
		View picked = row(chooseList, "钱七");
		// Taps the guest's row with id 0; the choice screen fills the order and then finishes.
		chooseList.performItemClick(picked, position(chooseList, "钱七"), 0);
		assertTrue(choose.isFinishing());
		assertEquals("钱七", text(order, R.id.name));
		assertEquals("13700003002", text(order, R.id.phone));

		// An edit screen is opened before the delete, so a later save can be tried against a guest
		// that no longer exists.
		row(guests, "钱七").findViewById(R.id.editImage).performClick();
		Activity stale = next(list);
		row(guests, "钱七").findViewById(R.id.deleteImage).performClick();
		confirm();
		// The list is rebuilt from the server, so this waits until no row holds the guest.
		until(() -> position(guests, "钱七") < 0, 5000);
		assertEquals(-1, position(guests, "钱七"));
		// an edit screen still open on the deleted guest is refused and stays
		((EditText) stale.findViewById(R.id.phoneEditText)).setText("13700003009");
		assertEquals("该常用旅客不存在", message(answer(() -> stale.findViewById(R.id.sureButton).performClick())));
		confirm();
		assertTrue("the edit screen stays open", !stale.isFinishing());
	}

	@Test
	public void confirmationPaysThroughAlipayWhichAnswersUnpaid() {
		logIn("13900003001", "654321");
		stay(DayOfWeek.MONDAY, 2);
		Activity success = submit(book(detail("H0101", false, false), 0, 0), "王五", "13900003001");
		success.findViewById(R.id.payOrContinue).performClick();
		View dialog = payDialog(success);
		// The default way pays the first night only, 241.
		assertShows("241", dialog, R.id.payPrice);
		assertEquals("支付宝首晚支付", text(dialog, R.id.payWayName));

		dialog.findViewById(R.id.choosePayWay).performClick();
		Activity ways = next(success);
		assertTrue(ways instanceof ChoosePayWayActivity_);
		ListView list = (ListView) ways.findViewById(R.id.payWayList);
		// The pay way list offers four ways; picking full payment raises the amount to both
		// nights, 482.
		assertEquals(4, list.getAdapter().getCount());
		pick(list, "支付宝全额支付");
		assertEquals("支付宝全额支付", text(dialog, R.id.payWayName));
		assertShows("482", dialog, R.id.payPrice);

		dialog.findViewById(R.id.pay).performClick();
		until(() -> ShadowToast.getTextOfLatestToast() != null, 5000);
		assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
		// A refused payment leaves the order unpaid: the button still offers payment and nothing
		// counts as paid.
		assertEquals("去支付", text(success, R.id.payOrContinue));
		assertEquals("0.0", text(success, R.id.alreadyPayPrice));
	}

	@Test
	public void cardPayPaysTheOrderFromTheCardBalance() {
		logIn("13900003001", "654321");
		stay(DayOfWeek.MONDAY, 1);
		Activity success = submit(book(detail("H0101", false, false), 0, 0), "王五", "13900003001");
		Activity pay = cardPay(success);
		// Reads the shown balance as a whole number, with its thousands separators taken out, so
		// the later check can subtract the 241 just paid.
		int balance = Integer.parseInt(text(pay, R.id.remainMoney).replace(",", ""));
		assertEquals("储值卡 卡号：880003001 241", text(pay, R.id.cardNameText) + " " + text(pay, R.id.cardId) + " "
				+ text(pay, R.id.payPrice));

		((EditText) pay.findViewById(R.id.passWordEditText)).setText("654321");
		pay.findViewById(R.id.paySubmmit).performClick();
		assertShows("继续预订", success, R.id.payOrContinue);
		assertTrue(pay.isFinishing());
		assertEquals("241.0", text(success, R.id.alreadyPayPrice));
		Activity cards = open(ChooseCardListActivity_.class, new Intent(context(), ChooseCardListActivity_.class)
				.putExtra("CardNo", "880003001"));
		ListView list = (ListView) cards.findViewById(R.id.cardList);
		until(() -> list.getAdapter().getCount() > 0, 5000);
		// The card list, opened fresh with the card number, shows the balance less the 241 paid.
		assertEquals(String.valueOf(balance - 241), text(list.getAdapter().getView(0, null, list), R.id.money));
	}

	@Test
	public void cardPayRefusesAWrongPasswordAndOffersRechargeForALowBalance() {
		logIn("13900003001", "654321");
		stay(DayOfWeek.MONDAY, 1);
		Activity pay = cardPay(submit(book(detail("H0101", false, false), 0, 0), "王五", "13900003001"));
		((EditText) pay.findViewById(R.id.passWordEditText)).setText("000000");
		assertEquals("支付密码错误", message(answer(() -> pay.findViewById(R.id.paySubmmit).performClick())));
		// Destroys the first member's screens before the second login, so none of them reacts to
		// the second member's events.
		closeScreens();

		logIn("13900003002", "112233");
		Activity poor = cardPay(submit(book(detail("H0101", false, false), 0, 0), "赵六", "13900003002"));
		// A balance of 50 cannot pay the 241 night, so paying offers a recharge instead.
		assertShows("50", poor, R.id.remainMoney);
		((EditText) poor.findViewById(R.id.passWordEditText)).setText("112233");
		poor.findViewById(R.id.paySubmmit).performClick();
		AlertDialog low = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("您的金额不足，立即去充值?", message(low));
		low.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppDriver.settle(200);
		// The recharge intent is read without being opened, so its class and card number extra can
		// be checked.
		Intent recharge = shadowOf(poor).getNextStartedActivity();
		assertEquals(MemberCardReChargeActivity_.class.getName(), recharge.getComponent().getClassName());
		assertEquals("880003002", recharge.getStringExtra("cardNo"));
	}

	@Test
	public void hourOrderWithoutAnArrivalHourIsNotSent() {
		logIn("13900003001", "654321");
		stay(DayOfWeek.WEDNESDAY, 1);
		Activity detail = detail("H0101", true, false);
		detail.findViewById(R.id.orderButton).performClick();
		Activity order = next(detail);
		((EditText) order.findViewById(R.id.userName)).setText("王五");
		((EditText) order.findViewById(R.id.userPhone)).setText("13900003001");
		PodinnDefault.currentCity = null; // no hour left today
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		order.findViewById(R.id.orderSubmit).performClick();
		assertEquals("今日已无可选的到店时间", ShadowToast.getTextOfLatestToast());
		// Comparing by identity shows that no new confirmation dialog came up.
		assertTrue("no confirmation is asked", before == ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void confirmationOfAnUnknownOrderDoesNotStayLoading() {
		logIn("13900003001", "654321");
		com.lorlezo.android.beans.ConfirOrderBean bean = new com.lorlezo.android.beans.ConfirOrderBean();
		bean.setOrderId("99999999");
		bean.setHotelName("示例酒店");
		Activity success = open(PodHotelOrderSuccessActivity_.class, new Intent(context(), PodHotelOrderSuccessActivity_.class)
				.putExtra("orderBean", bean).putExtra("mIsHour", true));
		// Right after setup, the latest dialog is the loading dialog shown while the order is
		// being looked up.
		android.app.Dialog loading = org.robolectric.shadows.ShadowDialog.getLatestDialog();
		assertNotNull("the order is looked up", loading);
		until(() -> !loading.isShowing(), 5000);
		// With an order number the server does not know, the loading dialog must still close once
		// the answer comes.
		assertTrue("the loading dialog is gone once the server has answered", !loading.isShowing());
	}

	// ---- helpers ----

	private <T extends Activity> T open(Class<T> type, Intent intent) {
		// Records the controller, so the after-test cleanup destroys the screen.
		ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
		screens.add(screen);
		return screen.get();
	}

	/** The next screen the activity started, opened, or null. */
	@SuppressWarnings("unchecked")
	private Activity next(Activity from) {
		// Pops the next started intent and opens an activity of the class it names, with that
		// intent; with no started intent this returns null.
		Intent intent = shadowOf(from).getNextStartedActivity();
		try {
			return intent == null ? null
					: open((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent);
		} catch (ClassNotFoundException e) {
			// A class name that does not load fails the test as an assertion, not as a checked
			// exception.
			throw new AssertionError(e);
		}
	}

	private static Context context() {
		return RuntimeEnvironment.getApplication();
	}

	/** Logs in with the remembered password, as a later start does. */
	private void logIn(String phone, String password) {
		context().getSharedPreferences("MyZSFirst_3.1.1", 0).edit().putBoolean("first", false).commit();
		context().getSharedPreferences("login", 0).edit().putString("userName", phone).putString("pwd", password).commit();
		LoginStateNew_.getInstance_(context()).setLoginPassWord(password);
		Activity welcome = open(WelcomActivity_.class, new Intent(context(), WelcomActivity_.class));
		// The welcome screen finishes once it has logged in and moved on.
		until(welcome::isFinishing, 5000);
		// Pops the intents the welcome screen started, so later next calls see only the screens
		// the test starts.
		while (shadowOf(welcome).getNextStartedActivity() != null) {
			// the hub the start opens is not looked at here
		}
		assertTrue(LoginStateNew_.getInstance_(context()).isLoggedIn());
	}

	/** A stay of the given nights from the next such weekday. */
	private static void stay(DayOfWeek day, int nights) {
		// Starts from tomorrow, so the stay never begins today; if today is a Monday, MONDAY gives
		// the Monday a week ahead.
		LocalDate in = LocalDate.now().plusDays(1).with(TemporalAdjusters.nextOrSame(day));
		// Arrival is noon of that day in the system time zone, given to setStayDates as epoch
		// milliseconds.
		PodinnDefault.setStayDates(in.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli() + 12 * 3600 * 1000L);
		// Moves the leave date nights − 1 days past where setStayDates left it; the tests' 1晚 and
		// 2晚 room lines rely on that together.
		PodinnDefault.getLeaveCalendar().add(Calendar.DAY_OF_MONTH, nights - 1);
	}

	private Activity detail(String hotelNo, boolean hour, boolean night) {
		Intent intent = new Intent(context(), PodHotelDetailActivity_.class).putExtra("hotelID", hotelNo)
				.putExtra("mIsHour", hour).putExtra("mIsNight", night);
		Activity detail = open(PodHotelDetailActivity_.class, intent);
		// Picks the view that fills last on the chosen tab: the hour price text, the night list,
		// or the full-day room list.
		int tab = hour ? R.id.roomPriceText : night ? R.id.listView : R.id.expandableListView;
		until(() -> {
			View shown = detail.findViewById(tab);
			// A text view counts as loaded once it has text, a list once it has an adapter.
			return shown instanceof TextView ? ((TextView) shown).length() > 0
					: shown != null && ((android.widget.AdapterView<?>) shown).getAdapter() != null;
		}, 8000);
		return detail;
	}

	/** The order screen of a price plan of a room type on the detail's full-day tab. */
	private Activity book(Activity detail, int room, int plan) {
		ExpandableListView rooms = (ExpandableListView) detail.findViewById(R.id.expandableListView);
		// Builds the plan's row from the adapter and taps its order button, which starts the order
		// screen.
		rooms.getExpandableListAdapter().getChildView(room, plan, true, null, rooms).findViewById(R.id.order).performClick();
		Activity order = next(detail);
		assertTrue(order instanceof PodHotelOrderActivity_);
		// The order screen fills its total only after the server answers, so an empty total means
		// it is still loading.
		until(() -> text(order, R.id.count_money).length() > 0, 8000);
		AppDriver.settle(300);
		return order;
	}

	/** Submits the order screen with the guest and confirms; the confirmation screen. */
	private Activity submit(Activity order, String name, String mobile) {
		((EditText) order.findViewById(R.id.name)).setText(name);
		((EditText) order.findViewById(R.id.phone)).setText(mobile);
		// answer waits for the confirmation dialog that the submit brings up, and confirm accepts
		// it.
		answer(() -> order.findViewById(R.id.btn_who_to_live2_778).performClick());
		confirm();
		Activity success = nextStarted(order);
		assertNotNull("the order is saved", success);
		// The confirmation screen is ready once it has not finished and shows an amount to pay.
		until(() -> !((PodinnActivity) success).isFinishing() && text(success, R.id.payPrice).length() > 0, 5000);
		AppDriver.settle(500);
		return success;
	}

	private Activity verifyIdCard(Activity verify, String sfz) {
		((EditText) verify.findViewById(R.id.peopleCard)).setText(sfz);
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		verify.findViewById(R.id.orderSubmit).performClick();
		// Waits until the check either starts a screen or brings up a new dialog; next then
		// returns the started screen, or null when only a dialog came.
		until(() -> shadowOf(verify).peekNextStartedActivity() != null || ShadowAlertDialog.getLatestAlertDialog() != before, 5000);
		return next(verify);
	}

	private ListView chooseVoucher(Activity order) {
		order.findViewById(R.id.show_how_privilege).performClick();
		Activity choose = next(order);
		assertTrue(choose instanceof ChooseVouchListActivity_);
		ListView list = (ListView) choose.findViewById(R.id.vouchList);
		// Waits for exactly three vouchers; any other count ends only at the timeout.
		until(() -> list.getAdapter().getCount() == 3, 5000);
		return list;
	}

	private static void pick(ListView list, String text) {
		// The text must be in one of the rows; otherwise position is −1 and building row −1 fails.
		int at = position(list, text);
		list.performItemClick(list.getAdapter().getView(at, null, list), at, at);
	}

	/** The pay dialog's view on the confirmation screen. */
	private View payDialog(Activity success) {
		// The pay dialog is a fragment added after the tap, so this waits for its tag before
		// reading it.
		until(() -> ((FragmentActivity) success).getSupportFragmentManager()
				.findFragmentByTag("OrderSuccessPayDialogFragment") != null, 5000);
		DialogFragment dialog = (DialogFragment) ((FragmentActivity) success).getSupportFragmentManager()
				.findFragmentByTag("OrderSuccessPayDialogFragment");
		assertNotNull("the pay dialog shows", dialog);
		return dialog.getView();
	}

	/** The card pay screen, with the card's full pay way chosen on the confirmation screen. */
	private Activity cardPay(Activity success) {
		success.findViewById(R.id.payOrContinue).performClick();
		View dialog = payDialog(success);
		dialog.findViewById(R.id.choosePayWay).performClick();
		ListView ways = (ListView) next(success).findViewById(R.id.payWayList);
		pick(ways, "储值卡全额支付");
		// Gives the choice time to reach the pay dialog before pay is tapped.
		AppDriver.settle(1000);
		dialog.findViewById(R.id.pay).performClick();
		Activity pay = next(success);
		assertTrue(pay instanceof PodHotelCardPayActivity_);
		until(() -> text(pay, R.id.remainMoney).length() > 0, 5000);
		return pay;
	}

	private static void confirm() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertNotNull(dialog);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Accepts the latest dialog and only settles; unlike the waits elsewhere, it does not wait
		// for another dialog.
		AppDriver.settle(500);
	}

	/** The dialog the action brings up, once the server has answered. */
	private static AlertDialog answer(Runnable action) {
		// If no new dialog comes within 5 s, the old latest dialog is returned, and the caller's
		// message check then fails.
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		action.run();
		until(() -> ShadowAlertDialog.getLatestAlertDialog() != before, 5000);
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private static String message(AlertDialog dialog) {
		// Reads the message view of the dialog and trims it, so surrounding whitespace does not
		// affect the comparisons.
		return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString().trim();
	}

	/** Waits up to 5 s for the text, as the server's answer comes back, then checks it. */
	private static void assertShows(String expected, Activity activity, int id) {
		assertShows(expected, activity.getWindow().getDecorView(), id);
	}

	private static void assertShows(String expected, View view, int id) {
		// Polls for up to 5 s, then asserts, so a failure shows the last text against the expected
		// one.
		until(() -> expected.equals(text(view, id)), 5000);
		assertEquals(expected, text(view, id));
	}

	/** The screen the activity starts once the server has answered. */
	private Activity nextStarted(Activity from) {
		// Waits up to 5 s for a started intent, then opens it; next returns null if none came.
		until(() -> shadowOf(from).peekNextStartedActivity() != null, 5000);
		return next(from);
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	/** The row of a list whose texts hold the given text, or -1. */
	private static int position(ListView list, String text) {
		// Builds each row fresh from the adapter and returns the first position whose joined texts
		// contain the text.
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			if (texts(list.getAdapter().getView(i, null, list)).contains(text)) {
				return i;
			}
		}
		return -1;
	}

	private static View row(ListView list, String text) {
		int at = position(list, text);
		// Fails, naming the text, when no row holds it.
		assertTrue(text, at >= 0);
		return list.getAdapter().getView(at, null, list);
	}

	/**
	 * Collects the texts depth-first, each followed by "|"; a row whose text views hold "钱七" and
	 * "13700003001" gives "钱七|13700003001|".
	 */
	private static String texts(View view) {
		if (view instanceof TextView) {
			return ((TextView) view).getText() + "|";
		}
		StringBuilder out = new StringBuilder();
		// Views that are neither text views nor groups add nothing.
		if (view instanceof android.view.ViewGroup) {
			android.view.ViewGroup group = (android.view.ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				out.append(texts(group.getChildAt(i)));
			}
		}
		return out.toString();
	}

	private static void until(BooleanSupplier done, long millis) {
		// A wall-clock deadline: until returns quietly on timeout, so each caller checks the
		// condition again itself.
		long end = System.currentTimeMillis() + millis;
		while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
			AppDriver.settle(50);
		}
	}
}
