/*
 * Minimal XML tree node with unordered attributes and ordered children, looked up by name and
 * namespace, and serialized as attributes, text, then children.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class XmlNode {
    public String name;
    public String text = "";
    /**
     * A Hashtable, so attribute order in toString follows hash order, not insertion order; the
     * tests therefore match attributes in any order.
     */
    public Hashtable attributes = new Hashtable();
    public Vector children = new Vector();

    public XmlNode(String name) {
        this.name = name;
    }

    public String getAttribute(String key) {
        return (String) attributes.get(key);
    }

    public void setAttribute(String key, String value) {
        attributes.put(key, value);
    }

    public String getType() {
        return getAttribute("type");
    }

    public void addChild(XmlNode child) {
        children.addElement(child);
    }

    /**
     * Only the first child with this name is checked, so a later same-named child in the right
     * namespace is never found.
     */
    public XmlNode getChild(String name, String xmlns) {
        XmlNode child = findChild(name);
        return child != null && child.hasNamespace(xmlns) ? child : null;
    }

    public XmlNode findChild(String name) {
        for (int i = 0; i < children.size(); i++) {
            if (((XmlNode) children.elementAt(i)).name.equals(name)) {
                return (XmlNode) children.elementAt(i);
            }
        }
        return null;
    }

    public String getChildText(String name) {
        // Returns an empty string rather than null when no child of that name exists.
        return findChild(name) == null ? "" : findChild(name).text;
    }

    public boolean hasNamespace(String xmlns) {
        // Calling equals on the argument makes a missing xmlns attribute give false, but a null
        // argument throws NullPointerException.
        return xmlns.equals(getAttribute("xmlns"));
    }

    public String toString() {
        StringBuffer sb = new StringBuffer().append('<').append(name);
        for (Enumeration keys = attributes.keys(); keys.hasMoreElements();) {
            String key = (String) keys.nextElement();
            sb.append(' ').append(key).append("=\"").append(attributes.get(key)).append('"');
        }
        sb.append('>').append(text);
        for (int i = 0; i < children.size(); i++) {
            sb.append(children.elementAt(i));
        }
        return sb.append("</").append(name).append('>').toString();
    }
}
