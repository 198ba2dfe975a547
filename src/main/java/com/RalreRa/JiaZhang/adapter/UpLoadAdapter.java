/*
 * Shows up to maxLength local picture paths in a grid with a trailing add tile, opens an album
 * picker to choose photos, and uploads each new picture to Alibaba Cloud OSS, reporting the
 * uploaded remote URLs to an UpLoadCount listener. setPictures replaces the path list and starts
 * an upload for each newly added path that is neither uploaded nor in flight. The OSS callbacks
 * post their results to the supplied Handler, which moves a path from picturesUploading to
 * picturesUploaded. picturesUploading maps a path to the holder showing it, or to null while no
 * view is attached, so progress and completion find whichever view is bound when they run. The oss
 * client is only built by a runnable that onCreateViewHolder posts, so uploads rely on a holder
 * having been created first.
 */
package com.RalreRa.JiaZhang.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.RalreRa.JiaZhang.App;
import com.RalreRa.JiaZhang.R;
import com.RalreRa.JiaZhang.model.UploadPicture;
import com.RalreRa.JiaZhang.utils.GlideEngine;
import com.RalreRa.JiaZhang.utils.LogUtils;
import com.RalreRa.JiaZhang.utils.OSSAuthCredentialsProvider;
import com.RalreRa.JiaZhang.utils.StrengthenPreventContinuousClick;
import com.RalreRa.JiaZhang.view.TNinePlaceGridView.TSCallImageView2;
import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.huantansheng.easyphotos.EasyPhotos;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import pub.devrel.easypermissions.EasyPermissions;

public class UpLoadAdapter extends RecyclerView.Adapter {
    /**
     * Receives the OSS client setup and every UI update from the upload callbacks, so the map
     * changes made after a callback run on the handler's thread rather than on the OSS callback
     * thread.
     */
    private Handler handler;
    private UpLoadCount upLoadCount;
    private Context context;
    private OSS oss;
    /**
     * Number of picture slots; with 3 slots and fewer than 3 pictures, the last slot is the add
     * tile.
     */
    private int maxLength = 3;
    private List<String> pictures;
    /**
     * Holds the same paths as pictures. This exact list instance is handed to every bound icon as
     * imageIds, so toObject clears and refills it rather than replacing it.
     */
    private List<Object> pictureObjects;
    /**
     * Maps a local path to its uploaded record. Entries stay after a picture is removed, so
     * re-adding that path starts no new upload, and choices drops them by checking pictures.
     */
    private Map<String, UploadPicture> picturesUploaded;
    /**
     * Holds a path from the moment its upload is requested until its success, failure or
     * missing-file path clears it; a null value keeps the path reserved while no view is attached.
     */
    private Map<String, ViewHolder> picturesUploading;
    private int uploadID;
    static final int REQUEST_CODE_CHOOSE = 44;
    private ViewGroup viewGroup;
    /**
     * Builds a fresh OSS client from the app's token and endpoint. It is posted once per created
     * view holder, so oss is reassigned each time and the latest client serves later uploads.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            OSSCredentialProvider credentialProvider = new OSSAuthCredentialsProvider(App.get_al_token);
            ClientConfiguration conf = new ClientConfiguration();
            conf.setConnectionTimeout(15 * 1000); // 连接超时
            conf.setSocketTimeout(15 * 1000); // socket超时
            conf.setMaxConcurrentRequest(5); // 最大并发请求数
            conf.setMaxErrorRetry(2); // 失败后最大重试次数
            oss = new OSSClient(context, App.get_endpoint, credentialProvider, conf);
            OSSLog.enableLog();
        }
    };

    public UpLoadAdapter(Context context, Handler handler, UpLoadCount upLoadCount, int uploadID) {
        this.context = context;
        this.handler = handler;
        this.upLoadCount = upLoadCount;
        this.uploadID = uploadID;
        pictures = new ArrayList<>();
        picturesUploaded = new HashMap<>();
        picturesUploading = new HashMap<>();
        pictureObjects = new ArrayList<>();
    }

    /**
     * Keeps the parent so icons can reference the grid, and schedules the OSS client setup before
     * inflating a slot.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        this.viewGroup = viewGroup;
        handler.post(runnable);
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.upload_item, viewGroup, false));
    }

    /**
     * Position pictures.size() is the add tile, which getItemCount only yields while fewer than
     * maxLength pictures exist. Any other position shows that picture as uploaded, in flight, or
     * waiting for a manual upload.
     */
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, final int i) {
        final ViewHolder holder = (ViewHolder) viewHolder;
        if (i == pictures.size()) {
            holder.background.setVisibility(View.GONE);
            holder.upload.setVisibility(View.GONE);
            holder.progress.setVisibility(View.GONE);
            holder.close.setVisibility(View.GONE);
            holder.add.setVisibility(View.VISIBLE);
            holder.icon.setVisibility(View.GONE);
            holder.add.setOnClickListener(new StrengthenPreventContinuousClick(v -> {
                // Passes maxLength rather than the free count because the picker opens with the
                // current pictures already selected; e.g. with 2 of 3 pictures it opens with 2
                // ticked and room for 1 more.
                if (maxLength - pictures.size() >= 1) {
                    choose(maxLength);
                } else {
                    Toast.makeText(context,"上传图片最大数目为3",Toast.LENGTH_SHORT).show();
                }
            }));
        } else {
            final String picture = pictures.get(i);
            holder.add.setVisibility(View.GONE);
            holder.close.setVisibility(View.VISIBLE);
            holder.icon.setVisibility(View.VISIBLE);
            holder.icon.setScaleType(ImageView.ScaleType.CENTER_CROP);
            holder.icon.imageId = picture;
            holder.icon.currentIndex = i;
            holder.icon.imageIds = pictureObjects;
            holder.icon.ninePlaceGridView = viewGroup;
            holder.icon.setBackgroundColor(Color.parseColor("#f5f5f5"));
            Glide.with(context).load(picture).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE)).into(holder.icon);
            // Removes by the holder's current adapter position, since the captured i can be stale
            // after earlier removals. An in-flight path keeps its reservation but loses its view,
            // so its pending callback no longer touches a holder that may now show another
            // picture.
            holder.close.setOnClickListener(view -> {
                holder.close.setClickable(false);
                String p = pictures.remove(holder.getAdapterPosition());
                if (picturesUploading.containsKey(p)) {
                    picturesUploading.put(p, null);
                }
                // Rebinds every slot, refreshes the shared list, then reports the shortened list
                // and the uploaded records that remain.
                notifyDataSetChanged();
                toObject();
                upLoadCount.setPicture(pictures);
                upLoadCount.update(choices());
            });
            holder.upload.setOnClickListener(new StrengthenPreventContinuousClick(view -> {
                holder.upload.setClickable(false);
                // Reads the position at click time and checks bounds and the reservation, so a
                // shifted slot or a picture already uploading starts nothing.
                int index = holder.getAdapterPosition();
                if (pictures.size() > index && !picturesUploading.containsKey(pictures.get(index))) {
                    picturesUploading.put(pictures.get(index), holder);
                    uploadPictureProcess(pictures.get(index));
                }
            }));
            if (picturesUploaded.containsKey(picture)) {
                holder.background.setVisibility(View.GONE);
                holder.upload.setVisibility(View.GONE);
                holder.progress.setVisibility(View.GONE);
            } else if (picturesUploading.containsKey(picture)) {
                picturesUploading.put(picture, holder);
                holder.background.setVisibility(View.VISIBLE);
                holder.upload.setVisibility(View.GONE);
                holder.progress.setVisibility(View.GONE);
            } else {
                holder.background.setVisibility(View.VISIBLE);
                holder.upload.setVisibility(View.VISIBLE);
                holder.progress.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Holds one slot's views: the picture, the add tile, the remove button, and the background
     * overlay with its progress text and upload button.
     */
    private static class ViewHolder extends RecyclerView.ViewHolder {
        private TSCallImageView2 icon;
        private ImageView add;
        private ImageView close;
        private ImageView background;
        private TextView progress;
        private TextView upload;

        public ViewHolder(View itemView) {
            super(itemView);
            this.icon = itemView.findViewById(R.id.icon);
            this.add = itemView.findViewById(R.id.add);
            this.close = itemView.findViewById(R.id.close);
            this.background = itemView.findViewById(R.id.background);
            this.progress = itemView.findViewById(R.id.progress);
            this.upload = itemView.findViewById(R.id.upload);
        }
    }

    /**
     * Without storage permission, shows a toast if EasyPermissions reports it as denied, otherwise
     * requests it with code 1001 and opens nothing. With permission, opens the album with a camera
     * button, videos and puzzle menu off, and the current pictures preselected. context must be an
     * Activity for the casts.
     */
    private void choose(int maxSelectCount) {
        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if (EasyPermissions.somePermissionDenied((Activity) context, permissions)) {
                // 上传图片需要访问相册权限，请在设置中开启权限！
                Toast.makeText(context, "上传图片需要访问相册权限，请在设置中开启权限！", Toast.LENGTH_SHORT).show();
            } else {
                ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1001);
            }
        } else {
            EasyPhotos.createAlbum((Activity) context, true, false, GlideEngine.getInstance())//参数说明：上下文，是否显示相机按钮，是否使用宽高数据
                    .setFileProviderAuthority("com.RalreRa.JiaZhang.fileprovider")
                    .setCount(maxSelectCount)//参数说明：最大可选图片数
                    .setPuzzleMenu(false)
                    .setVideo(false)
                    .setSelectedPhotoPaths(new ArrayList<String>(pictures))//图片选择回显
                    .start(REQUEST_CODE_CHOOSE);
        }
    }

    /**
     * Returns the paths in the new list that were not in the old one, then makes the new list
     * current; e.g. old [a,b] and new [b,c] return [c] and leave pictures as [b,c]. removeAll must
     * run before the old list is cleared.
     */
    private List<String> addPictures(List<String> pictures) {
        List<String> pictureUpdate = new ArrayList<>(pictures);
        pictureUpdate.removeAll(this.pictures);
        this.pictures.clear();
        this.pictures.addAll(pictures);
        return pictureUpdate;
    }

    /**
     * Must run after every change to pictures so the icons' shared list matches its order.
     */
    private void toObject() {
        pictureObjects.clear();
        pictureObjects.addAll(pictures);
    }

    /**
     * Uploads one local file under a new object key and moves its slot through progress, success
     * or failure. Callers reserve path in picturesUploading first, since every callback looks the
     * holder up there.
     */
    private void uploadPictureProcess(final String path) {
        Random random = new Random();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 6; i++) {
            sb.append(random.nextInt(10));
        }
        // The six random digits follow the millisecond count directly, e.g. digits 0,4,2,9,1,7 add
        // 042917, so two uploads in the same millisecond almost never share a key.
        final String objectKey = "parent/leaveimg/" + System.currentTimeMillis() + sb + ".png";
        final long upload_start = System.currentTimeMillis();
        OSSLog.logDebug("upload start");

        File file = new File(path);
        // A missing file starts no request, so neither callback fires for it and its reservation
        // is cleared here.
        if (!file.exists()) {
            LogUtils.i("msg", "FileNotExist: " + path);
            ViewHolder missingHolder = picturesUploading.remove(path);
            if (missingHolder != null) {
                missingHolder.upload.setClickable(true);
                missingHolder.upload.setVisibility(View.VISIBLE);
            }
            return;
        }
        // 创建上传请求。
        OSSLog.logDebug("create PutObjectRequest ");
        PutObjectRequest put = new PutObjectRequest(App.get_bucket, objectKey, path);
        // Asks the SDK to check the upload with a CRC-64 checksum.
        put.setCRC64(OSSRequest.CRC64Config.YES);

        // 设置上传过程回调（进度回调）。
        put.setProgressCallback((request, currentSize, totalSize) -> {
            LogUtils.i("msg", "currentSize: " + currentSize + " totalSize: " + totalSize);
            // Multiplies before dividing in long arithmetic so partial progress is not truncated
            // to 0; e.g. 512000 of 2048000 bytes gives 51200000 / 2048000 = 25.
            final int progress_percent = (int) (currentSize * 100 / totalSize);
            LogUtils.i("msg", "上传进度: " + progress_percent + "%");
            handler.post(() -> {
                // Looks the holder up when the post runs, not when the callback fired, so a slot
                // rebound in between is found and a detached path skips the view update.
                ViewHolder viewHolder = picturesUploading.get(path);
                if (viewHolder != null) {
                    viewHolder.upload.setVisibility(View.GONE);
                    viewHolder.background.setVisibility(View.VISIBLE);
                    viewHolder.progress.setVisibility(View.VISIBLE);
                    viewHolder.progress.setText(progress_percent + "%");
                }
            });
        });
        // 异步调用，并设置回调（上传结果回调）。
        OSSLog.logDebug(" asyncPutObject ");
        // Returns at once; exactly one of the two callbacks reports the result later.
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                LogUtils.i("msg", "UploadSuccess");
                LogUtils.i("msg", "成功");
                LogUtils.i("msg", result.getETag());
                LogUtils.i("msg", result.getRequestId());
                OSSLog.logDebug("upload cost: " + (System.currentTimeMillis() - upload_start) / (float) 1000);
                LogUtils.i("msg", App.get_host + objectKey);
                UploadPicture uploadPicture = new UploadPicture();
                uploadPicture.setNative_path(path);
                // The remote URL is the host prefix followed by the same object key that was
                // uploaded.
                uploadPicture.setPath(App.get_host + objectKey);
                handler.post(() -> {
                    // Marks the path uploaded even if the picture was removed meanwhile; choices
                    // only reports it while the path is still in pictures.
                    picturesUploaded.put(path, uploadPicture);
                    ViewHolder viewHolder = picturesUploading.remove(path);
                    if (viewHolder != null) {
                        viewHolder.background.setVisibility(View.GONE);
                        viewHolder.upload.setVisibility(View.GONE);
                        viewHolder.progress.setVisibility(View.GONE);
                        viewHolder.close.setVisibility(View.VISIBLE);
                    }
                    // Runs through the handler, not on the OSS callback thread.
                    upLoadCount.update(choices());
                });
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // 请求异常。
                String msg = "";
                if (clientExcepion != null) {
                    // 本地异常如网络异常等。
                    clientExcepion.printStackTrace();
                    msg = clientExcepion.toString();
                }
                // When both exceptions are present the service message is kept because it is
                // assigned last.
                if (serviceException != null) {
                    // 服务异常。
                    LogUtils.e("msg", serviceException.getErrorCode());
                    LogUtils.e("msg", serviceException.getRequestId());
                    LogUtils.e("msg", serviceException.getHostId());
                    LogUtils.e("msg", serviceException.getRawMessage());
                    msg = serviceException.toString();
                }
                LogUtils.i("msg", "失败: " + msg);
                handler.post(() -> {
                    // Dropping the reservation lets the upload button or a later setPictures start
                    // this path again.
                    ViewHolder viewHolder = picturesUploading.remove(path);
                    if (viewHolder != null) {
                        viewHolder.progress.setVisibility(View.GONE);
                        viewHolder.background.setVisibility(View.VISIBLE);
                        viewHolder.upload.setVisibility(View.VISIBLE);
                    }
                });
            }
        });
    }

    /**
     * Keeps the order of pictures and only uploaded paths; e.g. pictures [a,b,c] with uploaded
     * {a,c,x} yields the records of a then c, and x is left out.
     */
    private List<UploadPicture> choices() {
        List<UploadPicture> choices = new ArrayList<>();
        for (String p : pictures) {
            if (picturesUploaded.containsKey(p)) {
                choices.add(picturesUploaded.get(p));
            }
        }
        return choices;
    }

    /**
     * Replaces the whole path list with the given one, reports it, then starts an upload for each
     * added path. The null reservation is stored before each upload starts, so a path listed twice
     * or passed again in a later call is not uploaded twice.
     */
    public void setPictures(List<String> pictures) {
        List<String> pictureUploaded = addPictures(pictures);
        toObject();
        upLoadCount.setPicture(pictures);
        upLoadCount.update(choices());
        for (String p : pictureUploaded) {
            if (!picturesUploaded.containsKey(p) && !picturesUploading.containsKey(p)) {
                picturesUploading.put(p, null);
                uploadPictureProcess(p);
            }
        }
    }

    /**
     * E.g. with maxLength 3: 2 pictures give 3 items (the third is the add tile), while 3 or more
     * pictures give exactly 3 items and no add tile.
     */
    @Override
    public int getItemCount() {
        if (pictures.size() >= maxLength) {
            return maxLength;
        } else {
            return pictures.size() + 1;
        }
    }

    /**
     * Only changes the slot count; pictures beyond it stay in the list and are just not shown by
     * getItemCount.
     */
    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    /**
     * Receives the current path list and the uploaded records in list order from choices; update
     * runs after each removal, added list or finished upload, setPicture only when the list
     * changes.
     */
    public interface UpLoadCount {
        void setPicture(List<String> pictures);

        void update(List<UploadPicture> choices);

    }
}
