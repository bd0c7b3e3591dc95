/*
 * Acquires a database connection, read-only when isCoreLibraryDesugaringEnabled is true, and runs
 * config on it through TransactionBlockRunner, with inTransaction deciding whether that runner
 * opens a transaction.
 */
package app.room.flow

import androidx.room.RoomDatabase

class ConnectionUsage(
    private val config: (Any?) -> Any?,
    private val index: RoomDatabase,
    private val isCoreLibraryDesugaringEnabled: Boolean,
    private val inTransaction: Boolean,
) {

    suspend fun run(): Any? {
        return index.useConnection(isCoreLibraryDesugaringEnabled) { transactor ->
            TransactionBlockRunner(
                config,
                index,
                inTransaction,
                isCoreLibraryDesugaringEnabled,
            ).run(transactor)
        }
    }
}
