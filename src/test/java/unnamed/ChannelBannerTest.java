/*
 * Builds a playing channel's UI state and a guide switcher holding one tried guide option,
 * composes ChannelCardContent with them in a ComposeView inside a Robolectric activity, lets the
 * composition settle, and then reads every text in the semantics tree through ComposeViews.texts
 * to check what the banner shows and what it leaves out.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static unnamed.ComposeViews.root;
import static unnamed.ComposeViews.settle;
import static unnamed.ComposeViews.texts;

import androidx.activity.ComponentActivity;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;
import com.tordavex.core.playback.AudioOutputMode;
import com.tordavex.core.playback.ContentFit;
import com.tordavex.core.playback.DynamicRange;
import com.tordavex.core.playback.FrameRateMode;
import com.tordavex.core.presentation.model.ChannelSummary;
import com.tordavex.core.presentation.model.Programme;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The player banner (ChannelCardContent) while a channel plays and the switcher tries another guide: the channel's tags
 * the stream reports itself (picture size, dynamic range, sound layout) are left out, the tried guide's programmes
 * replace the channel's own, and the hints offer keeping that guide.
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelBannerTest {
    /**
     * Starts the running program around the test and stops it after; the test reads nothing from
     * it directly.
     */
    @Rule public final unnamed.RunningApp app = new unnamed.RunningApp();

    @Test
    public void aTriedGuideShowsItsProgrammesAndTheStreamsOwnTagsAreLeftOut() {
        // A fixed instant serves as "now", and every programme time is an offset from it in
        // milliseconds.
        long now = 1_800_000_000_000L;
        // Breakfast started ten minutes ago (600_000 ms) and has fifty minutes left (3_000_000
        // ms).
        Programme breakfast = new Programme("p1", "Breakfast", now - 600_000L, now + 3_000_000L, null, null, null, null, 0);
        // News ends twenty minutes from now (1_200_000 ms), and weather then runs until thirty
        // minutes from now.
        Programme news = new Programme("p3", "News", now - 600_000L, now + 1_200_000L, null, null, null, null, 0);
        Programme weather = new Programme("p4", "Weather", now + 1_200_000L, now + 1_800_000L, null, null, null, null, 0);
        // The channel's own programme is breakfast; its tags mix ones the stream reports (HD, HDR,
        // STEREO) with CATCH_UP, which must still show.
        ChannelSummary channel = new ChannelSummary("s1|1", 1, "BBC One HD", "BBC", 0xFF8B0000L, null, breakfast, null, false,
                List.of(QualityTag.HD, QualityTag.HDR, QualityTag.STEREO, QualityTag.CATCH_UP), 0,
                new com.tordavex.core.presentation.model.ArtworkRef("s1|1", null, false), 1);
        // A two-channel audio track and HDR in the options: the stream itself reports the picture
        // and sound that the tags also name.
        MediaTrack stereo = new MediaTrack("a1", TrackType.AUDIO, "en", null, 2, null, false, true, true, false);
        PlayerOptionsState options = new PlayerOptionsState(List.of(stereo), List.of(), ContentFit.FIT, null, 0,
                AudioOutputMode.BUILT_IN_OR_HDMI, null, FrameRateMode.OFF, DynamicRange.HDR);
        PlaybackUiState state = new PlaybackUiState(channel, PlaybackMode.FULL, PlayerStatus.PLAYING, null, null, null, false, null,
                VideoQuality.FHD, options, false, null, null, false, null, null);
        // The tried guide option carries news as its current programme, weather as its next one,
        // and "Freeview" as its guide name.
        GuideOptionItem tried = new GuideOptionItem("e1", "BBC One", 0, null, 0, 0, null, news, weather, "g2", "Freeview", null, List.of(),
                null, null);
        // The switcher holds the channel and the single tried option, selected at index 0.
        GuideSwitcherUiState switcher = new GuideSwitcherUiState(channel, null, MatchStatus.NONE, List.of(tried), 0, false, false, null,
                null, false);
        ChannelCardContent banner = new ChannelCardContent(now, channel, state, switcher, StateFactory.mutableStateOf(Boolean.TRUE),
                StateFactory.mutableStateOf(null), null, StateFactory.mutableStateOf(Boolean.TRUE));
        // Hands the composer through to the banner's invoke.
        Function2<Object, Object, Object> body = (c, changed) -> banner.invoke(null, c, 0);
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        ComposeView view = new ComposeView(activity, null, 0);
        // The cast through Object lets the Java lambda pass as setContent's Kotlin function type.
        view.setContent((Function2<Composer, Integer, Unit>) (Object) ComposableLambdaKt.composableLambdaInstance(7, true, body));
        activity.setContentView(view);
        settle();
        List<String> shown = texts(root(view));
        assertTrue(shown.toString(), shown.contains("Catch-up") && shown.contains("News") && shown.contains("Freeview")
                && shown.contains("Next at " + AppUtils2.formatTime(now + 1_200_000L) + ": Weather") && shown.contains("Keep this guide"));
        // contains compares whole list elements, so the channel name "BBC One HD" does not trip
        // the "HD" check; only a standalone tag text would.
        assertFalse(shown.toString(), shown.contains("HD") || shown.contains("HDR") || shown.contains("Stereo") || shown.contains("Breakfast"));
    }
}
