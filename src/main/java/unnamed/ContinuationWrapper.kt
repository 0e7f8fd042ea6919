/*
 * Runs a suspend block chosen by the variant byte. Variant 0 casts the receiver to
 * TransactionSession and runs an ItemClick statement block under tag. Any other variant casts it
 * to f77 and passes a variant-0 copy to its d call.
 */
package unnamed

import androidx.room.PooledConnection as StatementRunner
import androidx.room.TransactionScope
import androidx.room.Transactor as f77
import androidx.room.Transactor.SQLiteTransactionType as TransactionMode
import androidx.sqlite.SQLiteStatement
import unnamed.ItemBatchStatement as ItemClick

/** The session the immediate transaction hands the block (Room's transaction scope). */
private typealias TransactionSession = TransactionScope<Unit>

/** The statement run on the session's connection (Room's usePrepared). */
private suspend fun <R> StatementRunner.runStatement(sql: String, block: (SQLiteStatement) -> R): R = usePrepared(sql, block)

/** The transactor's transaction of the given type with this block in it (Room's withTransaction). */
private suspend fun f77.d(type: TransactionMode, block: suspend (Any?) -> Unit) = withTransaction<Unit>(type) { block(this) }

class ContinuationWrapper(
	private val tag: String,
	private val items: List<*>,
	private val body: n02,
	private val variant: Byte			// discriminator: picks which of the two handlers invoke runs
) : suspend (Any?) -> Unit {

	override suspend fun invoke(receiver: Any?) {
		when (variant) {
			// A receiver of the wrong type for the variant throws ClassCastException here.
			0.toByte() -> invokeOnSession(receiver as TransactionSession)
			else -> invokeOnScope(receiver as f77)
		}
	}

	suspend fun invokeOnSession(session: TransactionSession) {
		val runner: StatementRunner = session
		val statementBlock = ItemClick(items, body, 18)
		runner.runStatement(tag, statementBlock)
	}

	suspend fun invokeOnScope(scope: f77) {
		// Runs the session variant of this block inside an immediate transaction
		val sessionBlock = ContinuationWrapper(tag, items, body, 0)
		scope.d(TransactionMode.IMMEDIATE, sessionBlock)
	}
}
