/*
 * Turns ad lifecycle callbacks into tracking log events. Each report method copies fields of an
 * AdEntity into a string map, URL-encoding the JSON values as UTF-8, and passes the map to
 * BaseTrackingHelper under an event key that the subclass supplies. Subclasses fix only the ad
 * type and the keys, so every ad format sends the same payload layout. Every method catches any
 * Throwable, so a failed report never reaches the ad callback that called it.
 */
package ad.tracking;

import com.ads.sdk.AdInfo;
import com.ms.sdk.adapter.common.MsAdType;
import com.peldetro.common.base.string.BaseStrTable;
import com.peldetro.common.base.utils.BaseTrackingHelper;
import com.peldetro.common.tool.LogHelper;

import java.net.URLEncoder;
import java.util.HashMap;

import ads.AdConfig;

public abstract class AbstractAdReporter implements AdReporter {

    @Override
    public void reportRewardOk(AdEntity entity) {
        // Unlike the show, reward, end and click reports, this null check sits outside the try and
        // writes an error log; reportClose does the same, while the others return silently.
        if (entity == null || entity.getAffInfo() == null) {
            LogHelper.e("entity is null in reportRewardOk");
            return;
        }
        try {
            HashMap<String, String> data = new HashMap<String, String>();
            // mAffJson is optional: when it is null the key is left out, because URLEncoder.encode
            // would throw on null and the whole event would be dropped.
            if (entity.getAffInfo().mAffJson != null) {
                data.put(AdConfig.AFF_JSON_KEY, URLEncoder.encode(entity.getAffInfo().mAffJson, BaseStrTable.Base_Param_NAME_UTF8));
            }
            // affInfoJson has no null check. It defaults to "" in AdEntity, but a null set through
            // setAffInfoJson throws here, and the event is then not logged.
            data.put("__s_aff_info", URLEncoder.encode(entity.getAffInfoJson(), BaseStrTable.Base_Param_NAME_UTF8));
            data.put(AdConfig.PLACEMENT_KEY, entity.getPlacement());
            data.put(AdConfig.UNIT_ID_KEY, entity.getUnitId());
            BaseTrackingHelper.build().setKey(getTrackingKey()).addParams(data).log();
        } catch (Throwable th) {
        }
    }

    @Override
    public void reportShow(AdEntity entity) {
        try {
            if (entity == null || entity.getAffInfo() == null) {
                return;
            }
            HashMap<String, String> data = new HashMap<>();
            if (entity.getAffInfo().mAffJson != null) {
                data.put(AdConfig.AFF_JSON_KEY, URLEncoder.encode(entity.getAffInfo().mAffJson, BaseStrTable.Base_Param_NAME_UTF8));
            }
            data.put("__s_aff_info", URLEncoder.encode(entity.getAffInfoJson(), BaseStrTable.Base_Param_NAME_UTF8));
            data.put(AdConfig.UNIT_ID_KEY, entity.getUnitId());
            data.put(AdConfig.PLACEMENT_KEY, entity.getPlacement());
            BaseTrackingHelper.build().setKey(getShowKey()).addParams(data).log();
        } catch (Throwable e) {
        }
    }

    @Override
    public void reportReward(AdEntity entity) {
        try {
            if (entity == null || entity.getAffInfo() == null) {
                return;
            }
            HashMap<String, String> data = new HashMap<>();
            if (entity.getAffInfo().mAffJson != null) {
                data.put(AdConfig.AFF_JSON_KEY, URLEncoder.encode(entity.getAffInfo().mAffJson, BaseStrTable.Base_Param_NAME_UTF8));
            }
            data.put(AdConfig.UNIT_ID_KEY, entity.getUnitId());
            // Reward events send extra under REWARD_EXTRA_KEY and leave out __s_aff_info, unlike
            // the show and end events.
            data.put(AdConfig.REWARD_EXTRA_KEY, entity.getExtra());
            data.put(AdConfig.PLACEMENT_KEY, entity.getPlacement());
            // Only the reward and close events in this class call withMemoryData before logging.
            BaseTrackingHelper.build().withMemoryData().setKey(getRewardKey()).addParams(data).log();
        } catch (Throwable th) {
        }
    }

    @Override
    public void reportEnd(AdEntity entity) {
        try {
            if (entity == null || entity.getAffInfo() == null) {
                return;
            }
            HashMap<String, String> data = new HashMap<>();
            if (entity.getAffInfo().mAffJson != null) {
                data.put(AdConfig.AFF_JSON_KEY, URLEncoder.encode(entity.getAffInfo().mAffJson, BaseStrTable.Base_Param_NAME_UTF8));
            }
            data.put(AdConfig.UNIT_ID_KEY, entity.getUnitId());
            data.put(AdConfig.PLACEMENT_KEY, entity.getPlacement());
            data.put("__s_aff_info", URLEncoder.encode(entity.getAffInfoJson(), BaseStrTable.Base_Param_NAME_UTF8));

            // extra defaults to "" in AdEntity, so the end event carries this key even when the
            // entity came from the three-argument constructor.
            data.put(AdConfig.EXTRA_KEY, entity.getExtra());
            BaseTrackingHelper.build().setKey(getEndKey()).addParams(data).log();
        } catch (Throwable th) {
        }
    }

    @Override
    public void reportClick(AdEntity entity) {
        try {
            if (entity == null || entity.getAffInfo() == null) {
                return;
            }
            HashMap<String, String> data = new HashMap<>();
            if (entity.getAffInfo().mAffJson != null) {
                data.put(AdConfig.AFF_JSON_KEY, URLEncoder.encode(entity.getAffInfo().mAffJson, BaseStrTable.Base_Param_NAME_UTF8));
            }
            data.put(AdConfig.EXTRA_KEY, entity.getExtra());
            data.put(AdConfig.PLACEMENT_KEY, entity.getPlacement());
            // The extra field depends on the subclass's ad type. A rewarded video adds the unit
            // id, an interstitial sends extra a second time under EVENT_VALUE_KEY, and any other
            // type, such as rewarded interstitial, adds neither.
            if(getAdType() == MsAdType.REWARDVIDEO) data.put(AdConfig.UNIT_ID_KEY, entity.getUnitId());
            else if(getAdType() == MsAdType.INTERSTITIAL) data.put(AdConfig.EVENT_VALUE_KEY, entity.getExtra());
            BaseTrackingHelper.build().setKey(getClickKey()).addParams(data).log();
        } catch (Throwable th) {
        }
    }

    @Override
    public void reportRevenue(AdInfo adInfo) {
        // Revenue is not tied to an AdEntity and uses the fixed key T0_AD_REV for every subclass.
        // A null adInfo or a null price throws inside the try, and nothing is logged.
        try {
            HashMap<String, String> data = new HashMap<>();
            data.put("COUNTRY", adInfo.getAdType());
            data.put("AD_UNIT", adInfo.getAdUnit());
            data.put("AD_TYPE", adInfo.getAdType());
            data.put("PLACEMENT", adInfo.getAdSource());
            data.put("REVENUE", adInfo.getPrice().toString());
            data.put("SOURCE", adInfo.getAdName());
            data.put("reportId", adInfo.getAdTag());
            BaseTrackingHelper.build().setKey("T0_AD_REV").addParams(data).log();
        } catch (Throwable th) {
        }
    }

    @Override
    public void reportClose(AdEntity entity) {
        if (entity == null || entity.getAffInfo() == null) {
            LogHelper.e("entity is null in reportClose");
            return;
        }
        try {
            HashMap<String, String> data = new HashMap<>();
            if (entity.getAffInfo().mAffJson != null) {
                data.put(AdConfig.AFF_JSON_KEY, URLEncoder.encode(entity.getAffInfo().mAffJson, BaseStrTable.Base_Param_NAME_UTF8));
            }
            data.put(AdConfig.UNIT_ID_KEY, entity.getUnitId());
            data.put(AdConfig.PLACEMENT_KEY, entity.getPlacement());
            // The close event sends the entity's extra under the literal key aff_rewarded instead
            // of an AdConfig key.
            data.put("aff_rewarded", entity.getExtra());
            BaseTrackingHelper.build().withMemoryData().setKey(getCloseKey()).addParams(data).log();
        } catch (Throwable th) {
        }
    }

    @Override
    public void reportEvent(String eventValue, String eventName) {
        try {
            HashMap<String, String> data = new HashMap<>();
            data.put(AdConfig.EVENT_NAME_KEY, eventName);
            data.put(AdConfig.EVENT_VALUE_KEY, eventValue);
            // getEventKey returns AdConfig.EVENT_KEY in each of the three subclasses, so generic
            // events share one key across ad formats.
            BaseTrackingHelper.build().setKey(getEventKey()).addParams(data).log();
        } catch (Throwable th) {

        }
    }

    /**
     * Read only by reportClick to pick the format-specific field; each subclass returns a
     * constant.
     */
    public abstract MsAdType getAdType();

    /**
     * Each key getter names the tracking event for one report method. Subclasses return AdConfig
     * constants, except the interstitial tracking key, which is an empty string.
     */
    public abstract String getShowKey();

    public abstract String getCloseKey();

    public abstract String getEventKey();

    public abstract String getTrackingKey();

    public abstract String getRewardKey();

    public abstract String getClickKey();

    public abstract String getEndKey();
}
