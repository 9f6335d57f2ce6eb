/*
 * Robolectric tests of the intro screen, which build it fresh for each test and then check where
 * the native ad sits and what each button starts on release. Touches are sent as raw down and up
 * events because the buttons react to touches, not clicks. Backgrounds are matched by drawable
 * constant state.
 */
package mobilelocation.videoplayer.universalacremort;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.formats.NativeContentAdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** The intro screen: its native ad and its two buttons. */
@RunWith(RobolectricTestRunner.class)
public class FelicitationTest {

    private felicitation activity;

    @Before
    public void setUp() {
        activity = Robolectric.setupActivity(felicitation.class);
        // Idling the main looper runs the work the screen posted during setup, such as placing the
        // ad, before any assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void touch(View view, int action) {
        // The event has zero times, zero coordinates and no meta state; only its action matters to
        // the buttons.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
    }

    private void assertBackground(int drawable, View view) {
        // Each getDrawable call returns a new object, so two drawables from the same resource are
        // compared by their shared constant state.
        assertSame(activity.getDrawable(drawable).getConstantState(), view.getBackground().getConstantState());
    }

    @Test
    public void theNativeAdSitsInThePlaceholderWithoutALogo() {
        FrameLayout placeholder = activity.findViewById(R.id.fl_adplaceholder);
        assertEquals(1, placeholder.getChildCount());
        assertTrue(placeholder.getChildAt(0) instanceof NativeContentAdView);
        assertEquals(View.INVISIBLE, placeholder.findViewById(R.id.contentad_logo).getVisibility());
    }

    @Test
    public void releasingNextOpensTheRemoteAndShowsTheLoadedFacebookAd() {
        View next = activity.findViewById(R.id.next);
        // The private field is read by reflection, and it must already hold a loaded ad for the
        // release to show it.
        InterstitialAd facebookAd = ReflectionHelpers.getField(activity, "interstitialAd");
        assertTrue(facebookAd.isAdLoaded());

        touch(next, MotionEvent.ACTION_DOWN);
        assertBackground(R.drawable.buttonhover, next);
        // A press on its own only swaps the background; nothing starts until the finger lifts.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        touch(next, MotionEvent.ACTION_UP);
        assertBackground(R.drawable.button, next);
        assertEquals(RemoteActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(facebookAd.isAdLoaded());
    }

    @Test
    public void releasingNext2OpensTheStorePage() {
        View next2 = activity.findViewById(R.id.next2);
        touch(next2, MotionEvent.ACTION_DOWN);
        touch(next2, MotionEvent.ACTION_UP);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The store link is built from the app's own package name.
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName()),
                intent.getData());
    }
}
