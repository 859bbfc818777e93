package event;

/**
 * One analytics event before it is stored.
 */
public class EventData {
    public String key;
    public int type;
    public EventLevel level;
    public String value;
    public long date;
    /**
     * createEvent never sets this; it stays null unless the caller sets it.
     */
    public String identifier;
}
