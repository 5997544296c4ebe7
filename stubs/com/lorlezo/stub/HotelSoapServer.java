// Stand-in for the hotel web service (SOAP 1.1, POST /wapService.asmx, namespace http://tempuri.org/) that the
// app reaches through com.lorlezo.android.webservice.WebServiceUtil. It keeps members, sessions (cookie ->
// security key, service login, logged-in member), hotels, cities and ads in memory, seeded from
// stubs/hotel-data.json (or the file named by -Dhotel.data), and answers each method from that state and the
// request. Pictures it names are served from /img/ on the same port.
package com.lorlezo.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public final class HotelSoapServer {

	static final String NS = "http://tempuri.org/";
	static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";
	static final String COOKIE = "ASP.NET_SessionId";
	static final String NO_RIGHT = "ex_无权限";
	static final String NOT_LOGGED_IN = "ex_请先登录";

	/** One SOAP method: the caller's session and the request's parameters (by name; null for i:null) give the result. */
	interface Method {
		String call(Session session, Map<String, String> params) throws Exception;
	}

	static final class Session {
		String key;
		boolean authorised;
		Member member;
		boolean travel;
	}

	// The data file's shape.
	static final class Data {
		Service service;
		List<Member> members;
		List<City> cities;
		List<Hotel> hotels;
		List<Banner> banners;
	}

	static final class Service {
		String user, password;
	}

	static final class Member {
		String id, phone, cardNo, password, name, email;
		int points;
		double money;
		List<String> favorites;
	}

	static final class City {
		String id, name, pinyin, province, b;
		double lng, lat;
		List<Region> regions;
		Map<String, String> weather;
	}

	static final class Region {
		String id, name;
		double lng, lat;
	}

	static final class Hotel {
		String no, name, cityId, regionId, address, price, wifi, foreign, goodCount, fen, brand;
		double lng, lat;
		List<String> funs;
		List<Tag> tags;
	}

	static final class Tag {
		String id, title, desc;
	}

	static final class Banner {
		String adType, city, title, link;
	}

	final Data data;
	final HttpServer http;
	final ExecutorService executor;
	/**
	 * Sessions stay in this map for the server's whole lifetime and never time out, unlike ASP.NET
	 * session state, which ends a session after an idle timeout.
	 */
	final Map<String, Session> sessions = new HashMap<String, Session>();
	final Map<String, byte[]> images = new HashMap<String, byte[]>();
	final Map<String, Method> methods = new HashMap<String, Method>();
	/** Plain HTTP pages beside the SOAP service, by path. */
	final Map<String, HttpHandler> pages = new HashMap<String, HttpHandler>();
	/** Methods a session may call before WebServiceLogin (GetServiceTime is read outside the client's retry loop). */
	final Set<String> open = new HashSet<String>(Arrays.asList("GetSecurityKey", "WebServiceLogin", "GetServiceTime"));
	final SecureRandom random = new SecureRandom();
	final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

	private HotelSoapServer(int port) throws IOException {
		try (Reader in = new InputStreamReader(new FileInputStream(System.getProperty("hotel.data", "stubs/hotel-data.json")),
				StandardCharsets.UTF_8)) {
			data = gson.fromJson(in, Data.class);
		}
		for (Hotel h : data.hotels) {
			images.put("hotel/" + h.no + ".png", png(h.no));
			for (Tag t : h.tags) {
				images.put("tag/" + t.id + ".png", png(t.title));
			}
		}
		for (int i = 0; i < data.banners.size(); i++) {
			images.put("ad/" + i + ".png", png(data.banners.get(i).title));
		}
		addMethods();
		executor = Executors.newCachedThreadPool(r -> {
			Thread t = new Thread(r, "hotel-soap");
			t.setDaemon(true);
			return t;
		});
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		http.createContext("/", this::handle);
		for (Map.Entry<String, HttpHandler> page : pages.entrySet()) {
			http.createContext(page.getKey(), page.getValue());
		}
		http.setExecutor(executor);
		http.start();
	}

	public static HotelSoapServer start(int port) throws IOException {
		return new HotelSoapServer(port);
	}

	public int port() {
		return http.getAddress().getPort();
	}

	public String url() {
		return "http://127.0.0.1:" + port() + "/wapService.asmx";
	}

	public void stop() {
		http.stop(0);
		executor.shutdownNow();
	}

	public static void main(String[] args) throws Exception {
		HotelSoapServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8095);
		System.out.println("hotel SOAP stand-in: " + server.url());
		Thread.currentThread().join();
	}

	void addMethods() {
		methods.put("GetSecurityKey", (s, p) -> {
			s.key = token(16);
			return s.key;
		});
		methods.put("WebServiceLogin", (s, p) -> {
			s.authorised = data.service.user.equals(decrypt(p.get("userName"), s.key))
					&& data.service.password.equals(decrypt(p.get("password"), s.key));
			return s.authorised ? "OK" : NO_RIGHT;
		});
		methods.put("GetServiceTime", (s, p) -> String.valueOf(Instant.now().getEpochSecond()));
		methods.put("Login", (s, p) -> {
			Member m = member(p.get("userName"));
			if (m == null || !m.password.equals(p.get("password"))) {
				return "用户名或密码错误";
			}
			s.member = m;
			s.travel = "1".equals(p.get("IsTravel"));
			return "OK|" + m.id;
		});
		methods.put("LoginOut2", (s, p) -> {
			s.member = null;
			return "OK";
		});
		methods.put("GetMemberEntry", (s, p) -> {
			if (s.member == null) {
				return NOT_LOGGED_IN;
			}
			StringBuilder xml = new StringBuilder("<ArrayOfMember><MemberModel.Member>");
			el(xml, "PM_ID", s.member.id);
			el(xml, "PM_NAME", s.member.name);
			el(xml, "PM_EMAIL", s.member.email);
			el(xml, "PM_MOBILE", s.member.phone);
			return xml.append("</MemberModel.Member></ArrayOfMember>").toString();
		});
		methods.put("BetMobileImg", (s, p) -> {
			if (s.member == null) {
				return NOT_LOGGED_IN;
			}
			return images.containsKey("avatar/" + s.member.id) ? "OK" + image("avatar/" + s.member.id) : "NO";
		});
		methods.put("UploadMobileImg", (s, p) -> {
			if (s.member == null) {
				return NOT_LOGGED_IN;
			}
			images.put("avatar/" + s.member.id, Base64.getMimeDecoder().decode(p.get("base64Img")));
			return image("avatar/" + s.member.id);
		});
		methods.put("GetCityByMap", (s, p) -> {
			double[] at = lngLat(p.get("map"));
			if (at == null) {
				return "ex_无法定位";
			}
			City c = null;
			for (City x : data.cities) {
				if (c == null || km(at, x.lng, x.lat) < km(at, c.lng, c.lat)) {
					c = x;
				}
			}
			Region r = null;
			for (Region x : c.regions) {
				if (r == null || km(at, x.lng, x.lat) < km(at, r.lng, r.lat)) {
					r = x;
				}
			}
			StringBuilder xml = new StringBuilder("<CityInfo>");
			el(xml, "CityID", c.id);
			el(xml, "CityName", c.name);
			el(xml, "SName", c.province);
			el(xml, "RegionID", r == null ? "" : r.id);
			el(xml, "RegionName", r == null ? "" : r.name);
			return xml.append("</CityInfo>").toString();
		});
		methods.put("Weather", (s, p) -> {
			StringBuilder xml = new StringBuilder("<WeatherInfo>");
			City c = city(p.get("cityId"));
			if (c != null && c.weather != null) {
				for (Map.Entry<String, String> e : c.weather.entrySet()) {
					el(xml, e.getKey(), e.getValue());
				}
			}
			return xml.append("</WeatherInfo>").toString();
		});
		methods.put("GetMobileAd", (s, p) -> {
			String adType = blank(p.get("adType")) ? "32" : p.get("adType");
			List<Map<String, String>> ads = new ArrayList<Map<String, String>>();
			for (int i = 0; i < data.banners.size(); i++) {
				Banner b = data.banners.get(i);
				if (adType.equals(b.adType) && (blank(p.get("city")) || blank(b.city) || b.city.equals(p.get("city")))) {
					Map<String, String> ad = new LinkedHashMap<String, String>();
					ad.put("Title", b.title);
					ad.put("PicPath", image("ad/" + i + ".png"));
					ad.put("Link", b.link);
					ads.add(ad);
				}
			}
			return gson.toJson(ads);
		});
		methods.put("SearchHotelMobileNew3", (s, p) -> {
			List<Hotel> found = hotels(s, p);
			return hotelList(found, number(p.get("pageIndex"), 1), number(p.get("pageSize"), 15));
		});
		methods.put("SearchHotelsByMap", (s, p) -> {
			final double[] at = lngLat(p.get("map"));
			List<Hotel> found = hotels(s, p);
			if (at != null) {
				int within = number(p.get("distinct"), 50);
				found.removeIf(h -> km(at, h.lng, h.lat) > within);
				found.sort(Comparator.comparingDouble(h -> km(at, h.lng, h.lat)));
			}
			return hotelList(found, number(p.get("roomCount"), 1), number(p.get("count"), 10));
		});
		// Each area's methods live in a class of its own beside this one.
		AccountMethods.add(this);
		SearchMethods.add(this);
		DetailMethods.add(this);
		OrderMethods.add(this);
		MyMethods.add(this);
		FeedMethods.add(this);
	}

	/** Hotels matching a search's city, area, name, function ("1" = the member's favourites) and brand ("1" = own brand). */
	List<Hotel> hotels(Session s, Map<String, String> p) {
		List<Hotel> found = new ArrayList<Hotel>();
		String city = p.get("city"), area = p.get("area"), fun = p.get("fun"), name = p.get("hotelName");
		for (Hotel h : data.hotels) {
			boolean funOk = "1".equals(fun) ? s.member != null && s.member.favorites.contains(h.no)
					: blank(fun) || h.funs.contains(fun);
			if (funOk && (any(city) || city.equals(h.cityId)) && (any(area) || area.equals(h.regionId))
					&& (blank(name) || h.name.contains(name) || h.address.contains(name))
					&& (!"1".equals(p.get("brand")) || "1".equals(h.brand))) {
				found.add(h);
			}
		}
		return found;
	}

	/** One page (1-based) of hotels as the XML the hotel list parsers read: Count and HotelMList records. */
	String hotelList(List<Hotel> hotels, int page, int size) {
		StringBuilder xml = new StringBuilder("<HotelSearchResult>");
		el(xml, "Count", hotels.size());
		xml.append("<HotelList>");
		for (int i = Math.max(0, (page - 1) * size); i < Math.min(hotels.size(), page * size); i++) {
			Hotel h = hotels.get(i);
			xml.append("<HotelMList>");
			el(xml, "PH_NO", h.no);
			el(xml, "PH_NAME", h.name);
			el(xml, "PH_IS_WIFI", h.wifi);
			el(xml, "PH_IS_FOREIGN", h.foreign);
			el(xml, "PH_GOOD_PL_COUNT", h.goodCount);
			el(xml, "PH_FEN_COUNT", h.fen);
			el(xml, "PH_ADDRESS", h.address);
			el(xml, "PD_BAIDU_MAP", h.lng + "," + h.lat);
			el(xml, "PH_PIC_PATH", image("hotel/" + h.no + ".png"));
			el(xml, "PH_ORDER_PRICE", h.price);
			xml.append("<HotelTags>");
			for (Tag t : h.tags) {
				xml.append("<HomeModel.CustomLinkTag>");
				el(xml, "KeyID", t.id);
				el(xml, "Title", t.title);
				el(xml, "ImagePath", image("tag/" + t.id + ".png"));
				el(xml, "CustomPic", image("tag/" + t.id + ".png"));
				el(xml, "CL_DESC", t.desc);
				xml.append("</HomeModel.CustomLinkTag>");
			}
			xml.append("</HotelTags></HotelMList>");
		}
		return xml.append("</HotelList></HotelSearchResult>").toString();
	}

	Member member(String phoneOrCard) {
		for (Member m : data.members) {
			if (m.phone.equals(phoneOrCard) || m.cardNo.equals(phoneOrCard)) {
				return m;
			}
		}
		return null;
	}

	City city(String id) {
		for (City c : data.cities) {
			if (c.id.equals(id)) {
				return c;
			}
		}
		return null;
	}

	String image(String name) {
		return "http://127.0.0.1:" + port() + "/img/" + name;
	}

	// ---- HTTP and SOAP ----

	void handle(HttpExchange ex) throws IOException {
		try {
			String path = ex.getRequestURI().getPath();
			if ("POST".equals(ex.getRequestMethod()) && path.endsWith("/wapService.asmx")) {
				soap(ex);
			} else if ("GET".equals(ex.getRequestMethod()) && path.startsWith("/img/")) {
				byte[] img;
				synchronized (this) {
					img = images.get(path.substring(5));
				}
				send(ex, img == null ? 404 : 200, "image/png", img == null ? new byte[0] : img);
			} else {
				send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
			}
		} finally {
			ex.close();
		}
	}

	void soap(HttpExchange ex) throws IOException {
		String name;
		Map<String, String> params = new HashMap<String, String>();
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
			Element envelope = factory.newDocumentBuilder().parse(new ByteArrayInputStream(ex.getRequestBody().readAllBytes()))
					.getDocumentElement();
			Element call = children(child(envelope, "Body")).get(0);
			// The method is taken from the local name of the Body's first element, and the
			// SOAPAction header is never read; ASP.NET ASMX services route SOAP 1.1 requests by
			// that header by default.
			name = call.getLocalName();
			for (Element e : children(call)) {
				boolean nil = "true".equals(e.getAttributeNS(XSI, "null")) || "true".equals(e.getAttributeNS(XSI, "nil"));
				params.put(e.getLocalName(), nil ? null : e.getTextContent());
			}
		} catch (Exception e) {
			fault(ex, "soap:Client", "bad request: " + e);
			return;
		}
		String result;
		synchronized (this) {
			String id = sessionId(ex.getRequestHeaders().getFirst("Cookie"));
			Session session = sessions.get(id);
			if (session == null) {
				id = token(24).toLowerCase();
				session = new Session();
				sessions.put(id, session);
				ex.getResponseHeaders().add("Set-Cookie", COOKIE + "=" + id + "; path=/; HttpOnly");
			}
			Method method = methods.get(name);
			if (method == null) {
				fault(ex, "soap:Client", "Server did not recognize the value of HTTP Header SOAPAction: " + NS + name + ".");
				return;
			}
			try {
				result = session.authorised || open.contains(name) ? method.call(session, params) : NO_RIGHT;
			} catch (Exception e) {
				fault(ex, "soap:Server", String.valueOf(e));
				return;
			}
		}
		send(ex, 200, "text/xml; charset=utf-8", envelope("<" + name + "Response xmlns=\"" + NS + "\"><" + name + "Result>"
				+ esc(result) + "</" + name + "Result></" + name + "Response>"));
	}

	void fault(HttpExchange ex, String code, String text) throws IOException {
		send(ex, 500, "text/xml; charset=utf-8", envelope("<soap:Fault><faultcode>" + code + "</faultcode><faultstring>"
				+ esc(text) + "</faultstring><detail /></soap:Fault>"));
	}

	static byte[] envelope(String body) {
		return ("<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\""
				+ " xmlns:xsi=\"" + XSI + "\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\"><soap:Body>" + body
				+ "</soap:Body></soap:Envelope>").getBytes(StandardCharsets.UTF_8);
	}

	static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		if (body.length > 0) {
			ex.getResponseBody().write(body);
		}
	}

	static String sessionId(String cookies) {
		if (cookies != null) {
			for (String c : cookies.split(";")) {
				String[] kv = c.trim().split("=", 2);
				if (kv.length == 2 && kv[0].equals(COOKIE)) {
					return kv[1];
				}
			}
		}
		return null;
	}

	static Element child(Element parent, String localName) {
		for (Element e : children(parent)) {
			if (localName.equals(e.getLocalName())) {
				return e;
			}
		}
		throw new IllegalArgumentException("no " + localName);
	}

	static List<Element> children(Element parent) {
		List<Element> list = new ArrayList<Element>();
		for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element) {
				list.add((Element) n);
			}
		}
		return list;
	}

	// ---- helpers ----

	/** Decrypts a parameter the way the client's AESUtil encrypts it with the session's key; null if it doesn't decrypt. */
	static String decrypt(String text, String key) {
		if (text == null || key == null) {
			return null;
		}
		try {
			String md5 = Base64.getEncoder().encodeToString(MessageDigest.getInstance("MD5").digest(key.getBytes("GB2312")));
			String raw = md5.substring(4, 20); // the middle 16 of the 24 characters
			Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(raw.getBytes("GB2312"), "AES"));
			return new String(cipher.doFinal(Base64.getMimeDecoder().decode(text)), StandardCharsets.UTF_8);
		} catch (Exception e) {
			return null;
		}
	}

	String token(int length) {
		String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < length; i++) {
			sb.append(chars.charAt(random.nextInt(chars.length())));
		}
		return sb.toString();
	}

	static void el(StringBuilder xml, String tag, Object value) {
		xml.append('<').append(tag).append('>').append(esc(value == null ? "" : value.toString())).append("</").append(tag).append('>');
	}

	static String esc(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	static boolean blank(String s) {
		return s == null || s.isEmpty();
	}

	/** An id that means "any": none, "0", or the app's "no city chosen" "-32". */
	static boolean any(String id) {
		return blank(id) || "0".equals(id) || "-32".equals(id);
	}

	static int number(String s, int otherwise) {
		try {
			return Integer.parseInt(s.trim());
		} catch (Exception e) {
			return otherwise;
		}
	}

	static double[] lngLat(String map) {
		try {
			String[] parts = map.split(",");
			return new double[] { Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()) };
		} catch (Exception e) {
			return null;
		}
	}

	/** Great-circle distance in km between a "lng,lat" point and another. */
	static double km(double[] at, double lng, double lat) {
		double dLat = Math.toRadians(lat - at[1]), dLng = Math.toRadians(lng - at[0]);
		double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
				+ Math.cos(Math.toRadians(at[1])) * Math.cos(Math.toRadians(lat)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
		return 6371 * 2 * Math.asin(Math.sqrt(a));
	}

	/** A small one-colour picture, its colour taken from the name. */
	static byte[] png(String name) throws IOException {
		BufferedImage img = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
		int rgb = new Color(Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.4f, 0.9f)).getRGB();
		for (int y = 0; y < img.getHeight(); y++) {
			for (int x = 0; x < img.getWidth(); x++) {
				img.setRGB(x, y, rgb);
			}
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(img, "png", out);
		return out.toByteArray();
	}
}
