/*
 * Callback pair telling a caller whether a reward video became ready or failed to load.
 */
package ad.reward;

public interface LoadListener
{
    void onLoadSuccessed();

    void onLoadFailed();
}
