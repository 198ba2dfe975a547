/*
 * Creates or edits one delivery address. initData reads an optional JSON extra "address". If the
 * extra is present, it parses it into the shared address field and fills the form; otherwise it
 * starts from an empty Address. The region picker writes province, city, region and street
 * straight into that object, while the save button copies the three text fields into it only after
 * checkAddressAvailable passes. saveAddress then sends the whole object as JSON, POSTing when it
 * has no addressId and PATCHing the existing record otherwise, and closes the screen only when the
 * server replies with code 0.
 */
package com.RalreRa.JiaZhang.activity.mall;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.RalreRa.JiaZhang.App;
import com.RalreRa.JiaZhang.R;
import com.RalreRa.JiaZhang.activity.BasicActivity;
import com.RalreRa.JiaZhang.model.mall.Address;
import com.RalreRa.JiaZhang.utils.OkHttp;
import com.alibaba.fastjson.JSON;
import com.xres.address_selector.widget.address_selector.AddressSelector;

import okhttp3.RequestBody;

/**
 * 编辑地址
 */
public class AddressEditActivity extends BasicActivity {
    @BindView(R.id.et_name)
    EditText etName;// 收货人姓名
    @BindView(R.id.et_phone)
    EditText etPhone;// 收货人手机号码
    @BindView(R.id.tv_address)
    TextView tvAddress;// 当前地址（省市区）
    @BindView(R.id.et_detail_address)
    EditText etDetailAddress;// 详细地址

    /**
     * Shared by the form, the picker callback and saveAddress; it is non-null after initData, and
     * its addressId decides between create and update.
     */
    private Address address;// 地址对象

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_edit;
    }

    @Override
    protected void initData() {
        // 获取跳转携带的数据
        Intent intent = getIntent();
        // A missing extra means the screen was opened to add an address; AddressManageActivity
        // passes the serialized Address under this key when editing.
        String addressStr = intent.getStringExtra("address");
        if (addressStr != null) {
            // 将地址对象的json字符串转换为地址对象
            address = JSON.parseObject(addressStr, Address.class);
            // 显示地址信息
            showAddress();

            setTitle("编辑地址");
        } else {
            // A fresh Address has a null addressId, which later makes saveAddress choose POST and
            // attach the user id.
            address = new Address();

            setTitle("新增地址");
        }

        back();
    }

    //显示地址信息
    private void showAddress() {
        // Filling all four widgets matters because checkAddressAvailable reads the widgets, not
        // the object, so an unchanged existing address passes validation.
        etName.setText(address.getReceiverName());// 收货人姓名
        etPhone.setText(address.getPhoneNumber());// 收货人手机号码
        tvAddress.setText(address.areaAddress());// 地址（省市区）
        etDetailAddress.setText(address.getAddress());// 详细地址
    }

    @OnClick({R.id.btn_save, R.id.tv_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_save:// 保存地址
                // If a check fails, nothing is copied into address and no request is sent.
                if (!checkAddressAvailable()) return;
                // Province, city, region and street are not copied here because the picker
                // callback has already stored them in address.
                address.setReceiverName(etName.getText().toString());
                address.setPhoneNumber(etPhone.getText().toString());
                address.setAddress(etDetailAddress.getText().toString());

                saveAddress();
                break;
            case R.id.tv_address:// 选择地址
                // A new picker is built on each tap, and its callback stores the choice in address
                // immediately, before any save.
                AddressSelector selector = new AddressSelector(this);
                selector.setOnSelectCompletedListener((s, province, city, area, street) -> {
                    address.setProvince(province.getName());
                    address.setCity(city.getName());
                    address.setRegion(area.getName());
                    // 如果选择的“街道”编码是0，表示无下一级，直接传空字符串
                    address.setStreet("0".equals(street.getCode()) ? "" : street.getName());

                    // Refreshing the label matters because checkAddressAvailable treats an empty
                    // tvAddress as no region chosen.
                    tvAddress.setText(address.areaAddress());

                    // The picker passes itself as s, so the callback closes it once the choice is
                    // stored.
                    s.dismiss();
                });

                selector.show();
                break;
        }
    }

    // 检查地址信息是否可用
    private boolean checkAddressAvailable() {
        // Checks run in form order and stop at the first empty field, so only one toast shows;
        // text made only of spaces is not empty and passes.
        if (etName.getText().toString().isEmpty()) {
            Toast.makeText(this, "请填写联系人", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (etPhone.getText().toString().isEmpty()) {
            Toast.makeText(this, "请填写手机号码", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (tvAddress.getText().toString().isEmpty()) {
            Toast.makeText(this, "请选择地区", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (etDetailAddress.getText().toString().isEmpty()) {
            Toast.makeText(this, "请填写详细地址", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    // 保存地址
    private void saveAddress() {
        String url, method;
        // New addresses get the current user's id and go to the collection URL; existing ones are
        // patched at their own id, e.g. addressId 7 gives the path /rest/user-addresses/7.
        if (address.getAddressId() == null) {
            address.setUserId(App.user.getCid());

            url = App.MALL_URL + "/rest/user-addresses";
            method = "POST";
        } else {
            url = App.MALL_URL + "/rest/user-addresses/" + address.getAddressId();
            method = "PATCH";
        }

        // The full object is serialized, so an update sends the complete address rather than only
        // the edited fields.
        String json = JSON.toJSONString(address);
        OkHttp.request(url, App.user.getToken(), method,
                RequestBody.create(OkHttp.MEDIA_TYPE_JSON, json), new OkHttp.MyCallback() {
                    @Override
                    public void onSuccess() {
                        // UI work goes through runOnUiThread so it runs on the main thread
                        // whichever thread invokes the callback; a non-zero code keeps the screen
                        // open so the user can retry.
                        if (getCode() == 0) {
                            runOnUiThread(() -> {
                                Toast.makeText(AddressEditActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                                finish();
                            });
                        } else {
                            runOnUiThread(() -> Toast.makeText(AddressEditActivity.this, "保存失败", Toast.LENGTH_SHORT).show());
                        }
                    }

                    @Override
                    public void onFail() {
                        // This path covers a request that got no usable reply, separate from a
                        // reply carrying a non-zero code.
                        runOnUiThread(() -> Toast.makeText(AddressEditActivity.this, "网络出错", Toast.LENGTH_SHORT).show());
                    }
                });
    }

}
