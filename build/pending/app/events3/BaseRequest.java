package app.events3;

/** Placeholder until its part brings the real class in (see build/prepare.py): a copy of the real one. */
abstract public class BaseRequest {
    public String  label;
    public int     limit, offset;
    public int     total;
    public Object  payload;

    /**
     * Here the first int is limit, but in every other constructor it is offset.
     */
    public BaseRequest(int limit, int offset, int total) {
        this.limit = limit;
        this.offset = offset;
        this.total = total;
    }

    public BaseRequest(int offset, String label) {
        this.offset = offset;
        this.label = label;
    }

    /**
     * Arguments map to offset, total and limit, in that order.
     */
    public BaseRequest(int offset, int itemCount, int pageSize, boolean scrolling) {
        this.offset = offset;
        this.total = itemCount;
        this.limit = pageSize;
    }

    public BaseRequest(int offset, Object payload) {
        this.offset = offset;
        this.payload = payload;
    }

    public BaseRequest() {
    }
}
