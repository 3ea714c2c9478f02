/*
 * Lets a handler process a received stanza and report an integer outcome.
 */
package unnamed;

public interface IqHandler {
    int handle(XmlNode node);
}
