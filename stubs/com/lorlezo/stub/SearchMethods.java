// Part of the hotel web service stand-in (HotelSoapServer): the methods of finding hotels: cities, dates, weather, lists, search, sort, filter, map.
// Seeded from stubs/hotel-search.json (beside the hotel data file): more cities with their hotels (joined to the server's), the
// business areas (商圈) of each city with the hotels in them, and the hotel activities/features (AppFun; a hotel's funs hold their
// values). GetCitys lists the cities, GetRegion a city's business areas and districts ("B" is "1" where one of the brand's own
// hotels is), AppFun the features. The two hotel searches of the server are answered here again so that an area is a business area
// (areaType "1") or a district (any other type) and a list is sorted before it is paged: porder "1" price low to high, "2" high to
// low; plorder "1" most good reviews first; else, with a position (map), nearest first. Their lists give each hotel's number of
// ratings (from the seed's ratings) as PH_FEN_COUNT, which the list rows divide the good reviews by.
package com.lorlezo.stub;

import com.lorlezo.stub.HotelSoapServer.City;
import com.lorlezo.stub.HotelSoapServer.Hotel;
import com.lorlezo.stub.HotelSoapServer.Region;
import com.lorlezo.stub.HotelSoapServer.Session;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class SearchMethods {

	// The data file's shape.
	static final class Data {
		List<City> cities;
		List<Area> areas;
		List<Fun> funs;
		Map<String, String> ratings;
		List<Hotel> hotels;
	}

	static final class Area {
		String id, cityId, name;
		List<String> hotels;
	}

	static final class Fun {
		String value, text;
	}

	private SearchMethods() {
	}

	static void add(HotelSoapServer server) {
		File file = new File(new File(System.getProperty("hotel.data", "stubs/hotel-data.json")).getAbsoluteFile().getParentFile(),
				"hotel-search.json");
		final Data data;
		try (Reader in = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
			data = server.gson.fromJson(in, Data.class);
			server.data.cities.addAll(data.cities);
			for (Hotel h : data.hotels) {
				server.data.hotels.add(h);
				server.images.put("hotel/" + h.no + ".png", HotelSoapServer.png(h.no));
			}
		} catch (Exception e) {
			throw new IllegalStateException("cannot read " + file, e);
		}

		server.methods.put("GetCitys", (s, p) -> {
			StringBuilder xml = new StringBuilder("<ArrayOfCity>");
			for (City c : server.data.cities) {
				xml.append("<HotelModel.City>");
				HotelSoapServer.el(xml, "CityID", c.id);
				HotelSoapServer.el(xml, "CityName", c.name);
				HotelSoapServer.el(xml, "PinYin", c.pinyin);
				HotelSoapServer.el(xml, "SName", c.province);
				HotelSoapServer.el(xml, "B", c.b);
				xml.append("</HotelModel.City>");
			}
			return xml.append("</ArrayOfCity>").toString();
		});
		server.methods.put("GetRegion", (s, p) -> {
			StringBuilder xml = new StringBuilder("<RegionInfo>");
			for (Area a : data.areas) {
				if (a.cityId.equals(p.get("city"))) {
					xml.append("<HotelModel.Area>");
					HotelSoapServer.el(xml, "AreaID", a.id);
					HotelSoapServer.el(xml, "Text", a.name);
					HotelSoapServer.el(xml, "B", ownBrand(server, a, null) ? "1" : "0");
					xml.append("</HotelModel.Area>");
				}
			}
			City c = server.city(p.get("city"));
			if (c != null) {
				for (Region r : c.regions) {
					xml.append("<HotelModel.Region>");
					HotelSoapServer.el(xml, "RegionID", r.id);
					HotelSoapServer.el(xml, "Text", r.name);
					HotelSoapServer.el(xml, "B", ownBrand(server, null, r) ? "1" : "0");
					xml.append("</HotelModel.Region>");
				}
			}
			return xml.append("</RegionInfo>").toString();
		});
		server.methods.put("AppFun", (s, p) -> {
			StringBuilder xml = new StringBuilder("<ArrayOfAppFun>");
			for (Fun f : data.funs) {
				xml.append("<HotelModel.AppFun>");
				HotelSoapServer.el(xml, "Text", f.text);
				HotelSoapServer.el(xml, "Value", f.value);
				xml.append("</HotelModel.AppFun>");
			}
			return xml.append("</ArrayOfAppFun>").toString();
		});
		server.methods.put("SearchHotelMobileNew3", (s, p) -> {
			final double[] at = HotelSoapServer.lngLat(p.get("map"));
			List<Hotel> found = hotels(server, data, s, p);
			if ("1".equals(p.get("porder")) || "2".equals(p.get("porder"))) {
				Comparator<Hotel> byPrice = Comparator.comparingDouble(h -> Double.parseDouble(h.price));
				found.sort("1".equals(p.get("porder")) ? byPrice : byPrice.reversed());
			} else if ("1".equals(p.get("plorder"))) {
				found.sort(Comparator.comparingInt((Hotel h) -> Integer.parseInt(h.goodCount)).reversed());
			} else if (at != null) {
				found.sort(Comparator.comparingDouble(h -> HotelSoapServer.km(at, h.lng, h.lat)));
			}
			return hotelList(server, data, found, HotelSoapServer.number(p.get("pageIndex"), 1), HotelSoapServer.number(p.get("pageSize"), 15));
		});
		server.methods.put("SearchHotelsByMap", (s, p) -> {
			final double[] at = HotelSoapServer.lngLat(p.get("map"));
			List<Hotel> found = hotels(server, data, s, p);
			if (at != null) {
				int within = HotelSoapServer.number(p.get("distinct"), 50);
				found.removeIf(h -> HotelSoapServer.km(at, h.lng, h.lat) > within);
				found.sort(Comparator.comparingDouble(h -> HotelSoapServer.km(at, h.lng, h.lat)));
			}
			return hotelList(server, data, found, HotelSoapServer.number(p.get("roomCount"), 1), HotelSoapServer.number(p.get("count"), 10));
		});
	}

	/** The server's match of a search without its area, then the area: a business area's hotels or a district's. */
	static List<Hotel> hotels(HotelSoapServer server, Data data, Session s, Map<String, String> p) {
		Map<String, String> withoutArea = new HashMap<String, String>(p);
		withoutArea.remove("area");
		List<Hotel> found = server.hotels(s, withoutArea);
		final String area = p.get("area");
		if (!HotelSoapServer.any(area)) {
			if ("1".equals(p.get("areaType"))) {
				List<String> in = new ArrayList<String>();
				for (Area a : data.areas) {
					if (a.id.equals(area)) {
						in.addAll(a.hotels);
					}
				}
				found.removeIf(h -> !in.contains(h.no));
			} else {
				found.removeIf(h -> !area.equals(h.regionId));
			}
		}
		return found;
	}

	/** The server's page of hotels, each with its number of ratings as PH_FEN_COUNT (the server's hotel keeps only its score). */
	static String hotelList(HotelSoapServer server, Data data, List<Hotel> hotels, int page, int size) {
		Matcher m = Pattern.compile("(<PH_NO>([^<]*)</PH_NO>.*?<PH_FEN_COUNT>)[^<]*(</PH_FEN_COUNT>)").matcher(server.hotelList(hotels, page, size));
		StringBuffer xml = new StringBuffer();
		while (m.find()) {
			String ratings = data.ratings.containsKey(m.group(2)) ? data.ratings.get(m.group(2)) : "0";
			m.appendReplacement(xml, Matcher.quoteReplacement(m.group(1) + ratings + m.group(3)));
		}
		return m.appendTail(xml).toString();
	}

	/** Whether one of the brand's own hotels is in the business area or the district. */
	static boolean ownBrand(HotelSoapServer server, Area area, Region region) {
		for (Hotel h : server.data.hotels) {
			if ("1".equals(h.brand) && (area != null ? area.hotels.contains(h.no) : region.id.equals(h.regionId))) {
				return true;
			}
		}
		return false;
	}
}
