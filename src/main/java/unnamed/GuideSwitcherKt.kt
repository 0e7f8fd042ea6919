/*
 * The shell's guide switcher for the playing channel (HomeScreenContent's rememberGuideSwitcherViewModel,
 * for the preview player): the graph's switcher of that channel key (RepositoryHub.guideSwitcher),
 * remembered for as long as the key stays the same, so the preview keeps one switcher per channel.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.platform.LocalContext
import com.tordavex.app.VersoApp

internal object GuideSwitcherKt {
    @OptIn(InternalComposeApi::class)
    @JvmStatic
    @JvmName("rememberGuideSwitcherViewModel")
    internal fun rememberGuideSwitcherViewModel(channels: ChannelList, channelKey: String, composer: Composer): ChannelViewModel {
        composer.startReplaceGroup(-1427655363)
        val context = composer.consume(LocalContext)
        val changed = composer.changed(channelKey)
        var switcher = composer.rememberedValue()
        if (changed || switcher === Composer.Empty) {
            switcher = (context.applicationContext as VersoApp).graph.repositories.guideSwitcher(channelKey)
            composer.updateRememberedValue(switcher)
        }
        composer.endReplaceGroup()
        return switcher as ChannelViewModel
    }
}
