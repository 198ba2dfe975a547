// Stand-in for EasyPhotos (not served): a photo picker without an album screen. start(requestCode)
// "picks" the files named by the static list standinPhotoPaths, or when that is null by the setting
// R.string.standin_photo_paths (comma-separated, res/values/standin.xml), and answers on the main
// looper through the activity's onActivityResult(requestCode, RESULT_OK, data), data holding the
// earlier selection plus the picks, at most setCount of them, as Photo objects under the
// "keyOfEasyPhotosResult". Nothing picked answers RESULT_CANCELED, as backing out of the album does. There is
// no camera, puzzle or video, so those settings change nothing.
package com.huantansheng.easyphotos;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.RalreRa.JiaZhang.R;
import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class EasyPhotos {
    private static final String RESULT_PHOTOS = "keyOfEasyPhotosResult";

    /** The files the next albums pick; null reads R.string.standin_photo_paths instead. */
    public static List<String> standinPhotoPaths;

    public static AlbumBuilder createAlbum(Activity activity, boolean isShowCamera, boolean useWidth,
                                           ImageEngine imageEngine) {
        return new AlbumBuilder(activity);
    }

    public static class AlbumBuilder {
        private final Activity activity;
        private int count = 1;
        private List<String> selectedPhotoPaths = new ArrayList<>();

        AlbumBuilder(Activity activity) {
            this.activity = activity;
        }

        public AlbumBuilder setFileProviderAuthority(String fileProviderAuthority) {
            return this;
        }

        public AlbumBuilder setCount(int selectorMaxCount) {
            count = selectorMaxCount;
            return this;
        }

        public AlbumBuilder setPuzzleMenu(boolean shouldShow) {
            return this;
        }

        public AlbumBuilder setVideo(boolean shouldShow) {
            return this;
        }

        /** The pictures already chosen; the album starts with them selected. */
        public AlbumBuilder setSelectedPhotoPaths(ArrayList<String> selectedPhotoPaths) {
            this.selectedPhotoPaths = selectedPhotoPaths;
            return this;
        }

        public void start(final int requestCode) {
            List<String> picks = standinPhotoPaths;
            if (picks == null) {
                picks = new ArrayList<>();
                for (String path : activity.getString(R.string.standin_photo_paths).split(",")) {
                    if (!path.trim().isEmpty()) {
                        picks.add(path.trim());
                    }
                }
            }
            final ArrayList<Photo> photos = new ArrayList<>();
            List<String> chosen = new ArrayList<>(selectedPhotoPaths);
            for (String path : picks) {
                if (!chosen.contains(path)) {
                    chosen.add(path);
                }
            }
            for (String path : chosen.subList(0, Math.min(count, chosen.size()))) {
                photos.add(new Photo(path));
            }
            final boolean picked = !picks.isEmpty();
            new Handler(Looper.getMainLooper()).post(() -> {
                Intent data = picked ? new Intent().putParcelableArrayListExtra(RESULT_PHOTOS, photos) : null;
                deliver(requestCode, picked ? Activity.RESULT_OK : Activity.RESULT_CANCELED, data);
            });
        }

        /** Activity.onActivityResult is protected; the album screen's answer arrives there. */
        private void deliver(int requestCode, int resultCode, Intent data) {
            try {
                Method onActivityResult = Activity.class.getDeclaredMethod("onActivityResult",
                        int.class, int.class, Intent.class);
                onActivityResult.setAccessible(true);
                onActivityResult.invoke(activity, requestCode, resultCode, data);
            } catch (InvocationTargetException e) {
                throw new RuntimeException(e.getCause());
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
