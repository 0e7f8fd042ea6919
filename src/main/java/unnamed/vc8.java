/*
 * Holds one flag, created by jb8.c.a from a key and false.
 */
package unnamed;

public final class vc8 {
    public static final jq8 a = jb8.c.a("measurement.remove_conflicting_first_party_apis.dev", false);
}
