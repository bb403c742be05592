/*
 * Captures display properties: colour depth, pixel width and height, and horizontal and vertical
 * dpi. It serializes them as one positional JSON array nested under the Display static field name,
 * so a consumer reads each value by its index.
 */
package com.meltatec.client.android.sdk.collection.collectors.hardware;

import com.meltatec.client.android.sdk.collection.StaticCollectionItem;
import com.meltatec.client.android.sdk.common.collection.CollectorID;

import org.json.JSONArray;
import org.json.JSONException;

public final class DisplayModel extends StaticCollectionItem {
    private final int colorDepth;
    private final int width;
    private final int height;
    private final float xdpi;
    private final float ydpi;

    public DisplayModel(int colorDepth, int width, int height, float xdpi, float ydpi) {
        this.colorDepth = colorDepth;
        this.width = width;
        this.height = height;
        this.xdpi = xdpi;
        this.ydpi = ydpi;
    }

    public final int getColorDepth() {
        return colorDepth;
    }

    public final int getHeight() {
        return height;
    }

    public final int getWidth() {
        return width;
    }

    public final float getXdpi() {
        return xdpi;
    }

    public final float getYdpi() {
        return ydpi;
    }

    @Override
    public JSONArray toJSONArray() throws JSONException {
        // Positions are 0 colour depth, 1 width, 2 height, 3 and 4 always -1, 5 xdpi and 6 ydpi,
        // so reordering any put shifts every index after it.
        JSONArray jsonArray = new JSONArray();
        jsonArray.put(colorDepth);
        jsonArray.put(width);
        jsonArray.put(height);
        // Slots 3 and 4 carry no model field and are filled with -1, which keeps the dpi values at
        // indexes 5 and 6.
        jsonArray.put(-1);
        jsonArray.put(-1);
        jsonArray.put(clearNanOrInfinite(xdpi));
        jsonArray.put(clearNanOrInfinite(ydpi));
        return buildStatic(CollectorID.Display.getStaticFieldName(), jsonArray);
    }
}
