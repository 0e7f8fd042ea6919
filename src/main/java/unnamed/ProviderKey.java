/*
 * An entry of the settings provider list that a click acts on; OpenProvider names one provider by
 * id. It has no members; the click handler tells the entries apart by their class.
 */
package unnamed;

public interface ProviderKey {
}
