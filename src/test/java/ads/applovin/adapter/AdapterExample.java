/*
 * Runs one end-to-end pass of the adapter under Robolectric. It initializes the SDK, registers one
 * listener of each kind, loads five formats plus an interstitial with a blank code id, then shows
 * every loaded ad and a hand-built banner while imitating the viewer's clicks and closes. The
 * SDK's loads, shows and initialization are posted to the main looper, so each idle() call is what
 * lets results and events arrive. Everything is printed to stdout with an "example: " prefix.
 */
package ads.applovin.adapter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxAppOpenAd;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.kc.openset.OSETInformationListener;
import com.kc.openset.OSETListener;
import com.kc.openset.OSETVideoListener;
import com.kc.openset.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import adsdk.mediation.core.model.AdLoadCallback;
import adsdk.mediation.core.model.AdSlotInfo;
import adsdk.mediation.core.view.ViewProvider;

/**
 * The host's part: what a mediation SDK does with the adapter inside an app. Run it with
 * {@code mvn -B test -Dtest=AdapterExample}.
 */
@RunWith(RobolectricTestRunner.class)
public class AdapterExample {

    private static void print(String line) {
        System.out.println("example: " + line);
    }

    @Test
    public void run() {
        // Sends android.util.Log output, such as AdLogger's, to stdout beside the printed lines.
        ShadowLog.stream = System.out;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);

        AppLovinAdapter adapter = new AppLovinAdapter();
        // initSdk only posts the SDK's initialization, which completes at the first idle() below,
        // before the splash ad is shown.
        adapter.initSdk(activity);
        adapter.setContainer(container);
        // With setContainer above, attachBanner is what lets showAd put the banner into the
        // container; the tests also set nativeEnabled before loading an information ad.
        adapter.attachBanner = true;
        adapter.nativeEnabled = true;
        adapter.registerListener(new OSETListener() {
            public void onShow() { print("OSETListener.onShow"); }
            public void onClick() { print("OSETListener.onClick"); }
            public void onClose() { print("OSETListener.onClose"); }
            public void onError(String code, String message) { print("OSETListener.onError " + code + " " + message); }
        });
        adapter.registerListener(new OSETVideoListener() {
            public void onShow(String adspotId) { print("OSETVideoListener.onShow " + adspotId); }
            public void onVideoStart() { print("OSETVideoListener.onVideoStart"); }
            public void onVideoEnd(String adspotId) { print("OSETVideoListener.onVideoEnd " + adspotId); }
            public void onReward(String adspotId, int amount) { print("OSETVideoListener.onReward " + adspotId + " " + amount); }
            public void onClick() { print("OSETVideoListener.onClick"); }
            public void onClose(String adspotId) { print("OSETVideoListener.onClose " + adspotId); }
            public void onError(String code, String message) { print("OSETVideoListener.onError " + code + " " + message); }
        });
        adapter.registerListener(new OSETInformationListener() {
            public void loadSuccess(ViewProvider ad) { print("OSETInformationListener.loadSuccess " + ad.getView().getClass().getSimpleName()); }
            public void onClick(View view) { print("OSETInformationListener.onClick " + view.getClass().getSimpleName()); }
        });

        // Collects ads in the order onSuccess reports them; failed loads add nothing.
        final List<Object> loaded = new ArrayList<>();
        AdLoadCallback callback = new AdLoadCallback() {
            public void onSuccess(String adspotId, String codeId, Object ad) {
                print("loaded " + adspotId + " (" + codeId + "): " + ad.getClass().getSimpleName());
                loaded.add(ad);
            }
            public void onFail(String adspotId, String codeId) { print("onFail " + adspotId + " (" + codeId + ")"); }
        };
        adapter.loadInterstitial(activity, new AdSlotInfo("interstitial-spot", "interstitial-unit"), callback);
        adapter.loadRewardedVideo(activity, new AdSlotInfo("rewarded-spot", "rewarded-unit"), callback);
        adapter.loadSplashAd(activity, new AdSlotInfo("splash-spot", "splash-unit"), callback);
        adapter.loadDrawAd(activity, new AdSlotInfo("draw-spot", "draw-unit"), callback);
        adapter.loadInformationAd(activity, new AdSlotInfo("information-spot", "information-unit"), callback);
        // An empty code id fails the load, so this prints "onFail blank-spot ()" and adds nothing
        // to loaded.
        adapter.loadInterstitial(activity, new AdSlotInfo("blank-spot", ""), callback);
        // Runs every queued task, so SDK initialization and all six load results arrive here,
        // leaving five ads in loaded.
        shadowOf(Looper.getMainLooper()).idle();

        // The banner is built directly rather than loaded, making it the sixth and last entry.
        loaded.add(new MaxAdView("banner-unit", activity));
        for (Object ad : loaded) {
            // Passes 0 as tolerateTimeMs; the printed boolean is showAd's own result.
            print("showAd " + ad.getClass().getSimpleName() + " -> " + adapter.showAd(activity, ad, 0));
            // Lets posted display events arrive before the viewer acts, and for the draw view lets
            // its ViewAdWrapper reach loadSuccess.
            shadowOf(Looper.getMainLooper()).idle();
            // What the viewer does with each shown ad.
            if (ad instanceof MaxInterstitialAd) {
                ((MaxInterstitialAd) ad).click();
                ((MaxInterstitialAd) ad).close();
            } else if (ad instanceof MaxRewardedAd) {
                ((MaxRewardedAd) ad).click();
                ((MaxRewardedAd) ad).close();
            } else if (ad instanceof MaxAppOpenAd) {
                ((MaxAppOpenAd) ad).click();
                ((MaxAppOpenAd) ad).close();
            } else if (ad instanceof MaxNativeAdView) {
                // A draw view inflated from the layout has a cta_button whose click is the ad's
                // click; a view without that id gives null, so the whole view is clicked instead.
                View cta = ((View) ad).findViewById(R.id.cta_button);
                (cta != null ? cta : (View) ad).performClick();
            }
            // Lets anything posted for the click or close reach the listeners before the next ad
            // is shown.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Prints true when the container, which starts empty, holds exactly one child: the banner
        // added by showAd.
        print("banner in the container: " + (container.getChildCount() == 1));
    }
}
