package transport;

/**
 * The agent's sender of its requests (written from app.sessions.RequestBuilder, which only holds it as its settings).
 */
public interface RequestSender {
}
