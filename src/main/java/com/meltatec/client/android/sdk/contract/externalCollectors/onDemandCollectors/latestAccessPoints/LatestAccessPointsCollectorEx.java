/*
 * Turns a host-supplied LatestAccessPointsModelEx into the SDK's LatestAccessPointsModel, one JSON
 * object per access point holding its level, ssid and bssid. Values are copied as given, with no
 * hashing or configuration lookup. It is registered as latest_access_points under
 * CollectorID.LatestAccessPoints and gated by ConfigKeys.enableLatestAccessPointsCollection.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.onDemandCollectors.latestAccessPoints;

import com.meltatec.client.android.sdk.collection.collectors.wifi.LatestAccessPointsModel;
import com.meltatec.client.android.sdk.common.collection.CollectorID;
import com.meltatec.client.android.sdk.common.collection.ConfigKeys;
import com.meltatec.client.android.sdk.contract.externalCollectors.OnDemandCollectorEx;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class LatestAccessPointsCollectorEx extends OnDemandCollectorEx {
    @Override
    public LatestAccessPointsModel collectItem$sdk_null_release() throws JSONException {
        LatestAccessPointsModelEx collectedItem = getCollectedItem();

        if (collectedItem != null) {
            ArrayList<JSONObject> list = new ArrayList<>();
            for (AccessPointModelEx accessPoint : collectedItem.getAccessPointsList()) {
                JSONObject item = new JSONObject();
                // Any JSONException from put propagates out of the method instead of skipping that
                // access point.
                item.put("level", accessPoint.getLevel());
                item.put("ssid", accessPoint.getSsid());
                item.put("bssid", accessPoint.getBssid());

                list.add(item);
            }

            // Order follows getAccessPointsList; an empty list gives a model with an empty list.
            return new LatestAccessPointsModel(list);
        } else {
            // Null input is passed on as null rather than as an empty model.
            return null;
        }
    }

    @Override
    public String getFriendlyName() {
        return "latest_access_points";
    }

    @Override
    public CollectorID getCollectorID() {
        return CollectorID.LatestAccessPoints;
    }

    @Override
    public ConfigKeys getConfigKey() {
        return ConfigKeys.enableLatestAccessPointsCollection;
    }

    /**
     * The host app supplies the scan results here; null means no result.
     */
    public abstract LatestAccessPointsModelEx getCollectedItem();
}
