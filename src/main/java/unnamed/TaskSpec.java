/*
 * Marker interface extending GenericMember without adding any members of its own.
 */
package unnamed;

public interface TaskSpec extends GenericMember {
}
