/*
 * The whole in-app update state, kept in one state flow and replaced by copies: the offered release
 * (null until a check found one), the status, the download progress in percent, the failure reason,
 * and three flags: a check is running, a check has completed, the user postponed the offer.
 */
package unnamed

data class UpdateState(
    @JvmField val info: UpdateInfo?,
    @JvmField val status: UpdateStatus,
    @JvmField val progress: Int,
    @JvmField val failure: UpdateFailure?,
    @JvmField val checking: Boolean,
    @JvmField val completed: Boolean,
    @JvmField val dismissed: Boolean,
) {
    companion object {
        /**
         * Copy for Java callers: bit i of [mask] set keeps the i-th value of [state] (in constructor
         * order), a clear bit takes the argument.
         */
        @JvmStatic
        fun copy(
            state: UpdateState, info: UpdateInfo?, status: UpdateStatus?, progress: Int, failure: UpdateFailure?,
            checking: Boolean, completed: Boolean, dismissed: Boolean, mask: Int,
        ): UpdateState = UpdateState(
            if (mask and 1 != 0) state.info else info,
            if (mask and 2 != 0) state.status else status!!,
            if (mask and 4 != 0) state.progress else progress,
            if (mask and 8 != 0) state.failure else failure,
            if (mask and 16 != 0) state.checking else checking,
            if (mask and 32 != 0) state.completed else completed,
            if (mask and 64 != 0) state.dismissed else dismissed,
        )
    }
}
