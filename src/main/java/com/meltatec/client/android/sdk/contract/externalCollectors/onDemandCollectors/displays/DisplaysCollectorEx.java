/*
 * Maps a host-supplied DisplaysModelEx onto the SDK's DisplaysModel. collectItem$sdk_null_release
 * takes the configuration repository and hash service from the SDK injector and reads
 * displaysNameTruncationLength. For each display it builds a DisplaysModel.DisplayModel from
 * width, height, xdpi, ydpi and the hashed name. The subclass provides the data through
 * getCollectedItem, and a null there gives a null result.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.onDemandCollectors.displays;

import com.meltatec.client.android.sdk.collection.collectors.hardware.DisplaysModel;
import com.meltatec.client.android.sdk.common.collection.CollectorID;
import com.meltatec.client.android.sdk.common.collection.ConfigKeys;
import com.meltatec.client.android.sdk.common.configuration.ConfigurationRepository;
import com.meltatec.client.android.sdk.contract.externalCollectors.OnDemandCollectorEx;
import com.meltatec.client.android.sdk.core.hash.HashService;
import com.meltatec.client.android.sdk.di.SdkInjectorKt;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class DisplaysCollectorEx extends OnDemandCollectorEx {
    @Override
    public DisplaysModel collectItem$sdk_null_release() throws JSONException {
        ConfigurationRepository configurationRepository = SdkInjectorKt.getSdkInjector().provideConfigurationRepository();
        HashService hashService = SdkInjectorKt.getSdkInjector().provideHashService();

        DisplaysModelEx displaysModel = getCollectedItem();

        // Read before the null check, so the configuration lookup happens even when no display
        // data is supplied.
        int truncationLength = configurationRepository.getInt("displaysNameTruncationLength");
        if (displaysModel != null) {
            ArrayList<DisplaysModel.DisplayModel> list = new ArrayList<>();
            for (DisplayDataModelEx displayItem : displaysModel.getDisplays()) {
                // The display name is replaced by its truncated hash, and only that hash is passed
                // on.
                String name = hashService.getTruncatedHash(displayItem.getName(), truncationLength);

                JSONObject item = new JSONObject();
                item.put("width", displayItem.getWidth());
                item.put("height", displayItem.getHeight());
                item.put("xdpi", displayItem.getXdpi());
                item.put("ydpi", displayItem.getYdpi());
                item.put("name", name);
                item.put("isCaptured", "null");

                // Constructor order is width, height, xdpi, ydpi, name; the hashed name goes in,
                // never the original.
                list.add(new DisplaysModel.DisplayModel(
                    displayItem.getWidth(),
                    displayItem.getHeight(),
                    displayItem.getXdpi(),
                    displayItem.getYdpi(),
                    name
                ));
            }

            // Displays keep the order of getDisplays; an empty list gives a model with no displays
            // rather than null.
            return new DisplaysModel(list);
        } else {
            // A null from getCollectedItem is returned as null rather than as an empty
            // DisplaysModel.
            return null;
        }
    }

    @Override
    public String getFriendlyName() {
        return "displays";
    }

    @Override
    public CollectorID getCollectorID() {
        return CollectorID.Displays;
    }

    @Override
    public ConfigKeys getConfigKey() {
        return ConfigKeys.enableDisplaysCollection;
    }

    /**
     * The host app supplies the display data here; returning null makes
     * collectItem$sdk_null_release return null.
     */
    public abstract DisplaysModelEx getCollectedItem();
}
