/*
 * Runs calleeContextKey.n against a Transactor in one of two ways. When immediate is false, it
 * calls c() on the scope as y_2 and runs the block directly. Otherwise the block runs inside an
 * IMMEDIATE transaction, with invalidation-tracker calls before and after it.
 */
package app.room.flow

import androidx.room.RoomDatabase
import androidx.room.Transactor
import n4.v_2
import app.ui.tasks.y_2

class ScopedTransaction(
    private val immediate: Boolean,
    private val autoCommit: RoomDatabase,
    private val calleeContextKey: v_2,
) {

    suspend fun run(scope: Transactor): Any? {
        if (!immediate) {
            (scope as y_2).c()
            return calleeContextKey.n.invoke()
        }
        val type = Transactor.SQLiteTransactionType.IMMEDIATE
        // Skipped when the block joins a transaction that is already open, so the sync happens
        // only at the outermost level.
        if (!scope.inTransaction()) {
            autoCommit.invalidationTracker.sync()
        }
        val result = scope.withTransaction(type) { calleeContextKey.n.invoke() }
        // Only once no transaction is open anymore
        if (!scope.inTransaction()) {
            val invalidationTracker = autoCommit.invalidationTracker
            invalidationTracker.c.e(invalidationTracker.f, invalidationTracker.g)
        }
        return result
    }
}
