package com.kc.openset;

import android.view.View;

import adsdk.mediation.core.view.ViewProvider;

/**
 * Native (information and draw) ad events.
 */
public interface OSETInformationListener extends OSETBaseListener {

    void loadSuccess(ViewProvider ad);

    void onClick(View view);
}
