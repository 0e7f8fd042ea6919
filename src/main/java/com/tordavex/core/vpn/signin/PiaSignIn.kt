/*
 * Signs in to a VPN provider by posting a username and password as a form to a token endpoint
 * through ApiRequest, then uses the issued token to register tunnel keys. signIn checks the input,
 * clears the cached token and builds a VpnAccount whose sign-in state keeps the credentials.
 * provision later reads those credentials back, fetches a token and passes it to keyRegistrar with
 * the account host. The cached token is mutable state shared by all calls on one instance.
 */
package com.tordavex.core.vpn.signin

import com.tordavex.core.vpn.SignInState
import com.tordavex.core.vpn.VpnAccount
import io.ktor.client.HttpClient
import io.ktor.client.request.forms.FormDataContent
import io.ktor.client.request.setBody
import io.ktor.http.HttpMethod
import io.ktor.http.Parameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.Serializable
import unnamed.KeyRegistrar
import unnamed.SignInError
import unnamed.SignInResult
import unnamed.TunnelKeys
import unnamed.VpnProvider
import unnamed.VpnServer

class PiaSignIn(
    private val clientProvider: Lazy<HttpClient>,
    private val keyRegistrar: KeyRegistrar,
    private val clock: () -> Long,
) {
    /**
     * Holds the last issued token and the clock() reading taken when it was stored; fetchToken
     * checks its age against TOKEN_TTL_MS, and signIn resets it to null.
     */
    private var cachedToken: Pair<String, Long>? = null

    /** The username and password that the cached token was issued for. */
    private var cachedFor: Pair<String, String>? = null

    private val tokenUrl = "https://www.privateinternetaccess.com/api/client/v2/token"

    private typealias Token = `PiaSignIn$Token`

    // ---- provisioning por cuenta ----

    suspend fun provision(account: VpnAccount, keys: TunnelKeys): SignInResult<*> {
        /**
         * An account whose state is not the Pia variant, or that has no host, fails as
         * MissingCredentials before any network call is made.
         */
        val state = account.signInState as? SignInState.Pia
            ?: return SignInResult.Failure(SignInError.MissingCredentials)
        val host = account.host ?: return SignInResult.Failure(SignInError.MissingCredentials)
        return when (val r = fetchToken(state.username, state.password)) {
            is SignInResult.Success -> withContext(Dispatchers.IO) {
                // Registration runs on the IO dispatcher, and its result is returned unchanged as
                // provision's result.
                keyRegistrar.register(keys, r.value, host)
            }
            is SignInResult.Failure -> r
        }
    }

    suspend fun signIn(username: String, password: String, server: VpnServer): SignInResult<VpnAccount> {
        val usr = username.trim()
        // Only the username is trimmed; the password is checked and sent exactly as given, so a
        // password made only of spaces passes this check.
        if (usr.isEmpty() || password.isEmpty()) {
            return SignInResult.Failure(SignInError.MissingCredentials)
        }
        // Un inicio de sesión nuevo siempre pide un token nuevo.
        cachedToken = null
        return when (val r = fetchToken(usr, password)) {
            is SignInResult.Failure -> r
            is SignInResult.Success -> SignInResult.Success(
                VpnAccount(
                    VpnProvider.PIA,
                    server.id,
                    server.host,
                    emptyList(),
                    emptyList(),
                    signInState = SignInState.Pia(usr, password),
                    createdAt = clock(),
                ),
            )
        }
    }

    // Reúsa el token cacheado mientras siga vigente.
    suspend fun fetchToken(usr: String, pass: String): SignInResult<String> {
        val cached = cachedToken
        // Example: a token stored at 1,000 is reused while clock() is below 43,201,000; at that
        // value or later, a new request is sent.
        if (cached != null && cachedFor == (usr to pass) && clock() - cached.second < TOKEN_TTL_MS) {
            return SignInResult.Success(cached.first)
        }
        return when (val r = ApiRequest.execute(
            clientProvider.value, HttpMethod.Post, tokenUrl,
            Token.serializer(),
            errorFactory = { _, _ -> SignInError.HttpFailure(null) },
            configure = {
                setBody(
                    FormDataContent(
                        Parameters.build {
                            append("username", usr)
                            append("password", pass)
                        },
                    ),
                )
            },
        )) {
            is SignInResult.Success -> {
                // A 2xx JSON body without a token field decodes with token null and becomes
                // DecodeFailure(null); nothing is cached in that case.
                val tok = r.value?.token
                if (tok != null) {
                    // The timestamp is taken after the response arrives, so the TTL counts from
                    // receipt rather than from the request.
                    cachedToken = tok to clock()
                    cachedFor = usr to pass
                    SignInResult.Success(tok)
                } else {
                    SignInResult.Failure(SignInError.DecodeFailure(null))
                }
            }
            is SignInResult.Failure -> r
        }
    }

    private companion object {
        /**
         * 12 × 60 × 60 × 1000 = 43,200,000 milliseconds.
         */
        const val TOKEN_TTL_MS = 12L * 60 * 60 * 1000
    }
}
