/*
 * R8 lambda object over the container and the player manager's scope
 * (`new ItemClick(container, scope, (byte) 3)`, DependencyFactory case 5), handed to
 * ChannelRepositoryImpl, which keeps it as onAction; no file calls onAction (the code that starts and
 * stops the player manager's engines, its only possible caller, is not in the tree either), and
 * nothing shows what kind 3 does with the container and the scope, so it only holds its captures and kind.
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
