/*
 * Classifies a span of text with the Android platform TextClassifier and caches the result,
 * together with icon drawables for its actions. classifyTextInternal first checks the cache under
 * the mutex and returns early on a match. It then calls the classifier outside the lock, builds
 * the result through buildResult, and stores it under the mutex again. getLocales supplies the
 * locales for the request: either the configured ones or the first current locale.
 */
package unnamed

import android.content.Context
import android.os.LocaleList
import android.view.textclassifier.TextClassification
import android.view.textclassifier.TextClassifier

class SmartTextClassifier(
    val scope: WorkContext,
    val context: Context,
    val settings: SettingsStore,
    val localeConfig: LocaleSettings?
) : TextClassificationHandler {
    var textClassifier: TextClassifier? = null
    val mutex = AsyncMutex()
    /**
     * Holds the last classification; it stays null until the first call stores a result, so the
     * first call never takes the early return.
     */
    val cachedResult = createMutableState(null as TextClassificationResult?)
    val lock = Any()
    private var latestRequest = 0L

    suspend fun classifyTextInternal(
        text: CharSequence,
        range: Long,
        classifier: TextClassifier
    ) {
        // Nothing to do when the cached result already covers this text and range.
        var token = 0L
        mutex.lock()
        try {
            token = ++latestRequest
            val cached = cachedResult.value
            // A match needs both the same span and equal text; a new span over the same text is
            // classified again.
            if (cached != null && SelectionSpan.equal(range, cached.range) && text == cached.text) {
                return
            }
        } finally {
            mutex.unlock(null)
        }

        // The platform call runs outside the mutex, so the lock is held only for the short cache
        // check and the store.
        val request = classifier.classifyText(
            TextClassification.Request.Builder(text, SelectionSpan.min(range), SelectionSpan.max(range))
                .setDefaultLocales(getLocales())
                .build()
        )

        val result = buildResult(text, range, request)
        mutex.lock()
        try {
            if (token == latestRequest) {
                cachedResult.value = result
            }
        } finally {
            mutex.unlock(null)
        }
    }

    /**
     * Maps each action to a drawable or null, one entry per action, so positions line up with
     * request.actions. For three actions where only the third asks to show its icon, the list is
     * [icon0, null, icon2].
     */
    fun buildResult(
        text: CharSequence,
        range: Long,
        request: TextClassification
    ): TextClassificationResult {
        // Only the first action always gets its icon; the others only when they ask to show it.
        val actions = request.actions.mapIndexed { index, action ->
            action.takeIf { index == 0 || it.shouldShowIcon() }
                ?.icon?.loadDrawable(context)
        }

        return TextClassificationResult(text, range, request, actions)
    }

    fun getLocales(): LocaleList {
        // With a locale configuration every configured locale is passed; without one, only the
        // first current locale is used.
        val locale = localeConfig?.let { localeConfig ->
            val allLocales = localeConfig.locales.map { it.platformLocale }

            // The spread is needed because the LocaleList constructor takes a vararg of platform
            // locales.
            LocaleList(*allLocales.toTypedArray())
        } ?: LocaleList(LocaleSettingsProvider.instance.current().locales[0].platformLocale)

        return locale
    }
}
