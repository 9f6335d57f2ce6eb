/*
 * Simulates an air-conditioner remote on screen. Each press arrives in onClick, which advances a
 * small state machine held in string fields and swaps images and labels to match. It then vibrates
 * and plays a click only while the display is switched on. onCreate must run first, since it binds
 * every view, creates the player and vibrator, and seeds setTextTemp from the layout's temperature
 * text. A name handed back through onActivityResult is kept and returned to the caller when the
 * screen is left by the back arrow or back key, and at that point a publisher interstitial is
 * requested.
 */
package mobilelocation.videoplayer.universalacremort;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.InterstitialAd;

import mobilelocation.videoplayer.universalacremort.aaaaaaaa.pubads.PublisherInterstitial;

/**
 * Registers itself as the click listener in onCreate, so every press lands in the single onClick
 * switch, keyed by view id.
 */
public class RemoteActivity extends AppCompatActivity implements View.OnClickListener {
    private ImageView iv_back;
    private TextView tempText;
    private ImageView directionImg;
    private TextView directionText;
    private ImageView modeImg;
    private TextView modeText;
    private ImageView speedImg;
    private TextView speedText;
    private ImageView swingImg;
    private TextView swingText;
    ImageView off_btn;
    ImageView mode_btn;
    private ImageView speed_btn;
    private ImageView direction_btn;
    private ImageView swing_btn;
    private TextView temp_btn;
    ImageView tempUp_btn;
    ImageView tempDown_btn;
    private ImageView timer_btn;
    private ImageView sleep_btn,auto_icon,c_icon;
    private TextView more_btn;
    private RelativeLayout rl_displayView;
    /**
     * Power state. "0" keeps rl_displayView visible and is the only state in which presses vibrate
     * or click; "1" hides the display.
     */
    private String offbtnID = "0";
    /**
     * Mode cycle position, advanced by each mode press through "0" cooling, "1" heating, "2" auto,
     * "3" fan, "4" dehumidifying and back to "0".
     */
    private String modeBtnId = "0";
    /**
     * Speed step. "0" through "3" cycle on speed presses; entering auto mode sets "5", which
     * matches no speed branch, so speed presses change nothing until fan mode resets it to "0".
     */
    private String speedBtnID = "0";
    /**
     * Swing toggle. A press in "0" switches to fixed and shows the direction controls; a press in
     * "1" returns to swinging and hides them.
     */
    private String swingBtnID = "0";
    /**
     * Direction step, cycling "0" to "1" middle, "1" to "2" down and "2" back to "0" up.
     */
    private String directionBtnId = "0";
    private String timerBtnID = "0";
    MediaPlayer mPlayer;
    private TextView textView2;
    private TextView textView3;
    private TextView textView4;
    SharedPreferences prefs;
    private TextView textView5,topAcText;

    private com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    private PublisherInterstitial pubAdInterstitial;
    private String finalname;
    private InterstitialAd interstitialAd;

    private FrameLayout fl_adplaceholder;
    private LinearLayout ll_sleep;
    /**
     * Last temperature computed by a temperature button, seeded from the layout text in onCreate.
     * Only the displayed text is clamped, so this can sit one step outside 16..30: pressing down
     * at 16 leaves 15 here while the display keeps "16".
     */
    private int setTextTemp;
    /**
     * Feedback switches. Vibration and sound each happen only when their field is exactly "1" and
     * offbtnID is "0".
     */
    private String vibeID = "1";
    private String soundID = "1";

    private Vibrator vibe;
    private String sleepBtnID="0";
    private LinearLayout ll_dialogTop;

    /**
     * Creates the publisher interstitial and wires its listener so that a finished load shows the
     * ad at once; a failed load is only logged. Called from onCreate, before any load is
     * requested.
     */
    private void initPubAdInterstitial() {
        pubAdInterstitial = new PublisherInterstitial(this);
        pubAdInterstitial.setPubAdListener(new PublisherInterstitial.OnPubAdListener() {
            @Override
            public void onPubAdClosed() {
                super.onPubAdClosed();
            }

            @Override
            public void onPubAdFailedToLoad(String error) {
                super.onPubAdFailedToLoad(error);
                Log.e("error", " " + error);

            }

            @Override
            public void onPubAdLoad() {
                super.onPubAdLoad();
                Log.e("adload finish", " ");
                pubAdInterstitial.showPubAds();
            }
        });
    }

    /**
     * Starts a load only when the ad exists and is not already loaded. Showing happens later, in
     * onPubAdLoad, so an ad that is already loaded is neither reloaded nor shown here.
     */
    private void showPubInterstitial() {
        if (pubAdInterstitial != null && !pubAdInterstitial.isAdLoaded()) {
            Log.e("adload start", " ");
            pubAdInterstitial.loadPubAd();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1005 is handled two ways. A result code of 1005 is passed on unchanged to
        // this screen's own caller, with the same data when present, and the screen closes.
        // RESULT_OK only stores the returned "finalname" for onBackPressed to return.
        if (resultCode == 1005 && requestCode == 1005) {
            if (data != null) {
                setResult(1005, data);
            } else {
                setResult(1005);
            }
            finish();
        } else if (resultCode == RESULT_OK && requestCode == 1005) {
            if (data != null) {
                finalname = data.getStringExtra("finalname");
            }
        }
    }

    @Override
    public void onBackPressed() {
        // A result is set only when a non-empty name was stored; otherwise no result is set here.
        if (!TextUtils.isEmpty(finalname)) {
            Intent intent = new Intent();
            intent.putExtra("finalname", finalname);
            setResult(RESULT_OK, intent);
        }
        // finish runs before the ad request, so the ad loads while the screen closes and is shown
        // by the listener once the load completes.
        finish();
        showPubInterstitial();
    }

    @Override
    public void onClick(View v) {

        // Each case changes only its own state field and views, then runs the same feedback check
        // against the power state as it stands after the change.
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tempDown_btn:
                // The displayed text is parsed back on every press, so it must hold a plain
                // integer. The temperature buttons keep working on the hidden number while auto or
                // dehumidifying mode hides the readout.
                setTextTemp = Integer.parseInt(tempText.getText().toString());
                // Values above 30 are pulled down to 30 first, and the 16 floor is applied after
                // subtracting. For example, "25" shows "24", while "16" computes 15 and still
                // shows "16".
                if (setTextTemp > 30) {
                    setTextTemp = 30;
                }
                setTextTemp = setTextTemp - 1;
                Log.e("min",""+setTextTemp);
                if (setTextTemp > 15) {
                    tempText.setText(Integer.toString(setTextTemp));
                }
                if (setTextTemp < 16) {
                    tempText.setText("16");
                }
                if (!vibeID.equals("0")) {
                    if (vibeID.equals("1")) {
                        if (offbtnID.equals("0")) {
                            vibe.vibrate(100);
                        }
                    }
                }
                if (soundID.equals("0")) {
                } else if (soundID.equals("1")) {
                    if (offbtnID.equals("0")) {
                        mPlayer.start();
                    }
                }
                break;
            case R.id.tempUp_btn:
                int max = 30;
                setTextTemp = Integer.parseInt(tempText.getText().toString());
                // The 16 floor is applied before adding and the 30 ceiling after. For example,
                // "29" shows "30", while "30" computes 31 and still shows "30".
                if (setTextTemp < 16) {
                    setTextTemp = 16;
                }
                setTextTemp = setTextTemp + 1;
                Log.e("min",""+setTextTemp);
                if (setTextTemp > max) {
                    tempText.setText("30");
                }
                if (setTextTemp < max+1) {
                    tempText.setText(Integer.toString(setTextTemp));
                }
                if (!vibeID.equals("0")) {
                    if (vibeID.equals("1")) {
                        if (offbtnID.equals("0")) {
                            vibe.vibrate(100);
                        }
                    }
                }
                if (soundID.equals("0")) {
                } else if (soundID.equals("1")) {
                    if (offbtnID.equals("0")) {
                        mPlayer.start();
                    }
                }
                break;
            case R.id.off_btn:
                // The feedback check below reads the new state, so switching off is silent while
                // switching on vibrates and clicks.
                if (offbtnID.equals("0")) {
                    offbtnID = "1";
                    rl_displayView.setVisibility(View.GONE);
                    off_btn.setImageResource(R.mipmap.power);
                } else if (offbtnID.equals("1")) {
                    offbtnID = "0";
                    rl_displayView.setVisibility(View.VISIBLE);
                    off_btn.setImageResource(R.mipmap.off);
                }
                if (!vibeID.equals("0")) {
                    if (vibeID.equals("1")) {
                        if (offbtnID.equals("0")) {
                            vibe.vibrate(100);
                        }
                    }
                }
                if (soundID.equals("0")) {
                } else if (soundID.equals("1")) {
                    if (offbtnID.equals("0")) {
                        mPlayer.start();
                    }
                }
                break;
            case R.id.mode_btn:
                // Heating always shows 20 and leaves setTextTemp untouched; the next temperature
                // press parses that shown 20.
                if (modeBtnId.equals("0")) {
                    modeBtnId = "1";
                    auto_icon.setVisibility(View.GONE);
                    tempText.setVisibility(View.VISIBLE);
                    c_icon.setVisibility(View.VISIBLE);
                    modeImg.setVisibility(View.VISIBLE);
                    modeText.setVisibility(View.VISIBLE);
                    modeImg.setImageResource(R.drawable.hrating_btn);
                    modeText.setText("Heating");
                    tempText.setText("20");

                } else if (modeBtnId.equals("1")) {
                    // Auto mode hides the temperature readout and forces the speed display to
                    // auto, parking speedBtnID at "5".
                    modeBtnId = "2";
                    auto_icon.setVisibility(View.VISIBLE);
                    auto_icon.setImageResource(R.drawable.auto_icon);
                    speedImg.setImageResource(R.drawable.auto_text);
                    speedText.setText("Speed\nAuto");
                    tempText.setVisibility(View.GONE);
                    c_icon.setVisibility(View.GONE);
                    modeImg.setVisibility(View.GONE);
                    modeText.setVisibility(View.GONE);
                    speedBtnID = "5";

                } else if (modeBtnId.equals("2")) {
                    // Fan mode resets the speed cycle to "0" and shows 24. The speed image and
                    // text keep the auto look until the next speed press, which moves to Low.
                    modeBtnId = "3";
                    speedBtnID = "0";
                    auto_icon.setVisibility(View.GONE);
                    tempText.setVisibility(View.VISIBLE);
                    c_icon.setVisibility(View.VISIBLE);
                    modeImg.setVisibility(View.VISIBLE);
                    modeText.setVisibility(View.VISIBLE);
                    modeImg.setImageResource(R.drawable.fan_icon);
                    modeText.setText("Fan");
                    tempText.setText("24");


                } else if (modeBtnId.equals("3")) {
                    // Dehumidifying hides the readout as auto does, but leaves speedBtnID as fan
                    // mode set it.
                    modeBtnId = "4";
                    auto_icon.setVisibility(View.VISIBLE);
                    auto_icon.setImageResource(R.drawable.dehumidifying);
                    tempText.setVisibility(View.GONE);
                    c_icon.setVisibility(View.GONE);
                    modeImg.setVisibility(View.GONE);
                    modeText.setVisibility(View.GONE);

                } else if (modeBtnId.equals("4")) {
                    modeBtnId = "0";
                    auto_icon.setVisibility(View.GONE);
                    tempText.setVisibility(View.VISIBLE);
                    c_icon.setVisibility(View.VISIBLE);
                    modeImg.setVisibility(View.VISIBLE);
                    modeText.setVisibility(View.VISIBLE);
                    modeImg.setImageResource(R.drawable.cooling_btn);
                    modeText.setText("Cooling");
                    // Cooling shows setTextTemp, the starting temperature or the one last set by a
                    // temperature button, kept within 16..30 as those buttons show it.
                    tempText.setText(Integer.toString(Math.max(16, Math.min(30, setTextTemp))));
                }
                if (!vibeID.equals("0")) {
                    if (vibeID.equals("1")) {
                        if (offbtnID.equals("0")) {
                            vibe.vibrate(100);
                        }
                    }
                }
                if (soundID.equals("0")) {
                } else if (soundID.equals("1")) {
                    if (offbtnID.equals("0")) {
                        mPlayer.start();
                    }
                }
                break;
            case R.id.speed_btn:
                if (speedBtnID.equals("0")) {
                    speedBtnID = "1";
                    speedImg.setImageResource(R.drawable.speed1);
                    speedText.setText("Speed\nLow");
                } else if (speedBtnID.equals("1")) {
                    speedBtnID = "2";
                    speedImg.setImageResource(R.drawable.spped2);
                    speedText.setText("Speed\nNormal");
                } else if (speedBtnID.equals("2")) {
                    speedBtnID = "3";
                    speedImg.setImageResource(R.drawable.speed3);
                    speedText.setText("Speed\nHigh");
                } else if (speedBtnID.equals("3")) {
                    speedBtnID = "0";
                    speedImg.setImageResource(R.drawable.auto_text);
                    speedText.setText("Speed\nAuto");
                }
                if (!vibeID.equals("0")) {
                    if (vibeID.equals("1")) {
                        if (offbtnID.equals("0")) {
                            vibe.vibrate(100);
                        }
                    }
                }
                if (soundID.equals("0")) {
                } else if (soundID.equals("1")) {
                    if (offbtnID.equals("0")) {
                        mPlayer.start();
                    }
                }

                break;
            case R.id.direction_btn:
                if (directionBtnId.equals("0")) {
                    directionBtnId = "1";
                    directionImg.setImageResource(R.drawable.direction1);
                    directionText.setText("Direction\nMiddle");
                } else if (directionBtnId.equals("1")) {
                    directionBtnId = "2";
                    directionImg.setImageResource(R.drawable.direction3);
                    directionText.setText("Direction\nDown");
                } else if (directionBtnId.equals("2")) {
                    directionBtnId = "0";
                    directionImg.setImageResource(R.drawable.direction2);
                    directionText.setText("Direction\nUp");
                }
                if (!vibeID.equals("0")) {
                    if (vibeID.equals("1")) {
                        if (offbtnID.equals("0")) {
                            vibe.vibrate(100);
                        }
                    }
                }
                if (soundID.equals("0")) {
                } else if (soundID.equals("1")) {
                    if (offbtnID.equals("0")) {
                        mPlayer.start();
                    }
                }
                break;
            case R.id.swing_btn:
                // Only the fixed state shows the direction controls. directionBtnId keeps its
                // value while they are hidden, so the cycle resumes where it stopped.
                if (swingBtnID.equals("0")) {
                    swingBtnID = "1";
                    swingImg.setImageResource(R.drawable.fixed);
                    directionImg.setVisibility(View.VISIBLE);
                    directionText.setVisibility(View.VISIBLE);
                    swingText.setText("Fixed");
                } else if (swingBtnID.equals("1")) {
                    swingImg.setImageResource(R.drawable.swining);
                    directionImg.setVisibility(View.GONE);
                    directionText.setVisibility(View.GONE);
                    swingText.setText("Swinging");
                    swingBtnID = "0";
                }
                if (!vibeID.equals("0")) {
                    if (vibeID.equals("1")) {
                        if (offbtnID.equals("0")) {
                            vibe.vibrate(100);
                        }
                    }
                }
                if (soundID.equals("0")) {

                } else if (soundID.equals("1")) {
                    if (offbtnID.equals("0")) {
                        mPlayer.start();
                    }
                }
                break;
            case R.id.timer_btn:
                // The timer press only swaps its button image between the on and off pictures.
                if (timerBtnID.equals("0")) {
                    timerBtnID = "1";
                    timer_btn.setImageResource(R.drawable.timeron);
                } else if (timerBtnID.equals("1")) {
                    timerBtnID = "0";
                    timer_btn.setImageResource(R.mipmap.timer);
                }
                if (!vibeID.equals("0")) {
                    if (vibeID.equals("1")) {
                        if (offbtnID.equals("0")) {
                            vibe.vibrate(100);
                        }
                    }
                }
                if (soundID.equals("0")) {
                } else if (soundID.equals("1")) {
                    if (offbtnID.equals("0")) {
                        mPlayer.start();
                    }
                }
                break;
            case R.id.sleep_btn:
                // Sleep toggles the visibility of ll_sleep, independent of the power and mode
                // states.
                if (sleepBtnID.equals("0")) {
                    sleepBtnID = "1";
                    ll_sleep.setVisibility(View.VISIBLE);
                } else if (sleepBtnID.equals("1")) {
                    sleepBtnID = "0";
                    ll_sleep.setVisibility(View.GONE);
                }
                if (!vibeID.equals("0")) {
                    if (vibeID.equals("1")) {
                        if (offbtnID.equals("0")) {
                            vibe.vibrate(100);
                        }
                    }
                }
                if (soundID.equals("0")) {
                } else if (soundID.equals("1")) {
                    if (offbtnID.equals("0")) {
                        mPlayer.start();
                    }
                }
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must give tempText a numeric starting text, because it is parsed into
        // setTextTemp below and a non-integer value would throw NumberFormatException.
        setContentView(R.layout.activity_romate);

        initPubAdInterstitial();
        // One player is created for the screen, restarted on each qualifying press and released in
        // onDestroy.
        mPlayer = MediaPlayer.create(this, R.raw.ac);
        iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);
        tempText = findViewById(R.id.tempText);
        setTextTemp = Integer.parseInt(tempText.getText().toString());
        modeImg = findViewById(R.id.modeImg);
        modeText = findViewById(R.id.modeText);
        speedImg = findViewById(R.id.speedImg);
        speedText = findViewById(R.id.speedText);
        directionImg = findViewById(R.id.directionImg);
        directionText = findViewById(R.id.directionText);
        swingImg = findViewById(R.id.swingImg);
        swingText = findViewById(R.id.swingText);
        off_btn = findViewById(R.id.off_btn);
        off_btn.setOnClickListener(this);
        mode_btn = findViewById(R.id.mode_btn);
        mode_btn.setOnClickListener(this);
        speed_btn = findViewById(R.id.speed_btn);
        speed_btn.setOnClickListener(this);
        direction_btn = findViewById(R.id.direction_btn);
        direction_btn.setOnClickListener(this);
        swing_btn = findViewById(R.id.swing_btn);
        swing_btn.setOnClickListener(this);
        tempDown_btn = findViewById(R.id.tempDown_btn);
        tempDown_btn.setOnClickListener(this);
        temp_btn = findViewById(R.id.temp_btn);
        temp_btn.setOnClickListener(this);
        tempUp_btn = findViewById(R.id.tempUp_btn);
        tempUp_btn.setOnClickListener(this);
        timer_btn = findViewById(R.id.timer_btn);
        timer_btn.setOnClickListener(this);
        sleep_btn = findViewById(R.id.sleep_btn);
        sleep_btn.setOnClickListener(this);
        more_btn = findViewById(R.id.more_btn);
        more_btn.setOnClickListener(this);
        rl_displayView = findViewById(R.id.rl_displayView);
        auto_icon = findViewById(R.id.auto_icon);
        c_icon = findViewById(R.id.c_icon);
        ll_sleep = findViewById(R.id.ll_sleep);
        vibe = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

    }

    @Override
    protected void onDestroy() {
        // The null check covers a player that MediaPlayer.create failed to build.
        super.onDestroy();
        if (mPlayer != null) {
            mPlayer.release();
        }
    }
}
