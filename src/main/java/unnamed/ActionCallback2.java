/*
 * The subtitle view of ChannelPlayerOverlay's box, over the screen's subtitle binding (a Function1 of
 * media3's SubtitleView): kind 21 makes the view and binds it, kind 22 unbinds it (null) when it goes.
 * The tree holds the two constructions (kinds 21 and 22 of the R8 bundle), not the bodies.
 * Kinds 14-20: the choice callbacks of the playback settings screen's option sheets
 * (PlaybackSettingsBuilder.buildSettingGroups), each sending its setting's PlaybackSettingsEvent with the
 * value chosen to the screen's callback: 19 audio language, 20 subtitles, 14 subtitle language, 15 subtitle
 * size, 16 picture size, 17 frame rate, 18 player engine.
 * Kind 8: the account page's code field (LinkSettingsSection, which holds it as an ActionCallback3): the text typed is sent as
 * DevicesEvent.EnterCode.
 */
package unnamed;

import android.content.Context;

import androidx.media3.ui.SubtitleView;

import com.tordavex.core.playback.ContentFit;
import com.tordavex.core.playback.EnginePreference;
import com.tordavex.core.playback.FrameRateMode;
import com.tordavex.core.playback.SubtitleMode;
import com.tordavex.core.playback.TextSize;
import com.tordavex.core.presentation.vm.PlaybackSettingsEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActionCallback2 implements ActionCallback3 {
    final Function1 bind;
    final byte kind;

    public ActionCallback2(Function1 bind, byte kind) {
        this.bind = bind;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        switch (kind) {
            case 14: return send(new PlaybackSettingsEvent.SubtitleLanguage((String) arg));
            case 15: return send(new PlaybackSettingsEvent.SubtitleSize((TextSize) arg));
            case 16: return send(new PlaybackSettingsEvent.Picture((ContentFit) arg));
            case 17: return send(new PlaybackSettingsEvent.FrameRate((FrameRateMode) arg));
            case 18: return send(new PlaybackSettingsEvent.Engine((EnginePreference) arg));
            case 19: return send(new PlaybackSettingsEvent.AudioLanguage((String) arg));
            case 20: return send(new PlaybackSettingsEvent.Subtitles((SubtitleMode) arg));
            case 8:
                bind.invoke(new com.tordavex.core.presentation.vm.DevicesEvent.EnterCode((String) arg));
                return Unit.INSTANCE;
            default: break;
        }
        if (kind == 21) {
            SubtitleView view = new SubtitleView((Context) arg);
            bind.invoke(view);
            return view;
        }
        bind.invoke(null);
        return Unit.INSTANCE;
    }

    private Object send(PlaybackSettingsEvent event) {
        bind.invoke(event);
        return Unit.INSTANCE;
    }
}
