/*
 * Runs one of two jobs on an owner, chosen by kind. Kind 0 mirrors source rows into owner state,
 * and any other value syncs provider data once and stores it in the state flow.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class StateUpdateCoroutine2 : suspend (CoroutineScope) -> Unit {

    private val kind: Int               // 0 = observe source rows, 1 = load provider data
    private val owner: UpdateOwner

    constructor(owner: UpdateOwner, kind: Int) {
        this.kind = kind
        this.owner = owner
    }

    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 0) {
            // Equal consecutive states are dropped, so onSourceState only sees changes. collect
            // suspends until the row flow ends.
            owner.source.observeSourceRows()
                .map { rows -> owner.toSourceState(rows) }
                .distinctUntilChanged()
                .collect { sourceState -> owner.onSourceState(sourceState) }
            return
        } else {
            val providerData = owner.source.syncProvider(owner.key)

            val flow = owner.state
            while (true) {
                val expect = flow.value
                // Retries compareAndSet until no other writer has changed the state between the
                // read and the write. A null sync result is stored as ProviderInfoEmpty.
                val success = flow.compareAndSet(
                    expect = expect,
                    update = expect.copy(
                        providerData = providerData?.let(::ProviderInfoWrapper) ?: ProviderInfoEmpty,
                    )
                )
                if (success) return
            }
        }
    }
}
