/*
 * What ConfigTransformer's two collectors take (held nowhere in the tree): a feature switch's state
 * (its explicit value, null while the default holds) and whether the profile list can be reordered
 * (the device supports it; it is blocked meanwhile, e.g. while a save runs).
 */
package unnamed


class FeatureToggleState(@JvmField val enabled: Boolean?)

data class ReorderAvailability(val supported: Boolean, val blocked: Boolean)

