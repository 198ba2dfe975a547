/*
 * Watches the SMS inbox. On each change it takes the newest unread message that contains a fixed
 * keyword and arrived after the observer was created, finds a six-digit code in it and passes the
 * code to the listener.
 */
package com.RalreRa.JiaZhang.ovserver;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SmsObserver extends ContentObserver {

    private static final String TAG = "SmsObserver";

    private Context context;
    private SmsListener listener;

    public static final String SMS_URI_INBOX = "content://sms/inbox";

    /**
     * Creation time in milliseconds. Only messages dated after it are searched, so older unread
     * texts are ignored.
     */
    private final long time;

    public SmsObserver(Context context, Handler handler, SmsListener listener) {
        super(handler);
        this.context = context;
        this.listener = listener;
        time = System.currentTimeMillis();
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);

        try {
            // The query sorts matching rows newest first, so the first row is the latest match.
            Cursor cursor = context.getContentResolver().query(
                    Uri.parse(SMS_URI_INBOX),
                    null,
                    "body like ? and read=? and date>?",
                    new String[]{"%智慧托管%", "0", Long.toString(time)},
                    "date desc");

            Log.d(TAG, "Getting code...");
            if (cursor != null) {
                Log.d(TAG, "SMS count: " + cursor.getCount());
                // If the same message is still unread on a later change, the same code is sent to
                // the listener again.
                if (cursor.moveToFirst()) {
                    final int index = cursor.getColumnIndex("body");
                    final String smsContent = cursor.getString(index);

                    Log.d(TAG, "SMS body received");

                    // The first run of six digits wins, so for "code 123456, valid 5 min" the code
                    // is 123456.
                    Pattern pattern = Pattern.compile("\\d{6}");
                    Matcher matcher = pattern.matcher(smsContent);
                    if (matcher.find()) {
                        String code = matcher.group();
                        Log.i(TAG, "Got code");

                        listener.onResult(code);
                    }
                }
                cursor.close();
            }

        } catch (Exception e) {
            // Any exception from the query or the parsing is only logged, and the listener is then
            // not called.
            Log.i(TAG, "SmsObserver: " + e);
        }
    }

    public interface SmsListener {
        void onResult(String code);
    }
}
