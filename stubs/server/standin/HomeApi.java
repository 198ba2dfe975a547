// Part of the stand-in for the app's backend (stubs/server): the main screen's calls.
package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import javax.imageio.ImageIO;

/**
 * Home page (articles, activities, ads, popups), news list, city and child choice, the help and
 * rules pages, the study-trip tab's share call, and the pictures they
 * show. State: store.area("home") (seed-home.json); paths in it are under the server's address.
 */
public class HomeApi implements Api {
    /** Articles on the home page. */
    static final int HOME_ARTICLES = 3;

    @Override
    public void register(Router router, Store store) {
        JSONObject home = store.area("home");

        router.post("/api/get_choose_city", req -> {
            JSONObject account = req.user();
            JSONObject city = Store.find(store.regionData(), "city_id", req.form("city_id"));
            JSONObject region = city == null ? null : Store.find(city.getJSONArray("RegionArr"), "region_id", req.form("region_id"));
            if (region == null) {
                req.fail(400, "城市或区域不存在");
                return;
            }
            synchronized (store) {
                account.put("city_id", city.getString("city_id"));
                account.put("city_name", city.getString("city_name"));
                account.put("region_id", region.getString("region_id"));
                account.put("region_name", region.getString("region_name"));
            }
            req.ok(store.userData(account));
        });

        // The chosen child moves to the front: the app shows the first child as the current one.
        router.post("/api/choose_student", req -> {
            JSONArray children = store.children(req.user());
            JSONObject data = new JSONObject();
            synchronized (store) {
                JSONObject child = Store.find(children, "student_id", req.form("student_id"));
                if (child == null) {
                    req.fail(400, "孩子不存在");
                    return;
                }
                children.remove(child);
                children.add(0, child);
                for (int i = 0; i < children.size(); i++) {
                    children.getJSONObject(i).put("is_default", i == 0 ? "1" : "0");
                }
                data.put("studentList", children.clone());
            }
            req.ok(data);
        });

        router.get("/api/get_home_article", req -> {
            req.user();
            JSONArray articles = inCity(req, home.getJSONArray("articles"), req.query("city_id"));
            JSONObject data = new JSONObject();
            data.put("ArticlesList", new JSONArray(articles.subList(0, Math.min(HOME_ARTICLES, articles.size()))));
            req.ok(data);
        });

        router.get("/api/get_article_list", req -> {
            req.user();
            JSONArray articles = inCity(req, home.getJSONArray("articles"), req.query("city_id"));
            JSONObject data = new JSONObject();
            data.put("article", new JSONArray(Request.page(articles, req.query("page"))));
            data.put("lastPage", Request.pages(articles.size()));
            req.ok(data);
        });

        // Counts a reading of the article.
        router.get("/api/get_clicked_news/{id}", req -> {
            req.user();
            JSONObject article = Store.find(home.getJSONArray("articles"), "id", req.path("id"));
            if (article == null) {
                req.fail(404, "资讯不存在");
                return;
            }
            synchronized (store) {
                article.put("pv", String.valueOf(article.getIntValue("pv") + 1));
            }
            req.ok(null);
        });

        router.get("/api/get_home_activities", req -> {
            req.user();
            String cityId = req.query("city_id");
            JSONObject data = new JSONObject();
            data.put("activities", inCity(req, home.getJSONArray("activities"), cityId));
            data.put("AdList", inCity(req, home.getJSONArray("ads"), cityId));
            JSONArray pops = inCity(req, home.getJSONArray("popInfo"), cityId);
            data.put("popInfo", pops.isEmpty() ? null : pops.get(0));
            req.ok(data);
        });

        // The popup set for the district, else for the city; none gives data null.
        router.get("/api/get_indexPopup", req -> {
            req.user();
            JSONArray popups = home.getJSONArray("popups");
            JSONObject popup = Store.find(popups, "region_id", req.query("region_id"));
            req.ok(popup == null ? null : withBase(req, popup));
        });

        router.get("/api/get_yanxue_wxshare", req -> {
            req.user();
            JSONObject course = Store.find(home.getJSONObject("yanxue").getJSONArray("classes"), "class_id", req.query("class_id"));
            if (course == null) {
                req.fail(400, "课程不存在");
                return;
            }
            JSONObject data = new JSONObject(true);
            data.put("share_img", req.base() + course.getString("share_img"));
            data.put("share_url", course.getString("share_url"));
            data.put("share_title", course.getString("title"));
            data.put("share_desc", course.getString("share_desc"));
            req.ok(data);
        });

        // 咨询投诉: the help contacts of the city, for a page opened with the token in its address.
        router.get("/information", req -> {
            if (store.accountByToken(req.query("token")) == null) {
                throw new Request.Unauthorized();
            }
            JSONObject info = home.getJSONObject("information").getJSONObject(req.query("cityid"));
            if (info == null) {
                page(req, "咨询投诉", "<p>该城市暂未开通咨询服务</p>");
                return;
            }
            page(req, "咨询投诉", "<p>客服电话：" + info.getString("hotline") + "</p><p>服务时间：" + info.getString("hours")
                    + "</p><p>投诉邮箱：" + info.getString("email") + "</p>");
        });

        // An article's page.
        router.get("/pages/article/{id}", req -> {
            JSONObject article = Store.find(home.getJSONArray("articles"), "id", req.path("id"));
            if (article == null) {
                req.send(404, Request.envelope(404, "资讯不存在", null));
                return;
            }
            page(req, article.getString("title"), "<p>" + article.getString("publish_date") + "</p>");
        });

        // The rules page the index names (1 platform, 2 leave, 3 refund).
        router.get("/pages/rule", req -> {
            JSONObject rule = home.getJSONObject("rules").getJSONObject(req.query("index"));
            if (rule == null) {
                req.send(404, Request.envelope(404, "规则不存在", null));
                return;
            }
            page(req, rule.getString("title"), "<p>" + rule.getString("text") + "</p>");
        });

        // The pictures of the seed: a small PNG, its colour taken from the name.
        router.get("/static/home/{name}", req -> {
            BufferedImage image = new BufferedImage(64, 40, BufferedImage.TYPE_INT_RGB);
            Color color = new Color(req.path("name").hashCode() & 0xffffff);
            for (int x = 0; x < image.getWidth(); x++) {
                for (int y = 0; y < image.getHeight(); y++) {
                    image.setRGB(x, y, color.getRGB());
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            req.sendBytes(200, "image/png", out.toByteArray());
        });
    }

    /** The records of the city, their paths made full URLs. */
    private static JSONArray inCity(Request req, JSONArray records, String cityId) {
        JSONArray found = new JSONArray();
        for (int i = 0; i < records.size(); i++) {
            if (records.getJSONObject(i).getString("city_id").equals(cityId)) {
                found.add(withBase(req, records.getJSONObject(i)));
            }
        }
        return found;
    }

    /** A copy whose url fields holding a path start with the server's address. */
    private static JSONObject withBase(Request req, JSONObject record) {
        JSONObject copy = new JSONObject(true);
        for (String key : record.keySet()) {
            Object value = record.get(key);
            copy.put(key, key.endsWith("url") && value instanceof String ? req.url((String) value) : value);
        }
        copy.remove("city_id");
        return copy;
    }

    private static void page(Request req, String title, String body) throws IOException {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
                + title + "</h3>" + body + "</body></html>";
        req.sendBytes(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }
}
