/*
 * Shows a splash layout, waits one second, then branches on Globals.CheckNet: with a connection it
 * loads a full-screen interstitial ad and moves on once the ad is closed or one second after it
 * fails to load, and without one it moves on at once. Every path ends in adCloseContent, which
 * opens SplashActivity and finishes this screen. Back presses are ignored while this flow runs.
 */
package mobilelocation.videoplayer.universalacremort.aaaaaaaa.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import mobilelocation.videoplayer.universalacremort.R;
import mobilelocation.videoplayer.universalacremort.aaaaaaaa.parser.Globals;

public class SplashScreen extends AppCompatActivity {

    /**
     * Created anew by each showFullAdGoogle call; showInterstitial reads it once the load callback
     * fires.
     */
    private InterstitialAd mInterstitialAd;

    /**
     * The empty body swallows back presses, so the user cannot leave before the timer or the ad
     * callbacks move on.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_splash);

        // Runs on the main thread after 1000 ms, so the splash layout is visible for at least one
        // second on every path.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                if (Globals.CheckNet(SplashScreen.this)) {
                    showFullAdGoogle();
                } else {
                    adCloseContent();
                }
            }
        }, 1000);
    }

    /**
     * The exit point for every path; finish() removes the splash from the back stack, so back from
     * SplashActivity does not return here.
     */
    private void adCloseContent() {
        startActivity(new Intent(SplashScreen.this, SplashActivity.class));
        finish();
    }

    private void showFullAdGoogle() {
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.admob_inter));
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        Log.e("rrrrrr", "onAdLoaded: " + mInterstitialAd);
        // Ad loading is asynchronous, so the callbacks below carry the rest of the flow.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                adCloseContent();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                // A failed load waits one more second, so the next screen opens about 2000 ms
                // after onCreate (1000 + 1000).
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        adCloseContent();
                    }
                }, 1000);
            }

            @Override
            public void onAdLoaded() {
                showInterstitial();
            }

        });
    }

    private void showInterstitial() {
        // Shows the ad only when isLoaded reports true.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
            Log.e("rrrrrr123", "onAdshow: " + mInterstitialAd);
        }
    }

}
