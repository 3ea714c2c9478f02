/*
 * Keeps per-connection state. It holds the start time, the sender for outgoing stanzas, and
 * contacts created on demand. It also keeps a text buffer of notifications, which refresh prints
 * to standard output and then clears.
 */
package unnamed;

import java.util.Hashtable;

public class Stream {
    public long startTime = TimeUtil.now();
    public Sender sender;
    public boolean busy;
    private Hashtable contacts = new Hashtable();
    private StringBuffer unshown = new StringBuffer();

    public Stream(Sender sender) {
        this.sender = sender;
    }

    /**
     * Creates and stores a Contact on first lookup, so it never returns null for a non-null jid.
     */
    public Contact findContact(String jid, boolean flag) {
        if (!contacts.containsKey(jid)) {
            contacts.put(jid, new Contact(jid));
        }
        return (Contact) contacts.get(jid);
    }

    public void addNotification(Contact contact, Notification notification) {
        contact.notifications.addElement(notification);
        unshown.append(contact.jid + ": " + notification.title + ": " + notification.text + "\n");
    }

    public void refresh() {
        System.out.print(unshown);
        unshown.setLength(0);
    }
}
