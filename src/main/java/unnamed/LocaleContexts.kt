/*
 * Applies the app language picked in settings to a base context. The settings screen saves the
 * chosen language tag in the "verso_language" preferences under "tag" (committed before the
 * activity is recreated), and an empty tag means "same as TV": the context is then returned as
 * it is. VersoApp (through AppUtils.wrap) and MainActivity wrap their base contexts with it.
 */
package unnamed

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

object LocaleContexts {
    @JvmStatic
    fun wrap(context: Context): Context {
        val tag = context.getSharedPreferences("verso_language", Context.MODE_PRIVATE).getString("tag", "") ?: ""
        if (tag.isEmpty()) {
            return context
        }
        val locale = Locale.forLanguageTag(tag)
        Locale.setDefault(locale)
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        return context.createConfigurationContext(configuration)
    }
}
