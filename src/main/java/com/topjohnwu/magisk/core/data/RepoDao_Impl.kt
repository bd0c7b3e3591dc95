/*
 * Implements RepoDao by hand against the SQLite statement API, mapping each RepoEntity to the six
 * columns of the repositories table and back. Every method hands a block to performSuspending,
 * which supplies a connection; writes pass read-only false and transaction true, and reads pass
 * read-only true and transaction false. Writes either go through the shared insert adapter or
 * prepare their own statement, and reads rebuild RepoEntity objects column by column. Each
 * prepared statement is closed in a finally block, so it is released even when binding, stepping
 * or column lookup throws.
 */
package com.topjohnwu.magisk.core.data

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass

public class RepoDao_Impl(
  __db: RoomDatabase,
) : RepoDao {
  private val __db: RoomDatabase

  /**
   * Built once in init and reused by insert and insertAll, so both use the same INSERT OR REPLACE
   * text and binding order.
   */
  private val __insertAdapterOfRepoEntity: EntityInsertAdapter<RepoEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfRepoEntity = object : EntityInsertAdapter<RepoEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `repositories` (`url`,`name`,`description`,`modulesCount`,`enabled`,`lastUpdated`) VALUES (?,?,?,?,?,?)"

      // SQLite parameters are 1-based and follow the column order in the query text, so changing
      // either the column list or these indexes alone would write values into the wrong columns.
      protected override fun bind(statement: SQLiteStatement, entity: RepoEntity) {
        statement.bindText(1, entity.url)
        statement.bindText(2, entity.name)
        statement.bindText(3, entity.description)
        statement.bindLong(4, entity.modulesCount.toLong())
        // Booleans are stored as integers: enabled true binds 1 and false binds 0, which is what
        // getEnabled's filter on enabled = 1 matches.
        val _tmp: Int = if (entity.enabled) 1 else 0
        statement.bindLong(5, _tmp.toLong())
        statement.bindLong(6, entity.lastUpdated)
      }
    }
  }

  public override suspend fun insert(repo: RepoEntity) {
    return performSuspending(__db, false, true,  { _connection ->
      __insertAdapterOfRepoEntity.insert(_connection, repo)
    })
  }

  public override suspend fun insertAll(repos: List<RepoEntity>) {
    // All rows in the list are written inside the one transaction that performSuspending opens,
    // and a conflicting url replaces its earlier row.
    return performSuspending(__db, false, true,  { _connection ->
      __insertAdapterOfRepoEntity.insert(_connection, repos)
    })
  }

  /**
   * Deleting a url with no matching row changes nothing and does not throw.
   */
  public override suspend fun delete(url: String): Unit = performSuspending(__db, false,
      true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM repositories WHERE url = ?")
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, url)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

  /**
   * The enabled value binds first because its placeholder comes before the url one in the
   * statement text.
   */
  public override suspend fun setEnabled(url: String, enabled: Boolean): Unit =
      performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare("UPDATE repositories SET enabled = ? WHERE url = ?")
      try {
        var _argIndex: Int = 1
        // true becomes 1 and false becomes 0, the same encoding the insert adapter uses.
        val _tmp: Int = if (enabled) 1 else 0
        _stmt.bindLong(_argIndex, _tmp.toLong())
        _argIndex = 2
        _stmt.bindText(_argIndex, url)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

  /**
   * Removes every row in one statement; the table itself stays.
   */
  public override suspend fun deleteAll(): Unit = performSuspending(__db, false, true) {
      _connection ->
      val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM repositories")
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

  /**
   * Returns an empty list when the table has no rows; the order comes from the ORDER BY name
   * clause.
   */
  public override suspend fun getAll(): List<RepoEntity> =
      performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM repositories ORDER BY name ASC")
      try {
        // Column positions are resolved once before the loop, and a missing column throws here
        // instead of mid-read.
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfModulesCount: Int = getColumnIndexOrThrow(_stmt, "modulesCount")
        val _columnIndexOfEnabled: Int = getColumnIndexOrThrow(_stmt, "enabled")
        val _columnIndexOfLastUpdated: Int = getColumnIndexOrThrow(_stmt, "lastUpdated")
        val _result: MutableList<RepoEntity> = mutableListOf()
        // Each step advances to the next row and returns false after the last, ending the loop.
        while (_stmt.step()) {
          val _item: RepoEntity
          val _tmpUrl: String
          _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpDescription: String
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          val _tmpModulesCount: Int
          // Integers come back as Long and are narrowed to the entity's Int field.
          _tmpModulesCount = _stmt.getLong(_columnIndexOfModulesCount).toInt()
          val _tmpEnabled: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfEnabled).toInt()
          // Any nonzero stored value reads as enabled, so 1 gives true and 0 gives false.
          _tmpEnabled = _tmp != 0
          val _tmpLastUpdated: Long
          _tmpLastUpdated = _stmt.getLong(_columnIndexOfLastUpdated)
          _item = RepoEntity(_tmpUrl,_tmpName,_tmpDescription,_tmpModulesCount,_tmpEnabled,_tmpLastUpdated)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }

  /**
   * Same row mapping as getAll, but only rows whose enabled column equals 1 are returned.
   */
  public override suspend fun getEnabled(): List<RepoEntity> =
      performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM repositories WHERE enabled = 1 ORDER BY name ASC")
      try {
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfModulesCount: Int = getColumnIndexOrThrow(_stmt, "modulesCount")
        val _columnIndexOfEnabled: Int = getColumnIndexOrThrow(_stmt, "enabled")
        val _columnIndexOfLastUpdated: Int = getColumnIndexOrThrow(_stmt, "lastUpdated")
        val _result: MutableList<RepoEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: RepoEntity
          val _tmpUrl: String
          _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpDescription: String
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          val _tmpModulesCount: Int
          _tmpModulesCount = _stmt.getLong(_columnIndexOfModulesCount).toInt()
          val _tmpEnabled: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfEnabled).toInt()
          _tmpEnabled = _tmp != 0
          val _tmpLastUpdated: Long
          _tmpLastUpdated = _stmt.getLong(_columnIndexOfLastUpdated)
          _item = RepoEntity(_tmpUrl,_tmpName,_tmpDescription,_tmpModulesCount,_tmpEnabled,_tmpLastUpdated)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }

  /**
   * Binds the url before stepping, reads at most the first matching row, and returns null when
   * there is none.
   */
  public override suspend fun getByUrl(url: String): RepoEntity? =
      performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM repositories WHERE url = ?")
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, url)
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfModulesCount: Int = getColumnIndexOrThrow(_stmt, "modulesCount")
        val _columnIndexOfEnabled: Int = getColumnIndexOrThrow(_stmt, "enabled")
        val _columnIndexOfLastUpdated: Int = getColumnIndexOrThrow(_stmt, "lastUpdated")
        val _result: RepoEntity?
        if (_stmt.step()) {
          val _tmpUrl: String
          _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpDescription: String
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          val _tmpModulesCount: Int
          _tmpModulesCount = _stmt.getLong(_columnIndexOfModulesCount).toInt()
          val _tmpEnabled: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfEnabled).toInt()
          _tmpEnabled = _tmp != 0
          val _tmpLastUpdated: Long
          _tmpLastUpdated = _stmt.getLong(_columnIndexOfLastUpdated)
          _result = RepoEntity(_tmpUrl,_tmpName,_tmpDescription,_tmpModulesCount,_tmpEnabled,_tmpLastUpdated)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }

  public companion object {
    /**
     * Empty because every column maps to text or integer directly, so no type converters are
     * needed.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
