/*
 * Why a stream failed, as BoundFunctionRef tells the errors apart: an HTTP answer (the router's
 * HttpFailure, with its code), a network failure (NetworkFailure), a connect or read timeout, no
 * video, an unsupported medium, or the VPN being down. The router's PlayFailure family is one.
 */
package unnamed;

public interface FailureCause {
}
