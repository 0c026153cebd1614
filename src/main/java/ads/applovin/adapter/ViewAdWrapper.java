/*
 * Holds one ad View and a ready flag for the mediation layer's ViewProvider; getView returns
 * whatever setView stored.
 */
package ads.applovin.adapter;

import android.view.View;

import adsdk.mediation.core.view.ViewProvider;

public class ViewAdWrapper implements ViewProvider {

    public View view;
    public boolean ready;

    @Override
    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    @Override
    public String toString() {
        // Returns the same text for every instance, whatever view or flag it holds.
        return "empty";
    }
}
