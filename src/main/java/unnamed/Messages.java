/*
 * Label texts the tests expect as last-activity notification titles.
 */
package unnamed;

public final class Messages {
    public static final String LAST_ACTIVITY = "Last activity";
    public static final String LAST_SEEN = "Last seen";
    public static final String LAST_ONLINE = "Last online";
}
