/*
 * What a sports follow names: a team, or a whole competition. Follows are stored by these names.
 */
package unnamed

enum class FollowKind {
    TEAM,
    COMPETITION,
}
