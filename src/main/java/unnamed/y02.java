/*
 * A bound method reference as SettingsScreenContent2 casts its view models' onEvent before handing it
 * on as a callback (kotlin's KFunction marker; ProfileSource implements it).
 */
package unnamed;

public interface y02 {
}
