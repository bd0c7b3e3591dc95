/*
 * Implements the Room database for the su log table. When Room creates a database file,
 * createOpenDelegate builds the `logs` table at schema version 2. When Room opens an existing
 * file, the same delegate checks that its `logs` layout matches the expected columns. The
 * invalidation tracker and clearAllTables also name only `logs`, so any new table must be added to
 * the CREATE statement, the validation map and both of these. suLogDao hands out one lazily built
 * DAO.
 */
package com.topjohnwu.magisk.core.data

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "LocalVariableName")
internal class SuLogDatabase_Impl : SuLogDatabase() {
  /**
   * The DAO is built on the first suLogDao call and then reused, so every caller shares one
   * instance bound to this database.
   */
  private val _suLogDao: Lazy<SuLogDao> = lazy {
    SuLogDao_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // The identity hash given here must equal the one written into room_master_table below, since
    // Room compares the two when it opens the file to detect a schema mismatch.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(2,
        "40a17e1202bf2defdedb4a5de17db440", "fc672d5a62390b39f8b17514bbd313ee") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // Column names, types, NOT NULL flags and the primary key must agree with the TableInfo
        // built in onValidateSchema, or validation fails on the next open.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `logs` (`fromUid` INTEGER NOT NULL, `toUid` INTEGER NOT NULL, `fromPid` INTEGER NOT NULL, `packageName` TEXT NOT NULL, `appName` TEXT NOT NULL, `command` TEXT NOT NULL, `action` INTEGER NOT NULL, `target` INTEGER NOT NULL, `context` TEXT NOT NULL, `gids` TEXT NOT NULL, `time` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE on a fixed id keeps exactly one identity row, overwriting it instead
        // of failing when the tables are created again.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '40a17e1202bf2defdedb4a5de17db440')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        // Only `logs` is dropped; room_master_table is left in place.
        connection.execSQL("DROP TABLE IF EXISTS `logs`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        // Starts change tracking on this connection so observers of `logs` learn about writes.
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsLogs: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsLogs.put("fromUid", TableInfo.Column("fromUid", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLogs.put("toUid", TableInfo.Column("toUid", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLogs.put("fromPid", TableInfo.Column("fromPid", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLogs.put("packageName", TableInfo.Column("packageName", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLogs.put("appName", TableInfo.Column("appName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLogs.put("command", TableInfo.Column("command", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLogs.put("action", TableInfo.Column("action", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLogs.put("target", TableInfo.Column("target", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLogs.put("context", TableInfo.Column("context", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLogs.put("gids", TableInfo.Column("gids", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLogs.put("time", TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // `id` alone has primary-key position 1, and every other column passes 0, matching the
        // single-column key in the CREATE statement.
        _columnsLogs.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysLogs: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesLogs: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoLogs: TableInfo = TableInfo("logs", _columnsLogs,
            _foreignKeysLogs, _indicesLogs)
        val _existingLogs: TableInfo = read(connection, "logs")
        // Any difference in column name, type, nullability or key position makes the open fail,
        // and the message shows both layouts.
        if (!_infoLogs.equals(_existingLogs)) {
          return RoomOpenDelegate.ValidationResult(false,
              "logs(com.topjohnwu.magisk.core.model.su.SuLog).\n Expected:\n" + _infoLogs +
              "\n Found:\n" + _existingLogs)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, MutableSet<String>> = mutableMapOf()
    // The shadow-table and view maps are empty, so only `logs` itself is observed.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "logs")
  }

  public override fun clearAllTables(): Unit {
    // The false flag states the schema has no foreign keys, consistent with the empty foreign-key
    // set used in validation.
    performClear(false, "logs")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // Lists the converter classes the DAO needs, so Room can check that each one was supplied when
    // the database was built.
    _typeConvertersMap.put(SuLogDao::class, SuLogDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override
      fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    // Returns no automatic migration steps, matching the empty spec set above.
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Reading the lazy value builds the DAO on the first call only.
   */
  public override fun suLogDao(): SuLogDao = _suLogDao.value
}
