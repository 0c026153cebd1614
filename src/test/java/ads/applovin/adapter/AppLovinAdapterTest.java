/*
 * Robolectric tests of the adapter against the stub SDK, one per behaviour: loading and showing
 * each format, listener event order, splash gating on SDK initialization, native-view wrapping and
 * detaching, banner attachment, listener routing and clearing, blank code ids, refusals and a
 * repeated rewarded show. Each test gets a fresh activity and adapter with all three listeners
 * registered. Callback and listener events are recorded as strings in events, so most tests end by
 * comparing that list with the expected order.
 */
package ads.applovin.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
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

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import adsdk.mediation.core.model.AdLoadCallback;
import adsdk.mediation.core.model.AdSlotInfo;
import adsdk.mediation.core.view.ViewProvider;

@RunWith(RobolectricTestRunner.class)
public class AppLovinAdapterTest {

    /**
     * Each callback and listener event as a short string in arrival order, e.g. "success spot-i
     * unit-i".
     */
    private final List<String> events = new ArrayList<>();
    /**
     * Objects passed to onSuccess and to loadSuccess, in arrival order; the draw test reads its
     * view at index 0 and the wrapper at index 1.
     */
    private final List<Object> delivered = new ArrayList<>();
    /**
     * The view given to OSETInformationListener.onClick, so tests can check it is the ad view and
     * not the clicked button.
     */
    private View clicked;
    private Activity activity;
    private AppLovinAdapter adapter;
    private final Listener listener = new Listener();
    private final VideoListener videoListener = new VideoListener();
    private final InformationListener informationListener = new InformationListener();

    /**
     * Records load results; each successful ad is also kept in delivered so the test can pass it
     * to showAd.
     */
    private final AdLoadCallback callback = new AdLoadCallback() {
        @Override
        public void onSuccess(String adspotId, String codeId, Object ad) {
            events.add("success " + adspotId + " " + codeId);
            delivered.add(ad);
        }

        @Override
        public void onFail(String adspotId, String codeId) {
            // With an empty codeId this gives "fail spot-1 " with a trailing space, which
            // blankCodeIdFailsEveryLoader expects.
            events.add("fail " + adspotId + " " + codeId);
        }
    };

    /**
     * Records interstitial and splash events as fixed words, without error codes or messages.
     */
    class Listener implements OSETListener {
        public void onShow() { events.add("show"); }
        public void onClick() { events.add("click"); }
        public void onClose() { events.add("close"); }
        public void onError(String code, String message) { events.add("error"); }
    }

    /**
     * Keeps the adspotId in each string so tests can check every rewarded event carries its own
     * slot.
     */
    class VideoListener implements OSETVideoListener {
        public void onShow(String adspotId) { events.add("video show " + adspotId); }
        public void onVideoStart() { events.add("video start"); }
        public void onVideoEnd(String adspotId) { events.add("video end " + adspotId); }
        public void onReward(String adspotId, int amount) { events.add("reward " + adspotId + " " + amount); }
        public void onClick() { events.add("video click"); }
        public void onClose(String adspotId) { events.add("video close " + adspotId); }
        public void onError(String code, String message) { events.add("video error"); }
    }

    class InformationListener implements OSETInformationListener {
        /**
         * Also adds the wrapper to delivered, after the ad the callback added earlier.
         */
        public void loadSuccess(ViewProvider ad) { events.add("loadSuccess"); delivered.add(ad); }
        public void onClick(View view) { clicked = view; }
    }

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A fresh adapter per test; registering all three listeners relies on registerListener
        // filing each one by its interface.
        adapter = new AppLovinAdapter();
        adapter.registerListener(listener);
        adapter.registerListener(videoListener);
        adapter.registerListener(informationListener);
    }

    private static void idle() {
        // Runs the main looper's queued tasks; the stub posts loads, shows and SDK initialization
        // there, so no result arrives before this call.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void interstitialLoadsShowsAndReportsViewerActs() {
        adapter.loadInterstitial(activity, new AdSlotInfo("spot-i", "unit-i"), callback);
        idle();
        MaxInterstitialAd ad = (MaxInterstitialAd) delivered.get(0);
        assertTrue(adapter.showAd(activity, ad, 0));
        idle();
        // click() and close() call the SDK listener directly to imitate the viewer; the idle()
        // after them lets anything the adapter posts reach OSETListener.
        ad.click();
        ad.close();
        idle();
        assertEquals(List.of("success spot-i unit-i", "show", "click", "close"), events);
    }

    @Test
    public void rewardedVideoReportsEachEventWithItsAdspot() {
        adapter.loadRewardedVideo(activity, new AdSlotInfo("spot-r", "unit-r"), callback);
        idle();
        MaxRewardedAd ad = (MaxRewardedAd) delivered.get(0);
        assertTrue(adapter.showAd(activity, ad, 0));
        idle();
        ad.click();
        ad.close();
        idle();
        // One stub display fires displayed, video started, video completed and user rewarded in
        // that order, so the list follows it; the reward amount is expected as 0.
        assertEquals(List.of("success spot-r unit-r", "video show spot-r", "video start", "video end spot-r",
                "reward spot-r 0", "video click", "video close spot-r"), events);
    }

    @Test
    public void splashShowsOnlyOnceTheSdkHasInitialized() {
        adapter.loadSplashAd(activity, new AdSlotInfo("spot-s", "unit-s"), callback);
        idle();
        MaxAppOpenAd ad = (MaxAppOpenAd) delivered.get(0);
        adapter.initSdk(activity);
        // initSdk has only posted initialization, so this showAd is expected to return false and
        // report nothing; after idle() the same ad shows and one show event follows.
        assertFalse(adapter.showAd(activity, ad, 0));
        idle();
        assertTrue(adapter.showAd(activity, ad, 0));
        idle();
        assertEquals(List.of("success spot-s unit-s", "show"), events);
    }

    @Test
    public void drawAdRendersCustomLayoutAndPostsItsView() {
        adapter.loadDrawAd(activity, new AdSlotInfo("spot-d", "unit-d"), callback);
        idle();
        MaxNativeAdView view = (MaxNativeAdView) delivered.get(0);
        // The draw ad renders into the layout that contains R.id.cta_button.
        View cta = view.findViewById(R.id.cta_button);
        assertNotNull(cta);
        new FrameLayout(activity).addView(view);

        assertTrue(adapter.showAd(activity, view, 0));
        // showAd returns at once but the wrapper is posted, so delivered holds only the view until
        // idle().
        assertEquals(1, delivered.size());
        idle();
        ViewAdWrapper wrapper = (ViewAdWrapper) delivered.get(1);
        assertTrue(wrapper.ready);
        assertSame(view, wrapper.getView());
        // Showing is expected to detach the view from the FrameLayout it was added to above.
        assertNull(view.getParent());

        cta.performClick();
        idle();
        // Clicking the button reports the whole ad view, not the button, to onClick.
        assertSame(view, clicked);
    }

    @Test
    public void informationAdWrapperIsDeliveredAtOnceWhenNativeIsEnabled() {
        adapter.nativeEnabled = true;
        adapter.loadInformationAd(activity, new AdSlotInfo("spot-n", "unit-n"), callback);
        idle();
        MaxNativeAdView view = (MaxNativeAdView) delivered.get(0);
        ViewAdWrapper wrapper = new ViewAdWrapper();
        wrapper.setView(view);
        new FrameLayout(activity).addView(view);

        assertTrue(adapter.showAd(activity, wrapper, 0));
        // Unlike the draw test, the test wraps the view itself and expects the same wrapper in
        // loadSuccess synchronously, with no idle() between.
        assertSame(wrapper, delivered.get(1));
        assertTrue(wrapper.ready);
        assertNull(view.getParent());

        // The view itself is clicked, not a button, and is still expected to be reported.
        view.performClick();
        idle();
        assertSame(view, clicked);
    }

    @Test
    public void bannerIsAddedToTheContainer() {
        FrameLayout container = new FrameLayout(activity);
        adapter.attachBanner = true;
        adapter.setContainer(container);
        MaxAdView banner = new MaxAdView("unit-b", activity);
        // No idle() follows: attaching to the container is expected to happen inside showAd.
        assertTrue(adapter.showAd(activity, banner, 0));
        assertSame(container, banner.getParent());
    }

    @Test
    public void listenersAreRoutedAndClearListenerDropsOnlyTheFullscreenOne() {
        assertSame(listener, adapter.listener);
        assertSame(videoListener, adapter.videoListener);
        assertSame(informationListener, adapter.informationListener);

        adapter.loadInterstitial(activity, new AdSlotInfo("spot-ci", "unit-ci"), callback);
        adapter.loadRewardedVideo(activity, new AdSlotInfo("spot-cr", "unit-cr"), callback);
        // Both loads post in this order, and the test relies on delivered holding the interstitial
        // at index 0 and the rewarded ad at index 1.
        idle();
        adapter.clearListener();
        adapter.showAd(activity, delivered.get(0), 0);
        adapter.showAd(activity, delivered.get(1), 0);
        idle();
        // Both shows come after clearListener; the interstitial's show is expected to vanish while
        // the rewarded one still arrives, so videoListener is kept.
        assertFalse(events.contains("show"));
        assertTrue(events.contains("video show spot-cr"));
    }

    @Test
    public void blankCodeIdFailsEveryLoader() {
        adapter.loadInterstitial(activity, new AdSlotInfo("spot-1", ""), callback);
        adapter.loadRewardedVideo(activity, new AdSlotInfo("spot-2", ""), callback);
        adapter.loadSplashAd(activity, new AdSlotInfo("spot-3", ""), callback);
        adapter.loadDrawAd(activity, new AdSlotInfo("spot-4", ""), callback);
        adapter.loadInformationAd(activity, new AdSlotInfo("spot-5", ""), callback);
        // Each loader is expected to fail an empty code id, in call order, once idle() runs the
        // posted loads.
        idle();
        assertEquals(List.of("fail spot-1 ", "fail spot-2 ", "fail spot-3 ", "fail spot-4 ", "fail spot-5 "), events);
    }

    @Test
    public void showAdRefusesWhatItCannotShow() {
        // canShow is expected to answer true even for a plain Object, so only showAd's result
        // tells whether an ad was shown.
        assertTrue(adapter.canShow(new Object(), 0));
        // An interstitial that was never loaded is not ready, so showAd returns false.
        assertFalse(adapter.showAd(activity, new MaxInterstitialAd("unit-nr", activity), 0));

        MaxAdView banner = new MaxAdView("unit-b2", activity);
        adapter.attachBanner = true;
        // attachBanner without a container fails, and below a container without attachBanner fails
        // too; both are needed.
        assertFalse(adapter.showAd(activity, banner, 0));
        adapter.setContainer(new FrameLayout(activity));
        adapter.attachBanner = false;
        assertFalse(adapter.showAd(activity, banner, 0));

        ViewAdWrapper wrapper = new ViewAdWrapper();
        wrapper.setView(new View(activity));
        // A wrapper around a plain View rather than a MaxNativeAdView is refused and left not
        // ready.
        assertFalse(adapter.showAd(activity, wrapper, 0));
        assertFalse(wrapper.ready);
        assertFalse(adapter.showAd(activity, new Object(), 0));
        // No idle() ran, so this only checks that no refusal reports anything synchronously.
        assertTrue(events.isEmpty());
    }

    @Test
    public void rewardedShownTwiceReportsDisplayFailure() {
        adapter.loadRewardedVideo(activity, new AdSlotInfo("spot-r2", "unit-r2"), callback);
        idle();
        Object ad = delivered.get(0);
        adapter.showAd(activity, ad, 0);
        idle();
        // Drops the load and first-show events so only the second show's outcome is compared.
        events.clear();
        // The first show cleared the ad's readiness, yet showAd is still expected to return true;
        // the failure arrives only as OSETVideoListener.onError after idle().
        assertTrue(adapter.showAd(activity, ad, 0));
        idle();
        assertEquals(List.of("video error"), events);
    }

    @Test
    public void registerListenerStoresAnObjectOnceAndIgnoresNull() {
        // Both is an OSETListener through Listener and also an OSETVideoListener; Listener's
        // onClick() and onError already match the video interface, so only five methods are added.
        class Both extends Listener implements OSETVideoListener {
            public void onShow(String adspotId) { }
            public void onVideoStart() { }
            public void onVideoEnd(String adspotId) { }
            public void onReward(String adspotId, int amount) { }
            public void onClose(String adspotId) { }
        }
        Both both = new Both();
        adapter.registerListener(both);
        adapter.registerListener(null);
        // The object is stored only in the fullscreen slot; the video slot keeps its earlier
        // listener, and null changes no slot.
        assertSame(both, adapter.listener);
        assertSame(videoListener, adapter.videoListener);
        assertSame(informationListener, adapter.informationListener);
    }
}
