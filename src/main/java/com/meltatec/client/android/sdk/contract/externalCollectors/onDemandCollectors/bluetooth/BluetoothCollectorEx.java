/*
 * Adapts a host-supplied BluetoothModelEx into the SDK's BluetoothModel.
 * collectItem$sdk_null_release gets the subclass data through getCollectedItem and replaces each
 * device name with a truncated hash. The hash length comes from the configuration key
 * bluetoothNameTruncationLength. Each device becomes one JSON object holding the hashed name and
 * the device type. The configuration repository and hash service are fetched from the SDK injector
 * on every call.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.onDemandCollectors.bluetooth;

import com.meltatec.client.android.sdk.collection.collectors.hardware.BluetoothModel;
import com.meltatec.client.android.sdk.common.collection.CollectorID;
import com.meltatec.client.android.sdk.common.collection.ConfigKeys;
import com.meltatec.client.android.sdk.common.configuration.ConfigurationRepository;
import com.meltatec.client.android.sdk.contract.externalCollectors.OnDemandCollectorEx;
import com.meltatec.client.android.sdk.core.hash.HashService;
import com.meltatec.client.android.sdk.di.SdkInjectorKt;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BluetoothCollectorEx extends OnDemandCollectorEx {
    @Override
    public BluetoothModel collectItem$sdk_null_release() throws JSONException {
        ConfigurationRepository configurationRepository = SdkInjectorKt.getSdkInjector().provideConfigurationRepository();
        HashService hashService = SdkInjectorKt.getSdkInjector().provideHashService();

        BluetoothModelEx bluetoothModel = getCollectedItem();
        // Read before the null check, so the configuration lookup runs even when the subclass
        // supplies nothing.
        int truncationLength = configurationRepository.getInt("bluetoothNameTruncationLength");
        if (bluetoothModel != null) {
            ArrayList<JSONObject> list = new ArrayList<>();
            for (BluetoothDeviceModelEx connectedDevice : bluetoothModel.getBluetoothList()) {
                // Only the result of getTruncatedHash is stored, so the raw device name never
                // reaches the output.
                String name = hashService.getTruncatedHash(connectedDevice.getName(), truncationLength);

                JSONObject item = new JSONObject();
                item.put("name", name);
                item.put("deviceType", connectedDevice.getDeviceType());
                // Order follows getBluetoothList; an empty list yields a BluetoothModel with an
                // empty list, not null.
                list.add(item);
            }

            return new BluetoothModel(list);
        } else {
            // A null from getCollectedItem is passed on as null rather than as an empty model.
            return null;
        }
    }

    @Override
    public String getFriendlyName() {
        return "bluetooth";
    }

    @Override
    public CollectorID getCollectorID() {
        return CollectorID.Bluetooth;
    }

    @Override
    public ConfigKeys getConfigKey() {
        return ConfigKeys.isBluetooth;
    }

    /**
     * The host app implements this to supply the raw Bluetooth data; returning null makes
     * collectItem$sdk_null_release return null.
     */
    public abstract BluetoothModelEx getCollectedItem();
}
