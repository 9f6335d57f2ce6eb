/*
 * Stand-in for the OneSignal push client, which no registry here serves: only the members this app
 * calls. See README.md.
 */
package com.onesignal;

import org.json.JSONObject;

/**
 * A received push, as handed to NotificationExtenderService.onNotificationProcessing.
 */
public class OSNotificationReceivedResult {

    public final Payload payload;

    public OSNotificationReceivedResult(JSONObject additionalData) {
        payload = new Payload(additionalData);
    }

    public static class Payload {
        /** The push's custom key-value data, or null when it has none. */
        public final JSONObject additionalData;

        Payload(JSONObject additionalData) {
            this.additionalData = additionalData;
        }
    }
}
