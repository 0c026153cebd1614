/*
 * Bridges AppLovin MAX app-open, interstitial, rewarded and native ads to the mediation layer's
 * load callback and OSET listener types. Each load method builds a MAX object for the slot's
 * default code id, attaches a MAX listener and starts the load. A load result goes straight to the
 * AdLoadCallback with the slot's adspot id and code id, and the loaded object is passed along as
 * the ad. Display-time events are re-posted through handler to whichever listener registerListener
 * stored. showAd later takes that ad object back and picks its action from the runtime type. The
 * listener fields, container, attachBanner and nativeEnabled are shared state read only when a
 * show or an event happens, so they must be set before then.
 */
package ads.applovin.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.Nullable;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxAppOpenAd;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.kc.openset.OSETBaseListener;
import com.kc.openset.OSETInformationListener;
import com.kc.openset.OSETListener;
import com.kc.openset.OSETVideoListener;
import com.kc.openset.R;

import adsdk.mediation.core.model.AdLoadCallback;
import adsdk.mediation.core.model.AdSlotInfo;
import adsdk.mediation.core.log.AdLogger;

import java.lang.ref.WeakReference;

/**
 * applovin适配器
 */
public class AppLovinAdapter extends BaseAdapter {

    /**
     * Receives the splash and interstitial display events; clearListener nulls only this field and
     * leaves videoListener and informationListener as they are.
     */
    public OSETListener listener;
    /**
     * Receives every rewarded-video event, most of them tagged with the slot's adspot id captured
     * when the load started.
     */
    public OSETVideoListener videoListener;
    /**
     * Receives native views from showAd through loadSuccess, and native clicks from both native
     * loaders.
     */
    public OSETInformationListener informationListener;
    /**
     * Both native loaders keep their loaded view here.
     * Both native loaders pass this field to informationListener.onClick. The MaxNativeAdView
     * branch of showAd uses its own local instead.
     */
    public MaxNativeAdView nativeAdView;
    /**
     * attachBanner must be true for showAd to attach a MaxAdView, otherwise that object falls
     * through to the later type checks. nativeEnabled gates only the ViewAdWrapper branch; the
     * MaxNativeAdView branch ignores it.
     */
    public boolean attachBanner, nativeEnabled;
    /**
     * Held weakly so the adapter does not keep the host's layout alive; showAd treats a cleared
     * reference the same as an unset one.
     */
    public WeakReference<ViewGroup> container;

    @Override
    public boolean canShow(Object ad, long tolerateTimeMs) {
        return true;
    }

    @Override
    public void clearListener() {
        listener = null;
    }

    @Override
    public BaseAdapter setContainer(ViewGroup container) {
        this.container = new WeakReference<>(container);
        return this;
    }

    @Override
    public void registerListener(OSETBaseListener listener) {
        if (listener instanceof OSETListener) {
            this.listener = (OSETListener) listener;
        } else if (listener instanceof OSETInformationListener) {
            this.informationListener = (OSETInformationListener) listener;
        } else if (listener instanceof OSETVideoListener) {
            this.videoListener = (OSETVideoListener) listener;
        }
    }

    @Override
    public boolean showAd(Activity mActivity, Object adObj, long tolerateTimeMs) {
        if (adObj instanceof MaxAppOpenAd) {
            MaxAppOpenAd splashAd = (MaxAppOpenAd) adObj;
            // An app-open ad is refused until the SDK reports itself initialized; initSdk's
            // completion callback does nothing, so this check is the only wait on initialization.
            if (!AppLovinSdk.getInstance(mActivity).isInitialized()) {
                return false;
            }
            if (!splashAd.isReady()) {
                return false;
            }
            splashAd.showAd();

        } else if (adObj instanceof MaxAdView && attachBanner) {
            // A banner needs a live container; without one nothing is attached and the caller gets
            // false.
            if (container == null || container.get() == null) {
                return false;
            }
            // The banner is added to the end of the container and stays there; showAd never
            // removes it.
            container.get().addView((MaxAdView) adObj);

        } else if (adObj instanceof MaxInterstitialAd) {
            MaxInterstitialAd interstitialAd = (MaxInterstitialAd) adObj;
            // A loaded but not ready interstitial is refused rather than shown, leaving the
            // decision to retry with the caller.
            if (!interstitialAd.isReady()) {
                return false;
            }
            interstitialAd.showAd();
        } else if (adObj instanceof ViewAdWrapper) {
            // With native disabled the wrapper is rejected before it is touched, so its ready flag
            // stays unchanged.
            if (!nativeEnabled) {
                return false;
            }
            ViewAdWrapper wrapper = (ViewAdWrapper) adObj;
            View adView = wrapper.getView();
            // The flag is set before the view goes to informationListener.
            wrapper.setReady(true);
            // A View can have only one parent, so the view is detached from any earlier layout
            // before the listener adds it to its own.
            ViewParent parent = adView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(adView);
            }
            // Delivered synchronously on the caller's thread, unlike the MaxNativeAdView branch
            // below, which posts through handler.
            if (informationListener != null) {
                informationListener.loadSuccess(wrapper);
            }

        } else if (adObj instanceof MaxRewardedAd) {
            MaxRewardedAd rewardedAd = (MaxRewardedAd) adObj;

            // This branch has no isReady check, so it returns true whatever state the rewarded ad
            // is in.
            rewardedAd.showAd();

        } else if (adObj instanceof MaxNativeAdView) {
            // This local shadows the nativeAdView field; the field is left as the loader set it.
            MaxNativeAdView nativeAdView = (MaxNativeAdView) adObj;
            ViewParent parent = nativeAdView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(nativeAdView);
            }
            // A fresh ready wrapper is built on the handler thread each time; with no
            // informationListener by then, the detached view is simply dropped.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (informationListener != null) {
                        ViewAdWrapper wrapper = new ViewAdWrapper();
                        wrapper.setReady(true);
                        wrapper.setView(nativeAdView);
                        informationListener.loadSuccess(wrapper);
                    }
                }
            });

        } else {
            return false;
        }
        return true;
    }

    // 插屏广告
    public void loadInterstitial(Activity activity, AdSlotInfo slotInfo, final AdLoadCallback callback) {
        final String defaultCodeId = slotInfo.getDefaultCodeId();
        final String adspotId = slotInfo.getAdspotId();

        MaxInterstitialAd interstitialAd = new MaxInterstitialAd(defaultCodeId, activity);
        interstitialAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                // Called straight from the MAX listener without posting, so the callback runs on
                // whatever thread MAX delivers on.
                callback.onSuccess(adspotId, defaultCodeId, interstitialAd);
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                // Display events are re-posted through handler, and the null check runs inside the
                // Runnable, so a listener cleared between the MAX event and the run is skipped.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onShow();
                        }
                    }
                });
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onClose();
                        }
                    }
                });

            }

            @Override
            public void onAdClicked(MaxAd ad) {
                AdLogger.info("ALSDK", "loadInsert-onAdClicked");
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onClick();
                        }
                    }
                });

            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                AdLogger.info("ALSDK", "loadInsert-onAdLoadFailed");
                AdLogger.debug("ALSDK", "ad playing error => AL errorCode:" + String.valueOf(error.getCode()) + " errorMessage:" + error.getMessage());
                callback.onFail(adspotId, defaultCodeId);
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, final MaxError error) {
                AdLogger.info("ALSDK", "loadInsert-onAdDisplayFailed");
                AdLogger.debug("ALSDK", "ad playing error => AL errorCode:" + String.valueOf(error.getCode()) + " errorMessage:" + error.getMessage());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onError(String.valueOf(error.getCode()), error.getMessage());
                        }
                    }
                });
            }
        });
        interstitialAd.loadAd();
    }

    /**
     * Starts SDK initialization without waiting; nothing here records completion, which is why
     * showAd asks the SDK directly for app-open ads.
     */
    public void initSdk(Context context) {
        AppLovinSdk.initializeSdk(context, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
            }
        });
    }

    // 激励视频
    public void loadRewardedVideo(Activity activity, AdSlotInfo slotInfo, final AdLoadCallback callback) {
        final String defaultCodeId = slotInfo.getDefaultCodeId();
        final String adspotId = slotInfo.getAdspotId();
        MaxRewardedAd rewardedVideoAd = MaxRewardedAd.getInstance(defaultCodeId, activity);
        rewardedVideoAd.setListener(new MaxRewardedAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                // The MaxRewardedAd is handed over as the ad, matching showAd's rewarded branch.
                callback.onSuccess(adspotId, defaultCodeId, rewardedVideoAd);
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                AdLogger.info("ALSDK", "loadReward-onAdDisplayed");
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (videoListener != null) {
                            videoListener.onShow(adspotId);
                        }
                    }
                });
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                AdLogger.info("ALSDK", "loadReward-onAdHidden");
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (videoListener != null) {
                            videoListener.onClose(adspotId);
                        }
                    }
                });
            }

            @Override
            public void onAdClicked(MaxAd ad) {
                AdLogger.info("ALSDK", "loadReward-onAdClicked");
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (videoListener != null) {
                            videoListener.onClick();
                        }
                    }
                });
            }

            // The MaxReward argument is not forwarded; onReward always receives the adspot id and
            // 0.
            @Override
            public void onUserRewarded(MaxAd ad, MaxReward reward) {
                AdLogger.info("ALSDK", "loadReward-onUserRewarded");

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (videoListener != null) {
                            videoListener.onReward(adspotId, 0);
                        }
                    }
                });
            }

            @Override
            public void onRewardedVideoStarted(MaxAd ad) {
                AdLogger.info("ALSDK", "loadReward-onRewardedVideoStarted");
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (videoListener != null) {
                            videoListener.onVideoStart();
                        }
                    }
                });
            }

            @Override
            public void onRewardedVideoCompleted(MaxAd ad) {
                AdLogger.info("ALSDK", "loadReward-onRewardedVideoCompleted");

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (videoListener != null) {
                            videoListener.onVideoEnd(adspotId);
                        }
                    }
                });
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                AdLogger.debug("ALSDK", "loadReward-onAdLoadFailed");
                AdLogger.debug("ALSDK", "ad playing error => AL errorCode:" + String.valueOf(error.getCode()) + " errorMessage:" + error.getMessage());
                callback.onFail(adspotId, defaultCodeId);
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, final MaxError error) {
                AdLogger.info("ALSDK", "loadReward-onAdDisplayFailed");
                AdLogger.debug("ALSDK", "ad playing error => AL errorCode:" + String.valueOf(error.getCode()) + " errorMessage:" + error.getMessage());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (videoListener != null) {
                            videoListener.onError(String.valueOf(error.getCode()), error.getMessage());
                        }
                    }
                });
            }
        });
        rewardedVideoAd.loadAd();
    }

    // Draw 信息流广告
    public void loadDrawAd(Context context, AdSlotInfo slotInfo, final AdLoadCallback callback) {
        final String defaultCodeId = slotInfo.getDefaultCodeId();
        final String adspotId = slotInfo.getAdspotId();

        MaxNativeAdLoader nativeAdLoader = new MaxNativeAdLoader(defaultCodeId, context);
        nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
            @Override
            public void onNativeAdLoaded(@Nullable MaxNativeAdView nativeAdView, MaxAd ad) {
                // Both native loaders write this same field, so after overlapping loads it holds
                // whichever view arrived last. The view is @Nullable and is stored and passed on
                // as is.
                AppLovinAdapter.this.nativeAdView = nativeAdView;
                callback.onSuccess(adspotId, defaultCodeId, nativeAdView);
            }

            @Override
            public void onNativeAdClicked(MaxAd ad) {
                // The super calls keep whatever default behaviour MaxNativeAdListener defines
                // before the adapter's own handling.
                super.onNativeAdClicked(ad);
                AdLogger.debug("ALSDK", "loadDrawInformation-onNativeAdClicked");
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (informationListener != null) {
                            // Passes the adapter's nativeAdView field, not a view from this
                            // callback: the view of the last native ad that loaded.
                            informationListener.onClick(nativeAdView);
                        }
                    }
                });

            }

            @Override
            public void onNativeAdLoadFailed(String adUnitId, MaxError error) {
                super.onNativeAdLoadFailed(adUnitId, error);
                AdLogger.debug("ALSDK", "loadDrawInformation-onNativeAdLoadFailed");
                AdLogger.debug("ALSDK", "ad playing error => AL errorCode:" + String.valueOf(error.getCode()) + " errorMessage:" + error.getMessage());
                callback.onFail(adspotId, defaultCodeId);
            }
        });

        // Each setter maps a view id in native_custom_ad_view to one MAX asset slot; the ids must
        // exist in that layout for the binder to place the title, body, rating, advertiser, icon,
        // media, options and call-to-action.
        MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder(R.layout.native_custom_ad_view)
                .setTitleTextViewId(R.id.title_text_view)
                .setBodyTextViewId(R.id.body_text_view)
                .setStarRatingContentViewGroupId(R.id.star_rating_view)
                .setAdvertiserTextViewId(R.id.advertiser_textView)
                .setIconImageViewId(R.id.icon_image_view)
                .setMediaContentViewGroupId(R.id.media_view_container)
                .setOptionsContentViewGroupId(R.id.ad_options_view)
                .setCallToActionButtonId(R.id.cta_button)
                .build();
        // The load is given a view built from the binder, so the ad is rendered into that layout
        // rather than one chosen by the SDK.
        nativeAdLoader.loadAd(new MaxNativeAdView(binder, context));
    }

    /**
     * Same flow as loadDrawAd except that loadAd gets no view, so the view reaching
     * onNativeAdLoaded is produced by the SDK instead of a local binder.
     */
    public void loadInformationAd(Context context, AdSlotInfo slotInfo, final AdLoadCallback callback) {

        final String defaultCodeId = slotInfo.getDefaultCodeId();
        final String adspotId = slotInfo.getAdspotId();
        MaxNativeAdLoader nativeAdLoader = new MaxNativeAdLoader(defaultCodeId, context);
        nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
            @Override
            public void onNativeAdLoaded(@Nullable MaxNativeAdView nativeAdView, MaxAd ad) {
                // Overwrites the view a draw load may have stored; clicks from either loader then
                // report this latest view.
                AppLovinAdapter.this.nativeAdView = nativeAdView;
                callback.onSuccess(adspotId, defaultCodeId, nativeAdView);
            }

            @Override
            public void onNativeAdClicked(MaxAd ad) {
                super.onNativeAdClicked(ad);
                AdLogger.debug("ALSDK", "loadInformation-onNativeAdClicked");
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (informationListener != null) {
                            // Like loadDrawAd, this reports the nativeAdView field, the view of
                            // the last native ad that loaded.
                            informationListener.onClick(nativeAdView);
                        }
                    }
                });

            }

            @Override
            public void onNativeAdLoadFailed(String adUnitId, MaxError error) {
                super.onNativeAdLoadFailed(adUnitId, error);
                AdLogger.debug("ALSDK", "loadInformation-onNativeAdLoadFailed");
                AdLogger.debug("ALSDK", "ad playing error => AL errorCode:" + String.valueOf(error.getCode()) + " errorMessage:" + error.getMessage());
                callback.onFail(adspotId, defaultCodeId);
            }
        });
        nativeAdLoader.loadAd();
    }


    /**
     * Loads an app-open ad; the callback receives the MaxAppOpenAd, which showAd shows only once
     * the SDK is initialized and the ad is ready.
     */
    public void loadSplashAd(Context context, AdSlotInfo slotInfo, final AdLoadCallback callback) {
        final String defaultCodeId = slotInfo.getDefaultCodeId();
        final String adspotId = slotInfo.getAdspotId();

        // Built from a plain Context, unlike the interstitial, which requires an Activity.
        MaxAppOpenAd appOpenAd = new MaxAppOpenAd(defaultCodeId, context);
        appOpenAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                callback.onSuccess(adspotId, defaultCodeId, appOpenAd);
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                AdLogger.info("ALSDK", "loadSplash-onAdDisplayed");
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The extra log inside the Runnable records that the event really reached
                        // a listener, not just that MAX raised it.
                        if (listener != null) {
                            AdLogger.info("ALSDK", "loadSplash-onAdDisplayed-callback");
                            listener.onShow();
                        }
                    }
                });
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                AdLogger.info("ALSDK", "loadSplash-onAdHidden");
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            AdLogger.info("ALSDK", "loadSplash-onAdHidden-callback");
                            listener.onClose();
                        }
                    }
                });
            }

            @Override
            public void onAdClicked(MaxAd ad) {
                AdLogger.info("ALSDK", "loadSplash-onAdClicked");
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            AdLogger.info("ALSDK", "loadSplash-onAdClicked-callback");
                            listener.onClick();
                        }
                    }
                });
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                AdLogger.info("ALSDK", "loadSplash-onAdLoadFailed");
                AdLogger.debug("ALSDK", "ad load error => AL errorCode:" + String.valueOf(error.getCode()) + " errorMessage:" + error.getMessage());
                // The callback reports the slot ids only; the MAX error code and message appear
                // only in the log.
                callback.onFail(adspotId, defaultCodeId);
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, final MaxError error) {
                AdLogger.info("ALSDK", "loadSplash-onAdDisplayFailed");
                AdLogger.debug("ALSDK", "ad playing error => AL errorCode:" + String.valueOf(error.getCode()) + " errorMessage:" + error.getMessage());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            AdLogger.info("ALSDK", "loadSplash-onAdDisplayFailed-callback");
                            listener.onError(String.valueOf(error.getCode()), error.getMessage());
                        }
                    }
                });
            }
        });
        appOpenAd.loadAd();
    }
}
