/*
 * Callbacks for one rewarded ad; those taking adspotId receive the host's slot id, such as spot-r
 * in the tests.
 */
package com.kc.openset;

/**
 * Rewarded-video events.
 */
public interface OSETVideoListener extends OSETBaseListener {

    void onShow(String adspotId);

    void onVideoStart();

    void onVideoEnd(String adspotId);

    void onReward(String adspotId, int amount);

    void onClick();

    void onClose(String adspotId);

    void onError(String code, String message);
}
