/*
 * Robolectric tests that deliver a push's additional data to the service the manifest registers
 * for the push client's extender action. They then read the posted notifications back from the
 * shadow NotificationManager. app builds one entry with message, banner_url, icon_url, play_link
 * and app_name, and push returns what was posted, sorted by id. Banners come from the test server,
 * and AsyncTasks run inline.
 */
package mobilelocation.videoplayer.universalacremort;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.Arrays;
import java.util.Comparator;

import mobilelocation.videoplayer.universalacremort.aaaaaaaa.gcm.NotificationHelper;
import mobilelocation.videoplayer.universalacremort.aaaaaaaa.parser.Globals;

/** Pushes delivered to the service that the manifest registers as the push client's extender. */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest extends WithAppServer {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Banner names in a push are appended to this base, so it must point at the test server's
        // banners folder.
        Globals.bannerImage = server.url() + "banners/";
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    private JSONObject app(String name, String bannerUrl) throws Exception {
        return new JSONObject().put("message", "Try " + name).put("banner_url", bannerUrl)
                .put("icon_url", server.url() + "icons/fan_remote.png")
                .put("play_link", "market://details?id=" + name).put("app_name", name);
    }

    /** Delivers a push with this additional data and returns what is posted, by id. */
    private StatusBarNotification[] push(JSONObject additionalData) throws Exception {
        // The apps travel as a JSON string in the additionalData extra, under the action the push
        // client uses.
        Intent intent = new Intent("com.onesignal.NotificationExtender").setPackage(context.getPackageName())
                .putExtra("additionalData", additionalData.toString());
        // The service class is looked up from the manifest through the intent, so the test follows
        // whichever class is registered there.
        String service = context.getPackageManager().resolveService(intent, 0).serviceInfo.name;
        // Creating the service and sending one start command, with flags 0 and start id 1,
        // delivers the intent once.
        Robolectric.buildService(Class.forName(service).asSubclass(Service.class), intent).create()
                .startCommand(0, 1);
        // Idling runs the work the service posted to the main thread before the notifications are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        StatusBarNotification[] posted = shadowOf((NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE)).getActiveNotifications();
        // The posting order is not relied on; sorting by id puts the push's first app first.
        Arrays.sort(posted, Comparator.comparingInt(StatusBarNotification::getId));
        return posted;
    }

    private String text(Notification notification, int id) {
        // The custom content is RemoteViews, so it is inflated into real views before its text is
        // read.
        View view = notification.contentView.apply(context, null);
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void eachAppOfThePushGetsItsOwnNotification() throws Exception {
        // Only fan names a banner file on the server; tv has an empty banner_url.
        JSONArray apps = new JSONArray().put(app("fan", "fan_remote.png")).put(app("tv", ""));
        StatusBarNotification[] posted = push(new JSONObject().put("apps", apps.toString()));

        assertEquals(2, posted.length);
        // The two ids are consecutive, one for each entry.
        assertEquals(posted[0].getId() + 1, posted[1].getId());
        String[] names = {"fan", "tv"};
        for (int i = 0; i < 2; i++) {
            Notification notification = posted[i].getNotification();
            assertEquals(NotificationHelper.CHANNEL_ONE_ID, notification.getChannelId());
            assertEquals(names[i], text(notification, R.id.txtAppName));
            assertEquals("Try " + names[i], text(notification, R.id.txtAppDescription));
            assertEquals(Uri.parse("market://details?id=" + names[i]),
                    shadowOf(notification.contentIntent).getSavedIntent().getData());
        }
        // Only the app whose banner downloaded gets the expanded view.
        assertNotNull(posted[0].getNotification().bigContentView);
        assertNull(posted[1].getNotification().bigContentView);
    }

    @Test
    public void pushesWithoutAppsPostNothingAndAnIncompleteEntryEndsTheList() throws Exception {
        // Neither a push without an apps key nor one whose apps value is empty posts anything.
        assertEquals(0, push(new JSONObject().put("title", "news")).length);
        assertEquals(0, push(new JSONObject().put("apps", "")).length);

        JSONObject incomplete = app("tv", "");
        incomplete.remove("play_link");
        JSONArray apps = new JSONArray().put(app("fan", "")).put(incomplete).put(app("radio", ""));
        StatusBarNotification[] posted = push(new JSONObject().put("apps", apps.toString()));
        // Without play_link, the second entry stops the loop, so radio after it is never posted,
        // while fan before it is.
        assertEquals(1, posted.length);
        assertEquals("fan", text(posted[0].getNotification(), R.id.txtAppName));
    }
}
