package app.p2p.ui;

import java.util.List;

/** Placeholder until its part brings the real class in (see build/prepare.py). */
public abstract class ZelleContactCache {
    public static void cacheZelleContacts(List contacts) {
    }
}
