/*
 * Single-method mapping from a ProducerSource to an Animator.
 */
package unnamed;

import kotlinx.coroutines.flow.Flow;

public interface ResultMapper {
    Flow map(Flow producerSource);
}
