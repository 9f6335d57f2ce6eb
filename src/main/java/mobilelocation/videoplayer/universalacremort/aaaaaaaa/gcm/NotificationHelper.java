package mobilelocation.videoplayer.universalacremort.aaaaaaaa.gcm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.widget.RemoteViews;

import mobilelocation.videoplayer.universalacremort.R;

/**
 * Builds channel-based notifications for Android O and later. Constructing it registers
 * CHANNEL_ONE_ID.
 */
public class NotificationHelper extends ContextWrapper {
    /**
     * Keep this id stable. A new id creates a separate channel, and the user's settings on the old
     * one do not carry over.
     */
    public static final String CHANNEL_ONE_ID = "mobilelocation.videoplayer.universalacremort.ONE";
    public static final String CHANNEL_ONE_NAME = "Channel One";
    private NotificationManager notifManager;

    @RequiresApi(api = Build.VERSION_CODES.O)
    public NotificationHelper(Context base) {
        super(base);
        // Runs on every construction. Creating a channel whose id already exists adds no duplicate
        // and keeps the user's settings for it.
        createChannels();
    }

    /**
     * Fetched on first use and cached for this wrapper.
     */
    private NotificationManager getManager() {
        if (notifManager == null) {
            notifManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return notifManager;
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public void createChannels() {
        // create android channel
        NotificationChannel androidChannel = new NotificationChannel(CHANNEL_ONE_ID,
                CHANNEL_ONE_NAME, NotificationManager.IMPORTANCE_DEFAULT);
        // Sets whether notifications posted to this channel should display notification lights
        androidChannel.enableLights(true);
        // Sets the notification light color for notifications posted to this channel
        androidChannel.setLightColor(Color.RED);

        androidChannel.setShowBadge(true);

        // Sets whether notifications posted to this channel appear on the lockscreen or not
        androidChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

        // After the first creation, the system keeps the channel's importance, lights and
        // lockscreen settings. Changing them here does not affect installs that already have the
        // channel.
        getManager().createNotificationChannel(androidChannel);
    }

    /**
     * Builds a notification with the custom views, adding the expanded view when one is given.
     *
     * @param contentView     The collapsed view.
     * @param contentViewBig  The expanded view, or null.
     * @param pendingIntent   The click action.
     * @param defaultSoundUri The notification sound.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public Notification.Builder getNotification1(RemoteViews contentView, RemoteViews contentViewBig, PendingIntent pendingIntent, Uri defaultSoundUri) {
        if (contentViewBig != null) {
            return new Notification.Builder(getApplicationContext(), CHANNEL_ONE_ID)
                    .setSmallIcon(R.drawable.ic_bell_1)
                    .setTicker(getString(R.string.app_name))
                    .setSound(defaultSoundUri) //set notification sound
                    .setContentIntent(pendingIntent) //set notification click action
                    .setAutoCancel(true)
                    .setContent(contentView)
                    .setCustomBigContentView(contentViewBig);
        }
        // Without an expanded view, only the collapsed custom view is set.
        return new Notification.Builder(getApplicationContext(), CHANNEL_ONE_ID)
                .setSmallIcon(R.drawable.ic_bell_1)
                .setTicker(getString(R.string.app_name))
                .setSound(defaultSoundUri) //set notification sound
                .setContentIntent(pendingIntent) //set notification click action
                .setAutoCancel(true)
                .setContent(contentView);
    }
}
