/*
 * A read-only state flow as the profile editor exposes its state (ViewModelState.state:
 * FlowAsReadOnly.asReadOnly over its mutable flow): readers see each committed value and cannot write one.
 */
package unnamed

import kotlinx.coroutines.flow.StateFlow

interface CacheFlow<T> : StateFlow<T>
