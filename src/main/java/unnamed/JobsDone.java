/*
 * Value holder pairing a list of job ids with a list of results, equal to another JobsDone when
 * both lists are equal.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class JobsDone implements JobOutcome {
    public final List jobIds;
    public final List results;

    public JobsDone(ArrayList jobIds, ArrayList results) {
        if (jobIds == null) throw null;
        if (results == null) throw null;
        this.jobIds = jobIds;
        this.results = results;
    }

    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj instanceof JobsDone) {
            JobsDone other = (JobsDone) obj;
            if (jobIds.equals(other.jobIds) && results.equals(other.results)) {
                return true;
            }
            return false;
        }
        return false;
    }

    public int hashCode() {
        // Combines both list hashes, so two objects that equals accepts always hash the same.
        return results.hashCode() + jobIds.hashCode() * 31;
    }

    public String toString() {
        return "Done(jobIds=" + jobIds + ", results=" + results + ")";
    }
}
