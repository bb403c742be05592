package app.events3;

/** Placeholder until its part brings the real class in (see build/prepare.py). */
public final class ErrorResponse {
    public final int type;
    public String message;
    public String title;
    public String key;
    public String detail;

    public ErrorResponse(int type) {
        this.type = type;
    }

    public ErrorResponse(int type, String detail) {
        this.type = type;
        this.detail = detail;
    }

    public ErrorResponse(String key, String detail) {
        this.type = 2;
        this.key = key;
        this.detail = detail;
    }
}
