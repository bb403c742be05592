package widget;

import android.support.v4.media.session.e_2;

import app.state.ConfigCache;

import java.util.function.Consumer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills the welcome widget's cache for one key of a section's items from the provider the key names
 * (e_2.n): kind 0 a user-info key's value into cachedJson, kind 1 a restriction key's flag into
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
        e_2 provider = e_2.n((String) key);
        if (provider.getClass() == e_2.class) return;
        switch (kind) {
            case 0:
                try {
                    ((JSONObject) cache.cachedJson).put((String) key, provider.o());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            default:
                cache.restrictions.put(key, provider.r());
                break;
        }
    }
}
