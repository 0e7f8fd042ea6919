/*
 * The settings key of one of ViewCountRepository's per-key flags: the flag's scope (a source)
 * and the id it is kept for (a profile), joined as the other per-source settings keys are.
 */
package unnamed

object RecordKeys {
    fun buildKey(scope: String, id: String): String = "$scope.$id"
}
