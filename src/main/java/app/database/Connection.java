/*
 * An open database connection that turns SQL into a Cursor2 and reports whether it is still open;
 * close comes from AutoCloseable.
 */
package app.database;

public interface Connection extends AutoCloseable {

    Cursor2 prepare(String sql);

    boolean isOpen();
}
