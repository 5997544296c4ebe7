// Part of the hotel web service stand-in (HotelSoapServer): the methods of a hotel's detail, favourites, reviews, events, merchants, brands, special prices.
// Seeded from stubs/hotel-detail.json (beside the hotel data file): each hotel's detail and photos, reviews, promotions, and
// the events screen's banners, which join the server's ads. LoadHotelTag answers the hotel's tags for dataType "1" and its
// photos for dataType "2".
package com.lorlezo.stub;

import com.lorlezo.stub.HotelSoapServer.Banner;
import com.lorlezo.stub.HotelSoapServer.Hotel;
import com.lorlezo.stub.HotelSoapServer.Tag;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class DetailMethods {

	// The data file's shape.
	static final class Data {
		List<Detail> details;
		List<Review> reviews;
		List<Promotion> promotions;
		List<Banner> banners;
	}

	static final class Detail {
		String no, tel, tip, desc, service, room;
		List<String> photos;
	}

	static final class Review {
		String id, hotel, member, name, date, comment, total, from, roomType, purpose, fenType, reply;
		List<String> fen;
	}

	static final class Promotion {
		String id, type, title, desc, url, date;
	}

	private DetailMethods() {
	}

	static void add(HotelSoapServer server) {
		File file = new File(new File(System.getProperty("hotel.data", "stubs/hotel-data.json")).getAbsoluteFile().getParentFile(),
				"hotel-detail.json");
		final Data data;
		try (Reader in = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
			data = server.gson.fromJson(in, Data.class);
			for (Detail d : data.details) {
				for (int i = 0; i < d.photos.size(); i++) {
					server.images.put("photo/" + d.no + "-" + i + ".png", HotelSoapServer.png(d.no + d.photos.get(i)));
				}
			}
			for (Promotion p : data.promotions) {
				server.images.put("promotion/" + p.id + ".png", HotelSoapServer.png(p.title));
			}
			for (Banner b : data.banners) {
				server.images.put("ad/" + server.data.banners.size() + ".png", HotelSoapServer.png(b.title));
				server.data.banners.add(b);
			}
		} catch (Exception e) {
			throw new IllegalStateException("cannot read " + file, e);
		}

		server.methods.put("LoadHotelDetail2", (s, p) -> {
			Hotel h = hotel(server, p.get("hotelNo"));
			if (h == null) {
				return "ex_酒店不存在";
			}
			Detail d = detail(data, h.no);
			List<Review> reviews = reviews(data, h.no, null);
			int good = 0, sum = 0;
			for (Review r : reviews) {
				sum += HotelSoapServer.number(r.total, 0);
				if (HotelSoapServer.number(r.total, 0) >= 4) {
					good++;
				}
			}
			StringBuilder xml = new StringBuilder("<ArrayOfHotelData><HotelModel.HotelData>");
			HotelSoapServer.el(xml, "PH_NO", h.no);
			HotelSoapServer.el(xml, "PH_PC_ID", h.cityId);
			HotelSoapServer.el(xml, "PH_NAME", h.name);
			HotelSoapServer.el(xml, "PH_DESC", d == null ? "" : d.desc);
			HotelSoapServer.el(xml, "PH_ADDRESS", h.address);
			HotelSoapServer.el(xml, "PD_BAIDU_MAP", h.lng + "," + h.lat);
			HotelSoapServer.el(xml, "PH_GOOD_PL_COUNT", good);
			HotelSoapServer.el(xml, "PH_FEN_COUNT", reviews.size());
			HotelSoapServer.el(xml, "PH_FEN", reviews.isEmpty() ? "" : String.format("%.1f", sum / (double) reviews.size()));
			HotelSoapServer.el(xml, "PH_TEL", d == null ? "" : d.tel);
			HotelSoapServer.el(xml, "PH_TIP", d == null ? "" : d.tip);
			HotelSoapServer.el(xml, "PH_SERVICE_SETTING", d == null ? "" : d.service);
			HotelSoapServer.el(xml, "PH_ROOT_SETTING", d == null ? "" : d.room);
			HotelSoapServer.el(xml, "PH_ORDER_PRICE", h.price);
			return xml.append("</HotelModel.HotelData></ArrayOfHotelData>").toString();
		});
		server.methods.put("LoadHotelTag", (s, p) -> {
			Hotel h = hotel(server, p.get("hotelNo"));
			if (h == null) {
				return "ex_酒店不存在";
			}
			StringBuilder xml = new StringBuilder("<ArrayOfCustomLinkTag>");
			if ("2".equals(p.get("dataType"))) {
				Detail d = detail(data, h.no);
				for (int i = 0; d != null && i < d.photos.size(); i++) {
					xml.append("<HomeModel.CustomLinkTag>");
					HotelSoapServer.el(xml, "KeyID", i);
					HotelSoapServer.el(xml, "Title", d.photos.get(i));
					HotelSoapServer.el(xml, "ImagePath", server.image("photo/" + h.no + "-" + i + ".png"));
					xml.append("</HomeModel.CustomLinkTag>");
				}
			} else {
				for (Tag t : h.tags) {
					xml.append("<HomeModel.CustomLinkTag>");
					HotelSoapServer.el(xml, "KeyID", t.id);
					HotelSoapServer.el(xml, "Title", t.title);
					HotelSoapServer.el(xml, "ImagePath", server.image("tag/" + t.id + ".png"));
					HotelSoapServer.el(xml, "CustomPic", server.image("tag/" + t.id + ".png"));
					HotelSoapServer.el(xml, "CL_DESC", t.desc);
					xml.append("</HomeModel.CustomLinkTag>");
				}
			}
			return xml.append("</ArrayOfCustomLinkTag>").toString();
		});
		server.methods.put("LoadHotelDetailIsFavorite", (s, p) -> {
			if (s.member == null) {
				return HotelSoapServer.NOT_LOGGED_IN;
			}
			return s.member.favorites.contains(p.get("hotelNo")) ? "1" : "0";
		});
		server.methods.put("AddMyCommonHotel", (s, p) -> {
			if (s.member == null) {
				return HotelSoapServer.NOT_LOGGED_IN;
			}
			if (hotel(server, p.get("HotelID")) == null) {
				return "ex_酒店不存在";
			}
			if (!s.member.favorites.contains(p.get("HotelID"))) {
				s.member.favorites.add(p.get("HotelID"));
			}
			return "OK";
		});
		server.methods.put("DeleteMyCommonHotel", (s, p) -> {
			if (s.member == null) {
				return HotelSoapServer.NOT_LOGGED_IN;
			}
			s.member.favorites.remove(p.get("HotelID"));
			return "OK";
		});
		// One page (1-based) of a hotel's reviews, or with isMy "1" the member's own, newest first.
		server.methods.put("GetHotelCommentList", (s, p) -> {
			boolean mine = "1".equals(p.get("isMy"));
			if (mine && s.member == null) {
				return HotelSoapServer.NOT_LOGGED_IN;
			}
			List<Review> reviews = reviews(data, mine ? null : p.get("HotelID"), mine ? s.member.id : null);
			int page = HotelSoapServer.number(p.get("pageIndex"), 1), size = HotelSoapServer.number(p.get("pageSize"), 15);
			StringBuilder xml = new StringBuilder("<HotelCommentResult>");
			HotelSoapServer.el(xml, "Count", reviews.size());
			xml.append("<Comments>");
			for (int i = Math.max(0, (page - 1) * size); i < Math.min(reviews.size(), page * size); i++) {
				Review r = reviews.get(i);
				xml.append("<HotelModel.HotelDetailComment>");
				HotelSoapServer.el(xml, "PHC_ID", r.id);
				HotelSoapServer.el(xml, "PHC_PH_NO", r.hotel);
				HotelSoapServer.el(xml, "PHC_PM_ID", r.member);
				HotelSoapServer.el(xml, "PHC_PM_NAME", r.name);
				HotelSoapServer.el(xml, "UserName", r.name);
				HotelSoapServer.el(xml, "PHC_DATE", r.date);
				HotelSoapServer.el(xml, "PHC_COMMENT", r.comment);
				for (int f = 0; f < r.fen.size(); f++) {
					HotelSoapServer.el(xml, "PHC_FEN" + (f + 1), r.fen.get(f));
				}
				HotelSoapServer.el(xml, "PHC_TOTAL_FEN", r.total);
				HotelSoapServer.el(xml, "PHC_FROM", r.from);
				HotelSoapServer.el(xml, "PHC_ROOM_TYPE_NAME", r.roomType);
				HotelSoapServer.el(xml, "PH_IN_DEC_NAME", r.purpose);
				HotelSoapServer.el(xml, "PHC_FEN_TYPE", r.fenType);
				HotelSoapServer.el(xml, "PHC_REPLAYS", r.reply);
				xml.append("</HotelModel.HotelDetailComment>");
			}
			return xml.append("</Comments></HotelCommentResult>").toString();
		});
		// One page (1-based) of the promotions of a type ("6" events, "7" news, "8" more), newest first, as JSON.
		server.methods.put("FavourableSearchList", (s, p) -> {
			List<Promotion> found = new ArrayList<Promotion>();
			for (Promotion x : data.promotions) {
				if (x.type.equals(p.get("type"))) {
					found.add(x);
				}
			}
			found.sort(Comparator.comparing((Promotion x) -> x.date).reversed());
			int pageIndex = HotelSoapServer.number(p.get("pageIndex"), 1), size = HotelSoapServer.number(p.get("pageSize"), 50);
			List<Map<String, String>> page = new ArrayList<Map<String, String>>();
			for (int i = Math.max(0, (pageIndex - 1) * size); i < Math.min(found.size(), pageIndex * size); i++) {
				Promotion x = found.get(i);
				Map<String, String> item = new LinkedHashMap<String, String>();
				item.put("CL_ID", x.id);
				item.put("CL_TITLE", x.title);
				item.put("CL_DESC", x.desc);
				item.put("CL_URL", x.url);
				item.put("CL_DATE", x.date);
				item.put("CL_FILE_PATH", server.image("promotion/" + x.id + ".png"));
				page.add(item);
			}
			return server.gson.toJson(page);
		});
	}

	static Hotel hotel(HotelSoapServer server, String no) {
		for (Hotel h : server.data.hotels) {
			if (h.no.equals(no)) {
				return h;
			}
		}
		return null;
	}

	static Detail detail(Data data, String no) {
		for (Detail d : data.details) {
			if (d.no.equals(no)) {
				return d;
			}
		}
		return null;
	}

	/** The reviews of a hotel, or of a member, newest first. */
	static List<Review> reviews(Data data, String hotel, String member) {
		List<Review> found = new ArrayList<Review>();
		for (Review r : data.reviews) {
			if ((hotel == null || hotel.equals(r.hotel)) && (member == null || member.equals(r.member))) {
				found.add(r);
			}
		}
		found.sort(Comparator.comparing((Review r) -> r.date).reversed());
		return found;
	}
}
