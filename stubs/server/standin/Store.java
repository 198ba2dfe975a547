// Part of the stand-in for the app's backend (stubs/server): its in-memory state.
package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * The server's state, held in memory and seeded from the classpath resource standin/seed.json.
 * Other areas keep theirs in area(name), seeded from standin/seed-<name>.json. Records are
 * fastjson objects keyed as on the wire. Tests may read and change everything through the
 * public methods.
 */
public class Store {
    /** How long an SMS code stays valid. */
    private static final long SMS_CODE_MILLIS = 5 * 60 * 1000;

    private final JSONObject seed = loadSeed("standin/seed.json");
    private final JSONArray accounts = seed.getJSONArray("accounts");
    private final Map<String, String[]> smsCodes = new HashMap<>();
    private final Map<String, JSONObject> areas = new HashMap<>();
    private final List<JSONObject> openRecords = new ArrayList<>();
    private final JSONObject versionInfo = new JSONObject(true);
    private final Random random = new Random();
    private long lastId = 100000;

    public Store() {
        setVersion(StandInServer.projectSetting("src/main/AndroidManifest.xml",
                "android:versionName=\"([^\"]+)\"", "1.0.0"), 21);
        versionInfo.put("android_url", "");
        versionInfo.put("android_msg", "修复了已知问题，提升了使用体验");
    }

    /** A JSON object from a classpath resource (keys in file order); empty when there is none. */
    public static JSONObject loadSeed(String resource) {
        InputStream in = Store.class.getClassLoader().getResourceAsStream(resource);
        if (in == null) {
            return new JSONObject(true);
        }
        try {
            return JSON.parseObject(new String(Request.readAll(in), StandardCharsets.UTF_8), Feature.OrderedField);
        } catch (IOException e) {
            throw new IllegalStateException(resource, e);
        }
    }

    /** The state of one API area, first read from standin/seed-<area>.json. */
    public synchronized JSONObject area(String area) {
        JSONObject state = areas.get(area);
        if (state == null) {
            state = loadSeed("standin/seed-" + area + ".json");
            areas.put(area, state);
        }
        return state;
    }

    /** The record of the list whose field key equals value, or null. */
    public static JSONObject find(JSONArray records, String key, String value) {
        for (int i = 0; records != null && value != null && i < records.size(); i++) {
            if (value.equals(records.getJSONObject(i).getString(key))) {
                return records.getJSONObject(i);
            }
        }
        return null;
    }

    /** A copy of the list of records under key, taken while holding the parent. */
    public static List<JSONObject> list(JSONObject parent, String key) {
        synchronized (parent) {
            return parent.getJSONArray(key).toJavaList(JSONObject.class);
        }
    }

    /** A new id, unique across the server. */
    public synchronized String nextId() {
        return String.valueOf(++lastId);
    }

    // Places and school years

    /** Cities with their districts, streets and schools (get_basic_data RegionData). */
    public JSONArray regionData() {
        return seed.getJSONArray("RegionData");
    }

    public JSONArray grades() {
        return seed.getJSONArray("GradeArr");
    }

    public JSONArray classes() {
        return seed.getJSONArray("ClassArr");
    }

    /** Path of the login picture under the server's address. */
    public String loginImage() {
        return seed.getString("login_img");
    }

    // Accounts

    /** The account whose field key equals value, or null. */
    public synchronized JSONObject accountBy(String key, String value) {
        return value == null || value.isEmpty() ? null : find(accounts, key, value);
    }

    public JSONObject account(String phone) {
        return accountBy("phone", phone);
    }

    public JSONObject accountByToken(String token) {
        return accountBy("token", token);
    }

    /**
     * A new account without children, placed in the seeded city nearest to the coordinates
     * (the first city when they are unknown) and its first district.
     */
    public synchronized JSONObject createAccount(String phone, String longitude, String latitude) {
        JSONObject city = nearestCity(longitude, latitude);
        JSONObject region = city.getJSONArray("RegionArr").getJSONObject(0);
        JSONObject patriarch = new JSONObject(true);
        patriarch.put("name", "家长" + phone.substring(phone.length() - 4));
        patriarch.put("avatar", "");
        patriarch.put("gender", "0");
        patriarch.put("read_agreement", "0");
        JSONObject account = new JSONObject(true);
        account.put("phone", phone);
        account.put("token", UUID.randomUUID().toString().replace("-", ""));
        account.put("cid", nextId());
        account.put("city_id", city.getString("city_id"));
        account.put("city_name", city.getString("city_name"));
        account.put("region_id", region.getString("region_id"));
        account.put("region_name", region.getString("region_name"));
        account.put("patriarch", patriarch);
        account.put("student", new JSONArray());
        accounts.add(account);
        return account;
    }

    private JSONObject nearestCity(String longitude, String latitude) {
        JSONArray cities = regionData();
        JSONObject nearest = cities.getJSONObject(0);
        try {
            double lng = Double.parseDouble(longitude);
            double lat = Double.parseDouble(latitude);
            if (lng == 0 && lat == 0) {
                return nearest;
            }
            double best = Double.MAX_VALUE;
            for (int i = 0; i < cities.size(); i++) {
                JSONObject city = cities.getJSONObject(i);
                double d = Math.pow(city.getDoubleValue("longitude") - lng, 2)
                        + Math.pow(city.getDoubleValue("latitude") - lat, 2);
                if (d < best) {
                    best = d;
                    nearest = city;
                }
            }
        } catch (NumberFormatException | NullPointerException e) {
            // unknown position: first city
        }
        return nearest;
    }

    /** The account's children (Student records, changed in place). */
    public JSONArray children(JSONObject account) {
        return account.getJSONArray("student");
    }

    /** The account's first child, the one the app shows, or null. */
    public JSONObject child(JSONObject account) {
        JSONArray children = children(account);
        return children.isEmpty() ? null : children.getJSONObject(0);
    }

    /** The account as the app's User reads it, with its children under "student". */
    public synchronized JSONObject userData(JSONObject account) {
        JSONObject user = new JSONObject(true);
        for (String key : new String[]{"token", "cid", "city_id", "city_name", "region_id", "region_name",
                "patriarch", "student"}) {
            user.put(key, account.get(key));
        }
        return user;
    }

    // SMS codes

    /** Issues a new 6-digit code for the phone, replacing any earlier one. */
    public synchronized String issueSmsCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, new String[]{code, String.valueOf(System.currentTimeMillis())});
        return code;
    }

    /** The code last issued for the phone (even if expired or used), or null. */
    public synchronized String smsCode(String phone) {
        String[] entry = smsCodes.get(phone);
        return entry == null ? null : entry[0];
    }

    /** True when code is the phone's current, unexpired code; the code is then used up. */
    public synchronized boolean useSmsCode(String phone, String code) {
        String[] entry = smsCodes.get(phone);
        if (entry == null || !entry[0].equals(code)
                || System.currentTimeMillis() - Long.parseLong(entry[1]) > SMS_CODE_MILLIS) {
            return false;
        }
        smsCodes.remove(phone);
        return true;
    }

    // App version, open records

    /** The check_version version_info (Version_info fields). */
    public synchronized JSONObject versionInfo() {
        return versionInfo.clone();
    }

    /** Sets the version (and constraint) advertised for every channel. */
    public synchronized void setVersion(String version, int constraint) {
        for (String channel : new String[]{"", "_huawei", "_xiaomi"}) {
            versionInfo.put("version_android" + channel, version);
            versionInfo.put("version_android" + channel + "_constraint", constraint);
        }
    }

    public synchronized void addOpenRecord(JSONObject record) {
        openRecords.add(record);
    }

    public synchronized List<JSONObject> openRecords() {
        return new ArrayList<>(openRecords);
    }
}
