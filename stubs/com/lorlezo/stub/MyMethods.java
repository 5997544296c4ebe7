// Part of the hotel web service stand-in (HotelSoapServer): the methods of the member's own account: orders, reviews, cards, points, deposits, cash-back, vouchers, messages, settings.
// Cards, vouchers, privilege coupons and orders are the booking area's (OrderMethods.of(server)); this class adds, seeded from
// stubs/hotel-my.json (beside the server's data file): its test members with their cards, coupons and past orders, card upgrades, the points, deposit and cash-back logs, withdrawal
// applications, messages, code tables and the help list. Payments of upgrades and recharges
// are trades paid through the Alipay stand-in, which reports a paid trade with AliPayNotify. Feedback posted to the
// service site's FeedBack.ashx page is kept here.
package com.lorlezo.stub;

import com.lorlezo.stub.HotelSoapServer.Hotel;
import com.lorlezo.stub.HotelSoapServer.Member;
import com.lorlezo.stub.HotelSoapServer.Session;
import com.lorlezo.stub.OrderMethods.Card;
import com.lorlezo.stub.OrderMethods.CardType;
import com.lorlezo.stub.OrderMethods.Coupon;
import com.lorlezo.stub.OrderMethods.Order;
import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class MyMethods {

	static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
	static final String VOUCHER_RULES = "http://www.hotels.example/activity/c/yh.html";
	static final String SELF_PRICE_RULES = "http://www.hotels.example/activity/c/tq.html";

	// The data file's shape.
	static final class Seed {
		List<Member> members;
		List<Card> cards;
		List<Coupon> vouchers, selfPrices;
		List<Upgrade> upgrades;
		List<Log> fenLog, depositLog, cashLog;
		List<Application> applications;
		List<Message> messages;
		List<PastOrder> orders;
		Map<String, List<Code>> codeTables;
		List<Help> helps;
	}

	/** A card type's next level, bought with points or money. */
	static final class Upgrade {
		String from, to;
		int fen;
		double money;
	}

	/** A line of a card's points, deposit or cash-back history; type is the cash-back kind (1 reward, 2 use, 3 change). */
	static final class Log {
		String member, card, time, note, type;
		double amount;
	}

	/** A withdrawal of cash-back to an Alipay account; status 0 waiting, 1 processing, 2 paid, 8 closed, 9 failed. */
	static final class Application {
		String member, card, id, date, account, accountName, mobile, status;
		double money;
	}

	static final class Message {
		String member, id, title, date, content;
		boolean read;
	}

	/** An order of a member made before (seeded into the booking area's orders). */
	static final class PastOrder {
		String id, member, hotel, roomType, in, out, guest, mobile, status, arrival;
		int rooms = 1;
	}

	static final class Code {
		String value, name;
	}

	static final class Help {
		String no, type, question, answer;
	}

	/** An upgrade or recharge waiting for its Alipay payment. */
	static final class Trade {
		String no, kind, member, card, toType;
		double amount;
		boolean paid;
	}

	final HotelSoapServer server;
	final OrderMethods booking;
	final Seed seed;
	final Map<String, Trade> trades = new LinkedHashMap<String, Trade>();
	/** Orders the member has reviewed. */
	final Set<String> reviewed = new HashSet<String>();
	/** Reviews posted here, newest last; the hotel's list and the member's own list show them before the seeded ones. */
	final List<DetailMethods.Review> reviews = new ArrayList<DetailMethods.Review>();
	final List<Map<String, String>> feedback = new ArrayList<Map<String, String>>();
	private int nextTrade = 10001, nextApplication = 9001;

	private MyMethods(HotelSoapServer server) throws IOException {
		this.server = server;
		this.booking = OrderMethods.of(server);
		File file = new File(new File(System.getProperty("hotel.data", "stubs/hotel-data.json")).getAbsoluteFile().getParentFile(),
				"hotel-my.json");
		try (Reader in = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
			seed = server.gson.fromJson(in, Seed.class);
		}
		server.data.members.addAll(seed.members);
		booking.seed.cards.addAll(seed.cards);
		booking.seed.vouchers.addAll(seed.vouchers);
		booking.seed.selfPrices.addAll(seed.selfPrices);
		for (PastOrder p : seed.orders) {
			Order o = new Order();
			o.id = p.id;
			o.memberId = p.member;
			o.kind = "day";
			o.hotelNo = p.hotel;
			Hotel h = booking.hotel(p.hotel);
			o.hotelName = h == null ? "" : h.name;
			o.room = booking.room(p.hotel, p.roomType);
			o.roomType = p.roomType;
			o.roomTypeName = o.room == null ? "" : o.room.name;
			o.in = LocalDate.parse(p.in);
			o.out = LocalDate.parse(p.out);
			o.rooms = p.rooms;
			o.inName = p.guest;
			o.mobile = p.mobile;
			o.email = "";
			o.arrival = p.arrival;
			Member m = booking.memberById(p.member);
			o.cardNo = m == null ? null : m.cardNo;
			List<Integer> prices = new ArrayList<Integer>();
			for (LocalDate d : booking.nights(o)) {
				prices.add(booking.price(o, d));
			}
			o.prices = prices;
			o.status = p.status;
			o.created = o.in.atStartOfDay().minusDays(3);
			booking.orders.put(o.id, o);
		}
	}

	static void add(HotelSoapServer server) {
		final MyMethods m;
		try {
			m = new MyMethods(server);
		} catch (IOException e) {
			throw new IllegalStateException("hotel-my.json: " + e, e);
		}
		m.addMethods();
		m.addPages();
	}

	void addMethods() {
		// ---- orders ----
		server.methods.put("GetOrderList", (s, p) -> {
			if (s.member == null) {
				return HotelSoapServer.NOT_LOGGED_IN;
			}
			List<Order> orders = booking.orders(s.member);
			orders.sort(Comparator.comparing((Order o) -> o.created).reversed());
			StringBuilder xml = new StringBuilder("<ArrayOfCardOrder>");
			for (Order o : orders) {
				xml.append("<CardOrder>");
				HotelSoapServer.el(xml, "HotelName", o.hotelName);
				HotelSoapServer.el(xml, "room_order_id", o.id);
				HotelSoapServer.el(xml, "room_type_name", o.roomTypeName);
				HotelSoapServer.el(xml, "order_status", statusName(o.status));
				HotelSoapServer.el(xml, "order_status_code", o.status);
				HotelSoapServer.el(xml, "check_in_date", o.in);
				HotelSoapServer.el(xml, "check_out_date", checkOut(o));
				HotelSoapServer.el(xml, "total_price", booking.total(o));
				HotelSoapServer.el(xml, "room_quantity", o.rooms);
				HotelSoapServer.el(xml, "deposit", OrderMethods.money(o.paid));
				HotelSoapServer.el(xml, "reserve_hour", reserveHour(o));
				xml.append("</CardOrder>");
			}
			return xml.append("</ArrayOfCardOrder>").toString();
		});
		// The order number comes encrypted with the session's key.
		server.methods.put("GetOrderDetail", (s, p) -> {
			if (s.member == null) {
				return HotelSoapServer.NOT_LOGGED_IN;
			}
			Order o = booking.order(HotelSoapServer.decrypt(p.get("orderID"), s.key));
			if (o == null || !o.memberId.equals(s.member.id)) {
				return "ex_订单不存在";
			}
			Hotel h = booking.hotel(o.hotelNo);
			StringBuilder xml = new StringBuilder("<GetOrderDetailRsp>");
			HotelSoapServer.el(xml, "room_order_id", o.id);
			HotelSoapServer.el(xml, "total_price", booking.total(o));
			HotelSoapServer.el(xml, "deposit", OrderMethods.money(o.paid));
			HotelSoapServer.el(xml, "order_status_code", o.status);
			HotelSoapServer.el(xml, "order_status", statusName(o.status));
			HotelSoapServer.el(xml, "payment_mode_id_code", o.payMode);
			HotelSoapServer.el(xml, "payment_mode_id", payModeName(o.payMode));
			HotelSoapServer.el(xml, "room_type_name", o.roomTypeName);
			HotelSoapServer.el(xml, "room_quantity", o.rooms);
			HotelSoapServer.el(xml, "check_in_date", o.in);
			HotelSoapServer.el(xml, "check_out_date", checkOut(o));
			HotelSoapServer.el(xml, "booker_name", o.inName);
			HotelSoapServer.el(xml, "mobile", o.mobile);
			HotelSoapServer.el(xml, "HotelName", o.hotelName);
			HotelSoapServer.el(xml, "HotelAddress", h == null ? "" : h.address);
			HotelSoapServer.el(xml, "hotel_id", o.hotelNo);
			HotelSoapServer.el(xml, "reserve_hour", reserveHour(o));
			return xml.append("</GetOrderDetailRsp>").toString();
		});
		// Only a confirmed order (status 0) can be cancelled; what was paid from a stored-value card goes back to it.
		server.methods.put("CancelOrder", (s, p) -> {
			if (s.member == null) {
				return HotelSoapServer.NOT_LOGGED_IN;
			}
			Order o = booking.order(p.get("orderID"));
			if (o == null || !o.memberId.equals(s.member.id)) {
				return "订单不存在";
			}
			if (!"0".equals(o.status)) {
				return "该订单" + statusName(o.status) + ",不能取消";
			}
			o.status = "3";
			Card c = booking.cardOf(o);
			if (o.paid > 0 && o.payMode.startsWith("2") && c != null && booking.type(c).isMoney == 1) {
				booking.setMoney(c, booking.money(c) + o.paid);
				log(seed.depositLog, s.member, c, o.paid, "订单" + o.id + "取消退款", null);
				o.paid = 0;
			}
			o.payAmount = 0;
			return "OK";
		});

		// ---- reviews ----
		// The member's stays waiting for a review: finished orders not reviewed yet.
		server.methods.put("LoadHotelCommentList", (s, p) -> {
			if (s.member == null) {
				return HotelSoapServer.NOT_LOGGED_IN;
			}
			StringBuilder xml = new StringBuilder("<ArrayOfHotelComment>");
			for (Order o : booking.orders(s.member)) {
				if ("2".equals(o.status) && !reviewed.contains(o.id)) {
					xml.append("<HotelModel.HotelComment>");
					HotelSoapServer.el(xml, "MIH_ORDER_ID", o.id);
					HotelSoapServer.el(xml, "MIH_HOTEL_ID", o.hotelNo);
					HotelSoapServer.el(xml, "MIH_HOTEL_NAME", o.hotelName);
					HotelSoapServer.el(xml, "MIH_ROOM_TYPE_NAME", o.roomTypeName);
					HotelSoapServer.el(xml, "MIH_IN_DATE", o.in);
					HotelSoapServer.el(xml, "MIH_OUT_DATE", checkOut(o));
					xml.append("</HotelModel.HotelComment>");
				}
			}
			return xml.append("</ArrayOfHotelComment>").toString();
		});
		server.methods.put("GetCodeTable", (s, p) -> {
			StringBuilder xml = new StringBuilder("<ArrayOfCodeTable>");
			List<Code> codes = seed.codeTables.get(p.get("CodeTableName"));
			if (codes != null) {
				for (Code c : codes) {
					xml.append("<CodeTable>");
					HotelSoapServer.el(xml, "CODE_VALUE", c.value);
					HotelSoapServer.el(xml, "CODE_NAME", c.name);
					xml.append("</CodeTable>");
				}
			}
			return xml.append("</ArrayOfCodeTable>").toString();
		});
		// A review of a finished stay of the member, once per order.
		server.methods.put("HotelComment2", (s, p) -> {
			if (s.member == null) {
				return HotelSoapServer.NOT_LOGGED_IN;
			}
			Order o = booking.order(p.get("orderID"));
			if (o == null || !o.memberId.equals(s.member.id) || !o.hotelNo.equals(p.get("HotelID")) || !"2".equals(o.status)) {
				return "没有可点评的入住记录";
			}
			if (reviewed.contains(o.id)) {
				return "该订单已点评";
			}
			if (HotelSoapServer.blank(p.get("content"))) {
				return "请添加评论内容";
			}
			DetailMethods.Review r = new DetailMethods.Review();
			r.id = "R" + o.id;
			r.hotel = o.hotelNo;
			r.member = s.member.id;
			r.name = s.member.name;
			r.date = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
			r.comment = p.get("content");
			r.fen = new ArrayList<String>();
			int sum = 0;
			for (int i = 1; i <= 4; i++) {
				int star = Math.max(1, Math.min(5, HotelSoapServer.number(p.get("J_Star" + i), 4)));
				r.fen.add(String.valueOf(star));
				sum += star;
			}
			r.total = String.valueOf(Math.round(sum / 4.0));
			r.from = "1";
			r.roomType = o.roomTypeName;
			r.purpose = code("CD_HOTEL_PEN_DEST", p.get("InDest"));
			r.fenType = p.get("pl") == null ? "2" : p.get("pl");
			r.reply = "";
			reviews.add(r);
			reviewed.add(o.id);
			return "OK";
		});

		// The reviews posted here come first (they are the newest) in a hotel's list and in the member's own list; the
		// seeded ones follow, paged by the detail area.
		final HotelSoapServer.Method seeded = server.methods.get("GetHotelCommentList");
		server.methods.put("GetHotelCommentList", (s, p) -> {
			boolean mine = "1".equals(p.get("isMy"));
			List<DetailMethods.Review> posted = new ArrayList<DetailMethods.Review>();
			for (int i = reviews.size() - 1; i >= 0; i--) {
				DetailMethods.Review r = reviews.get(i);
				if (mine ? s.member != null && r.member.equals(s.member.id) : r.hotel.equals(p.get("HotelID"))) {
					posted.add(r);
				}
			}
			if (posted.isEmpty()) {
				return seeded.call(s, p);
			}
			int page = HotelSoapServer.number(p.get("pageIndex"), 1), size = HotelSoapServer.number(p.get("pageSize"), 15);
			int from = Math.max(0, (page - 1) * size), to = page * size;
			Map<String, String> rest = new LinkedHashMap<String, String>(p);
			rest.put("pageIndex", "1");
			rest.put("pageSize", String.valueOf(Math.max(1, to - posted.size())));
			String xml = seeded.call(s, rest);
			if (!xml.startsWith("<")) {
				return xml;
			}
			StringBuilder out = new StringBuilder("<HotelCommentResult>");
			HotelSoapServer.el(out, "Count", HotelSoapServer.number(OrderMethods.tag(xml, "Count"), 0) + posted.size());
			out.append("<Comments>");
			for (int i = from; i < Math.min(posted.size(), to); i++) {
				DetailMethods.Review r = posted.get(i);
				out.append("<HotelModel.HotelDetailComment>");
				HotelSoapServer.el(out, "PHC_ID", r.id);
				HotelSoapServer.el(out, "PHC_PH_NO", r.hotel);
				HotelSoapServer.el(out, "PHC_PM_ID", r.member);
				HotelSoapServer.el(out, "PHC_PM_NAME", r.name);
				HotelSoapServer.el(out, "UserName", r.name);
				HotelSoapServer.el(out, "PHC_DATE", r.date);
				HotelSoapServer.el(out, "PHC_COMMENT", r.comment);
				for (int f = 0; f < r.fen.size(); f++) {
					HotelSoapServer.el(out, "PHC_FEN" + (f + 1), r.fen.get(f));
				}
				HotelSoapServer.el(out, "PHC_TOTAL_FEN", r.total);
				HotelSoapServer.el(out, "PHC_FROM", r.from);
				HotelSoapServer.el(out, "PHC_ROOM_TYPE_NAME", r.roomType);
				HotelSoapServer.el(out, "PH_IN_DEC_NAME", r.purpose);
				HotelSoapServer.el(out, "PHC_FEN_TYPE", r.fenType);
				HotelSoapServer.el(out, "PHC_REPLAYS", r.reply);
				out.append("</HotelModel.HotelDetailComment>");
			}
			Matcher seededOnes = Pattern.compile("<HotelModel.HotelDetailComment>.*?</HotelModel.HotelDetailComment>", Pattern.DOTALL)
					.matcher(xml);
			for (int i = posted.size(); seededOnes.find(); i++) {
				if (i >= from && i < to) {
					out.append(seededOnes.group());
				}
			}
			return out.append("</Comments></HotelCommentResult>").toString();
		});

		// ---- cards ----
		server.methods.put("CardUpdateJudge", (s, p) -> {
			if (s.member == null) {
				return HotelSoapServer.NOT_LOGGED_IN;
			}
			Card c = booking.card(s.member, p.get("cardNo"));
			if (c == null) {
				return "ex_会员卡不存在";
			}
			Upgrade u = upgrade(c);
			Map<String, Object> judge = new LinkedHashMap<String, Object>();
			judge.put("CardNo", c.no);
			judge.put("CardType", c.type);
			judge.put("CanUpdateFen", String.valueOf(u != null && booking.fen(c) >= u.fen));
			judge.put("CanUpdateBuy", String.valueOf(u != null));
			if (u != null) {
				CardType to = type(u.to);
				Map<String, Object> info = new LinkedHashMap<String, Object>();
				info.put("ToCardType", u.to);
				info.put("NeedFen", u.fen);
				info.put("NeedMoney", u.money);
				info.put("FenTitle", u.fen + "积分升级");
				info.put("MoneyTitle", OrderMethods.money(u.money) + "元现金升级");
				judge.put("UInfo", info);
				Map<String, String> toCard = new LinkedHashMap<String, String>();
				toCard.put("CARD_DESC", to.desc);
				toCard.put("CARD_PRICE_DESC", to.name + "(" + to.priceShort + ")");
				judge.put("ToCardInfo", toCard);
			}
			return server.gson.toJson(judge);
		});
		server.methods.put("CardUpdateByFen", (s, p) -> {
			if (s.member == null) {
				return HotelSoapServer.NOT_LOGGED_IN;
			}
			Card c = booking.card(s.member, p.get("cardNo"));
			if (c == null) {
				return "会员卡不存在";
			}
			Upgrade u = upgrade(c);
			if (u == null) {
				return "该会员卡已是最高等级";
			}
			int fen = booking.fen(c);
			if (fen < u.fen) {
				return "积分不足,升级需要" + u.fen + "积分,您还差" + (u.fen - fen) + "积分";
			}
			setFen(c, fen - u.fen);
			log(seed.fenLog, s.member, c, -u.fen, "积分升级为" + type(u.to).name, null);
			c.type = u.to;
			return "OK";
		});
		// An upgrade (UPCARD) or a recharge (LECHONG) to pay: its trade number after "OK".
		server.methods.put("GetAliPayOrder", (s, p) -> {
			if (s.member == null) {
				return HotelSoapServer.NOT_LOGGED_IN;
			}
			String xml = p.get("xml") == null ? "" : p.get("xml");
			Card c = booking.card(s.member, OrderMethods.tag(xml, "cardNo"));
			if (c == null) {
				return "会员卡不存在";
			}
			Trade t = new Trade();
			t.member = s.member.id;
			t.card = c.no;
			t.kind = p.get("type");
			if ("UPCARD".equals(t.kind)) {
				Upgrade u = upgrade(c);
				if (u == null) {
					return "该会员卡已是最高等级";
				}
				t.toType = u.to;
				t.amount = u.money;
				t.no = "UP" + nextTrade++;
			} else if ("LECHONG".equals(t.kind)) {
				if (booking.type(c).isMoney != 1) {
					return "该会员卡不能充值";
				}
				try {
					t.amount = Double.parseDouble(OrderMethods.tag(xml, "orderMoney"));
				} catch (NumberFormatException e) {
					t.amount = 0;
				}
				if (t.amount <= 0) {
					return "充值金额不正确";
				}
				t.no = "CZ" + nextTrade++;
			} else {
				return "类型不正确";
			}
			trades.put(t.no, t);
			return "OK" + t.no;
		});
		// The Alipay stand-in's word that a trade (an upgrade, a recharge or an order) is paid.
		server.open.add("AliPayNotify");
		server.methods.put("AliPayNotify", (s, p) -> {
			if (!"TRADE_SUCCESS".equals(p.get("trade_status"))) {
				return "fail";
			}
			String no = p.get("out_trade_no");
			Trade t = trades.get(no);
			if (t != null) {
				if (!t.paid) {
					t.paid = true;
					Member m = booking.memberById(t.member);
					Card c = booking.card(m, t.card);
					if ("UPCARD".equals(t.kind)) {
						c.type = t.toType;
					} else {
						booking.setMoney(c, booking.money(c) + t.amount);
						log(seed.depositLog, m, c, t.amount, "支付宝充值", null);
					}
				}
				return "success";
			}
			Order o = booking.order(no);
			if (o != null) {
				double fee;
				try {
					fee = Double.parseDouble(p.get("total_fee"));
				} catch (Exception e) {
					fee = 0;
				}
				o.paid += Math.min(fee, Math.max(0, booking.due(o) - o.paid));
				o.payAmount = 0;
				return "success";
			}
			return "fail";
		});
		// The points of the member's other cards join the chosen card ("number_type").
		server.methods.put("UnionFen", (s, p) -> {
			if (s.member == null) {
				return HotelSoapServer.NOT_LOGGED_IN;
			}
			String card = p.get("card") == null ? "" : p.get("card");
			Card to = booking.card(s.member, card.split("_")[0]);
			if (to == null) {
				return "会员卡不存在";
			}
			int merged = 0;
			for (Card c : booking.cards(s.member)) {
				int fen = booking.fen(c);
				if (c != to && fen > 0) {
					setFen(c, 0);
					log(seed.fenLog, s.member, c, -fen, "积分并入卡" + to.no, null);
					merged += fen;
				}
			}
			if (merged == 0) {
				return "您没有可以并入的积分";
			}
			setFen(to, booking.fen(to) + merged);
			log(seed.fenLog, s.member, to, merged, "其他会员卡积分并入", null);
			return "OK";
		});

		// ---- histories ----
		// "points of all cards|" and the points log, newest first.
		server.methods.put("MyFenHistory", (s, p) -> {
			if (s.member == null) {
				return HotelSoapServer.NOT_LOGGED_IN;
			}
			int total = 0;
			for (Card c : booking.cards(s.member)) {
				total += booking.fen(c);
			}
			List<Map<String, String>> list = new ArrayList<Map<String, String>>();
			for (Log l : logs(seed.fenLog, s.member, null)) {
				Map<String, String> item = new LinkedHashMap<String, String>();
				item.put("log_date", l.time.substring(0, 10));
				item.put("log_time", l.time);
				item.put("score", OrderMethods.money(l.amount));
				item.put("operator_id", "system");
				item.put("card_no", l.card);
				item.put("card_type_id", cardType(s.member, l.card));
				item.put("note", l.note);
				list.add(item);
			}
			return total + "|" + server.gson.toJson(list);
		});
		// "money of the stored-value cards|" and the deposit log, newest first.
		server.methods.put("MyDepositHistory", (s, p) -> {
			if (s.member == null) {
				return HotelSoapServer.NOT_LOGGED_IN;
			}
			double total = 0;
			for (Card c : booking.cards(s.member)) {
				if (booking.type(c).isMoney == 1) {
					total += booking.money(c);
				}
			}
			List<Map<String, String>> list = new ArrayList<Map<String, String>>();
			for (Log l : logs(seed.depositLog, s.member, null)) {
				Map<String, String> item = new LinkedHashMap<String, String>();
				item.put("card_no", l.card);
				item.put("deposit_money", OrderMethods.money(l.amount));
				item.put("log_time", l.time);
				item.put("note", l.note);
				list.add(item);
			}
			return OrderMethods.money(total) + "|" + server.gson.toJson(list);
		});
		// "cash-back of the card|" and its cash-back log, newest first.
		server.methods.put("MyCashHistory", (s, p) -> {
			if (s.member == null) {
				return HotelSoapServer.NOT_LOGGED_IN;
			}
			Card c = booking.card(s.member, p.get("cardNo"));
			if (c == null) {
				return "ex_会员卡不存在";
			}
			List<Map<String, String>> list = new ArrayList<Map<String, String>>();
			for (Log l : logs(seed.cashLog, s.member, c.no)) {
				Map<String, String> item = new LinkedHashMap<String, String>();
				item.put("card_no", l.card);
				item.put("log_type", l.type);
				item.put("create_time", l.time);
				item.put("cash_delta", OrderMethods.money(l.amount));
				item.put("note", l.note);
				list.add(item);
			}
			return OrderMethods.money(c.cash) + "|" + server.gson.toJson(list);
		});
		// One page (1-based) of the withdrawal applications of a card, or of all cards without one, newest first.
		server.methods.put("MyCashApplication", (s, p) -> {
			if (s.member == null) {
				return HotelSoapServer.NOT_LOGGED_IN;
			}
			String card = p.get("cardNo");
			List<Map<String, String>> datas = new ArrayList<Map<String, String>>();
			List<Application> found = new ArrayList<Application>();
			for (Application a : seed.applications) {
				if (a.member.equals(s.member.id) && (HotelSoapServer.blank(card) || a.card.equals(card))) {
					found.add(a);
				}
			}
			found.sort(Comparator.comparing((Application a) -> a.date).reversed());
			int page = HotelSoapServer.number(p.get("pageIndex"), 1), size = HotelSoapServer.number(p.get("pageSize"), 100);
			for (int i = Math.max(0, (page - 1) * size); i < Math.min(found.size(), page * size); i++) {
				Application a = found.get(i);
				Map<String, String> item = new LinkedHashMap<String, String>();
				item.put("MW_ID", a.id);
				item.put("MW_DATE", a.date);
				item.put("MW_MONEY", OrderMethods.money(a.money));
				item.put("MW_ACCOUNT", a.account);
				item.put("MW_ACCOUNT_NAME", a.accountName);
				item.put("MW_STATUS", a.status);
				datas.add(item);
			}
			Map<String, Object> reply = new LinkedHashMap<String, Object>();
			reply.put("datas", datas);
			return server.gson.toJson(reply);
		});
		// A withdrawal of a card's cash-back ("number|type"): the money leaves the cash-back at once.
		server.methods.put("MyCashApplicationNew", (s, p) -> {
			if (s.member == null) {
				return HotelSoapServer.NOT_LOGGED_IN;
			}
			String card = p.get("card") == null ? "" : p.get("card");
			Card c = booking.card(s.member, card.split("\\|")[0]);
			if (c == null) {
				return "会员卡不存在";
			}
			double money;
			try {
				money = Double.parseDouble(p.get("money"));
			} catch (Exception e) {
				return "提现金额不正确";
			}
			if (money <= 0) {
				return "提现金额不正确";
			}
			if (money > c.cash) {
				return "提现金额不能超过可提现的返现金" + OrderMethods.money(c.cash) + "元";
			}
			if (HotelSoapServer.blank(p.get("account")) || HotelSoapServer.blank(p.get("accountName"))) {
				return "请填写支付宝账号和姓名";
			}
			Application a = new Application();
			a.member = s.member.id;
			a.card = c.no;
			a.id = "W" + nextApplication++;
			a.date = LocalDateTime.now().format(TIME);
			a.money = money;
			a.account = p.get("account");
			a.accountName = p.get("accountName");
			a.mobile = p.get("mobile");
			a.status = "0";
			seed.applications.add(a);
			c.cash -= money;
			log(seed.cashLog, s.member, c, -money, "申请提现" + a.id, "2");
			return "OK";
		});

		// ---- vouchers and privilege coupons ----
		server.methods.put("MyVoucher", (s, p) -> {
			if (s.member == null) {
				return HotelSoapServer.NOT_LOGGED_IN;
			}
			List<Coupon> list = booking.available(booking.seed.vouchers, s.member);
			StringBuilder xml = new StringBuilder("<MyVoucherResult>");
			HotelSoapServer.el(xml, "Count", list.size());
			xml.append("<Vouchers>");
			for (Coupon c : list) {
				Hotel h = c.hotel == null ? null : booking.hotel(c.hotel);
				xml.append("<MemberModel.Voucher>");
				HotelSoapServer.el(xml, "PV_NO", c.no);
				HotelSoapServer.el(xml, "PV_TYPE", c.text);
				HotelSoapServer.el(xml, "PV_USE_LIMIT", h == null ? "全部门店可用" : "仅限" + h.name);
				HotelSoapServer.el(xml, "PV_START_DATE", LocalDate.parse(c.end).minusYears(1).plusDays(1));
				HotelSoapServer.el(xml, "PV_END_DATE", c.end);
				HotelSoapServer.el(xml, "PV_AVAILABLE", "1");
				HotelSoapServer.el(xml, "PV_REMARK", VOUCHER_RULES);
				HotelSoapServer.el(xml, "PV_MONEY", c.money);
				xml.append("</MemberModel.Voucher>");
			}
			return xml.append("</Vouchers></MyVoucherResult>").toString();
		});
		server.methods.put("MySelfPriceList", (s, p) -> {
			if (s.member == null) {
				return HotelSoapServer.NOT_LOGGED_IN;
			}
			List<Coupon> list = booking.available(booking.seed.selfPrices, s.member);
			StringBuilder xml = new StringBuilder("<MySelfPriceResult>");
			HotelSoapServer.el(xml, "Count", list.size());
			xml.append("<SelfPrices>");
			for (Coupon c : list) {
				xml.append("<MemberModel.HotelSelfPrice>");
				HotelSoapServer.el(xml, "HSPU_ID", c.no);
				HotelSoapServer.el(xml, "HSPU_USER_ID", c.member);
				HotelSoapServer.el(xml, "HSPU_IS_USE", c.used ? "1" : "0");
				HotelSoapServer.el(xml, "HSPU_END_DATE", c.end);
				HotelSoapServer.el(xml, "HSP_NAME", c.text);
				HotelSoapServer.el(xml, "HSP_PRICE", c.money);
				HotelSoapServer.el(xml, "HSPU_LINK", SELF_PRICE_RULES);
				xml.append("</MemberModel.HotelSelfPrice>");
			}
			return xml.append("</SelfPrices></MySelfPriceResult>").toString();
		});

		// ---- messages ----
		// One page (1-based) of the member's messages, newest first.
		server.methods.put("MyMessage", (s, p) -> {
			if (s.member == null) {
				return HotelSoapServer.NOT_LOGGED_IN;
			}
			List<Message> found = new ArrayList<Message>();
			for (Message m : seed.messages) {
				if (m.member.equals(s.member.id)) {
					found.add(m);
				}
			}
			found.sort(Comparator.comparing((Message m) -> m.date).reversed());
			int page = HotelSoapServer.number(p.get("pageIndex"), 1), size = HotelSoapServer.number(p.get("pageSize"), 50);
			StringBuilder xml = new StringBuilder("<MyMessageResult>");
			HotelSoapServer.el(xml, "Count", found.size());
			xml.append("<Messages>");
			for (int i = Math.max(0, (page - 1) * size); i < Math.min(found.size(), page * size); i++) {
				Message m = found.get(i);
				xml.append("<MessageModel.MyMessage>");
				HotelSoapServer.el(xml, "PSM_ID", m.id);
				HotelSoapServer.el(xml, "PSM_TITLE", m.title);
				HotelSoapServer.el(xml, "PSM_IS_XM", m.read ? "1" : "0");
				HotelSoapServer.el(xml, "PSM_CREATE_DATE", m.date);
				xml.append("</MessageModel.MyMessage>");
			}
			return xml.append("</Messages></MyMessageResult>").toString();
		});
		// A message's text (HTML); reading it marks it read.
		server.methods.put("MyMessageDetail", (s, p) -> {
			if (s.member == null) {
				return HotelSoapServer.NOT_LOGGED_IN;
			}
			for (Message m : seed.messages) {
				if (m.member.equals(s.member.id) && m.id.equals(p.get("id"))) {
					m.read = true;
					return m.content;
				}
			}
			return "ex_消息不存在";
		});

		// ---- help ----
		server.methods.put("GetHelps", (s, p) -> {
			StringBuilder xml = new StringBuilder("<ArrayOfHelpCenter>");
			for (Help h : seed.helps) {
				xml.append("<HelpCenterModel.HelpCenter>");
				HotelSoapServer.el(xml, "HC_NO", h.no);
				HotelSoapServer.el(xml, "HC_TYPE", h.type);
				HotelSoapServer.el(xml, "HC_QUESTION", h.question);
				HotelSoapServer.el(xml, "HC_ANSWER", h.answer);
				xml.append("</HelpCenterModel.HelpCenter>");
			}
			return xml.append("</ArrayOfHelpCenter>").toString();
		});
	}

	/** The feedback page is plain HTTP beside the SOAP service. */
	void addPages() {
		server.pages.put("/FeedBack.ashx", this::feedback);
	}

	/** A feedback message posted as JSON (name, tel, email, title, description); the reply is JSON: result "1" and a message. */
	void feedback(HttpExchange ex) throws IOException {
		try {
			Map<String, String> reply = new LinkedHashMap<String, String>();
			if (!"POST".equals(ex.getRequestMethod())) {
				HotelSoapServer.send(ex, 405, "text/plain; charset=utf-8", new byte[0]);
				return;
			}
			@SuppressWarnings("unchecked")
			Map<String, String> message = server.gson.fromJson(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8),
					Map.class);
			synchronized (server) {
				Session session = server.sessions.get(HotelSoapServer.sessionId(ex.getRequestHeaders().getFirst("Cookie")));
				if (message == null || HotelSoapServer.blank(message.get("description"))) {
					reply.put("result", "0");
					reply.put("message", "留言内容不能为空");
				} else if (HotelSoapServer.blank(message.get("name"))) {
					reply.put("result", "0");
					reply.put("message", "姓名不能为空");
				} else {
					Map<String, String> kept = new LinkedHashMap<String, String>(message);
					kept.put("member", session == null || session.member == null ? "" : session.member.id);
					kept.put("date", LocalDateTime.now().format(TIME));
					feedback.add(kept);
					reply.put("result", "1");
					reply.put("message", "提交成功,感谢您的反馈!");
				}
			}
			HotelSoapServer.send(ex, 200, "application/json; charset=utf-8", server.gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
		} finally {
			ex.close();
		}
	}

	// ---- helpers ----

	Upgrade upgrade(Card c) {
		for (Upgrade u : seed.upgrades) {
			if (u.from.equals(c.type)) {
				return u;
			}
		}
		return null;
	}

	CardType type(String id) {
		for (CardType t : booking.seed.cardTypes) {
			if (t.id.equals(id)) {
				return t;
			}
		}
		return booking.seed.cardTypes.get(0);
	}

	/** The name of a code of a code table. */
	String code(String table, String value) {
		for (Code c : seed.codeTables.getOrDefault(table, new ArrayList<Code>())) {
			if (c.value.equals(value)) {
				return c.name;
			}
		}
		return "";
	}

	String cardType(Member m, String no) {
		Card c = booking.card(m, no);
		return c == null ? "" : c.type;
	}

	/** A card's points; the member's own card keeps them on the member. */
	void setFen(Card c, int fen) {
		Member m = booking.owner(c);
		if (m != null) {
			m.points = fen;
		} else {
			c.fen = fen;
		}
	}

	void log(List<Log> logs, Member m, Card c, double amount, String note, String type) {
		Log l = new Log();
		l.member = m.id;
		l.card = c.no;
		l.time = LocalDateTime.now().format(TIME);
		l.amount = amount;
		l.note = note;
		l.type = type;
		logs.add(l);
	}

	/** A member's log lines (of one card, or of all), newest first. */
	static List<Log> logs(List<Log> logs, Member m, String card) {
		List<Log> found = new ArrayList<Log>();
		for (Log l : logs) {
			if (l.member.equals(m.id) && (card == null || card.equals(l.card))) {
				found.add(l);
			}
		}
		found.sort(Comparator.comparing((Log l) -> l.time).reversed());
		return found;
	}

	/** An hour room's stay ends the day it starts. */
	static LocalDate checkOut(Order o) {
		return o.out == null ? o.in : o.out;
	}

	static String reserveHour(Order o) {
		return HotelSoapServer.blank(o.arrival) ? "18:00" : o.arrival;
	}

	static String statusName(String code) {
		switch (code) {
		case "0":
			return "已确认";
		case "1":
			return "即将入住";
		case "2":
			return "已完成";
		case "3":
			return "已取消";
		case "4":
			return "未入住";
		default:
			return "";
		}
	}

	static String payModeName(String code) {
		return code.startsWith("2") ? "储值卡支付" : code.startsWith("3") ? "支付宝支付" : "到店支付";
	}
}
