package app.holder;

import config.ConfigStore;

/** Placeholder until its part brings the real class in (see build/prepare.py): the session's response caches. */
public final class TaggedHolder {
    private static final TaggedHolder instance = new TaggedHolder();
    public final Object store = new ConfigStore(4194304);
    public final Object second = new ConfigStore(4194304);
    public final Object primaryStore = store;
    public final Object secondaryStore = second;

    public static TaggedHolder getInstance() {
        return instance;
    }
}
