/*
 * Plain holder for a push sender id, device id and token, all as public strings.
 */
package app.push2;

@SuppressWarnings({"PublicField", "SpellCheckingInspection"})
public final class PushInfo
{
    public String senderId;
        public String deviceId;
        public String token;
}
