/*
 * Captures one Wi-Fi snapshot, made of network SSID, BSSID and IP address and tagged with context
 * ID, event ID and timestamp, as an immutable record. It turns the record into a positional JSON
 * array through the CollectionItem contract.
 */
package com.meltatec.client.android.sdk.collection.collectors.wifi;

import com.meltatec.client.android.sdk.common.backend.CollectionItem;

import org.json.JSONArray;

public final class WifiInfoModel extends CollectionItem {
    private final int contextID;
    private final long eventID;
    private final long timestamp;
    private final String ssid;
    private final String bssid;
    private final String ip;

    public WifiInfoModel(int contextID, long eventID, long timestamp, String ssid, String bssid, String ip) {
        this.contextID = contextID;
        this.eventID = eventID;
        this.timestamp = timestamp;
        this.ssid = ssid;
        this.bssid = bssid;
        this.ip = ip;
    }

    public final String getBssid() {
        return bssid;
    }

    public final int getContextID() {
        return contextID;
    }

    public final long getEventID() {
        return eventID;
    }

    public final String getIp() {
        return ip;
    }

    public final String getSsid() {
        return ssid;
    }

    public final long getTimestamp() {
        return timestamp;
    }

    @Override
    public JSONArray toJSONArray() {
        JSONArray jsonArray = new JSONArray();

        // The array has six slots by position: identifiers at indexes 0 to 2, then ssid, bssid and
        // ip at 3 to 5, so the order of these puts is the format.
        jsonArray.put(this.contextID);
        jsonArray.put(this.eventID);
        jsonArray.put(this.timestamp);
        jsonArray.put(this.ssid);
        jsonArray.put(this.bssid);
        jsonArray.put(this.ip);

        return jsonArray;
    }
}
