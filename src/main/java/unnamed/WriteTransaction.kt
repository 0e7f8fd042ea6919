/*
 * The write transaction CatalogWriter runs its statements in: withWriteTransaction opens one
 * transaction on the database's writer connection and hands the block a WriteTransaction, whose
 * compileStatement prepares SQL on that connection and whose successfulTransaction marks the work
 * to be committed. A block that ends without that mark is rolled back; an exception rolls back
 * and propagates.
 */
package unnamed

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement

class WriteTransaction(private val connection: SQLiteConnection) {

    var successful = false
        private set

    /** Prepares sql on this transaction's connection; the caller closes the statement. */
    fun compileStatement(sql: String): SupportSQLiteStatement = ConnectionStatement(connection, connection.prepare(sql))

    /** Marks the transaction's work to be committed when the block returns. */
    fun successfulTransaction() {
        successful = true
    }

    /** Thrown past the transaction to roll back a block that was not marked successful. */
    private class NotMarked : RuntimeException()

    companion object {
        @JvmStatic
        suspend fun <R> run(database: RoomDatabase, block: WriteTransaction.() -> R): R? {
            var result: R? = null
            try {
                performSuspending(database, false, true) { connection: SQLiteConnection ->
                    val transaction = WriteTransaction(connection)
                    result = transaction.block()
                    if (!transaction.successful) throw NotMarked()
                }
            } catch (rolledBack: NotMarked) {
                // The work was rolled back; the block's result is still returned.
            }
            return result
        }
    }
}

/** Runs block in one write transaction of this database (see WriteTransaction). */
@Suppress("UNCHECKED_CAST")
suspend fun <R> RoomDatabase.withWriteTransaction(block: WriteTransaction.() -> R): R =
    WriteTransaction.run(this, block) as R

/**
 * A prepared statement of the connection in the SupportSQLiteStatement shape: each execute runs
 * the statement once and resets it, keeping its bindings for the next run.
 */
private class ConnectionStatement(
    private val connection: SQLiteConnection,
    private val statement: SQLiteStatement,
) : SupportSQLiteStatement {

    override fun bindNull(index: Int) = statement.bindNull(index)

    override fun bindLong(index: Int, value: Long) = statement.bindLong(index, value)

    override fun bindDouble(index: Int, value: Double) = statement.bindDouble(index, value)

    override fun bindString(index: Int, value: String) = statement.bindText(index, value)

    override fun bindBlob(index: Int, value: ByteArray) = statement.bindBlob(index, value)

    override fun clearBindings() = statement.clearBindings()

    override fun close() = statement.close()

    override fun execute() {
        try {
            statement.step()
        } finally {
            statement.reset()
        }
    }

    override fun executeUpdateDelete(): Int {
        execute()
        return connection.prepare("SELECT changes()").use { if (it.step()) it.getLong(0).toInt() else 0 }
    }

    override fun executeInsert(): Long {
        execute()
        // -1 when the statement inserted no row, as SQLiteStatement.executeInsert reports it.
        val changed = connection.prepare("SELECT changes()").use { if (it.step()) it.getLong(0) else 0L }
        if (changed == 0L) return -1L
        return connection.prepare("SELECT last_insert_rowid()").use { if (it.step()) it.getLong(0) else -1L }
    }

    override fun simpleQueryForLong(): Long {
        try {
            statement.step()
            return statement.getLong(0)
        } finally {
            statement.reset()
        }
    }

    override fun simpleQueryForString(): String? {
        try {
            statement.step()
            return if (statement.isNull(0)) null else statement.getText(0)
        } finally {
            statement.reset()
        }
    }
}
