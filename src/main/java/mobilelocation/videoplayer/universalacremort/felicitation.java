/*
 * Shows a closing screen with a native content ad and two buttons. One opens the remote screen and
 * then shows a Facebook interstitial if it has finished loading; the other opens this app's store
 * page. The native ad is requested once in onCreate and, when it arrives, is filled into the
 * ad_content layout and placed in fl_adplaceholder. The interstitial is rebuilt and loaded on
 * every onResume, so each return to this screen discards the previous ad object and starts a fresh
 * load. onDestroy releases the last one.
 */
package mobilelocation.videoplayer.universalacremort;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;

import java.util.List;

public class felicitation extends AppCompatActivity {

    Button next,next2;

    private InterstitialAd interstitialAd;
    private com.google.android.gms.ads.InterstitialAd mInterstitialAd;

    @Override
    public void onBackPressed(){
        super.onBackPressed();
    }
    /**
     * Builds a new ad object on every call, destroying and replacing any earlier one. The listener
     * only logs load errors.
     */
    private void initFBInterstitial(Context mContext) {
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        interstitialAd = new InterstitialAd(this, mContext.getResources().getString(R.string.fb_inter));

        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("Error",""+adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });

    }
    /**
     * Requests a load only for an ad that exists and is not yet loaded. Because onResume builds a
     * new object just before this call, a load is normally requested on each resume.
     */
    private void loadFBInterstitial() {
        if (interstitialAd != null && !interstitialAd.isAdLoaded()) {
            interstitialAd.loadAd();
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Building must come before loading, since loadFBInterstitial does nothing while the field
        // is still null, as it is on the first resume.
        initFBInterstitial(this);
        loadFBInterstitial();
    }

    @Override
    protected void onDestroy() {
        // The ad is destroyed before the superclass teardown, in the same way initFBInterstitial
        // destroys the object it replaces.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }
    private void populateContentAdView(NativeContentAd nativeContentAd,
                                       NativeContentAdView adView) {

        // Asset views are registered first, because the getters used below return these registered
        // views.
        adView.setHeadlineView(adView.findViewById(R.id.contentad_headline));
        adView.setImageView(adView.findViewById(R.id.contentad_image));
        adView.setBodyView(adView.findViewById(R.id.contentad_body));
        adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action));
        adView.setLogoView(adView.findViewById(R.id.contentad_logo));
        adView.setAdvertiserView(adView.findViewById(R.id.contentad_advertiser));

        // Some assets are guaranteed to be in every NativeContentAd
        ((TextView) adView.getHeadlineView()).setText(nativeContentAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeContentAd.getBody());
        ((TextView) adView.getCallToActionView()).setText(nativeContentAd.getCallToAction());
        ((TextView) adView.getAdvertiserView()).setText(nativeContentAd.getAdvertiser());

        List<NativeAd.Image> images = nativeContentAd.getImages();
        // Only the first image is shown; an empty list leaves the image view as inflated.
        if (images.size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
        }

        // Some assets are not guaranteed to be in every NativeContentAd.
        NativeAd.Image logoImage = nativeContentAd.getLogo();

        if (logoImage == null) {
            adView.getLogoView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getLogoView()).setImageDrawable(logoImage.getDrawable());
            adView.getLogoView().setVisibility(View.VISIBLE);
        }

        // Assign native ad object to the native view.
        adView.setNativeAd(nativeContentAd);

    }
    private void showGOOGLEAdvance() {
        // Builds a loader for content ads only. The placeholder is looked up only when an ad
        // arrives, so a failed load changes nothing on screen and is just logged with its error
        // code.
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.admob_native_advance));

        builder.forContentAd(
                new NativeContentAd.OnContentAdLoadedListener() {
                    @Override
                    public void onContentAdLoaded(NativeContentAd nativeAd) {
                        FrameLayout frameLayout = findViewById(R.id.fl_adplaceholder);
                        NativeContentAdView adView =
                                (NativeContentAdView) getLayoutInflater()
                                        .inflate(R.layout.ad_content, null);

                        populateContentAdView(nativeAd, adView);
                        // Clearing first keeps a single ad in the placeholder even if the listener
                        // fires more than once.
                        frameLayout.removeAllViews();
                        frameLayout.addView(adView);
                    }
                });

        // Video assets start with sound on.
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(false)
                .build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();

        builder.withNativeAdOptions(adOptions);

        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.e("kessa", "Failed to load native ad:: " + errorCode);
            }
        }).build();

        adLoader.loadAd(new AdRequest.Builder().build());
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.felicitation);
        showGOOGLEAdvance();
        next = findViewById(R.id.next);
        next.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    // Returning true on ACTION_DOWN is what lets the matching ACTION_UP reach this
                    // listener; the pressed background is put back on release.
                    case MotionEvent.ACTION_DOWN: {
                        next.setBackgroundResource(R.drawable.buttonhover);
                        return true;
                    }
                    case MotionEvent.ACTION_UP: {
                        next.setBackgroundResource(R.drawable.button);
                        startActivity(new Intent(felicitation.this, RemoteActivity.class));
                        // Runs after the remote screen is started, and the ad appears only if its
                        // load has finished; otherwise the press just navigates.
                        showFBInterstitial();
                        return true;
                    }
                }
                return false;
            }
        });
        next2 = findViewById(R.id.next2);
        next2.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        next2.setBackgroundResource(R.drawable.buttonhover);
                        return true;
                    }
                    case MotionEvent.ACTION_UP: {
                        next2.setBackgroundResource(R.drawable.button);
                        // Opens the store listing for this app's own package name through an
                        // ACTION_VIEW intent.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                        startActivity(intent);
                        return true;
                    }
                }
                return false;
            }
        });
    }

    public void showFBInterstitial() {
        // Showing is skipped when no ad was built or its load has not finished.
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        }
    }
}
