/*
 * Declares a single no-argument execute action, with a Companion constant bound to a shared
 * instance.
 */
package unnamed;

public interface Completable {
    CompletableCompanion Companion = CompletableCompanion.INSTANCE;

    void execute();
}
