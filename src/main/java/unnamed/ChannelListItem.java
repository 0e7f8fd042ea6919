/*
 * Renders one row of a channel list through a lambda-style invoke that receives a slot, a row
 * index, a Composer and a change mask. It looks up the channel at that index and works out the
 * row's live, dimmed and focused look from the captured ids and states. It remembers three
 * callbacks keyed on their inputs and hands everything to ChannelRow.render. When the composer
 * reports that the row need not run, the whole group is skipped.
 */
package unnamed;

import com.tordavex.core.presentation.model.ChannelSummary;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import androidx.compose.runtime.State;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

public final class ChannelListItem implements Function4 {
    public final List channels;
    public final String selectedChannelId;
    public final GuideSwitcherUiState channelUpdater;
    public final LiveTvUiState playbackState;
    public final String currentChannelId;
    public final String previewChannelId;
    public final FocusRequester actions;
    public final MutableState isSelected;
    public final ActionCallback3 onSelect;
    public final ActionCallback3 onLongPress;
    public final ActionCallback3 onDismiss;
    public final MutableState enabledState;
    public final State selectedIdState;

    public ChannelListItem(List channels, String selectedChannelId, GuideSwitcherUiState channelUpdater,
                           LiveTvUiState playbackState, String currentChannelId, String previewChannelId,
                           FocusRequester actions, MutableState isSelected, ActionCallback3 onSelect,
                           ActionCallback3 onLongPress, ActionCallback3 onDismiss,
                           MutableState enabledState, State selectedIdState) {
        this.channels = channels;
        this.selectedChannelId = selectedChannelId;
        this.channelUpdater = channelUpdater;
        this.playbackState = playbackState;
        this.currentChannelId = currentChannelId;
        this.previewChannelId = previewChannelId;
        this.actions = actions;
        this.isSelected = isSelected;
        this.onSelect = onSelect;
        this.onLongPress = onLongPress;
        this.onDismiss = onDismiss;
        this.enabledState = enabledState;
        this.selectedIdState = selectedIdState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int iIntValue;
        LazyItemScope dualSlot = (LazyItemScope) obj;
        int iIntValue2 = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int iIntValue3 = ((Number) obj4).intValue();
        // If the caller left the bits of mask 6 clear, the slot's change is recorded here: 4 when
        // composer.changed reports a change, 2 otherwise. The bits of mask 48 record the index the
        // same way, as 32 or 16.
        if ((iIntValue3 & 6) == 0) {
            iIntValue = iIntValue3 | (composer.changed(dualSlot) ? 4 : 2);
        } else {
            iIntValue = iIntValue3;
        }
        if ((iIntValue3 & 48) == 0) {
            iIntValue |= composer.changed(iIntValue2) ? 32 : 16;
        }
        // shouldExecute gets bit 1 of the mask and whether the bits under 147 differ from 146. For
        // example, an incoming mask of 128 with an unchanged slot and index gives 128|2|16 = 146,
        // so the second argument is false. A changed index gives 162, which masks to 130, so it is
        // true.
        if (composer.shouldExecute((iIntValue & 147) != 146, iIntValue & 1)) {
            ChannelSummary channelSummary = (ChannelSummary) this.channels.get(iIntValue2);
            composer.startReplaceableGroup(1819379051);
            String str = channelSummary.key;
            // Only the row whose key matches selectedChannelId is shown with withLiveProgramme
            // applied. The callbacks below still capture the unmodified channel.
            ChannelSummary channelSummary2 = Intrinsics.areEqual(str, this.selectedChannelId)
                    ? MediaUtils.withLiveProgramme(channelSummary, this.channelUpdater)
                    : channelSummary;
            long j = this.playbackState.nowMs;
            String str2 = this.currentChannelId;
            boolean zValueOf2 = Intrinsics.areEqual(str, str2);
            boolean zValueOf = Intrinsics.areEqual(str, this.previewChannelId);
            Modifier modifier = Modifier.Companion;
            MutableState mutableState = this.enabledState;
            Modifier modifierBase = modifier;
            // The preview row is dimmed while enabledState holds false.
            if (zValueOf && !((Boolean) mutableState.getValue()).booleanValue()) {
                modifierBase = ModifierFactory.dimmed(modifier);
            }
            // A focus modifier tied to actions is added only when the key equals selectedIdState's
            // current value. Otherwise the empty modifier is chained.
            Modifier modifierThen = modifierBase.then(Intrinsics.areEqual(str, this.selectedIdState.getValue()) ? FocusRequesterModifierKt.focusRequester(modifier, this.actions) : modifier);
            boolean zChanged = composer.changed(this.isSelected) | composer.changedInstance(channelSummary);
            Object objRememberedValue = composer.rememberedValue();
            Object emptySlot = Composer.Companion.getEmpty();
            // Each callback is rebuilt when any of its inputs changed or its slot still holds the
            // empty sentinel. Otherwise the remembered instance is reused.
            if (zChanged || objRememberedValue == emptySlot) {
                objRememberedValue = new SelectChannelLambda(channelSummary, this.isSelected, mutableState, (byte) 5);
                composer.updateRememberedValue(objRememberedValue);
            }
            Function0 action = (Function0) objRememberedValue;
            // The actions callback also depends on currentChannelId, so switching the current
            // channel rebuilds it.
            boolean zChanged2 = composer.changedInstance(channelSummary) | composer.changed(str2) | composer.changed(this.onSelect) | composer.changed(this.onLongPress);
            Object objRememberedValue2 = composer.rememberedValue();
            if (zChanged2 || objRememberedValue2 == emptySlot) {
                objRememberedValue2 = new ChannelActionsLambda(channelSummary, str2, this.onSelect, this.onLongPress, (byte) 0);
                composer.updateRememberedValue(objRememberedValue2);
            }
            Function0 action2 = (Function0) objRememberedValue2;
            boolean zChanged3 = composer.changed(this.onDismiss) | composer.changedInstance(channelSummary);
            Object objRememberedValue3 = composer.rememberedValue();
            if (zChanged3 || objRememberedValue3 == emptySlot) {
                objRememberedValue3 = new ChannelSelectAction(this.onDismiss, channelSummary, (byte) 1);
                composer.updateRememberedValue(objRememberedValue3);
            }
            // render receives the possibly live-annotated summary, nowMs from playbackState, and
            // whether this row is the current channel.
            LiveChannelRow.render(channelSummary2, j, zValueOf2, modifierThen, action, action2, (Function0) objRememberedValue3, composer, 0);
            composer.endReplaceableGroup();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
