/*
 * Single shared holder for the current Stream, reached through getInstance.
 */
package unnamed;

public final class Session {
    private static final Session instance = new Session();
    public Stream stream;

    public static Session getInstance() {
        return instance;
    }
}
