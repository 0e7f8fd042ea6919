/*
 * What a provider sign-in left on a VPN account, so the account can be signed in again or its
 * device revoked: Mullvad (account number and device id), Nord (access token) or Pia (user name
 * and password). The variants are the Java classes SignInState$Mullvad, SignInState$Nord and
 * SignInState$Pia; Kotlin code names them SignInState.Mullvad/Nord/Pia. The sealed serializer over
 * the three is built by SignInState$Companion; Java callers reach it as
 * SignInState.SerialCompanion.serializer(), Kotlin callers as SignInState.serializer().
 */
package com.tordavex.core.vpn

import kotlinx.serialization.KSerializer

sealed interface SignInState {
    typealias Mullvad = `SignInState$Mullvad`
    typealias Nord = `SignInState$Nord`
    typealias Pia = `SignInState$Pia`

    companion object SerialCompanion {
        @Suppress("UNCHECKED_CAST")
        fun serializer(): KSerializer<SignInState> =
            `SignInState$Companion`.INSTANCE.serializer() as KSerializer<SignInState>
    }
}
