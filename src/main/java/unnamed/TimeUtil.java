/*
 * Reads the clock and formats second counts as text.
 */
package unnamed;

public final class TimeUtil {
    public static long now() {
        return System.currentTimeMillis();
    }

    public static String formatDuration(int seconds) {
        // 3725 seconds yields 1 h 2 min 5 s; hours keep growing past 24.
        return seconds / 3600 + " h " + seconds / 60 % 60 + " min " + seconds % 60 + " s";
    }
}
