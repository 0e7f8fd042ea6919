/*
 * Three provider tag states, whose ordinals follow their declaration order.
 */
package unnamed;

public enum ProviderTagState {
    PROVIDER_EMPTY,
    PROVIDER_TAG_SUSPECT,
    PROVIDER_TAG_FIXED;
}
