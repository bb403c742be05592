package app.events3;

/** Placeholder until its part brings the real class in (see build/prepare.py). */
public final class PayeeRequest {
    public final int type;
    public Object payload;
    public int sequence;

    public PayeeRequest(int type) {
        this.type = type;
    }

    public PayeeRequest(int type, int sequence, Object payload) {
        this.type = type;
        this.sequence = sequence;
        this.payload = payload;
    }
}
