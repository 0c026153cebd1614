package adsdk.mediation.core.view;

import android.view.View;

/**
 * An ad that shows as a view the app adds to its layout.
 */
public interface ViewProvider {

    View getView();
}
