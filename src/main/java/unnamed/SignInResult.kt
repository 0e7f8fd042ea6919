/*
 * The outcome of one HTTP call a VPN provider sign-in makes through ApiRequest: Success with the
 * decoded body (null when the caller asked for no body), or Failure with a SignInError. ApiRequest
 * itself produces two errors: NetworkFailure when the request could not be sent or its body not
 * read, and DecodeFailure with the status when a 2xx body did not match. Non-2xx replies become
 * whatever error the caller's errorFactory makes; the sign-ins' own kinds (HttpFailure,
 * MissingCredentials, InvalidInput, UnexpectedResponse ...) are not written yet, since no sign-in
 * is in the build.
 */
package unnamed

sealed interface SignInResult<out T> {
    data class Success<out T>(val value: T) : SignInResult<T>

    data class Failure(val error: SignInError) : SignInResult<Nothing>
}

interface SignInError {
    data object NetworkFailure : SignInError

    data class DecodeFailure(val status: Int?) : SignInError
}
