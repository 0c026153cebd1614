package ads.applovin.adapter;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.kc.openset.OSETBaseListener;

/**
 * What the mediation SDK calls on every ad network's adapter.
 */
public abstract class BaseAdapter {

    /**
     * Delivers events to the app's listeners on the main thread.
     */
    protected final Handler handler = new Handler(Looper.getMainLooper());

    public abstract boolean canShow(Object ad, long tolerateTimeMs);

    public abstract void clearListener();

    public abstract BaseAdapter setContainer(ViewGroup container);

    public abstract void registerListener(OSETBaseListener listener);

    public abstract boolean showAd(Activity mActivity, Object adObj, long tolerateTimeMs);
}
