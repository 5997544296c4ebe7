// Part of the hotel web service stand-in (HotelSoapServer): the methods of the social feed: posts, replies, likes, follows.
// Seeded from stubs/hotel-feed.json (beside the server's data file): the feed's test members, who join the server's members,
// their posts, replies, likes, follows and page signatures. An empty memId (or MF_ID "0") means the session's member. Lists
// answer one page as {"Count": all rows, "List": [the page's rows]}; likes, replies, follows and new posts answer "OK", or a
// plain reason (no "ex_", so the screen shows its own failure message).
package com.lorlezo.stub;

import com.lorlezo.stub.HotelSoapServer.Member;
import com.lorlezo.stub.HotelSoapServer.Session;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class FeedMethods {

	static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
	/** How far "nearby" reaches, in km. */
	static final double NEARBY_KM = 50;

	// The data file's shape.
	static final class Data {
		List<Member> members;
		List<Post> posts;
		List<Reply> replies;
		List<Like> likes;
		List<Follow> follows;
		List<Profile> profiles;
	}

	static final class Post {
		int id;
		String member, title, content, date, location, img;
		boolean image;
	}

	static final class Reply {
		int post;
		String member, text, date;
	}

	static final class Like {
		int post;
		String member;
	}

	/** member follows focus. */
	static final class Follow {
		String member, focus;
	}

	static final class Profile {
		String member, sign;
		int looked;
	}

	private FeedMethods() {
	}

	static void add(HotelSoapServer server) {
		File file = new File(new File(System.getProperty("hotel.data", "stubs/hotel-data.json")).getAbsoluteFile().getParentFile(),
				"hotel-feed.json");
		final Data data;
		try (Reader in = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
			data = server.gson.fromJson(in, Data.class);
			server.data.members.addAll(data.members);
			for (Post p : data.posts) {
				if (p.image) {
					p.img = "sns/" + p.id + ".png";
					server.images.put(p.img, HotelSoapServer.png(p.content));
				}
			}
		} catch (Exception e) {
			throw new IllegalStateException("cannot read " + file, e);
		}

		server.methods.put("AppSnsSearch", (s, p) -> {
			String type = p.get("type");
			List<Post> found = new ArrayList<Post>();
			if ("1".equals(type) || "0".equals(type)) {
				found.addAll(data.posts);
			} else if ("2".equals(type)) {
				double[] at = HotelSoapServer.lngLat(p.get("location"));
				if (at == null) {
					return "ex_无法定位";
				}
				for (Post x : data.posts) {
					if (distance(at, x) <= NEARBY_KM) {
						found.add(x);
					}
				}
			} else if ("3".equals(type) || "4".equals(type) || "5".equals(type)) {
				Member m = "4".equals(type) ? member(server, s, p.get("memId")) : s.member;
				if (m == null) {
					return HotelSoapServer.blank(p.get("memId")) || !"4".equals(type) ? HotelSoapServer.NOT_LOGGED_IN : "ex_会员不存在";
				}
				for (Post x : data.posts) {
					if (x.member.equals(m.id) || ("5".equals(type) && follows(data, m.id, x.member))) {
						found.add(x);
					}
				}
			} else {
				return "ex_类型错误";
			}
			Comparator<Post> newest = Comparator.comparing((Post x) -> x.date).thenComparingInt(x -> x.id).reversed();
			if ("1".equals(type)) {
				// hot: the most liked and replied first
				found.sort(Comparator.comparingInt((Post x) -> likes(data, x.id) + replies(data, x.id).size()).reversed().thenComparing(newest));
			} else if ("2".equals(type)) {
				final double[] at = HotelSoapServer.lngLat(p.get("location"));
				found.sort(Comparator.comparingDouble((Post x) -> distance(at, x)).thenComparing(newest));
			} else {
				found.sort(newest);
			}
			List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
			for (Post x : found) {
				rows.add(post(server, data, x));
			}
			return page(server, rows, p);
		});
		server.methods.put("AppSnsReplaySearch", (s, p) -> {
			Post post = post(data, p.get("SC_ID"));
			if (post == null) {
				return "ex_动态不存在";
			}
			List<Reply> found = replies(data, post.id);
			found.sort(Comparator.comparing((Reply r) -> r.date).reversed());
			List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
			for (Reply r : found) {
				Map<String, Object> row = new LinkedHashMap<String, Object>();
				row.put("SR_PM_ID", HotelSoapServer.number(r.member, 0));
				row.put("SR_NICK", nick(server, r.member));
				row.put("SR_DATE", r.date);
				row.put("SR_REPLAY", r.text);
				row.put("UserPic", picture(server, r.member));
				rows.add(row);
			}
			return page(server, rows, p);
		});
		server.methods.put("AppSnsAddReplay", (s, p) -> {
			if (s.member == null) {
				return HotelSoapServer.NOT_LOGGED_IN;
			}
			Post post = post(data, p.get("SC_ID"));
			if (post == null) {
				return "动态不存在";
			}
			String text = p.get("SR_REPLAY") == null ? "" : p.get("SR_REPLAY").trim();
			if (text.isEmpty()) {
				return "评论内容不能为空";
			}
			Reply r = new Reply();
			r.post = post.id;
			r.member = s.member.id;
			r.text = text;
			r.date = LocalDateTime.now().format(TIME);
			data.replies.add(r);
			return "OK";
		});
		server.methods.put("AppSnsSupport", (s, p) -> {
			if (s.member == null) {
				return HotelSoapServer.NOT_LOGGED_IN;
			}
			Post post = post(data, p.get("SC_ID"));
			if (post == null) {
				return "动态不存在";
			}
			Like like = null;
			for (Like x : data.likes) {
				if (x.post == post.id && x.member.equals(s.member.id)) {
					like = x;
				}
			}
			String type = p.get("type");
			if ("0".equals(type)) {
				return like != null ? "OK" : "NO";
			} else if ("1".equals(type)) {
				if (like != null) {
					return "已经赞过了";
				}
				like = new Like();
				like.post = post.id;
				like.member = s.member.id;
				data.likes.add(like);
				return "OK";
			} else if ("-1".equals(type)) {
				if (like == null) {
					return "还没有赞过";
				}
				data.likes.remove(like);
				return "OK";
			}
			return "类型错误";
		});
		server.methods.put("AppSnsCreate", (s, p) -> {
			if (s.member == null) {
				return HotelSoapServer.NOT_LOGGED_IN;
			}
			String content = p.get("SC_CONTENT") == null ? "" : p.get("SC_CONTENT").trim();
			if (content.isEmpty()) {
				return "动态内容不能为空";
			}
			Post post = new Post();
			for (Post x : data.posts) {
				post.id = Math.max(post.id, x.id);
			}
			post.id++;
			post.member = s.member.id;
			post.title = p.get("SC_TITLE") == null ? "" : p.get("SC_TITLE").trim();
			post.content = content;
			post.location = p.get("SC_LOCATION");
			post.date = LocalDateTime.now().format(TIME);
			if (!HotelSoapServer.blank(p.get("base64Img"))) {
				post.image = true;
				post.img = "sns/" + post.id + ".jpg";
				server.images.put(post.img, Base64.getMimeDecoder().decode(p.get("base64Img")));
			}
			data.posts.add(post);
			return "OK";
		});
		server.methods.put("AppGetMember", (s, p) -> {
			Member m = member(server, s, p.get("memId"));
			if (m == null) {
				return HotelSoapServer.blank(p.get("memId")) ? HotelSoapServer.NOT_LOGGED_IN : "ex_会员不存在";
			}
			Profile profile = profile(data, m.id);
			if (s.member == null || !s.member.id.equals(m.id)) {
				profile.looked++;
			}
			int focus = 0, focused = 0;
			for (Follow f : data.follows) {
				focus += f.member.equals(m.id) ? 1 : 0;
				focused += f.focus.equals(m.id) ? 1 : 0;
			}
			Map<String, Object> bean = new LinkedHashMap<String, Object>();
			bean.put("PicUrl", picture(server, m.id));
			bean.put("SM_NICK", m.name);
			bean.put("SM_SIGN", profile.sign == null ? "" : profile.sign);
			bean.put("SM_FOCUS", focus);
			bean.put("SM_FOCUSED", focused);
			bean.put("SM_LOOKED", profile.looked);
			bean.put("SM_PM_ID", HotelSoapServer.number(m.id, 0));
			bean.put("Focused", s.member != null && follows(data, s.member.id, m.id));
			return server.gson.toJson(bean);
		});
		server.methods.put("AppMemberFocusDo", (s, p) -> {
			if (s.member == null) {
				return HotelSoapServer.NOT_LOGGED_IN;
			}
			Member m = byId(server, p.get("MF_FOCUS_ID"));
			if (m == null) {
				return "会员不存在";
			}
			if (m.id.equals(s.member.id)) {
				return "不能关注自己";
			}
			Follow follow = null;
			for (Follow f : data.follows) {
				if (f.member.equals(s.member.id) && f.focus.equals(m.id)) {
					follow = f;
				}
			}
			if ("1".equals(p.get("type"))) {
				if (follow != null) {
					return "已经关注过了";
				}
				follow = new Follow();
				follow.member = s.member.id;
				follow.focus = m.id;
				data.follows.add(follow);
				return "OK";
			} else if ("-1".equals(p.get("type"))) {
				if (follow == null) {
					return "还没有关注";
				}
				data.follows.remove(follow);
				return "OK";
			}
			return "类型错误";
		});
		server.methods.put("AppMemberGetMyFocusList", (s, p) -> {
			String id = p.get("MF_ID");
			Member m = member(server, s, "0".equals(id) ? null : id);
			if (m == null) {
				return HotelSoapServer.blank(id) || "0".equals(id) ? HotelSoapServer.NOT_LOGGED_IN : "ex_会员不存在";
			}
			boolean followers = "1".equals(p.get("type"));
			List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
			for (int i = data.follows.size() - 1; i >= 0; i--) {
				Follow f = data.follows.get(i);
				if ((followers ? f.focus : f.member).equals(m.id)) {
					String other = followers ? f.member : f.focus;
					Map<String, Object> row = new LinkedHashMap<String, Object>();
					row.put("MF_ID", HotelSoapServer.number(f.member, 0));
					row.put("MF_FOCUS_ID", HotelSoapServer.number(f.focus, 0));
					row.put("Nick", nick(server, other));
					row.put("Sign", profile(data, other).sign == null ? "" : profile(data, other).sign);
					// as the logged-in member sees the other: 0 not followed, 1 followed, 2 following each other
					boolean mine = s.member != null && follows(data, s.member.id, other);
					row.put("Status", !mine ? 0 : follows(data, other, s.member.id) ? 2 : 1);
					row.put("UserPic", picture(server, other));
					rows.add(row);
				}
			}
			return page(server, rows, p);
		});
	}

	/** One page (1-based) of rows: {"Count": all rows, "List": [the page's rows]}. */
	static String page(HotelSoapServer server, List<Map<String, Object>> rows, Map<String, String> p) {
		int index = HotelSoapServer.number(p.get("pageIndex"), 1), size = HotelSoapServer.number(p.get("pageSize"), 15);
		Map<String, Object> page = new LinkedHashMap<String, Object>();
		page.put("Count", rows.size());
		page.put("List", rows.subList(Math.min(rows.size(), Math.max(0, (index - 1) * size)), Math.min(rows.size(), Math.max(0, index * size))));
		return server.gson.toJson(page);
	}

	static Map<String, Object> post(HotelSoapServer server, Data data, Post x) {
		Map<String, Object> row = new LinkedHashMap<String, Object>();
		row.put("SC_ID", x.id);
		row.put("SC_PM_ID", HotelSoapServer.number(x.member, 0));
		row.put("SC_TITLE", x.title);
		row.put("SC_CONTENT", x.content);
		row.put("SC_IMG", x.img == null ? "" : server.image(x.img));
		row.put("SC_DATE", x.date);
		row.put("SC_NICK", nick(server, x.member));
		row.put("SC_R_COUNT", replies(data, x.id).size());
		row.put("SC_S_COUNT", likes(data, x.id));
		row.put("UserPic", picture(server, x.member));
		return row;
	}

	/** The member named by id, or the session's member when the id is empty. */
	static Member member(HotelSoapServer server, Session s, String id) {
		return HotelSoapServer.blank(id) ? s.member : byId(server, id);
	}

	static Member byId(HotelSoapServer server, String id) {
		for (Member m : server.data.members) {
			if (m.id.equals(id)) {
				return m;
			}
		}
		return null;
	}

	static Post post(Data data, String id) {
		for (Post x : data.posts) {
			if (String.valueOf(x.id).equals(id)) {
				return x;
			}
		}
		return null;
	}

	static List<Reply> replies(Data data, int post) {
		List<Reply> found = new ArrayList<Reply>();
		for (Reply r : data.replies) {
			if (r.post == post) {
				found.add(r);
			}
		}
		return found;
	}

	static int likes(Data data, int post) {
		int n = 0;
		for (Like x : data.likes) {
			n += x.post == post ? 1 : 0;
		}
		return n;
	}

	static boolean follows(Data data, String member, String focus) {
		for (Follow f : data.follows) {
			if (f.member.equals(member) && f.focus.equals(focus)) {
				return true;
			}
		}
		return false;
	}

	static Profile profile(Data data, String member) {
		for (Profile x : data.profiles) {
			if (x.member.equals(member)) {
				return x;
			}
		}
		Profile x = new Profile();
		x.member = member;
		data.profiles.add(x);
		return x;
	}

	static String nick(HotelSoapServer server, String id) {
		Member m = byId(server, id);
		return m == null ? "" : m.name;
	}

	/** The member's uploaded picture, or "" for the app's default one. */
	static String picture(HotelSoapServer server, String id) {
		return server.images.containsKey("avatar/" + id) ? server.image("avatar/" + id) : "";
	}

	static double distance(double[] at, Post x) {
		double[] where = HotelSoapServer.lngLat(x.location);
		return where == null ? Double.MAX_VALUE : HotelSoapServer.km(at, where[0], where[1]);
	}
}
