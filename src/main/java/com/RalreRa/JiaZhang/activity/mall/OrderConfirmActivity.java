/*
 * Shows the confirmation screen for a mall product and submits the order. It reads a product and a
 * draft order from JSON intent extras, shows the user's first student, and restores the draft's
 * quantity and spec choice. For products that need an address, it also fetches the default
 * address. Submitting checks the spec and the address, copies them and the student's school and
 * class data into the draft, and posts it as JSON. A successful reply opens PayActivity with the
 * server's order and closes this screen. The address field is shared by the default-address
 * callback, the address-picker result and submit.
 */
package com.RalreRa.JiaZhang.activity.mall;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.RalreRa.JiaZhang.App;
import com.RalreRa.JiaZhang.R;
import com.RalreRa.JiaZhang.activity.pay.PayActivity;
import com.RalreRa.JiaZhang.model.ProductList;
import com.RalreRa.JiaZhang.model.Student;
import com.RalreRa.JiaZhang.model.mall.Address;
import com.RalreRa.JiaZhang.model.mall.Order;
import com.RalreRa.JiaZhang.model.mall.Product;
import com.RalreRa.JiaZhang.model.mall.ProductSpecDetail;
import com.RalreRa.JiaZhang.utils.OkHttp;
import com.alibaba.fastjson.JSON;

import java.io.Serializable;
import java.util.Collections;

import okhttp3.RequestBody;

public class OrderConfirmActivity extends ProductSpecActivity {
    private Order order;
    private Address address;

    @BindView(R.id.tv_pd_name)
    TextView tvName;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_child_name)
    TextView tvChildName;
    @BindView(R.id.tv_child_grade)
    TextView tvChildGrade;
    @BindView(R.id.tv_child_class)
    TextView tvChildClass;
    @BindView(R.id.tv_child_school)
    TextView tvChildSchool;
    @BindView(R.id.tv_delivery_type)
    TextView tvDeliveryType;

    @Override
    protected void initData() {
        super.initData();
        setTitle("确认订单");
        // product and order must be parsed before the show methods run, because each of them reads
        // these fields.
        product = JSON.parseObject(getIntent().getStringExtra("product"), Product.class);
        order = JSON.parseObject(getIntent().getStringExtra("order"), Order.class);
        showStudent();
        showProduct();
        showOrder();
        back();
    }

    private void showStudent(){
        // Only the first student is used, here and again in submitOrder; an empty student list
        // makes get(0) throw.
        Student student = App.user.getStudents().get(0);
        tvChildName.setText(student.getName());
        tvChildSchool.setText(student.getSchool_name());
        tvChildGrade.setText(student.getGrade_name());
        tvChildClass.setText(student.getClass_name());
    }

    private void showProduct() {
        tvName.setText(product.getProductName());
        // needAddress decides both this display and whether submit demands an address.
        if (product.needAddress()) {
            tvDeliveryType.setText("配送地址：");
            // The address arrives asynchronously; until it does, address stays null and submit is
            // stopped by the address toast.
            getDefaultAddress();
        } else {
            tvDeliveryType.setText("配送方式：" + "统一发放");
            // Hiding the row also removes the only way to open the address picker.
            llAddress.setVisibility(View.GONE);
        }
    }

    private void showOrder() {
        // Restores the quantity from the draft; submitOrder later reads it back from vAmount, so
        // user edits win.
        vAmount.setAmount(order.getProductCount());

        // Looks for the draft's spec detail id in the product's list with equals; with a null id
        // or no match, specDetail keeps its previous value.
        if (order.getSpecDetailId() != null) {
            for (ProductSpecDetail productSpecDetail : product.getProductSpecDetailList()) {
                if (productSpecDetail.getSpecDetailId().equals(order.getSpecDetailId())) {
                    specDetail = productSpecDetail;
                    break;
                }
            }
        }
        showSpecOptions();
        if (specDetail != null) {
            // The second label is written only for products with more than one spec; a product
            // whose only spec is a size shows just subSpec1.
            tvSpecOpts.get(0).setText(specDetail.getSubSpec1());
            if (product.getProductSpecs().size() > 1) {
                tvSpecOpts.get(1).setText(specDetail.getSubSpec2());
            }
        }
    }

    private void getDefaultAddress() {
        String url = App.MALL_URL + "/address/default";
        // The result is shown through runOnUiThread, so the view changes run on the main thread
        // whatever thread the callback uses.
        OkHttp.getRequest(url, App.user.getToken(), new OkHttp.MyCallback() {
            @Override
            public void onSuccess() {
                // A non-zero code, empty data or onFail all leave address as it was, which is null
                // on first load.
                if (getCode() == 0) {
                    String data = getData();
                    if (data != null && !data.isEmpty()) {
                        address = JSON.parseObject(data, Address.class);
                        runOnUiThread(()->showAddress());
                    }
                }
            }

            @Override
            public void onFail() {

            }
        });
    }

    private void showAddress(){
        // The area part and the street address are joined with no separator.
        tvAddress.setText(address.areaAddress() + address.getAddress());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_material_order_confirm;
    }

    @OnClick({R.id.ll_spec1_opt, R.id.ll_spec2_opt, R.id.ll_address, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_spec1_opt:
                showSpec1();
                break;
            case R.id.ll_spec2_opt:
                showSpec2();
                break;
            case R.id.ll_address:
                startActivityForResult(new Intent(this, AddressManageActivity.class), 101);
                break;
            case R.id.btn_submit:
                // The spec is checked before the address, so a product missing both shows only the
                // spec toast.
                if (product.getProductSpecs().size() > 0 && specDetail == null) {
                    Toast.makeText(this, "请选择规格", Toast.LENGTH_SHORT).show();
                } else if (product.needAddress() && address == null) {
                    Toast.makeText(this, "请选择邮寄地址", Toast.LENGTH_SHORT).show();
                } else {
                    submitOrder();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 101 is handled, with the address as a JSON "address" extra; any other
        // result code leaves address unchanged.
        if (resultCode == 101) {
            address = JSON.parseObject(data.getStringExtra("address"), Address.class);
            showAddress();
        }
    }

    private void submitOrder() {
        // This mutates the draft order received in the intent rather than building a new one.
        order.setProductId(product.getProductId());
        order.setProductCount(vAmount.getAmount());
        // Without a chosen spec, the draft's own spec id is sent unchanged.
        if (specDetail != null) {
            order.setSpecDetailId(specDetail.getSpecDetailId());
        }
        if (product.needAddress()) {
            // address is non-null here because onViewClicked blocks submit when needAddress is
            // true and no address is set.
            order.setAddressId(address.getAddressId());
        }
        Student student = App.user.getStudents().get(0);
        order.setStudentId(student.getStudent_id());
        order.setStudentName(student.getName());
        order.setSchoolId(student.getSchool_id());
        order.setSchoolName(student.getSchool_name());
        order.setClassId(student.getClass_id());
        order.setClassName(student.getClass_name());

        String url = App.MALL_URL + "/order-entries/saveOrder";
        String content = JSON.toJSONString(order);
        RequestBody body = RequestBody.create(OkHttp.MEDIA_TYPE_JSON, content);
        OkHttp.postRequest(url, App.user.getToken(), body, new OkHttp.MyCallback() {
            @Override
            public void onSuccess() {
                // Only code 0 with non-empty data moves to payment. Any other answer leaves the
                // screen as it is with no message.
                if (getCode() == 0) {
                    String data = getData();
                    if (data != null && !data.isEmpty()) {
                        // This local order shadows the field; the payment screen gets the server's
                        // id, spec text, count and total, while the name and cover come from
                        // product.
                        Order order = JSON.parseObject(data, Order.class);
                        runOnUiThread(()->{
                            ProductList productList = new ProductList();
                            productList.setSku_name(product.getProductName());
                            productList.setSku_units(order.getSpecDetail());
                            // The product count travels in sku_total_days and the total price in
                            // sku_total, both as strings.
                            productList.setSku_total_days(order.getProductCount().toString());
                            productList.setSku_total(order.getTotalPrice().toString());
                            productList.setCover_img(product.getCoverPath());
                            Intent intent = new Intent(OrderConfirmActivity.this, PayActivity.class);
                            intent.putExtra("type", App.sku_mall);
                            intent.putExtra("order_id", order.getOrderId());
                            // Collections.singletonList returns a serializable, immutable
                            // one-element list, so the cast holds.
                            intent.putExtra("productLists", (Serializable) Collections.singletonList(productList));
                            startActivity(intent);
                            // Finishing means pressing back on the payment screen does not return
                            // to this confirmation.
                            finish();
                        });

                    }
                }
            }

            @Override
            public void onFail() {
                // Only onFail shows the network-error toast; server error codes stay silent.
                runOnUiThread(()->Toast.makeText(OrderConfirmActivity.this, "网络错误", Toast.LENGTH_SHORT).show());
            }
        });
    }
}
