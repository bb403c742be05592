package common;

/** The type of a capture SDK screen's companion, which the screens' click handlers read. */
public final class FragmentCompanion {
}
