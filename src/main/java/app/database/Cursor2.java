/*
 * A prepared statement and its result rows in one object: bind string or long parameters by index,
 * step with moveToNext, read or null-check columns by index, and reset to run it again.
 */
package app.database;

public interface Cursor2 extends AutoCloseable {

    String getString(int index);

    long getLong(int index);

    boolean isNull(int index);

    void reset();

    void bindString(int index, String value);

    void bindLong(int index, long value);

    boolean isEmpty();

    boolean moveToNext();

    int getColumnCount();

    String getColumnName(int index);
}
