package app.network;

import app.session.AnalysisController;
import app.util.ParamsHelper;

/**
 * Base of the analytics GET requests: params are required, and a failed request is retried up to
 * three times while the network is up.
 */
public abstract class UserRequest extends GetRequest {
    @Override
    public boolean allowNullParams() {
        return false;
    }

    @Override
    public boolean canRetry() {
        // Retries at counts 0, 1 and 2 and stops at 3; the check is the controller's isReady, not
        // the network.
        return getRetryCount() < 3 && AnalysisController.getInstance().isReady();
    }

    @Override
    public String getAuthHeader() {
        // Read at send time from the controller's context.
        return ParamsHelper.getAuthToken(AnalysisController.getInstance().getContext());
    }
}
