/*
 * Profile request with a final code and an optional name, count and enabled flag. The boolean form
 * fixes code 511; the other forms take the code from the caller and fill only the fields in their
 * argument list.
 */
package app.events3;

public final class ProfileRequest {
    public final int     code;
    public       String  name;
    public       boolean enabled;
    public       int     count;

    public ProfileRequest(int code) {
        this.code = code;
    }

    public ProfileRequest(int code, int count, String name) {
        this.code = code;
        this.count = count;
        this.name = name;
    }

    public ProfileRequest(int code, String name) {
        this.code = code;
        this.name = name;
    }

    public ProfileRequest(boolean enabled) {
        this.code = 511;
        this.enabled = enabled;
    }
}
