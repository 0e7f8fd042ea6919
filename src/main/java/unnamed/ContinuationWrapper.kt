/*
 * Runs a suspend block chosen by the variant byte. Variant 0 casts the receiver to
 * TransactionSession and runs an ItemClick statement block under tag. Any other variant casts it
 * to f77 and passes a variant-0 copy to its d call.
 */
package unnamed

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
