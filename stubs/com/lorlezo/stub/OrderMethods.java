// Part of the hotel web service stand-in (HotelSoapServer): the methods of booking and paying: orders, vouchers, cards, guests, payment.
// It keeps rooms and their prices, hour rooms, card types, members' cards, vouchers, privilege coupons, hotel voucher codes
// and frequent guests, seeded from stubs/hotel-order.json (beside the server's data file), the order each session is
// booking, and the orders saved under each member. A card pays (LePay) with its member's password.
package com.lorlezo.stub;

import com.lorlezo.stub.HotelSoapServer.Hotel;
import com.lorlezo.stub.HotelSoapServer.Member;
import com.lorlezo.stub.HotelSoapServer.Session;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.MonthDay;
import java.time.temporal.WeekFields;
import java.util.ArrayList;
import java.util.Base64;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class OrderMethods {

	static final String ENTRY = "HotelModel.SearchAndEntryOfHotelBookModel.BookInfo";
	static final String[] WEEKDAYS = { "周一", "周二", "周三", "周四", "周五", "周六", "周日" };

	// The data file's shape.
	static final class Seed {
		List<Member> members;
		List<Room> rooms;
		List<HourRoom> hourRooms;
		List<CardType> cardTypes;
		List<Card> cards;
		List<Coupon> vouchers;
		List<Coupon> selfPrices;
		List<Coupon> hotelVouchers;
		List<Guest> guests;
	}

	static final class Room {
		String hotel, type, name, area, bed, bedWidth, network, desc;
		int rack, price, weekend, night, firstStay;
		boolean full;
		List<String> tags;
	}

	static final class HourRoom {
		String hotel, no;
		int price;
		boolean full;
	}

	static final class CardType {
		String id, name, priceName, priceCode, priceShort, desc;
		double rate;
		int isMoney;
	}

	/** A member card; the member's own card (its cardNo) keeps its points and money on the Member. */
	static final class Card {
		String member, no, type;
		Integer fen;
		Double money;
		double cash;
	}

	/** A voucher (优惠券, money off), a privilege coupon (特权券, a price a night) or a hotel voucher code. */
	static final class Coupon {
		String member, hotel, no, type, text, end;
		int money;
		boolean used;
	}

	static final class Guest {
		String member, id, name, mobile, email;
	}

	/** An order: the one a session is booking (id null), then saved under its member. */
	static final class Order {
		String id, memberId, kind, hotelNo, hotelName, roomType, roomTypeName, lmrId;
		String inName, mobile, email, cardNo, bsfz, arrival;
		int fun, rooms = 1, cash;
		LocalDate in, out;
		Room room;
		HourRoom hourRoom;
		Coupon voucher, selfPrice, hotelVoucher;
		/** The nightly prices, fixed when the order is saved. */
		List<Integer> prices;
		String payMode = "0", status = "0";
		double payAmount, paid;
		LocalDateTime created;
	}

	private static final Map<HotelSoapServer, OrderMethods> INSTANCES = new IdentityHashMap<HotelSoapServer, OrderMethods>();

	final HotelSoapServer server;
	final Seed seed;
	final Map<Session, Order> booking = new IdentityHashMap<Session, Order>();
	final Map<String, Order> orders = new LinkedHashMap<String, Order>();
	private long nextOrderId = 51000001;
	private int nextGuestId = 1000;

	private OrderMethods(HotelSoapServer server) throws IOException {
		this.server = server;
		File file = new File(new File(System.getProperty("hotel.data", "stubs/hotel-data.json")).getAbsoluteFile().getParentFile(),
				"hotel-order.json");
		try (Reader in = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
			seed = server.gson.fromJson(in, Seed.class);
		}
		server.data.members.addAll(seed.members);
		for (Room r : seed.rooms) {
			server.images.put("room/" + r.type + ".png", HotelSoapServer.png(r.name));
			for (String t : r.tags) {
				server.images.put("roomtag/" + t + ".png", HotelSoapServer.png(t));
			}
		}
	}

	static void add(HotelSoapServer server) {
		final OrderMethods m;
		try {
			m = new OrderMethods(server);
		} catch (IOException e) {
			throw new IllegalStateException("hotel-order.json: " + e, e);
		}
		synchronized (INSTANCES) {
			INSTANCES.put(server, m);
		}
		m.addMethods();
	}

	/** The booking state of a server, for the other areas (e.g. a member's orders). */
	static OrderMethods of(HotelSoapServer server) {
		synchronized (INSTANCES) {
			return INSTANCES.get(server);
		}
	}

	/** The orders saved under a member, oldest first. */
	List<Order> orders(Member m) {
		List<Order> list = new ArrayList<Order>();
		for (Order o : orders.values()) {
			if (o.memberId.equals(m.id)) {
				list.add(o);
			}
		}
		return list;
	}

	Order order(String id) {
		return id == null ? null : orders.get(id.trim());
	}

	void addMethods() {
		// ---- the detail's booking tabs ----
		server.methods.put("LoadHotelDetailPriceInfo4", (s, p) -> {
			LocalDate in = date(p.get("startDate"), null);
			double rate = type(s.member == null ? null : card(s.member, s.member.cardNo)).rate;
			List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
			for (Room r : rooms(p.get("HotelNo"))) {
				int price = (int) Math.round(base(r, in) * rate);
				Map<String, Object> room = new LinkedHashMap<String, Object>();
				room.put("RoomType", r.type);
				room.put("RoomTypeName", r.name);
				room.put("Area", r.area);
				room.put("BED_TYPE", r.bed);
				room.put("BED_WIDTH", r.bedWidth);
				room.put("Desc", r.desc);
				room.put("NETWORK", r.network);
				room.put("Pic", server.image("room/" + r.type + ".png"));
				room.put("MyPrice", String.valueOf(price));
				room.put("PriceList", String.valueOf(r.rack));
				room.put("CanBook", !r.full);
				List<Map<String, String>> tags = new ArrayList<Map<String, String>>();
				for (String t : r.tags) {
					Map<String, String> tag = new LinkedHashMap<String, String>();
					tag.put("Title", t);
					tag.put("CustomPic", server.image("roomtag/" + t + ".png"));
					tags.add(tag);
				}
				room.put("RoomTags", tags);
				List<Map<String, Object>> plans = new ArrayList<Map<String, Object>>();
				plans.add(plan(r, "会员价", 0, price));
				if (r.firstStay > 0) {
					plans.add(plan(r, "首次入住特惠", 28, r.firstStay));
				}
				room.put("AddPriceList", plans);
				list.add(room);
			}
			return server.gson.toJson(list);
		});
		server.methods.put("LoadHotelHourRoom", (s, p) -> {
			StringBuilder xml = new StringBuilder("<ArrayOfHotelHourRoomInfo>");
			for (HourRoom h : seed.hourRooms) {
				if (h.hotel.equals(p.get("HotelNo"))) {
					xml.append("<HotelHourRoomInfo>");
					HotelSoapServer.el(xml, "Pirce", h.price);
					HotelSoapServer.el(xml, "IsFull", h.full);
					HotelSoapServer.el(xml, "HR_ROOM_NO", h.no);
					xml.append("</HotelHourRoomInfo>");
				}
			}
			return xml.append("</ArrayOfHotelHourRoomInfo>").toString();
		});
		server.methods.put("LoadHotelSelfPrice", (s, p) -> {
			LocalDate in = date(p.get("startDate"), null), out = date(p.get("endDate"), in);
			StringBuilder xml = new StringBuilder("<ArrayOfHotelSelfPrice.P>");
			for (Room r : rooms(p.get("HotelNo"))) {
				if (r.night == 0) {
					continue;
				}
				xml.append("<HotelSelfPrice.P>");
				HotelSoapServer.el(xml, "BookStatus", r.full ? "0" : "1");
				HotelSoapServer.el(xml, "RoomID", r.type);
				HotelSoapServer.el(xml, "RoomName", r.name);
				xml.append("<PDetailS>");
				for (LocalDate d = in; d.isBefore(out); d = d.plusDays(1)) {
					xml.append("<HotelSelfPrice.PDetail>");
					HotelSoapServer.el(xml, "Date", d);
					HotelSoapServer.el(xml, "ListPrice", base(r, d));
					HotelSoapServer.el(xml, "Status", r.full ? "0" : "1");
					HotelSoapServer.el(xml, "VoucherPrice", r.night);
					xml.append("</HotelSelfPrice.PDetail>");
				}
				xml.append("</PDetailS></HotelSelfPrice.P>");
			}
			return xml.append("</ArrayOfHotelSelfPrice.P>").toString();
		});

		// ---- the order a session books ----
		server.methods.put("CheckNewUser", (s, p) -> {
			if (s.member == null) {
				return HotelSoapServer.NOT_LOGGED_IN;
			}
			String sfz = p.get("sfz") == null ? "" : p.get("sfz").trim();
			if (!sfz.matches("\\d{17}[0-9Xx]")) {
				return "身份证号码格式不正确";
			}
			return firstStayUsed(sfz) ? "该身份证已享受过首次入住优惠" : "ok";
		});
		server.methods.put("InitOrder2", (s, p) -> {
			if (s.member == null) {
				return HotelSoapServer.NOT_LOGGED_IN;
			}
			Room r = room(p.get("HotelID"), p.get("RoomType"));
			if (r == null) {
				return "该房型不存在";
			}
			Order o = new Order();
			o.kind = "day";
			o.memberId = s.member.id;
			o.room = r;
			o.hotelNo = r.hotel;
			o.hotelName = hotel(r.hotel).name;
			o.roomType = r.type;
			o.roomTypeName = r.name;
			o.fun = HotelSoapServer.number(p.get("O_FUN"), 0);
			if (o.fun == 28 && r.firstStay == 0) {
				return "该房型没有首次入住价";
			}
			o.lmrId = p.get("LMR_ID");
			o.in = date(p.get("InDate"), null);
			o.out = date(p.get("InDate2"), o.in);
			o.rooms = Math.max(1, Math.min(3, HotelSoapServer.number(p.get("RoomCount"), 1)));
			o.inName = p.get("InName");
			o.mobile = p.get("LinkMobile");
			o.email = p.get("LinkEmail");
			o.cardNo = s.member.cardNo;
			booking.put(s, o);
			return "ok";
		});
		server.methods.put("GetOrderEntryWithVandS", (s, p) -> {
			Order o = booking(s);
			return o == null ? "ex_订单已失效,请重新预订" : entry(o);
		});
		server.methods.put("SetOrderPriceCode", (s, p) -> {
			Order o = booking(s);
			if (o == null) {
				return "ex_订单已失效,请重新预订";
			}
			Card c = card(s.member, p.get("cardNo"));
			String code = HotelSoapServer.decrypt(p.get("code"), s.key);
			if (c == null || !type(c).priceCode.equals(code)) {
				return "ex_该会员卡不可用";
			}
			o.cardNo = c.no;
			return entry(o);
		});
		server.methods.put("SetOrderRoomCount", (s, p) -> {
			Order o = booking(s);
			int n = HotelSoapServer.number(p.get("roomCount"), 0);
			if (o == null) {
				return "订单已失效,请重新预订";
			}
			if (n < 1 || n > 3) {
				return "每单可预订1至3间房";
			}
			o.rooms = n;
			o.voucher = null;
			o.selfPrice = null;
			o.hotelVoucher = null;
			return "ok";
		});
		server.methods.put("setVoucher", (s, p) -> {
			Order o = booking(s);
			if (o == null) {
				return "订单已失效,请重新预订";
			}
			if (HotelSoapServer.blank(p.get("voucherNo"))) {
				o.voucher = null;
				return "ok";
			}
			Coupon v = coupon(seed.vouchers, s.member, p.get("voucherNo"), p.get("voucherType"));
			if (v == null || o.fun != 0) {
				return "该优惠券不可用";
			}
			o.voucher = v;
			o.selfPrice = null;
			return "ok";
		});
		server.methods.put("setSelfPrice", (s, p) -> {
			Order o = booking(s);
			if (o == null) {
				return "订单已失效,请重新预订";
			}
			if (HotelSoapServer.blank(p.get("selfNo"))) {
				o.selfPrice = null;
				return "ok";
			}
			Coupon v = coupon(seed.selfPrices, s.member, p.get("selfNo"), p.get("selfType"));
			if (v == null || o.fun != 0) {
				return "该特权券不可用";
			}
			if (o.rooms != 1) {
				return "使用特权券只能预订一间房";
			}
			o.selfPrice = v;
			o.voucher = null;
			return "ok";
		});
		server.methods.put("SetHotelVoucher", (s, p) -> {
			Order o = booking(s);
			if (o == null) {
				return "订单已失效,请重新预订";
			}
			if (HotelSoapServer.blank(p.get("no"))) {
				o.hotelVoucher = null;
				return "ok";
			}
			for (Coupon v : seed.hotelVouchers) {
				if (v.hotel.equals(o.hotelNo) && v.no.equalsIgnoreCase(p.get("no").trim())) {
					o.hotelVoucher = v;
					return "ok";
				}
			}
			return "酒店券号无效";
		});
		server.methods.put("SetOrderUserInfo", (s, p) -> {
			Order o = booking(s);
			if (o == null) {
				return "订单已失效,请重新预订";
			}
			if (HotelSoapServer.blank(p.get("InName")) || HotelSoapServer.blank(p.get("LinkMobile"))) {
				return "请填写入住人和手机号码";
			}
			o.inName = p.get("InName");
			o.mobile = p.get("LinkMobile");
			o.email = p.get("LinkEmail");
			return "ok";
		});
		server.methods.put("MyCashLeft", (s, p) -> {
			if (s.member == null) {
				return HotelSoapServer.NOT_LOGGED_IN;
			}
			Card c = card(s.member, p.get("cardNo"));
			return String.valueOf(c == null ? 0.0 : c.cash);
		});
		server.methods.put("SaveOrder", (s, p) -> {
			Order o = booking(s);
			if (o == null) {
				return "订单已失效,请重新预订";
			}
			if (o.id != null) {
				return "该订单已提交";
			}
			if (o.room.full) {
				return "该房型已满";
			}
			if (o.fun == 28) {
				o.bsfz = p.get("orderNo") == null ? "" : p.get("orderNo").trim();
				if (o.bsfz.isEmpty()) {
					return "首次入住须验证身份证";
				}
				if (firstStayUsed(o.bsfz)) {
					return "该身份证已享受过首次入住优惠";
				}
			}
			Card c = card(s.member, o.cardNo);
			int cash = Math.max(0, HotelSoapServer.number(p.get("cash"), 0));
			if (cash > (c == null ? 0 : c.cash)) {
				return "返现余额不足";
			}
			if (cash > total(o) - voucherMoney(o)) {
				return "返现金额超过应付房费";
			}
			if (cash > 0) {
				o.cash = cash;
				c.cash -= cash;
			}
			return save(o);
		});
		server.methods.put("SaveOrder7", (s, p) -> {
			if (s.member == null) {
				return HotelSoapServer.NOT_LOGGED_IN;
			}
			HourRoom h = null;
			for (HourRoom x : seed.hourRooms) {
				if (x.hotel.equals(p.get("HotelID")) && x.no.equals(p.get("RoomType"))) {
					h = x;
				}
			}
			if (h == null || h.full) {
				return "该钟点房已满";
			}
			Member m = FeedMethods.byId(server, HotelSoapServer.decrypt(p.get("memID"), s.key));
			if (m == null) {
				return "会员不存在";
			}
			Order o = guestOrder(m, "hour", p);
			if (o == null) {
				return "请填写入住人和手机号码";
			}
			o.hourRoom = h;
			o.roomType = h.no;
			o.roomTypeName = HotelSoapServer.blank(p.get("RoomTypeName")) ? "钟点房" : p.get("RoomTypeName");
			o.out = o.in.plusDays(1);
			o.arrival = p.get("arrivalTime");
			return save(o);
		});
		server.methods.put("SaveOrder5", (s, p) -> {
			if (s.member == null) {
				return HotelSoapServer.NOT_LOGGED_IN;
			}
			Room r = room(p.get("HotelID"), p.get("RoomType"));
			if (r == null || r.night == 0 || r.full) {
				return "该房型没有夜销房";
			}
			Order o = guestOrder(s.member, "night", p);
			if (o == null) {
				return "请填写入住人和手机号码";
			}
			o.room = r;
			o.roomType = r.type;
			o.roomTypeName = r.name;
			o.out = date(p.get("InDate2"), o.in);
			return save(o);
		});

		// ---- a saved order: confirmation and payment ----
		server.methods.put("InitOrderDetaileByOrder", (s, p) -> {
			if (s.member == null) {
				return HotelSoapServer.NOT_LOGGED_IN;
			}
			Order o = order(p.get("orderID"));
			if (o == null || !o.memberId.equals(s.member.id)) {
				return "订单不存在";
			}
			booking.put(s, o);
			return "ok";
		});
		server.methods.put("GetOrderEntry", (s, p) -> {
			Order o = booking(s);
			return o == null ? "ex_订单已失效" : entry(o);
		});
		server.methods.put("SetPayMode", (s, p) -> {
			if (s.member == null) {
				return HotelSoapServer.NOT_LOGGED_IN;
			}
			Order o = order(p.get("orderID"));
			String mode = p.get("payMode");
			if (o == null || !o.memberId.equals(s.member.id)) {
				return "订单不存在";
			}
			if (!"0".equals(o.status)) {
				return "该订单不能支付";
			}
			if (!"31".equals(mode) && !"3".equals(mode) && !"21".equals(mode) && !"2".equals(mode)) {
				return "支付方式不正确";
			}
			double amount = Math.max(0, (mode.endsWith("1") ? first(o) - voucherMoney(o) : due(o)) - o.paid);
			if (amount == 0) {
				return "该订单已支付";
			}
			o.payMode = mode;
			o.payAmount = amount;
			return "ok" + money(amount);
		});
		server.methods.put("GetAliPayOrder2", (s, p) -> {
			if (s.member == null) {
				return HotelSoapServer.NOT_LOGGED_IN;
			}
			String xml = p.get("xml") == null ? "" : p.get("xml");
			String tradeNo = tag(xml, "out_trade_no"), fee = tag(xml, "total_fee");
			Order o = order(tradeNo);
			if (tradeNo.isEmpty() || fee.isEmpty()) {
				return "订单信息不完整";
			}
			if (o != null && !o.memberId.equals(s.member.id)) {
				return "订单不存在";
			}
			if (o != null && due(o) - o.paid <= 0) {
				return "该订单已支付";
			}
			String info = "partner=\"2088000000000000\"&seller_id=\"pay@hotels.example\"&out_trade_no=\"" + tradeNo
					+ "\"&subject=\"" + tag(xml, "subject") + "\"&body=\"" + tag(xml, "body") + "\"&total_fee=\"" + fee
					+ "\"&notify_url=\"" + server.url() + "\"&service=\"mobile.securitypay.pay\"&_input_charset=\"utf-8\"";
			return "ok" + info + "&sign=\"" + sign(info) + "\"&sign_type=\"MD5\"";
		});
		server.methods.put("LePay", (s, p) -> {
			Order o = booking(s);
			if (s.member == null) {
				return HotelSoapServer.NOT_LOGGED_IN;
			}
			if (o == null || o.id == null || !o.payMode.startsWith("2") || o.payAmount <= 0) {
				return "请先选择储值卡支付";
			}
			if (!s.member.password.equals(p.get("password"))) {
				return "支付密码错误";
			}
			Card c = card(s.member, o.cardNo);
			if (type(c).isMoney != 1) {
				return "该会员卡不能储值支付";
			}
			if (money(c) < o.payAmount) {
				return "储值卡余额不足";
			}
			setMoney(c, money(c) - o.payAmount);
			o.paid += o.payAmount;
			o.payAmount = 0;
			return "OK";
		});

		// ---- cards, vouchers ----
		server.methods.put("LoadCardsWithFenAndMoney", (s, p) -> {
			if (s.member == null) {
				return HotelSoapServer.NOT_LOGGED_IN;
			}
			List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
			for (Card c : cards(s.member)) {
				CardType t = type(c);
				Map<String, Object> card = new LinkedHashMap<String, Object>();
				card.put("CardDesc", t.desc);
				card.put("Cash", money(c.cash));
				card.put("PriceShort", t.priceShort);
				card.put("MC_NO", c.no);
				card.put("CardTypeID", t.id);
				card.put("CardTypeName", t.name);
				card.put("CardPriceName", t.priceName);
				card.put("CardPriceCode", t.priceCode);
				card.put("IsMoneyCard", t.isMoney);
				card.put("Fen", String.valueOf(fen(c)));
				card.put("Money", money(money(c)));
				list.add(card);
			}
			return server.gson.toJson(list);
		});
		server.methods.put("LoadCardFenAndMoney", (s, p) -> {
			if (s.member == null) {
				return HotelSoapServer.NOT_LOGGED_IN;
			}
			Card c = card(s.member, p.get("cardNo"));
			return c == null ? "ex_会员卡不存在" : fen(c) + "|" + money(money(c));
		});
		server.methods.put("LoadVoucherWithMoney", (s, p) -> coupons(s, seed.vouchers));
		server.methods.put("LoadSelfPrice2", (s, p) -> coupons(s, seed.selfPrices));

		// ---- frequent guests ----
		server.methods.put("MyCommonUserList", (s, p) -> {
			if (s.member == null) {
				return HotelSoapServer.NOT_LOGGED_IN;
			}
			List<Guest> list = guests(s.member);
			int page = Math.max(1, HotelSoapServer.number(p.get("pageIndex"), 1)), size = HotelSoapServer.number(p.get("pageSize"), 10);
			StringBuilder xml = new StringBuilder("<CommonUserList>");
			HotelSoapServer.el(xml, "Count", list.size());
			for (int i = (page - 1) * size; i < Math.min(list.size(), page * size); i++) {
				Guest g = list.get(i);
				xml.append("<HotelBookModel.CommonUser>");
				HotelSoapServer.el(xml, "MCU_ID", g.id);
				HotelSoapServer.el(xml, "MCU_USERNAME", g.name);
				HotelSoapServer.el(xml, "MCU_MOBILE", g.mobile);
				HotelSoapServer.el(xml, "MCU_EMAIL", g.email);
				xml.append("</HotelBookModel.CommonUser>");
			}
			return xml.append("</CommonUserList>").toString();
		});
		server.methods.put("MyCommonUserAdd", (s, p) -> {
			if (s.member == null) {
				return HotelSoapServer.NOT_LOGGED_IN;
			}
			String error = guestError(s.member, null, p);
			if (error != null) {
				return error;
			}
			Guest g = new Guest();
			g.member = s.member.id;
			g.id = String.valueOf(nextGuestId++);
			fill(g, p);
			seed.guests.add(g);
			return "OK";
		});
		server.methods.put("MyCommonUserEdit", (s, p) -> {
			if (s.member == null) {
				return HotelSoapServer.NOT_LOGGED_IN;
			}
			Guest g = guest(s.member, p.get("id"));
			if (g == null) {
				return "该常用旅客不存在";
			}
			String error = guestError(s.member, g, p);
			if (error != null) {
				return error;
			}
			fill(g, p);
			return "OK";
		});
		server.methods.put("MyCommonUserDelete", (s, p) -> {
			if (s.member == null) {
				return HotelSoapServer.NOT_LOGGED_IN;
			}
			Guest g = guest(s.member, p.get("id"));
			if (g == null) {
				return "该常用旅客不存在";
			}
			seed.guests.remove(g);
			return "OK";
		});
	}

	// ---- orders and prices ----

	Order booking(Session s) {
		return s.member == null ? null : booking.get(s);
	}

	/** An hour or late-night order made in one call from the guest and date parameters; null without a guest. */
	Order guestOrder(Member m, String kind, Map<String, String> p) {
		if (HotelSoapServer.blank(p.get("InName")) || HotelSoapServer.blank(p.get("LinkMobile"))) {
			return null;
		}
		Order o = new Order();
		o.kind = kind;
		o.memberId = m.id;
		o.hotelNo = p.get("HotelID");
		Hotel h = hotel(o.hotelNo);
		o.hotelName = h == null ? p.get("hotelName") : h.name;
		o.in = date(p.get("InDate"), null);
		o.inName = p.get("InName");
		o.mobile = p.get("LinkMobile");
		o.email = "";
		o.cardNo = m.cardNo;
		return o;
	}

	String save(Order o) {
		List<Integer> prices = new ArrayList<Integer>();
		for (LocalDate d : nights(o)) {
			prices.add(price(o, d));
		}
		o.prices = prices;
		for (Coupon c : new Coupon[] { o.voucher, o.selfPrice }) {
			if (c != null) {
				c.used = true;
			}
		}
		o.id = String.valueOf(nextOrderId++);
		o.created = LocalDateTime.now();
		orders.put(o.id, o);
		return "ok" + o.id;
	}

	List<LocalDate> nights(Order o) {
		List<LocalDate> list = new ArrayList<LocalDate>();
		for (LocalDate d = o.in; d.isBefore(o.out) || list.isEmpty(); d = d.plusDays(1)) {
			list.add(d);
		}
		return list;
	}

	/** The price of one room for the night of d. */
	int price(Order o, LocalDate d) {
		if (o.prices != null) {
			return o.prices.get(nights(o).indexOf(d));
		}
		if ("hour".equals(o.kind)) {
			return o.hourRoom.price;
		}
		if ("night".equals(o.kind)) {
			return o.room.night;
		}
		if (o.fun == 28) {
			return o.room.firstStay;
		}
		if (o.selfPrice != null) {
			return o.selfPrice.money;
		}
		return (int) Math.round(base(o.room, d) * type(cardOf(o)).rate);
	}

	int rack(Order o) {
		return "hour".equals(o.kind) ? o.hourRoom.price : o.room.rack;
	}

	int total(Order o) {
		int sum = 0;
		for (LocalDate d : nights(o)) {
			sum += price(o, d) * o.rooms;
		}
		return sum;
	}

	int first(Order o) {
		return price(o, o.in) * o.rooms;
	}

	int voucherMoney(Order o) {
		int money = (o.voucher == null ? 0 : o.voucher.money) + (o.hotelVoucher == null ? 0 : o.hotelVoucher.money);
		return Math.min(money, total(o));
	}

	/** What is left to pay of a saved order's whole stay. */
	int due(Order o) {
		return Math.max(0, total(o) - voucherMoney(o) - o.cash);
	}

	static int base(Room r, LocalDate d) {
		return d.getDayOfWeek() == DayOfWeek.FRIDAY || d.getDayOfWeek() == DayOfWeek.SATURDAY ? r.weekend : r.price;
	}

	/** The order entry the order screens read: "ok", whether privilege coupons and vouchers are at hand, then the XML. */
	String entry(Order o) {
		Member m = memberById(o.memberId);
		boolean plain = o.fun == 0 && "day".equals(o.kind);
		Card c = cardOf(o);
		CardType t = type(c);
		StringBuilder xml = new StringBuilder("ok");
		xml.append(plain && !available(seed.selfPrices, m).isEmpty() ? '1' : '0');
		xml.append(plain && !available(seed.vouchers, m).isEmpty() ? '1' : '0');
		xml.append('<').append(ENTRY).append('>');
		HotelSoapServer.el(xml, "id", o.id);
		HotelSoapServer.el(xml, "NC_CODE", o.id);
		HotelSoapServer.el(xml, "HotelName", o.hotelName);
		HotelSoapServer.el(xml, "Brand", HotelSoapServer.number(hotel(o.hotelNo) == null ? null : hotel(o.hotelNo).brand, 0));
		HotelSoapServer.el(xml, "RoomType", o.roomType);
		HotelSoapServer.el(xml, "RoomTypeName", o.roomTypeName);
		HotelSoapServer.el(xml, "RoomCount", o.rooms);
		HotelSoapServer.el(xml, "UserCount", o.rooms);
		HotelSoapServer.el(xml, "InDate", o.in);
		HotelSoapServer.el(xml, "InDate2", o.out);
		HotelSoapServer.el(xml, "InName", o.inName);
		HotelSoapServer.el(xml, "LinkMobile", o.mobile);
		HotelSoapServer.el(xml, "LinkEmail", o.email);
		HotelSoapServer.el(xml, "PayMode", o.payMode);
		HotelSoapServer.el(xml, "CardNo", c == null ? "" : c.no);
		HotelSoapServer.el(xml, "CardTypeID", t.id);
		HotelSoapServer.el(xml, "CardTypeName", t.name);
		HotelSoapServer.el(xml, "CardTypeIsMoney", t.isMoney);
		HotelSoapServer.el(xml, "FullFee", rack(o) * nights(o).size() * o.rooms);
		HotelSoapServer.el(xml, "TotalFee", total(o));
		HotelSoapServer.el(xml, "FirstNightFee", first(o));
		HotelSoapServer.el(xml, "VoucherMoney", voucherMoney(o));
		HotelSoapServer.el(xml, "VoucherNo", o.voucher == null ? "" : o.voucher.no);
		HotelSoapServer.el(xml, "SelfPriceNo", o.selfPrice == null ? "" : o.selfPrice.no);
		HotelSoapServer.el(xml, "HVNo", o.hotelVoucher == null ? "" : o.hotelVoucher.no);
		HotelSoapServer.el(xml, "NotUseVoucher", !plain);
		HotelSoapServer.el(xml, "OrderMustPay", o.fun == 28);
		HotelSoapServer.el(xml, "MustPayTip", o.fun == 28 ? "首次入住特惠房须在线支付房费,是否同意?" : "");
		HotelSoapServer.el(xml, "setMustPayTip2", o.fun == 28 ? "入住时请出示验证过的身份证" : "");
		HotelSoapServer.el(xml, "HolidayPay", false);
		HotelSoapServer.el(xml, "flmID", o.fun == 28 ? o.lmrId : "");
		HotelSoapServer.el(xml, "IsFenPay", "0");
		HotelSoapServer.el(xml, "FenPayNeed", "0");
		HotelSoapServer.el(xml, "NotCount", "0");
		HotelSoapServer.el(xml, "Bsfz", o.fun == 28);
		xml.append("<Weeks>");
		WeekFields weeks = WeekFields.ISO;
		for (LocalDate d : nights(o)) {
			xml.append("<HotelBookModel.WeekInfo>");
			HotelSoapServer.el(xml, "Date", d);
			HotelSoapServer.el(xml, "FullPrice", rack(o));
			HotelSoapServer.el(xml, "Price", price(o, d));
			HotelSoapServer.el(xml, "Week", WEEKDAYS[d.getDayOfWeek().getValue() - 1]);
			HotelSoapServer.el(xml, "WeekOfYear", d.get(weeks.weekOfWeekBasedYear()));
			xml.append("</HotelBookModel.WeekInfo>");
		}
		return xml.append("</Weeks></").append(ENTRY).append('>').toString();
	}

	boolean firstStayUsed(String sfz) {
		for (Order o : orders.values()) {
			if (sfz.equalsIgnoreCase(o.bsfz)) {
				return true;
			}
		}
		return false;
	}

	/** A stay date sent as "MM.dd": the next such day from yesterday on, or after the given check-in day. */
	static LocalDate date(String monthDay, LocalDate after) {
		LocalDate from = after == null ? LocalDate.now().minusDays(1) : after.plusDays(1);
		try {
			String[] md = monthDay.trim().split("\\.");
			LocalDate d = MonthDay.of(Integer.parseInt(md[0]), Integer.parseInt(md[1])).atYear(from.getYear());
			return d.isBefore(from) ? MonthDay.from(d).atYear(from.getYear() + 1) : d;
		} catch (Exception e) {
			return from.plusDays(1);
		}
	}

	// ---- members, hotels, rooms, cards, coupons, guests ----

	Member memberById(String id) {
		for (Member m : server.data.members) {
			if (m.id.equals(id)) {
				return m;
			}
		}
		return null;
	}

	Hotel hotel(String no) {
		for (Hotel h : server.data.hotels) {
			if (h.no.equals(no)) {
				return h;
			}
		}
		return null;
	}

	/** A hotel's room types; a hotel with none seeded has a standard room at its listed price. */
	List<Room> rooms(String hotel) {
		List<Room> list = new ArrayList<Room>();
		for (Room r : seed.rooms) {
			if (r.hotel.equals(hotel)) {
				list.add(r);
			}
		}
		Hotel h = hotel(hotel);
		if (list.isEmpty() && h != null && HotelSoapServer.number(h.price, 0) > 0) {
			Room r = new Room();
			r.hotel = h.no;
			r.type = h.no + "-01";
			r.name = "标准间";
			r.area = "20";
			r.bed = "大床";
			r.bedWidth = "1.5米";
			r.network = "免费WiFi";
			r.desc = "无早";
			r.price = r.weekend = HotelSoapServer.number(h.price, 0);
			r.rack = r.price * 3 / 2;
			r.tags = new ArrayList<String>();
			try {
				server.images.put("room/" + r.type + ".png", HotelSoapServer.png(r.name));
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
			seed.rooms.add(r);
			list.add(r);
		}
		return list;
	}

	Room room(String hotel, String type) {
		for (Room r : rooms(hotel)) {
			if (r.type.equals(type)) {
				return r;
			}
		}
		return null;
	}

	Map<String, Object> plan(Room r, String name, int fun, int price) {
		Map<String, Object> plan = new LinkedHashMap<String, Object>();
		plan.put("ActivityName", name);
		plan.put("ImgFun", "");
		plan.put("LMR_ID", r.type + "-" + fun);
		plan.put("O_FUN", fun);
		plan.put("Ppre", "¥");
		plan.put("PriceUser", String.valueOf(price));
		plan.put("CanBook", !r.full);
		return plan;
	}

	/** A member's cards, the member's own card first (a plain member card for a member who has none yet). */
	List<Card> cards(Member m) {
		if (m.cardNo != null && owner(m.cardNo) == null) {
			Card own = new Card();
			own.member = m.id;
			own.no = m.cardNo;
			own.type = seed.cardTypes.get(0).id;
			seed.cards.add(own);
		}
		List<Card> list = new ArrayList<Card>();
		for (Card c : seed.cards) {
			if (c.member.equals(m.id)) {
				list.add(c.no.equals(m.cardNo) ? 0 : list.size(), c);
			}
		}
		return list;
	}

	Card card(Member m, String no) {
		for (Card c : cards(m)) {
			if (c.no.equals(no)) {
				return c;
			}
		}
		return null;
	}

	Card cardOf(Order o) {
		Member m = memberById(o.memberId);
		return m == null ? null : card(m, o.cardNo);
	}

	/** A card's type; the plain member card for none. */
	CardType type(Card c) {
		for (CardType t : seed.cardTypes) {
			if (c == null ? t.rate == 1.0 : t.id.equals(c.type)) {
				return t;
			}
		}
		return seed.cardTypes.get(0);
	}

	Card owner(String no) {
		for (Card c : seed.cards) {
			if (c.no.equals(no)) {
				return c;
			}
		}
		return null;
	}

	Member owner(Card c) {
		Member m = memberById(c.member);
		return m != null && c.no.equals(m.cardNo) ? m : null;
	}

	int fen(Card c) {
		Member m = owner(c);
		return m != null ? m.points : c.fen == null ? 0 : c.fen;
	}

	double money(Card c) {
		Member m = owner(c);
		return m != null ? m.money : c.money == null ? 0 : c.money;
	}

	void setMoney(Card c, double money) {
		Member m = owner(c);
		if (m != null) {
			m.money = money;
		} else {
			c.money = money;
		}
	}

	List<Coupon> available(List<Coupon> coupons, Member m) {
		List<Coupon> list = new ArrayList<Coupon>();
		for (Coupon c : coupons) {
			if (m != null && c.member.equals(m.id) && !c.used) {
				list.add(c);
			}
		}
		return list;
	}

	Coupon coupon(List<Coupon> coupons, Member m, String no, String type) {
		for (Coupon c : available(coupons, m)) {
			if (c.no.equals(no) && c.type.equals(type)) {
				return c;
			}
		}
		return null;
	}

	/** The picker's items: Value is "number_type". */
	String coupons(Session s, List<Coupon> coupons) {
		if (s.member == null) {
			return HotelSoapServer.NOT_LOGGED_IN;
		}
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		for (Coupon c : available(coupons, s.member)) {
			Map<String, Object> item = new LinkedHashMap<String, Object>();
			item.put("Value", c.no + "_" + c.type);
			item.put("Text", c.text);
			item.put("EndInfo", c.end);
			item.put("Money", c.money);
			item.put("Spec", false);
			list.add(item);
		}
		return server.gson.toJson(list);
	}

	List<Guest> guests(Member m) {
		List<Guest> list = new ArrayList<Guest>();
		for (Guest g : seed.guests) {
			if (g.member.equals(m.id)) {
				list.add(g);
			}
		}
		return list;
	}

	Guest guest(Member m, String id) {
		for (Guest g : guests(m)) {
			if (g.id.equals(id)) {
				return g;
			}
		}
		return null;
	}

	String guestError(Member m, Guest self, Map<String, String> p) {
		if (HotelSoapServer.blank(p.get("userName")) || HotelSoapServer.blank(p.get("mobile"))) {
			return "姓名和手机号不能为空";
		}
		for (Guest g : guests(m)) {
			if (g != self && g.mobile.equals(p.get("mobile"))) {
				return "该常用旅客手机号已存在,不能重复添加!";
			}
		}
		return null;
	}

	static void fill(Guest g, Map<String, String> p) {
		g.name = p.get("userName");
		g.mobile = p.get("mobile");
		g.email = p.get("email") == null ? "" : p.get("email");
	}

	// ---- text ----

	/** An amount as the client reads it: whole yuan without decimals. */
	static String money(double amount) {
		return amount == Math.rint(amount) ? String.valueOf((long) amount) : String.format("%.2f", amount);
	}

	static String tag(String xml, String name) {
		Matcher m = Pattern.compile("<" + name + ">(.*?)</" + name + ">", Pattern.DOTALL).matcher(xml);
		return m.find() ? m.group(1).trim() : "";
	}

	static String sign(String text) throws Exception {
		return Base64.getEncoder().encodeToString(MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8)));
	}
}
