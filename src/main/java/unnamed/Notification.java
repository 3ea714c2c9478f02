/*
 * Carries the title and text that Stream prints for a contact.
 */
package unnamed;

public class Notification {
    public String title;
    public String text;

    public Notification(int icon, String type, String title, String text) {
        this.title = title;
        this.text = text;
    }
}
