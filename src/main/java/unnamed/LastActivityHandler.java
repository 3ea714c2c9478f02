/*
 * Handles the jabber:iq:last exchange: it builds tagged last-activity queries, answers incoming
 * get requests with the seconds since the stream started, and turns tagged result or error replies
 * into a contact notification. All shared state comes from Session.getInstance().stream: contacts,
 * start time, sender and busy flag. handle returns 1 when it consumed the node and 0 otherwise.
 */
package unnamed;

public final class LastActivityHandler
implements IqHandler {
    public static XmlNode createQuery(String to, String queryType) {
        // handle recognises replies by this "last_" prefix; queryType "seen" gives "last_seen".
        Iq query = new Iq(to, 1, new StringBuffer().append("last_").append(queryType).toString());
        query.setQuery(":\u00e5:r:\u00ed:\u00eb:s:\u00e7:\u00f8:r:p:\u00ed:\u00f8:n:", "jabber:iq:last");
        return query;
    }

    public final int handle(XmlNode node) {
        String requestTag;
        if (!(node instanceof Iq)) {
            return 0;
        }
        String type = node.getType();
        if (type.equals("get")) {
            XmlNode query = node.getChild(":\u00e5:r:\u00ed:\u00eb:s:\u00e7:\u00f8:r:p:\u00ed:\u00f8:n:", "jabber:iq:last");
            if (query == null) {
                return 0;
            }
            Session.getInstance().stream.findContact(node.getAttribute("from"), false).setStatus(2);
            long currentTime = TimeUtil.now();
            // Integer division truncates: a start 90,500 ms earlier yields 90 seconds.
            long uptime = (currentTime - Session.getInstance().stream.startTime) / 1000L;
            Iq response = new Iq(node.getAttribute("from"), 2, node.getAttribute(":\u00e5:r:\u00ed:\u00eb:s:\u00e7:\u00f8:r:p:\u00ed:\u00f8:n:"));
            // The request's own query element is reused in the reply, and the seconds attribute is
            // set on it only after it is added.
            response.addChild(query);
            query.setAttribute("seconds", String.valueOf(uptime));
            Session.getInstance().stream.sender.send(response);
            return 1;
        }
        // Only non-get nodes reach here; a tag without the "last_" prefix falls through to return
        // 0.
        if ((requestTag = node.getAttribute(":\u00e5:r:\u00ed:\u00eb:s:\u00e7:\u00f8:r:p:\u00ed:\u00f8:n:")).startsWith("last_")) {
            String when = null;
            Stream stream = Session.getInstance().stream;
            Contact contact = stream.findContact(node.getAttribute("from"), false);
            if (type.equals("error")) {
                when = "error";
                // The busy flag is cleared on both error and result replies.
                stream.busy = false;
            } else if (type.equals("result")) {
                XmlNode query = node.findChild(":\u00e5:r:\u00ed:\u00eb:s:\u00e7:\u00f8:r:p:\u00ed:\u00f8:n:");
                // A result without a query child leaves when null, so no notification is sent and
                // 0 is returned.
                if (query != null) {
                    when = LastActivityHandler.formatSeconds(query);
                }
                stream.busy = false;
            }
            if (when != null) {
                String event = Messages.LAST_ACTIVITY;
                if (requestTag.startsWith("last_seen")) {
                    event = Messages.LAST_SEEN;
                } else if (requestTag.startsWith("last_online")) {
                    // The offset 12 is the length of "last_online_": for the tag
                    // "last_online_abc", the suffix "abc" is appended to the sender to find the
                    // contact.
                    String jid = requestTag.substring(requestTag.indexOf("last_online_") + 12);
                    contact = stream.findContact(new StringBuffer().append(node.getAttribute("from")).append(jid).toString(), false);
                    event = Messages.LAST_ONLINE;
                }
                // The bracketed text is added only when the child text is non-empty.
                String message = node.getChildText(":\u00e5:r:\u00ed:\u00eb:s:\u00e7:\u00f8:r:p:\u00ed:\u00f8:n:").length() != 0 ? new StringBuffer().append(" (").append(node.getChildText(":\u00e5:r:\u00ed:\u00eb:s:\u00e7:\u00f8:r:p:\u00ed:\u00f8:n:")).append(")").toString() : "";
                stream.addNotification(contact, new Notification(15, "last", event, new StringBuffer().append(when).append(message).toString()));
                stream.refresh();
                return 1;
            }
        }
        return 0;
    }

    private static String formatSeconds(XmlNode node) {
        // A missing or unreadable seconds attribute yields an empty string.
        if (!node.hasNamespace("jabber:iq:last")) {
            return "unknown last namespace";
        }
        StringBuffer sb = new StringBuffer();
        String attr = node.getAttribute("seconds");
        if (attr != null) {
            try {
                // A value outside int range throws NumberFormatException and also leaves the
                // result empty.
                int seconds = Integer.parseInt(attr);
                sb.append(TimeUtil.formatDuration(seconds));
            } catch (NumberFormatException e) {
            }
        }
        return sb.toString();
    }
}
