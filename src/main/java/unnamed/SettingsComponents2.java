/*
 * Draws four settings widgets through the j12 composer passed in: a text field that may sit in a
 * labelled column, a clickable row, a labelled button column and a small badge footer. Each method
 * follows one sequence. It opens with composer.b0, folds per-argument test results into dirty
 * ints, and lets composer.R choose between building the body and calling composer.U. It then
 * resolves defaulted arguments from bits of defaults. Finally it stores an Args object holding
 * every argument plus changed and defaults in the og5 returned by composer.t().
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.foundation.lazy.LazyListState;
import kotlinx.coroutines.CoroutineScope;

public abstract class SettingsComponents2 {
    public static final long SemiTransparentColor = ColorKt.Color(2147483648L);

    /**
     * Twelve arguments are optional; their defaulted state arrives as bits of defaults, from 8 for
     * modifier up to 0x1000 for onDone.
     */
    public static final void showTextField(String label, String value, xz1 onValueChange, Modifier modifier, float width,
            String hint, Float floatValue, n02 trailingContent, xz1 onFocusChanged, String stateKey,
            boolean isEnabled, boolean withHeader, xz1 onDone, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-1715154458);
        Integer contentChanged = 6;
        // The label is tested only when changed has no bits in 6, while value and onValueChange
        // are always tested. Each argument adds one of two values in its own bit group, for
        // example 4 or 2 for label and 32 or 16 for value.
        int dirty = ((changed & 6) == 0 ? (composer.changed(label) ? 4 : 2) | changed : changed)
                | (composer.changed(value) ? 32 : 16) | (composer.changedInstance(onValueChange) ? 256 : 128);
        int modifierDefault = defaults & 8;
        int dirty1;
        if (modifierDefault != 0) {
            // A defaulted argument ORs in both bits of its group (0xc00 is 2048|1024) instead of
            // testing the passed value, which the body then replaces.
            dirty1 = dirty | 0xc00;
        } else {
            dirty1 = dirty | (composer.changed(modifier) ? 2048 : 1024);
        }
        // Width is tested only when changed leaves its group empty; otherwise the bits already
        // copied from changed are kept.
        int widthDefault = defaults & 0x10;
        if (widthDefault != 0) {
            dirty1 |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty1 |= composer.changed(width) ? 16384 : 8192;
        }
        int hintDefault = defaults & 0x20;
        int dirty2;
        String hintArg;
        if (hintDefault != 0) {
            dirty2 = dirty1 | 0x30000;
            hintArg = hint;
        } else {
            hintArg = hint;
            dirty2 = dirty1 | (composer.changed(hint) ? 131072 : 65536);
        }
        int floatDefault = defaults & 0x40;
        int dirty3;
        Float floatArg;
        if (floatDefault != 0) {
            dirty3 = dirty2 | 0x180000;
            floatArg = floatValue;
        } else {
            floatArg = floatValue;
            dirty3 = dirty2 | (composer.changed(floatValue) ? 1048576 : 524288);
        }
        int trailingDefault = defaults & 0x80;
        n02 trailingArg;
        if (trailingDefault != 0) {
            dirty3 |= 0xc00000;
            trailingArg = trailingContent;
        } else {
            trailingArg = trailingContent;
            if ((changed & 0xc00000) == 0) {
                dirty3 |= composer.changedInstance(trailingContent) ? 8388608 : 4194304;
            }
        }
        int focusDefault = defaults & 0x100;
        int dirty4;
        if (focusDefault != 0) {
            dirty4 = dirty3 | 0x6000000;
        } else {
            dirty4 = dirty3 | (composer.changedInstance(onFocusChanged) ? 67108864 : 33554432);
        }
        int keyDefault = defaults & 0x200;
        int dirty5;
        if (keyDefault != 0) {
            dirty5 = dirty4 | 0x30000000;
        } else {
            dirty5 = dirty4 | (composer.changed(stateKey) ? 536870912 : 268435456);
        }
        // isEnabled, withHeader and onDone go into the separate extraDirty ints, reusing the low
        // groups 4/2, 32/16 and 256/128, with 6, 0x30 and 0x180 when defaulted.
        int enabledDefault;
        int extraDirty;
        if ((enabledDefault = defaults & 0x400) != 0) {
            extraDirty = 6;
        } else if (composer.changed(isEnabled)) {
            extraDirty = 4;
        } else {
            extraDirty = 2;
        }
        int headerDefault = defaults & 0x800;
        int extraDirty1;
        if (headerDefault != 0) {
            extraDirty1 = extraDirty | 0x30;
        } else {
            extraDirty1 = extraDirty | (composer.changed(withHeader) ? 32 : 16);
        }
        int doneDefault = defaults & 0x1000;
        int extraDirty2 = doneDefault != 0 ? extraDirty1 | 0x180 : extraDirty1 | (composer.changedInstance(onDone) ? 256 : 128);
        String keyArg;
        SettingsTextFieldArgs restart;
        ScopeUpdateScope recomposeScope;
        Modifier modifierArg;
        xz1 doneArg;
        xz1 focusArg;
        // When composer.R returns false, the else branch calls composer.U() and keeps every
        // argument as passed, and they are still recorded at the end.
        if (composer.shouldExecute((dirty5 & 0x12492493) != 306783378 || (extraDirty2 & 0x93) != 146, dirty5 & 1)) {
            Modifier.Companion companion = Modifier.Companion;
            // Defaults applied here: modifier becomes q14.b and width 192.0F. Hint, float,
            // trailing content, stateKey and onDone become null, and isEnabled and withHeader
            // become false.
            Modifier actualModifier = modifierDefault != 0 ? companion : modifier;
            if (widthDefault != 0) {
                width = 192.0F;
            }
            if (hintDefault != 0) {
                hintArg = null;
            }
            if (floatDefault != 0) {
                floatArg = null;
            }
            if (trailingDefault != 0) {
                trailingArg = null;
            }
            Object empty = Composer.Companion.getEmpty();
            // A defaulted focus callback is a DefaultCallbacks(6). It is built only on a pass
            // where composer.O() returns the bn0.a sentinel, and is then handed to composer.k0.
            if (focusDefault != 0) {
                Object rememberedCallback = composer.rememberedValue();
                if (rememberedCallback == empty) {
                    rememberedCallback = new DefaultCallbacks((byte) 6);
                    composer.updateRememberedValue(rememberedCallback);
                }
                focusArg = (xz1) rememberedCallback;
            } else {
                focusArg = onFocusChanged;
            }
            if (keyDefault != 0) {
                keyArg = null;
            } else {
                keyArg = stateKey;
            }
            if (enabledDefault != 0) {
                isEnabled = false;
            }
            if (headerDefault != 0) {
                withHeader = false;
            }
            if (doneDefault != 0) {
                doneArg = null;
            } else {
                doneArg = onDone;
            }
            // the expanded state is recreated whenever the key changes
            int keyChanged = (0x70000000 & dirty5) == 536870912 ? 1 : 0;
            // keyChanged is 1 only when composer.f(stateKey) gave 536870912. A defaulted key sets
            // 0x30000000 and a false test sets 268435456, and neither matches.
            Object rememberedValue = composer.rememberedValue();
            if (keyChanged != 0 || rememberedValue == empty) {
                rememberedValue = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberedValue);
            }
            MutableState expandedState = (MutableState) rememberedValue;
            // focusedState has no key check, so it is built only when composer.O() returns bn0.a.
            Object rememberedValue2 = composer.rememberedValue();
            if (rememberedValue2 == empty) {
                rememberedValue2 = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberedValue2);
            }
            MutableState focusedState = (MutableState) rememberedValue2;
            boolean showLabels;
            // Labels show only in the header layout and only while expandedState holds true;
            // without withHeader they never show.
            if (withHeader && (Boolean) expandedState.getValue()) {
                showLabels = true;
            } else {
                showLabels = false;
            }
            Object rememberedValue3 = composer.rememberedValue();
            if (rememberedValue3 == empty) {
                rememberedValue3 = new FocusRequester();
                composer.updateRememberedValue(rememberedValue3);
            }
            FocusRequester focusRequester = (FocusRequester) rememberedValue3;
            Object rememberedValue4 = composer.rememberedValue();
            if (rememberedValue4 == empty) {
                // zu2.C(composer) produces the mv0 handed to the content as coroutineScope; like
                // the other values, it is created only when O() returns bn0.a.
                rememberedValue4 = zu2.C(composer);
                composer.updateRememberedValue(rememberedValue4);
            }
            CoroutineScope coroutineScope = (CoroutineScope) rememberedValue4;
            // All resolved arguments and the three remembered values go into one
            // SettingsTextFieldContent, wrapped by av2.d0 under a fixed key. Both layouts call its
            // k with contentChanged 6.
            ComposableLambdaImpl content = ComposeOutlines.rememberComposableLambda(-623576036,
                    new SettingsTextFieldContent(modifierArg = actualModifier, width, onValueChange, doneArg, focusArg,
                            withHeader, coroutineScope, focusRequester, focusedState, value, showLabels, keyArg,
                            isEnabled, expandedState, trailingArg, floatArg, label, hintArg),
                    composer);
            // Without a header the content is drawn directly inside an a0 group. The method then
            // returns early, storing SettingsTextFieldArgs tagged 0 instead of the 1 used at the
            // end.
            if (!withHeader) {
                composer.startReplaceGroup(1062196591);
                content.invoke(composer, contentChanged);
                composer.endReplaceGroup();
                recomposeScope = composer.endRestartGroup();
                if (recomposeScope != null) {
                    restart = new SettingsTextFieldArgs(label, value, onValueChange, modifierArg, width, hintArg,
                            floatArg, trailingArg, focusArg, keyArg, isEnabled, withHeader, doneArg, changed, defaults,
                            (byte) 0);
                    recomposeScope.updateScope(restart);
                    return;
                }
                return;
            }
            composer.startReplaceGroup(1062209084);
            composer.endReplaceGroup();
            // The header layout is a column given width and focusRequester, spaced 8.0F, holding
            // the content followed by a labels column.
            Modifier columnModifier = ji0.o(q76.i(companion, width), focusRequester);
            Arrangement.HorizontalOrVertical columnSpacing = ComposeBridges.spacedBy(8.0F);
            Alignment.Horizontal startAlignment = Alignment.Companion.getStart();
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(columnSpacing, startAlignment, composer, 6);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = b08.F(composer, columnModifier);
            vm0.d.getClass();
            // Nodes are emitted in this order: d0, then composer.k(nodeFactory) when composer.S is
            // true or n0 otherwise, then setters for measure policy, locals, key hash and
            // modifier. The labels column and the other methods repeat this sequence.
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            hi4.o(setMeasurePolicy, composer, measurePolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            hi4.o(setLocals, composer, locals);
            Integer keyHash = hashCode;
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            hi4.o(setKeyHash, composer, keyHash);
            hi4.k(composer);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            hi4.o(setModifier, composer, materialized);
            content.invoke(composer, contentChanged);
            // The labels column gets q76.a with 1.0F, q76.c with 34.0F and 2.0F spacing. It is
            // emitted even when showLabels is false, and is then left empty.
            Modifier labelsModifier = q76.c(q76.a(companion, 1.0F), 34.0F);
            MeasurePolicy labelsPolicy = ColumnKt.columnMeasurePolicy(ComposeBridges.spacedBy(2.0F), startAlignment, composer, 6);
            int labelsHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap labelsLocals = composer.getCurrentCompositionLocalMap();
            Modifier labelsMaterialized = ComposedModifierKt.materializeModifier(composer, labelsModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, labelsPolicy);
            ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, labelsLocals);
            ComposeBridges.updaterSetKeyHash(labelsHash, composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), composer);
            ComposeBridges.updaterSet(setModifier, composer, labelsMaterialized);
            if (showLabels) {
                composer.startReplaceGroup(-1077567331);
                // The label colour switches to AppColors.focusedTextColor while focusedState is
                // true. dirty5 & 0xe passes the label's own group, 4 or 2.
                TextLabel.render(label, AppTextStyles.labelStyle, null,
                        ((Boolean) focusedState.getValue()).booleanValue() ? AppColors.focusedTextColor
                                : AppColors.textColor,
                        1, null, composer, dirty5 & 0xe | 0x6000, 36);
                // The hint is drawn only when it is non-null and non-empty. dirty5 >> 15 & 0xe
                // moves the hint group down, so 131072 becomes 4 and 65536 becomes 2.
                if (hintArg != null && hintArg.length() != 0) {
                    composer.startReplaceGroup(1627812137);
                    TextLabel.render(hintArg, AppTextStyles.hintStyle, null, AppColors.hintTextColor, 1, null,
                            composer, dirty5 >> 15 & 0xe | 0x6000, 36);
                } else {
                    composer.startReplaceGroup(-1077355384);
                }
                // Each a0 group is closed by one p(false), and the two d0 nodes by the two p(true)
                // calls below; keep these counts matched when adding branches.
                composer.endReplaceGroup();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1077341496);
                composer.endReplaceGroup();
            }
            composer.endNode();
            composer.endNode();
        } else {
            // On this path, width, hint, float and trailing content keep the passed values
            // assigned earlier.
            composer.skipToGroupEnd();
            modifierArg = modifier;
            focusArg = onFocusChanged;
            keyArg = stateKey;
            doneArg = onDone;
        }
        recomposeScope = composer.endRestartGroup();
        if (recomposeScope == null) {
            return;
        }
        // Records the original changed and defaults, not the derived dirty ints.
        restart = new SettingsTextFieldArgs(label, value, onValueChange, modifierArg, width, hintArg, floatArg,
                trailingArg, focusArg, keyArg, isEnabled, withHeader, doneArg, changed, defaults, (byte) 1);
        recomposeScope.updateScope(restart);
    }

    /**
     * Draws a clickable row sized from width, with optional subtitle, value callback, highlight
     * and trailing content. stateKey has no defaults bit and is always tested.
     */
    public static final void showSettingRow(String title, String value, xz1 onClick, Modifier modifier, float width,
            String subtitle, xz1 onValueChange, String stateKey, boolean highlighted, n02 trailingContent,
            Composer composer, int changed, int defaults) {
        composer.startRestartGroup(209250802);
        // Unlike showTextField, changed is ORed in unconditionally and title is always tested.
        int dirty = (composer.changed(title) ? 4 : 2) | changed | (composer.changed(value) ? 32 : 16)
                | (composer.changedInstance(onClick) ? 256 : 128);
        int modifierDefault = defaults & 8;
        int dirty1;
        if (modifierDefault != 0) {
            dirty1 = dirty | 0xc00;
        } else {
            dirty1 = dirty | (composer.changed(modifier) ? 2048 : 1024);
        }
        int widthDefault = defaults & 0x10;
        if (widthDefault != 0) {
            dirty1 |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty1 |= composer.changed(width) ? 16384 : 8192;
        }
        int subtitleDefault = defaults & 0x20;
        int dirty2;
        String subtitleArg;
        if (subtitleDefault != 0) {
            dirty2 = dirty1 | 0x30000;
            subtitleArg = subtitle;
        } else {
            subtitleArg = subtitle;
            dirty2 = dirty1 | (composer.changed(subtitle) ? 131072 : 65536);
        }
        int callbackDefault = defaults & 0x40;
        int dirty3;
        xz1 callbackArg;
        if (callbackDefault != 0) {
            dirty3 = dirty2 | 0x180000;
            callbackArg = onValueChange;
        } else {
            callbackArg = onValueChange;
            dirty3 = dirty2 | (composer.changedInstance(onValueChange) ? 1048576 : 524288);
        }
        // stateKey fills the 4194304/8388608 group, and highlighted, tested with composer.g, fills
        // the next one.
        int dirty4 = dirty3 | (composer.changed(stateKey) ? 8388608 : 4194304);
        int highlightDefault = defaults & 0x100;
        int dirty5;
        if (highlightDefault != 0) {
            dirty5 = dirty4 | 0x6000000;
        } else {
            dirty5 = dirty4 | (composer.changed(highlighted) ? 67108864 : 33554432);
        }
        int trailingDefault = defaults & 0x200;
        if (trailingDefault != 0) {
            dirty5 |= 0x30000000;
        } else if ((changed & 0x30000000) == 0) {
            dirty5 |= composer.changedInstance(trailingContent) ? 536870912 : 268435456;
        }
        int rememberFlag = 1;
        Modifier modifierArg;
        n02 trailingArg;
        // Only dirty5 feeds composer.R here. When it returns false, modifier and trailing content
        // keep their passed values.
        if (composer.shouldExecute((dirty5 & 0x12492493) != 306783378, dirty5 & 1)) {
            if (modifierDefault != 0) {
                modifierArg = Modifier.Companion;
            } else {
                modifierArg = modifier;
            }
            // Defaults: modifier q14.b, width 110.0F, subtitle null, callback a
            // DefaultCallbacks(5), highlighted false and trailing content null.
            if (widthDefault != 0) {
                width = 110.0F;
            }
            n02 trailingValue = null;
            if (subtitleDefault != 0) {
                subtitleArg = null;
            }
            Object empty = Composer.Companion.getEmpty();
            if (callbackDefault != 0) {
                Object rememberedCallback = composer.rememberedValue();
                if (rememberedCallback == empty) {
                    rememberedCallback = new DefaultCallbacks((byte) 5);
                    composer.updateRememberedValue(rememberedCallback);
                }
                callbackArg = (xz1) rememberedCallback;
            }
            if (highlightDefault != 0) {
                highlighted = false;
            }
            if (trailingDefault == 0) {
                trailingValue = trailingContent;
            }
            // the focus state is recreated whenever the key changes
            int keyChanged = (dirty5 & 0x1c00000) == 8388608 ? 1 : 0;
            // keyChanged is 1 only when composer.f(stateKey) gave 8388608; the other result,
            // 4194304, leaves it 0.
            Object rememberedValue = composer.rememberedValue();
            if (keyChanged != 0 || rememberedValue == empty) {
                rememberedValue = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberedValue);
            }
            MutableState focusedState = (MutableState) rememberedValue;
            // q76.i gets width and q76.c gets width * 1.5F, so the default 110.0F gives 110.0F and
            // 165.0F.
            Modifier sizedModifier = q76.c(q76.i(modifierArg, width), width * 1.5F);
            Shape shape = tk7.a;
            long containerColor = si0.f;
            // The CallbackAdapter is rebuilt when the callback test gave 1048576. A defaulted
            // callback sets 0x180000, which does not equal 1048576 under the mask, so it reuses
            // the adapter.
            int callbackChanged = (dirty5 & 0x380000) != 1048576 ? 0 : rememberFlag;
            Object rememberedAdapter = composer.rememberedValue();
            if (callbackChanged != 0 || rememberedAdapter == empty) {
                rememberedAdapter = new FocusGainAction(callbackArg);
                composer.updateRememberedValue(rememberedAdapter);
            }
            zz1 focusCallback = (zz1) rememberedAdapter;
            // trailingArg is assigned inside the argument list so that SettingsRowArgs later
            // receives the resolved trailing content.
            ComposableLambdaImpl content = ComposeOutlines.rememberComposableLambda(845233747, new SettingRowBody(value, stateKey, focusedState, subtitleArg,
                    trailingArg = trailingValue, highlighted, title, width), composer);
            // dirty5 >> 6 & 0xe passes onClick's group to SurfaceRow.render: 256 becomes 4 and 128
            // becomes 2.
            SurfaceRow.render(onClick, sizedModifier, JustifyDirection.Lift, shape, containerColor, false, null,
                    focusCallback, content, composer, dirty5 >> 6 & 0xe | 0x6006180, 96);
        } else {
            composer.skipToGroupEnd();
            modifierArg = modifier;
            trailingArg = trailingContent;
        }
        ScopeUpdateScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            // SettingsRowArgs carries no tag byte. callbackArg is the resolved callback on the
            // body path and the passed one on the skipped path.
            recomposeScope.updateScope(new SettingsRowArgs(title, value, onClick, modifierArg, width, subtitleArg, callbackArg,
                    stateKey, highlighted, trailingArg, changed, defaults));
        }
    }

    /**
     * Draws a column with a title-style label above an a48.e element built from painter, spacing
     * and function0. Only label, modifier and function0 are tested.
     */
    public static final void showIconButton(String label, Modifier modifier, LazyListState painter, float spacing, zz1 function0,
            Composer composer, int changed, int defaults) {
        composer.startRestartGroup(690846725);
        int dirty = changed | (composer.changed(label) ? 4 : 2);
        int modifierDefault = defaults & 2;
        Modifier modifierArg;
        if (modifierDefault != 0) {
            dirty |= 0x30;
            modifierArg = modifier;
        } else if ((changed & 0x30) == 0) {
            modifierArg = modifier;
            dirty |= composer.changed(modifier) ? 32 : 16;
        } else {
            modifierArg = modifier;
        }
        // painter and spacing are not tested; the constant 0xc80 is ORed in for them.
        int dirty1 = dirty | 0xc80 | (composer.changedInstance(function0) ? 16384 : 8192);
        LazyListState stateArg;
        if (composer.shouldExecute((dirty1 & 0x2493) != 9362, dirty1 & 1)) {
            // Defaults resolve between composer.W() and composer.q(). When bit 1 of changed is set
            // and composer.A() is false, the passed painter is kept. Otherwise painter comes from
            // q73.a(0, 3, composer) and spacing becomes 12.0F.
            composer.startDefaults();
            Modifier.Companion companion = Modifier.Companion;
            int dirty2;
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                // Both paths clear 0x380 from the dirty bits before they are passed on.
                dirty2 = dirty1 & ~0x380;
                stateArg = painter;
            } else {
                if (modifierDefault != 0) {
                    modifierArg = companion;
                }
                stateArg = q73.a(0, 3, composer);
                dirty2 = dirty1 & ~0x380;
                spacing = 12.0F;
            }
            composer.endDefaults();
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(ComposeBridges.spacedBy(8.0F), Alignment.Companion.getStart(), composer, 6);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifierArg);
            ComposeUiNode.Companion.getClass();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, measurePolicy);
            ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, locals);
            Integer keyHash = hashCode;
            ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, keyHash);
            ComposeBridges.updaterReconcile(composer);
            ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
            TextLabel.render(label, AppTextStyles.titleStyle, fx0.Z(companion, 48.0F, 0.0F, 0.0F, 0.0F, 14), 0L, 0,
                    null, composer, dirty2 & 0xe, 56);
            // dirty2 << 15 & 0x70000000 lifts function0's group into the top group: 16384 becomes
            // 0x20000000 and 8192 becomes 0x10000000.
            a48.e(null, stateArg, ComposeBridges.paddingValues(48.0F, 8.0F, 48.0F, 8.0F), ComposeBridges.spacedBy(spacing), null,
                    null, false, null, function0, composer, dirty2 << 15 & 0x70000000, 489);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
            stateArg = painter;
        }
        ScopeUpdateScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            // Records stateArg and spacing as resolved, so the body path stores the replaced
            // painter.
            recomposeScope.updateScope(new IconButtonArgs(label, modifierArg, stateArg, spacing, function0, changed, defaults));
        }
    }

    /**
     * Draws the badge icon at 11.0F inside a box built from modifier with 18.0F, a tk7.d shape and
     * an sa.G colour. Bit 1 of defaults replaces modifier with q14.b.
     */
    public static final void showFooter(int changed, int defaults, Composer composer, Modifier modifier) {
        composer.startRestartGroup(1006024799);
        int modifierDefault = defaults & 1;
        int dirty;
        if (modifierDefault != 0) {
            // A defaulted modifier ORs in 6 instead of the 4/2 test.
            dirty = changed | 6;
        } else {
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        }
        Modifier modifierArg;
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            if (modifierDefault != 0) {
                modifierArg = Modifier.Companion;
            } else {
                modifierArg = modifier;
            }
            Modifier badgeModifier = o98.o(ab7.s(q76.g(modifierArg, 18.0F), tk7.d), ColorKt.Color(2566914048L), oz0.f);
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, badgeModifier);
            ComposeUiNode.Companion.getClass();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, measurePolicy);
            ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, locals);
            Integer keyHash = hashCode;
            ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, keyHash);
            ComposeBridges.updaterReconcile(composer);
            ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
            AppIcon.render(AppIcons.badgeIcon, null, 11.0F, null, composer, 384, 10);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
            modifierArg = modifier;
        }
        ScopeUpdateScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            // FooterArgs gets tag 1 and the resolved modifier on the body path.
            recomposeScope.updateScope(new FooterArgs(modifierArg, changed, defaults, (byte) 1));
        }
    }
}
