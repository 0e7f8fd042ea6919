/*
 * The languages the app can be shown in (the language page lists them after "Same as TV"): the
 * languages its strings are written in. The tree's strings are English only (res/values), so the
 * list is English.
 */
package unnamed

object SupportedLanguages {
    @JvmField val all: List<String> = listOf("en")
}
