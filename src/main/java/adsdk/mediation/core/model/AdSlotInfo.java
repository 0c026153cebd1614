package adsdk.mediation.core.model;

/**
 * The host's ad slot: its own adspotId and the network's code id to load.
 */
public class AdSlotInfo {

    private final String adspotId;
    private final String defaultCodeId;

    public AdSlotInfo(String adspotId, String defaultCodeId) {
        this.adspotId = adspotId;
        this.defaultCodeId = defaultCodeId;
    }

    public String getAdspotId() {
        return adspotId;
    }

    public String getDefaultCodeId() {
        return defaultCodeId;
    }
}
