package lorbero;

/** An event of the welcome widget's screen: its list changed (ListEvent) or an option was tapped (ItemEvent). */
public abstract class EventMessage {
}
