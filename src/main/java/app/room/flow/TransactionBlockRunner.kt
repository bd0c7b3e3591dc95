/*
 * Runs isUpdateQuery on a libraryInternal wrapper around either the raw Transactor or a
 * transaction scope. When isCrashlyticsCollectionEnabled is false, no transaction is opened.
 * Otherwise readOnly chooses a DEFERRED transaction over an IMMEDIATE one. Writes sync the
 * invalidation tracker before the block and call refreshAsync after it, and both calls happen only
 * outside any enclosing transaction.
 */
package app.room.flow

import androidx.room.RoomDatabase
import androidx.room.Transactor
import app.compose.libraryInternal

class TransactionBlockRunner(
    private val isUpdateQuery: (Any?) -> Any?,
    private val config: RoomDatabase,
    private val isCrashlyticsCollectionEnabled: Boolean,
    private val readOnly: Boolean,
) {

    suspend fun run(isReadOnly: Transactor): Any? {

        if (!isCrashlyticsCollectionEnabled) return isUpdateQuery.invoke(libraryInternal(isReadOnly))
        // Example: with readOnly set to true, the type is DEFERRED, and the method returns
        // straight after the block with no tracker calls at all.
        val calloutTransactionType: Transactor.SQLiteTransactionType =
            if (readOnly) Transactor.SQLiteTransactionType.DEFERRED else Transactor.SQLiteTransactionType.IMMEDIATE

        if (!readOnly && !isReadOnly.inTransaction()) {
            config.invalidationTracker.sync()
        }
        val result = isReadOnly.withTransaction(calloutTransactionType) {
            // Here the wrapper receives the transaction scope (this) rather than the outer
            // Transactor, so the block works inside the transaction.
            isUpdateQuery.invoke(libraryInternal(this))
        }
        if (readOnly) {
            return result
        }
        // Only once no transaction is open anymore
        if (!isReadOnly.inTransaction()) {
            val invalidationTracker = config.invalidationTracker
            invalidationTracker.refreshAsync()
        }
        return result
    }
}
