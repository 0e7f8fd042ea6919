/*
 * The search text helpers' holder (TrendingRepository calls SearchQueryUtils.normalizeQuery,
 * SearchService tokenize/buildPattern/escapeLike/needsLooseMatch; the latter are SearchRules.kt's
 * extensions). H15's branch declares the same object in TrendingParts.kt with normalizeQuery: keep
 * that one and delete this file when both meet.
 */
package unnamed

object SearchQueryUtils
