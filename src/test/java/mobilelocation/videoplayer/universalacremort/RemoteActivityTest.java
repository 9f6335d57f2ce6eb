/*
 * Robolectric tests of the remote control screen, which press its buttons as clicks and read back
 * texts, icons and visibility. Icons are matched by drawable constant state. Feedback counts as
 * given only when the vibrator is running and the activity's mPlayer is playing. Each test starts
 * from a fresh screen, so the expected starting values are Cooling at 22 with the display on.
 */
package mobilelocation.videoplayer.universalacremort;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The remote: its controls' cycles, the temperature range, power and the feedback it gates. */
@RunWith(RobolectricTestRunner.class)
public class RemoteActivityTest {

    private RemoteActivity activity;

    @Before
    public void setUp() {
        // Each media source is given an empty MediaInfo, so the shadow MediaPlayer accepts
        // whatever sound the activity loads.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        activity = Robolectric.setupActivity(RemoteActivity.class);
    }

    private void press(int button, int times) {
        for (int i = 0; i < times; i++) {
            activity.findViewById(button).performClick();
        }
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void assertImage(int drawable, int imageView) {
        assertSame(activity.getDrawable(drawable).getConstantState(),
                ((ImageView) activity.findViewById(imageView)).getDrawable().getConstantState());
    }

    private boolean shown(int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private boolean feedbackGiven() {
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        return shadowOf(vibrator).isVibrating() && activity.mPlayer.isPlaying();
    }

    @Test
    public void temperatureStaysWithin16To30() {
        assertEquals("22", text(R.id.tempText));
        // Ten presses from 22 would reach 32, but the value stops at 30.
        press(R.id.tempUp_btn, 10);
        assertEquals("30", text(R.id.tempText));
        // Twenty presses down from 30 would reach 10, but the value stops at 16.
        press(R.id.tempDown_btn, 20);
        assertEquals("16", text(R.id.tempText));
    }

    @Test
    public void powerHidesTheDisplayAndFeedbackComesOnlyWhileItIsShown() {
        press(R.id.off_btn, 1);
        assertFalse(shown(R.id.rl_displayView));
        assertImage(R.mipmap.power, R.id.off_btn);
        // While the remote is off, a button press plays no sound.
        press(R.id.mode_btn, 1);
        assertFalse(activity.mPlayer.isPlaying());

        // A second power press turns the display back on and gives feedback.
        press(R.id.off_btn, 1);
        assertTrue(shown(R.id.rl_displayView));
        assertImage(R.mipmap.off, R.id.off_btn);
        assertTrue(feedbackGiven());
    }

    @Test
    public void aFullModeCycleComesBackToCoolingAtTheStartingTemperature() {
        // The modes step through Cooling, Heating, Auto, Fan and Dehumidifying and then back;
        // Heating shows 20 and Fan shows 24.
        press(R.id.mode_btn, 1);
        assertEquals("Heating", text(R.id.modeText));
        assertEquals("20", text(R.id.tempText));
        assertImage(R.drawable.hrating_btn, R.id.modeImg);
        press(R.id.mode_btn, 1);
        assertImage(R.drawable.auto_icon, R.id.auto_icon);
        assertFalse(shown(R.id.tempText));
        press(R.id.mode_btn, 1);
        assertEquals("Fan", text(R.id.modeText));
        assertEquals("24", text(R.id.tempText));
        press(R.id.mode_btn, 1);
        assertImage(R.drawable.dehumidifying, R.id.auto_icon);
        press(R.id.mode_btn, 1);
        assertEquals("Cooling", text(R.id.modeText));
        assertEquals("22", text(R.id.tempText));
        assertImage(R.drawable.cooling_btn, R.id.modeImg);

        // Cooling shows the last set temperature, never past the range's end.
        press(R.id.tempUp_btn, 10);
        // Five mode presses make one full cycle, ending on Cooling again.
        press(R.id.mode_btn, 5);
        assertEquals("30", text(R.id.tempText));
    }

    @Test
    public void speedDirectionSwingTimerAndSleepStepThroughTheirCycles() {
        // The first press gives Low, and the next ones give Normal, High and then Auto.
        press(R.id.speed_btn, 1);
        assertEquals("Speed\nLow", text(R.id.speedText));
        assertImage(R.drawable.speed1, R.id.speedImg);
        press(R.id.speed_btn, 1);
        assertEquals("Speed\nNormal", text(R.id.speedText));
        press(R.id.speed_btn, 1);
        assertEquals("Speed\nHigh", text(R.id.speedText));
        press(R.id.speed_btn, 1);
        assertEquals("Speed\nAuto", text(R.id.speedText));

        // Swinging is the starting state, and the direction controls stay hidden until Fixed is
        // chosen.
        assertFalse(shown(R.id.directionImg));
        press(R.id.swing_btn, 1);
        assertEquals("Fixed", text(R.id.swingText));
        assertTrue(shown(R.id.directionText));
        // Direction steps through Middle, Down and then Up.
        press(R.id.direction_btn, 1);
        assertEquals("Direction\nMiddle", text(R.id.directionText));
        press(R.id.direction_btn, 1);
        assertEquals("Direction\nDown", text(R.id.directionText));
        press(R.id.direction_btn, 1);
        assertEquals("Direction\nUp", text(R.id.directionText));
        assertImage(R.drawable.direction2, R.id.directionImg);
        press(R.id.swing_btn, 1);
        assertEquals("Swinging", text(R.id.swingText));
        assertFalse(shown(R.id.directionText));

        // Timer and sleep are toggles: two presses return each to its starting look.
        press(R.id.timer_btn, 1);
        assertImage(R.drawable.timeron, R.id.timer_btn);
        press(R.id.timer_btn, 1);
        assertImage(R.mipmap.timer, R.id.timer_btn);
        press(R.id.sleep_btn, 1);
        assertTrue(shown(R.id.ll_sleep));
        press(R.id.sleep_btn, 1);
        assertFalse(shown(R.id.ll_sleep));
    }

    @Test
    public void backFinishesAndShowsAPublisherInterstitialOnceLoaded() {
        press(R.id.iv_back, 1);
        assertTrue(activity.isFinishing());
        // Idling lets the publisher interstitial finish loading, which writes the one entry under
        // the tag that is checked next.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ShadowLog.getLogsForTag("adload finish").size());
    }
}
