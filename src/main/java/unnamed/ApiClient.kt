/*
 * The phone companion's manager (ChannelProcessor) under the name the settings sub-pages read it by
 * (SettingsScreenContent2: the settings holder's `listeners`), kept running while a page shows it.
 */
package unnamed

interface ApiClient
