package app.alerts;

/** Placeholder until its part brings the real class in (see build/prepare.py). */
public class ZelleEnrollmentObserver {
    public final app.logging.Logger logger = app.logging.Logger.initLogger("ZelleEnrollmentObserver");
}
