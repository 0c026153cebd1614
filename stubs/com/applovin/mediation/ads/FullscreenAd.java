/*
 * Stand-in for the AppLovin MAX SDK, which is not served here: only what the adapter calls, see README.
 */
package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

/**
 * What the interstitial, rewarded and app-open ads share: an ad is ready from its load until it
 * is shown; its events are posted on the main looper. click() and close() are what the person
 * who sees a shown ad does.
 */
abstract class FullscreenAd {

    static final int BLANK_AD_UNIT_ID = 1;
    static final int AD_NOT_READY = 2;

    final Handler handler = new Handler(Looper.getMainLooper());
    final String adUnitId;
    final MaxAd ad = new MaxAd();
    MaxAdListener listener;
    private boolean ready;

    FullscreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (adUnitId == null || adUnitId.trim().isEmpty()) {
                    listener.onAdLoadFailed(adUnitId, new MaxError(BLANK_AD_UNIT_ID, "Blank ad unit id"));
                } else {
                    ready = true;
                    listener.onAdLoaded(ad);
                }
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd() {
        final boolean shown = ready;
        ready = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (shown) {
                    displayed();
                } else {
                    listener.onAdDisplayFailed(ad, new MaxError(AD_NOT_READY, "Ad not ready"));
                }
            }
        });
    }

    void displayed() {
        listener.onAdDisplayed(ad);
    }

    public void click() {
        listener.onAdClicked(ad);
    }

    public void close() {
        listener.onAdHidden(ad);
    }
}
