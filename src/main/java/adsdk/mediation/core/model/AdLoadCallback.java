package adsdk.mediation.core.model;

/**
 * Tells the host how a load ended.
 */
public interface AdLoadCallback {

    /**
     * @param ad the loaded ad, which the host later passes to showAd
     */
    void onSuccess(String adspotId, String codeId, Object ad);

    void onFail(String adspotId, String codeId);
}
