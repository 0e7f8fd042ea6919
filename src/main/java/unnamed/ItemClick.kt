/*
 * R8 lambda object over the container and the player manager's scope
 * (`new ItemClick(container, scope, (byte) 3)`, DependencyFactory case 5), handed to
 * ChannelRepositoryImpl. Its body is not in the tree, so it only holds its captures and kind.
 * (FrameOwner's, ContinuationWrapper's, ViewScopeCollector's and MatchResultsFetcher's ItemClick
 * are other classes under the same invented name.)
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class ItemClick(
    @JvmField val container: AppContainer,
    @JvmField val scope: CoroutineScope,
    @JvmField val kind: Byte,
)
