package app.sessions;

/**
 * A monitored action segment (written from its callers; also named Segment there): its name, id, parent id and
 * whether it has finished.
 */
public abstract class DataJob {
    public String actionName;
    public int actionId;
    public long parentActionId;
    public boolean finished;
}
