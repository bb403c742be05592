/*
 * Turns a multi-SIM reading supplied by a subclass into the SDK's own MultiSimDataModel.
 * Subclasses implement getCollectedItem, and collectItem copies the SIM type and converts each
 * SimDataModelEx into a SimDataModel. The other overrides return the fixed friendly name,
 * collector ID and config key for this collector.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.onDemandCollectors.simExtData;

import com.meltatec.client.android.sdk.collection.collectors.simData.MultiSimDataModel;
import com.meltatec.client.android.sdk.collection.collectors.simData.SimDataModel;
import com.meltatec.client.android.sdk.collection.collectors.simData.SimType;
import com.meltatec.client.android.sdk.common.collection.CollectorID;
import com.meltatec.client.android.sdk.common.collection.ConfigKeys;
import com.meltatec.client.android.sdk.contract.externalCollectors.OnDemandCollectorEx;
import com.meltatec.client.android.sdk.contract.externalCollectors.onDemandCollectors.simData.SimDataModelEx;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class MultiSimDataCollectorEx extends OnDemandCollectorEx {


  @Override
    public MultiSimDataModel collectItem$sdk_null_release() {
      MultiSimDataModelEx itemEx = getCollectedItem();
      // When there is no reading, the method returns null rather than an empty model.
      if(itemEx == null) {
        return null;
      }
      SimType simType = itemEx.getSimType();
      List<SimDataModelEx> buffer = itemEx.getSimDataList();
      // Sized to the source list; a null list from getSimDataList throws NullPointerException
      // here.
      List localBuffer = new ArrayList(buffer.size());

      Iterator<SimDataModelEx> iterator = buffer.iterator();

      while(iterator.hasNext()) {
         SimDataModelEx modelEx = iterator.next();
         localBuffer.add(new SimDataModel(
                  modelEx.getCarrierName(),
                  modelEx.getIsoCountryCode(),
                 Integer.parseInt(modelEx.getMobileCountryCode()),
                 Integer.parseInt(modelEx.getMobileNetworkCode()),
                 false));
      }

      // toList copies the buffer, so the model does not share localBuffer.
      return new MultiSimDataModel(simType, CollectionsKt.toList(localBuffer));
   }


   /**
    * Supplies the raw reading; returning null makes collectItem return null.
    */
   public abstract MultiSimDataModelEx getCollectedItem();

    @Override
    public String getFriendlyName() {
         return "sim_ext_data";
    }

    @Override
    public CollectorID getCollectorID() {
         return CollectorID.SimExtData;
    }

    @Override
    public ConfigKeys getConfigKey() {
         return ConfigKeys.enableMultiSimDataFeature;
    }
}
