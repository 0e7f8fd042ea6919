/*
 * Enumerates six distinct reasons a connect attempt can fail, with no attached data.
 */
package unnamed;

public enum ConnectError {
    UNREACHABLE,
    NOT_A_SERVER,
    WRONG_LOGIN,
    SERVER_ERROR,
    CODE_EXPIRED,
    NO_CONNECT_SERVERS;

    ConnectError() {
    }
}
