/*
 * Drives one round of last-activity traffic to standard output: sends a query, then hands the
 * handler a result and a get request built by hand.
 */
package unnamed;

public class Example {
    public static void main(String[] args) {
        String queryName = ":\u00e5:r:\u00ed:\u00eb:s:\u00e7:\u00f8:r:p:\u00ed:\u00f8:n:";
        Stream stream = new Stream(new Sender(System.out));
        Session.getInstance().stream = stream;
        stream.sender.send(LastActivityHandler.createQuery("alice@example.org", "seen"));
        // Type 2 maps to result and type 1 to get through Iq's type table.
        Iq result = new Iq("me@example.org", 2, "last_seen");
        result.setAttribute("from", "alice@example.org");
        XmlNode last = result.setQuery(queryName, "jabber:iq:last");
        last.setAttribute("seconds", "3725");
        last.text = "away";
        new LastActivityHandler().handle(result);
        Iq get = new Iq("me@example.org", 1, "q1");
        get.setAttribute("from", "bob@example.org");
        get.setQuery(queryName, "jabber:iq:last");
        new LastActivityHandler().handle(get);
    }
}
