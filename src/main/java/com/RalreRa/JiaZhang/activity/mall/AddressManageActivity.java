/*
 * Lists the current user's delivery addresses and acts on them. The list is fetched again in every
 * onResume, so returning from AddressEditActivity shows its changes. The adapter calls back
 * through the AddressManager methods to edit, delete, make default or select an address; delete
 * and set-default reload the list when the reply code is 0. Selecting returns the address JSON
 * with result code 101 and closes the screen, while adding opens the editor without an extra,
 * which it treats as a new address.
 */
package com.RalreRa.JiaZhang.activity.mall;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.RalreRa.JiaZhang.App;
import com.RalreRa.JiaZhang.R;
import com.RalreRa.JiaZhang.activity.BasicActivity;
import com.RalreRa.JiaZhang.adapter.mall.AddressItemAdapter;
import com.RalreRa.JiaZhang.model.mall.Address;
import com.RalreRa.JiaZhang.utils.OkHttp;
import com.alibaba.fastjson.JSON;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * 地址管理
 */
public class AddressManageActivity extends BasicActivity implements AddressItemAdapter.AddressManager {
    @BindView(R.id.rv_address)
    RecyclerView rvAddress;// 地址列表

    /**
     * Receives this activity, which implements AddressManager, so item actions call back into the
     * methods below.
     */
    private AddressItemAdapter addressAdapter = new AddressItemAdapter(this, this);

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_manage;
    }

    @Override
    protected void initData() {
        setTitle("地址管理");

        rvAddress.setAdapter(addressAdapter);

        back();// 初始化左上角返回按钮
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Loading here rather than in initData refreshes the list on first display and after each
        // return from the editor.
        getAddresses();// 获取地址列表
    }

    //获取地址列表
    private void getAddresses() {
        // The wait dialog is hidden on both success and failure; a success with a non-zero code
        // just hides it and leaves the previous list shown.
        showWaitDialog("正在加载...");
        // Addresses are filtered by the current user's id, and the request carries that user's
        // token.
        OkHttp.getRequest(App.MALL_URL + "/rest/user-addresses?userId=" + App.user.getCid(), App.user.getToken(), new OkHttp.MyCallback() {
            @Override
            public void onSuccess() {
                runOnUiThread(() -> hideWaitDialog());// 加载完毕，隐藏进度框

                if (getCode() == 0) {
                    // The JSON array is parsed on the callback's thread, and only the adapter
                    // update is posted to the UI thread.
                    List<Address> addresses = JSON.parseArray(getData(), Address.class);
                    runOnUiThread(() -> {
                        addressAdapter.setAddresses(addresses);
                        addressAdapter.notifyDataSetChanged();
                    });
                }
            }

            @Override
            public void onFail() {
                runOnUiThread(() -> {
                    hideWaitDialog();// 隐藏进度框

                    Toast.makeText(AddressManageActivity.this, "网络出错", Toast.LENGTH_SHORT).show();
                });
            }
        });
    }

    @OnClick(R.id.btn_add_address)
    public void onViewClicked(View view) {
        // 点击“新增地址”按钮，直接跳到编辑界面
        startActivity(new Intent(this, AddressEditActivity.class));
    }

    // 编辑地址
    @Override
    public void editAddress(Address address) {
        Intent intent = new Intent(this, AddressEditActivity.class);
        // The editor parses this extra back into an Address and, because it has an addressId,
        // saves it with PATCH.
        intent.putExtra("address", JSON.toJSONString(address));
        startActivity(intent);
    }

    // 删除地址
    @Override
    public void deleteAddress(Address address) {
        // The request has no body and is sent without confirmation; on code 0 the list is fetched
        // again so the removed item disappears.
        OkHttp.request(App.MALL_URL + "/rest/user-addresses/" + address.getAddressId()
                , App.user.getToken(), "DELETE", null, new OkHttp.MyCallback() {
                    @Override
                    public void onSuccess() {
                        if (getCode() == 0) {
                            runOnUiThread(() -> {
                                Toast.makeText(AddressManageActivity.this, "删除地址成功", Toast.LENGTH_SHORT).show();
                                getAddresses();
                            });
                        } else {
                            runOnUiThread(() -> Toast.makeText(AddressManageActivity.this, "删除地址失败", Toast.LENGTH_SHORT).show());
                        }
                    }

                    @Override
                    public void onFail() {
                        runOnUiThread(() -> Toast.makeText(AddressManageActivity.this, "网络错误", Toast.LENGTH_SHORT).show());
                    }
                });
    }

    // 设为默认地址
    @Override
    public void setDefaultAddress(Address address) {
        // The body holds only the id, e.g. {"addressId":5}.
        Map<String, Object> params = new HashMap<>();
        params.put("addressId", address.getAddressId());

        OkHttp.postRequest(App.MALL_URL + "/address/default", App.user.getToken()
                , RequestBody.create(OkHttp.MEDIA_TYPE_JSON, JSON.toJSONString(params)), new OkHttp.MyCallback() {
                    @Override
                    public void onSuccess() {
                        if (getCode() == 0) {
                            // The list is reloaded rather than edited locally, so the default mark
                            // shown comes from the server.
                            runOnUiThread(() -> getAddresses());// 更新地址列表
                        } else {
                            runOnUiThread(() -> Toast.makeText(AddressManageActivity.this, "设置默认地址失败", Toast.LENGTH_SHORT).show());
                        }
                    }

                    @Override
                    public void onFail() {
                        runOnUiThread(() -> Toast.makeText(AddressManageActivity.this, "网络错误", Toast.LENGTH_SHORT).show());
                    }
                });
    }

    @Override
    public void selectAddress(Address address) {
        // This intent is never started; setResult hands it back with code 101 and the address JSON
        // under "address", and finish returns to the caller.
        Intent intent = new Intent(this, OrderConfirmActivity.class);
        intent.putExtra("address", JSON.toJSONString(address));
        setResult(101, intent);
        finish();
    }
}
