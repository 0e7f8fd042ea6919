/*
 * Runs one of twenty-four bodies through the single callback j, chosen by the kind byte fixed at
 * construction. Each body reads the one captured object and casts the three arguments to whatever
 * that body expects. Most bodies emit UI through the composer passed as the second argument, gated
 * by a test on the integer flags in the third. Other bodies do different work: one appends a
 * hashed entry to a growable parallel-array table, one moves a text selection, one opens an
 * episode detail, and three react to a Throwable. Cases 1, 5, 22 and 23 return their own value
 * instead of the shared unit. Kind and captured never change after construction, so an instance
 * always runs the same body.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import com.tordavex.app.shell.Dest$EpisodeDetail;
import com.tordavex.direct.R;

import java.util.Arrays;
import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.SnapshotStateKt;

// Three-argument lambda group; kind selects which body runs.
public final class SwitchLambda implements Function3 {
    /**
     * Selects the branch of j. Values 0 to 23 each have their own case, and any other value falls
     * to the default body, which casts captured to ProfileItem.
     */
    public final byte kind;
    /**
     * The one value every body works on. Each case casts it to its own type, so if kind and the
     * captured object's type don't match, the first call to j throws ClassCastException.
     */
    public final Object captured;

    /**
     * Always selects case 11. The owner argument is accepted but never stored, so only mutex is
     * kept.
     */
    public SwitchLambda(r94 mutex, q94 owner) {
        this.kind = 11;
        this.captured = mutex;
    }

    /**
     * The caller must pair kind with an object of the type that kind's case casts captured to;
     * nothing here checks the pairing.
     */
    public SwitchLambda(final Object o, final byte kind) {
        this.kind = kind;
        this.captured = o;
    }

    /**
     * The meaning of first, second and third depends on the case. Most UI cases get an item or
     * column scope, a composer and change flags. Cases 2, 11 and 16 get a cause, a value and a
     * context, and case 5 gets start, end and a coordinate flag.
     */
    @Override
    public final Object invoke(final Object first, final Object second, final Object third) {
        // These four values are read before the switch on every call, even by cases that never use
        // them. Cases 7, 8 and 14 pass nodeFactory to k; cases 12, 22 and 23 compare O() results
        // against empty; most cases return unit.
        final Function0 nodeFactory = z33.m0;
        final Object empty = Composer.Companion.getEmpty();
        final Modifier.Companion modifierCompanion = Modifier.Companion;
        final Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                final MosaicItems mosaicItems = (MosaicItems) this.captured;
                final LazyItemScope itemScope = (LazyItemScope) first;
                final Composer composer = (Composer) second;
                final int changed = (Integer) third;
                itemScope.getClass();
                // The second argument to R is true unless (changed & 0x11) is exactly 16, that is,
                // bit 4 set with bit 0 clear. So changed = 16 gives false, while 0 or 17 give
                // true. When R returns false nothing is emitted and U is called instead. The later
                // UI cases repeat this exact test.
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    BrowseScreens.LoadingGamesContent(mosaicItems.items, fx0.X(modifierCompanion, 48.0F, 0.0F, 2), composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                // Second is not read. Third is passed through untouched as the first ScreenContent
                // argument, and the new ScreenContent is returned in place of unit.
                final ScreenContentHolder holder = (ScreenContentHolder) this.captured;
                final ScreenState state = (ScreenState) first;
                return new ScreenContent(third, holder, state, (byte) 0);
            }
            case 2: {
                // Only the cause reaches handler.b, so a null cause is passed on as is. Second is
                // never cast, and the context in third is cast but not read.
                final zj3 handler = (zj3) this.captured;
                final Throwable cause = (Throwable) first;
                final dv0 context = (dv0) third;
                handler.b(cause);
                return unit;
            }
            case 3: {
                final hd table = (hd) this.captured;
                final String key = (String) first;
                final long value = (Long) second;
                final int flags = (Integer) third;
                // Calling getClass makes a null key throw before the table is touched, so a failed
                // call leaves size and arrays unchanged.
                key.getClass();
                final int length = key.length();
                // 64-bit FNV-1a over each char, low byte then high byte
                long hash = -3750763034362895579L;
                // Java precedence makes this hash ^ (c & 0xff) and then ^ (c >>> 8), so each char
                // feeds two rounds, each with its own multiply. For an ASCII char such as 'A' the
                // second xor adds 0, but the second multiply still runs. Long overflow wraps
                // silently. An empty key skips the loop and keeps the starting constant.
                for (int index = 0; index < length; index++) {
                    final char c = key.charAt(index);
                    hash = ((hash ^ c & 0xff) * 1099511628211L ^ c >>> 8) * 1099511628211L;
                }
                // a is the number of filled slots. When it equals the hash array length, all three
                // arrays double, each computed from the same a, which has not changed yet. For
                // example, a = 4 with length 4 grows every array to 8. This assumes c and d always
                // have the same length as b.
                final int size = table.a;
                final long[] hashes = (long[]) table.b;
                if (size == hashes.length) {
                    table.b = Arrays.copyOf(hashes, size * 2);
                    table.c = Arrays.copyOf((long[]) table.c, table.a * 2);
                    table.d = Arrays.copyOf((int[]) table.d, table.a * 2);
                }
                // b is read again because the growth step may have just replaced it. Slot a
                // receives hash, value and flags in the three parallel arrays, and a is
                // incremented last so it counts only filled slots. A key that is already present
                // is appended again, not merged.
                final long[] grownHashes = (long[]) table.b;
                final int position = table.a;
                grownHashes[position] = hash;
                ((long[]) table.c)[position] = value;
                ((int[]) table.d)[position] = flags;
                table.a = position + 1;
                return unit;
            }
            case 4: {
                final KeyEntryState state = (KeyEntryState) this.captured;
                final n02 innerField = (n02) first;
                final Composer composer = (Composer) second;
                int changed = (Integer) third;
                innerField.getClass();
                // When both bits of mask 6 are clear, they are filled in from h(innerField): 4 if
                // it returns true, 2 otherwise. Bits the caller already set are kept.
                if ((changed & 6) == 0) {
                    changed |= composer.changedInstance(innerField) ? 4 : 2;
                }
                // The mask now also includes bit 1. R gets false only when (changed & 0x13) equals
                // 18, meaning bits 1 and 4 are set and bit 0 is clear. For example, 18 skips, but
                // 20 or 19 proceed.
                if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
                    // The placeholder shows only while state.text is empty. Each branch calls a0
                    // once with its own key, and both branches then reach the same p(false), so
                    // they stay balanced whichever one runs.
                    if (state.text.length() == 0) {
                        composer.startReplaceGroup(297693476);
                        TextLabel.Show("XXXX-XXXX-XXXX-XXXX-XXXX-XXXX", TextStyles.title, null, ColorTheme.muted, 0, null, composer, 6, 52);
                    } else {
                        composer.startReplaceGroup(638646773);
                    }
                    composer.endReplaceGroup();
                    // innerField is drawn after the optional placeholder in both branches, and it
                    // receives only changed & 0xe, which drops bit 0.
                    innerField.k(composer, changed & 0xe);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 5: {
                final zu0 fieldState = (zu0) this.captured;
                int start = (Integer) first;
                int end = (Integer) second;
                final boolean relativeToOriginal = (Boolean) third;
                // With relativeToOriginal false, each end is mapped through O.n before any
                // comparison. With it true, the ends are used exactly as given.
                if (!relativeToOriginal) {
                    start = fieldState.O.n(start);
                }
                if (!relativeToOriginal) {
                    end = fieldState.O.n(end);
                }
                boolean selectionSet;
                // Nothing is written unless M is true. Otherwise the method returns false with the
                // selection and P untouched.
                if (fieldState.M) {
                    final long selection = fieldState.K.b;
                    final int rangeConstant = wz6.c;
                    // The selection long packs start in its high 32 bits and end in its low 32.
                    // For example, 0x0000000300000007 means start 3 and end 7, so a request for
                    // (3, 7) changes nothing and returns false.
                    if (start != (int) (selection >> 32) || end != (int) (selection & 0xffffffffL)) {
                        final int min = Math.min(start, end);
                        final ke2 none = ke2.None;
                        // The range must lie inside the text: min at least 0 and max at most the
                        // length of K.a.u. Because min and max are used, a reversed pair such as
                        // (7, 3) is accepted. With a text length of 5, (2, 6) fails and takes the
                        // else branch.
                        if (min >= 0 && Math.max(start, end) <= fieldState.K.a.u.length()) {
                            // e(true) runs on P only for a non-empty range given in mapped
                            // coordinates. An empty range, or any range relative to the original,
                            // calls u(false) and then r(None) instead.
                            if (!relativeToOriginal && start != end) {
                                fieldState.P.e(true);
                            } else {
                                final ry6 manager = fieldState.P;
                                manager.u(false);
                                manager.r(none);
                            }
                            // The new zy6 keeps the current K.a and swaps in only the range from
                            // qp4.a(start, end). It is passed to L.v.b before true is returned.
                            fieldState.L.v.b(new zy6(fieldState.K.a, qp4.a(start, end), null));
                            selectionSet = true;
                        } else {
                            // An out-of-range request still calls u(false) and r(None) on P, but
                            // it writes no selection and returns false.
                            final ry6 manager = fieldState.P;
                            manager.u(false);
                            manager.r(none);
                            selectionSet = false;
                        }
                    } else {
                        selectionSet = false;
                    }
                } else {
                    selectionSet = false;
                }
                return selectionSet;
            }
            case 6: {
                final gh3 tracker = (gh3) this.captured;
                final z05 previous = (z05) first;
                final z05 current = (z05) second;
                final le4 offset = (le4) third;
                // Of the three arguments, only current.c feeds the call on tracker.u, paired with
                // rm5.F; previous and offset are cast and not read.
                final long position = current.c;
                tracker.u.c(position, rm5.F);
                return unit;
            }
            case 7: {
                final State statusState = (MutableState) this.captured;
                final ch scope = (ch) first;
                final Composer composer = (Composer) second;
                final int changed = (Integer) third;
                scope.getClass();
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    // The status is read on every run. When it is null nothing is emitted and no
                    // group calls are made, even though R returned true.
                    final ProviderStatus status = (ProviderStatus) statusState.getValue();
                    if (status != null) {
                        final Modifier bounded = ab7.s(q76.j(modifierCompanion, 0.0F, 440.0F, 1), tk7.b);
                        final long background = sa.G(4027847702L);
                        final sj2 shape = oz0.f;
                        final Modifier rowModifier = fx0.W(ComposeBridges.background(bounded, background, shape), 18.0F, 14.0F);
                        final Alignment.Vertical rowAlignment = bn2.E;
                        final MeasurePolicy rowPolicy = gn5.a(ComposeBridges.spacedBy(14.0F), rowAlignment, composer, 54);
                        final int rowHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        final CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                        final Modifier rowMaterialized = b08.F(composer, rowModifier);
                        vm0.d.getClass();
                        // S chooses between k(nodeFactory) and n0(). After that, the measure
                        // policy, locals, hash and materialized modifier are applied through hi4.o
                        // in that order. The box and column below repeat this sequence, with zh4.u
                        // standing in for the boxed-hash and hi4.k steps.
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        final Function2 setMeasurePolicy = to5.z;
                        hi4.o(setMeasurePolicy, composer, rowPolicy);
                        final Function2 setLocals = to5.y;
                        hi4.o(setLocals, composer, rowLocals);
                        final Integer rowHashBoxed = rowHash;
                        final Function2 setHash = to5.A;
                        hi4.o(setHash, composer, rowHashBoxed);
                        hi4.k(composer);
                        final Function2 setModifier = to5.x;
                        hi4.o(setModifier, composer, rowMaterialized);
                        final Modifier boxModifier = ComposeBridges.background(ab7.s(q76.g(modifierCompanion, 32.0F), tk7.d), sa.F(872415231), shape);
                        final MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(bn2.y, false);
                        final int boxHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        final CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
                        final Modifier boxMaterialized = b08.F(composer, boxModifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        hi4.o(setMeasurePolicy, composer, boxPolicy);
                        hi4.o(setLocals, composer, boxLocals);
                        zh4.u(boxHash, composer, setHash, composer);
                        hi4.o(setModifier, composer, boxMaterialized);
                        ci4.g(qk7.n, null, 16.0F, null, composer, 384, 10);
                        // This p(true) pairs with the box's setup, and the two p(true) calls at
                        // the end pair with the column and the row. That gives three node setups
                        // matched by three p(true) calls.
                        composer.endNode();
                        final MeasurePolicy columnPolicy = bj0.a(ComposeBridges.spacedBy(2.0F), bn2.G, composer, 6);
                        final int columnHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        final CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                        final Modifier columnMaterialized = b08.F(composer, modifierCompanion);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        hi4.o(setMeasurePolicy, composer, columnPolicy);
                        hi4.o(setLocals, composer, columnLocals);
                        zh4.u(columnHash, composer, setHash, composer);
                        hi4.o(setModifier, composer, columnMaterialized);
                        TextLabel.Show(StringResources_androidKt.stringResource(R.string.player_switched_to, new Object[]{status.switchedTo}, composer, 0), TextStyles.body, null, 0L, 1,
                                null, composer, 24576, 44);
                        // A non-null unresponsiveProvider is formatted into the not-responding
                        // string. For example, "X" yields player_provider_not_responding with "X"
                        // as its argument. When it is null, message stays null and the next check
                        // loads the first-provider text.
                        final String unresponsive = status.unresponsiveProvider;
                        String message = null;
                        if (unresponsive == null) {
                            composer.startReplaceGroup(-429679174);
                        } else {
                            composer.startReplaceGroup(-429679173);
                            message = StringResources_androidKt.stringResource(R.string.player_provider_not_responding, new Object[]{unresponsive}, composer, 0);
                        }
                        composer.endReplaceGroup();
                        // Both paths end with one a0 and one p(false): qq1.h receives its own key
                        // and false, while the else branch makes the pair directly with a
                        // different key.
                        if (message == null) {
                            message = ComposeOutlines.groupedStringResource(composer, 1648709633, R.string.player_first_provider_not_responding, composer, false);
                        } else {
                            composer.startReplaceGroup(1648707184);
                            composer.endReplaceGroup();
                        }
                        TextLabel.Show(message, TextStyles.caption, null, ColorTheme.accent, 1, null, composer, 24576, 36);
                        composer.endNode();
                        composer.endNode();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 8: {
                final SmartGuideFixUiState smartGuideFixUiState = (SmartGuideFixUiState) this.captured;
                final BoxScope scope = (BoxScope) first;
                final Composer composer = (Composer) second;
                final int changed = (Integer) third;
                scope.getClass();
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    final Modifier padded = fx0.V(modifierCompanion, 12.0F);
                    final MeasurePolicy columnPolicy = bj0.a(ComposeBridges.spacedBy(8.0F), bn2.G, composer, 6);
                    final int columnHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    final CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                    final Modifier columnMaterialized = b08.F(composer, padded);
                    vm0.d.getClass();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    final Function2 setMeasurePolicy = to5.z;
                    hi4.o(setMeasurePolicy, composer, columnPolicy);
                    final Function2 setLocals = to5.y;
                    hi4.o(setLocals, composer, columnLocals);
                    final Integer columnHashBoxed = columnHash;
                    final Function2 setHash = to5.A;
                    hi4.o(setHash, composer, columnHashBoxed);
                    hi4.k(composer);
                    final Function2 setModifier = to5.x;
                    hi4.o(setModifier, composer, columnMaterialized);
                    final Alignment.Vertical rowAlignment = bn2.D;
                    final qj start = wj.a;
                    final MeasurePolicy rowPolicy = gn5.a(start, rowAlignment, composer, 0);
                    final int rowHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    final CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                    final Modifier rowMaterialized = b08.F(composer, modifierCompanion);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    hi4.o(setMeasurePolicy, composer, rowPolicy);
                    hi4.o(setLocals, composer, rowLocals);
                    zh4.u(rowHash, composer, setHash, composer);
                    hi4.o(setModifier, composer, rowMaterialized);
                    final String offsetLabel = StringResources_androidKt.stringResource(R.string.sg_fix_offset, composer, 0);
                    final TextStyle style = TextStyles.body;
                    TextLabel.Show(offsetLabel, style, in5.a(modifierCompanion, 1.0F), 0L, 0, null, composer, 0, 56);
                    // The offset shown is always the sg_fix_offset_none string. The captured state
                    // is only passed to getClass, so a null state throws here partway through the
                    // column.
                    smartGuideFixUiState.getClass();
                    composer.startReplaceGroup(-877165644);
                    final String s2 = StringResources_androidKt.stringResource(R.string.sg_fix_offset_none, composer, 0);
                    composer.endReplaceGroup();
                    // The label is built by wrapping the resource text in the two arrow
                    // characters, with two spaces on each side.
                    TextLabel.Show("\u25c0  " + s2 + "  \u25b6", style, null, ColorTheme.accent, 0, null, composer, 0, 52);
                    composer.endNode();
                    // The second row reuses start and rowAlignment from the first row, and gets
                    // its own hash, locals and modifier.
                    final MeasurePolicy secondRowPolicy = gn5.a(start, rowAlignment, composer, 0);
                    final int secondRowHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    final CompositionLocalMap secondRowLocals = composer.getCurrentCompositionLocalMap();
                    final Modifier secondRowMaterialized = b08.F(composer, modifierCompanion);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    hi4.o(setMeasurePolicy, composer, secondRowPolicy);
                    hi4.o(setLocals, composer, secondRowLocals);
                    zh4.u(secondRowHash, composer, setHash, composer);
                    hi4.o(setModifier, composer, secondRowMaterialized);
                    // Both the plural quantity and the single format argument are fixed at 11.
                    TextLabel.Show(StringResources_androidKt.pluralStringResource(R.plurals.sg_fix_similar, 11, new Object[]{11}, composer, 0), style, in5.a(modifierCompanion, 1.0F), 0L, 0, null,
                            composer, 0, 56);
                    TextLabel.Show(ComposeOutlines.groupedStringResource(composer, 1902990192, R.string.sg_on, composer, false), style, null, 0L, 0, null, composer, 0, 60);
                    // The first p(true) closes the second row and the next closes the column, so
                    // every setup in this case is matched.
                    composer.endNode();
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 9: {
                final DeviceFacts deviceFacts = (DeviceFacts) this.captured;
                final ej0 scope = (ej0) first;
                final Composer composer = (Composer) second;
                final int changed = (Integer) third;
                scope.getClass();
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    TextLabel.Show(StringResources_androidKt.stringResource(R.string.settings_this_tv, composer, 0), TextStyles.title, null, 0L, 0, null, composer, 0, 60);
                    // The product and Android rows take literal labels and pass 6 as the last
                    // argument. The device row takes a resource label and passes 0.
                    ab7.c("Nimbus", deviceFacts.appVersion, composer, 6);
                    ab7.c(StringResources_androidKt.stringResource(R.string.settings_dx_device, composer, 0), deviceFacts.device, composer, 0);
                    ab7.c("Android", deviceFacts.android, composer, 6);
                    TextLabel.Show(StringResources_androidKt.stringResource(R.string.settings_support_may_ask, composer, 0), TextStyles.caption, null, ColorTheme.muted, 0, null, composer, 0, 52);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 10: {
                final LiveTvUiState liveTvUiState = (LiveTvUiState) this.captured;
                final LazyItemScope itemScope = (LazyItemScope) first;
                final Composer composer = (Composer) second;
                final int changed = (Integer) third;
                itemScope.getClass();
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    // When av2.q returns true for the selected key and "__fav__", the
                    // no-favourites message is chosen. Any other result gives the no-channels
                    // message.
                    final String message = StringResources_androidKt.stringResource(Intrinsics.areEqual(liveTvUiState.selectedCategoryKey, "__fav__") ? R.string.live_no_favourites
                            : R.string.live_no_channels, composer, 0);
                    final TextStyle style = TextStyles.subtitle;
                    final long color = ColorTheme.secondary;
                    TextLabel.Show(message, style, fx0.W(modifierCompanion, 8.0F, 12.0F), color, 0, null, composer, 384, 48);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 11: {
                final r94 mutex = (r94) this.captured;
                final Throwable cause = (Throwable) first;
                final Unit value = (Unit) second;
                final dv0 context = (dv0) third;
                // r94.B is set to null for this mutex before d(null) runs, so the field is already
                // cleared when d is called. cause, value and context are cast but not read.
                r94.B.set(mutex, null);
                mutex.d(null);
                return unit;
            }
            case 12: {
                final zz1 onSelect = (zz1) this.captured;
                final ej0 scope = (ej0) first;
                final Composer composer = (Composer) second;
                final int changed = (Integer) third;
                scope.getClass();
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    SettingsComponents.SectionHeader(0, composer, null, StringResources_androidKt.stringResource(R.string.settings_ms_sign_in, composer, 0));
                    composer.startReplaceGroup(1345611699);
                    // The three sign-in providers are shown in fixed order. Only the one at index
                    // 0 gets its modifier passed through fs2.a; the others get the plain
                    // companion.
                    final Iterator signInProviders = ji0.L(new VpnProvider[]{VpnProvider.MULLVAD, VpnProvider.NORDVPN, VpnProvider.PIA}).iterator();
                    int index = 0;
                    while (signInProviders.hasNext()) {
                        final Object provider = signInProviders.next();
                        final int nextIndex = index + 1;
                        // index starts at 0 and only increases, so this branch would run only if
                        // the count wrapped past Integer.MAX_VALUE, which a three-element list
                        // cannot reach.
                        if (index < 0) {
                            ji0.b0();
                            throw null;
                        }
                        oz0.o((VpnProvider) provider, onSelect, index == 0 ? fs2.a(modifierCompanion) : modifierCompanion, composer, 0, 0);
                        index = nextIndex;
                    }
                    composer.endReplaceGroup();
                    SettingsComponents.SectionHeader(0, composer, null, StringResources_androidKt.stringResource(R.string.settings_vpn_paste_key, composer, 0));
                    composer.startReplaceGroup(1345621074);
                    // The five paste-key providers all get a null modifier and 4 as the last
                    // argument. Each one's a0 and p(false) pair wraps the loop in the same way as
                    // the sign-in loop.
                    final Iterator keyProviders = ji0.L(new VpnProvider[]{VpnProvider.PROTONVPN, VpnProvider.SURFSHARK, VpnProvider.WINDSCRIBE,
                            VpnProvider.AIRVPN, VpnProvider.IVPN}).iterator();
                    while (keyProviders.hasNext()) {
                        oz0.o((VpnProvider) keyProviders.next(), onSelect, null, composer, 0, 4);
                    }
                    composer.endReplaceGroup();
                    SettingsComponents.SectionHeader(0, composer, null, StringResources_androidKt.stringResource(R.string.settings_vpn_other, composer, 0));
                    final String anotherLabel = StringResources_androidKt.stringResource(R.string.settings_vpn_another, composer, 0);
                    // The ActionWrapper with kind 21 is rebuilt only when f(onSelect) returns true
                    // or the slot still holds empty. Otherwise the stored wrapper is reused, and
                    // k0 is not called.
                    final boolean callbackChanged = composer.changed(onSelect);
                    Object rememberedValue = composer.rememberedValue();
                    if (callbackChanged || rememberedValue == empty) {
                        rememberedValue = new ActionWrapper(onSelect, (byte) 21);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    final xz1 onOther = (xz1) rememberedValue;
                    VpnProvider.CUSTOM.getClass();
                    SettingsComponents.SettingsItem(anotherLabel, onOther, null, qp4.r(R.string.settings_vpn_how_config_file), null, null, false, false,
                            null, null, null, composer, 0, 0, 2036);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 13: {
                final ProviderSetup providerSetup = (ProviderSetup) this.captured;
                final ej0 scope = (ej0) first;
                final Composer composer = (Composer) second;
                final int changed = (Integer) third;
                scope.getClass();
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    // The QR content is the title, not the code. The code is formatted twice:
                    // through zu2.O as the QR caption argument, and through zu2.W for the text
                    // shown below.
                    final String qrContent = providerSetup.title;
                    final Object[] formatArgs = new Object[1];
                    final String code = providerSetup.code;
                    formatArgs[0] = zu2.O(code);
                    Dates.QrImage(qrContent, null, 170.0F, StringResources_androidKt.stringResource(R.string.settings_ph_qr, formatArgs, composer, 0), composer, 384, 2);
                    TextLabel.Show(zu2.W(code), TextStyles.subtitle, null, ColorTheme.accent, 0, null, composer, 0, 52);
                    TextLabel.Show(providerSetup.hint, TextStyles.caption, null, ColorTheme.muted, 2, null, composer, 24576, 36);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 14: {
                final PartnerRenewalState partnerRenewalState = (PartnerRenewalState) this.captured;
                ((Boolean) first).getClass();
                final Composer composer = (Composer) second;
                final int changed = (Integer) third;
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    final Modifier padded = fx0.X(modifierCompanion, 10.0F, 0.0F, 2);
                    final Alignment.Vertical rowAlignment = bn2.E;
                    final MeasurePolicy rowPolicy = gn5.a(ComposeBridges.spacedBy(7.0F), rowAlignment, composer, 54);
                    final int rowHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    final CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                    final Modifier rowMaterialized = b08.F(composer, padded);
                    vm0.d.getClass();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    hi4.o(to5.z, composer, rowPolicy);
                    hi4.o(to5.y, composer, rowLocals);
                    final Integer rowHashBoxed = rowHash;
                    hi4.o(to5.A, composer, rowHashBoxed);
                    hi4.k(composer);
                    hi4.o(to5.x, composer, rowMaterialized);
                    ComposeOutlines.Box(ComposeBridges.background(q76.g(modifierCompanion, 7.0F), zv.a(ColorTheme.indicator, composer), tk7.d), composer, 0);
                    partnerRenewalState.getClass();
                    // Ordinal 0 builds the countdown chip and ordinal 1 the ended chip. Any other
                    // ordinal calls d01.a() and returns null instead of unit.
                    final int ordinal = partnerRenewalState.stage.ordinal();
                    String chipText;
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            d01.a();
                            return null;
                        }
                        chipText = qp4.r(R.string.settings_renew_chip_ended);
                    } else {
                        // A null daysLeft gives the generic chip, 0 gives the today chip and 1 the
                        // tomorrow chip. Any other value uses the days plural with the count cast
                        // to int; for example, 5 selects the plural form for 5.
                        final Long daysLeft = partnerRenewalState.daysLeft;
                        chipText = daysLeft == null ? qp4.r(R.string.settings_renew_chip)
                                : daysLeft.longValue() == 0L ? qp4.r(R.string.settings_renew_chip_today)
                                : daysLeft.longValue() == 1L ? qp4.r(R.string.settings_renew_chip_tomorrow)
                                : qp4.p(R.plurals.settings_renew_chip_days, (int) daysLeft.longValue());
                    }
                    TextLabel.Show(chipText, TextStyles.body, null, 0L, 1, null, composer, 24576, 44);
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 15: {
                final f66 navigator = (f66) this.captured;
                final String showId = (String) first;
                final int seasonNumber = (Integer) second;
                final int episodeNumber = (Integer) third;
                // A null showId throws before navigating. Note that Dest$EpisodeDetail takes
                // season, then episode, then show id, which is not the order of j's arguments.
                showId.getClass();
                navigator.e(new Dest$EpisodeDetail(seasonNumber, episodeNumber, showId));
                return unit;
            }
            case 16: {
                final rv5 permits = (rv5) this.captured;
                final Throwable cause = (Throwable) first;
                final Unit value = (Unit) second;
                final dv0 context = (dv0) third;
                // Only e() on permits runs; cause, value and context are cast and not read.
                permits.e();
                return unit;
            }
            case 17: {
                final LabelHolder labelHolder = (LabelHolder) this.captured;
                final LazyItemScope itemScope = (LazyItemScope) first;
                final Composer composer = (Composer) second;
                final int changed = (Integer) third;
                itemScope.getClass();
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    // The label uses the same fx0.X call with 48 as case 0, together with the
                    // headline style.
                    TextLabel.Show(labelHolder.label, TextStyles.headline, fx0.X(modifierCompanion, 48.0F, 0.0F, 2), ColorTheme.primary, 0, null, composer, 0, 48);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 18: {
                final ComposableLambdaImpl content = (ComposableLambdaImpl) this.captured;
                final ej0 scope = (ej0) first;
                final Composer composer = (Composer) second;
                final int changed = (Integer) third;
                scope.getClass();
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    // content.k receives 0 for its flags, so the changed value this lambda was
                    // given is not passed on.
                    content.k(composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 19: {
                final PageItem pageItem = (PageItem) this.captured;
                final LazyItemScope itemScope = (LazyItemScope) first;
                final Composer composer = (Composer) second;
                final int changed = (Integer) third;
                itemScope.getClass();
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    final String market = pageItem.market;
                    // A non-null market is inserted into the choose-market string. A null market
                    // selects the any-market text, and the same color and modifier apply either
                    // way.
                    TextLabel.Show(market != null ? qp4.s(R.string.browse_sports_choose_market, market)
                            : qp4.r(R.string.browse_sports_choose_market_any), TextStyles.subtitle, fx0.X(modifierCompanion, 48.0F, 0.0F, 2),
                            sa.G(4294942474L), 0, null, composer, 3072, 48);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 20: {
                final SportsGroupUi sportsGroupUi = (SportsGroupUi) this.captured;
                final LazyItemScope itemScope = (LazyItemScope) first;
                final Composer composer = (Composer) second;
                final int changed = (Integer) third;
                itemScope.getClass();
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    final float itemHeight = SportsCardKt.ITEM_HEIGHT;
                    // The first fx0.Z call takes 48 and ITEM_HEIGHT with flag 10, and the second
                    // takes 20 and 8 with flag 5. Case 21 uses the same first call but a different
                    // second call.
                    av2.f(sportsGroupUi, fx0.Z(fx0.Z(Modifier.Companion, 48.0F, 0.0F, itemHeight, 0.0F, 10), 0.0F, 20.0F, 0.0F, 8.0F, 5), composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 21: {
                final ReaderState readerState = (ReaderState) this.captured;
                final LazyItemScope itemScope = (LazyItemScope) first;
                final Composer composer = (Composer) second;
                final int changed = (Integer) third;
                itemScope.getClass();
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    // The parts are passed to D0 with " · " as the separator argument, three
                    // nulls, and 62 as the final flag value.
                    final String joined = ii0.D0(readerState.parts, " \u00b7 ", null, null, null, 62);
                    final TextStyle style = TextStyles.caption;
                    final float itemHeight = SportsCardKt.ITEM_HEIGHT;
                    TextLabel.Show(joined, style, fx0.Z(fx0.Z(Modifier.Companion, 48.0F, 0.0F, itemHeight, 0.0F, 10), 0.0F, 20.0F, 0.0F, 0.0F, 13),
                            ColorTheme.muted, 0, null, composer, 0, 48);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 22: {
                final ValueSource valueSource = (ValueSource) this.captured;
                final Modifier receiver = (Modifier) first;
                final Composer composer = (Composer) second;
                ((Integer) third).getClass();
                // Remembered slots are read with O() in a fixed order: scope, state, effect, then
                // handler. Each value is cast to the type of its position, so changing this order
                // would hand one slot's stored object to another's cast.
                composer.startReplaceGroup(-102778667);
                Object rememberedScope = composer.rememberedValue();
                if (rememberedScope == empty) {
                    rememberedScope = zu2.C(composer);
                    composer.updateRememberedValue(rememberedScope);
                }
                final mv0 coroutineScope = (mv0) rememberedScope;
                Object rememberedState = composer.rememberedValue();
                if (rememberedState == empty) {
                    rememberedState = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                    composer.updateRememberedValue(rememberedState);
                }
                final MutableState mutableState = (MutableState) rememberedState;
                // ei4.I receives valueSource on every call, and its result is included in the
                // handler's change test. So a new latestSource rebuilds the PointerTouchHandler.
                final MutableState latestSource = ei4.I(valueSource, composer);
                final boolean keyChanged = composer.changed(null);
                Object rememberedEffect = composer.rememberedValue();
                if (keyChanged || rememberedEffect == empty) {
                    rememberedEffect = new Timer2(mutableState, (byte) 22);
                    composer.updateRememberedValue(rememberedEffect);
                }
                zu2.d(null, (zz1) rememberedEffect, composer);
                // The three checks are combined with non-short-circuit |, so h and both f calls
                // always run, even when an earlier one already returned true.
                final boolean handlerChanged = composer.changedInstance(coroutineScope) | composer.changed(null) | composer.changed(latestSource);
                Object rememberedHandler = composer.rememberedValue();
                if (handlerChanged || rememberedHandler == empty) {
                    rememberedHandler = new PointerTouchHandler(coroutineScope, mutableState, latestSource);
                    composer.updateRememberedValue(rememberedHandler);
                }
                // The result is built from modifierCompanion and the handler, and receiver is not
                // part of it. The a0 opened above is closed with p(false) before returning.
                final Modifier result = os6.a(modifierCompanion, null, (PointerInputEventHandler) rememberedHandler);
                composer.endReplaceGroup();
                return result;
            }
            case 23: {
                final ry6 selectionManager = (ry6) this.captured;
                final Modifier receiver = (Modifier) first;
                final Composer composer = (Composer) second;
                ((Integer) third).getClass();
                composer.startReplaceGroup(1980580247);
                // density is read through j(bo0.h) on every call, and the uy6 callback is rebuilt
                // whenever f(density) reports a change.
                final v51 density = (v51) composer.consume(bo0.h);
                Object rememberedSize = composer.rememberedValue();
                if (rememberedSize == empty) {
                    // The size state is created once, starting at iu2(0L), and both the d05 and
                    // uy6 instances below share it.
                    rememberedSize = SnapshotStateKt.mutableStateOf(new iu2(0L), SnapshotStateKt.structuralEqualityPolicy());
                    composer.updateRememberedValue(rememberedSize);
                }
                final MutableState sizeState = (MutableState) rememberedSize;
                final boolean managerChanged = composer.changedInstance(selectionManager);
                Object rememberedCenter = composer.rememberedValue();
                if (managerChanged || rememberedCenter == empty) {
                    rememberedCenter = new d05(selectionManager, sizeState, (byte) 27);
                    composer.updateRememberedValue(rememberedCenter);
                }
                final xz1 center = (xz1) rememberedCenter;
                final boolean densityChanged = composer.changed(density);
                Object rememberedCallback = composer.rememberedValue();
                if (densityChanged || rememberedCallback == empty) {
                    rememberedCallback = new uy6(density, sizeState, (byte) 0);
                    composer.updateRememberedValue(rememberedCallback);
                }
                final zz1 onSize = (zz1) rememberedCallback;
                final jh inspectorInfo = yu5.a;
                // Unlike case 22, the result extends receiver through b08.m, wrapping center and
                // onSize in a vg3 with kind 13.
                final Modifier result = b08.m(receiver, new vg3(center, onSize, (byte) 13));
                composer.endReplaceGroup();
                return result;
            }
            default: {
                final ProfileItem profileItem = (ProfileItem) this.captured;
                ((Boolean) first).getClass();
                final Composer composer = (Composer) second;
                final int changed = (Integer) third;
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    ProfileAvatar.render(profileItem.avatar, profileItem.colour, 22.0F, null, false, composer, 384, 24);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
