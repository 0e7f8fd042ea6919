/*
 * How a run of backend match jobs ended (MatchResultsFetcher.fetchResults): JobsDone with the job
 * ids and the tagged results when every job finished. Callers only test and cast the variants, so
 * the interface has no members.
 */
package unnamed;

public interface JobOutcome {
}
