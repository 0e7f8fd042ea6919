/*
 * The outcome of picking a media server to connect to: PickFound carries the chosen server,
 * PickById only its id (ProgressCollector connects to either). It has no members; the collector
 * tells the outcomes apart by their class.
 */
package unnamed;

public interface PickResult {
}
