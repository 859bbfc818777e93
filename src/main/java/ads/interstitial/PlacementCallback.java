/*
 * Callbacks that receive a placement name when it is reported shown or hidden.
 */
package ads.interstitial;

public interface PlacementCallback {
    void onPlacementShown(String placement);

    void onPlacementHidden(String placement);
}
