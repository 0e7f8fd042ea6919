/*
 * StyleSheet's companion object (StyleSheet.Companion). No caller reads a member of it; EMPTY is a
 * static field of StyleSheet itself.
 */
package unnamed;

public final class StyleSheetCompanion {
}
