package app.events3;

/** Placeholder until its part brings the real class in (see build/prepare.py). */
public final class P2PRequest {
    public final int type;
    public String contactToken;

    public P2PRequest(int type) {
        this.type = type;
    }
}
