/*
 * Each method runs one SQL statement on a Room connection obtained through performSuspending, and
 * closes the statement in finally whether or not stepping throws. fetchAll maps every row to a
 * SuLog by column name, insert binds a log's fields in the table's column order, and deleteAll
 * empties the table. getRequiredConverters returns an empty list, since no column needs a type
 * converter.
 */
package com.topjohnwu.magisk.core.data

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.topjohnwu.magisk.core.model.su.SuLog
import kotlin.reflect.KClass

/**
 * What Room's compiler would generate for [SuLogDao] (no annotation processor runs in this build).
 */
public class SuLogDao_Impl(
  private val __db: RoomDatabase,
) : SuLogDao {

  /**
   * The flags ask for a read-only connection and no transaction.
   */
  public override suspend fun fetchAll(): List<SuLog> =
      performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM logs ORDER BY time DESC")
      try {
        // Columns are located by name, so a missing column throws here before any row is read; the
        // order of columns in the table does not matter.
        val _columnIndexOfFromUid: Int = getColumnIndexOrThrow(_stmt, "fromUid")
        val _columnIndexOfToUid: Int = getColumnIndexOrThrow(_stmt, "toUid")
        val _columnIndexOfFromPid: Int = getColumnIndexOrThrow(_stmt, "fromPid")
        val _columnIndexOfPackageName: Int = getColumnIndexOrThrow(_stmt, "packageName")
        val _columnIndexOfAppName: Int = getColumnIndexOrThrow(_stmt, "appName")
        val _columnIndexOfCommand: Int = getColumnIndexOrThrow(_stmt, "command")
        val _columnIndexOfAction: Int = getColumnIndexOrThrow(_stmt, "action")
        val _columnIndexOfTarget: Int = getColumnIndexOrThrow(_stmt, "target")
        val _columnIndexOfContext: Int = getColumnIndexOrThrow(_stmt, "context")
        val _columnIndexOfGids: Int = getColumnIndexOrThrow(_stmt, "gids")
        val _columnIndexOfTime: Int = getColumnIndexOrThrow(_stmt, "time")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _result: MutableList<SuLog> = mutableListOf()
        while (_stmt.step()) {
          // SQLite keeps integers as 64-bit, so uid, pid, action and target are narrowed with
          // toInt, which keeps only the low 32 bits.
          val _item = SuLog(
            _stmt.getLong(_columnIndexOfFromUid).toInt(),
            _stmt.getLong(_columnIndexOfToUid).toInt(),
            _stmt.getLong(_columnIndexOfFromPid).toInt(),
            _stmt.getText(_columnIndexOfPackageName),
            _stmt.getText(_columnIndexOfAppName),
            _stmt.getText(_columnIndexOfCommand),
            _stmt.getLong(_columnIndexOfAction).toInt(),
            _stmt.getLong(_columnIndexOfTarget).toInt(),
            _stmt.getText(_columnIndexOfContext),
            _stmt.getText(_columnIndexOfGids),
            _stmt.getLong(_columnIndexOfTime),
          )
          // id is set after construction because the SuLog constructor does not take it.
          _item.id = _stmt.getLong(_columnIndexOfId).toInt()
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }

  /**
   * A writable connection inside a transaction; id is left out of the column list, so the database
   * chooses it.
   */
  public override suspend fun insert(log: SuLog): Unit = performSuspending(__db, false, true) {
      _connection ->
      val _stmt: SQLiteStatement = _connection.prepare("INSERT INTO `logs` (`fromUid`,`toUid`,`fromPid`,`packageName`,`appName`,`command`,`action`,`target`,`context`,`gids`,`time`) VALUES (?,?,?,?,?,?,?,?,?,?,?)")
      try {
        _stmt.bindLong(1, log.fromUid.toLong())
        _stmt.bindLong(2, log.toUid.toLong())
        _stmt.bindLong(3, log.fromPid.toLong())
        _stmt.bindText(4, log.packageName)
        _stmt.bindText(5, log.appName)
        _stmt.bindText(6, log.command)
        _stmt.bindLong(7, log.action.toLong())
        _stmt.bindLong(8, log.target.toLong())
        _stmt.bindText(9, log.context)
        _stmt.bindText(10, log.gids)
        _stmt.bindLong(11, log.time)
        // One step runs the insert; it returns no rows.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

  public override suspend fun deleteAll(): Unit = performSuspending(__db, false, true) {
      _connection ->
      val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM logs")
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
