/*
 * Holds the values passed to AdReporter methods: the affiliate info, the placement, the unit id
 * and two optional strings that default to empty.
 */
package ad.tracking;

import com.ms.sdk.adapter.common.MsAffInfo;

public class AdEntity {
    private MsAffInfo affInfo;
    private String placement;
    private String unitId;
    /**
     * The three-argument constructor leaves this as ""; the four-argument one stores whatever is
     * passed, null included.
     */
    private String extra = "";
    /**
     * Neither constructor sets this; only setAffInfoJson changes it, and the reporters URL-encode
     * it without a null check.
     */
    private String affInfoJson = "";

    public String getExtra() {
        return extra;
    }

    public AdEntity(MsAffInfo affInfo, String placement, String unitId) {
        this.affInfo = affInfo;
        this.placement = placement;
        this.unitId = unitId;
    }

    public AdEntity(MsAffInfo affInfo, String placement, String unitId, String extra) {
        this.affInfo = affInfo;
        this.placement = placement;
        this.unitId = unitId;
        this.extra = extra;
    }

    public MsAffInfo getAffInfo() {
        return affInfo;
    }

    public String getPlacement() {
        return placement;
    }

    public String getUnitId() {
        return unitId;
    }

    public String getAffInfoJson() {
        return affInfoJson;
    }

    public void setAffInfoJson(String affInfoJson) {
        this.affInfoJson = affInfoJson;
    }
}
