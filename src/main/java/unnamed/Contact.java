/*
 * Holds a contact's identifier, a status number and the notifications Stream collects for it.
 */
package unnamed;

import java.util.Vector;

public class Contact {
    public String jid;
    public int status;
    public Vector notifications = new Vector();

    public Contact(String jid) {
        this.jid = jid;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
