/*
 * Drives LastActivityHandler through a Stream whose Sender writes into one buffer while System.out
 * is redirected into another, so each test checks both sent stanzas and shown notifications.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.Test;

public class LastActivityHandlerTest {
    static final String QUERY = ":\u00e5:r:\u00ed:\u00eb:s:\u00e7:\u00f8:r:p:\u00ed:\u00f8:n:";
    ByteArrayOutputStream sent = new ByteArrayOutputStream();
    ByteArrayOutputStream display = new ByteArrayOutputStream();
    Stream stream = new Stream(new Sender(new PrintStream(sent)));

    /**
     * Builds an iq from the given sender, adds a query with 3725 seconds and the text only when
     * xmlns is non-null, and redirects System.out before handling.
     */
    int handle(String from, int type, String id, String xmlns, String text) {
        Session.getInstance().stream = stream;
        Iq iq = new Iq("me", type, id);
        iq.setAttribute("from", from);
        if (xmlns != null) {
            XmlNode query = iq.setQuery(QUERY, xmlns);
            query.setAttribute("seconds", "3725");
            query.text = text;
        }
        System.setOut(new PrintStream(display));
        return new LastActivityHandler().handle(iq);
    }

    @Test
    public void asksForLastActivity() {
        stream.sender.send(LastActivityHandler.createQuery("alice", "seen"));
        assertTrue(sent.toString().matches("<iq( to=\"alice\"| type=\"get\"| \\S+=\"last_seen\"){3}><\\S+ xmlns=\"jabber:iq:last\">.+\\s"));
    }

    @Test
    public void answersAGetWithTheSecondsSinceTheStreamStarted() {
        // Backdating the start by 90500 ms makes the reply carry 90 whole seconds.
        stream.startTime = TimeUtil.now() - 90500;
        assertEquals(0, handle("bob", 1, "q1", "other", ""));
        assertEquals(0, new LastActivityHandler().handle(new XmlNode("iq")));
        // Only the jabber:iq:last namespace yields 1, and the sender's contact status is expected
        // to become 2.
        assertEquals(1, handle("bob", 1, "q1", "jabber:iq:last", ""));
        assertEquals(2, stream.findContact("bob", false).status);
        assertTrue(sent.toString().matches("<iq( to=\"bob\"| type=\"result\"| \\S+=\"q1\"){3}><\\S+( seconds=\"90\"| xmlns=\"jabber:iq:last\"){2}>.+\\s"));
    }

    @Test
    public void showsTheAnswerToItsQuery() {
        stream.busy = true;
        assertEquals(1, handle("alice", 2, "last_seen", "jabber:iq:last", "away"));
        // 3725 seconds formats as 1 h 2 min 5 s, followed by the query text in parentheses.
        assertEquals("alice: Last seen: 1 h 2 min 5 s (away)\n", display.toString());
        assertFalse(stream.busy);
    }

    @Test
    public void namesAndWordsTheAnswerByItsIdAndType() {
        // A suffix after last_online_ shows as a resource on the sender; an error type reads
        // error; a foreign namespace reads as unknown.
        handle("carol", 2, "last_online_/phone", "jabber:iq:last", "");
        handle("dan", 3, "last_seen", null, "");
        handle("erin", 2, "last_x", "other", "");
        assertEquals(0, handle("fay", 2, "last_x", null, ""));
        assertEquals("carol/phone: Last online: 1 h 2 min 5 s\ndan: Last seen: error\nerin: Last activity: unknown last namespace\n", display.toString());
    }
}
