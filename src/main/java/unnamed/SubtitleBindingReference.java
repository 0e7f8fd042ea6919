/*
 * A bound method reference the shell remembers (HomeScreenContent), by kind: 16 the player manager's
 * bindSubtitles(SubtitleView) (the video box hands it media3's subtitle view), 17 the profile picker's
 * onEvent(ProfilePickerEvent). Kotlin's FunctionReferenceImpl carries the receiver, owner, name and
 * signature the reference was made with.
 */
package unnamed;

import androidx.media3.ui.SubtitleView;

import com.tordavex.core.presentation.vm.ProfilePickerEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class SubtitleBindingReference extends FunctionReferenceImpl implements Function1 {
    public final byte kind;

    public SubtitleBindingReference(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public Object invoke(Object argument) {
        if (kind == 16) {
            ((ChannelRepositoryImpl) getBoundReceiver()).bindSubtitles((SubtitleView) argument);
        } else {
            ((InputRequest) getBoundReceiver()).onEvent((ProfilePickerEvent) argument);
        }
        return Unit.INSTANCE;
    }
}
