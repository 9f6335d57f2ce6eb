/*
 * Robolectric tests of the launcher's hand-off to the promoted-apps screen, its feed grid, its
 * start button and its exit dialog. They run against the HTTP server that WithAppServer starts for
 * the class. Each test points the feed at that server and makes AsyncTasks run inline, so a
 * screen's feed outcome is on its adapter once the main looper is idled. openFromSplash goes
 * through the launcher, while the other tests build SplashActivity directly.
 */
package mobilelocation.videoplayer.universalacremort;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.TransitionDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;

import java.time.Duration;

import mobilelocation.videoplayer.universalacremort.aaaaaaaa.activities.SplashActivity;
import mobilelocation.videoplayer.universalacremort.aaaaaaaa.activities.SplashScreen;
import mobilelocation.videoplayer.universalacremort.aaaaaaaa.parser.Globals;

/** SplashScreen, the promoted-apps screen and its exit dialog, with the server's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PromotedAppsTest extends WithAppServer {


    @Before
    public void setUp() {
        // Globals is static and built its address from a system property when it was loaded, so
        // each test sets the feed address again and a test that changes it cannot leak into the
        // next.
        Globals.appListUrl = server.url() + "applist.json";
        // The feed is read at once, so each test sees its outcome after idling the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** Opens the launcher and returns the screen it hands over to, which must be SplashActivity. */
    private SplashActivity openFromSplash() {
        SplashScreen splash = Robolectric.setupActivity(SplashScreen.class);
        // One second of the launcher's clock is enough for it to start the next screen and finish
        // itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class, next).setup().get();
        // Idling delivers the feed task's result to the grid.
        idle();
        return activity;
    }

    private static String name(View row) {
        return ((TextView) row.findViewById(R.id.txtname)).getText().toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void onlineTheAdClosesIntoTheFeedsAppsWithTheirIcons() throws Exception {
        GridView grid = openFromSplash().findViewById(R.id.gridApps);
        // Online, one log entry under this tag is written on the way in; offline, none is, as the
        // offline test checks.
        assertEquals(1, ShadowLog.getLogsForTag("rrrrrr123").size());

        // The served feed lists two apps, and the grid shows them in feed order.
        assertEquals(2, grid.getChildCount());
        assertEquals("Fan Remote", name(grid.getChildAt(0)));
        assertEquals("TV Remote", name(grid.getChildAt(1)));
        for (int i = 0; i < 2; i++) {
            // The launcher icon stays in place until Glide has the icon from the server.
            ImageView logo = grid.getChildAt(i).findViewById(R.id.imglogo);
            // Glide loads on its own threads, so the loop waits in real time for up to ten seconds
            // and advances the main looper 50 ms per round so that its callbacks get delivered.
            long end = System.currentTimeMillis() + 10000;
            while (!(logo.getDrawable() instanceof TransitionDrawable) && System.currentTimeMillis() < end) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            }
            // Layer 1 of the cross-fade is the image that fades in, and it must be the one Glide
            // loaded.
            assertTrue(((TransitionDrawable) logo.getDrawable()).getDrawable(1) instanceof GlideDrawable);
        }
    }

    @Test
    public void offlineTheSplashGoesStraightOnAndTheGridStaysEmpty() {
        Context context = RuntimeEnvironment.getApplication();
        // With no active network, Globals.CheckNet returns false, so the feed task is never
        // started.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        GridView grid = openFromSplash().findViewById(R.id.gridApps);
        assertTrue(ShadowLog.getLogsForTag("rrrrrr123").isEmpty());
        assertEquals(0, grid.getAdapter().getCount());
    }

    @Test
    public void aFeedThatIsNotJsonLeavesTheGridEmpty() {
        // An image in place of JSON makes the array parse throw, and the task's catch leaves the
        // list empty.
        Globals.appListUrl = server.url() + "icons/tv_remote.png";
        SplashActivity activity = Robolectric.setupActivity(SplashActivity.class);
        idle();
        assertEquals(0, ((GridView) activity.findViewById(R.id.gridApps)).getAdapter().getCount());
    }

    @Test
    public void startOpensTheIntroScreen() {
        SplashActivity activity = Robolectric.setupActivity(SplashActivity.class);
        activity.findViewById(R.id.btnStart).performClick();
        assertEquals(felicitation.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backListsTheAppsAndOnlyConfirmCloses() {
        SplashActivity activity = Robolectric.setupActivity(SplashActivity.class);
        // The exit dialog's adapter shares the activity's list, so the feed must already be loaded
        // before Back is pressed.
        idle();

        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = dialog.getListView();
        assertEquals(2, list.getAdapter().getCount());
        // Each row is requested with no view to reuse.
        assertEquals("Fan Remote", name(list.getAdapter().getView(0, null, list)));
        assertEquals("TV Remote", name(list.getAdapter().getView(1, null, list)));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }
}
