/*
 * Implements the online module DAO on Room's connection API. Each public method runs a block
 * through performSuspending, which supplies an SQLiteConnection. The block either hands entities
 * to the shared insert adapter or passes a fixed SQL string to a private run helper. Reads are
 * opened read-only and outside a transaction, and writes are opened writable inside a transaction.
 * Each helper prepares a statement, binds its arguments, steps through the rows mapping columns to
 * OnlineModuleEntity, and closes the statement in a finally block, so it is released even when
 * binding or reading throws.
 */
package com.topjohnwu.magisk.core.data

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass

public class OnlineModuleDao_Impl(
  __db: RoomDatabase,
) : OnlineModuleDao {
  /**
   * Shared by insert and insertAll. It prepares the INSERT OR REPLACE statement and calls bind
   * once for each entity.
   */
  private val __insertAdapterOfOnlineModuleEntity:
      EntityInsertAdapter<OnlineModuleEntity> = object :
      EntityInsertAdapter<OnlineModuleEntity>() {
    // Thirteen columns match thirteen placeholders, and their order fixes the indices used in bind
    // below, so adding a column means changing both together.
    protected override fun createQuery(): String = "INSERT OR REPLACE INTO `online_modules` (`id`,`repoUrl`,`name`,`version`,`versionCode`,`author`,`description`,`downloadUrl`,`lastUpdated`,`license`,`homepage`,`donate`,`support`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"

    // Binds each entity field to its 1-based placeholder. versionCode is widened from Int because
    // bindLong takes a Long.
    protected override fun bind(statement: SQLiteStatement, entity: OnlineModuleEntity) {
      statement.bindText(1, entity.id)
      statement.bindText(2, entity.repoUrl)
      statement.bindText(3, entity.name)
      statement.bindText(4, entity.version)
      statement.bindLong(5, entity.versionCode.toLong())
      statement.bindText(6, entity.author)
      statement.bindText(7, entity.description)
      statement.bindText(8, entity.downloadUrl)
      statement.bindLong(9, entity.lastUpdated)
      statement.bindText(10, entity.license)
      statement.bindText(11, entity.homepage)
      statement.bindText(12, entity.donate)
      statement.bindText(13, entity.support)
    }
  }

  /**
   * Holds the constructor's database so every method can pass it to performSuspending.
   */
  private val __db: RoomDatabase = __db

  /**
   * The flags mark this as a write run inside a transaction, so if one row fails partway the
   * insert of the whole list rolls back.
   */
  public override suspend fun insertAll(modules: List<OnlineModuleEntity>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfOnlineModuleEntity.insert(_connection, modules)
  }

  /**
   * Uses the same adapter and transaction as insertAll, but for one entity, and a row that clashes
   * on a key is replaced.
   */
  public override suspend fun insert(module: OnlineModuleEntity): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfOnlineModuleEntity.insert(_connection, module)
  }

  /**
   * Read-only and outside a transaction. The SQL is fixed here and the row mapping is done in
   * runGetById.
   */
  public override suspend fun getById(id: String): OnlineModuleEntity? {
    val _sql: String = "SELECT * FROM online_modules WHERE id = ?"
    return performSuspending(__db, true, false) { _connection ->
      runGetById(_sql, id, _connection)
    }
  }

  /**
   * Read-only, and the repo URL is passed to runGetByRepo for binding.
   */
  public override suspend fun getByRepo(repoUrl: String): List<OnlineModuleEntity> {
    val _sql: String = "SELECT * FROM online_modules WHERE repoUrl = ? ORDER BY name ASC"
    return performSuspending(__db, true, false) { _connection ->
      runGetByRepo(_sql, repoUrl, _connection)
    }
  }

  /**
   * Read-only with nothing to bind, and runGetAll returns the whole table.
   */
  public override suspend fun getAll(): List<OnlineModuleEntity> {
    val _sql: String = "SELECT * FROM online_modules ORDER BY name ASC"
    return performSuspending(__db, true, false) { _connection ->
      runGetAll(_sql, _connection)
    }
  }

  /**
   * The id list has a variable length, so the SQL text is built at call time with one placeholder
   * per id instead of a fixed string.
   */
  public override suspend fun getUpdatable(ids: List<String>, currentVersionCode: Int):
      List<OnlineModuleEntity> {
    // Starts the statement, and the placeholder list and the version condition are appended below.
    val _stringBuilder: StringBuilder = StringBuilder("SELECT * FROM online_modules WHERE id IN (")
    val _inputSize: Int = ids.size
    // One comma-separated placeholder per id
    for (_i in 0 until _inputSize) {
      _stringBuilder.append("?")
      // A comma follows every placeholder except the last, so three ids give ?,?,?. With no ids
      // the list stays empty, giving id IN (), which SQLite accepts and which matches no row.
      if (_i < _inputSize - 1) {
        _stringBuilder.append(",")
      }
    }
    _stringBuilder.append(") AND versionCode > ?")
    val _sql: String = _stringBuilder.toString()
    // The mapping is done inline here instead of in a run helper, but the steps are the same:
    // prepare, bind, resolve column indices, step, then close.
    return performSuspending(__db, true, false, { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Ids are bound at indices 1 to n in list order.
        var _stmtIndex: Int = 1
        for (_item: String in ids) {
          _stmt.bindText(_stmtIndex, _item)
          _stmtIndex++
        }
        // The threshold always goes at index n+1. For ids ["a","b"] and currentVersionCode 5, "a"
        // binds to 1, "b" to 2 and 5 to 3.
        _stmtIndex = 1 + _inputSize
        _stmt.bindLong(_stmtIndex, currentVersionCode.toLong())
        // Columns are looked up by name because SELECT * does not fix their order in code, and a
        // missing column throws instead of reading the wrong field.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfRepoUrl: Int = getColumnIndexOrThrow(_stmt, "repoUrl")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
        val _columnIndexOfVersionCode: Int = getColumnIndexOrThrow(_stmt, "versionCode")
        val _columnIndexOfAuthor: Int = getColumnIndexOrThrow(_stmt, "author")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfDownloadUrl: Int = getColumnIndexOrThrow(_stmt, "downloadUrl")
        val _columnIndexOfLastUpdated: Int = getColumnIndexOrThrow(_stmt, "lastUpdated")
        val _columnIndexOfLicense: Int = getColumnIndexOrThrow(_stmt, "license")
        val _columnIndexOfHomepage: Int = getColumnIndexOrThrow(_stmt, "homepage")
        val _columnIndexOfDonate: Int = getColumnIndexOrThrow(_stmt, "donate")
        val _columnIndexOfSupport: Int = getColumnIndexOrThrow(_stmt, "support")
        val _result: MutableList<OnlineModuleEntity> = ArrayList<OnlineModuleEntity>()
        // Each step() that returns true yields one row, and the loop ends when step() reports no
        // more rows, so no match gives an empty list.
        while (_stmt.step()) {
          val _item_1: OnlineModuleEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpRepoUrl: String
          _tmpRepoUrl = _stmt.getText(_columnIndexOfRepoUrl)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpVersion: String
          _tmpVersion = _stmt.getText(_columnIndexOfVersion)
          val _tmpVersionCode: Int
          // Stored as a 64-bit integer and narrowed back to Int for the entity.
          _tmpVersionCode = _stmt.getLong(_columnIndexOfVersionCode).toInt()
          val _tmpAuthor: String
          _tmpAuthor = _stmt.getText(_columnIndexOfAuthor)
          val _tmpDescription: String
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          val _tmpDownloadUrl: String
          _tmpDownloadUrl = _stmt.getText(_columnIndexOfDownloadUrl)
          val _tmpLastUpdated: Long
          _tmpLastUpdated = _stmt.getLong(_columnIndexOfLastUpdated)
          val _tmpLicense: String
          _tmpLicense = _stmt.getText(_columnIndexOfLicense)
          val _tmpHomepage: String
          _tmpHomepage = _stmt.getText(_columnIndexOfHomepage)
          val _tmpDonate: String
          _tmpDonate = _stmt.getText(_columnIndexOfDonate)
          val _tmpSupport: String
          _tmpSupport = _stmt.getText(_columnIndexOfSupport)
          // Arguments go in constructor order, which is the same as the column order in the insert
          // statement.
          _item_1 =
              OnlineModuleEntity(_tmpId,_tmpRepoUrl,_tmpName,_tmpVersion,_tmpVersionCode,_tmpAuthor,_tmpDescription,_tmpDownloadUrl,_tmpLastUpdated,_tmpLicense,_tmpHomepage,_tmpDonate,_tmpSupport)
          _result.add(_item_1)
        }
        // The list is the value of the lambda and so becomes the result of performSuspending.
        _result
      } finally {
        // Runs after the result is built or after any exception, so the prepared statement is not
        // left open on either path.
        _stmt.close()
      }
    })
  }

  /**
   * The same query text fills three placeholders in runSearch, one for each LIKE clause.
   */
  public override suspend fun search(query: String): List<OnlineModuleEntity> {
    val _sql: String =
        "SELECT * FROM online_modules WHERE name LIKE '%' || ? || '%' OR description LIKE '%' || ? || '%' OR author LIKE '%' || ? || '%' ORDER BY name ASC"
    return performSuspending(__db, true, false) { _connection ->
      runSearch(_sql, query, _connection)
    }
  }

  /**
   * Writes run in a transaction. The helper's single step executes the delete, and nothing is
   * returned.
   */
  public override suspend fun deleteByRepo(repoUrl: String) {
    val _sql: String = "DELETE FROM online_modules WHERE repoUrl = ?"
    performSuspending(__db, false, true) { _connection ->
      runDeleteByRepo(_sql, repoUrl, _connection)
    }
  }

  /**
   * Runs in a transaction. Deleting an id that is not present changes no rows.
   */
  public override suspend fun deleteById(id: String) {
    val _sql: String = "DELETE FROM online_modules WHERE id = ?"
    performSuspending(__db, false, true) { _connection ->
      runDeleteById(_sql, id, _connection)
    }
  }

  /**
   * Removes every row but leaves the table itself in place.
   */
  public override suspend fun deleteAll() {
    val _sql: String = "DELETE FROM online_modules"
    performSuspending(__db, false, true) { _connection ->
      runDeleteAll(_sql, _connection)
    }
  }

  /**
   * Read-only, and runCount turns the single COUNT row into an Int.
   */
  public override suspend fun count(): Int {
    val _sql: String = "SELECT COUNT(*) FROM online_modules"
    return performSuspending(__db, true, false) { _connection ->
      runCount(_sql, _connection)
    }
  }

  /**
   * Tells Room which type converters this DAO needs. The list is empty because every column maps
   * to a String, Int or Long.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }

  /**
   * Reads at most the first row. One step() either fills an entity or leaves the result null when
   * no row has this id.
   */
  private fun runGetById(query: String, bind: String, conn: SQLiteConnection): OnlineModuleEntity? {
    val _stmt = conn.prepare(query)
    try {
      _stmt.bindText(1, bind)
      // Column indices are resolved once per call before stepping, so reading each row uses plain
      // integer lookups.
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfRepoUrl: Int = getColumnIndexOrThrow(_stmt, "repoUrl")
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
      val _columnIndexOfVersionCode: Int = getColumnIndexOrThrow(_stmt, "versionCode")
      val _columnIndexOfAuthor: Int = getColumnIndexOrThrow(_stmt, "author")
      val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
      val _columnIndexOfDownloadUrl: Int = getColumnIndexOrThrow(_stmt, "downloadUrl")
      val _columnIndexOfLastUpdated: Int = getColumnIndexOrThrow(_stmt, "lastUpdated")
      val _columnIndexOfLicense: Int = getColumnIndexOrThrow(_stmt, "license")
      val _columnIndexOfHomepage: Int = getColumnIndexOrThrow(_stmt, "homepage")
      val _columnIndexOfDonate: Int = getColumnIndexOrThrow(_stmt, "donate")
      val _columnIndexOfSupport: Int = getColumnIndexOrThrow(_stmt, "support")
      val _result: OnlineModuleEntity?
      if (_stmt.step()) {
        val _tmpId: String
        _tmpId = _stmt.getText(_columnIndexOfId)
        val _tmpRepoUrl: String
        _tmpRepoUrl = _stmt.getText(_columnIndexOfRepoUrl)
        val _tmpName: String
        _tmpName = _stmt.getText(_columnIndexOfName)
        val _tmpVersion: String
        _tmpVersion = _stmt.getText(_columnIndexOfVersion)
        val _tmpVersionCode: Int
        // versionCode comes back as a Long and is narrowed to Int, matching the widening in bind.
        _tmpVersionCode = _stmt.getLong(_columnIndexOfVersionCode).toInt()
        val _tmpAuthor: String
        _tmpAuthor = _stmt.getText(_columnIndexOfAuthor)
        val _tmpDescription: String
        _tmpDescription = _stmt.getText(_columnIndexOfDescription)
        val _tmpDownloadUrl: String
        _tmpDownloadUrl = _stmt.getText(_columnIndexOfDownloadUrl)
        val _tmpLastUpdated: Long
        // lastUpdated stays a Long all the way through, with no conversion.
        _tmpLastUpdated = _stmt.getLong(_columnIndexOfLastUpdated)
        val _tmpLicense: String
        _tmpLicense = _stmt.getText(_columnIndexOfLicense)
        val _tmpHomepage: String
        _tmpHomepage = _stmt.getText(_columnIndexOfHomepage)
        val _tmpDonate: String
        _tmpDonate = _stmt.getText(_columnIndexOfDonate)
        val _tmpSupport: String
        _tmpSupport = _stmt.getText(_columnIndexOfSupport)
        _result =
            OnlineModuleEntity(_tmpId,_tmpRepoUrl,_tmpName,_tmpVersion,_tmpVersionCode,_tmpAuthor,_tmpDescription,_tmpDownloadUrl,_tmpLastUpdated,_tmpLicense,_tmpHomepage,_tmpDonate,_tmpSupport)
      } else {
        // With no matching row the caller gets null instead of an exception.
        _result = null
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Binds the repo URL and collects every matching row, already sorted by name in the SQL.
   */
  private fun runGetByRepo(query: String, bind: String, conn: SQLiteConnection): List<OnlineModuleEntity>
      {
    val _stmt = conn.prepare(query)
    try {
      _stmt.bindText(1, bind)
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfRepoUrl: Int = getColumnIndexOrThrow(_stmt, "repoUrl")
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
      val _columnIndexOfVersionCode: Int = getColumnIndexOrThrow(_stmt, "versionCode")
      val _columnIndexOfAuthor: Int = getColumnIndexOrThrow(_stmt, "author")
      val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
      val _columnIndexOfDownloadUrl: Int = getColumnIndexOrThrow(_stmt, "downloadUrl")
      val _columnIndexOfLastUpdated: Int = getColumnIndexOrThrow(_stmt, "lastUpdated")
      val _columnIndexOfLicense: Int = getColumnIndexOrThrow(_stmt, "license")
      val _columnIndexOfHomepage: Int = getColumnIndexOrThrow(_stmt, "homepage")
      val _columnIndexOfDonate: Int = getColumnIndexOrThrow(_stmt, "donate")
      val _columnIndexOfSupport: Int = getColumnIndexOrThrow(_stmt, "support")
      // An ArrayList keeps rows in the order the statement returns them, which the SQL sets to
      // ascending name.
      val _result: MutableList<OnlineModuleEntity> = ArrayList<OnlineModuleEntity>()
      while (_stmt.step()) {
        val _item: OnlineModuleEntity
        val _tmpId: String
        _tmpId = _stmt.getText(_columnIndexOfId)
        val _tmpRepoUrl: String
        _tmpRepoUrl = _stmt.getText(_columnIndexOfRepoUrl)
        val _tmpName: String
        _tmpName = _stmt.getText(_columnIndexOfName)
        val _tmpVersion: String
        _tmpVersion = _stmt.getText(_columnIndexOfVersion)
        val _tmpVersionCode: Int
        _tmpVersionCode = _stmt.getLong(_columnIndexOfVersionCode).toInt()
        val _tmpAuthor: String
        _tmpAuthor = _stmt.getText(_columnIndexOfAuthor)
        val _tmpDescription: String
        _tmpDescription = _stmt.getText(_columnIndexOfDescription)
        val _tmpDownloadUrl: String
        _tmpDownloadUrl = _stmt.getText(_columnIndexOfDownloadUrl)
        val _tmpLastUpdated: Long
        _tmpLastUpdated = _stmt.getLong(_columnIndexOfLastUpdated)
        val _tmpLicense: String
        _tmpLicense = _stmt.getText(_columnIndexOfLicense)
        val _tmpHomepage: String
        _tmpHomepage = _stmt.getText(_columnIndexOfHomepage)
        val _tmpDonate: String
        _tmpDonate = _stmt.getText(_columnIndexOfDonate)
        val _tmpSupport: String
        _tmpSupport = _stmt.getText(_columnIndexOfSupport)
        _item =
            OnlineModuleEntity(_tmpId,_tmpRepoUrl,_tmpName,_tmpVersion,_tmpVersionCode,_tmpAuthor,_tmpDescription,_tmpDownloadUrl,_tmpLastUpdated,_tmpLicense,_tmpHomepage,_tmpDonate,_tmpSupport)
        _result.add(_item)
      }
      return _result
    } finally {
      // Closing in finally releases the prepared statement even if a getText call throws partway
      // through the loop.
      _stmt.close()
    }
  }

  /**
   * The SQL has no placeholders, so nothing is bound before the columns are resolved, and all rows
   * come back sorted by name.
   */
  private fun runGetAll(query: String, conn: SQLiteConnection): List<OnlineModuleEntity> {
    val _stmt = conn.prepare(query)
    try {
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfRepoUrl: Int = getColumnIndexOrThrow(_stmt, "repoUrl")
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
      val _columnIndexOfVersionCode: Int = getColumnIndexOrThrow(_stmt, "versionCode")
      val _columnIndexOfAuthor: Int = getColumnIndexOrThrow(_stmt, "author")
      val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
      val _columnIndexOfDownloadUrl: Int = getColumnIndexOrThrow(_stmt, "downloadUrl")
      val _columnIndexOfLastUpdated: Int = getColumnIndexOrThrow(_stmt, "lastUpdated")
      val _columnIndexOfLicense: Int = getColumnIndexOrThrow(_stmt, "license")
      val _columnIndexOfHomepage: Int = getColumnIndexOrThrow(_stmt, "homepage")
      val _columnIndexOfDonate: Int = getColumnIndexOrThrow(_stmt, "donate")
      val _columnIndexOfSupport: Int = getColumnIndexOrThrow(_stmt, "support")
      val _result: MutableList<OnlineModuleEntity> = ArrayList<OnlineModuleEntity>()
      while (_stmt.step()) {
        val _item: OnlineModuleEntity
        val _tmpId: String
        _tmpId = _stmt.getText(_columnIndexOfId)
        val _tmpRepoUrl: String
        _tmpRepoUrl = _stmt.getText(_columnIndexOfRepoUrl)
        val _tmpName: String
        _tmpName = _stmt.getText(_columnIndexOfName)
        val _tmpVersion: String
        _tmpVersion = _stmt.getText(_columnIndexOfVersion)
        val _tmpVersionCode: Int
        _tmpVersionCode = _stmt.getLong(_columnIndexOfVersionCode).toInt()
        val _tmpAuthor: String
        _tmpAuthor = _stmt.getText(_columnIndexOfAuthor)
        val _tmpDescription: String
        _tmpDescription = _stmt.getText(_columnIndexOfDescription)
        val _tmpDownloadUrl: String
        _tmpDownloadUrl = _stmt.getText(_columnIndexOfDownloadUrl)
        val _tmpLastUpdated: Long
        _tmpLastUpdated = _stmt.getLong(_columnIndexOfLastUpdated)
        val _tmpLicense: String
        _tmpLicense = _stmt.getText(_columnIndexOfLicense)
        val _tmpHomepage: String
        _tmpHomepage = _stmt.getText(_columnIndexOfHomepage)
        val _tmpDonate: String
        _tmpDonate = _stmt.getText(_columnIndexOfDonate)
        val _tmpSupport: String
        _tmpSupport = _stmt.getText(_columnIndexOfSupport)
        _item =
            OnlineModuleEntity(_tmpId,_tmpRepoUrl,_tmpName,_tmpVersion,_tmpVersionCode,_tmpAuthor,_tmpDescription,_tmpDownloadUrl,_tmpLastUpdated,_tmpLicense,_tmpHomepage,_tmpDonate,_tmpSupport)
        _result.add(_item)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * The SQL has three placeholders, one for each LIKE clause. The same text is bound to each, so
   * name, description and author are all matched against it.
   */
  private fun runSearch(query: String, bind: String, conn: SQLiteConnection): List<OnlineModuleEntity> {
    val _stmt = conn.prepare(query)
    try {
      var _argIndex: Int = 1
      // For a query of ab, each clause becomes '%' || 'ab' || '%' and matches any value containing
      // ab. An empty query becomes '%%' and matches every non-null value.
      _stmt.bindText(_argIndex, bind)
      _argIndex = 2
      _stmt.bindText(_argIndex, bind)
      _argIndex = 3
      _stmt.bindText(_argIndex, bind)
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfRepoUrl: Int = getColumnIndexOrThrow(_stmt, "repoUrl")
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
      val _columnIndexOfVersionCode: Int = getColumnIndexOrThrow(_stmt, "versionCode")
      val _columnIndexOfAuthor: Int = getColumnIndexOrThrow(_stmt, "author")
      val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
      val _columnIndexOfDownloadUrl: Int = getColumnIndexOrThrow(_stmt, "downloadUrl")
      val _columnIndexOfLastUpdated: Int = getColumnIndexOrThrow(_stmt, "lastUpdated")
      val _columnIndexOfLicense: Int = getColumnIndexOrThrow(_stmt, "license")
      val _columnIndexOfHomepage: Int = getColumnIndexOrThrow(_stmt, "homepage")
      val _columnIndexOfDonate: Int = getColumnIndexOrThrow(_stmt, "donate")
      val _columnIndexOfSupport: Int = getColumnIndexOrThrow(_stmt, "support")
      val _result: MutableList<OnlineModuleEntity> = ArrayList<OnlineModuleEntity>()
      while (_stmt.step()) {
        val _item: OnlineModuleEntity
        val _tmpId: String
        _tmpId = _stmt.getText(_columnIndexOfId)
        val _tmpRepoUrl: String
        _tmpRepoUrl = _stmt.getText(_columnIndexOfRepoUrl)
        val _tmpName: String
        _tmpName = _stmt.getText(_columnIndexOfName)
        val _tmpVersion: String
        _tmpVersion = _stmt.getText(_columnIndexOfVersion)
        val _tmpVersionCode: Int
        _tmpVersionCode = _stmt.getLong(_columnIndexOfVersionCode).toInt()
        val _tmpAuthor: String
        _tmpAuthor = _stmt.getText(_columnIndexOfAuthor)
        val _tmpDescription: String
        _tmpDescription = _stmt.getText(_columnIndexOfDescription)
        val _tmpDownloadUrl: String
        _tmpDownloadUrl = _stmt.getText(_columnIndexOfDownloadUrl)
        val _tmpLastUpdated: Long
        _tmpLastUpdated = _stmt.getLong(_columnIndexOfLastUpdated)
        val _tmpLicense: String
        _tmpLicense = _stmt.getText(_columnIndexOfLicense)
        val _tmpHomepage: String
        _tmpHomepage = _stmt.getText(_columnIndexOfHomepage)
        val _tmpDonate: String
        _tmpDonate = _stmt.getText(_columnIndexOfDonate)
        val _tmpSupport: String
        _tmpSupport = _stmt.getText(_columnIndexOfSupport)
        _item =
            OnlineModuleEntity(_tmpId,_tmpRepoUrl,_tmpName,_tmpVersion,_tmpVersionCode,_tmpAuthor,_tmpDescription,_tmpDownloadUrl,_tmpLastUpdated,_tmpLicense,_tmpHomepage,_tmpDonate,_tmpSupport)
        _result.add(_item)
      }
      // Rows come back in ascending name order, as the query sets.
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * One step() runs the DELETE, and a repo with no rows simply deletes nothing.
   */
  private fun runDeleteByRepo(query: String, bind: String, conn: SQLiteConnection) {
    val _stmt = conn.prepare(query)
    try {
      _stmt.bindText(1, bind)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Same steps as runDeleteByRepo, but keyed on id.
   */
  private fun runDeleteById(query: String, bind: String, conn: SQLiteConnection) {
    val _stmt = conn.prepare(query)
    try {
      _stmt.bindText(1, bind)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * With no WHERE clause, the single step clears every row.
   */
  private fun runDeleteAll(query: String, conn: SQLiteConnection) {
    val _stmt = conn.prepare(query)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * COUNT(*) yields exactly one row even for an empty table, so the first column of that row is
   * the count. The else branch returns 0 if step() finds no row.
   */
  private fun runCount(query: String, conn: SQLiteConnection): Int {
    val _stmt = conn.prepare(query)
    try {
      val _result: Int
      if (_stmt.step()) {
        _result = _stmt.getLong(0).toInt()
      } else {
        _result = 0
      }
      return _result
    } finally {
      _stmt.close()
    }
  }
}
