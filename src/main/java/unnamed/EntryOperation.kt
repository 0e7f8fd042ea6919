/*
 * Runs a workspace action on a GuideCacheManager: kind 0 resolves name as a source, and any other
 * kind removes and processes a known entry.
 */
package unnamed

class EntryOperation(
    val workspace: WorkspaceRepository,
    val name: String,
    val kind: Byte,
) : suspend (GuideCacheManager) -> Any? {

    override suspend fun invoke(receiver: GuideCacheManager): Any? {
        when (kind.toInt()) {
            0 -> {
                return workspace.resolveSource(receiver, name)
            }
            else -> {
                val entries = workspace.knownNames
                // Picks the last match and returns false when there is none.
                val entry = entries.lastOrNull { it.name == name } ?: return false
                workspace.knownNames.remove(entry)
                workspace.processBatches(receiver, entry)
                return true
            }
        }
    }
}

/** knownNames holds channel ids: an entry's name is the id itself. */
private val String.name: String get() = this
