package app.emulator;

/** Placeholder until its part brings the real class in (see build/prepare.py). */
public final class EventDispatcher {
    public EventDispatcher(DeviceInfoCollector target, int id) {
    }
}
