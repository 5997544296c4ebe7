// Stand-in for the smart-room back end that the room part reaches through com.melsator.http.HttpHelper and
// com.melsator.service.HotelService: form posts to /app/<method> (the unit's own address, and the fixed
// backend host for /app/login) and to the door service's /openDoor/door, answered with JSON objects that
// carry "flag" ("success") or "resultMsg". It keeps, for each phone, its login date and its stays (unit,
// house, token, QR secret, end date, scenes), and for each house its devices, their parameters and which
// parameter of each group is current; it answers from that state. Every request after the login is signed
// with key = MD5(phone + unitNo + houseNo + loginDate) and most carry the house token: a bad key or token,
// or a stay that has ended, is refused. The unitIp and rcuIp it hands out are its own address. Seeded from
// stubs/room-data.json (or the file named by -Droom.data); pictures it names are served from /img/, the app's
// update from /download/p.apk. It is also the room controller (the TV box) at the address of the setting
// melsator.rcu (default 127.0.0.1): UDP 8556 takes the 16-byte input frames (ee ff, type, code, value as
// little-endian ints, ff ee) and 8555 the sensor frames, both kept in order, with the keys held down; TCP 8558
// (and the older 8557) answers each connection with a PNG of the screen, its colour from the last key.
// The key reports the panel posts to /app/ are kept per house. A voice command without a device switches the device
// its sentence names (关 close, 开 open).
// The hotel's front desk (check-in, check-out) is this class's Java API: checkIn, checkOut, reset.
package com.melsator.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Arrays;
import java.util.TreeSet;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public final class RoomBackendServer {

	// The data file's shape; House and Stay copy parts of it.
	static final class Data {
		String brand;
		List<Unit> units;
		List<Menu> menus;
		List<Mode> modes;
		List<Guest> guests;
	}

	static final class Unit {
		String unitNo, unitName, ver, solutionFlag;
	}

	static final class Menu {
		String id;
		List<Equ> equs;
	}

	static final class Equ {
		String equipmentId, equipmentName, openImage, closeImage, timeType;
		List<Param> params;
	}

	/** One command of a device; of the params sharing a group, the one marked on is the device's current state. */
	static final class Param {
		String paramCode, paramKey, paramValue, group;
		Integer min, max;
		boolean on, readOnly;
	}

	static final class Mode {
		String id, name, openFilePath, closeFilePath;
		boolean system;
		List<Equ> equs;
	}

	static final class Guest {
		String phone, unitNo, houseNo;
		int nights;
	}

	static final class House {
		Unit unit;
		String houseNo;
		List<Menu> menus;
		int doorOpened;
		List<String> keyReports = new ArrayList<String>();
	}

	static final class Stay {
		House house;
		String token, keyId, secretKey, modeId = "";
		LocalDate endDate;
		List<Mode> scenes;
	}

	/** A refused request: its message goes back as resultMsg. */
	static final class Refused extends Exception {
		Refused(String message) {
			super(message);
		}
	}

	interface Method {
		Object call(Map<String, String> p) throws Refused;
	}

	final Data data;
	final HttpServer http;
	final ExecutorService executor;
	final Map<String, House> houses = new HashMap<String, House>();
	final Map<String, List<Stay>> stays = new HashMap<String, List<Stay>>();
	final Map<String, String> loginDates = new HashMap<String, String>();
	final Map<String, Method> methods = new HashMap<String, Method>();
	final Map<String, byte[]> images = new HashMap<String, byte[]>();
	final SecureRandom random = new SecureRandom();
	final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
	/** The room controller: its address, the frames that came in (input and sensor), the keys held down. */
	final String rcuIp = System.getProperty("melsator.rcu", "127.0.0.1");
	final List<byte[]> frames = new ArrayList<byte[]>();
	final List<byte[]> sensorFrames = new ArrayList<byte[]>();
	final TreeSet<Integer> keysDown = new TreeSet<Integer>();
	int lastKey;
	final List<java.io.Closeable> sockets = new ArrayList<java.io.Closeable>();

	private RoomBackendServer(int port) throws IOException {
		try (Reader in = new InputStreamReader(new FileInputStream(System.getProperty("room.data", "stubs/room-data.json")),
				StandardCharsets.UTF_8)) {
			data = gson.fromJson(in, Data.class);
		}
		addMethods();
		executor = Executors.newCachedThreadPool(r -> {
			Thread t = new Thread(r, "room-backend");
			t.setDaemon(true);
			return t;
		});
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		http.createContext("/", this::handle);
		http.setExecutor(executor);
		http.start();
		startController();
		for (Guest g : data.guests) {
			checkIn(g.phone, g.unitNo, g.houseNo, g.nights);
		}
	}

	public static RoomBackendServer start(int port) throws IOException {
		return new RoomBackendServer(port);
	}

	/** host:port, as the app's settings and the unitIp it hands out take it. */
	public String address() {
		return "127.0.0.1:" + http.getAddress().getPort();
	}

	public void stop() {
		for (java.io.Closeable c : sockets) {
			try {
				c.close();
			} catch (IOException e) {
			}
		}
		http.stop(0);
		executor.shutdownNow();
	}

	public static void main(String[] args) throws Exception {
		RoomBackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8096);
		System.out.println("room back-end stand-in: " + server.address() + " (set melsator.backend and melsator.door to it,"
				+ " melsator.images to http://" + server.address() + ")");
		for (Guest g : server.data.guests) {
			System.out.println("guest " + g.phone + " in " + g.unitNo + "/" + g.houseNo + ", room QR code: " + server.qrCode(g.phone, g.unitNo, g.houseNo));
		}
		Thread.currentThread().join();
	}

	// ---- the front desk ----

	/**
	 * Checks the phone into a house of a unit for some nights (a stay with a new token and QR secret, replacing
	 * the phone's earlier stay in that house) and returns the text of the room's QR code for this guest.
	 */
	public synchronized String checkIn(String phone, String unitNo, String houseNo, int nights) {
		House house = house(unitNo, houseNo);
		List<Stay> list = stays.computeIfAbsent(phone, k -> new ArrayList<Stay>());
		list.removeIf(s -> s.house == house);
		Stay stay = new Stay();
		stay.house = house;
		stay.token = token(32);
		stay.keyId = "K" + unitNo + houseNo;
		stay.secretKey = token(16);
		stay.endDate = LocalDate.now().plusDays(nights);
		stay.scenes = copy(data.modes, new TypeToken<List<Mode>>() {
		});
		list.add(stay);
		loginDates.putIfAbsent(phone, String.valueOf(System.currentTimeMillis()));
		return qrCode(phone, unitNo, houseNo);
	}

	/** Ends every stay of the phone: its units stay on its list, without houses. */
	public synchronized void checkOut(String phone) {
		for (Stay s : stays.getOrDefault(phone, new ArrayList<Stay>())) {
			s.endDate = LocalDate.now().minusDays(1);
		}
	}

	/** Forgets the phone: no stays, no login date. */
	public synchronized void reset(String phone) {
		stays.remove(phone);
		loginDates.remove(phone);
	}

	/** The text of the QR code the room shows its guest (what the scanner reads). */
	public synchronized String qrCode(String phone, String unitNo, String houseNo) {
		Stay s = stay(phone, unitNo, houseNo);
		Map<String, Object> qr = new LinkedHashMap<String, Object>();
		qr.put("unitNo", unitNo);
		qr.put("houseNo", houseNo);
		qr.put("mobilePhone", phone);
		qr.put("solutionFlag", Integer.parseInt(s.house.unit.solutionFlag));
		qr.put("unitIP", address());
		qr.put("secretKey", s.secretKey);
		qr.put("keyId", s.keyId);
		qr.put("ver", s.house.unit.ver);
		return gson.toJson(qr);
	}

	/** A device's current state in a group: its param code, with ":value" for a ranged param; null if none. */
	public synchronized String state(String unitNo, String houseNo, String equipmentId, String group) {
		for (Param p : equ(house(unitNo, houseNo), equipmentId).params) {
			if (p.on && group.equals(p.group)) {
				return p.min == null ? p.paramCode : p.paramCode + ":" + p.paramValue;
			}
		}
		return null;
	}

	/** The key reports the house's panel received, as paramKey=paramValue, oldest first. */
	public synchronized List<String> keyReports(String unitNo, String houseNo) {
		return new ArrayList<String>(house(unitNo, houseNo).keyReports);
	}

	/** The input frames (UDP 8556) the controller received, oldest first. */
	public synchronized List<byte[]> frames() {
		return new ArrayList<byte[]>(frames);
	}

	/** The sensor frames (UDP 8555) the controller received, oldest first. */
	public synchronized List<byte[]> sensorFrames() {
		return new ArrayList<byte[]>(sensorFrames);
	}

	/** The key codes the controller holds down now (a down frame came, its up frame not yet). */
	public synchronized List<Integer> keysDown() {
		return new ArrayList<Integer>(keysDown);
	}

	/** How often the house's door has been opened. */
	public synchronized int doorOpened(String unitNo, String houseNo) {
		return house(unitNo, houseNo).doorOpened;
	}

	// ---- the calls ----

	void addMethods() {
		methods.put("app/login", p -> {
			if (!data.brand.equals(p.get("brand"))) {
				throw new Refused("品牌不符");
			}
			return rooms(p.get("phone"), null);
		});
		methods.put("app/scan", p -> {
			Stay s = stay(p.get("phone"), p.get("unitNo"), p.get("houseNo"));
			if (s == null || !s.secretKey.equals(p.get("token")) || !s.keyId.equals(p.get("keyID"))) {
				throw new Refused("二维码无效,请向前台索取");
			}
			if (s.endDate.isBefore(LocalDate.now())) {
				throw new Refused("您的体验时间已结束");
			}
			return rooms(p.get("phone"), s);
		});
		methods.put("app/main", p -> {
			Stay s = auth(p, true);
			Map<String, Object> r = ok();
			r.put("houseNo", s.house.houseNo);
			r.put("unitNo", s.house.unit.unitNo);
			r.put("phone", p.get("phone"));
			r.put("token", s.token);
			List<Object> menus = new ArrayList<Object>();
			for (Menu m : s.house.menus) {
				Map<String, Object> menu = new LinkedHashMap<String, Object>();
				menu.put("id", m.id);
				menu.put("equs", equs(s.house, m.equs, false));
				menu.put("modes", "4".equals(m.id) ? modes(s) : new ArrayList<Object>());
				menus.add(menu);
			}
			r.put("menus", menus);
			return r;
		});
		methods.put("app/equ/get", p -> {
			Stay s = auth(p, true);
			Map<String, Object> r = ok();
			r.put("equs", equs(s.house, menu(s.house, p.get("id")).equs, true));
			return r;
		});
		methods.put("app/equ/set", p -> set(auth(p, true), p.get("equId"), p.get("paramKey"), p.get("paramValue")));
		methods.put("app/", p -> {
			Stay s = auth(p, true);
			if (equ(s.house, p.get("")) == null) {
				throw new Refused("设备不存在");
			}
			s.house.keyReports.add(p.get("paramKey") + "=" + p.get("paramValue"));
			// A TV box takes any key code; a panel's key is one of its params.
			return "KeyControl".equals(p.get("paramKey")) ? ok() : set(s, p.get(""), p.get("paramKey"), p.get("paramValue"));
		});
		methods.put("app/service/set", p -> set(service(auth(p, true), p.get("equId")), p.get("equId"), p.get("paramKey"), p.get("paramValue")));
		methods.put("app/service/cancel", p -> {
			Stay s = service(auth(p, true), p.get("equId"));
			Param param = param(equ(s.house, p.get("equId")), p.get("paramKey"));
			param.on = false;
			return ok();
		});
		methods.put("app/equ/sendTime", p -> {
			if (blank(p.get("phone"))) {
				throw new Refused("缺少手机号");
			}
			return ok();
		});
		methods.put("app/mode/get", p -> {
			Map<String, Object> r = ok();
			r.put("modeId", auth(p, true).modeId);
			return r;
		});
		methods.put("app/mode/set", p -> {
			Stay s = auth(p, true);
			Mode mode = mode(s, p.get("id"));
			if ("true".equals(p.get("onOff"))) {
				for (Equ e : mode.equs) {
					for (Param sp : e.params) {
						Equ device = equ(s.house, e.equipmentId);
						for (Param c : device.params) {
							if (c.paramCode.equals(sp.paramCode)) {
								apply(device, c, sp.paramValue);
							}
						}
					}
				}
				s.modeId = mode.id;
			} else if (mode.id.equals(s.modeId)) {
				s.modeId = "";
			}
			return ok();
		});
		methods.put("app/mode/getSceneModes", p -> {
			Map<String, Object> menu = new LinkedHashMap<String, Object>();
			menu.put("modes", modes(auth(p, true)));
			Map<String, Object> r = ok();
			r.put("menus", List.of(menu));
			return r;
		});
		methods.put("app/mode/setTop", p -> {
			Stay s = auth(p, true);
			Mode mode = mode(s, p.get("sceneId"));
			s.scenes.remove(mode);
			s.scenes.add(0, mode);
			return ok();
		});
		methods.put("app/mode/del", p -> {
			Stay s = auth(p, true);
			Mode mode = mode(s, p.get("sceneId"));
			if (mode.system) {
				throw new Refused("系统场景不能删除");
			}
			s.scenes.remove(mode);
			return ok();
		});
		methods.put("app/mode/save", p -> {
			Stay s = auth(p, true);
			if (blank(p.get("secenName"))) {
				throw new Refused("请输入场景名称");
			}
			Mode mode;
			if (blank(p.get("sceneId"))) {
				mode = new Mode();
				int id = 1;
				for (Mode m : s.scenes) {
					id = Math.max(id, Integer.parseInt(m.id) + 1);
				}
				mode.id = String.valueOf(id);
				s.scenes.add(mode);
			} else {
				mode = mode(s, p.get("sceneId"));
			}
			mode.name = p.get("secenName");
			try {
				mode.equs = gson.fromJson(p.get("paramValue"), Mode.class).equs;
			} catch (RuntimeException e) {
				throw new Refused("场景参数有误");
			}
			return ok();
		});
		methods.put("app/mode/edit", p -> {
			Stay s = auth(p, true);
			Mode scene = blank(p.get("sceneId")) ? null : mode(s, p.get("sceneId"));
			List<Object> equs = new ArrayList<Object>();
			for (Menu m : s.house.menus) {
				if (!"123".contains(m.id)) {
					continue;
				}
				for (Equ e : m.equs) {
					Map<String, Object> equ = device(s.house, e, false);
					List<Object> sceneParams = new ArrayList<Object>();
					equ.put("timeType", "0");
					for (Equ se : scene == null ? new ArrayList<Equ>() : scene.equs) {
						if (se.equipmentId.equals(e.equipmentId)) {
							equ.put("timeType", se.timeType == null ? "0" : se.timeType);
							for (Param sp : se.params) {
								sceneParams.add(param(sp.paramCode, sp.paramKey, sp.paramValue, "1"));
							}
						}
					}
					equ.put("equTypeId", m.id);
					equ.put("sceneparams", sceneParams);
					equs.add(equ);
				}
			}
			Map<String, Object> menu = new LinkedHashMap<String, Object>();
			menu.put("equs", equs);
			Map<String, Object> r = ok();
			r.put("menus", List.of(menu));
			return r;
		});
		methods.put("app/7cef8a734855777c2a9d0caf42666e69", p -> {
			Stay s = auth(p, false);
			s.token = token(32);
			Map<String, Object> r = ok();
			r.put("token", s.token);
			return r;
		});
		methods.put("app/716f6b30598ba30945d84485e61c1027", p -> {
			auth(p, true);
			return ok();
		});
		methods.put("app/voice/getVoiceEquip", p -> {
			List<Object> names = new ArrayList<Object>();
			for (Menu m : house(p.get("unitNo"), p.get("houseNo")).menus) {
				for (Equ e : m.equs) {
					names.add(Map.of("name", e.equipmentName));
				}
			}
			Map<String, Object> r = ok();
			r.put("voiceEquipName", names);
			return r;
		});
		methods.put("app/voice/setEquipMent", p -> {
			Stay s = auth(p, true);
			String words = p.get("voiceMsg") == null ? "" : p.get("voiceMsg");
			Map<String, Object> r = null;
			if (!blank(p.get("equId"))) {
				r = set(s, p.get("equId"), p.get("paramKey"), p.get("paramValue"));
			} else {
				// A sentence alone: the device it names is switched as it says (关 for close, else 开 for open).
				String code = words.contains("关") ? "close" : words.contains("开") ? "open" : "";
				for (Menu m : s.house.menus) {
					for (Equ e : m.equs) {
						for (Param c : words.contains(e.equipmentName) ? e.params : new ArrayList<Param>()) {
							if (r == null && c.paramCode.equals(code)) {
								apply(e, c, c.paramValue);
								r = ok();
							}
						}
					}
				}
			}
			if (r == null) {
				throw new Refused("没有听懂: " + words);
			}
			r.put("resultMsg", "好的," + words);
			return r;
		});
		methods.put("openDoor/door", p -> {
			Stay s = auth(p, false);
			s.house.doorOpened++;
			return ok();
		});
	}

	/** The phone's units (in the data's order) with their current houses; only the scanned one for a scan. */
	Map<String, Object> rooms(String phone, Stay scanned) {
		Map<String, Object> r = ok();
		r.put("loginDate", loginDates.getOrDefault(phone, ""));
		List<Object> units = new ArrayList<Object>();
		for (Unit u : data.units) {
			List<Object> list = new ArrayList<Object>();
			boolean known = false;
			for (Stay s : stays.getOrDefault(phone, new ArrayList<Stay>())) {
				if (s.house.unit == u && (scanned == null || s == scanned)) {
					known = true;
					if (!s.endDate.isBefore(LocalDate.now())) {
						Map<String, Object> house = new LinkedHashMap<String, Object>();
						house.put("houseNo", s.house.houseNo);
						// the check-out, noon of the last day, in epoch milliseconds (the app reads it with Long.valueOf)
						house.put("endDate", String.valueOf(s.endDate.atTime(12, 0).atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli()));
						house.put("token", s.token);
						list.add(house);
					}
				}
			}
			if (known) {
				Map<String, Object> unit = new LinkedHashMap<String, Object>();
				unit.put("unitNo", u.unitNo);
				unit.put("unitName", u.unitName);
				unit.put("unitIp", address());
				unit.put("ver", u.ver);
				unit.put("solutionFlag", u.solutionFlag);
				unit.put("houses", list);
				units.add(unit);
			}
		}
		r.put("units", units);
		return r;
	}

	/** The caller's stay, after checking the key (and the token); an ended stay is refused. */
	Stay auth(Map<String, String> p, boolean token) throws Refused {
		String phone = p.get("phone");
		Stay s = stay(phone, p.get("unitNo"), p.get("houseNo"));
		if (s == null) {
			throw new Refused("您没有这个房间");
		}
		if (!sign(phone + p.get("unitNo") + p.get("houseNo") + loginDates.get(phone)).equals(p.get("key"))) {
			throw new Refused("签名校验失败");
		}
		if (token && !s.token.equals(p.get("token"))) {
			throw new Refused("房间令牌已失效,请重新登录");
		}
		if (s.endDate.isBefore(LocalDate.now())) {
			throw new Refused("您的体验时间已结束,请重新登录");
		}
		return s;
	}

	Stay service(Stay s, String equId) throws Refused {
		if (!menu(s.house, "6").equs.contains(equ(s.house, equId))) {
			throw new Refused("不是服务设备");
		}
		return s;
	}

	/** Makes the param with that key current in its group (a ranged param takes the value, within its range). */
	Map<String, Object> set(Stay s, String equId, String paramKey, String value) throws Refused {
		Equ device = equ(s.house, equId);
		// The older control screens name a group instead of a key: "actionCode" is the device's first group, the value
		// its command's place in it (air: 1 open, 2 close; curtain: 1 open, 2 close, 3 stop); any other group
		// ("setTemp", "mode", "speed") takes its ranged param or the param with that value.
		List<Param> group = new ArrayList<Param>();
		for (Param p : device == null ? new ArrayList<Param>() : device.params) {
			String name = "actionCode".equals(paramKey) ? device.params.get(0).group : paramKey;
			if (p.paramKey.equals(paramKey)) {
				group.clear();
				break;
			} else if (name.equals(p.group)) {
				group.add(p);
			}
		}
		for (int i = 0; i < group.size(); i++) {
			Param p = group.get(i);
			if ("actionCode".equals(paramKey) ? value.equals(String.valueOf(i + 1)) : p.min != null || p.paramValue.equals(value)) {
				paramKey = p.paramKey;
				break;
			}
		}
		Param param = param(device, paramKey);
		if (param.readOnly) {
			throw new Refused("该参数不能设置");
		}
		apply(device, param, value);
		return ok();
	}

	void apply(Equ device, Param param, String value) throws Refused {
		if (param.min != null) {
			int v;
			try {
				v = Integer.parseInt(value.trim());
			} catch (RuntimeException e) {
				throw new Refused("参数值有误");
			}
			if (v < param.min || v > param.max) {
				throw new Refused("参数超出范围(" + param.min + "-" + param.max + ")");
			}
			param.paramValue = String.valueOf(v);
		}
		for (Param p : device.params) {
			if (p.group.equals(param.group)) {
				p.on = false;
			}
		}
		param.on = true;
	}

	/** The devices as the app parses them: every param (main) or the current ones (equ/get). */
	List<Object> equs(House house, List<Equ> list, boolean current) {
		List<Object> out = new ArrayList<Object>();
		for (Equ e : list) {
			out.add(device(house, e, current));
		}
		return out;
	}

	Map<String, Object> device(House house, Equ e, boolean current) {
		Map<String, Object> equ = new LinkedHashMap<String, Object>();
		equ.put("equipmentId", e.equipmentId);
		equ.put("equipmentName", e.equipmentName);
		equ.put("rcuId", "R" + house.unit.unitNo + house.houseNo);
		equ.put("rcuIp", rcuIp);
		if (e.openImage != null) {
			equ.put("openImage", e.openImage);
			equ.put("closeImage", e.closeImage);
		}
		List<Object> params = new ArrayList<Object>();
		for (Param p : e.params) {
			if (!current || p.on) {
				params.add(param(p.paramCode, p.paramKey, p.paramValue, p.on ? "1" : "0"));
			}
		}
		equ.put("params", params);
		return equ;
	}

	static Map<String, Object> param(String code, String key, String value, String currentState) {
		Map<String, Object> param = new LinkedHashMap<String, Object>();
		param.put("paramCode", code);
		param.put("paramKey", key == null ? "" : key);
		param.put("paramValue", value == null ? "" : value);
		param.put("currentState", currentState);
		return param;
	}

	List<Object> modes(Stay s) {
		List<Object> out = new ArrayList<Object>();
		for (Mode m : s.scenes) {
			Map<String, Object> mode = new LinkedHashMap<String, Object>();
			mode.put("id", m.id);
			mode.put("name", m.name);
			if (m.openFilePath != null) {
				mode.put("openFilePath", m.openFilePath);
				mode.put("closeFilePath", m.closeFilePath);
			}
			mode.put("system", m.system);
			out.add(mode);
		}
		return out;
	}

	Mode mode(Stay s, String id) throws Refused {
		for (Mode m : s.scenes) {
			if (m.id.equals(id)) {
				return m;
			}
		}
		throw new Refused("场景不存在");
	}

	Menu menu(House house, String id) throws Refused {
		for (Menu m : house.menus) {
			if (m.id.equals(id)) {
				return m;
			}
		}
		throw new Refused("没有这类设备");
	}

	Equ equ(House house, String equipmentId) {
		for (Menu m : house.menus) {
			for (Equ e : m.equs) {
				if (e.equipmentId.equals(equipmentId)) {
					return e;
				}
			}
		}
		return null;
	}

	Param param(Equ device, String paramKey) throws Refused {
		for (Param p : device == null ? new ArrayList<Param>() : device.params) {
			if (p.paramKey.equals(paramKey)) {
				return p;
			}
		}
		throw new Refused("设备参数不存在");
	}

	Stay stay(String phone, String unitNo, String houseNo) {
		for (Stay s : stays.getOrDefault(phone, new ArrayList<Stay>())) {
			if (s.house.unit.unitNo.equals(unitNo) && s.house.houseNo.equals(houseNo)) {
				return s;
			}
		}
		return null;
	}

	/** A house of a known unit; a house number not seen before gets the standard devices. */
	House house(String unitNo, String houseNo) {
		Unit unit = null;
		for (Unit u : data.units) {
			if (u.unitNo.equals(unitNo)) {
				unit = u;
			}
		}
		if (unit == null || blank(houseNo)) {
			throw new IllegalArgumentException("no unit " + unitNo);
		}
		House house = houses.get(unitNo + "/" + houseNo);
		if (house == null) {
			house = new House();
			house.unit = unit;
			house.houseNo = houseNo;
			house.menus = copy(data.menus, new TypeToken<List<Menu>>() {
			});
			houses.put(unitNo + "/" + houseNo, house);
		}
		return house;
	}

	<T> T copy(T value, TypeToken<T> type) {
		return gson.fromJson(gson.toJson(value), type.getType());
	}

	static Map<String, Object> ok() {
		Map<String, Object> r = new LinkedHashMap<String, Object>();
		r.put("flag", "success");
		return r;
	}

	// ---- HTTP ----

	void handle(HttpExchange ex) throws IOException {
		try {
			String path = ex.getRequestURI().getPath().substring(1);
			if ("GET".equals(ex.getRequestMethod()) && path.equals("download/p.apk")) {
				send(ex, 200, "application/vnd.android.package-archive", apk());
				return;
			}
			if ("GET".equals(ex.getRequestMethod()) && path.startsWith("img/")) {
				byte[] img;
				synchronized (this) {
					img = images.computeIfAbsent(path, RoomBackendServer::png);
				}
				send(ex, 200, "image/png", img);
				return;
			}
			Method method = methods.get(path);
			if (method == null || !"POST".equals(ex.getRequestMethod())) {
				send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
				return;
			}
			Map<String, String> params = form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
			Object reply;
			synchronized (this) {
				try {
					reply = method.call(params);
				} catch (Refused | RuntimeException e) {
					Map<String, Object> r = new LinkedHashMap<String, Object>();
					r.put("flag", "fail");
					r.put("resultMsg", e instanceof Refused ? e.getMessage() : "请求有误: " + e);
					reply = r;
				}
			}
			send(ex, 200, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
		} finally {
			ex.close();
		}
	}

	static Map<String, String> form(String body) {
		Map<String, String> params = new HashMap<String, String>();
		for (String pair : body.split("&")) {
			int eq = pair.indexOf('=');
			if (eq >= 0) {
				params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
						URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
		return params;
	}

	static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		if (body.length > 0) {
			ex.getResponseBody().write(body);
		}
	}

	// ---- the room controller ----

	void startController() throws IOException {
		InetAddress host = InetAddress.getByName(rcuIp);
		DatagramSocket input = new DatagramSocket(new InetSocketAddress(host, 8556));
		DatagramSocket sensor = new DatagramSocket(new InetSocketAddress(host, 8555));
		sockets.addAll(List.of(input, sensor));
		executor.execute(() -> receive(input, frames));
		executor.execute(() -> receive(sensor, sensorFrames));
		for (int port : new int[] { 8558, 8557 }) {
			ServerSocket screen = new ServerSocket();
			screen.bind(new InetSocketAddress(host, port));
			sockets.add(screen);
			executor.execute(() -> {
				while (!screen.isClosed()) {
					try (Socket client = screen.accept()) {
						byte[] png;
						synchronized (this) {
							png = png("screen" + lastKey);
						}
						client.getOutputStream().write(png);
					} catch (IOException e) {
						// closed, or the app hung up
					}
				}
			});
		}
	}

	void receive(DatagramSocket socket, List<byte[]> into) {
		byte[] buf = new byte[1024];
		while (!socket.isClosed()) {
			DatagramPacket packet = new DatagramPacket(buf, buf.length);
			try {
				socket.receive(packet);
			} catch (IOException e) {
				return;
			}
			byte[] frame = Arrays.copyOf(buf, packet.getLength());
			synchronized (this) {
				into.add(frame);
				// A key frame: type 0x10 (key) or 0x13 (raw key), code, value 1 = down, 0 = up.
				if (into == frames && frame.length == 16 && (frame[0] & 0xff) == 0xee && (frame[15] & 0xff) == 0xee && (le(frame, 2) == 0x10 || le(frame, 2) == 0x13)) {
					lastKey = le(frame, 6);
					if (le(frame, 10) == 1) {
						keysDown.add(lastKey);
					} else {
						keysDown.remove(lastKey);
					}
				}
			}
		}
	}

	static int le(byte[] b, int at) {
		return (b[at] & 0xff) | (b[at + 1] & 0xff) << 8 | (b[at + 2] & 0xff) << 16 | (b[at + 3] & 0xff) << 24;
	}

	/** The app's update: a small package (a zip holding a manifest entry), made once. */
	byte[] apk;

	synchronized byte[] apk() throws IOException {
		if (apk == null) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			try (ZipOutputStream zip = new ZipOutputStream(out)) {
				zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
				byte[] body = new byte[64 * 1024];
				random.nextBytes(body);
				zip.write(body);
				zip.closeEntry();
			}
			apk = out.toByteArray();
		}
		return apk;
	}

	// ---- helpers ----

	/** The request signature the app computes (com.melsator.ui.SignUtil): MD5 as 32 lower-case hex digits. */
	static String sign(String text) {
		try {
			StringBuilder sb = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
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

	static boolean blank(String s) {
		return s == null || s.isEmpty();
	}

	/** A small one-colour picture, its colour taken from the name. */
	static byte[] png(String name) {
		BufferedImage img = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
		int rgb = new Color(Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.4f, 0.9f)).getRGB();
		for (int y = 0; y < img.getHeight(); y++) {
			for (int x = 0; x < img.getWidth(); x++) {
				img.setRGB(x, y, rgb);
			}
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			ImageIO.write(img, "png", out);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		return out.toByteArray();
	}
}
