/*
 * Creates cursors for SQLiteDatabase queries in one of two ways, chosen by kind.
 */
package app.ui.lambda;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

public final class SqliteCursorFactory implements SQLiteDatabase.CursorFactory {
  public final int kind;
  public final Object target;

  public SqliteCursorFactory(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override // android.database.sqlite.SQLiteDatabase.CursorFactory
  public final Cursor newCursor(
      SQLiteDatabase database, SQLiteCursorDriver driver, String editTable, SQLiteQuery query) {
    switch (this.kind) {
      // Kind 0 binds the stored query's arguments into the freshly compiled SQLiteQuery and then
      // builds a plain SQLiteCursor over it. Every other kind passes all four arguments to a
      // Function4 and casts its result to Cursor.
      case 0:
        ((androidx.sqlite.db.SupportSQLiteQuery) this.target).bindTo(new androidx.sqlite.db.framework.FrameworkSQLiteProgram(query));
        return new SQLiteCursor(driver, editTable, query);
      default:
        return (Cursor) ((kotlin.jvm.functions.Function4) this.target).invoke(database, driver, editTable, query);
    }
  }
}
