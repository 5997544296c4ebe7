/*
 * End-to-end Robolectric tests of a logged-in member's own account: cards, points, deposits,
 * cash-back, vouchers, messages, orders, reviews and the settings tab. Each test logs in through
 * the welcome screen with seeded preferences, opens the my tab of the hub, taps an entry and
 * follows the screens it starts through AppDriver.next. The helpers share one pattern: they act,
 * then poll with until for up to a few seconds while AppDriver settles background work, and only
 * then assert. Dialog results are read from Robolectric's latest AlertDialog. The billing class's
 * static paid flag is the only state switched between the unpaid and paid paths.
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
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;

import cn.melsator.android.R;

import com.lorlezo.android.AppDriver;
import com.lorlezo.android.beans.HotelCommentList;
import com.lorlezo.android.fragment.HotelDetailCommentsFragment;
import com.lorlezo.android.otto.UpdateLogInEvent;
import com.lorlezo.android.tools.LoginStateNew_;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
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

/** The member's own account from the hub's my tab against the hotel SOAP stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MyAccountJobsTest {

	@Before
	public void startServer() throws Exception {
		// A fresh server per test, so the account data each test changes starts from the same
		// values.
		AppDriver.hotelServer();
	}

	@After
	public void finishBackgroundWork() {
		AppDriver.quiesce();
	}

	@Test
	public void memberCardIsUpgradedWithPoints() {
		Activity cards = fromMyTab(logIn("13700004001", "112211"), R.id.memberCardsButton);
		assertTrue(cards instanceof MyMemberCardListActivity_);
		// Each card row reads card number, card type and points; this member starts with 1500
		// points on a 会员卡.
		waitShows(cards, "卡号：880004001 | 会员卡 | 1500 |");
		Activity detail = openItem(cards, R.id.cardList, 0);
		waitShows(detail, "1000积分升级", "100元现金升级");
		detail.findViewById(R.id.updateByFenButton).performClick();
		// The first confirm accepts the upgrade offer, and the second dismisses the success
		// message, which closes the detail screen.
		confirm();
		assertEquals("兑换成功，您已完成卡升级，感谢您的支持。", message());
		confirm();
		assertTrue(detail.isFinishing());
		// The reloaded list shows the upgrade: 1500 − 1000 = 500 points left, now on a 金卡.
		waitShows(cards, "卡号：880004001 | 金卡 | 500 |");
	}

	@Test
	public void upgradeIsRefusedWhenPointsAreShortAndUnpaidWithMoney() {
		Activity cards = fromMyTab(logIn("13700004002", "223322"), R.id.memberCardsButton);
		waitShows(cards, "卡号：880004002 | 会员卡 | 200 |");
		Activity detail = openItem(cards, R.id.cardList, 0);
		waitShows(detail, "1000积分升级");
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		detail.findViewById(R.id.updateByFenButton).performClick();
		// Comparing by identity shows that no new dialog came up, since the latest dialog is still
		// the one from before the click.
		assertTrue("no upgrade is offered with 200 points", before == ShadowAlertDialog.getLatestAlertDialog());
		detail.findViewById(R.id.updateByMoneyButton).performClick();
		confirm();
		until(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()), 5000);
		assertEquals("the billing stand-in answers unpaid", "支付失败", ShadowToast.getTextOfLatestToast());
		// Logging in again and reopening the list reloads it from the server, so the unchanged
		// card proves that neither path upgraded it.
		waitShows(fromMyTab(logIn("13700004002", "223322"), R.id.memberCardsButton), "卡号：880004002 | 会员卡 | 200 |");
	}

	@Test
	public void storedValueCardIsRechargedWhenPaid() throws Exception {
		Activity cards = fromMyTab(logIn("13700004003", "334433"), R.id.memberCardsButton);
		waitShows(cards, "卡号：880004003 | 储值卡 | 60 | 100 |");
		ListView list = (ListView) cards.findViewById(R.id.cardList);
		// The row is built directly from the adapter, so its recharge button can be checked and
		// clicked without the list having laid it out.
		View charge = list.getAdapter().getView(0, null, list).findViewById(R.id.chargeButton);
		assertEquals("a stored-value card offers recharge", View.VISIBLE, charge.getVisibility());
		charge.performClick();
		Activity recharge = AppDriver.next(cards);
		assertTrue(recharge instanceof MemberCardReChargeActivity_);
		waitShows(recharge, "卡号：880004003", "储值卡", "100");
		recharge.findViewById(R.id.chooseMoneyLayout).performClick();
		Activity amounts = AppDriver.next(recharge);
		ListView moneyList = (ListView) amounts.findViewById(R.id.moneyList);
		// Picking the row at position 1 chooses the amount and closes the amount screen; the
		// recharge screen then shows 300.
		moneyList.performItemClick(null, 1, 1);
		assertTrue(amounts.isFinishing());
		AppDriver.settle(100);
		shows(recharge, "300");
		recharge.findViewById(R.id.paySubmmit).performClick();
		until(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()), 5000);
		assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
		// The paid switch is static, so it is set back in the finally block even when the wait
		// fails, keeping later tests on the unpaid answer.
		setPaid(true);
		try {
			recharge.findViewById(R.id.paySubmmit).performClick();
			until(() -> "充值成功！".equals(message()), 5000);
		} finally {
			setPaid(false);
		}
		confirm();
		assertTrue(recharge.isFinishing());
		// The balance after paying is the earlier 100 plus the 300 recharged, 400.
		waitShows(cards, "卡号：880004003 | 储值卡 | 60 | 400 |");
	}

	@Test
	public void pointsOfOtherCardsAreMerged() {
		Activity cards = fromMyTab(logIn("13700004004", "445544"), R.id.memberCardsButton);
		waitShows(cards, "卡号：880004004 | 会员卡 | 100 |", "卡号：880004014 | 金卡 | 400 |");
		cards.findViewById(R.id.addFen).performClick();
		Activity merge = AppDriver.next(cards);
		assertTrue(merge instanceof AddFenActivity_);
		merge.findViewById(R.id.sureButton).performClick();
		assertEquals("是否确定合并积分", message());
		confirm();
		assertEquals("积分合并成功", message());
		confirm();
		assertTrue(merge.isFinishing());
		// Merging moves the other card's 400 points onto the first card: 100 + 400 = 500, and the
		// other card drops to 0.
		waitShows(cards, "卡号：880004004 | 会员卡 | 500 |", "卡号：880004014 | 金卡 | 0 |");
	}

	@Test
	public void pointsHistoryIsListed() {
		Activity fen = fromMyTab(logIn("13700004005", "556655"), R.id.fenButton);
		assertTrue(fen instanceof MyFenListActivity_);
		waitShows(fen, "320", "卡号：880004005", "入住示例酒店(陆家嘴店)奖励积分", "+268", "-48");
	}

	@Test
	public void depositHistoryIsListed() {
		Activity money = fromMyTab(logIn("13700004003", "334433"), R.id.moneyButton);
		assertTrue(money instanceof MyMoneyListActivity_);
		waitShows(money, "门店充值", "+200", "储值卡支付房费", "-100");
	}

	@Test
	public void cashBackIsWithdrawnAndListed() {
		Activity cash = fromMyTab(logIn("13700004006", "667766"), R.id.cashButton);
		assertTrue(cash instanceof MyCashListActivity_);
		// The balance of 80 shown is the earned 100 less the 20 used.
		waitShows(cash, "卡号：880004006", "| 80 |", "入住奖励返现", "+100", "使用返现", "-20");
		cash.findViewById(R.id.cash).performClick();
		Activity apply = AppDriver.next(cash);
		assertTrue(apply instanceof CashApplicationActivity_);
		shows(apply, "卡号：880004006", "80");
		fill(apply, R.id.cashEditText, "100");
		fill(apply, R.id.alipayIdEditText, "liner@example.com");
		fill(apply, R.id.alipayNameEditText, "林二");
		fill(apply, R.id.phoneEditText, "13700004006");
		apply.findViewById(R.id.sureButton).performClick();
		// A request of 100 exceeds the 80 available and is refused with a message naming the
		// limit.
		until(() -> message().startsWith("提现金额不能超过"), 5000);
		assertEquals("more than the cash-back is refused", "提现金额不能超过可提现的返现金80元", message());
		fill(apply, R.id.cashEditText, "50");
		apply.findViewById(R.id.sureButton).performClick();
		until(() -> "提交申请成功".equals(message()), 5000);
		confirm();
		assertTrue(apply.isFinishing());
		// The two check boxes switch the list between withdrawal applications and the cash
		// history; the history then shows the 50 withdrawn and a balance of 80 − 50 = 30.
		cash.findViewById(R.id.applicationCheckBox).performClick();
		waitShows(cash, "W9001 | 林二 | liner@example.com | 50");
		cash.findViewById(R.id.historyCheckBox).performClick();
		waitShows(cash, "申请提现W9001", "-50", "| 30 |");
		cash.findViewById(R.id.allCashApplicationButton).performClick();
		Activity all = AppDriver.next(cash);
		waitShows(all, "W9001", "W8001");
	}

	@Test
	public void vouchersAndPrivilegeCouponsAreListedWithTheirRules() {
		Activity hub = logIn("13700004005", "556655");
		Activity vouchers = fromMyTab(hub, R.id.vouchersButton);
		waitShows(vouchers, "30元优惠券", "有效期：2098-07-01 至 2099-06-30", "20元优惠券");
		vouchers.findViewById(R.id.rule).performClick();
		// The rule button opens a screen whose intent carries the rule page in the "link" extra.
		assertEquals("http://www.hotels.example/activity/c/yh.html", AppDriver.next(vouchers).getIntent().getStringExtra("link"));
		Activity selfPrices = fromMyTab(hub, R.id.selfPricesButton);
		waitShows(selfPrices, "特权价199元/晚", "有效期至:2099-12-31");
	}

	@Test
	public void messageIsReadFromTheList() {
		Activity messages = fromMyTab(logIn("13700004005", "556655"), R.id.messagesButton);
		waitShows(messages, "您的订单已确认 | 会员积分翻倍活动");
		Activity message = openItem(messages, R.id.messageList, 0);
		waitShows(message, "您的订单已确认", "尊敬的陈一：您在示例酒店(外滩店)的订单52000001已确认");
	}

	@Test
	public void orderIsOpenedAndCancelled() {
		Activity orders = fromMyTab(logIn("13700004005", "556655"), R.id.ordersButton);
		waitShows(orders, "示例酒店(外滩店)", "52000001", "入住时间：05-06   离店时间：05-08", "2晚", "示例酒店(陆家嘴店)");
		Activity detail = openItem(orders, R.id.ordersList, 0);
		waitShows(detail, "订单号：52000001", "入住时间：05-06   离店时间：05-08", "房型：高级大床房 / 1间 / 2晚", "入住人：陈一");
		assertEquals(View.VISIBLE, detail.findViewById(R.id.cancelLayout).getVisibility());
		detail.findViewById(R.id.cancelLayout).performClick();
		confirm();
		assertEquals("订单取消成功！", message());
		confirm();
		// Reopening the first order shows its cancelled state, and its cancel entry is hidden.
		Activity again = openItem(orders, R.id.ordersList, 0);
		waitShows(again, "订单号：52000001");
		assertEquals("a cancelled order can't be cancelled", View.GONE, again.findViewById(R.id.cancelLayout).getVisibility());
		((MyOrderDetailActivity) again).cancelOrder();
		until(() -> message().contains("不能取消"), 5000);
		assertEquals("该订单已取消,不能取消", message());
	}

	@Test
	public void orderIsPaidFromItsDetailWhenAlipayAnswersPaid() throws Exception {
		Activity orders = fromMyTab(logIn("13700004008", "889988"), R.id.ordersButton);
		Activity detail = openItem(orders, R.id.ordersList, 0);
		waitShows(detail, "订单号：52000003", "268.0");
		detail.findViewById(R.id.payLayout).performClick();
		// The pay dialog is a fragment added after the click, so the helper returns null until it
		// appears.
		until(() -> payDialog(detail) != null, 5000);
		payDialog(detail).getView().findViewById(R.id.pay).performClick();
		until(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()), 5000);
		assertEquals("the billing stand-in answers unpaid", "支付失败", ShadowToast.getTextOfLatestToast());
		setPaid(true);
		try {
			payDialog(detail).getView().findViewById(R.id.pay).performClick();
			until(() -> "支付成功！".equals(message()), 5000);
		} finally {
			setPaid(false);
		}
		confirm();
		waitShows(detail, "订单号：52000003", "268.0 | 0.0");
	}

	@Test
	public void finishedStayIsReviewed() {
		Activity comments = fromMyTab(logIn("13700004005", "556655"), R.id.commentsButton);
		waitShows(comments, "示例酒店(陆家嘴店)", "入住时间：2026-10-01   离店时间：2026-10-03");
		Activity review = openItem(comments, R.id.commentsList, 0);
		assertTrue(review instanceof CommentHotelActivity_);
		waitShows(review, "示例酒店(陆家嘴店)", "点评房型：标准大床房", "商务出差");
		review.findViewById(R.id.outPurposeLayout).performClick();
		// The purpose picker is the latest dialog; choosing item 1 replaces 商务出差 with 旅游度假.
		ListView destinations = dialog().getListView();
		destinations.performItemClick(null, 1, 1);
		shows(review, "旅游度假");
		fill(review, R.id.commentEditText, "房间干净,服务周到");
		review.findViewById(R.id.sureButton).performClick();
		until(review::isFinishing, 5000);
		assertEquals("点评成功!", ShadowToast.getTextOfLatestToast());
		// Once the only pending stay is reviewed, the list reports nothing left to review and
		// shows the written review with its purpose.
		waitShows(comments, "您暂时没有待点评的订单哦～！", "房间干净,服务周到", "旅游度假");

		// Opens that hotel's detail to check that the new review comes first on its reviews tab.
		Activity hotel = Robolectric.buildActivity(PodHotelDetailActivity_.class,
				PodHotelDetailActivity_.buildIntent(context()).setHotelId("H0102").get()).setup().get();
		AppDriver.settle(1500);
		((RadioGroup) hotel.findViewById(R.id.detailTabs)).check(R.id.commentsTab);
		AppDriver.settle(300);
		HotelDetailCommentsFragment tab = null;
		// Keeps the last reviews fragment the manager holds; if there is none, tab stays null and
		// the next line throws.
		for (Fragment f : ((FragmentActivity) hotel).getSupportFragmentManager().getFragments()) {
			if (f instanceof HotelDetailCommentsFragment) {
				tab = (HotelDetailCommentsFragment) f;
			}
		}
		ListView hotelReviews = (ListView) tab.getView().findViewById(R.id.hotleCommentList);
		until(() -> hotelReviews.getAdapter() != null && hotelReviews.getAdapter().getCount() > 0, 5000);
		// Reads the first adapter item as a HotelCommentList bean and compares its comment text.
		assertEquals("the review leads the hotel's reviews tab", "房间干净,服务周到",
				((HotelCommentList) hotelReviews.getAdapter().getItem(0)).getPHC_COMMENT());
	}

	@Test
	public void emptyListsSayThereIsNothing() {
		Activity hub = logIn("13700004007", "778877");
		// This member has no data, so each list shows its empty-state text.
		waitShows(fromMyTab(hub, R.id.ordersButton), "您暂时还没有订单哦～！");
		waitShows(fromMyTab(hub, R.id.messagesButton), "您暂时没有收到任何消息哦～！");
		waitShows(fromMyTab(hub, R.id.vouchersButton), "您没有优惠券哦～!");
		waitShows(fromMyTab(hub, R.id.fenButton), "对不起，您没有积分纪录哦～！");
	}

	@Test
	public void settingsTabSwitchesPushSendsFeedbackKeepsTheConversationAndShowsHelp() {
		Activity main = Robolectric.buildActivity(MainActivity_.class).setup().get();
		FragmentTabHost tabs = (FragmentTabHost) main.findViewById(android.R.id.tabhost);
		// The settings list lives in the main hub's "more" tab, and switching tabs needs a settle
		// before its fragment has a view.
		tabs.setCurrentTabByTag("more");
		AppDriver.settle(300);
		View more = ((MainActivity_) main).getSupportFragmentManager().findFragmentByTag("more").getView();
		ListView items = (ListView) more.findViewById(R.id.moreList);
		waitShows(main, "推送设置", "留言反馈", "意见反馈", "使用帮助");

		Activity push = openItem(main, items, 0);
		assertTrue(push instanceof PushSettingActivity_);
		push.findViewById(R.id.pushImage).performClick();
		// Each tap toggles the stored flag; reading with the opposite default proves the value was
		// actually written, first false and then true.
		assertFalse(context().getSharedPreferences("open", 0).getBoolean("JPushOpen", true));
		push.findViewById(R.id.pushImage).performClick();
		assertTrue(context().getSharedPreferences("open", 0).getBoolean("JPushOpen", false));

		Activity feedback = openItem(main, items, 1);
		fill(feedback, R.id.nameEditText, "何三");
		fill(feedback, R.id.contactEditText, "13700004007");
		fill(feedback, R.id.feedBackContentEditText, "希望增加更多的门店");
		feedback.findViewById(R.id.sureButton).performClick();
		assertEquals("确定要提交信息?", message());
		confirm();
		until(feedback::isFinishing, 5000);
		assertEquals("提交成功,感谢您的反馈!", ShadowToast.getTextOfLatestToast());

		Activity conversation = openItem(main, items, 2);
		fill(conversation, R.id.inputEdit, "房间的空调怎么调温度?");
		conversation.findViewById(R.id.sendButton).performClick();
		waitShows(conversation, "房间的空调怎么调温度?");
		// Reopening the conversation screen still shows the sent message, so the conversation is
		// kept beyond the screen that sent it.
		waitShows(openItem(main, items, 2), "房间的空调怎么调温度?");

		waitShows(openItem(main, items, 3), "Q:如何预订房间?", "A:在首页选择城市和日期");
	}

	@Test
	public void feedbackOfEightCharactersIsAccepted() {
		Activity feedback = Robolectric.buildActivity(FeedBackActivity_.class).setup().get();
		fill(feedback, R.id.nameEditText, "何三");
		// The content is exactly eight characters and no contact is filled in; reaching the
		// confirmation dialog shows that the input passed the screen's checks.
		fill(feedback, R.id.feedBackContentEditText, "希望增加更多门店");
		feedback.findViewById(R.id.sureButton).performClick();
		assertEquals("确定要提交信息?", message());
	}

	@Test
	public void aHubClosedRightAfterALoginDoesNotCrash() {
		// Both hub classes are covered: each is set up, gets a login event posted on EventBus and
		// is then destroyed at once.
		for (Class<? extends Activity> hub : Arrays.asList(MainActivity_.class, MelsatorMainActivity_.class)) {
			ActivityController<? extends Activity> screen = Robolectric.buildActivity(hub).setup();
			EventBus.getDefault().post(new UpdateLogInEvent(true, true));
			screen.pause().stop().destroy();
			// Runs the main looper 1.5 s past the destroy so work the event queued runs against
			// the destroyed hub; the test passes if nothing throws.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
		}
	}

	// ---- helpers ----

	private static Context context() {
		// The Robolectric application, shared by every test in the run.
		return RuntimeEnvironment.getApplication();
	}

	/** Logs in with the remembered password, as a later start does, and returns the hub. */
	private static Activity logIn(String phone, String password) {
		// Seeds the preferences and the login state's password, so the welcome screen finds a
		// stored user and logs in by itself.
		context().getSharedPreferences("MyZSFirst_3.1.1", 0).edit().putBoolean("first", false).commit();
		context().getSharedPreferences("login", 0).edit().putString("userName", phone).putString("pwd", password).commit();
		LoginStateNew_.getInstance_(context()).setLoginPassWord(password);
		Activity welcome = Robolectric.buildActivity(WelcomActivity_.class).setup().get();
		// The welcome screen finishes once it has moved on, and the login state must then be
		// logged in.
		until(welcome::isFinishing, 5000);
		assertTrue(LoginStateNew_.getInstance_(context()).isLoggedIn());
		// The screen the welcome screen started, as AppDriver.next returns it.
		return AppDriver.next(welcome);
	}

	/** Taps an entry of the hub's my tab and returns the screen it opens, loaded. */
	private static Activity fromMyTab(Activity hub, int entry) {
		FragmentTabHost tabs = (FragmentTabHost) hub.findViewById(android.R.id.tabhost);
		// "III" is the my tab's tag; the cast below requires the hub to be a
		// MelsatorMainActivity_, and the tab's fragment has a view only after the settle.
		tabs.setCurrentTabByTag("III");
		AppDriver.settle(300);
		View my = ((MelsatorMainActivity_) hub).getSupportFragmentManager().findFragmentByTag("III").getView();
		my.findViewById(entry).performClick();
		// The tapped entry starts a screen, and AppDriver.next returns it; null means the entry
		// started nothing.
		Activity screen = AppDriver.next(hub);
		assertNotNull(screen);
		AppDriver.settle(300);
		return screen;
	}

	/**
	 * Returns null until the order detail has added the dialog fragment under this tag, which lets
	 * it serve as a polling condition.
	 */
	private static android.support.v4.app.DialogFragment payDialog(Activity detail) {
		return (android.support.v4.app.DialogFragment) ((MyOrderDetailActivity) detail).getSupportFragmentManager()
				.findFragmentByTag("OrderSuccessPayDialogFragment");
	}

	/** Taps a row of a list and returns the screen it opens, loaded. */
	private static Activity openItem(Activity screen, int list, int position) {
		return openItem(screen, (ListView) screen.findViewById(list), position);
	}

	private static Activity openItem(Activity screen, ListView listView, int position) {
		// Waits until the adapter exists and has more than position rows, so the row can be built.
		until(() -> listView.getAdapter() != null && listView.getAdapter().getCount() > position, 5000);
		// Passes a freshly built row view, with position used for both position and id, as a tap
		// on a laid-out row would.
		listView.performItemClick(listView.getAdapter().getView(position, null, listView), position, position);
		Activity next = AppDriver.next(screen);
		assertNotNull(next);
		AppDriver.settle(300);
		return next;
	}

	/** Waits until the screen shows each text, then asserts it. */
	private static void waitShows(Activity screen, String... parts) {
		// Polls for up to 5 s until every part is found in the screen's texts.
		until(() -> {
			String texts = AppDriver.texts(screen);
			for (String part : parts) {
				if (!texts.contains(part)) {
					return false;
				}
			}
			return true;
		}, 5000);
		// Asserts again after the wait, so a timeout fails with the screen's texts as the message.
		shows(screen, parts);
	}

	private static void fill(Activity screen, int field, String text) {
		((EditText) screen.findViewById(field)).setText(text);
	}

	/** Switches the Alipay stand-in to paid or back to unpaid (its switch is for tests only). */
	private static void setPaid(boolean paid) throws Exception {
		// The flag is set by reflection on the static field, which is why setBoolean gets null for
		// the instance.
		Field field = Class.forName("com.lorlezo.android.alipay.AliPayBilling").getDeclaredField("paid");
		field.setAccessible(true);
		field.setBoolean(null, paid);
	}

	/** Asserts that the screen shows each text. */
	private static void shows(Activity screen, String... parts) {
		String texts = AppDriver.texts(screen);
		for (String part : parts) {
			// The whole text of the screen is the failure message, so a failing run shows what the
			// screen showed instead.
			assertTrue(texts, texts.contains(part));
		}
	}

	private static AlertDialog dialog() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertNotNull(dialog);
		return dialog;
	}

	private static String message() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// An empty string stands for "no dialog yet", which lets until conditions call startsWith
		// or equals without a null check.
		return dialog == null ? "" : String.valueOf(shadowOf(dialog).getMessage());
	}

	/** Presses the latest dialog's positive button and waits for what it sends. */
	private static void confirm() {
		AlertDialog dialog = dialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Waits up to 3 s for another dialog to become the latest, such as a result message, but
		// does not fail if none comes.
		until(() -> ShadowAlertDialog.getLatestAlertDialog() != dialog, 3000);
		AppDriver.settle(200);
	}

	private static void until(BooleanSupplier done, long millis) {
		// A wall-clock deadline: until returns quietly on timeout, so every caller asserts
		// afterwards.
		long end = System.currentTimeMillis() + millis;
		while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
			AppDriver.settle(50);
			// lets the lists lay out the rows that came in
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
		}
	}
}
