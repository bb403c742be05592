/*
 * Converts a host-supplied NetworkInterfacesModelEx into the SDK's NetworkInterfacesModel. Each
 * interface becomes a JSON object holding its name and address exactly as the subclass returns
 * them. A null from getCollectedItem produces a null result, and an empty interface list produces
 * a model with an empty list.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.onDemandCollectors.networkInterfaces;

import com.meltatec.client.android.sdk.collection.collectors.device.network.NetworkInterfacesModel;
import com.meltatec.client.android.sdk.common.collection.CollectorID;
import com.meltatec.client.android.sdk.common.collection.ConfigKeys;
import com.meltatec.client.android.sdk.contract.externalCollectors.OnDemandCollectorEx;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class NetworkInterfacesCollectorEx extends OnDemandCollectorEx {
    @Override
    public NetworkInterfacesModel collectItem$sdk_null_release() throws JSONException {
        NetworkInterfacesModelEx collectedItem = getCollectedItem();
        if (collectedItem != null) {
            ArrayList<JSONObject> list = new ArrayList<>();
            for (NetworkInterfaceModelEx networkInterfaceItem : collectedItem.getNetworkInterfaces()) {
                JSONObject item = new JSONObject();
                item.put("name", networkInterfaceItem.getName());
                // Stored unhashed; org.json's put with a null value removes the key, so a null
                // address leaves no address entry.
                item.put("address", networkInterfaceItem.getAddress());

                list.add(item);
            }

            // Interfaces keep the order of getNetworkInterfaces.
            return new NetworkInterfacesModel(list);
        } else {
            return null;
        }
    }

    @Override
    public String getFriendlyName() {
        return "network_interfaces";
    }

    @Override
    public CollectorID getCollectorID() {
        return CollectorID.NetworkInterfaces;
    }

    @Override
    public ConfigKeys getConfigKey() {
        return ConfigKeys.enableNetworkInterfacesFeature;
    }

    /**
     * The host app supplies the interface data here; returning null makes
     * collectItem$sdk_null_release return null.
     */
    public abstract NetworkInterfacesModelEx getCollectedItem();
}
