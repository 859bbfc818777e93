package app.listener;

public interface TableListener {
    /**
     * A row was added to the table.
     */
    void onTrigger(String table);
}
