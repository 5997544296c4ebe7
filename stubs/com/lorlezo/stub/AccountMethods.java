// Part of the hotel web service stand-in (HotelSoapServer): the methods of account jobs: log-in by code, third-party log-in, register, passwords.
// Seeded from stubs/hotel-account.json (beside the hotel data file): the global parameters, the Alipay application and the
// Alipay accounts its Alipay side knows. It keeps the codes it sends (the last one per phone or e-mail address; the picture
// code per session), the outside accounts (way and user id) bound to members, and each session's Alipay user. An Alipay auth
// code carries its account's user id (see stubs/com/alipay/sdk/app/AuthTask.java); the stand-in reads it back where the real
// service asks Alipay. New members get the next id (from 9000001) and card number; their name is their phone unless one is given.
package com.lorlezo.stub;

import com.lorlezo.stub.HotelSoapServer.Member;
import com.lorlezo.stub.HotelSoapServer.Session;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import javax.imageio.ImageIO;

final class AccountMethods {

	// The data file's shape.
	static final class Data {
		List<Param> globalParams;
		String alipayAppId;
		List<AlipayUser> alipayUsers;
	}

	static final class Param {
		String Key, Value;
	}

	static final class AlipayUser {
		String userId, name, phone;
	}

	/** The account state of each running server, for its methods and for tests (which read the codes a person would receive). */
	private static final Map<HotelSoapServer, AccountMethods> STATE = Collections.synchronizedMap(new WeakHashMap<HotelSoapServer, AccountMethods>());

	final HotelSoapServer server;
	final Data data;
	/** The last code sent to each phone or e-mail address, and when. */
	final Map<String, String> codes = new HashMap<String, String>();
	final Map<String, Long> sentAt = new HashMap<String, Long>();
	/** The picture code last shown to each session. */
	final Map<Session, String> imageCodes = new WeakHashMap<Session, String>();
	/** The Alipay user each session signed in as. */
	final Map<Session, String> alipaySessions = new WeakHashMap<Session, String>();
	/** "way:user id" of an outside account -> the member it is bound to. */
	final Map<String, Member> bindings = new HashMap<String, Member>();
	/** Devices that already registered with a recommender. */
	final Set<String> recommendedClients = new HashSet<String>();

	private AccountMethods(HotelSoapServer server, Data data) {
		this.server = server;
		this.data = data;
	}

	static AccountMethods of(HotelSoapServer server) {
		return STATE.get(server);
	}

	static void add(HotelSoapServer server) {
		File file = new File(new File(System.getProperty("hotel.data", "stubs/hotel-data.json")).getAbsoluteFile().getParentFile(),
				"hotel-account.json");
		try (Reader in = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
			STATE.put(server, new AccountMethods(server, server.gson.fromJson(in, Data.class)));
		} catch (Exception e) {
			throw new IllegalStateException("cannot read " + file, e);
		}
		final AccountMethods a = of(server);

		server.methods.put("GetGlobalParams", (s, p) -> server.gson.toJson(a.data.globalParams));
		server.methods.put("GetImageCode", (s, p) -> {
			String code = a.digits(4);
			a.imageCodes.put(s, code);
			return Base64.getEncoder().encodeToString(picture(code));
		});
		server.methods.put("MobileSendCode", (s, p) -> {
			String mobile = p.get("mobile");
			if (!isMobile(mobile)) {
				return "手机号码格式不正确";
			}
			if ("1".equals(p.get("isCheckMobile")) && server.member(mobile) != null) {
				return "F";
			}
			Long last = a.sentAt.get(mobile);
			if (last != null && System.currentTimeMillis() - last < 60000L) {
				return "HAS";
			}
			a.send(mobile);
			return "OK";
		});
		server.methods.put("LoginByMobile", (s, p) -> {
			String mobile = p.get("mobile");
			if (!a.takeCode(mobile, p.get("mobileCode"))) {
				return "验证码错误";
			}
			Member m = server.member(mobile);
			if (m == null) {
				// A number not yet registered becomes a member by logging in.
				m = a.newMember(mobile, a.digits(8), null, "");
			}
			s.member = m;
			return "OK|" + m.id;
		});
		server.methods.put("Register3_2", (s, p) -> {
			String mobile = p.get("mobile"), password = p.get("password"), recommend = p.get("recommendMobile");
			boolean byPicture = "1".equals(a.param("MOBILE_REG_IS_IMAGE"));
			if (byPicture ? !p.get("mobileCode").equalsIgnoreCase(a.imageCodes.remove(s)) : !a.takeCode(mobile, p.get("mobileCode"))) {
				return "NO";
			}
			if (!isMobile(mobile)) {
				return "手机号码格式不正确";
			}
			if (server.member(mobile) != null) {
				return "此手机号已经注册";
			}
			if (password == null || password.length() < 6 || password.length() > 18) {
				return "密码长度6-18位";
			}
			if (!HotelSoapServer.blank(recommend)) {
				// "<recommender>|<device>": one recommended registration a device.
				String client = recommend.substring(recommend.indexOf('|') + 1);
				if (!a.recommendedClients.add(client)) {
					return "此手机已经推荐注册过,不能再使用推荐注册";
				}
			}
			s.member = a.newMember(mobile, password, p.get("name"), p.get("email"));
			return "OK|" + s.member.id;
		});
		server.methods.put("GetPassword", (s, p) -> {
			String account = p.get("mobileOrEmail"), step = p.get("step");
			boolean byMail = "email".equals(p.get("ConfirmWay"));
			Member m = null;
			for (Member x : server.data.members) {
				if (account != null && account.equals(byMail ? x.email : x.phone)) {
					m = x;
				}
			}
			if (m == null) {
				return byMail ? "该邮箱未注册" : "该手机号未注册";
			}
			if ("1".equals(step)) {
				a.send(account);
				return "OK1";
			}
			String code = a.codes.get(account);
			if (code == null || !code.equals(p.get("CheckCode"))) {
				return "验证码错误";
			}
			if ("2".equals(step)) {
				return "OK2";
			}
			String password = p.get("password");
			if (password == null || password.length() < 6 || password.length() > 18) {
				return "密码长度6-18位";
			}
			a.codes.remove(account);
			m.password = password;
			return "OK3";
		});
		server.methods.put("ModifyPassword", (s, p) -> {
			if (s.member == null) {
				return HotelSoapServer.NOT_LOGGED_IN;
			}
			String password = p.get("newPassword");
			if (!s.member.password.equals(p.get("oldPassword"))) {
				return "原密码错误";
			}
			if (password == null || !password.equals(p.get("confirmPassword"))) {
				return "两次密码不同";
			}
			if (password.length() < 6 || password.length() > 18) {
				return "密码长度6-18位";
			}
			s.member.password = password;
			return "OK";
		});
		// Alipay sign-in: the signed request the Alipay sign-in takes, then the auth code it hands back.
		server.methods.put("AliPayAccessToken", (s, p) -> "apiname=com.alipay.account.auth&app_id=" + a.data.alipayAppId
				+ "&biz_type=openservice&product_id=APP_FAST_LOGIN&scope=kuaijie&auth_type=AUTHACCOUNT&target_id=" + server.token(16));
		server.methods.put("AliPayLogin", (s, p) -> {
			AlipayUser user = a.alipayUser(p.get("authCode"));
			if (user == null) {
				return "ex_支付宝授权失败";
			}
			a.alipaySessions.put(s, user.userId);
			return "ok|" + user.userId;
		});
		server.methods.put("OtherLoginJudge", (s, p) -> {
			if (!a.verified(s, p.get("way"), p.get("user_id"))) {
				return "ex_支付宝授权失败";
			}
			Member m = a.bindings.get(p.get("way") + ":" + p.get("user_id"));
			if (m == null) {
				return "no";
			}
			s.member = m;
			return "ok";
		});
		server.methods.put("OtherLoginReg_2", (s, p) -> {
			String way = p.get("way"), userId = p.get("user_id"), mobile = p.get("mobile");
			if (HotelSoapServer.blank(userId) || !a.verified(s, way, userId)) {
				return "ex_授权失败";
			}
			if (!a.takeCode(mobile, p.get("mobileCode"))) {
				return "验证码错误";
			}
			Member m = server.member(mobile);
			if (m == null) {
				AlipayUser user = "alipay".equals(way) ? a.alipayUserById(userId) : null;
				m = a.newMember(mobile, a.digits(8), user == null ? null : user.name, p.get("email"));
			}
			a.bindings.put(way + ":" + userId, m);
			s.member = m;
			return "OK|" + m.id;
		});
		// The hand-off from the Alipay app: the account joins as a member (or finds the member of its phone) and logs in.
		server.methods.put("AliPayJoin", (s, p) -> {
			AlipayUser user = a.alipayUser(p.get("authCode"));
			if (user == null || !user.userId.equals(p.get("user_id"))) {
				return "ex_支付宝授权失败";
			}
			Member m = a.bindings.get("alipay:" + user.userId);
			if (m == null) {
				m = server.member(user.phone);
				if (m == null) {
					m = a.newMember(user.phone, a.digits(8), user.name, "");
				}
				a.bindings.put("alipay:" + user.userId, m);
			}
			a.alipaySessions.put(s, user.userId);
			s.member = m;
			return "ok";
		});
	}

	String param(String key) {
		for (Param p : data.globalParams) {
			if (p.Key.equals(key)) {
				return p.Value;
			}
		}
		return null;
	}

	void send(String phoneOrEmail) {
		codes.put(phoneOrEmail, digits(6));
		sentAt.put(phoneOrEmail, System.currentTimeMillis());
	}

	/** Whether the code is the one last sent to the number; a right code is used up. */
	boolean takeCode(String phoneOrEmail, String code) {
		if (phoneOrEmail == null || code == null || !code.equals(codes.get(phoneOrEmail))) {
			return false;
		}
		codes.remove(phoneOrEmail);
		return true;
	}

	/** An Alipay account id must be the one the session signed in as; other ways (QQ) name their user themselves. */
	boolean verified(Session s, String way, String userId) {
		return !"alipay".equals(way) || (userId != null && userId.equals(alipaySessions.get(s)));
	}

	AlipayUser alipayUser(String authCode) {
		try {
			String text = new String(Base64.getUrlDecoder().decode(authCode), StandardCharsets.UTF_8);
			return text.startsWith("auth:") ? alipayUserById(text.substring(5)) : null;
		} catch (Exception e) {
			return null;
		}
	}

	AlipayUser alipayUserById(String userId) {
		for (AlipayUser u : data.alipayUsers) {
			if (u.userId.equals(userId)) {
				return u;
			}
		}
		return null;
	}

	Member newMember(String phone, String password, String name, String email) {
		int id = 9000000; // a range of their own, clear of the seeded members and the data keyed by their ids
		for (Member m : server.data.members) {
			id = Math.max(id, HotelSoapServer.number(m.id, 0));
		}
		Member m = new Member();
		m.id = String.valueOf(id + 1);
		m.cardNo = String.format("88%07d", id + 1);
		m.phone = phone;
		m.password = password;
		m.name = HotelSoapServer.blank(name) ? phone : name;
		m.email = email == null ? "" : email;
		m.favorites = new ArrayList<String>();
		server.data.members.add(m);
		return m;
	}

	String digits(int n) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < n; i++) {
			sb.append(server.random.nextInt(10));
		}
		return sb.toString();
	}

	static boolean isMobile(String s) {
		return s != null && s.matches("1\\d{10}");
	}

	// Digits 0-9 drawn on a 3x5 grid, a row of three bits each.
	private static final int[][] DIGITS = { { 7, 5, 5, 5, 7 }, { 2, 6, 2, 2, 7 }, { 7, 1, 7, 4, 7 }, { 7, 1, 7, 1, 7 },
			{ 5, 5, 7, 1, 1 }, { 7, 4, 7, 1, 7 }, { 7, 4, 7, 5, 7 }, { 7, 1, 1, 1, 1 }, { 7, 5, 7, 5, 7 }, { 7, 5, 7, 1, 7 } };

	/** A picture of the code's digits, dark on white. */
	static byte[] picture(String code) throws Exception {
		int scale = 6;
		BufferedImage img = new BufferedImage((code.length() * 4 + 1) * scale, 7 * scale, BufferedImage.TYPE_INT_RGB);
		for (int y = 0; y < img.getHeight(); y++) {
			for (int x = 0; x < img.getWidth(); x++) {
				int c = x / scale / 4, col = x / scale % 4 - 1, row = y / scale - 1;
				boolean on = c < code.length() && col >= 0 && row >= 0 && row < 5
						&& (DIGITS[code.charAt(c) - '0'][row] >> (2 - col) & 1) == 1;
				img.setRGB(x, y, on ? 0x333333 : 0xffffff);
			}
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(img, "png", out);
		return out.toByteArray();
	}
}
