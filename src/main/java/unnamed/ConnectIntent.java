/*
 * What a VPN connect was asked for: PickConnectServer names the one server (a ServerInfo) to
 * connect to. It has no members; a connect tells intents apart by their class, as the server
 * pickers' PickResult does.
 */
package unnamed;

public interface ConnectIntent {
}
