package app.mediation;

import db.DbCallback;

/**
 * Exposes mediation state and receives mediation events.
 */
public interface MediationHandler {
    /**
     * Readiness and loading are reported separately, so both may be false at once.
     */
    boolean isReady();

    boolean isLoading();

    /**
     * Dispatches a mediation event into the handler.
     *
     * @param event the event
     * @param response payload accompanying the event
     */
    void dispatch(DbCallback event, Object response);
}
