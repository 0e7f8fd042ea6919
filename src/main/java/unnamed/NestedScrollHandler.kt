/*
 * Forwards fling velocities from the parent node to its nearest matching ancestor, or post-flings
 * to child when no ancestor exists, and supplies the nested coroutine scope from coordinator.
 */
package unnamed

internal class NestedScrollHandler {
    var parent: ScrollNode? = null
    var child: ScrollNode? = null
    var scope: CoroutineScope2? = null

    var coordinator: () -> CoroutineScope2? = NestedScopeLambda(this, 14)

    suspend fun dispatchPreFling(velocity: Long): FlingResult {
        val node = parent
        // A missing or detached parent yields no ancestor, so the pre-fling result is 0.
        val parent = if (node != null && node.isAttached) AppHelpers2.findAncestorMatching(node) as ScrollNode? else null
        val h = parent?.preFling(velocity)
        return FlingResult(h?.value ?: 0L)
    }

    suspend fun dispatchPostFling(
        h: Long,
        h2: Long,
    ): FlingResult {
        val node = parent
        val parent = if (node != null && node.isAttached) AppHelpers2.findAncestorMatching(node) as ScrollNode? else null
        // With no attached ancestor, the post-fling goes to child, and a null child also gives 0.
        if (parent == null) {
            val h = child?.postFling(h, h2)
            return FlingResult(h?.value ?: 0L)
        } else {
            val current = this.parent
            val parent = if (current != null && current.isAttached) AppHelpers2.findAncestorMatching(current) as ScrollNode? else null
            val h = parent?.postFling(h, h2)
            return FlingResult(h?.value ?: 0L)
        }
    }

    fun getCoroutineScope(): CoroutineScope2? {
        // A null scope calls ErrorHelper.fail; null is returned only if fail returns normally.
        return coordinator.invoke() ?: run {
            ErrorHelper.fail(
                "in order to access nested coroutine scope you need to attach dispatcher to the `Modifier.nestedScroll` first.",
            )
            return null
        }
    }
}
