/*
 * Runs one of three suspend actions chosen by kind. 0 animates a Listener to argument as a float,
 * and 1 scrolls a ScrollHost's scroller by argument. Any other value starts an endless progress
 * loop on a PlaybackViewModel, which is the kind the one-argument constructor picks.
 */
package unnamed

class SuspendActionLambda(private val target: Any, private val argument: Int, private val kind: Byte) : suspend (Any?) -> Unit {

    constructor(viewModel: PlaybackViewModel) : this(viewModel, 0, 2)

    override suspend fun invoke(scope: Any?) {
        when (kind.toInt()) {
            0 -> {
                val listener = target as Listener
                listener.animate(argument.toFloat())
            }
            1 -> {
                val host = target as ScrollHost
                host.scroller.scroll(argument)
            }
            else -> {
                val viewModel = target as PlaybackViewModel
                var ticks = 0
                // The loop ends only when the coroutine is cancelled, since delay then throws. The
                // first report comes after one second, and position reports fall at 10, 20 and 30
                // seconds.
                delay(1000L)
                // Every second reports progress; every tenth tick while playing also reports the position.
                while (true) {
                    viewModel.reportProgress()
                    ticks += 1
                    if (ticks % 10 == 0) {
                        if (viewModel.uiState.value.status == PlayerStatus.PLAYING) {
                            viewModel.syncProgressState()
                            val item = viewModel.mediaState.getPlayingItem()
                            if (item != null) {
                                val reporter = viewModel.playbackReporter
                                if (reporter != null) {
                                    reporter.report(PlaybackEvent.PROGRESS, item.position(), item.isPlaying())
                                }
                            }
                        }
                    }
                    delay(1000L)
                }
            }
        }
    }
}
