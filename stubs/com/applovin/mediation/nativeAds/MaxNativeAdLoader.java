/*
 * Stand-in for the AppLovin MAX SDK, which is not served here: only what the adapter calls, see README.
 */
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;

public class MaxNativeAdLoader {

    static final int BLANK_AD_UNIT_ID = 1;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String adUnitId;
    private final Context context;
    private MaxNativeAdListener listener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
        this.context = context;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    /** Renders into a plain view of its own. */
    public void loadAd() {
        loadAd(new MaxNativeAdView(null, context));
    }

    /** Renders into the given view; a click on its call-to-action is the ad's click. */
    public void loadAd(final MaxNativeAdView nativeAdView) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (adUnitId == null || adUnitId.trim().isEmpty()) {
                    listener.onNativeAdLoadFailed(adUnitId, new MaxError(BLANK_AD_UNIT_ID, "Blank ad unit id"));
                    return;
                }
                final MaxAd ad = new MaxAd();
                nativeAdView.callToAction().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onNativeAdClicked(ad);
                    }
                });
                listener.onNativeAdLoaded(nativeAdView, ad);
            }
        });
    }
}
