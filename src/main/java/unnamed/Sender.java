/*
 * Writes each outgoing node's toString form as one line to a PrintStream.
 */
package unnamed;

import java.io.PrintStream;

public class Sender {
    private PrintStream out;

    public Sender(PrintStream out) {
        this.out = out;
    }

    public void send(XmlNode node) {
        out.println(node);
    }
}
