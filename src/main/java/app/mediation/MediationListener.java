/*
 * Listener contract: load success and failure callbacks, plus binding to a MediationHandler.
 */
package app.mediation;

public interface MediationListener  {

    void onLoaded();
    void onFailed();

    void bind(MediationHandler mh);
}
