/*
 * Wraps one interstitial ad and forwards its events to a listener that can be replaced. The
 * constructor fixes the ad unit and installs the forwarding AdListener. loadPubAd asks for an ad,
 * isAdLoaded reports when one is ready, and showPubAds shows it. The loaded, failed and closed
 * callbacks reach whichever OnPubAdListener is set at the moment they fire.
 */
package mobilelocation.videoplayer.universalacremort.aaaaaaaa.pubads;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import mobilelocation.videoplayer.universalacremort.R;

/**
 * Interstitial on the admob_inter unit that hands its loaded, failed and closed events to an
 * OnPubAdListener.
 */
public class PublisherInterstitial {

    private InterstitialAd interstitialAd;
    /**
     * Starts as the do-nothing listener, so events that arrive before setPubAdListener are dropped
     * instead of reaching a null field.
     */
    private OnPubAdListener pubAdListener = new OnPubAdListener();

    public PublisherInterstitial(Context context) {
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(context.getString(R.string.admob_inter));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                pubAdListener.onPubAdClosed();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // The numeric code is turned into text, so code 3 is passed on as "Error code 3".
                pubAdListener.onPubAdFailedToLoad("Error code " + errorCode);
            }

            @Override
            public void onAdLoaded() {
                pubAdListener.onPubAdLoad();
            }
        });
    }

    public void setPubAdListener(OnPubAdListener pubAdListener) {
        this.pubAdListener = pubAdListener;
    }

    public void loadPubAd() {
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public boolean isAdLoaded() {
        return interstitialAd.isLoaded();
    }

    public void showPubAds() {
        interstitialAd.show();
    }

    /**
     * Override the events you need; the others do nothing.
     */
    public static class OnPubAdListener {
        public void onPubAdClosed() {
        }

        public void onPubAdFailedToLoad(String error) {
        }

        public void onPubAdLoad() {
        }
    }
}
