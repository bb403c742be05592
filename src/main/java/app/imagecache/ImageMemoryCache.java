/*
 * Keeps bitmaps in a map ordered by last access and evicts the least recently used ones until
 * their counted byte total fits the budget.
 */
package app.imagecache;

import android.graphics.Bitmap;

import app.logging.Logger;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/** Bitmap cache in access order, trimmed to a byte budget. */
public final class ImageMemoryCache {
    public final Logger log = Logger.initLogger("MemoryCache");
    /**
     * Access order (third argument true) puts the least recently read or written entry first,
     * which trimToSize relies on.
     */
    public final Map<String,Bitmap> bitmaps = Collections.synchronizedMap(new LinkedHashMap<>(10, 1.5f, true));
    public long size = 0;
    public long maxSize = 1000000;

    public ImageMemoryCache(){
        maxSize = Runtime.getRuntime().maxMemory() / 4; // Use 25% of available memory by default
    }

    public final void trimToSize(){
        Map<String,Bitmap> bitmaps = this.bitmaps;
        bitmaps.size();
        log.getClass();
        if(size > maxSize) {
            Iterator<Map.Entry<String,Bitmap>> iter = bitmaps.entrySet().iterator(); // least recently accessed item is first
            while (iter.hasNext()) {
                Map.Entry<String,Bitmap> entry = iter.next();
                size -= bitmapSize(entry.getValue());
                iter.remove();
                // Example: budget 100, size 150, eldest bitmaps of 30 and 40 bytes; after both
                // removals size is 80 and the loop stops.
                if (size <= maxSize) {
                    break;
                }
            }
            bitmaps.size();
        }
    }

    private static long bitmapSize(Bitmap bitmap){
        return bitmap == null ? 0 : bitmap.getRowBytes() * bitmap.getHeight();
    }
}
