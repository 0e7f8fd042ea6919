/*
 * Hands the engine settings store (EngineModePrefs, files/engines.preferences_pb) to the cloud
 * settings sync as a namespace handler (DependencyFactory case 1 lists it after PlayerPreferences):
 * every stored value as text, and one value written back (null removes it). The namespace's name
 * is not in the tree; "engines" is taken from the file name.
 */
package unnamed

class Adapter(private val prefs: EngineModePrefs) : NamespaceHandler {

    override fun getNamespace(): String = "engines"

    override suspend fun resolve(): Any? = PlayerPreferences.storedText(prefs.dataStore)

    override suspend fun buildValue(uri: String, segmentName: String?): Any? =
        PlayerPreferences.storeText(prefs.dataStore, uri, segmentName)
}
