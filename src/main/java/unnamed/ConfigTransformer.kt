/*
 * Acts as a collector whose m handles each emitted value in one of two ways, chosen by param. With
 * param 0 it reads the enabled flag of a ToggleState, uses fallback when that flag is null, and
 * forwards the result to target, which is treated as another collector. That path resumes through
 * a ConfigTransformerContinuation. Any other param takes a triple of a profile list, a selected
 * key and a ReorderAvailability, and rewrites the ProfilesUiState held in the mutableState of
 * target.
 */
package unnamed

import java.util.ArrayList
import kotlin.jvm.internal.Intrinsics
import kotlinx.coroutines.flow.MutableStateFlow
import unnamed.FeatureToggleState as ToggleState
import unnamed.ViewState as ProfilesUiState

class ConfigTransformer(
    val target: Any?,
    val fallback: Boolean,
    val param: Byte,
) : ft1 {

    override fun m(value: Any?, continuation: vs0): Any? {
        val param = this.param
        var outcome: Any? = cd7.a
        val fallback = this.fallback
        val target = this.target
        when (param.toInt()) {
            0 -> {
                // A continuation of this type whose label has the sign bit set is a resume of this
                // same call. Clearing the bit recovers the stored step. Any other continuation is
                // wrapped in a fresh one that starts at step 0.
                val cont = if (continuation is ConfigTransformerContinuation && continuation.label and Int.MIN_VALUE != 0) {
                    continuation.label -= Int.MIN_VALUE
                    continuation
                } else {
                    ConfigTransformerContinuation(this, continuation)
                }
                val result = cont.result
                val label = cont.label
                if (label != 0) {
                    if (label == 1) {
                        p05.x(result)
                    } else {
                        StateErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    p05.x(result)
                    val collector = target as ft1
                    val enabled = (value as ToggleState).enabled
                    // Example: enabled null with fallback true emits true. Enabled false emits
                    // false whatever fallback is.
                    val emittedValue = enabled ?: fallback
                    // label is set to 1 before forwarding, so a downstream call that suspends
                    // resumes in the label 1 branch instead of emitting the value again.
                    cont.label = 1
                    val emitted = collector.m(emittedValue, cont)
                    val suspended = nv0.COROUTINE_SUSPENDED
                    if (emitted === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            else -> {
                val triple = value as d97
                val profiles = triple.t as List<*>
                val selectedKey = triple.u as String?
                val reorder = triple.v as ReorderAvailability
                val viewModel = target as ViewModelState
                val state = viewModel.mutableState
                // Rebuilds the state until the compare-and-set succeeds.
                do {
                    val expected = state.value
                    val current = expected as ProfilesUiState
                    val list = ArrayList<Any?>(ji0.t(profiles, 10))
                    for (profile in profiles as Iterable<Profile>) {
                        val key = profile.key
                        val name = profile.name
                        val shownName = if (hp6.n0(name)) null else name
                        val avatar = profile.avatar
                        val colour = profile.colour
                        val kind = profile.kind
                        val isMain = Intrinsics.areEqual(profile.key, "main")
                        list.add(ProfileItem(key, shownName, avatar, colour, kind, isMain))
                    }
                    val pinned = viewModel.settings.pinnedPreference.current() as Boolean
                    // Until the current state is initialized, hidePinned comes from fallback
                    // rather than from the stored value.
                    val hidePinned = if (current.initialized) current.hidePinned else fallback
                    // Reordering is enabled only when it is supported and not blocked, while
                    // supported itself is stored unchanged. Example: supported true and blocked
                    // true store enabled false and supported true.
                    val supported = reorder.supported
                } while (!state.h(expected, ProfilesUiState.copy(current, list, selectedKey, pinned, hidePinned, supported && !reorder.blocked, supported, null, null, 384)))
                return outcome
            }
        }
    }
}

// A state flow's h is its compareAndSet. ProfilesUiState is the profile editor's ViewState (the same nine
// fields and keep-mask copy as ViewModelState's calls): the list counts as read once it no longer
// loads, and the field this rebuild keeps from it until then is that fifth one.
@Suppress("UNCHECKED_CAST")
private fun MutableStateFlow<*>.h(expected: Any?, next: Any?) = (this as MutableStateFlow<Any?>).compareAndSet(expected, next)
private val ProfilesUiState.initialized get() = !loading
private val ProfilesUiState.hidePinned get() = loading
