/*
 * Starts a text input session for a node that is attached and has no interceptor registered under
 * inputSessionKey, handing the block to the node's session host; any other case is reported as an
 * error instead.
 */
package unnamed

object TextInputSessions {

    val inputSessionKey = SessionKey(KeyBuilder(17), 1)

    suspend fun establishTextInputSession(
        node: LegacyModifierNode,
        session: CoroutineTask2
    ) {
        if (!node.node.isAttached) {
            CoroutineErrors.reportIllegalArgument("establishTextInputSession called from an unattached node")
            // Returns right after the report, so an unattached node never has its host or state
            // looked up.
            return
        }
        val host = MediaGuideUtils.sessionHost(node)
        val state = MediaGuideUtils.nodeState(node)

        // A session may only start when no interceptor is registered under the key
        val existing = BackgroundModifiers.findLocal(state.config as DefaultConfig, inputSessionKey)
        if (existing == null) {
            runInputSession(host, session)
            return
        }
        SessionErrors.raise()
    }

    suspend fun runInputSession(
        host: SessionHost,
        block: SessionBlock
    ) {
        (host as SessionHostImpl).startSession(block)
    }
}
