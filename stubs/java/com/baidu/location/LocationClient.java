// Stand-in for Baidu location (not served): a plain device stand-in. start() hands every registered
// listener, on the main looper, a fix built from the settings R.string.standin_latitude,
// standin_longitude, standin_city and standin_district (res/values/standin.xml), and repeats it at
// the option's scan span (1000 ms or more) until stop(). As in the service, a client can only be
// made after setAgreePrivacy(true).
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.RalreRa.JiaZhang.R;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private static boolean agreePrivacy;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable locate = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            BDLocation location = new BDLocation(parse(R.string.standin_latitude),
                    parse(R.string.standin_longitude), option.coorType,
                    context.getString(R.string.standin_city), context.getString(R.string.standin_district));
            for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
            if (started && option.scanSpan >= 1000) {
                handler.postDelayed(this, option.scanSpan);
            }
        }
    };

    public LocationClient(Context context) throws Exception {
        if (!agreePrivacy) {
            throw new Exception("The privacy policy has not been agreed: call setAgreePrivacy(true) first");
        }
        this.context = context.getApplicationContext();
    }

    public static void setAgreePrivacy(boolean agree) {
        agreePrivacy = agree;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        if (!started) {
            started = true;
            handler.post(locate);
        }
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(locate);
    }

    private double parse(int setting) {
        return Double.parseDouble(context.getString(setting).trim());
    }
}
