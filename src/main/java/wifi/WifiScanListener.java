/*
 * Callback pair that receives a WifiResponse when a scan completes or fails.
 */
package wifi;

public interface WifiScanListener {
    void onScanComplete(WifiResponse response);

    void onScanFailed(WifiResponse response);
}
