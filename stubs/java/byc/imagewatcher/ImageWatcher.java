// Stand-in for ImageWatcher (not served): a full-screen image viewer. show() moves it over the
// activity's content and loads the chosen image through the Loader into an ImageView; a fling
// shows the next or previous image, a tap or handleBackPressed() closes it. It has no zoom or
// opening animation.
package byc.imagewatcher;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class ImageWatcher extends FrameLayout {

    public interface Loader {
        void load(Context context, Uri uri, LoadCallback loadCallback);
    }

    public interface LoadCallback {
        void onResourceReady(Drawable resource);

        void onLoadStarted(Drawable placeholder);

        void onLoadFailed(Drawable errorDrawable);
    }

    private final ImageView imageView;
    private final GestureDetector gestureDetector;
    private Loader loader;
    private int errorImageRes;
    private List<Uri> urls = new ArrayList<>();
    private int position;

    public ImageWatcher(Context context) {
        this(context, null);
    }

    public ImageWatcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                handleBackPressed();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                int next = position + (velocityX < 0 ? 1 : -1);
                if (Math.abs(velocityX) > Math.abs(velocityY) && next >= 0 && next < urls.size()) {
                    display(next);
                }
                return true;
            }
        });
        setVisibility(GONE);
    }

    /** Keeps the images clear of a translucent status bar of this height. */
    public void setTranslucentStatus(int statusBarHeight) {
        setPadding(0, statusBarHeight, 0, 0);
    }

    public void setErrorImageRes(int resId) {
        errorImageRes = resId;
    }

    public void setLoader(Loader loader) {
        this.loader = loader;
    }

    /** Opens the image of i, the thumbnail at its key in imageGroupList. */
    public void show(ImageView i, SparseArray<ImageView> imageGroupList, List<Uri> urlList) {
        int index = imageGroupList.indexOfValue(i);
        show(urlList, index < 0 ? 0 : imageGroupList.keyAt(index));
    }

    public void show(List<Uri> urlList, int initPos) {
        if (urlList == null || initPos < 0 || initPos >= urlList.size()) {
            return;
        }
        urls = new ArrayList<>(urlList);
        View content = getRootView().findViewById(android.R.id.content);
        if (content instanceof ViewGroup && getParent() != content) {
            ((ViewGroup) getParent()).removeView(this);
            ((ViewGroup) content).addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        setVisibility(VISIBLE);
        display(initPos);
    }

    /** Closes the viewer when it is open; true when it did. */
    public boolean handleBackPressed() {
        if (getVisibility() != VISIBLE) {
            return false;
        }
        setVisibility(GONE);
        imageView.setImageDrawable(null);
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    private void display(final int pos) {
        position = pos;
        imageView.setImageDrawable(null);
        if (loader == null) {
            return;
        }
        loader.load(getContext(), urls.get(pos), new LoadCallback() {
            @Override
            public void onResourceReady(Drawable resource) {
                if (pos == position) {
                    imageView.setImageDrawable(resource);
                }
            }

            @Override
            public void onLoadStarted(Drawable placeholder) {
                if (pos == position) {
                    imageView.setImageDrawable(placeholder);
                }
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                if (pos == position) {
                    if (errorImageRes != 0) {
                        imageView.setImageResource(errorImageRes);
                    } else {
                        imageView.setImageDrawable(errorDrawable);
                    }
                }
            }
        });
    }
}
