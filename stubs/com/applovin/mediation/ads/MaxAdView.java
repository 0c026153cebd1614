/*
 * Stand-in for the AppLovin MAX SDK, which is not served here: only what the adapter calls, see README.
 */
package com.applovin.mediation.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** A banner: a view that the host adds to its layout. */
public class MaxAdView extends FrameLayout {

    public MaxAdView(String adUnitId, Context context) {
        super(context);
    }
}
