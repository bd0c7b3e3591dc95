/*
 * Two static methods that take no arguments and do nothing.
 */
package app.layout;

public abstract class PlaceholderActions {

    public static void noOpFirst() {
    }

    public static void noOpSecond() {
    }
}
