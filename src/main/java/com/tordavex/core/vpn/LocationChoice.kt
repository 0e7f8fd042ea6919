/*
 * The VPN location the user picked: Automatic, one Country (by code) or one City (country and
 * city). The variants are the Java classes LocationChoice$Automatic, LocationChoice$City and
 * LocationChoice$Country; Kotlin code names them LocationChoice.Automatic/City/Country. The
 * polymorphic serializer over the three variants is built by LocationChoice$Companion; Java callers
 * reach it as LocationChoice.SerialCompanion.serializer(), Kotlin callers as
 * LocationChoice.serializer().
 */
package com.tordavex.core.vpn

import kotlinx.serialization.KSerializer

sealed interface LocationChoice {
    typealias Automatic = `LocationChoice$Automatic`
    typealias City = `LocationChoice$City`
    typealias Country = `LocationChoice$Country`

    companion object SerialCompanion {
        /** Kotlin code uses LocationChoice.Automatic as a value: the Automatic singleton. */
        @JvmStatic
        val Automatic: LocationChoice get() = `LocationChoice$Automatic`.INSTANCE

        @Suppress("UNCHECKED_CAST")
        fun serializer(): KSerializer<LocationChoice> =
            `LocationChoice$Companion`.INSTANCE.serializer() as KSerializer<LocationChoice>
    }
}
