/*
 * Adapts a Worklight request listener to a DeviceDisplayNameListener. It pulls the device display
 * name out of the JSON response and routes every failure to the listener's onFailure, including a
 * malformed response.
 */
package app.security;

import com.worklight.wlclient.WLRequestListener;
import com.worklight.wlclient.api.DeviceDisplayNameListener;
import com.worklight.wlclient.api.WLErrorCode;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;

public final class DisplayNameListenerAdapter implements WLRequestListener {
    public final DeviceDisplayNameListener listener;

    public DisplayNameListenerAdapter(DeviceDisplayNameListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onFailure(WLFailResponse response) {
        listener.onFailure(response);
    }

    @Override
    public final void onSuccess(WLResponse response) {
        DeviceDisplayNameListener listener = this.listener;
        try {
            // Expects the path registration.device.deviceDisplayName. A missing level or a null
            // response JSON throws, and the exception becomes an UNEXPECTED_ERROR that carries the
            // original request options.
            listener.onSuccess(response.getResponseJSON().getJSONObject("registration").getJSONObject("device").getString("deviceDisplayName"));
        } catch (Exception e) {
            listener.onFailure(new WLFailResponse(WLErrorCode.UNEXPECTED_ERROR,
                    e.getMessage(), response.getOptions()));
        }
    }
}
