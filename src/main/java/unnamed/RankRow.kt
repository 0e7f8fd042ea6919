/*
 * One row of a member-rank query (DatabaseQuery mode 0): the asked row id, the member rank at its
 * lineup position and the row id found there, as the merged_member self-join in
 * DatabaseSyncRepository.loadMemberRanks names its columns (askedId, rowId, memberRank). The
 * constructor takes column 0, column 2 (narrowed to int) and column 1, in the order DatabaseQuery
 * passes them.
 */
package unnamed

data class RankRow(
    @JvmField val askedId: Long,
    @JvmField val memberRank: Int,
    @JvmField val rowId: Long,
)
