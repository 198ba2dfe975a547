/*
 * Loads the picture named by the intent's data Uri through GetBitmap and shows it; btn_ok then
 * cuts the largest centred square, writes it as clip_head.png in the cache dir and returns that
 * file's Uri with RESULT_OK. If the picture cannot be read, the screen shows a toast and closes
 * before any view uses the bitmap.
 */
package com.RalreRa.JiaZhang.activity.mine;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.RalreRa.JiaZhang.R;
import com.RalreRa.JiaZhang.activity.BasicActivity;
import com.RalreRa.JiaZhang.utils.GetBitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Avatar crop: shows the picture in the intent data; 确定 keeps its largest centred square, saves it
 * as a PNG in the cache dir and returns that file's Uri as the result data.
 */
public class ClipImageActivity extends BasicActivity {
    private Bitmap bitmap;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_clip_image;
    }

    @Override
    protected void initData() {
        overridePendingTransition(R.anim.right_in, R.anim.left_out);
        back();
        setTitle("裁剪图片");
        try {
            bitmap = GetBitmap.getBitmapFormUri(this, getIntent().getData());
        } catch (IOException e) {
            e.printStackTrace();
        }
        // A thrown IOException and a null result both end up here, so the click listener is never
        // set without a bitmap.
        if (bitmap == null) {
            showToast("图片读取失败");
            finish();
            return;
        }
        ((ImageView) findViewById(R.id.img_clip)).setImageBitmap(bitmap);
        findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clip();
            }
        });
    }

    private void clip() {
        // Example: a 1200x800 picture gives size 800 and offsets (200, 0), so the square spans x
        // 200 to 1000 over the full height.
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - size) / 2, (bitmap.getHeight() - size) / 2, size, size);
        // MyInfoActivity uploads the file under a .png key.
        File file = new File(getCacheDir(), "clip_head.png");
        try {
            FileOutputStream out = new FileOutputStream(file);
            square.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
            showToast("图片保存失败");
            return;
        }
        // Every crop uses the same file name, so a new crop overwrites the previous file.
        setResult(RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }
}
