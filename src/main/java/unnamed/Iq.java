/*
 * Builds iq stanzas with a type chosen by index and an optional namespaced query child.
 */
package unnamed;

public class Iq extends XmlNode {
    public Iq(String to, int type, String id) {
        super("iq");
        setAttribute("to", to);
        // Index 0 to 3 picks set, get, result or error; any other index throws
        // ArrayIndexOutOfBoundsException.
        setAttribute("type", new String[] {"set", "get", "result", "error"}[type]);
        setAttribute(":\u00e5:r:\u00ed:\u00eb:s:\u00e7:\u00f8:r:p:\u00ed:\u00f8:n:", id);
    }

    public XmlNode setQuery(String name, String xmlns) {
        XmlNode query = new XmlNode(name);
        query.setAttribute("xmlns", xmlns);
        addChild(query);
        return query;
    }
}
