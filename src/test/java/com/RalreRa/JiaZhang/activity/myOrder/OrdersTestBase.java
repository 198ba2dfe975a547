package com.RalreRa.JiaZhang.activity.myOrder;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.RalreRa.JiaZhang.App;
import com.RalreRa.JiaZhang.CareTestBase;
import com.RalreRa.JiaZhang.R;
import com.RalreRa.JiaZhang.model.PostLeaveBean;
import com.RalreRa.JiaZhang.model.mall.Order;
import com.RalreRa.JiaZhang.utils.OkHttp;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.huantansheng.easyphotos.EasyPhotos;

import org.junit.After;
import org.robolectric.annotation.Config;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import standin.OrderApi;
import standin.OrderListApi;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers of the order, leave and refund tests: a new parent whose child is at the seeded school, orders
 * bought through the app's buy calls and paid, server calls made as the app makes them, the order list,
 * shown views and pictures picked for upload. The screen is tall enough to show a few list rows at once.
 */
@Config(qualifiers = "h2000dp")
public abstract class OrdersTestBase extends CareTestBase {
    @After
    public void resetPicker() {
        EasyPhotos.standinPhotoPaths = null;
    }

    /** Logs in a new parent with one child at school 10101; the phone. */
    protected static String parent() {
        String phone = newPhone();
        parentWithChildren(phone, 1);
        return phone;
    }

    /** Calls a route of the server as the app's OkHttp helper does, with the user's token (GET when body is null). */
    protected static JSONObject call(String path, RequestBody body) throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        JSONObject[] answer = new JSONObject[1];
        OkHttp.request(App.URL + path, App.user.getToken(), body == null ? "GET" : "POST", body, new OkHttp.MyCallback() {
            @Override
            public void onSuccess() {
                answer[0] = getBodyObject();
                done.countDown();
            }

            @Override
            public void onFail() {
                done.countDown();
            }
        });
        assertTrue(done.await(10, TimeUnit.SECONDS));
        return answer[0];
    }

    /** The order a buy call made, paid. */
    private static JSONObject paid(JSONObject order) {
        markPaid(order);
        return order;
    }

    /** Buys the school's care or meal offer as its confirm screen does: the unpaid order. */
    protected static JSONObject care(String schoolSkuId, String skuType) throws InterruptedException {
        JSONObject cart = call(App.new_buy_noon_trusteeship, new FormBody.Builder().add("school_sku_id", schoolSkuId)
                .add("sku_type", skuType).build());
        return OrderApi.find(server.store(), cart.getJSONObject("data").getString("order_id"));
    }

    protected static JSONObject paidCare(String schoolSkuId, String skuType) throws InterruptedException {
        return paid(care(schoolSkuId, skuType));
    }

    /** Buys the science class 7001 as the course confirm screen does, and pays it. */
    protected static JSONObject paidCourse() throws InterruptedException {
        JSONObject cart = call(App.buy_course, new FormBody.Builder().add("class_id", "7001").build());
        return paid(OrderApi.find(server.store(), cart.getJSONObject("data").getString("order_id")));
    }

    /** Orders the mall product for the first child as the mall's confirm screen does (saveOrder): the unpaid order. */
    protected static JSONObject mallOrder(String productId, String specDetailId, int count) throws InterruptedException {
        Order order = new Order().setProductId(productId).setSpecDetailId(specDetailId).setProductCount(count)
                .setStudentId(App.user.getStudents().get(0).getStudent_id());
        JSONObject saved = call("/mall/order-entries/saveOrder", RequestBody.create(OkHttp.MEDIA_TYPE_JSON, JSON.toJSONString(order)));
        return OrderApi.find(server.store(), saved.getJSONObject("data").getString("orderId"));
    }

    /** Asks for leave of the order's slots at these indexes as the leave screen posts it; the request on the server. */
    protected static JSONObject askLeave(JSONObject order, String type, List<String> attachment, int... slots) throws InterruptedException {
        PostLeaveBean bean = new PostLeaveBean();
        bean.setOrder_id(order.getString("order_id"));
        bean.setSku_type(order.getString("sku_type"));
        bean.setLeave_type(type);
        bean.setComment("家中有事");
        bean.setAttachment(attachment);
        List<String> ids = new ArrayList<>();
        for (int slot : slots) {
            ids.add(OrderListApi.slots(server.store(), order).get(slot).getString("schedule_id"));
        }
        bean.setSchedule_id(ids);
        call(App.post_leaves, RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(bean)));
        return latest("leaves");
    }

    /** The latest request of the server's leave area in this list ("leaves" or "refunds"). */
    protected static JSONObject latest(String list) {
        JSONArray requests = server.store().area("leave").getJSONArray(list);
        return requests.getJSONObject(requests.size() - 1);
    }

    /** My orders on a tab: 0 待支付, 1 已支付, 2 退款, 3 已关闭. */
    protected static MyOrderActivity orders(int tab) {
        MyOrderActivity orders = start(MyOrderActivity.class, new Intent());
        if (tab > 0) {
            tap(orders.findViewById(new int[]{0, R.id.lin2, R.id.lin3, R.id.lin4}[tab]));
        }
        return orders;
    }

    /** The shown list row (R.id.item) holding the text. */
    protected static View row(Activity screen, String text) {
        View[] found = new View[1];
        waitFor(text, () -> (found[0] = shown(screen.getWindow().getDecorView(), text)) != null);
        View row = found[0];
        while (row.getId() != R.id.item && !(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    /** The dialog that shows the text, once it shows. */
    protected static View dialogWith(String text) {
        waitFor(text, () -> latestDialog() != null && find(latestDialog().getWindow().getDecorView(), text) != null);
        return latestDialog().getWindow().getDecorView();
    }

    /** A small picture in the app's cache folder. */
    protected static File picture(String name) throws Exception {
        File file = new File(context().getCacheDir(), name);
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    /** Picks the files in the album from the add tile of the upload grid (the last cell). */
    protected static void pick(Activity screen, int grid, File... files) {
        shadowOf((Application) context()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        EasyPhotos.standinPhotoPaths = Arrays.asList(Arrays.stream(files).map(File::getPath).toArray(String[]::new));
        RecyclerView cells = screen.findViewById(grid);
        waitFor("the add tile", () -> cells.getChildCount() > 0);
        tap(cells.getChildAt(cells.getChildCount() - 1).findViewById(R.id.add));
    }

    /** Waits until the grid's pictures are uploaded (no cell shows the uploading cover). */
    protected static void uploaded(Activity screen, int grid, int count) {
        RecyclerView cells = screen.findViewById(grid);
        waitFor("the uploads", () -> {
            int done = 0;
            for (int i = 0; i < cells.getChildCount(); i++) {
                View cell = cells.getChildAt(i);
                done += cell.findViewById(R.id.add).getVisibility() != View.VISIBLE
                        && cell.findViewById(R.id.background).getVisibility() != View.VISIBLE ? 1 : 0;
            }
            return done == count;
        });
    }
}
