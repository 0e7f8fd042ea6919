/*
 * Holds resumption state for a suspending CloudSource.run call. invokeSuspend stores the resumed
 * result, sets the sign bit of label, then calls run again with this continuation.
 */
package unnamed;

import com.tordavex.core.data.cloud.CloudSource;

/** Continuation of a suspending call into {@link CloudSource}. */
public final class CloudRepositoryContinuation extends Continuation2 {
	public Object result;
	public int label;
	public final CloudSource repository;

	public CloudRepositoryContinuation(CloudSource repository, Continuation2 completion) {
		super(completion);
		this.repository = repository;
	}

	@Override
	public final Object invokeSuspend(final Object result) {
		this.result = result;
		this.label = this.label | Integer.MIN_VALUE;
		final Object loadData = this.repository.run(this);
		return loadData;
	}
}
