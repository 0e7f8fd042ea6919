/*
 * Builds the player settings panel. SettingsSection lays out a panel whose content lambda shares
 * two state holders, expanded and selected, both seeded from the requested PlayerSection.
 * SettingsItems renders the rows for one section from a PlayerOptionsState and sends every row
 * action through the single clickAction callback. sectionTitle, currentValueLabel and
 * visibleSections turn the same state into titles, summary labels and the list of sections to
 * offer, and choiceModifier supplies the highlight for choice rows. Each composable packs a
 * two-bit code per argument into a mask, runs its body only when composerImpl.R accepts that mask
 * (otherwise it calls U), and finally stores a lambda built from the same arguments on the object
 * returned by t().
 */
package unnamed;

import com.tordavex.direct.R;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.ui.Alignment;
import androidx.activity.compose.BackHandlerKt;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IndexedValue;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import com.tordavex.core.playback.AudioOutputMode;
import com.tordavex.core.playback.ContentFit;

public abstract class PlayerSettingsKt {
    /**
     * Speeds offered as rows in the speed section, in display order; SettingsItems compares them
     * to PlayerOptionsState.speed with exact float equality, so a speed outside this list
     * highlights no row.
     */
    public static final List speedOptions = ji0.L(new Float[]{Float.valueOf(0.5f), Float.valueOf(0.75f), Float.valueOf(1.0f), Float.valueOf(1.25f), Float.valueOf(1.5f), Float.valueOf(2.0f)});

    public static final void InfoText(final String str, Composer composerImpl, final int i) {
        composerImpl.startRestartGroup(505445439);
        // Value 4 means composerImpl.f flagged str and value 2 means it did not; the caller's
        // flags in i are OR-ed on top. With i = 0 and no change, i2 is 2, so (i2 & 3) != 2 is
        // false and the else branch calls U instead of drawing the text.
        int i2 = (composerImpl.changed(str) ? 4 : 2) | i;
        if (composerImpl.shouldExecute((i2 & 3) != 2, i2 & 1)) {
            // (i2 & 14) forwards the bits for str to hl7.a along with the fixed flags 384 and 48.
            TextLabel.Text(str, TextStyles.caption, ComposeBridges.paddingSymmetric(Modifier.Companion, 4.0f, 4.0f, 0), ColorTheme.secondaryText, 0, null, composerImpl, (i2 & 14) | 384, 48);
        } else {
            composerImpl.skipToGroupEnd();
        }
        // When t() returns an object, its d field gets an InfoTextLambda holding the same str and
        // flags; a null result leaves nothing stored.
        ScopeUpdateScope og = composerImpl.endRestartGroup();
        if (og != null) {
            og.updateScope(new InfoTextLambda(str, i, (byte) 5));
        }
    }

    /**
     * playerOptionsState, clickAction and onAction must be non-null, since each is dereferenced
     * through getClass before use; playerSection may be null, in which case expanded starts null
     * and selected starts at AUDIO.
     */
    public static final void SettingsSection(final PlayerOptionsState playerOptionsState, PlayerSection playerSection, final Function1 clickAction, final Function0 onAction, Composer composerImpl, final int i) {
        int i3;
        playerOptionsState.getClass();
        clickAction.getClass();
        onAction.getClass();
        composerImpl.startRestartGroup(1181509459);
        // Each argument gets its own two-bit slot, filled only when the caller left that slot at
        // zero: 4/2 for the state, 32/16 for the section (compared by ordinal, with -1 for null),
        // 256/128 for clickAction and 2048/1024 for onAction.
        if ((i & 6) == 0) {
            i3 = (composerImpl.changedInstance(playerOptionsState) ? 4 : 2) | i;
        } else {
            i3 = i;
        }
        if ((i & 48) == 0) {
            i3 |= composerImpl.changed(playerSection == null ? -1 : playerSection.ordinal()) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i3 |= composerImpl.changedInstance(clickAction) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i3 |= composerImpl.changedInstance(onAction) ? 2048 : 1024;
        }
        // 1171 keeps bit 0 plus the low bit pair of each slot, and 1170 is the pattern where every
        // argument reported no change and bit 0 is clear. With i = 0 and nothing changed, i3 = 2 |
        // 16 | 128 | 1024 = 1170, so the body is skipped and U is called.
        if (composerImpl.shouldExecute((i3 & 1171) != 1170, i3 & 1)) {
            // Remembered values are read in a fixed order (expanded, selected, the StateLambda,
            // the CharMapper), and each slot is filled only on a pass where O() returns the bn0.a
            // marker; reordering these reads would hand a slot the object meant for another.
            Object rememberedValue = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (rememberedValue == empty) {
                // expanded is seeded from the section passed in, so it starts null when none was
                // given; later changes to the playerSection argument do not reset it, because the
                // slot is filled only while it is empty.
                rememberedValue = SnapshotStateKt.mutableStateOf(playerSection, SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(rememberedValue);
            }
            final MutableState expanded = (MutableState) rememberedValue;
            Object rememberedValue2 = composerImpl.rememberedValue();
            if (rememberedValue2 == empty) {
                // selected falls back to AUDIO, so some section is always chosen even when nothing
                // is expanded.
                rememberedValue2 = SnapshotStateKt.mutableStateOf(playerSection == null ? PlayerSection.AUDIO : playerSection, SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(rememberedValue2);
            }
            final MutableState selected = (MutableState) rememberedValue2;
            // The first iq.a call is always enabled and receives onAction; ((i3 >> 6) & 112) moves
            // onAction's slot bits from 1024/2048 down to 16/32, and the result is OR-ed with 6.
            BackHandlerKt.BackHandler(true, onAction, composerImpl, ((i3 >> 6) & 112) | 6, 0);
            // z is true only while expanded holds a section and no section was passed in; it
            // enables the second iq.a call, whose handler is a StateLambda over expanded that is
            // created once.
            boolean z = ((PlayerSection) expanded.getValue()) != null && playerSection == null;
            Object rememberedValue3 = composerImpl.rememberedValue();
            if (rememberedValue3 == empty) {
                rememberedValue3 = new StateLambda(expanded, (byte) 3);
                composerImpl.updateRememberedValue(rememberedValue3);
            }
            BackHandlerKt.BackHandler(z, (Function0) rememberedValue3, composerImpl, 48, 0);
            // The background modifier is built from q76.c plus a two-stop list at positions 0.45
            // and 1.0, and is rebuilt on every pass rather than remembered.
            Modifier t = BackgroundKt.background(SizeKt.fillMaxSize(Modifier.Companion, 1.0f), ComposeBridges.verticalGradient(new Pair[]{new Pair(Float.valueOf(0.45f), ComposeBridges.boxedColor(ComposeBridges.transparentColor())), new Pair(Float.valueOf(1.0f), ComposeBridges.boxedColor(ColorKt.Color(3422881290L)))}), RectangleShapeKt.getRectangleShape(), 1.0f);
            MeasurePolicy vs = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            // The hash of composerImpl.T, the result of l() and the modifier from b08.F are all
            // read before d0 is called. They are then written with updateIfChanged in this order,
            // with invalidateComposition placed between the hash and the modifier.
            int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap iq1 = composerImpl.getCurrentCompositionLocalMap();
            Modifier t1 = ComposedModifierKt.materializeModifier(composerImpl, t);
            ComposeUiNode.Companion.getClass();
            composerImpl.startReusableNode();
            // S selects between k(z33.m0) and n0() before the values are written; the p(true) call
            // after the content follows this setup on both paths.
            if (composerImpl.getInserting()) {
                composerImpl.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composerImpl.useNode();
            }
            ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetMeasurePolicy(), composerImpl, vs);
            ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composerImpl, iq1);
            ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetCompositeKeyHash(), composerImpl, Integer.valueOf(hashCode));
            ComposeBridges.updaterReconcile(composerImpl);
            ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetModifier(), composerImpl, t1);
            // The content box is aligned with bn2.z, with 48 passed as fx0.Z's third spacing value
            // and 440 passed to q76.i, before the remembered CharMapper is applied.
            Modifier t2 = ComposeBridges.padding(BoxScopeInstance.INSTANCE.align(Modifier.Companion, Alignment.Companion.getCenterEnd()), 0.0f, 0.0f, 48.0f, 0.0f, 11);
            Modifier i4 = ComposeBridges.width(t2, (float) 440);
            Object rememberedValue4 = composerImpl.rememberedValue();
            if (rememberedValue4 == empty) {
                // The CharMapper captures nothing, so one instance is created and reused on every
                // pass.
                rememberedValue4 = new CharMapper((byte) 4);
                composerImpl.updateRememberedValue(rememberedValue4);
            }
            // ScreenLambda receives both remembered holders along with the state and clickAction,
            // so the content sees the same expanded and selected objects on every pass instead of
            // the playerSection argument.
            l78.e(m90.q(l78.u(i4, (Function1) rememberedValue4)), null, ComposeOutlines.rememberComposableLambda(-1793657561, new PlayerOptionsContent(expanded, playerOptionsState, clickAction, selected), composerImpl), composerImpl, 384, 2);
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        // The stored SettingsSectionLambda holds the same four arguments and flags as this call.
        ScopeUpdateScope og = composerImpl.endRestartGroup();
        if (og != null) {
            og.updateScope(new SettingsSectionLambda((byte) 7, i, playerOptionsState, playerSection, clickAction, onAction));
        }
    }

    /**
     * Draws the rows for one section, chosen by ordinal in the order sectionTitle gives: audio,
     * subtitles, picture, speed, audio sync. playerSection must be non-null because its ordinal is
     * read while building the mask, and any ordinal above 4 throws from HashHelper.unmatchedGroup.
     * Every branch opens a group with a0 and closes it with p(false).
     */
    public static final void SettingsItems(final PlayerSection playerSection, final PlayerOptionsState playerOptionsState, final Function1 clickAction, Composer composerImpl, final int i) {
        composerImpl.startRestartGroup(-1685616589);
        // Slots: 4/2 for the section ordinal, 32/16 for the state and 256/128 for clickAction. (i2
        // & 896) == 256 later means clickAction's slot reports a change, which forces the click
        // lambdas to be rebuilt; (i2 & 147) == 146 means no slot reports a change and bit 0 is
        // clear.
        int i2 = i | (composerImpl.changed(playerSection.ordinal()) ? 4 : 2) | (composerImpl.changedInstance(playerOptionsState) ? 32 : 16) | (composerImpl.changedInstance(clickAction) ? 256 : 128);
        if (composerImpl.shouldExecute((i2 & 147) != 146, i2 & 1)) {
            final int ordinal = playerSection.ordinal();
            Object empty = Composer.Companion.getEmpty();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal != 3) {
                            if (ordinal != 4) {
                                throw ComposeOutlines.groupedNoWhenBranch(composerImpl, -674862395, false);
                            }
                            composerImpl.startReplaceGroup(555804943);
                            // The audio sync row shows the delay label between arrow marks, and
                            // its detail line is chosen by the sign of audioDelay: 0 gives the
                            // none text, a positive value the later text and a negative value the
                            // earlier text. Example: audioDelay = -40 picks
                            // ds_delay_earlier_detail.
                            String join = ExceptionUtils.join("◀  ", TrackLabels.delayLabel(playerOptionsState.audioDelayMs), "  ▶");
                            int i17 = playerOptionsState.audioDelayMs;
                            String s2 = i17 == 0 ? ResourceStrings.getString(R.string.ds_delay_none_detail) : i17 > 0 ? ResourceStrings.getString(R.string.ds_delay_later_detail) : ResourceStrings.getString(R.string.ds_delay_earlier_detail);
                            Modifier t = SelectionModifiers.selected(Modifier.Companion);
                            boolean changed = (i2 & 896) == 256;
                            Object rememberedValue = composerImpl.rememberedValue();
                            if (changed || rememberedValue == empty) {
                                // ChoiceLambda is attached to the always-selected row modifier
                                // through a48.D, while the row's own action is a SpeedLambda made
                                // once with no dependency on clickAction.
                                rememberedValue = new ChoiceLambda(clickAction, (byte) 2);
                                composerImpl.updateRememberedValue(rememberedValue);
                            }
                            Modifier t13 = a48.D(t, (Function1) rememberedValue);
                            Object rememberedValue2 = composerImpl.rememberedValue();
                            if (rememberedValue2 == empty) {
                                rememberedValue2 = new SpeedLambda((byte) 19);
                                composerImpl.updateRememberedValue(rememberedValue2);
                            }
                            AppUtilsKt.ImageLabelBox(join, (Function0) rememberedValue2, t13, s2, false, null, composerImpl, 48, 48);
                            String s = ci4.s(R.string.player_reset, composerImpl);
                            boolean changed2 = (i2 & 896) == 256;
                            Object rememberedValue3 = composerImpl.rememberedValue();
                            if (changed2 || rememberedValue3 == empty) {
                                // The reset row's SaveLambda is rebuilt whenever clickAction's
                                // slot reports a change.
                                rememberedValue3 = new SaveLambda(clickAction, (byte) 2);
                                composerImpl.updateRememberedValue(rememberedValue3);
                            }
                            AppUtilsKt.ImageLabelBox(s, (Function0) rememberedValue3, null, null, false, null, composerImpl, 0, 60);
                            AudioOutputMode f = playerOptionsState.audioOutput;
                            f.getClass();
                            // The output name in the sync note is the TV string for ordinal 0 and
                            // the fixed text Bluetooth for ordinal 1; any other ordinal goes to
                            // Unreachable.fail().
                            int ordinal2 = f.ordinal();
                            String str;
                            if (ordinal2 == 0) {
                                str = ResourceStrings.getString(R.string.ds_output_tv);
                            } else if (ordinal2 == 1) {
                                str = "Bluetooth";
                            } else {
                                Unreachable.fail();
                                return;
                            }
                            InfoText(ci4.t(R.string.player_audio_sync_note, new Object[]{str}, composerImpl), composerImpl, 0);
                            composerImpl.endReplaceGroup();
                        } else {
                            composerImpl.startReplaceGroup(555522192);
                            // One row per entry of speedOptions; a null speed counts as 1.0, so
                            // the 1.0 row is highlighted when the state carries no speed.
                            Iterator it = speedOptions.iterator();
                            while (it.hasNext()) {
                                final float floatValue = ((Number) it.next()).floatValue();
                                Float f3 = playerOptionsState.speed;
                                boolean z = (f3 != null ? f3.floatValue() : 1.0f) == floatValue;
                                String string;
                                // 1.0 shows the normal text. Other values use the default locale's
                                // NumberFormat with at most two fraction digits followed by ×, so
                                // 0.75 becomes 0.75× and 2.0 becomes 2×; some locales use a comma
                                // as the separator.
                                if (floatValue == 1.0f) {
                                    string = ResourceStrings.getString(R.string.ds_speed_normal);
                                } else {
                                    NumberFormat instance = NumberFormat.getInstance();
                                    instance.setMaximumFractionDigits(2);
                                    string = HashHelper.concat(instance.format(Float.valueOf(floatValue)), "×");
                                }
                                Modifier t2 = choiceModifier(z);
                                // The lambda is also rebuilt when c reports floatValue as changed,
                                // so each row keeps a handler bound to its own speed.
                                boolean changed3 = (i2 & 896) == 256 | composerImpl.changed(floatValue);
                                Object rememberedValue4 = composerImpl.rememberedValue();
                                if (changed3 || rememberedValue4 == empty) {
                                    rememberedValue4 = new SpeedChoiceLambda(clickAction, floatValue);
                                    composerImpl.updateRememberedValue(rememberedValue4);
                                }
                                AppUtilsKt.ImageLabelBox(string, (Function0) rememberedValue4, t2, null, z, null, composerImpl, 0, 40);
                            }
                            composerImpl.endReplaceGroup();
                        }
                    } else {
                        composerImpl.startReplaceGroup(555242076);
                        // One row per ContentFit entry in declaration order, labelled and
                        // described by TrackLabels; the entry equal to contentFit is highlighted,
                        // and its AspectLambda is keyed on the entry's ordinal as well as on
                        // clickAction.
                        java.util.List v = ContentFit.getEntries();
                        Iterator nc = v.iterator();
                        while (nc.hasNext()) {
                            final ContentFit cl1 = (ContentFit) nc.next();
                            String fit = TrackLabels.aspectLabel(cl1);
                            String detail = TrackLabels.aspectDetail(cl1);
                            boolean z3 = playerOptionsState.aspect == cl1;
                            Modifier t3 = choiceModifier(z3);
                            boolean changed4 = (i2 & 896) == 256 | composerImpl.changed(cl1.ordinal());
                            Object rememberedValue5 = composerImpl.rememberedValue();
                            if (changed4 || rememberedValue5 == empty) {
                                rememberedValue5 = new AspectLambda(clickAction, cl1, (byte) 0);
                                composerImpl.updateRememberedValue(rememberedValue5);
                            }
                            AppUtilsKt.ImageLabelBox(fit, (Function0) rememberedValue5, t3, detail, z3, null, composerImpl, 0, 32);
                        }
                        composerImpl.endReplaceGroup();
                    }
                } else {
                    composerImpl.startReplaceGroup(554588038);
                    final List b = playerOptionsState.subtitleTracks;
                    boolean z2;
                    Iterator it2 = b.iterator();
                    // z2 ends true when no subtitle track is selected, including when the list is
                    // empty, so the Off row is highlighted exactly then.
                    while (true) {
                        if (!it2.hasNext()) {
                            z2 = true;
                            break;
                        } else if (((MediaTrack) it2.next()).selected) {
                            z2 = false;
                            break;
                        }
                    }
                    String string3 = ci4.s(R.string.ds_off, composerImpl);
                    Modifier t4 = choiceModifier(z2);
                    int i3 = i2 & 896;
                    boolean changed5 = i3 == 256;
                    Object rememberedValue6 = composerImpl.rememberedValue();
                    if (changed5 || rememberedValue6 == empty) {
                        // The Off row uses SaveLambda mode 1, while the reset row in the audio
                        // sync branch uses mode 2 with the same clickAction.
                        rememberedValue6 = new SaveLambda(clickAction, (byte) 1);
                        composerImpl.updateRememberedValue(rememberedValue6);
                    }
                    AppUtilsKt.ImageLabelBox(string3, (Function0) rememberedValue6, t4, null, z2, null, composerImpl, 0, 40);
                    // This inner group for the track rows is closed by the p(false) right after
                    // the loop.
                    composerImpl.startReplaceGroup(-674839260);
                    Iterator it3 = b.iterator();
                    int i18 = 0;
                    while (it3.hasNext()) {
                        Object next = it3.next();
                        int i19 = i18 + 1;
                        // A negative running index means the int count overflowed and ends in
                        // ji0.b0 and a throw; the index, starting at 0, is what trackLabel
                        // receives for each track.
                        if (i18 < 0) {
                            ji0.b0();
                            throw null;
                        }
                        final MediaTrack hx = (MediaTrack) next;
                        String label = TrackLabels.trackLabel(hx, i18);
                        String detail2 = TrackLabels.trackDetail(hx);
                        boolean z6 = hx.selected;
                        Modifier t5 = choiceModifier(z6);
                        // The lambda is rebuilt when clickAction changes or when h reports a
                        // different track object at this position.
                        boolean changedObject = i3 == 256 | composerImpl.changedInstance(hx);
                        Object rememberedValue7 = composerImpl.rememberedValue();
                        if (changedObject || rememberedValue7 == empty) {
                            rememberedValue7 = new TrackLambda(clickAction, hx, (byte) 1);
                            composerImpl.updateRememberedValue(rememberedValue7);
                        }
                        AppUtilsKt.ImageLabelBox(label, (Function0) rememberedValue7, t5, detail2, z6, null, composerImpl, 0, 32);
                        i18 = i19;
                    }
                    composerImpl.endReplaceGroup();
                    // Both outcomes open a group with a0 and share the p(false) that follows, so
                    // the group count is the same whether or not the hint is shown. Unlike the
                    // audio hint, this one is drawn after the rows.
                    if (b.isEmpty()) {
                        composerImpl.startReplaceGroup(-674829467);
                        InfoText(ci4.s(R.string.player_no_subtitles, composerImpl), composerImpl, 0);
                    } else {
                        composerImpl.startReplaceGroup(555171055);
                    }
                    composerImpl.endReplaceGroup();
                    composerImpl.endReplaceGroup();
                }
            } else {
                composerImpl.startReplaceGroup(554073810);
                final List a = playerOptionsState.audioTracks;
                // For audio, the empty-list hint is drawn before any track rows and sits in its
                // own group.
                if (a.isEmpty()) {
                    composerImpl.startReplaceGroup(-674862552);
                    InfoText(ci4.s(R.string.player_no_audio_tracks, composerImpl), composerImpl, 0);
                } else {
                    composerImpl.startReplaceGroup(554148303);
                }
                composerImpl.endReplaceGroup();
                // 1 when no track is marked as selected, so the first one is highlighted instead
                int i3;
                Iterator it4 = a.iterator();
                while (true) {
                    if (!it4.hasNext()) {
                        i3 = 1;
                        break;
                    } else if (((MediaTrack) it4.next()).selected) {
                        i3 = 0;
                        break;
                    }
                }
                Iterator it5 = a.iterator();
                int i19 = 0;
                while (it5.hasNext()) {
                    Object next2 = it5.next();
                    int i20 = i19 + 1;
                    if (i19 < 0) {
                        ji0.b0();
                        throw null;
                    }
                    final MediaTrack hx2 = (MediaTrack) next2;
                    String label2 = TrackLabels.trackLabel(hx2, i19);
                    String detail3 = TrackLabels.trackDetail(hx2);
                    boolean z10 = hx2.selected;
                    // Only the highlight falls back to the first row; the selected flag passed to
                    // ImageLabelBox stays the track's own value. Example: with two tracks and
                    // neither selected, i3 = 1, so row 0 gets the highlight modifier while z10 is
                    // false, and row 1 gets the plain modifier.
                    Modifier t6 = choiceModifier(z10 || (i3 != 0 && i19 == 0));
                    boolean changedObject2 = (i2 & 896) == 256 | composerImpl.changedInstance(hx2);
                    Object rememberedValue8 = composerImpl.rememberedValue();
                    if (changedObject2 || rememberedValue8 == empty) {
                        // TrackLambda mode 0 is used here and mode 1 in the subtitle rows, so the
                        // same clickAction receives tracks through differently tagged lambdas.
                        rememberedValue8 = new TrackLambda(clickAction, hx2, (byte) 0);
                        composerImpl.updateRememberedValue(rememberedValue8);
                    }
                    AppUtilsKt.ImageLabelBox(label2, (Function0) rememberedValue8, t6, detail3, z10, null, composerImpl, 0, 32);
                    i19 = i20;
                }
                composerImpl.endReplaceGroup();
            }
        } else {
            composerImpl.skipToGroupEnd();
        }
        // The stored ComposeLambda holds the section, state, clickAction and flags of this call.
        ScopeUpdateScope og = composerImpl.endRestartGroup();
        if (og != null) {
            og.updateScope(new SettingsItemsLambda(playerSection, playerOptionsState, clickAction, i, (byte) 14));
        }
    }

    /**
     * Returns SelectionModifiers.selected applied to q14.b when z is true, and plain q14.b
     * otherwise. Every choice row uses it except the audio sync row, which always takes the
     * selected form.
     */
    public static final Modifier choiceModifier(boolean z) {
        Modifier.Companion modifierCompanion = Modifier.Companion;
        return z ? SelectionModifiers.selected(modifierCompanion) : modifierCompanion;
    }

    /**
     * Maps ordinals 0 to 4 to the audio, subtitles, picture, speed and audio sync title resources;
     * any other ordinal calls Unreachable.fail() and returns null. A null section fails at
     * getClass before the lookup.
     */
    public static final String sectionTitle(PlayerSection playerSection) {
        int i;
        playerSection.getClass();
        int ordinal = playerSection.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        if (ordinal == 4) {
                            i = R.string.player_section_audio_sync;
                        } else {
                            Unreachable.fail();
                            return null;
                        }
                    } else {
                        i = R.string.player_section_speed;
                    }
                } else {
                    i = R.string.player_section_picture;
                }
            } else {
                i = R.string.player_section_subtitles;
            }
        } else {
            i = R.string.player_section_audio;
        }
        return ResourceStrings.getString(i);
    }

    public static final String currentValueLabel(PlayerSection playerSection, PlayerOptionsState playerOptionsState) {
        float floatValue;
        playerOptionsState.getClass();
        int ordinal = playerSection.ordinal();
        // found is shared by the subtitle and audio searches and stays null when no track is
        // selected.
        Object found = null;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        if (ordinal == 4) {
                            int i = playerOptionsState.audioDelayMs;
                            // A delay of 0 returns fixed text. Otherwise HashMixer.concat joins
                            // the magnitude with a sign and the ms suffix, using Math.abs and a
                            // minus sign for negatives, so -40 is passed as 40 with −.
                            if (i == 0) {
                                return "0 ms";
                            }
                            return i > 0 ? HashMixer.concat(i, "+", " ms") : HashMixer.concat(Math.abs(i), "−", " ms");
                        }
                        Unreachable.fail();
                        return null;
                    }
                    // Uses the same null-as-1.0 rule and number format as the speed rows, so the
                    // summary matches the text of the highlighted row.
                    Float f = playerOptionsState.speed;
                    if (f != null) {
                        floatValue = f.floatValue();
                    } else {
                        floatValue = 1.0f;
                    }
                    if (floatValue == 1.0f) {
                        return ResourceStrings.getString(R.string.ds_speed_normal);
                    }
                    NumberFormat instance = NumberFormat.getInstance();
                    instance.setMaximumFractionDigits(2);
                    return HashHelper.concat(instance.format(Float.valueOf(floatValue)), "×");
                }
                // ContentFit ordinals 0 to 2 map to the fit, fill and stretch strings and ordinals
                // 3 and 4 to fixed ratio text; any other ordinal calls Unreachable.fail().
                int ordinal2 = playerOptionsState.aspect.ordinal();
                if (ordinal2 != 0) {
                    if (ordinal2 != 1) {
                        if (ordinal2 != 2) {
                            if (ordinal2 != 3) {
                                if (ordinal2 == 4) {
                                    return "4:3";
                                }
                                Unreachable.fail();
                                return null;
                            }
                            return "16:9";
                        }
                        return ResourceStrings.getString(R.string.ds_aspect_stretch);
                    }
                    return ResourceStrings.getString(R.string.ds_aspect_fill);
                }
                return ResourceStrings.getString(R.string.ds_aspect_fit);
            }
            // Each element read through ii0.h1 is an lr2 whose b is the track and whose a is the
            // index passed to trackLabel. The search stops at the first selected track, so when
            // several are selected only the earliest is named, and when none is selected the Off
            // text is returned.
            Iterator it = CollectionsKt.withIndex(playerOptionsState.subtitleTracks).iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Object next = it.next();
                if (((MediaTrack) ((IndexedValue) next).getValue()).selected) {
                    found = next;
                    break;
                }
            }
            IndexedValue lr = (IndexedValue) found;
            if (lr != null) {
                return TrackLabels.trackLabel((MediaTrack) lr.getValue(), lr.getIndex());
            }
            return ResourceStrings.getString(R.string.ds_off);
        }
        // Audio uses the same search. When nothing is selected the summary is the default-audio
        // text, even though SettingsItems highlights the first audio row in that case.
        Iterator it2 = CollectionsKt.withIndex(playerOptionsState.audioTracks).iterator();
        while (true) {
            if (!it2.hasNext()) {
                break;
            }
            Object next2 = it2.next();
            if (((MediaTrack) ((IndexedValue) next2).getValue()).selected) {
                found = next2;
                break;
            }
        }
        IndexedValue lr2 = (IndexedValue) found;
        if (lr2 != null) {
            return TrackLabels.trackLabel((MediaTrack) lr2.getValue(), lr2.getIndex());
        }
        return ResourceStrings.getString(R.string.player_audio_default);
    }

    /**
     * Returns every PlayerSection in declaration order except SPEED when speed is null, so the
     * speed section is offered only when the state reports a speed. A new list is built on every
     * call.
     */
    public static final ArrayList visibleSections(PlayerOptionsState playerOptionsState) {
        playerOptionsState.getClass();
        ArrayList arrayList = new ArrayList();
        PlayerSection.entries.getClass();
        // Mode 0 of f1 walks PlayerSection.entries by index through b() and get.
        Iterator f = PlayerSection.entries.iterator();
        while (f.hasNext()) {
            Object next = f.next();
            if (!((PlayerSection) next == PlayerSection.SPEED && playerOptionsState.speed == null)) {
                arrayList.add(next);
            }
        }
        return arrayList;
    }
}
