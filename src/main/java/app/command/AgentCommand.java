/*
 * Enumerates fifteen agent commands, grouped by name prefix into tracking, saving, updating and
 * flow commands, and exposes them as a Kotlin EnumEntries list.
 */
package app.command;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AgentCommand {
    RESET_EMERGENCY_STOP_STATUS(),
    TRACK_EVENT(),
    TRACK_RAGE_TAP(),
    SAVE_LOG(),
    SAVE_SERVER_ID(),
    SAVE_AGENT_CONFIG(),
    SAVE_SERVER_CONFIG(),
    SAVE_TRANSMISSION_MODE(),
    UPDATE_VISIT_ID(),
    UPDATE_SESSION_STATE(),
    FLOW_NEW_SESSION(),
    FLOW_SCHEDULER(),
    FLOW_CRASH(),
    FLOW_APP_BACKGROUNDED(),
    FLOW_STOP();

    /**
     * Built once from values() when the class loads, so getEntries returns the same list instance
     * on every call.
     */
    private static final EnumEntries<AgentCommand> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<AgentCommand> getEntries() {
        return entries;
    }
}
