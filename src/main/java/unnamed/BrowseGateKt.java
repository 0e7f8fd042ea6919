/*
 * Builds the premium upsell screens of the browse area as composable functions that emit a layout
 * tree through a shared composer. BrowseGateScreen keeps scroll state, a remembered coroutine
 * scope and an effect, then hands price and action to ScreenContentLambda. The gate variants
 * (Hero, Sports, Close, Merge) each lay out their own nodes and all end in PremiumButton, whose
 * label and nearby billing note depend on a trial offer read from the composer. Every function
 * follows one protocol: open a restart group, build a dirty bitmask from the caller's flags and
 * equality checks, run or skip the body, then register a restart block. Node starts and ends must
 * stay strictly paired.
 */
package unnamed;

import com.tordavex.direct.R;

import java.util.List;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.BoxScopeInstance;
import kotlin.Pair;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.font.FontWeight;
import kotlinx.coroutines.CoroutineScope;

public abstract class BrowseGateKt {

    public static final FontWeight gateToken = FontWeight.Companion.getSemiBold();
    /**
     * Base headline style copied from TextAlign.displayFamily with lt4.o(32) and lt4.o(36) in two
     * of its fields; used as-is by the HeroGate and SportsGate titles and, with one more field
     * overridden, by MergeGate's title.
     */
    public static final TextStyle headlineStyle = TextStyleSpec.copy(TextAlign.displayFamily, 0L, lt4.o(32), null, 0, lt4.o(36), 0, 16646141);
    /**
     * Solid color of SportsGate's background band between its 0.2 and 0.8 gradient stops.
     */
    public static final long sportsBandColor = ColorKt.Color(4278588428L);
    /**
     * SportsGate uses this one value for both the eyebrow text and every bullet chip, so they
     * always match.
     */
    public static final long sportsAccentColor = ColorKt.Color(4285518746L);

    // Shows the trial offer when one is provided, otherwise the premium price.
    public static final void PremiumButton(String str, xz1 action, Modifier modifier3, Composer composer, int i) {
        // Opens the restart group that composer.t() closes at the end; each function passes its
        // own key.
        composer.startRestartGroup(-691303530);
        // Each parameter owns a 3-bit slot: str 0xe, action 0x70, modifier 0x380. A slot gets
        // 4/32/256 when composer.f or h returns true and 2/16/128 when it returns false; the
        // caller's flags in i are ORed in, so bits it already set are kept.
        int dirty = (composer.changed(str) ? 4 : 2) | i | (composer.changedInstance(action) ? 32 : 16) | (composer.changed(modifier3) ? 256 : 128);
        // The body runs when R returns true. Its second argument is false only when dirty & 0x93
        // equals 0x92, e.g. all three checks false (2|16|128 = 146) with bit 0 clear; any true
        // check replaces 2, 16 or 128 with 4, 32 or 256 and forces the body.
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            // Read under the key SharedStateHolder.defaultPolicy, the same key CloseGate and
            // TrialBillingNote read, so all three agree on whether a trial exists.
            Channel2 trialOffer = (Channel2) composer.consume(SharedStateHolder.defaultPolicy);
            String label;
            if (trialOffer != null) {
                // The plural form is chosen by trialOffer.trialDays; the price string is ignored
                // whenever a trial is present.
                label = qp4.p(R.plurals.ds_trial_try_premium_free, trialOffer.trialDays);
            } else {
                List items = Placeholders.items;
                // A null price falls back to the unpriced label rather than being formatted into
                // the price template.
                label = str == null
                        ? qp4.r(R.string.browse_gate_get_premium)
                        : qp4.s(R.string.browse_gate_get_premium_price, str);
            }
            // Only the action (0x70) and modifier (0x380) slot bits are forwarded, because label
            // is computed here and str's bits say nothing about it.
            DecoderUtils.PanelCard(label, action, modifier3, null, true, 42.0F, composer, dirty & 0x70 | 0x36000 | dirty & 0x380, 8);
        } else {
            composer.skipToGroupEnd();
        }
        // The restart block captures the original arguments, including the raw i rather than
        // dirty; tag 0 is the only thing telling it apart from the gates that share
        // GateRestartBlock.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new GateRestartBlock(str, action, modifier3, i, (byte) 0));
        }
    }

    /**
     * Draws str in the eyebrow family; bit 2 of defaultMask means the caller omitted color, and
     * ColorTheme.muted is used instead.
     */
    public static final void Eyebrow(int changed, int defaultMask, long color, Composer composer, String str) {
        composer.startRestartGroup(-236193301);
        int dirty = (composer.changed(str) ? 4 : 2) | changed;
        // Color is compared only when the caller left its 0x30 bits empty; SportsGate passes
        // changed = 48 (0x30), so its fixed accent color is never compared.
        if ((changed & 0x30) == 0) {
            // A defaulted color is not compared at all; its slot just gets 16.
            dirty |= (defaultMask & 2) == 0 && composer.changed(color) ? 32 : 16;
        }
        // Same skip rule as PremiumButton over two slots: dirty & 0x13 must equal 0x12 to skip.
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            // W() and q() bracket the default-value resolution and must stay paired.
            composer.startDefaults();
            // When bit 0 of changed is set and A() is false, only the slot bits of a defaulted
            // color are cleared; otherwise a defaulted color becomes ColorTheme.muted. Example:
            // HeroGate and MergeGate pass changed 0 and defaultMask 2, so their 0L becomes
            // ColorTheme.muted.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                if ((defaultMask & 2) != 0) {
                    dirty &= ~0x70;
                }
            } else if ((defaultMask & 2) != 0) {
                color = ColorTheme.muted;
                dirty &= ~0x70;
            }
            composer.endDefaults();
            // Shifting left by 6 moves the color slot from 0x70 to 0x1c00, render's
            // fourth-argument slot, while str keeps 0xe; e.g. 0x30 << 6 = 0xc00.
            TextLabel.render(str, TextStyles.eyebrow, null, color, 0, null, composer, dirty & 0xe | dirty << 6 & 0x1c00, 52);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Captures color after default resolution, together with the original changed and
            // defaultMask.
            scope.updateScope(new EyebrowRestartBlock(changed, defaultMask, color, str));
        }
    }

    /**
     * One card of fixed 112 sizing holding a title and a muted subtitle in a column.
     */
    public static final void FeatureCard(String str, String str2, Modifier modifier3, Composer composer, int i) {
        composer.startRestartGroup(-1731409571);
        // The modifier slot is never checked here, so the 0x80 bit the skip test needs comes only
        // from the caller's i.
        int dirty = i | (composer.changed(str) ? 4 : 2) | (composer.changed(str2) ? 32 : 16);
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            // Extends the caller's modifier rather than replacing it, so CloseGate's q76.i(…, 184)
            // sizing is kept alongside the 112.
            Modifier sized = ComposeBridges.height(modifier3, 112.0F);
            Shape shape = tk7.a;
            // The shape tk7.a goes both to ab7.s and to ab7.m with the outline color, so both use
            // one geometry; fx0.V with 14 is applied last in the chain.
            Modifier cardModifier = ComposeBridges.paddingAll(ab7.m(o98.o(ab7.s(sized, shape), ColorTheme.surface, oz0.f), 1.0F, ColorTheme.outline, shape), 14.0F);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(ComposeBridges.spacedBy(4.0F), Alignment.Companion.getStart(), composer, 6);
            // Emits a layout node: capture the composer's key hash and local map, resolve the
            // modifier, then d0() starts the node; when S is set k() builds one from z33.m0,
            // otherwise n0() is used. The hi4.o calls then set measure policy, local map, key hash
            // and modifier. Every d0() must be matched by p(true) after the children.
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, cardModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, columnPolicy);
            ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, localMap);
            Integer boxedKeyHash = keyHash;
            ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, boxedKeyHash);
            ComposeBridges.updaterReconcile(composer);
            ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
            TextLabel.render(str, TextStyles.title, null, 0L, 0, null, composer, dirty & 0xe, 60);
            // dirty >> 3 & 0xe moves str2's slot (0x70) into render's first-argument slot, e.g.
            // 0x20 >> 3 = 0x4.
            TextLabel.render(str2, TextStyles.label, null, ColorTheme.muted, 0, null, composer, dirty >> 3 & 0xe, 52);
            // Closes the column node opened by d0().
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((Function2) new ActionInvoker2(str, str2, modifier3, i, (byte) 0));
        }
    }

    /**
     * Merge upsell: a column centered by bn2.H holding the eyebrow, a title, a row of source
     * panel, merge icon and target panel, then the premium button.
     */
    public static final void MergeGate(String str, xz1 action, Modifier modifier3, Composer composer, int i) {
        composer.startRestartGroup(-1120521427);
        int dirty = i | (composer.changed(str) ? 4 : 2) | (composer.changedInstance(action) ? 32 : 16) | (composer.changed(modifier3) ? 256 : 128);
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            Modifier padded = ComposeBridges.paddingSymmetric(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), 0.0F, 40.0F, 1);
            Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getCenter(), centerHorizontally, composer, 54);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, padded);
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposeBridges.updaterSet(setMeasurePolicy, composer, columnPolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposeBridges.updaterSet(setLocalMap, composer, localMap);
            Integer boxedKeyHash = keyHash;
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            ComposeBridges.updaterSet(setKeyHash, composer, boxedKeyHash);
            ComposeBridges.updaterReconcile(composer);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            ComposeBridges.updaterSet(setModifier, composer, materialized);
            List items = Placeholders.items;
            // changed 0 with defaultMask 2 makes Eyebrow use ColorTheme.muted; the 0L passed here
            // is never drawn.
            Eyebrow(0, 2, 0L, composer, qp4.r(R.string.browse_gate_merge_eyebrow));
            String title = qp4.r(R.string.browse_gate_merge_title);
            // Copy of headlineStyle with only the field set to 3 overridden; CloseGate applies the
            // same override to TextAlign.cancelFamily.
            TextStyle titleStyle = TextStyleSpec.copy(headlineStyle, 0L, 0L, null, 3, 0L, 0, 16744447);
            Modifier.Companion modifierCompanion = Modifier.Companion;
            TextLabel.render(title, titleStyle, ComposeBridges.padding(modifierCompanion, 0.0F, 10.0F, 0.0F, 0.0F, 13), 0L, 0, null, composer, 384, 56);
            Modifier rowModifier = ComposeBridges.padding(modifierCompanion, 0.0F, 30.0F, 0.0F, 0.0F, 13);
            // The nested row follows the same node protocol, reusing nodeFactory and the setters
            // captured for the column; zh4.u replaces the separate key-hash steps used for the
            // outer node.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(ComposeBridges.spacedBy(28.0F), Alignment.Companion.getCenterVertically(), composer, 54);
            int rowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeBridges.updaterSet(setMeasurePolicy, composer, rowPolicy);
            ComposeBridges.updaterSet(setLocalMap, composer, rowLocalMap);
            ComposeBridges.updaterSetKeyHash(rowKeyHash, composer, setKeyHash, composer);
            ComposeBridges.updaterSet(setModifier, composer, rowMaterialized);
            // Both panels get the same q76.i(…, 300) so they stay symmetric around the 32-size
            // icon.
            BrowseComponents.MergeSourcePanel(ComposeBridges.width(modifierCompanion, 300.0F), composer, 6);
            AppIcon.render(IconResources.mergeIcon, null, 32.0F, null, composer, 384, 10);
            BrowseComponents.MergeTargetPanel(ComposeBridges.width(modifierCompanion, 300.0F), composer, 6);
            // Closes the row; the later p(true) closes the column, so PremiumButton sits in the
            // column below the row.
            composer.endNode();
            // dirty & 0x7e keeps the str (0xe) and action (0x70) slot bits but drops the
            // modifier's, because a new padded modifier is built here and PremiumButton checks
            // that one itself.
            PremiumButton(str, action, ComposeBridges.padding(modifier3, 0.0F, 30.0F, 0.0F, 0.0F, 13), composer, dirty & 0x7e);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Tag 4 is the only argument that separates this registration from the other gates'.
            scope.updateScope(new GateRestartBlock(str, action, modifier3, i, (byte) 4));
        }
    }

    /**
     * Screen host: owns scroll state, a remembered coroutine scope and an effect keyed by scroll
     * state, then renders ScreenContentLambda inside b08.a. Bit 4 of defaultMask means the caller
     * omitted str and null is used.
     */
    public static final void BrowseGateScreen(xz1 action, Modifier modifier3, String str, Composer composer, int i, int defaultMask) {
        composer.startRestartGroup(1392522388);
        int dirty;
        // Slots are checked only when the caller left them empty: action 0x6, modifier 0x30, price
        // 0x180.
        if ((i & 6) == 0) {
            dirty = (composer.changedInstance(action) ? 4 : 2) | i;
        } else {
            dirty = i;
        }
        if ((i & 0x30) == 0) {
            dirty |= composer.changed(modifier3) ? 32 : 16;
        }
        int priceDefault = defaultMask & 4;
        String price;
        if (priceDefault != 0) {
            // A defaulted price gets its slot fully marked (0x180), so it never counts as changed.
            dirty |= 0x180;
            price = str;
        } else if ((i & 0x180) == 0) {
            price = str;
            dirty |= composer.changed(str) ? 256 : 128;
        } else {
            price = str;
        }
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            if (priceDefault != 0) {
                // The default is applied only when the body runs; otherwise price keeps the passed
                // str.
                price = null;
            }
            ScrollState scrollState = ComposeOutlines.rememberScrollState(composer, 0);
            // Remember pattern: O() returns the stored slot value and the bn0.a sentinel means
            // nothing is stored yet, so the scope from zu2.C is created once and saved with k0().
            Object rememberedScope = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (rememberedScope == empty) {
                rememberedScope = zu2.C(composer);
                composer.updateRememberedValue(rememberedScope);
            }
            CoroutineScope coroutineScope = (CoroutineScope) rememberedScope;
            zz1 localValue = (zz1) composer.consume(fs2.b);
            // Non-short-circuit | makes both f() calls run every pass; the effect is rebuilt when
            // either reports true or nothing is stored yet.
            boolean invalid = composer.changed(scrollState) | composer.changed(localValue);
            Object rememberedEffect = composer.rememberedValue();
            if (invalid || rememberedEffect == empty) {
                // ActionCoroutine2 captures localValue and scrollState, the same two values
                // checked above.
                rememberedEffect = new ScrollReportEffect(localValue, scrollState, null, (byte) 6);
                composer.updateRememberedValue(rememberedEffect);
            }
            // zu2.j gets the effect with scrollState as its key.
            zu2.j((n02) rememberedEffect, composer, scrollState);
            Object rememberedFactory = composer.rememberedValue();
            if (rememberedFactory == empty) {
                // Built once and stored, so rememberValidatedKey gets the same factory on every
                // pass.
                rememberedFactory = new PlaceholderAction((byte) 26);
                composer.updateRememberedValue(rememberedFactory);
            }
            PanelState validatedKey = DecoderUtils.rememberValidatedKey((xz1) rememberedFactory, composer);
            // av2.d0 wraps ScreenContentLambda under a fixed key; the lambda receives scrollState,
            // validatedKey, coroutineScope, price and action, while the caller's modifier is
            // chained with q76.c.
            b08.a(modifier3.then(SizeKt.fillMaxSize(Modifier.Companion, 1.0F)), null, ComposeOutlines.rememberComposableLambda(-1281831446, new ScreenContentLambda(scrollState, validatedKey, coroutineScope, price, action), composer), composer, 3072, 6);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Tag 2 on SearchRestartBlock; it captures the price local, which is null after a
            // defaulted body run.
            scope.updateScope(new SearchRestartBlock((byte) 2, i, defaultMask, modifier3, action, price));
        }
    }

    /**
     * Closing upsell: a centered column with the premium badge, a title, a row of four feature
     * cards, the premium button and a billing note.
     */
    public static final void CloseGate(String str, xz1 action, Modifier modifier3, Composer composer, int i) {
        composer.startRestartGroup(40507276);
        int dirty = i | (composer.changed(str) ? 4 : 2) | (composer.changedInstance(action) ? 32 : 16) | (composer.changed(modifier3) ? 256 : 128);
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            Modifier padded = ComposeBridges.paddingSymmetric(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), 80.0F, 0.0F, 2);
            Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getCenter(), centerHorizontally, composer, 54);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, padded);
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposeBridges.updaterSet(setMeasurePolicy, composer, columnPolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposeBridges.updaterSet(setLocalMap, composer, localMap);
            Integer boxedKeyHash = keyHash;
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            ComposeBridges.updaterSet(setKeyHash, composer, boxedKeyHash);
            ComposeBridges.updaterReconcile(composer);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            ComposeBridges.updaterSet(setModifier, composer, materialized);
            DecoderUtils.PremiumBadge(null, false, composer, 0, 3);
            List items = Placeholders.items;
            String title = qp4.r(R.string.browse_gate_close_title);
            TextStyle titleStyle = TextStyleSpec.copy(TextAlign.cancelFamily, 0L, 0L, null, 3, 0L, 0, 16744447);
            Modifier.Companion modifierCompanion = Modifier.Companion;
            TextLabel.render(title, titleStyle, ComposeBridges.padding(modifierCompanion, 0.0F, 12.0F, 0.0F, 0.0F, 13), 0L, 0, null, composer, 384, 56);
            Modifier rowModifier = ComposeBridges.padding(modifierCompanion, 0.0F, 26.0F, 0.0F, 0.0F, 13);
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(ComposeBridges.spacedBy(10.0F), Alignment.Companion.getTop(), composer, 6);
            int rowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeBridges.updaterSet(setMeasurePolicy, composer, rowPolicy);
            ComposeBridges.updaterSet(setLocalMap, composer, rowLocalMap);
            ComposeBridges.updaterSetKeyHash(rowKeyHash, composer, setKeyHash, composer);
            ComposeBridges.updaterSet(setModifier, composer, rowMaterialized);
            // a0 opens a group around the feature loop, closed by p(false) after it; the row node
            // is then closed by p(true).
            composer.startReplaceGroup(-1240545197);
            // Fixed order: smart guide, library, vpn, sync; each gk4 pairs a title (t) with its
            // body text (u).
            Pair[] features = new Pair[4];
            String smartGuide = qp4.r(R.string.browse_gate_feature_smart_guide);
            String smartGuideBody = qp4.r(R.string.browse_gate_feature_smart_guide_body);
            features[0] = new Pair(smartGuide, smartGuideBody);
            String library = qp4.r(R.string.browse_gate_feature_library);
            String libraryBody = qp4.r(R.string.browse_gate_feature_library_body);
            features[1] = new Pair(library, libraryBody);
            String vpn = qp4.r(R.string.browse_gate_feature_vpn);
            String vpnBody = qp4.r(R.string.browse_gate_feature_vpn_body);
            features[2] = new Pair(vpn, vpnBody);
            String sync = qp4.r(R.string.browse_gate_feature_sync);
            String syncBody = qp4.r(R.string.browse_gate_feature_sync_body);
            features[3] = new Pair(sync, syncBody);
            for (Pair feature : (List<Pair>) ji0.L(features)) {
                // Flag 384 (0x180) fills the modifier slot FeatureCard never checks itself;
                // without its 128 bit that function's 0x92 skip test could never match.
                FeatureCard((String) feature.getFirst(), (String) feature.getSecond(), ComposeBridges.width(modifierCompanion, 184.0F), composer, 384);
            }
            composer.endReplaceGroup();
            composer.endNode();
            PremiumButton(str, action, ComposeBridges.padding(modifier3, 0.0F, 30.0F, 0.0F, 0.0F, 13), composer, dirty & 0x7e);
            // Reads the same trial offer as PremiumButton; the note follows TrialBillingNote's
            // wording but adds a branch for when no trial exists.
            Channel2 trialOffer = (Channel2) composer.consume(SharedStateHolder.defaultPolicy);
            String billingNote;
            if (trialOffer != null) {
                String trialPrice = trialOffer.price;
                // A trial with a price uses the then-yearly template; a trial without one uses the
                // cancel-in-Play text.
                billingNote = trialPrice != null ? qp4.s(R.string.ds_trial_then_yearly_cancel, trialPrice)
                        : qp4.r(R.string.ds_trial_cancel_in_play);
            } else {
                List placeholderItems = Placeholders.items;
                // Without a trial, a null str gives the unpriced billed text, matching
                // PremiumButton's fallback.
                billingNote = str == null ? qp4.r(R.string.browse_gate_billed) : qp4.s(R.string.browse_gate_billed_price, str);
            }
            TextLabel.render(billingNote, TextStyles.footnote, ComposeBridges.padding(modifierCompanion, 0.0F, 10.0F, 0.0F, 0.0F, 13), ColorTheme.highlight, 0, null, composer, 384, 48);
            // Closes the outer column.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new GateRestartBlock(str, action, modifier3, i, (byte) 3));
        }
    }

    /**
     * Sports upsell: a row over a gradient band holding a 330-wide text column (eyebrow, title,
     * body, three bullets, footer, button) followed by SportsPreview given o43(1.0F, true).
     */
    public static final void SportsGate(String str, xz1 action, Modifier modifier3, Composer composer, int i) {
        // Setter keys and vertical alignment are read once because every nested node below reuses
        // them.
        Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
        Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
        Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
        Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
        Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
        composer.startRestartGroup(-1086629808);
        int dirty = i | (composer.changed(str) ? 4 : 2) | (composer.changedInstance(action) ? 32 : 16) | (composer.changed(modifier3) ? 256 : 128);
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            Modifier fillMaxSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
            // Vertical band that fades in and out at the edges.
            Pair[] stops = new Pair[4];
            // Stops are (fraction, color) pairs: si0.b at 0 and 1, band color at 0.2 and 0.8, so
            // the band is solid over the middle 60% and blends only in the outer 20% on each side.
            long edgeColor = si0.b;
            stops[0] = new Pair(0.0F, ComposeBridges.boxedColor(edgeColor));
            long bandColor = sportsBandColor;
            stops[1] = new Pair(0.2F, ComposeBridges.boxedColor(bandColor));
            stops[2] = new Pair(0.8F, ComposeBridges.boxedColor(bandColor));
            stops[3] = new Pair(1.0F, ComposeBridges.boxedColor(edgeColor));
            Modifier background = ComposeBridges.paddingSymmetric(BackgroundKt.background(fillMaxSize, ComposeBridges.verticalGradient(stops), RectangleShapeKt.getRectangleShape(), 1.0F), 80.0F, 0.0F, 2);
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(ComposeBridges.spacedBy(40.0F), centerVertically, composer, 54);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, background);
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeBridges.updaterSet(setMeasurePolicy, composer, rowPolicy);
            ComposeBridges.updaterSet(setLocalMap, composer, localMap);
            ComposeBridges.updaterSetKeyHash(keyHash, composer, setKeyHash, composer);
            ComposeBridges.updaterSet(setModifier, composer, materialized);
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier columnModifier = ComposeBridges.width(modifierCompanion, 330.0F);
            Alignment.Horizontal start = Alignment.Companion.getStart();
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), start, composer, 0);
            int columnKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeBridges.updaterSet(setMeasurePolicy, composer, columnPolicy);
            ComposeBridges.updaterSet(setLocalMap, composer, columnLocalMap);
            ComposeBridges.updaterSetKeyHash(columnKeyHash, composer, setKeyHash, composer);
            ComposeBridges.updaterSet(setModifier, composer, columnMaterialized);
            List items = Placeholders.items;
            String eyebrow = qp4.r(R.string.browse_gate_sports_eyebrow);
            // changed 48 marks the color slot as supplied and defaultMask 0 keeps
            // sportsAccentColor; see Eyebrow.
            Eyebrow(48, 0, sportsAccentColor, composer, eyebrow);
            String title = qp4.r(R.string.browse_gate_sports_title);
            Modifier titleModifier = ComposeBridges.padding(modifierCompanion, 0.0F, 8.0F, 0.0F, 0.0F, 13);
            TextLabel.render(title, headlineStyle, titleModifier, 0L, 0, null, composer, 432, 56);
            TextLabel.render(qp4.r(R.string.browse_gate_sports_body), TextStyles.label, ComposeBridges.padding(modifierCompanion, 0.0F, 10.0F, 0.0F, 0.0F, 13), ColorTheme.onSurface, 0,
                    null, composer, 384, 48);
            Modifier pointsModifier = ComposeBridges.padding(modifierCompanion, 0.0F, 12.0F, 0.0F, 0.0F, 13);
            MeasurePolicy pointsPolicy = ColumnKt.columnMeasurePolicy(ComposeBridges.spacedBy(6.0F), start, composer, 6);
            int pointsKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap pointsLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier pointsMaterialized = ComposedModifierKt.materializeModifier(composer, pointsModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeBridges.updaterSet(setMeasurePolicy, composer, pointsPolicy);
            ComposeBridges.updaterSet(setLocalMap, composer, pointsLocalMap);
            ComposeBridges.updaterSetKeyHash(pointsKeyHash, composer, setKeyHash, composer);
            ComposeBridges.updaterSet(setModifier, composer, pointsMaterialized);
            // Group around the bullet loop, closed by p(false) before p(true) ends the points
            // column.
            composer.startReplaceGroup(501241211);
            for (String point : (List<String>) ji0.L(new String[]{qp4.r(R.string.browse_gate_sports_point_times),
                    qp4.r(R.string.browse_gate_sports_point_channels), qp4.r(R.string.browse_gate_sports_point_follow)})) {
                // Each bullet is its own row node holding a chip and its text; the loop's p(true)
                // closes it, so every iteration stays balanced.
                MeasurePolicy pointPolicy = RowKt.rowMeasurePolicy(ComposeBridges.spacedBy(8.0F), centerVertically, composer, 54);
                int pointKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap pointLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier pointMaterialized = ComposedModifierKt.materializeModifier(composer, modifierCompanion);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                ComposeBridges.updaterSet(setMeasurePolicy, composer, pointPolicy);
                ComposeBridges.updaterSet(setLocalMap, composer, pointLocalMap);
                ComposeBridges.updaterSetKeyHash(pointKeyHash, composer, setKeyHash, composer);
                ComposeBridges.updaterSet(setModifier, composer, pointMaterialized);
                // 432 = 0x1b0 fills ChipLabel's color (0x30) and size (0x180) slots, so only icon
                // and modifier are checked there; defaultMask 8 gives the default modifier.
                ChipLabel(IconResources.bulletIcon, sportsAccentColor, 14.0F, null, composer, 432, 8);
                TextLabel.render(point, TextStyles.label, null, 0L, 0, null, composer, 0, 60);
                composer.endNode();
            }
            composer.endReplaceGroup();
            composer.endNode();
            BrowseComponents.SportsFooter(ComposeBridges.padding(modifierCompanion, 0.0F, 12.0F, 0.0F, 0.0F, 13), composer, 6);
            PremiumButton(str, action, ComposeBridges.padding(modifier3, 0.0F, 18.0F, 0.0F, 0.0F, 13), composer, dirty & 0x7e);
            composer.endNode();
            // Emitted after the text column closes, so the preview is the row's second child.
            BrowseComponents.SportsPreview(new LayoutWeightElement(1.0F, true), composer, 0);
            // Closes the row opened for the gradient band.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new GateRestartBlock(str, action, modifier3, i, (byte) 2));
        }
    }

    /**
     * Draws an icon at the given size, tinted by providing color through
     * TextLabel.contentColorLocal; bit 8 of defaultMask means modifier was omitted.
     */
    public static final void ChipLabel(ImageVector icon, long color, float size, Modifier modifier3, Composer composer, int i, int defaultMask) {
        composer.startRestartGroup(1165242191);
        int dirty = (composer.changed(icon) ? 4 : 2) | i;
        if ((i & 0x30) == 0) {
            dirty |= composer.changed(color) ? 32 : 16;
        }
        int modifierDefault = defaultMask & 8;
        if (modifierDefault != 0) {
            dirty |= 0xc00;
        } else if ((i & 0xc00) == 0) {
            dirty |= composer.changed(modifier3) ? 2048 : 1024;
        }
        // Skips only when dirty & 0x493 equals 0x492; size is never compared here, so its 128 bit
        // must come from the caller's i, as both callers supply (432 and 3456).
        if (composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            if (modifierDefault != 0) {
                // The q14.b default is applied only when the body runs.
                modifier3 = Modifier.Companion;
            }
            // Icon drawn with the given color provided as content color.
            CompositionLocalKt.CompositionLocalProvider(TextLabel.contentColorLocal.provides(ComposeBridges.boxedColor(color)), ComposeOutlines.rememberComposableLambda(-1506033009, new ChipLabelContent(icon, modifier3, size), composer), composer, 56);
        } else {
            composer.skipToGroupEnd();
        }
        // Copied after the default may have replaced it, so the restart block sees the resolved
        // modifier.
        Modifier finalModifier = modifier3;
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ChipRestartBlock(icon, color, size, finalModifier, i, defaultMask));
        }
    }

    // Renders nothing when no trial offer is provided.
    public static final void TrialBillingNote(Modifier modifier3, Composer composer, int i) {
        composer.startRestartGroup(-1573941994);
        // The lone modifier slot is judged only by caller flags: the body is skipped when i & 3
        // equals 2.
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            Channel2 trialOffer = (Channel2) composer.consume(SharedStateHolder.defaultPolicy);
            // With no trial nothing is drawn and the function returns early, registering the tag-6
            // block itself because the tag-7 registration below is never reached.
            if (trialOffer == null) {
                ScopeUpdateScope earlyScope = composer.endRestartGroup();
                if (earlyScope != null) {
                    earlyScope.updateScope(new KeyedAction(modifier3, i, (byte) 6));
                    return;
                }
                return;
            }
            String price = trialOffer.price;
            // Same trial wording as CloseGate's trial branch, drawn muted.
            TextLabel.render(price != null ? qp4.s(R.string.ds_trial_then_yearly_cancel, price) : qp4.r(R.string.ds_trial_cancel_in_play),
                    TextStyles.label, modifier3, ColorTheme.muted, 0, null, composer, 384, 48);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new KeyedAction(modifier3, i, (byte) 7));
        }
    }

    /**
     * Full-screen hero: a box emitting, in order, the backdrop, a horizontal scrim, a bottom fade,
     * a 420-wide content column and a bottom "see how" hint.
     */
    public static final void HeroGate(String str, xz1 action, Modifier modifier3, Composer composer, int i) {
        composer.startRestartGroup(1485090422);
        int dirty = i | (composer.changed(str) ? 4 : 2) | (composer.changedInstance(action) ? 32 : 16) | (composer.changed(modifier3) ? 256 : 128);
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            Modifier fillMaxSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, fillMaxSize);
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposeBridges.updaterSet(setMeasurePolicy, composer, boxPolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposeBridges.updaterSet(setLocalMap, composer, localMap);
            Integer boxedKeyHash = keyHash;
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            ComposeBridges.updaterSet(setKeyHash, composer, boxedKeyHash);
            ComposeBridges.updaterReconcile(composer);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            ComposeBridges.updaterSet(setModifier, composer, materialized);
            Modifier.Companion modifierCompanion = Modifier.Companion;
            BrowseComponents.HeroBackdrop(ComposeBridges.padding(modifierCompanion, 430.0F, 76.0F, 0.0F, 0.0F, 12), composer, 6);
            // Horizontal scrim over the backdrop.
            Pair[] stops = new Pair[4];
            long edgeColor = si0.b;
            // The edge color holds from 0 to 0.44, then the stops at 0.62 and 1.0 take over, so
            // the first 44% across stays unchanged.
            stops[0] = new Pair(0.0F, ComposeBridges.boxedColor(edgeColor));
            stops[1] = new Pair(0.44F, ComposeBridges.boxedColor(edgeColor));
            stops[2] = new Pair(0.62F, ComposeBridges.boxedColor(ColorKt.Color(2348810240L)));
            stops[3] = new Pair(1.0F, ComposeBridges.boxedColor(ColorKt.Color(637534208)));
            BoxKt.Box(BackgroundKt.background(fillMaxSize, bn2.n(stops), RectangleShapeKt.getRectangleShape(), 1.0F), composer, 6);
            Alignment bottomAlignment = Alignment.Companion.getBottomCenter();
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // Aligned to bn2.B inside the box and sized by q76.a(…, 1.0F) and q76.c(…, 130); its
            // gradient runs from si0.f to the edge color.
            Modifier bottomFade = ComposeBridges.height(SizeKt.fillMaxWidth(boxScope.align(modifierCompanion, bottomAlignment), 1.0F), 130.0F);
            long fadeColor = ComposeBridges.transparentColor();
            BoxKt.Box(BackgroundKt.background(bottomFade, bn2.u(ji0.L(new Color[]{ComposeBridges.boxedColor(fadeColor), ComposeBridges.boxedColor(edgeColor)})), RectangleShapeKt.getRectangleShape(), 1.0F), composer, 0);
            // Content column aligned with bn2.x, offset by fx0.Z with 80 and 40, and limited by
            // q76.i to 420.
            Modifier contentModifier = ComposeBridges.width(ComposeBridges.padding(boxScope.align(modifierCompanion, Alignment.Companion.getCenterStart()), 80.0F, 40.0F, 0.0F, 0.0F, 12), 420.0F);
            Alignment.Horizontal start = Alignment.Companion.getStart();
            Arrangement.Vertical top = Arrangement.INSTANCE.getTop();
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(top, start, composer, 0);
            int columnKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, contentModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeBridges.updaterSet(setMeasurePolicy, composer, columnPolicy);
            ComposeBridges.updaterSet(setLocalMap, composer, columnLocalMap);
            ComposeBridges.updaterSetKeyHash(columnKeyHash, composer, setKeyHash, composer);
            ComposeBridges.updaterSet(setModifier, composer, columnMaterialized);
            // Badge and eyebrow share one row, closed by the p(true) before the title.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(ComposeBridges.spacedBy(8.0F), Alignment.Companion.getCenterVertically(), composer, 54);
            int rowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, modifierCompanion);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeBridges.updaterSet(setMeasurePolicy, composer, rowPolicy);
            ComposeBridges.updaterSet(setLocalMap, composer, rowLocalMap);
            ComposeBridges.updaterSetKeyHash(rowKeyHash, composer, setKeyHash, composer);
            ComposeBridges.updaterSet(setModifier, composer, rowMaterialized);
            DecoderUtils.PremiumBadge(null, false, composer, 0, 3);
            List items = Placeholders.items;
            // Default-color call like MergeGate's, so the eyebrow is drawn in ColorTheme.muted.
            Eyebrow(0, 2, 0L, composer, qp4.r(R.string.browse_gate_verso_view));
            composer.endNode();
            String title = qp4.r(R.string.browse_gate_hero_title);
            Modifier titleModifier = ComposeBridges.padding(modifierCompanion, 0.0F, 14.0F, 0.0F, 0.0F, 13);
            TextLabel.render(title, headlineStyle, titleModifier, 0L, 0, null, composer, 432, 56);
            TextLabel.render(qp4.r(R.string.browse_gate_hero_body), TextStyles.body, ComposeBridges.width(ComposeBridges.padding(modifierCompanion, 0.0F, 12.0F, 0.0F, 0.0F, 13), 350.0F),
                    ColorTheme.onSurface, 0, null, composer, 384, 48);
            PremiumButton(str, action, ComposeBridges.padding(modifier3, 0.0F, 26.0F, 0.0F, 0.0F, 13), composer, dirty & 0x7e);
            // Flag 6 fills the modifier slot so TrialBillingNote's skip test reads only this
            // value; it draws nothing when no trial exists.
            TrialBillingNote(ComposeBridges.padding(modifierCompanion, 0.0F, 10.0F, 0.0F, 0.0F, 13), composer, 6);
            // Closes the content column; the hint below is a separate child of the box.
            composer.endNode();
            Modifier hintModifier = ComposeBridges.padding(boxScope.align(modifierCompanion, bottomAlignment), 0.0F, 0.0F, 0.0F, 18.0F, 7);
            MeasurePolicy hintPolicy = ColumnKt.columnMeasurePolicy(top, Alignment.Companion.getCenterHorizontally(), composer, 48);
            int hintKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap hintLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier hintMaterialized = ComposedModifierKt.materializeModifier(composer, hintModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeBridges.updaterSet(setMeasurePolicy, composer, hintPolicy);
            ComposeBridges.updaterSet(setLocalMap, composer, hintLocalMap);
            ComposeBridges.updaterSetKeyHash(hintKeyHash, composer, setKeyHash, composer);
            ComposeBridges.updaterSet(setModifier, composer, hintMaterialized);
            String seeHow = qp4.r(R.string.browse_gate_see_how);
            TextStyle labelStyle = TextStyles.label;
            long mutedColor = ColorTheme.muted;
            TextLabel.render(seeHow, labelStyle, null, mutedColor, 0, null, composer, 0, 52);
            // 3456 = 0xd80 fills the size (0x180) and modifier (0xc00) slots; defaultMask 0 keeps
            // the nq.E modifier.
            ChipLabel(IconResources.arrowIcon, mutedColor, 16.0F, nq.E(modifierCompanion, 0.0F, null, 1048319), composer, 3456, 0);
            // The first p(true) closes the hint column, the second closes the box.
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new GateRestartBlock(str, action, modifier3, i, (byte) 1));
        }
    }
}
