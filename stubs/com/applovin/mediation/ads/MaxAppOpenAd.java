/*
 * Stand-in for the AppLovin MAX SDK, which is not served here: only what the adapter calls, see README.
 */
package com.applovin.mediation.ads;

import android.content.Context;

public class MaxAppOpenAd extends FullscreenAd {

    public MaxAppOpenAd(String adUnitId, Context context) {
        super(adUnitId);
    }
}
