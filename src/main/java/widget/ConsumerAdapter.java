package widget;

import android.support.v4.media.session.WidgetDataProvider;

import app.state.ConfigCache;

import java.util.function.Consumer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills the welcome widget's cache for one key of a section's items from the provider the key names
 * (WidgetDataProvider.forKey): kind 0 a user-info key's value into cachedJson, kind 1 a restriction key's flag into
 * restrictions. A key no provider stands for is left unfilled.
 */
public final class ConsumerAdapter implements Consumer {
    public final ConfigCache cache;
    public final int kind;

    public ConsumerAdapter(ConfigCache cache, int kind) {
        this.cache = cache;
        this.kind = kind;
    }

    @Override
    public void accept(Object key) {
        WidgetDataProvider provider = WidgetDataProvider.forKey((String) key);
        if (provider.getClass() == WidgetDataProvider.class) return;
        switch (kind) {
            case 0:
                try {
                    ((JSONObject) cache.cachedJson).put((String) key, provider.getValue());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            default:
                cache.restrictions.put(key, provider.passes());
                break;
        }
    }
}
