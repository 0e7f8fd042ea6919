/*
 * The outcome of one HTTP call a VPN provider sign-in makes through ApiRequest: Success with the
 * decoded body (null when the caller asked for no body), or Failure with a SignInError. ApiRequest
 * itself produces two errors: NetworkFailure when the request could not be sent or its body not
 * read, and DecodeFailure with the status when a 2xx body did not match. Non-2xx replies become
 * whatever error the caller's errorFactory makes (HttpFailure); the sign-ins add MissingCredentials,
 * InvalidInput and UnexpectedResponse (VpnSignInTypes.kt).
 */
package unnamed

sealed interface SignInResult<out T> {
    data class Success<out T>(val value: T) : SignInResult<T>

    data class Failure(val error: SignInError) : SignInResult<Nothing>
}

interface SignInError {
    data object NetworkFailure : SignInError

    data class DecodeFailure(val status: Int?) : SignInError

    /** The provider answered with a non-2xx status (null when the sign-in does not keep it). */
    data class HttpFailure(val status: Int?) : SignInError

    /** No username/password, or an account without the sign-in state its provider needs. */
    data object MissingCredentials : SignInError
}
