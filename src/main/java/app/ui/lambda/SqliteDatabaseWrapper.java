/*
 * Adapts an Android SQLiteDatabase to z4.a_2, mostly by delegating transaction, write-ahead
 * logging, execution and lifecycle calls one to one. Queries go through rawQueryWithFactory with
 * an empty argument array, which leaves argument binding to the cursor factory. m reaches an
 * object through reflection and falls back to a plain transaction start when the methods it needs
 * are unavailable.
 */
package app.ui.lambda;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.CancellationSignal;

import app.compose.bridge.ValueFactory;

import java.lang.reflect.Method;

import kotlin.Lazy;

public final class SqliteDatabaseWrapper implements z4.a_2 {
  public static final String[] NO_ARGS = new String[0];
  /**
   * Both fields are read as Lazy values whose Method may be null, and m checks each one before
   * use.
   */
  public static final Object databaseHandleMethod = r8.e_2.r(2, new ValueFactory(2));
  public static final Object walSetterMethod = r8.e_2.r(2, new ValueFactory(3));
  public final SQLiteDatabase database;

  public SqliteDatabaseWrapper(SQLiteDatabase database) {
    this.database = database;
  }

  @Override // z4.a_2
  public final void D() {
    // Ends the transaction opened by e, v or m. SQLite commits it only if u was called earlier;
    // otherwise it rolls back.
    this.database.endTransaction();
  }

  @Override // z4.a_2
  public final Cursor G(z4.d_2 query) {
    // Without a cancellation signal, the query is wrapped in ComposeLambda and given to a kind 1
    // factory. I, by contrast, binds through a kind 0 factory.
    ComposeLambda lambda = new ComposeLambda(query, 0);
    SqliteCursorFactory factory = new SqliteCursorFactory(lambda, 1);
    String sql = query.m();
    String[] args = NO_ARGS;
    return this.database.rawQueryWithFactory(factory, sql, args, null);
  }

  @Override // z4.a_2
  public final Cursor I(z4.d_2 query, CancellationSignal signal) {
    SqliteCursorFactory factory = new SqliteCursorFactory(query, 0);
    String sql = query.m();
    String[] args = NO_ARGS;
    return this.database.rawQueryWithFactory(factory, sql, args, null, signal);
  }

  @Override // z4.a_2
  public final boolean V() {
    return this.database.isWriteAheadLoggingEnabled();
  }

  @Override
  public final void close() {
    this.database.close();
  }

  @Override // z4.a_2
  public final boolean d() {
    return this.database.inTransaction();
  }

  @Override // z4.a_2
  public final void e() {
    this.database.beginTransaction();
  }

  @Override // z4.a_2
  public final void h() {
    this.database.disableWriteAheadLogging();
  }

  @Override // z4.a_2
  public final void i(String sql) {
    this.database.execSQL(sql);
  }

  @Override // z4.a_2
  public final boolean isOpen() {
    return this.database.isOpen();
  }

  @Override // z4.a_2
  public final z4.e_2 l(String sql) {
    return new StatementWrapper(this.database.compileStatement(sql));
  }

  @Override // z4.a_2
  public final void m() {
    try {
      // Both reflective methods must resolve. The session getter is invoked with no arguments, and
      // the setter receives 0, null, 0, null. A null session throws IllegalStateException.
      Integer mode = 0;
      Object setter = walSetterMethod;
      if ((Method) ((Lazy) setter).getValue() != null) {
        Object handle = databaseHandleMethod;
        if ((Method) ((Lazy) handle).getValue() != null) {
          Method method = (Method) ((Lazy) setter).getValue();
          Object session = ((Method) ((Lazy) handle).getValue()).invoke(this.database, null);
          if (session == null) {
            throw new IllegalStateException("Required value was null.");
          }
          method.invoke(session, mode, null, mode, null);
          return;
        }
      }
      // If either method is missing, falls back to e(), which starts an exclusive transaction.
      e();
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  @Override // z4.a_2
  public final boolean s() {
    return this.database.enableWriteAheadLogging();
  }

  @Override // z4.a_2
  public final void u() {
    this.database.setTransactionSuccessful();
  }

  @Override // z4.a_2
  public final void v() {
    this.database.beginTransactionNonExclusive();
  }

  // Rethrows checked reflection exceptions without declaring them.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
