/*
 * Single-method mapping from a ProducerSource to an Animator.
 */
package unnamed;

public interface ResultMapper {
    Animator map(ProducerSource producerSource);
}
