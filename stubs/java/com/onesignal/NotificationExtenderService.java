/*
 * Stand-in for the OneSignal push client, which no registry here serves: only the members this app
 * calls. See README.md.
 */
package com.onesignal;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Started with the action com.onesignal.NotificationExtender for each received push. The push's
 * additional data comes as JSON text in the extra EXTRA_ADDITIONAL_DATA and is handed to
 * onNotificationProcessing on the main thread.
 */
public abstract class NotificationExtenderService extends Service {

    public static final String EXTRA_ADDITIONAL_DATA = "additionalData";

    /**
     * Returns true when the app has shown the push itself.
     */
    protected abstract boolean onNotificationProcessing(OSNotificationReceivedResult receivedResult);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        JSONObject additionalData = null;
        String json = intent == null ? null : intent.getStringExtra(EXTRA_ADDITIONAL_DATA);
        if (json != null) {
            try {
                additionalData = new JSONObject(json);
            } catch (JSONException e) {
                Log.e("NotificationExtender", "Push data is not JSON: " + json);
            }
        }
        onNotificationProcessing(new OSNotificationReceivedResult(additionalData));
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
