/*
 * A raw R8 name the lowered code still uses: the listener a running server (fu6) tells how many
 * clients it has seen lately.
 */
package unnamed;

public interface kn5 {
    void onClients(int count);
}
