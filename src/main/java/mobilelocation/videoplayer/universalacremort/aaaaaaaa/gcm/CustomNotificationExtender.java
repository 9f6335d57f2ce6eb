/*
 * Turns OneSignal push payloads into custom notifications. It reads an "apps" JSON array string
 * from the payload's additional data and posts one notification per array entry. Each entry
 * becomes a GCMModel stamped with the next value of the static notificationCount, and that value
 * serves as both the PendingIntent request code and the notification id, so entries do not replace
 * one another. NotificationTask downloads the icon and banner in doInBackground and builds
 * collapsed and expanded RemoteViews there; onPostExecute then posts the result on the main
 * thread. From Android O on, the builder comes from NotificationHelper, which also creates the
 * channel; earlier versions use NotificationCompat.Builder.
 */
package mobilelocation.videoplayer.universalacremort.aaaaaaaa.gcm;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import com.onesignal.NotificationExtenderService;
import com.onesignal.OSNotificationReceivedResult;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import mobilelocation.videoplayer.universalacremort.R;
import mobilelocation.videoplayer.universalacremort.aaaaaaaa.parser.Globals;

import org.json.JSONArray;
import org.json.JSONObject;

public class CustomNotificationExtender extends NotificationExtenderService {

    /**
     * Static, so ids keep rising across payloads for as long as the process lives.
     */
    public static int notificationCount = 1;
    public static ArrayList<GCMModel> listGcmModels = new ArrayList<GCMModel>();
    private NotificationHelper notificationHelper;

    /**
     * Returns null for any IOException, including a malformed or null URL, and also when
     * BitmapFactory cannot decode the stream. The try-with-resources closes the stream before the
     * finally block disconnects. It blocks on the network, so it must run off the main thread.
     */
    public static Bitmap getBitmapFromURL(String strURL) {
        try {
            URL url = new URL(strURL);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            try (InputStream input = connection.getInputStream()) {
                return BitmapFactory.decodeStream(input);
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    protected boolean onNotificationProcessing(OSNotificationReceivedResult receivedResult) {
        // Read properties from result.
        JSONObject data = receivedResult.payload.additionalData;
        Log.e("OneSignalExample", "NotificationID data: " + data);
        if (data != null) {
            try {

                Log.e("OneSignalExample", "NotificationID data: " + data);
                // getString throws JSONException when "apps" is missing, and the outer catch
                // absorbs it, so such a payload posts nothing.
                if (data.getString("apps") != null && !data.getString("apps").equals("")) {
                    JSONArray jsonApps = null;
                    try {
                        jsonApps = new JSONArray(data.getString("apps"));
                        if (jsonApps != null && jsonApps.length() > 0) {
                            // With notificationCount at 1, a two-entry array yields priorities 1
                            // and 2 and leaves the count at 3. An exception on one entry, such as
                            // a missing key, ends the loop, but entries already sent stay posted.
                            for (int i = 0; i < jsonApps.length(); i++) {

                                GCMModel objGcmModel = new GCMModel();
                                objGcmModel.setMessage(jsonApps.getJSONObject(i).getString("message"));
                                // A banner is set only for a non-empty banner_url, which is
                                // prefixed with Globals.bannerImage.
                                if (jsonApps.getJSONObject(i).getString("banner_url") != null && !jsonApps.getJSONObject(i).getString("banner_url").equals(""))
                                    objGcmModel.setBanner(Globals.bannerImage + jsonApps.getJSONObject(i).getString("banner_url"));
                                objGcmModel.setIcon(jsonApps.getJSONObject(i).getString("icon_url"));
                                objGcmModel.setPlaylink(jsonApps.getJSONObject(i).getString("play_link"));
                                objGcmModel.setAppname(jsonApps.getJSONObject(i).getString("app_name"));
                                // Post-increment: this entry takes the current value and the next
                                // entry gets one more.
                                objGcmModel.setPriority(notificationCount++);

                                sendNotificationLow(objGcmModel);

                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Returning true tells OneSignal not to display its own notification, so only the custom
        // ones appear, even when parsing failed.
        return true;
    }

    private void sendNotificationLow(GCMModel objGcmModel) {
        Log.e("OneSignalExample", "NotificationID objGcmModel: " + objGcmModel);
        new NotificationTask(objGcmModel).execute();
    }

    /**
     * The Bitmap result is always null. The built state reaches onPostExecute through the fields
     * notificationManager, builder and notificationBuilder.
     */
    class NotificationTask extends AsyncTask<String, Void, Bitmap> {
        GCMModel model;
        NotificationManager notificationManager;
        NotificationCompat.Builder builder;
        Notification.Builder notificationBuilder;

        public NotificationTask(GCMModel model) {
            this.model = model;
        }

        @Override
        protected Bitmap doInBackground(String... params) {

            try {
                RemoteViews contentView = new RemoteViews(getPackageName(), R.layout.notification);
                // If the icon cannot be fetched, the image view is hidden instead of being left
                // empty.
                Bitmap bmpIcon = getBitmapFromURL(model.getIcon());

                if (bmpIcon != null) {
                    contentView.setImageViewBitmap(R.id.ivAppImage, bmpIcon);
                    contentView.setViewVisibility(R.id.ivAppImage, View.VISIBLE);
                } else {
                    contentView.setViewVisibility(R.id.ivAppImage, View.GONE);
                }

                contentView.setTextViewText(R.id.txtAppName, model.getAppname());
                contentView.setTextViewText(R.id.txtAppDescription, model.getMessage());

                RemoteViews contentViewBig = null;
                // The expanded layout is built only when a banner URL exists and its image
                // downloads; otherwise contentViewBig stays null and only the collapsed view is
                // used.
                if (model.getBanner() != null && !model.getBanner().equals("")) {

                    Bitmap bmpBanner = getBitmapFromURL(model.getBanner());

                    if (bmpBanner != null) {
                        contentViewBig = new RemoteViews(getPackageName(), R.layout.notification_big);
                        contentViewBig.setImageViewBitmap(R.id.ivAppImage, bmpIcon);
                        contentViewBig.setImageViewBitmap(R.id.ivBanner, bmpBanner);
                        contentViewBig.setTextViewText(R.id.txtAppName, model.getAppname());
                        contentViewBig.setTextViewText(R.id.txtAppDescription, model.getMessage());
                    }
                }

                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(model.getPlaylink()));
                // Using the priority as the request code keeps each entry's PendingIntent
                // distinct. Without it, FLAG_UPDATE_CURRENT would make an earlier notification's
                // click open a later entry's link.
                PendingIntent pendingIntent = PendingIntent.getActivity(CustomNotificationExtender.this, model.getPriority(), intent,
                        PendingIntent.FLAG_UPDATE_CURRENT);

                Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                // Android O and later need a channel, which the NotificationHelper constructor
                // creates before getNotification1 builds the notification.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    notificationHelper = new NotificationHelper(getApplicationContext());
                    notificationBuilder = notificationHelper.getNotification1(contentView, contentViewBig, pendingIntent, defaultSoundUri);
                } else {
                    builder = new NotificationCompat.Builder(CustomNotificationExtender.this)
                            .setSmallIcon(R.drawable.ic_bell_1) //set icon for notification
                            .setTicker(CustomNotificationExtender.this.getString(R.string.app_name))
                            .setSound(defaultSoundUri) //set notification sound
                            .setContentIntent(pendingIntent) //set notification click action. in this case, we set the pendingIntent created above.
                            .setAutoCancel(true)
                            .setContent(contentView);
                    if (contentViewBig != null) {
                        builder.setCustomBigContentView(contentViewBig);
                    }
                }

                // The manager is fetched last, so any exception above leaves it null and
                // onPostExecute posts nothing.
                notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

            } catch (Exception e) {
                e.printStackTrace();
                Log.e("OneSignalExample", " " + e.getMessage());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Bitmap s) {
            super.onPostExecute(s);

            // Only the builder for the current SDK branch was filled, so the check below must
            // match the branch taken in doInBackground.
            if (notificationManager != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    notificationManager.notify(model.getPriority(), notificationBuilder.build()); //the priority is used as a unique id so that each push notification gets its own notification on the device
                } else {
                    notificationManager.notify(model.getPriority(), builder.build()); //the priority is used as a unique id so that each push notification gets its own notification on the device
                }
            }
        }
    }
}
