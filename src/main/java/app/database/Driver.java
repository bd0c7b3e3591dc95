/*
 * Opens a Connection for a given path and reports whether the driver can be used.
 */
package app.database;

public interface Driver {

    Connection open(String path);

    boolean isAvailable();
}
