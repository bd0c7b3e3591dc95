/*
 * Implements RepoDatabase for two tables, repositories and online_modules, along with an index on
 * online_modules.repoUrl and Room's room_master_table. Room drives the open delegate built here.
 * createAllTables runs on a fresh database, and onValidateSchema compares each table read back
 * from the connection against the expected columns, keys and indices. onOpen starts invalidation
 * tracking. The DDL, the validation, the invalidation tracker and clearAllTables each name the
 * same two tables, so adding or renaming a table means changing all four together. Each DAO is
 * built at most once, on first request, and holds this database instance.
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

/**
 * Both DAO accessors below hand out shared instances, so callers must not expect a fresh DAO per
 * call.
 */
public class RepoDatabase_Impl : RepoDatabase() {
  /**
   * Kotlin's default lazy mode is synchronized, so concurrent first calls to repoDao() still
   * construct only one RepoDao_Impl.
   */
  private val _repoDao: Lazy<RepoDao> = lazy {
    RepoDao_Impl(this)
  }

  /**
   * Same single-instance rule as _repoDao, backing moduleDao().
   */
  private val _onlineModuleDao: Lazy<OnlineModuleDao> = lazy {
    OnlineModuleDao_Impl(this)
  }

  override fun createOpenDelegate(): RoomOpenDelegate {
    // Schema version 1. The first hash string is the same one written into room_master_table by
    // createAllTables, so the two literals must stay identical.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1,
        "555e5015e45cd067b5278de7fc53fb23", "ad6c800ba5edd7a0249b5843ab68407b") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // url is the only primary key column, so no two repositories can share a URL. Every column
        // is NOT NULL, and the Boolean enabled field is stored as INTEGER.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `repositories` (`url` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `modulesCount` INTEGER NOT NULL, `enabled` INTEGER NOT NULL, `lastUpdated` INTEGER NOT NULL, PRIMARY KEY(`url`))")
        // repoUrl carries no FOREIGN KEY clause, so the database itself does not tie a module row
        // to an existing repository or remove modules when their repository row is deleted.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `online_modules` (`id` TEXT NOT NULL, `repoUrl` TEXT NOT NULL, `name` TEXT NOT NULL, `version` TEXT NOT NULL, `versionCode` INTEGER NOT NULL, `author` TEXT NOT NULL, `description` TEXT NOT NULL, `downloadUrl` TEXT NOT NULL, `lastUpdated` INTEGER NOT NULL, `license` TEXT NOT NULL, `homepage` TEXT NOT NULL, `donate` TEXT NOT NULL, `support` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // The name, non-unique flag, column and ascending order must match the TableInfo.Index
        // expected in onValidateSchema, or validation fails on every open.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_online_modules_repoUrl` ON `online_modules` (`repoUrl`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE on a fixed id keeps exactly one row, even if this statement runs
        // again.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '555e5015e45cd067b5278de7fc53fb23')")
      }

      // Only the two entity tables are dropped; SQLite removes index_online_modules_repoUrl
      // together with its table, and room_master_table is left in place.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `repositories`")
        connection.execSQL("DROP TABLE IF EXISTS `online_modules`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        // Must run on every open so that the tracker set up by createInvalidationTracker can
        // report changes to repositories and online_modules.
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        // Runs before any migration step. No FTS tables are declared in this schema.
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Each table's expected layout is built by hand, then compared with TableInfo.read through
      // equals. repositories is checked first, and the method returns on the first mismatch, so a
      // broken repositories table hides any problem in online_modules.
      public override fun onValidateSchema(connection: SQLiteConnection):
          RoomOpenDelegate.ValidationResult {
        val _columnsRepositories: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // primaryKeyPosition 1 marks url as the first and only key column; every other column uses
        // 0. A composite key would number its columns 1, 2 and so on.
        _columnsRepositories.put("url", TableInfo.Column(
            name = "url",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 1,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY,
        ))
        _columnsRepositories.put("name", TableInfo.Column(
            name = "name",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY,
        ))
        _columnsRepositories.put("description", TableInfo.Column(
            name = "description",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY,
        ))
        _columnsRepositories.put("modulesCount", TableInfo.Column(
            name = "modulesCount",
            type = "INTEGER",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY,
        ))
        _columnsRepositories.put("enabled", TableInfo.Column(
            name = "enabled",
            type = "INTEGER",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY,
        ))
        _columnsRepositories.put("lastUpdated", TableInfo.Column(
            name = "lastUpdated",
            type = "INTEGER",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY,
        ))
        // Empty sets mean the repositories table is expected to have no foreign keys and no
        // indices.
        val _foreignKeysRepositories: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesRepositories: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoRepositories: TableInfo = TableInfo("repositories", _columnsRepositories,
            _foreignKeysRepositories, _indicesRepositories)
        val _existingRepositories: TableInfo = read(connection, "repositories")
        // On a mismatch, the message names the table and its entity class, then prints the
        // expected and found TableInfo on separate lines for comparison.
        if (!_infoRepositories.equals(_existingRepositories)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |repositories(com.topjohnwu.magisk.core.data.RepoEntity).
              | Expected:
              |""".trimMargin() + _infoRepositories + """

              | Found:
              |""".trimMargin() + _existingRepositories)
        }
        // online_modules follows the same pattern: thirteen NOT NULL columns, with id alone as the
        // key.
        val _columnsOnlineModules: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsOnlineModules.put("id", TableInfo.Column(
            name = "id",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 1,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY,
        ))
        _columnsOnlineModules.put("repoUrl", TableInfo.Column(
            name = "repoUrl",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY,
        ))
        _columnsOnlineModules.put("name", TableInfo.Column(
            name = "name",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY,
        ))
        _columnsOnlineModules.put("version", TableInfo.Column(
            name = "version",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY,
        ))
        _columnsOnlineModules.put("versionCode", TableInfo.Column(
            name = "versionCode",
            type = "INTEGER",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY,
        ))
        _columnsOnlineModules.put("author", TableInfo.Column(
            name = "author",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY,
        ))
        _columnsOnlineModules.put("description", TableInfo.Column(
            name = "description",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY,
        ))
        _columnsOnlineModules.put("downloadUrl", TableInfo.Column(
            name = "downloadUrl",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY,
        ))
        _columnsOnlineModules.put("lastUpdated", TableInfo.Column(
            name = "lastUpdated",
            type = "INTEGER",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY,
        ))
        _columnsOnlineModules.put("license", TableInfo.Column(
            name = "license",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY,
        ))
        _columnsOnlineModules.put("homepage", TableInfo.Column(
            name = "homepage",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY,
        ))
        _columnsOnlineModules.put("donate", TableInfo.Column(
            name = "donate",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY,
        ))
        _columnsOnlineModules.put("support", TableInfo.Column(
            name = "support",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY,
        ))
        val _foreignKeysOnlineModules: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesOnlineModules: MutableSet<TableInfo.Index> = mutableSetOf()
        // The arguments are the index name, unique = false, the column list and the order list,
        // mirroring the CREATE INDEX statement in createAllTables.
        _indicesOnlineModules.add(TableInfo.Index("index_online_modules_repoUrl", false,
            listOf("repoUrl"), listOf("ASC")))
        val _infoOnlineModules: TableInfo = TableInfo("online_modules", _columnsOnlineModules,
            _foreignKeysOnlineModules, _indicesOnlineModules)
        val _existingOnlineModules: TableInfo = read(connection, "online_modules")
        if (!_infoOnlineModules.equals(_existingOnlineModules)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |online_modules(com.topjohnwu.magisk.core.data.OnlineModuleEntity).
              | Expected:
              |""".trimMargin() + _infoOnlineModules + """

              | Found:
              |""".trimMargin() + _existingOnlineModules)
        }
        // Both tables matched exactly, so no error message is attached.
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  /**
   * The shadow-table and view maps stay empty because there are no FTS tables or views. Change
   * notifications therefore come only from the two named tables.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "repositories",
        "online_modules")
  }

  public override fun clearAllTables() {
    // Deletes the rows of both tables but keeps their definitions and room_master_table.
    super.performClear(false, "repositories", "online_modules")
  }

  /**
   * Maps each DAO interface to the converter classes its implementation reports needing, so Room
   * can check that those converters were supplied.
   */
  public override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(RepoDao::class, RepoDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(OnlineModuleDao::class, OnlineModuleDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * No auto-migration specs are declared.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override
      /**
       * Returns an empty list, so any move past version 1 depends on migrations supplied elsewhere
       * when the database is built.
       */
      fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Returns the lazily built RepoDao_Impl, the same object on every call.
   */
  public override fun repoDao(): RepoDao = _repoDao.value

  /**
   * Returns the lazily built OnlineModuleDao_Impl, the same object on every call.
   */
  public override fun moduleDao(): OnlineModuleDao = _onlineModuleDao.value
}
