// Part of the stand-in for the app's backend (stubs/server): the mall's calls.
package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Comparator;
import java.util.List;

/**
 * The mall (paths under /mall, success code 0): banners, the tags and products sold at a school,
 * product details, the parent's delivery addresses with one default, and mall orders. A saved
 * order is also placed in the one order list (OrderApi.place, sku_type "6") under the same id, so
 * it is paid and listed like the other orders; its mall fields (spec, address, merchant...) are
 * kept here in "orders". State: store.area("mall"), seeded from seed-mall.json.
 */
public class MallApi implements Api {
    private static final String MAIL = "邮寄";

    @Override
    public void register(Router router, Store store) {
        JSONObject state = store.area("mall");

        router.get("/mall/conf-banners/list", req -> {
            req.user();
            JSONArray banners = new JSONArray();
            for (JSONObject banner : sorted(state.getJSONArray("banners"))) {
                JSONObject row = banner.clone();
                row.put("imgPath", req.base() + banner.getString("imgPath"));
                banners.add(row);
            }
            req.ok(banners);
        });

        // The tags of the products sold at the school.
        router.get("/mall/product-tags/list", req -> {
            req.user();
            JSONArray tags = new JSONArray();
            for (JSONObject tag : sorted(state.getJSONArray("tags"))) {
                for (JSONObject product : Store.list(state, "products")) {
                    if (soldAt(product, req.query("schoolId")) && product.getJSONArray("tags").contains(tag.getString("tagName"))) {
                        tags.add(tag);
                        break;
                    }
                }
            }
            req.ok(tags);
        });

        // The school's products whose name, type or description holds the keyword, under the tag when one is given.
        router.get("/mall/product/getProductList", req -> {
            req.user();
            String keyword = req.query("keyword") == null ? "" : req.query("keyword");
            String tagName = req.query("tagName");
            JSONArray products = new JSONArray();
            for (JSONObject product : Store.list(state, "products")) {
                String text = product.getString("productName") + product.getString("productType") + product.getString("comment");
                if (soldAt(product, req.query("schoolId")) && text.contains(keyword)
                        && (tagName == null || product.getJSONArray("tags").contains(tagName))) {
                    products.add(wire(req, product));
                }
            }
            req.ok(products);
        });

        Router.Handler product = req -> {
            req.user();
            String id = req.path("productId") != null ? req.path("productId") : req.query("productId");
            JSONObject found = Store.find(state.getJSONArray("products"), "productId", id);
            if (found == null) {
                req.fail(404, "商品不存在");
            } else {
                req.ok(wire(req, found));
            }
        };
        router.get("/mall/product/getDetail", product);
        router.get("/mall/rest/lib-products/{productId}", product);

        router.get("/mall/rest/user-addresses", req -> {
            String cid = req.user().getString("cid");
            if (!cid.equals(req.query("userId"))) {
                req.fail(403, "无权查看该用户的地址");
                return;
            }
            JSONArray own = new JSONArray();
            synchronized (state) {
                for (JSONObject address : Store.list(state, "addresses")) {
                    if (cid.equals(address.getString("userId"))) {
                        own.add(address);
                    }
                }
            }
            req.ok(own);
        });

        // A parent's first address becomes the default one.
        router.post("/mall/rest/user-addresses", req -> {
            String cid = req.user().getString("cid");
            JSONObject address = new JSONObject(true);
            address.put("addressId", store.nextId());
            address.put("userId", cid);
            String error = fill(address, req.json());
            if (error != null) {
                req.fail(400, error);
                return;
            }
            synchronized (state) {
                address.put("defaultAddress", defaultAddress(state, cid) == null);
                state.getJSONArray("addresses").add(address);
            }
            req.ok(address);
        });

        router.route("PATCH", "/mall/rest/user-addresses/{addressId}", req -> {
            JSONObject address = ownAddress(req, state, req.path("addressId"));
            if (address == null) {
                req.fail(404, "地址不存在");
                return;
            }
            JSONObject edited = address.clone();
            String error = fill(edited, req.json());
            if (error != null) {
                req.fail(400, error);
                return;
            }
            synchronized (state) {
                address.putAll(edited);
            }
            req.ok(address);
        });

        router.route("DELETE", "/mall/rest/user-addresses/{addressId}", req -> {
            JSONObject address = ownAddress(req, state, req.path("addressId"));
            if (address == null) {
                req.fail(404, "地址不存在");
                return;
            }
            synchronized (state) {
                state.getJSONArray("addresses").remove(address);
            }
            req.ok(null);
        });

        // The default address, or no data when there is none.
        router.get("/mall/address/default", req -> {
            String cid = req.user().getString("cid");
            synchronized (state) {
                req.ok(defaultAddress(state, cid));
            }
        });

        router.post("/mall/address/default", req -> {
            JSONObject address = ownAddress(req, state, req.json().getString("addressId"));
            if (address == null) {
                req.fail(404, "地址不存在");
                return;
            }
            synchronized (state) {
                for (JSONObject other : Store.list(state, "addresses")) {
                    if (other.getString("userId").equals(address.getString("userId"))) {
                        other.put("defaultAddress", other == address);
                    }
                }
            }
            req.ok(null);
        });

        router.post("/mall/order-entries/saveOrder", req -> saveOrder(req, store, state));

        router.get("/mall/rest/order-entries/{orderId}", req -> {
            JSONObject record = OrderApi.owned(req, req.path("orderId"));
            JSONObject order = record == null ? null : Store.find(state.getJSONArray("orders"), "orderId", record.getString("order_id"));
            if (order == null) {
                req.fail(404, "订单不存在");
            } else {
                req.ok(order);
            }
        });

        router.get("/mall/rest/phones", req -> {
            req.user();
            JSONArray phones = new JSONArray();
            for (JSONObject phone : Store.list(state, "phones")) {
                if (phone.getString("merchantId").equals(req.query("merchantId"))) {
                    phones.add(phone);
                }
            }
            req.ok(phones);
        });
    }

    /**
     * Checks the order against the product (sold at the child's school, an enabled spec when it has
     * specs, an own address when it is mailed), prices it and places it.
     */
    private static void saveOrder(Request req, Store store, JSONObject state) throws Exception {
        JSONObject account = req.user();
        JSONObject body = req.json();
        JSONObject product = Store.find(state.getJSONArray("products"), "productId", body.getString("productId"));
        JSONObject child = Store.find(store.children(account), "student_id", body.getString("studentId"));
        if (product == null) {
            req.fail(404, "商品不存在");
            return;
        }
        if (child == null || !soldAt(product, child.getString("school_id"))) {
            req.fail(400, "该商品不在孩子的学校销售");
            return;
        }
        int count = body.getIntValue("productCount");
        if (count < 1) {
            req.fail(400, "购买数量不正确");
            return;
        }
        JSONObject detail = null;
        if (!product.getJSONArray("productSpecs").isEmpty()) {
            detail = Store.find(product.getJSONArray("productSpecDetailList"), "specDetailId", body.getString("specDetailId"));
            if (detail == null || !detail.getBooleanValue("enable")) {
                req.fail(400, "请选择规格");
                return;
            }
        }
        JSONObject address = null;
        if (MAIL.equals(product.getString("deliveryType"))) {
            address = ownAddress(req, state, body.getString("addressId"));
            if (address == null) {
                req.fail(400, "请选择邮寄地址");
                return;
            }
        }
        float unitPrice = detail != null && detail.getFloat("unitPrice") != null ? detail.getFloat("unitPrice") : minPrice(product);
        float total = unitPrice * count;
        String cover = req.base() + product.getString("coverPath");
        String spec = detail == null ? null : detail.getString("subSpecName");

        JSONArray cart = new JSONArray();
        cart.add(OrderApi.cartRow(product.getString("productName"), total, cover, count, spec == null ? "" : spec));
        JSONObject item = new JSONObject(true);
        item.put("school_sku_id", detail != null ? detail.getString("specDetailId") : product.getString("productId"));
        item.put("sku_id", product.getString("productId"));
        item.put("sku_type", "6");
        item.put("sku_title", "便民商城");
        item.put("order_title", product.getString("productName"));
        item.put("cover_img", cover);
        item.put("term_title", "");
        item.put("start_date", "");
        item.put("end_date", "");
        item.put("buy_total", String.valueOf(count));
        item.put("unit_price", OrderApi.money(unitPrice));
        item.put("amount_payable", OrderApi.money(total));
        item.put("cart_list", cart);
        JSONObject record = OrderApi.place(store, account, child, item);

        JSONObject order = new JSONObject(true);
        order.put("orderId", record.getString("order_id"));
        order.put("productId", product.getString("productId"));
        order.put("productName", product.getString("productName"));
        order.put("productCount", count);
        order.put("specDetailId", detail == null ? null : detail.getString("specDetailId"));
        order.put("specDetail", spec);
        order.put("unitPrice", unitPrice);
        order.put("totalPrice", total);
        order.put("addressId", address == null ? null : address.getString("addressId"));
        order.put("address", address == null ? null : address.clone());
        order.put("studentId", child.getString("student_id"));
        order.put("studentName", child.getString("name"));
        order.put("schoolId", child.getString("school_id"));
        order.put("schoolName", child.getString("school_name"));
        order.put("classId", child.getString("class_id"));
        order.put("className", child.getString("class_name"));
        order.put("merchantId", product.getString("merchantId"));
        order.put("coverPath", cover);
        order.put("createTime", OrderApi.seconds(record.getString("created_at")) * 1000);
        order.put("deliveryType", product.getString("deliveryType"));
        order.put("comment", product.getString("notice"));
        synchronized (state) {
            state.getJSONArray("orders").add(order);
        }
        req.ok(order);
    }

    /** The product as the app reads it: prices worked out, full picture URLs, no stand-in keys. */
    private static JSONObject wire(Request req, JSONObject product) {
        JSONObject row = product.clone();
        for (String key : new String[]{"schoolIds", "tags", "merchantId", "notice", "price"}) {
            row.remove(key);
        }
        row.put("coverPath", req.base() + product.getString("coverPath"));
        JSONArray images = new JSONArray();
        for (JSONObject image : Store.list(product, "productImageList")) {
            JSONObject copy = image.clone();
            copy.put("imgPath", req.base() + image.getString("imgPath"));
            images.add(copy);
        }
        row.put("productImageList", images);
        float max = minPrice(product);
        for (JSONObject detail : Store.list(product, "productSpecDetailList")) {
            if (detail.getBooleanValue("enable") && detail.getFloat("unitPrice") != null) {
                max = Math.max(max, detail.getFloat("unitPrice"));
            }
        }
        row.put("minPrice", minPrice(product));
        row.put("maxPrice", max > minPrice(product) ? max : null);
        return row;
    }

    /** The lowest price of the enabled specs, or the product's price when it has none. */
    private static float minPrice(JSONObject product) {
        Float min = null;
        for (JSONObject detail : Store.list(product, "productSpecDetailList")) {
            Float price = detail.getFloat("unitPrice");
            if (detail.getBooleanValue("enable") && price != null && (min == null || price < min)) {
                min = price;
            }
        }
        return min != null ? min : product.getFloatValue("price");
    }

    private static boolean soldAt(JSONObject product, String schoolId) {
        return product.getJSONArray("schoolIds").contains(schoolId);
    }

    /** Copies the editable fields of the body; an error text when one is missing or the phone is not a mobile number. */
    private static String fill(JSONObject address, JSONObject body) {
        for (String key : new String[]{"receiverName", "phoneNumber", "province", "city", "region", "street", "address"}) {
            if (body.containsKey(key)) {
                address.put(key, body.getString(key) == null ? "" : body.getString(key).trim());
            }
        }
        for (String key : new String[]{"receiverName", "phoneNumber", "province", "address"}) {
            if (address.getString(key) == null || address.getString(key).isEmpty()) {
                return "地址信息不完整";
            }
        }
        for (String key : new String[]{"city", "region", "street"}) {
            if (address.getString(key) == null) {
                address.put(key, "");
            }
        }
        return address.getString("phoneNumber").matches("1\\d{10}") ? null : "手机号码格式不正确";
    }

    private static JSONObject ownAddress(Request req, JSONObject state, String addressId) {
        String cid = req.user().getString("cid");
        synchronized (state) {
            JSONObject address = Store.find(state.getJSONArray("addresses"), "addressId", addressId);
            return address != null && cid.equals(address.getString("userId")) ? address : null;
        }
    }

    private static JSONObject defaultAddress(JSONObject state, String cid) {
        for (JSONObject address : Store.list(state, "addresses")) {
            if (cid.equals(address.getString("userId")) && address.getBooleanValue("defaultAddress")) {
                return address;
            }
        }
        return null;
    }

    private static List<JSONObject> sorted(JSONArray records) {
        List<JSONObject> list = records.toJavaList(JSONObject.class);
        list.sort(Comparator.comparingInt(record -> record.getIntValue("displayOrder")));
        return list;
    }
}
