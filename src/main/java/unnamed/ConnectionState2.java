/*
 * Three connection states: starting up, waiting, and no network available.
 */
package unnamed;

public enum ConnectionState2 {
   STARTING,
   WAITING,
   NO_NETWORK;
}
