/*
 * Drives the social feed screens end to end under Robolectric against a local hotel server that is
 * started before each test. Each test logs in through the real log-in screen. It follows every
 * screen an activity starts by building it from the started intent, so extras pass along the same
 * way they would on a device. Asynchronous loads are awaited by polling a condition while the
 * app's background work settles. Every built screen is kept in SCREENS and torn down newest first
 * after the test. Helpers read posts and member rows straight out of list adapters, picking items
 * by their type.
 */
package com.lorlezo.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.melsator.android.R;

import com.hb.views.XListView;
import com.lorlezo.android.AppDriver;
import com.lorlezo.android.beans.SnsContentBean;
import com.lorlezo.android.beans.SnsMemberFocusBean;
import com.lorlezo.android.beans.SnsReplayBean;
import com.lorlezo.android.tools.MyLocationNew_;
import com.lorlezo.stub.AccountDesk;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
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
import org.robolectric.shadows.ShadowToast;

/**
 * The social feed from the booking tab's 动态圈: the hot, friends and nearby tabs, a post
 * with its replies, likes and photo, publishing a post, members' pages, following and the lists.
 * Each test logs in as a feed member of its own (stubs/hotel-feed.json) and touches its own posts.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedJobsTest {

	/** The screens a test built, destroyed after it so that none stays on the event bus. */
	private static final List<ActivityController<?>> SCREENS = new ArrayList<ActivityController<?>>();

	/**
	 * Runs before every test: the server comes up first, then location is started, then a 50 ms
	 * settle runs before any screen is built.
	 */
	@Before
	public void startServer() throws Exception {
		AppDriver.hotelServer();
		// The device has found its place (the location stand-in's default: Beijing).
		MyLocationNew_.getInstance_(context()).startLocation();
		AppDriver.settle(50);
	}

	/**
	 * Background work is quiesced first, and only then are the screens destroyed.
	 */
	@After
	public void closeScreens() {
		AppDriver.quiesce();
		// Screens are destroyed newest first, the reverse of the order build added them, and a
		// failure on one does not stop the rest.
		for (int i = SCREENS.size() - 1; i >= 0; i--) {
			try {
				SCREENS.get(i).pause().stop().destroy();
			} catch (RuntimeException e) {
				// already gone
			}
		}
		// SCREENS is static and so outlives the test; without clearing it, the next test would try
		// to destroy these controllers again.
		SCREENS.clear();
	}

	@Test
	public void menuOpensFeedWhoseTabsShowFriendsHotAndNearbyPosts() {
		logIn("13600007001", "feed01");
		Activity hub = build(MelsatorMainActivity_.class, null);
		AppDriver.settle(1000);
		// Index 6 of the menu grid must start the feed, because next's result is cast to
		// DynamicCircleActivity.
		click((AdapterView<?>) hub.findViewById(R.id.gridviewMenu), 6);
		DynamicCircleActivity feed = (DynamicCircleActivity) next(hub);

		// Logged in, the feed opens on the friends tab: the followed member's posts and one's own.
		XListView friends = list(feed.friendFragment);
		// The friends list fills asynchronously, so the nickname checks only run once it holds at
		// least one post.
		await(() -> posts(friends).size() > 0);
		for (SnsContentBean post : posts(friends)) {
			assertTrue(post.getSC_NICK(), "高远".equals(post.getSC_NICK()) || "钱小满".equals(post.getSC_NICK()));
		}
		assertEquals("newest first", "加班到深夜，幸好酒店就在公司楼下。", posts(friends).get(0).getSC_CONTENT());

		tab(feed, "热门动态");
		XListView hot = list(feed.hotFragment);
		// The hot tab's first page is expected to hold exactly 15 posts.
		await(() -> posts(hot).size() == 15);
		// Heat is likes plus replies, checked pair by pair: heats 7, 5, 5 pass, while 5 followed
		// by 7 fails.
		for (int i = 1; i < 15; i++) {
			assertTrue("most liked and replied first", heat(posts(hot).get(i - 1)) >= heat(posts(hot).get(i)));
		}

		tab(feed, "同城动态");
		XListView nearby = list(feed.aroundFragment);
		await(() -> posts(nearby).size() > 0);
		for (SnsContentBean post : posts(nearby)) {
			assertFalse("only posts around Beijing", post.getSC_TITLE().contains("上海") || post.getSC_TITLE().contains("杭州"));
		}
		// The last nearby post is taken as the farthest, so this fixture post must sort last by
		// distance.
		assertEquals("the farthest last", "国贸店的早餐真不错，推荐豆浆油条。", posts(nearby).get(posts(nearby).size() - 1).getSC_CONTENT());
	}

	@Test
	public void postShowsRepliesAndPhotoAndTakesLikeAndReply() {
		logIn("13600007001", "feed01");
		DynamicCircleActivity feed = (DynamicCircleActivity) build(DynamicCircleActivity_.class, null);
		XListView friends = list(feed.friendFragment);
		// open taps the post in the list and builds the detail screen it starts.
		AppSnsDetailActivity detail = (AppSnsDetailActivity) open(friends, "早上去看升旗，人山人海。");
		// Both conditions are awaited together, so the fixture post must load with no replies and
		// a shown like count; the next line pins that count to 1.
		await(() -> detail.replyAdapter.getCount() == 0 && !TextUtils.isEmpty(detail.goodText.getText()));
		assertEquals("1", detail.goodText.getText().toString());

		detail.contentView.findViewById(R.id.contentImage).performClick();
		// Tapping the photo starts the gallery, and the post's image URL is the first entry of its
		// imageUrls extra.
		Intent gallery = shadowOf(detail).getNextStartedActivity();
		assertEquals(ImageGarellyActivity_.class.getName(), gallery.getComponent().getClassName());
		assertEquals(detail.content.getSC_IMG(), gallery.getStringArrayExtra("imageUrls")[0]);

		detail.goodText.performClick();
		// The like count text moves from 1 to 2 once the server accepts the like.
		await(() -> "2".equals(detail.goodText.getText().toString()));
		assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());

		detail.replyEditText.setText("我也去过，很震撼");
		detail.sendButton.performClick();
		await(() -> detail.replyAdapter.getCount() == 1);
		assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
		SnsReplayBean reply = (SnsReplayBean) detail.replyAdapter.getItem(0);
		assertEquals("钱小满", reply.getSR_NICK());
		assertEquals("我也去过，很震撼", reply.getSR_REPLAY());
		// A sent reply clears the input box.
		assertEquals("", detail.replyEditText.getText().toString());

		// The feed's copy of the post took the new counts.
		SnsContentBean inFeed = post(friends, "早上去看升旗，人山人海。");
		assertEquals(2, inFeed.getSC_S_COUNT());
		assertEquals(1, inFeed.getSC_R_COUNT());
	}

	@Test
	public void likeTwiceTakesTheLikeBackAndEmptyReplyIsNotSent() {
		logIn("13600007003", "feed03");
		DynamicCircleActivity feed = (DynamicCircleActivity) build(DynamicCircleActivity_.class, null);
		AppSnsDetailActivity detail = (AppSnsDetailActivity) open(list(feed.friendFragment), "钟点房午休刚刚好。");
		await(() -> !TextUtils.isEmpty(detail.goodText.getText()));
		// The starting count is read rather than fixed, so the test holds whatever the fixture
		// has; for example, with 3 likes the sequence is 3, then 4, then back to 3.
		int likes = detail.content.getSC_S_COUNT();

		detail.goodText.performClick();
		await(() -> detail.content.getSC_S_COUNT() == likes + 1);
		detail.goodText.performClick();
		await(() -> detail.content.getSC_S_COUNT() == likes);
		assertEquals("取消赞成功", ShadowToast.getTextOfLatestToast());
		assertEquals(likes, post(list(feed.friendFragment), "钟点房午休刚刚好。").getSC_S_COUNT());

		int replies = detail.content.getSC_R_COUNT();
		// A reply of spaces only: after a 500 ms settle, the send button is not clickable and both
		// the reply count and the adapter stay unchanged.
		detail.replyEditText.setText("   ");
		detail.sendButton.performClick();
		AppDriver.settle(500);
		assertFalse(detail.sendButton.isClickable());
		assertEquals(replies, detail.content.getSC_R_COUNT());
		assertEquals(0, detail.replyAdapter.getCount());
	}

	@Test
	public void emptyFriendsTabShowsItsCue() throws Exception {
		// A freshly made member follows nobody and has no posts, so the friends tab has nothing to
		// show.
		logIn(AccountDesk.newMember(AppDriver.hotelServer(), "empty1"), "empty1");
		DynamicCircleActivity feed = (DynamicCircleActivity) build(DynamicCircleActivity_.class, null);
		// Called only to wait until the friends fragment has built its view.
		list(feed.friendFragment);
		View cue = feed.friendFragment.getView().findViewById(R.id.noDataCue);
		TextView text = (TextView) cue.findViewById(R.id.noDataText);
		// The cue's text is set asynchronously, so the test waits for it before checking that the
		// cue is visible.
		await(() -> text.getText().toString().startsWith("小伙伴们都很低调"));
		assertEquals(View.VISIBLE, cue.getVisibility());
	}

	@Test
	public void likeAndReplyWhenLoggedOutOpenTheLogIn() {
		// No logIn call, so the feed runs logged out.
		DynamicCircleActivity feed = (DynamicCircleActivity) build(DynamicCircleActivity_.class, null);
		AppSnsDetailActivity detail = (AppSnsDetailActivity) open(list(feed.hotFragment), "外滩夜景太美了，房间能看到江景。");
		// Gives the detail screen time to load its post before the like count is read.
		AppDriver.settle(500);
		int likes = detail.content.getSC_S_COUNT();

		detail.goodText.performClick();
		// Logged out, a like starts the log-in screen instead of reaching the server.
		assertEquals(PodHotelLogInActivity_.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
		detail.replyEditText.setText("求推荐");
		detail.sendButton.performClick();
		assertEquals(PodHotelLogInActivity_.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
		AppDriver.settle(500);
		// Neither the like nor the reply went through, and the typed text is not cleared.
		assertEquals(likes, detail.content.getSC_S_COUNT());
		assertEquals("the typed reply stays", "求推荐", detail.replyEditText.getText().toString());
	}

	@Test
	public void hotTabPagesFifteenAtATimeToTheEnd() {
		DynamicCircleActivity feed = (DynamicCircleActivity) build(DynamicCircleActivity_.class, null);
		XListView hot = list(feed.hotFragment);
		await(() -> posts(hot).size() == 15);
		// snsContentsCount is the total, and a value in 16..30 means exactly two pages: a total of
		// 22 gives 15, then 7.
		int all = feed.hotFragment.snsContentsCount;
		assertTrue(all > 15 && all <= 30);

		// The second page brings the list to the total and shows the end toast.
		feed.hotFragment.onLoadMore();
		await(() -> posts(hot).size() == all);
		assertEquals("已经到底了", ShadowToast.getTextOfLatestToast());
		// A further load past the last page adds nothing.
		feed.hotFragment.onLoadMore();
		AppDriver.settle(500);
		assertEquals("no page past the last", all, posts(hot).size());

		// after a pull to refresh, the user taps 查看更多 under the list again
		feed.hotFragment.onRefresh();
		// A refresh drops the list back to its first page of 15.
		await(() -> posts(hot).size() == 15);
		// The adapter's last item is taken as the "查看更多" footer; building its view and clicking it
		// loads the next page.
		hot.getAdapter().getView(hot.getAdapter().getCount() - 1, null, hot).performClick();
		await(() -> posts(hot).size() == all);
		assertEquals(all, posts(hot).size());
	}

	@Test
	public void newPostWithPhotoShowsFirstInFriendsFeed() throws Exception {
		logIn("13600007004", "feed04");
		DynamicCircleActivity feed = (DynamicCircleActivity) build(DynamicCircleActivity_.class, null);
		feed.findViewById(R.id.newSns).performClick();
		CreateSnsActivity create = (CreateSnsActivity) next(feed);
		assertEquals("the feed opens on the friends tab, whose posts are type 5", "5", create.getIntent().getStringExtra("type"));

		create.findViewById(R.id.pickPhoto).performClick();
		// The pick is started for a result, and its intent carries the EXTRA_OUTPUT path the photo
		// must be written to.
		Intent pick = shadowOf(create).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
		// The gallery (a device) hands back a cropped photo where it was asked to.
		File photo = new File(((Uri) pick.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
		// A real 30×20 PNG is written to that path, standing in for the photo the gallery would
		// crop.
		photo.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(photo)) {
			Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		// The result carries no data intent, so the screen has only the output path to find the
		// photo.
		shadowOf(create).receiveResult(pick, Activity.RESULT_OK, null);

		// The first upload has no text and is refused with a toast.
		create.findViewById(R.id.uploadSns).performClick();
		assertEquals("text is needed", "请输入动态内容", ShadowToast.getTextOfLatestToast());
		((EditText) create.findViewById(R.id.titleEdit)).setText("香山");
		((EditText) create.findViewById(R.id.contentEdit)).setText("周末去爬山，红叶正好。");
		create.findViewById(R.id.uploadSns).performClick();
		// The create screen finishing is the sign that the upload succeeded.
		await(() -> create.isFinishing());
		assertEquals("发表成功", ShadowToast.getTextOfLatestToast());

		XListView friends = list(feed.friendFragment);
		// Waits until the new post sits first in the friends list, with its nickname, title and an
		// uploaded image URL.
		await(() -> posts(friends).size() > 0 && "周末去爬山，红叶正好。".equals(posts(friends).get(0).getSC_CONTENT()));
		SnsContentBean mine = posts(friends).get(0);
		assertEquals("许诺", mine.getSC_NICK());
		assertEquals("香山", mine.getSC_TITLE());
		assertFalse("the photo went up", TextUtils.isEmpty(mine.getSC_IMG()));
	}

	@Test
	public void authorPageFollowsAndUnfollows() {
		logIn("13600007004", "feed04");
		DynamicCircleActivity feed = (DynamicCircleActivity) build(DynamicCircleActivity_.class, null);
		tab(feed, "热门动态");
		AppSnsDetailActivity detail = (AppSnsDetailActivity) open(list(feed.hotFragment), "出差第三天，智能客房用手机就能开空调。");
		// Tapping the author's avatar starts the author's page.
		detail.userImage.performClick();
		PeopleSns2Activity page = (PeopleSns2Activity) next(detail);
		await(() -> "高远".equals(page.nickText.getText().toString()));
		assertEquals("好友动态", ((TextView) page.findViewById(R.id.title)).getText().toString());
		// The follower counter text is kept so it can be compared after following and unfollowing.
		String followers = page.focusedText.getText().toString();
		assertEquals(View.VISIBLE, page.addFriendButton.getVisibility());
		assertEquals(View.GONE, page.subFriendButton.getVisibility());

		page.addFriendButton.performClick();
		await(() -> page.subFriendButton.getVisibility() == View.VISIBLE);
		assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, page.addFriendButton.getVisibility());
		// The counter goes up by one: a counter reading 2 must read 3.
		assertEquals(count(followers) + 1, count(page.focusedText.getText().toString()));
		// Another member's lists stay closed.
		page.focusedText.performClick();
		// For another member, tapping the counter starts no screen.
		assertNull(shadowOf(page).getNextStartedActivity());

		page.subFriendButton.performClick();
		await(() -> page.addFriendButton.getVisibility() == View.VISIBLE);
		assertEquals("取消关注成功", ShadowToast.getTextOfLatestToast());
		// Unfollowing restores the exact original counter text.
		assertEquals(followers, page.focusedText.getText().toString());
		assertTrue("the author's posts", page.adapter.getCount() > 0);
	}

	@Test
	public void ownPageCannotFollowItselfAndListsFollowersToFollowBack() {
		logIn("13600007002", "feed02");
		DynamicCircleActivity feed = (DynamicCircleActivity) build(DynamicCircleActivity_.class, null);
		// This member wrote the post, so the page opened from its avatar is the member's own: no
		// follow buttons, and "我的动态" as the title.
		AppSnsDetailActivity detail = (AppSnsDetailActivity) open(list(feed.friendFragment), "钟点房午休刚刚好。");
		detail.userImage.performClick();
		PeopleSns2Activity page = (PeopleSns2Activity) next(detail);
		await(() -> "高远".equals(page.nickText.getText().toString()));
		assertEquals("我的动态", ((TextView) page.findViewById(R.id.title)).getText().toString());
		assertEquals(View.GONE, page.addFriendButton.getVisibility());
		assertEquals(View.GONE, page.subFriendButton.getVisibility());

		// On one's own page, the counter opens the follower list.
		page.focusedText.performClick();
		Activity lists = next(page);
		// The list lives in a fragment that is looked up by its tag.
		Fragment fragment = ((AppMemberGetMyFocusListActivity) lists).getSupportFragmentManager()
				.findFragmentByTag("appMemberGetMyFocusListFragment");
		ListView rows = (ListView) fragment.getView().findViewById(R.id.hotleCommentList);
		await(() -> row(rows, "钱小满") != null && row(rows, "马晓丽") != null);
		assertEquals("追随者列表", ((TextView) lists.findViewById(R.id.title)).getText().toString());
		// Status values are compared as the server returns them; following a member back moves its
		// row from 0 to 1.
		assertEquals(2, row(rows, "马晓丽").getStatus());
		assertEquals(0, row(rows, "钱小满").getStatus());

		// Finds the row's index by identity, keeping the last match; if nothing matches, the last
		// row is used.
		int position = rows.getAdapter().getCount() - 1;
		for (int i = 0; i < rows.getAdapter().getCount(); i++) {
			position = row(rows, "钱小满") == rows.getAdapter().getItem(i) ? i : position;
		}
		// A fresh view is built for the row, and its focus layout is clicked to follow that member
		// back.
		rows.getAdapter().getView(position, null, rows).findViewById(R.id.focusLayout).performClick();
		await(() -> row(rows, "钱小满").getStatus() == 1);
		assertEquals("关注成功", ShadowToast.getTextOfLatestToast());

		// Tapping the row opens that member's page, which now offers the unfollow button.
		click(rows, position);
		PeopleSns2Activity other = (PeopleSns2Activity) next(lists);
		await(() -> "钱小满".equals(other.nickText.getText().toString()));
		assertEquals(View.VISIBLE, other.subFriendButton.getVisibility());
	}

	// ---- helpers ----

	/** Logs in through the log-in screen. */
	private static void logIn(String phone, String password) {
		// Typing into the real log-in screen goes through the same path as a user; a failed log-in
		// leaves the screen open and await fails with "timed out".
		Activity login = build(PodHotelLogInActivity_.class, null);
		((EditText) login.findViewById(R.id.userNameEditText)).setText(phone);
		((EditText) login.findViewById(R.id.passwordEditText)).setText(password);
		login.findViewById(R.id.loginButton).performClick();
		await(() -> login.isFinishing());
	}

	/**
	 * setup() takes the screen through create, start and resume to visible; the controller is
	 * recorded so that teardown destroys it.
	 */
	private static Activity build(Class<? extends Activity> type, Intent intent) {
		ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
		SCREENS.add(controller);
		return controller.get();
	}

	/** The screen the activity started, built and kept to be destroyed. */
	@SuppressWarnings("unchecked")
	private static Activity next(Activity from) {
		// Each call takes the next intent from the activity's started queue, so two screens
		// started in a row need two calls.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertNotNull("a screen was started", intent);
		try {
			// The class named in the intent is built with that intent, so its extras reach the new
			// screen.
			return build((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent);
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** Taps the tab with the title. */
	private static void tab(DynamicCircleActivity feed, String title) {
		ArrayList<View> tabs = new ArrayList<View>();
		// Finds every view under the indicator whose text contains the title, and requires exactly
		// one match, so the tap lands on a single tab.
		feed.tabIndicator.findViewsWithText(tabs, title, View.FIND_VIEWS_WITH_TEXT);
		assertEquals(title, 1, tabs.size());
		tabs.get(0).performClick();
		AppDriver.settle(100);
	}

	private static XListView list(Fragment tab) {
		// A tab's fragment may not have its view yet, so the test waits for it before finding the
		// list.
		await(() -> tab.getView() != null);
		return (XListView) tab.getView().findViewById(R.id.xListView);
	}

	/** The posts a list shows, without its header and footer. */
	private static List<SnsContentBean> posts(ListView list) {
		List<SnsContentBean> posts = new ArrayList<SnsContentBean>();
		ListAdapter adapter = list.getAdapter();
		// A list with no adapter yields an empty result instead of failing.
		for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
			// The type test leaves out header and footer items such as the "查看更多" footer.
			if (adapter.getItem(i) instanceof SnsContentBean) {
				posts.add((SnsContentBean) adapter.getItem(i));
			}
		}
		return posts;
	}

	private static SnsContentBean post(ListView list, String content) {
		for (SnsContentBean post : posts(list)) {
			// Matches the content exactly and returns the first such post, or null when none
			// matches.
			if (post.getSC_CONTENT().equals(content)) {
				return post;
			}
		}
		return null;
	}

	/** Taps the post with the text and opens its detail. */
	private static Activity open(ListView list, String content) {
		await(() -> post(list, content) != null);
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// Compares by identity against a fresh lookup, and clicks each matching position.
			if (list.getAdapter().getItem(i) == post(list, content)) {
				click(list, i);
			}
		}
		// The detail is started by the activity hosting the list, which is read from the list's
		// context.
		return next(list.getContext() instanceof Activity ? (Activity) list.getContext() : null);
	}

	private static SnsMemberFocusBean row(ListView rows, String nick) {
		ListAdapter adapter = rows.getAdapter();
		for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
			// The first row whose nickname equals the given one is returned, or null if there is
			// none or no adapter.
			if (adapter.getItem(i) instanceof SnsMemberFocusBean && nick.equals(((SnsMemberFocusBean) adapter.getItem(i)).getNick())) {
				return (SnsMemberFocusBean) adapter.getItem(i);
			}
		}
		return null;
	}

	private static int heat(SnsContentBean post) {
		return post.getSC_S_COUNT() + post.getSC_R_COUNT();
	}

	/** The number in a counter such as "追随者  2". */
	private static int count(String text) {
		// Keeps only the digits: "追随者  2" becomes "2", then 2; a text with no digits throws
		// NumberFormatException.
		return Integer.parseInt(text.replaceAll("\\D", ""));
	}

	private static void click(AdapterView<?> list, int position) {
		// A fresh row view is built for the click, and the position is passed as the row id as
		// well.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
	}

	private static void await(BooleanSupplier condition) {
		// Polls at most 400 times, settling 25 ms each time, about 10 s of settled time in all.
		for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
			AppDriver.settle(25);
		}
		// The condition is checked once more, so a condition met on the final settle still passes.
		assertTrue("timed out", condition.getAsBoolean());
	}

	private static Context context() {
		// The Robolectric application, used as the context for the location service.
		return RuntimeEnvironment.getApplication();
	}
}
