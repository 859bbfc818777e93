package app.campaign;

import app.dl.DlLayerRequest;

/**
 * Posts the encoded conversion data and asks for its campaign feature.
 */
public class CampaignRequest extends DlLayerRequest {
    public CampaignRequest(String encodedData) {
        // The feature string is also this request's task name.
        super(encodedData, "SCTYPE_CAMPAIGN_OUT");
    }
}
