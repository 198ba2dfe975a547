/*
 * Shows the shop screen: a banner carousel, a tag strip and a product list, each loaded by its own
 * request when initData runs. The product query depends on two pieces of state: keyword from the
 * search box and tagName from the tag adapter's callback. Any change to either reissues
 * getProducts with both. Tags and products are scoped to the school of the user's first student.
 * Network failures and replies with a non-zero code leave the views as they were, because each
 * onFail is empty and non-zero codes are ignored.
 */
package com.RalreRa.JiaZhang.activity.mall;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.RalreRa.JiaZhang.App;
import com.RalreRa.JiaZhang.R;
import com.RalreRa.JiaZhang.activity.BasicActivity;
import com.RalreRa.JiaZhang.adapter.mall.MallItemAdapter;
import com.RalreRa.JiaZhang.adapter.mall.MallTagAdapter;
import com.RalreRa.JiaZhang.model.mall.ConfBanner;
import com.RalreRa.JiaZhang.model.mall.Product;
import com.RalreRa.JiaZhang.model.mall.ProductTag;
import com.RalreRa.JiaZhang.utils.OkHttp;
import com.RalreRa.JiaZhang.utils.StrengthenPreventContinuousClick;
import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * 便民商城.
 */
public class MaterialMallActivity extends BasicActivity implements MallTagAdapter.TagListener {
    /**
     * Marker tag inserted locally at the head of the tag list; while it is selected, no tagName
     * parameter is sent.
     */
    private static final String TAG_NAME_ALL = "全部"; // 显示全部商品的标签名称

    @BindView(R.id.banner_mall)
    BGABanner bnMall; // 商城顶部广告轮播条
    @BindView(R.id.rv_mall_tag)
    RecyclerView tagsView; // 商品标签
    @BindView(R.id.rv_mall_item)
    RecyclerView itemsView; // 商品列表视图
    @BindView(R.id.sv_keyword)
    SearchView svKeyword; // 按关键词搜索商品的输入框


    private MallTagAdapter tagAdapter = new MallTagAdapter(this, this); // 商品标签适配器
    private MallItemAdapter itemAdapter = new MallItemAdapter(this); // 商品列表适配器

    /**
     * Starting at the marker means the first product load is not filtered by tag.
     */
    private String tagName = TAG_NAME_ALL; // 默认当前显示的标签为“全部”
    /**
     * An empty keyword is still sent as keyword= on every product query.
     */
    private String keyword = ""; // 搜索商品的关键词

    // 查询文本监听器：用于拦截用户输入的关键词
    private SearchView.OnQueryTextListener textListener = new SearchView.OnQueryTextListener() {

        @Override
        public boolean onQueryTextSubmit(String s) {
            // Returning false lets SearchView run its default submit handling after the keyword is
            // stored and the products are reloaded.
            keyword = s;
            getProducts();// 查询商品列表

            return false;
        }

        @Override
        public boolean onQueryTextChange(String s) {
            // Typing only logs; products are reloaded on submit or close, not on each keystroke.
            Log.i("SEARCH", "Text change: " + s);
            return false;
        }
    };

    //关闭监听器
    SearchView.OnCloseListener closeListener = new SearchView.OnCloseListener() {
        @Override
        public boolean onClose() {
            // 关闭搜索时，只有关键词发生变化才重新查询
            String query = svKeyword.getQuery().toString();
            // Comparing with the stored keyword avoids a repeat request when the box is closed
            // with the same text that was last submitted.
            if (!query.equals(keyword)) {
                keyword = query;
                getProducts();// 查询商品列表
            }

            // Returning false leaves SearchView's normal close behaviour in place.
            return false;
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_material_mall;
    }

    @Override
    protected void initData() {
        setTitle("便民商城");

        svKeyword.setOnQueryTextListener(textListener);// 查询文本监听器
        svKeyword.setOnCloseListener(closeListener);// 关闭监听器

        // 给标签视图设置适配器
        tagsView.setAdapter(tagAdapter);

        itemsView.setAdapter(itemAdapter);


        // The three requests run independently, so banners, tags and products may arrive in any
        // order.
        getBanners();// 获取“广告轮播条”
        getTags();// 获取“商品标签”
        getProducts();// 获取商品列表（这里获取是全部商品列表）

        back();
    }

    // 获取“广告轮播条”
    private void getBanners() {
        OkHttp.getRequest(App.MALL_URL + "/conf-banners/list", App.user.getToken(), new OkHttp.MyCallback() {
            @Override
            public void onSuccess() {
                // Parsing happens on the callback thread; only updateBanner, which touches views,
                // is posted to the UI thread.
                if (getCode() == 0) {
                    List<ConfBanner> banners = JSON.parseArray(getData(), ConfBanner.class);
                    runOnUiThread(() -> updateBanner(banners));
                }
            }

            @Override
            public void onFail() {

            }
        });
    }

    // 获取“商品标签”
    private void getTags() {
        // The tag list is requested for the first student's school, the same school id that
        // getProducts uses.
        OkHttp.getRequest(App.MALL_URL + "/product-tags/list?schoolId="
                + App.user.getStudents().get(0).getSchool_id(), App.user.getToken(), new OkHttp.MyCallback() {
            @Override
            public void onSuccess() {
                if (getCode() == 0) {
                    List<ProductTag> productTags = JSON.parseArray(getData(), ProductTag.class);
                    // 在返回的商品标签列表中加入一个“全部”，表示显示全部商品列表
                    productTags.add(0, new ProductTag().setTagName(TAG_NAME_ALL));
                    runOnUiThread(() -> {
                        tagAdapter.setTags(productTags);
                        tagAdapter.notifyDataSetChanged();
                    });
                }
            }

            @Override
            public void onFail() {

            }
        });
    }

    // 获取商品列表
    private void getProducts() {
        // Keyword and tag name go through Uri.encode, e.g. the keyword "a b" is sent as a%20b.
        String url = App.MALL_URL + "/product/getProductList?schoolId="
                + App.user.getStudents().get(0).getSchool_id() + "&keyword=" + Uri.encode(keyword);

        // 如果显示的不是“全部”，传递当前显示的标签名称
        if (!TAG_NAME_ALL.equals(tagName))
            url += "&tagName=" + Uri.encode(tagName);

        OkHttp.getRequest(url, App.user.getToken(), new OkHttp.MyCallback() {
            @Override
            public void onSuccess() {
                if (getCode() == 0) {
                    // The adapter receives a new list on each reply and redraws in full.
                    List<Product> products = JSON.parseArray(getData(), Product.class);
                    runOnUiThread(() -> {
                        itemAdapter.setItems(products);
                        itemAdapter.notifyDataSetChanged();
                    });
                }
            }

            @Override
            public void onFail() {

            }
        });
    }

    /**
     * 更新广告条数据.
     *
     * @param banners ConfBanner列表
     */
    private void updateBanner(List<ConfBanner> banners) {
        // 创建数据列表
        List<String> datas = new ArrayList<>(banners.size());
        // Only image paths go to the banner, while the click handler reads urlPath from banners by
        // position, so both lists must keep the same order.
        for (ConfBanner banner : banners)
            datas.add(banner.getImgPath());

        // Called for each page with that page's ImageView and image path; it sets both the image
        // and the click target each time it binds.
        bnMall.setAdapter((BGABanner.Adapter<ImageView, String>) (banner, view, path, position) -> {
            // 设置加载图片时的占位图
            RequestOptions options = new RequestOptions().placeholder(R.mipmap.banner).error(R.mipmap.banner)// 设置加载错误的占位图
                    .fitCenter().diskCacheStrategy(DiskCacheStrategy.RESOURCE);// 设置硬盘缓存策略为"保存资源"（资源图片）

            // 加载网络图片到目标视图
            Glide.with(MaterialMallActivity.this).load(path).apply(options).into(view);

            view.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

            // position picks the ConfBanner whose image is shown, since datas was built in the
            // same order as banners.
            view.setOnClickListener(new StrengthenPreventContinuousClick(v -> {
                // 点击图片，跳转到网址
                String urlPath = banners.get(position).getUrlPath().trim();
                // 不包含有效协议名称时，手动添加"http://"
                if (!urlPath.contains("://")) urlPath = "http://" + urlPath;

                Uri uri = Uri.parse(urlPath);
                // ACTION_VIEW hands the URI to whichever app the system resolves for it, such as a
                // browser for http.
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            }));
        });

        // 第二参数为提示文案的集合，如果不需要显示提示文案，可传null
        bnMall.setData(datas, null);
    }

    @Override
    public void onTagChanged(ProductTag productTag) {
        // Only the tag changes here; keyword is kept, so a tag click preserves the current search.
        tagName = productTag.getTagName();// 显示点击的标签对应商品

        // 加载点击的标签所对应的商品列表
        getProducts();
    }
}
