package com.kc.openset;

/**
 * Interstitial and splash (app-open) events.
 */
public interface OSETListener extends OSETBaseListener {

    void onShow();

    void onClick();

    void onClose();

    void onError(String code, String message);
}
