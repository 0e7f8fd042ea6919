/*
 * Waits on the flow tracked for a key and returns the reason from its first emitted value.
 */
package unnamed

abstract class ConstraintTrackingQueries {

    companion object {

        val TAG = LoggerFactory.tagWithPrefix("ConstraintTrkngWrkr")

        suspend fun queryTrackedCount(provider: ChannelFlowProvider, key: ChannelKey): Int {

            val states = provider.track(key)

            val onEachAction = ContinuationDispatch(key, null, 4)

            val observed = SourceFlow(states, onEachAction, 2)

            val notMet = FlowOperator(observed, 0)

            // The awaited value is cast to ConstraintsNotMet, and its reason is returned.
            return (UiHelpers.awaitFirstOrNull(notMet) as ConstraintsNotMet).reason

        }

    }

}
