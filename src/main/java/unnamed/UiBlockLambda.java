/*
 * Bundles many small UI blocks and one text-span callback behind the single three-argument
 * `invoke` of `ChannelResolver`, choosing the branch by the `kind` byte fixed at construction.
 * Each instance carries two captured values, `source` and `content`, and each branch casts them,
 * plus the call's three arguments, to the types it needs. Most branches take a layout scope, a
 * `Composer` and an int of flag bits, and either draw through `Composer` or call `skipToGroupEnd`.
 * Kinds 13 and 15 return a `Modifier3` built from remembered state, and the default branch sets a
 * font span on a `Spannable`. Every start of a group or node on `Composer` must be matched by an
 * `endGroup` in the same branch.
 */
package unnamed;

import android.graphics.Typeface;
import android.text.Spannable;

import com.tordavex.direct.R;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import androidx.compose.ui.Alignment;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.jvm.functions.Function2;

/**
 * One class serves every kind, so a caller must pair the kind byte with `source` and `content`
 * values of the types that branch casts them to; a mismatch fails with a ClassCastException only
 * when `invoke` runs.
 */
public final class UiBlockLambda implements ChannelResolver {

    /**
     * Branch selector read by `invoke`: values 0 to 15 pick a case, and any other value falls to
     * the font-span branch.
     */
    public final byte kind;
    /**
     * First captured value. Its type depends on `kind`: a callback, an action, a state object, a
     * `SectionKind` or a `LambdaDispatcher`.
     */
    public final Object source;
    /**
     * Second captured value, usually the state or text that the block draws. For kind 14 it may be
     * null, which hides the secondary label.
     */
    public final Object content;

    /**
     * Takes `source` before `content`, while the three-argument constructor at the end of the
     * class takes them the other way round, so callers must match argument order to the
     * constructor they use.
     */
    public UiBlockLambda(byte b, Object obj, Object obj2, boolean z) {
        kind = b;
        this.source = obj;
        this.content = obj2;
    }

    /**
     * Kind 14. Draws a 40-high, full-width row: an icon picked from the section kind, then a
     * column holding the section title and an optional second line. The first argument chooses
     * that second line's colour.
     */
    private final Object drawPremiumCard(Object obj, Object obj2, Object obj3) {
        SectionKind sectionKind = (SectionKind) this.source;
        String str = (String) this.content;
        boolean booleanValue = ((Boolean) obj).booleanValue();
        Composer composer = (Composer) obj2;
        int intValue = ((Integer) obj3).intValue();
        // Only when bits 1 and 2 of the flags are both clear does the block test the boolean
        // itself, setting bit 4 if it changed or bit 2 if it did not.
        if ((intValue & 6) == 0) {
            intValue |= composer.changed(booleanValue) ? 4 : 2;
        }
        // Example: a flag value of 16 with an unchanged boolean becomes 18, and 18 & 19 is 18, so
        // the second argument is false. With a changed boolean it becomes 20, 20 & 19 is 16, and
        // the argument is true. A false result from `shouldExecute` goes to `skipToGroupEnd`.
        if (composer.shouldExecute((intValue & 19) != 18, intValue & 1)) {
            // Row modifier: full width, 40 high, with 10 of symmetric padding on the first axis
            // and 0 on the other.
            Modifier padSymmetricDefault = MediaUtils.padSymmetricDefault(ModifierFactory.height(ModifierFactory.fillMaxWidth(Modifier.Companion, 1.0f), 40.0f), 10.0f, 0.0f, 2);
            Alignment.Vertical alignment3 = Alignment.Companion.getCenterVertically();
            Arrangement.HorizontalOrVertical horizontalArrangement = ComposeBridges.spacedBy(10.0f);
            MeasurePolicy rowPolicy = BoxLayout.rowMeasurePolicy(horizontalArrangement, alignment3, composer, 54);
            int hashCodeLong = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier rememberSubcompositionKeyed = UiHelpers.rememberSubcompositionKeyed(composer, padSymmetricDefault);
            ComposeUiNode.Companion.getClass();
            composer.startReusableNode();
            // While inserting, a new node is created from the factory; otherwise the existing node
            // is reused. The updates that follow then apply measure policy, locals, key hash and
            // modifier to whichever node is current.
            if (composer.getInserting()) {
                composer.createNode(ComposeKeys.NODE_FACTORY);
            } else {
                composer.useNode();
            }
            AppUtilsKt.updateIfChanged(CompositionKeys.SET_MEASURE_POLICY, composer, rowPolicy);
            AppUtilsKt.updateIfChanged(CompositionKeys.SET_LOCALS, composer, locals);
            AppUtilsKt.updateIfChanged(CompositionKeys.SET_KEY_HASH, composer, Integer.valueOf(hashCodeLong));
            AppUtilsKt.applyKeyHash(composer);
            AppUtilsKt.updateIfChanged(CompositionKeys.SET_MODIFIER, composer, rememberSubcompositionKeyed);
            IconImage icon;
            // The mapping covers ordinals 0 to 6 only. A new `SectionKind` value would reach
            // `unreachable()` and make the whole block return null instead of `UnitValue`, so a
            // new kind needs a case here.
            switch (sectionKind.ordinal()) {
                case 0:
                    icon = SectionIcons.ICON_HOME;
                    break;
                case 1:
                    icon = SectionIcons.ICON_PLAY;
                    break;
                case 2:
                    icon = SectionIcons.ICON_SETTINGS;
                    break;
                case 3:
                    icon = SectionIcons.ICON_LIST;
                    break;
                case 4:
                    icon = SectionIcons.ICON_INFO;
                    break;
                case 5:
                    icon = SectionIcons.ICON_USER;
                    break;
                case 6:
                    icon = SectionIcons.ICON_ALERT;
                    break;
                default:
                    ChannelResolver2.unreachable();
                    return null;
            }
            // Draws the chosen icon at size 14.
            ResourceStrings.showTextButton(icon, null, 14.0f, null, composer, 384, 10);
            // Inner column with 1 unit of vertical spacing that stacks the title over the optional
            // second line.
            Arrangement.HorizontalOrVertical verticalArrangement = ComposeBridges.spacedBy(1.0f);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, Alignment.Companion.getStart(), composer, 6);
            int hashCodeLong2 = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap locals2 = composer.getCurrentCompositionLocalMap();
            Modifier rememberSubcompositionKeyed2 = UiHelpers.rememberSubcompositionKeyed(composer, Modifier.Companion);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeKeys.NODE_FACTORY);
            } else {
                composer.useNode();
            }
            AppUtilsKt.updateIfChanged(CompositionKeys.SET_MEASURE_POLICY, composer, columnPolicy);
            AppUtilsKt.updateIfChanged(CompositionKeys.SET_LOCALS, composer, locals2);
            ComposeBridges.updaterSetKeyHash(hashCodeLong2, composer, CompositionKeys.SET_KEY_HASH, composer);
            AppUtilsKt.updateIfChanged(CompositionKeys.SET_MODIFIER, composer, rememberSubcompositionKeyed2);
            // Section title text comes from `ArrayUtils.getSectionTitle` for the same kind that
            // chose the icon.
            TextLabel.showLabel(ArrayUtils.getSectionTitle(sectionKind), TextStyleSpecHolder.STYLE_SECTION, null, 0L, 1, null, composer, 24576, 44);
            // Both branches open a replace group with a different key, so the single
            // `endGroup(false)` below always has a matching start.
            if (str == null) {
                composer.startReplaceGroup(-1290031930);
            } else {
                composer.startReplaceGroup(-1290031929);
                // A true boolean selects a fixed long colour; false uses the theme text colour.
                TextLabel.showLabel(str, TextStyleSpecHolder.STYLE_SMALL, null, booleanValue ? ColorKt.Color(4282927178L) : ColorTheme.COLOR_TEXT, 1, null, composer, 24576, 36);
            }
            composer.endReplaceGroup();
            // The two `endGroup(true)` calls close the column node and then the row node, in the
            // reverse order of their `startNode` calls. Removing either one leaves the composer's
            // node nesting unbalanced.
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    // kind selects which composable block runs
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Each case returns `UnitValue.INSTANCE` except kinds 13 and 15, which return a modifier,
        // and the two `unreachable()` paths, which return null.
        switch (this.kind) {
            case 0:
                String str2 = (String) this.content;
                ActionCallback3 action = (ActionCallback3) this.source;
                WrappedValue wrappedValue = (WrappedValue) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                // Calling `getClass()` on the scope throws a NullPointerException at once if it is
                // null, before any flag is read.
                wrappedValue.getClass();
                if ((intValue & 6) == 0) {
                    intValue |= composer.changed(wrappedValue) ? 4 : 2;
                }
                if (composer.shouldExecute((intValue & 19) != 18, intValue & 1)) {
                    // The scope's constraints size an image request. Width is the max width if
                    // bounded, else five times the max height; height is the max height if
                    // bounded, else the max width. Example: unbounded width with max height 100
                    // gives a request of 500 by 100.
                    long constraints = wrappedValue.constraints;
                    String str3 = str2;
                    // The modifier fills the width when the width is fixed and adds `FILL_WIDTH`
                    // when the height is fixed; otherwise it is the empty companion. The text in
                    // `content` and the callback in `source` go through to `SectionLabel.render`.
                    SectionLabel.render(TextUtils.imageRequest(TextUtils.toDp(ColorUtils.hasBoundedWidth(constraints) ? ColorUtils.maxWidth(constraints) : ColorUtils.maxHeight(constraints) * 5), TextUtils.toDp(ColorUtils.hasBoundedHeight(constraints) ? ColorUtils.maxHeight(constraints) : ColorUtils.maxWidth(constraints)), 0, composer, str3), (ColorUtils.hasFixedWidth(constraints) ? ModifierFactory.fillMaxWidth(Modifier.Companion, 1.0f) : Modifier.Companion).then(ColorUtils.hasFixedHeight(constraints) ? ModifierFactory.FILL_WIDTH : Modifier.Companion), action, EffectsHolder.DEFAULT, composer, 1572912, 1448);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Function2 coerceAtLeast = CompositionKeys.SET_MODIFIER;
                Function2 compositionKey = CompositionKeys.SET_KEY_HASH;
                Function2 compositionKey2 = CompositionKeys.SET_LOCALS;
                Function2 compositionKey3 = CompositionKeys.SET_MEASURE_POLICY;
                PremiumState tex = (PremiumState) this.content;
                Action action2 = (Action) this.source;
                Modifier2 Card = (Modifier2) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                Alignment.Vertical from = Alignment.Companion.getCenterVertically();
                // Kind 1 draws a premium card: badge, title row, feature list, and then either an
                // upgrade call-to-action or the state of an active subscription. This case checks
                // only mask 17 because it never sets change bits itself.
                if (composer2.shouldExecute((intValue2 & 17) != 16, intValue2 & 1)) {
                    String s4 = StringResources_androidKt.stringResource(R.string.settings_premium_badge, composer2, 0);
                    TextStyle textStyleSpec = TextStyleSpecHolder.STYLE_BADGE;
                    long intToHighBits = ColorKt.Color(1509949439);
                    ColorPalette badgeShape = SurfaceColor.BADGE;
                    Modifier.Companion modifierCompanion = Modifier.Companion;
                    // Badge text with a rounded background and 6 by 2 padding; `textStyleSpec` and
                    // `badgeShape` are reused for the trial badge below.
                    TextLabel.showLabel(s4, textStyleSpec, MediaUtils.padSymmetric(ComposeBridges.border(modifierCompanion, 1.0f, intToHighBits, badgeShape), 6.0f, 2.0f), 0L, 0, null, composer2, 0, 56);
                    // Offer data is read from the composition local `defaultPolicy`. It is dropped
                    // whenever the state is already active, so trial text and prices appear only
                    // to non-subscribers.
                    Channel2 innerAutoSize = (Channel2) composer2.consume(SharedStateHolder.defaultPolicy);
                    boolean z = tex.active;
                    if (innerAutoSize == null || z) {
                        innerAutoSize = null;
                    }
                    // Title row with 8 units of spacing between its children, vertically aligned.
                    Arrangement.HorizontalOrVertical vertical2 = ComposeBridges.spacedBy(8.0f);
                    MeasurePolicy rowPolicy3 = BoxLayout.rowMeasurePolicy(vertical2, from, composer2, 54);
                    int hashCodeLong3 = Long.hashCode(composer2.getCompositeKeyHashCode());
                    CompositionLocalMap locals3 = composer2.getCurrentCompositionLocalMap();
                    Modifier rememberSubcompositionKeyed3 = UiHelpers.rememberSubcompositionKeyed(composer2, modifierCompanion);
                    ComposeUiNode.Companion.getClass();
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(ComposeKeys.NODE_FACTORY);
                    } else {
                        composer2.useNode();
                    }
                    AppUtilsKt.updateIfChanged(compositionKey3, composer2, rowPolicy3);
                    AppUtilsKt.updateIfChanged(compositionKey2, composer2, locals3);
                    ComposeBridges.updaterSetKeyHash(hashCodeLong3, composer2, compositionKey, composer2);
                    AppUtilsKt.updateIfChanged(coerceAtLeast, composer2, rememberSubcompositionKeyed3);
                    // The title reads the "on" string when active and the product name otherwise.
                    // Each choice has its own key for the keyed lookup.
                    TextLabel.showLabel(z ? HashMixer.getStringWithKey(composer2, 2058317657, R.string.settings_premium_on, composer2, false) : HashMixer.getStringWithKey(composer2, 2058319259, R.string.settings_premium_name, composer2, false), TextStyleSpecHolder.STYLE_LARGE, null, 0L, 0, null, composer2, 0, 60);
                    // A trial badge is shown only when offer data survived the check above; its
                    // count comes from `trialDays` through a plural string.
                    if (innerAutoSize != null) {
                        composer2.startReplaceGroup(2058322496);
                        TextLabel.showLabel(AppStrings.getQuantityString(R.plurals.ds_trial_days_free, innerAutoSize.trialDays), textStyleSpec, MediaUtils.padSymmetric(ComposeBridges.background(modifierCompanion, ColorTheme.accent, badgeShape), 7.0f, 2.0f), ColorTheme.primaryText, 0, null, composer2, 0, 48);
                    } else {
                        composer2.startReplaceGroup(-616340043);
                    }
                    composer2.endReplaceGroup();
                    // Closes the title row node opened by `startNode` above. The replace groups
                    // that follow belong to the card scope, not the row.
                    composer2.endNode();
                    composer2.startReplaceGroup(309801286);
                    composer2.startReplaceGroup(309800163);
                    // Six fixed feature strings, resolved in this order inside their own group so
                    // the feature list always has the same shape.
                    Iterable asList = ArrayUtils.asListOrEmpty(new Integer[]{Integer.valueOf(R.string.settings_premium_f_guide), Integer.valueOf(R.string.settings_premium_f_view), Integer.valueOf(R.string.settings_premium_f_vpn), Integer.valueOf(R.string.settings_premium_f_merge), Integer.valueOf(R.string.settings_premium_f_profiles), Integer.valueOf(R.string.settings_premium_f_sync)});
                    // Size hint for the list; `sizeOrDefault` is given 10 as its fallback.
                    ArrayList arrayList = new ArrayList(ArrayUtils.sizeOrDefault(asList, 10));
                    Iterator it = asList.iterator();
                    while (it.hasNext()) {
                        arrayList.add(StringResources_androidKt.stringResource(((Number) it.next()).intValue(), composer2, 0));
                    }
                    composer2.endReplaceGroup();
                    // One row per feature: a check icon at size 10 followed by the muted text.
                    // Each row opens its own node and closes it with `endGroup(true)`.
                    Iterator it2 = arrayList.iterator();
                    while (it2.hasNext()) {
                        String str4 = (String) it2.next();
                        Arrangement.HorizontalOrVertical horizontalArrangement2 = ComposeBridges.spacedBy(6.0f);
                        MeasurePolicy rowPolicy4 = BoxLayout.rowMeasurePolicy(horizontalArrangement2, from, composer2, 54);
                        int hashCodeLong4 = Long.hashCode(composer2.getCompositeKeyHashCode());
                        CompositionLocalMap locals4 = composer2.getCurrentCompositionLocalMap();
                        Modifier rememberSubcompositionKeyed4 = UiHelpers.rememberSubcompositionKeyed(composer2, modifierCompanion);
                        ComposeUiNode.Companion.getClass();
                        composer2.startReusableNode();
                        if (composer2.getInserting()) {
                            composer2.createNode(ComposeKeys.NODE_FACTORY);
                        } else {
                            composer2.useNode();
                        }
                        AppUtilsKt.updateIfChanged(compositionKey3, composer2, rowPolicy4);
                        AppUtilsKt.updateIfChanged(compositionKey2, composer2, locals4);
                        ComposeBridges.updaterSetKeyHash(hashCodeLong4, composer2, compositionKey, composer2);
                        AppUtilsKt.updateIfChanged(coerceAtLeast, composer2, rememberSubcompositionKeyed4);
                        ResourceStrings.showTextButton(SectionIcons.ICON_CHECK, null, 10.0f, null, composer2, 384, 10);
                        TextLabel.showLabel(str4, TextStyleSpecHolder.STYLE_MUTED, null, ColorTheme.COLOR_SECONDARY, 0, null, composer2, 0, 52);
                        composer2.endNode();
                    }
                    // Closes the outer feature group opened before the string lookup, after all
                    // feature rows are done.
                    composer2.endReplaceGroup();
                    // The call-to-action button appears only while not active. Its text is the
                    // trial offer if there is one, or the generic "see" string.
                    if (!z) {
                        composer2.startReplaceGroup(1014213199);
                        String quantityString = innerAutoSize != null ? AppStrings.getQuantityString(R.plurals.ds_trial_try_free, innerAutoSize.trialDays) : null;
                        if (quantityString == null) {
                            quantityString = HashMixer.getStringWithKey(composer2, 309812566, R.string.settings_premium_see, composer2, false);
                        } else {
                            // This empty group is opened and closed on the branch that skips the
                            // keyed lookup, mirroring the other branch; keep the pair together.
                            composer2.startReplaceGroup(309811481);
                            composer2.endReplaceGroup();
                        }
                        // Top padding of 4 above the button. The same `source` action serves this
                        // button and the manage button below.
                        PanelCard.showButton(quantityString, action2, MediaUtils.padEachDefault(modifierCompanion, 0.0f, 4.0f, 0.0f, 0.0f, 13), null, true, 0.0f, composer2, 24960, 40);
                    } else {
                        composer2.startReplaceGroup(1014376569);
                    }
                    composer2.endReplaceGroup();
                    if (!z) {
                        composer2.startReplaceGroup(309818499);
                        String thenPrice;
                        // Price line for non-subscribers. Both yearly and monthly prices give a
                        // combined string, only one gives its own string, and none gives null,
                        // which hides the label.
                        if (innerAutoSize != null) {
                            String str5 = innerAutoSize.yearlyPrice;
                            String str6 = innerAutoSize.monthlyPrice;
                            if (str5 == null || str6 == null) {
                                if (str5 != null) {
                                    thenPrice = AppStrings.format(R.string.ds_trial_then_yearly, str5);
                                } else if (str6 != null) {
                                    thenPrice = AppStrings.format(R.string.ds_trial_then_monthly, str6);
                                } else {
                                    thenPrice = null;
                                }
                            } else {
                                thenPrice = AppStrings.format(R.string.ds_trial_then_yearly_monthly, str5, str6);
                            }
                        } else {
                            thenPrice = null;
                        }
                        // With no price text, an empty group keeps the structure the same as the
                        // branch that draws the "then cancel" line.
                        if (thenPrice == null) {
                            composer2.startReplaceGroup(1014438878);
                        } else {
                            composer2.startReplaceGroup(1014438879);
                            TextLabel.showLabel(StringResources_androidKt.stringResource(R.string.settings_premium_then_cancel, new Object[]{thenPrice}, composer2, 0), TextStyleSpecHolder.STYLE_SMALL, null, ColorTheme.COLOR_TEXT, 0, null, composer2, 0, 52);
                        }
                        composer2.endReplaceGroup();
                        composer2.endReplaceGroup();
                    } else if (tex.manageable) {
                        composer2.startReplaceGroup(309823747);
                        PanelCard.showButton(StringResources_androidKt.stringResource(R.string.settings_premium_manage, composer2, 0), action2, MediaUtils.padEachDefault(modifierCompanion, 0.0f, 4.0f, 0.0f, 0.0f, 13), null, false, 0.0f, composer2, 384, 56);
                        composer2.endReplaceGroup();
                    } else if (tex.boughtOnWeb) {
                        composer2.startReplaceGroup(309829078);
                        TextLabel.showLabel(StringResources_androidKt.stringResource(R.string.settings_premium_bought_web, composer2, 0), TextStyleSpecHolder.STYLE_SMALL, null, ColorTheme.COLOR_TEXT, 0, null, composer2, 0, 52);
                        composer2.endReplaceGroup();
                    } else {
                        composer2.startReplaceGroup(1014871577);
                        composer2.endReplaceGroup();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                ActionCallback3 actionCallback3 = (ActionCallback3) this.source;
                Throwable e = (Throwable) obj;
                // Kind 2 hands the captured callback, the captured content and the caller context
                // from the third argument to `DatabaseKt.reportFailure`. The first argument is
                // only cast to `Throwable`.
                DatabaseKt.reportFailure(actionCallback3, this.content, (CallerContext) obj3);
                return Unit.INSTANCE;
            case 3:
                ActionCallback3 action3 = (ActionCallback3) this.source;
                ChannelSection channelState = (ChannelSection) this.content;
                LazyItemScope ListRow = (LazyItemScope) obj;
                Composer composer3 = (Composer) obj2;
                int intValue3 = ((Integer) obj3).intValue();
                if (composer3.shouldExecute((intValue3 & 17) != 16, intValue3 & 1)) {
                    // The `NavHandler` is rebuilt only when the action changed or no value was
                    // remembered yet, so a stable action keeps the same click handler across
                    // recompositions.
                    boolean actionChanged = composer3.changed(action3);
                    Object remembered = composer3.rememberedValue();
                    if (actionChanged || remembered == Composer.Companion.getEmpty()) {
                        remembered = new NavHandler(action3, (byte) 4);
                        composer3.updateRememberedValue(remembered);
                    }
                    Action selectAction = (Action) remembered;
                    Modifier.Companion modifierCompanion2 = Modifier.Companion;
                    // The row is full width and 48 high, and it is highlighted only when the
                    // section has no entries.
                    Modifier rowModifier = ModifierFactory.height(ModifierFactory.fillMaxWidth(modifierCompanion2, 1.0f), 48.0f).then(channelState.entries.isEmpty() ? SelectionModifiers.highlight(modifierCompanion2) : modifierCompanion2);
                    ColorPalette rowShape = SurfaceColor.DEFAULT;
                    long intToHighBits2 = ColorKt.Color(234881023);
                    // The row's content is a composable lambda that wraps a `LambdaDispatcher`
                    // over the channel section; its key keeps that lambda's identity stable.
                    ComposableLambda composableLambda = ObjectUtils.composableLambda(104042728, new LambdaDispatcher(channelState, (byte) 1), composer3);
                    SurfaceRow.render(selectAction, rowModifier, Direction.Fill, rowShape, intToHighBits2, false, null, null, composableLambda, composer3, 100688256, 224);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 4:
                ActionCallback3 callback = (ActionCallback3) this.source;
                ItemData channel = (ItemData) this.content;
                Modifier2 rowContext = (Modifier2) obj;
                Composer composer4 = (Composer) obj2;
                int intValue4 = ((Integer) obj3).intValue();
                if (composer4.shouldExecute((intValue4 & 17) != 16, intValue4 & 1)) {
                    // The collector is created only once per slot and then reused on every pass.
                    Object remembered2 = composer4.rememberedValue();
                    if (remembered2 == Composer.Companion.getEmpty()) {
                        remembered2 = new ItemCollector();
                        composer4.updateRememberedValue(remembered2);
                    }
                    ItemCollector itemCollector = (ItemCollector) remembered2;
                    // Because the collector persists, clearing it before the callback refills it
                    // stops items from earlier passes piling up or repeating; the channel is then
                    // emitted with the fresh items.
                    itemCollector.items.clear();
                    callback.invoke(itemCollector);
                    itemCollector.emit(channel, composer4, 0);
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 5:
                LiveTvUiState state = (LiveTvUiState) this.content;
                Action onClick = (Action) this.source;
                LazyItemScope ListRow2 = (LazyItemScope) obj;
                Composer composer5 = (Composer) obj2;
                int intValue5 = ((Integer) obj3).intValue();
                if (composer5.shouldExecute((intValue5 & 17) != 16, intValue5 & 1)) {
                    // Linear search for the first provider whose id equals the active id through
                    // `equalsSafe`; when none matches, `candidate` ends as null.
                    Iterator it3 = state.providers.iterator();
                    Object candidate;
                    do {
                        if (!it3.hasNext()) {
                            candidate = null;
                            break;
                        }
                        candidate = it3.next();
                    } while (!Intrinsics.areEqual(((ProviderChoice) candidate).providerId, state.activeProviderId));
                    ProviderChoice providerChoice = (ProviderChoice) candidate;
                    String providerLabel = null;
                    // Both outcomes open a replace group, so the single `endGroup` after the
                    // branch always matches.
                    if (providerChoice == null) {
                        composer5.startReplaceGroup(1376309236);
                    } else {
                        composer5.startReplaceGroup(1376309237);
                        // An "include all" choice shows the all-providers string; otherwise the
                        // provider's own name is shown. The empty group on that path mirrors the
                        // keyed lookup.
                        if (providerChoice.includeAll) {
                            providerLabel = HashMixer.getStringWithKey(composer5, 21714721, R.string.live_all_providers, composer5, false);
                        } else {
                            composer5.startReplaceGroup(21716346);
                            composer5.endReplaceGroup();
                            providerLabel = providerChoice.providerName;
                        }
                    }
                    composer5.endReplaceGroup();
                    // A missing provider, or a null provider name, becomes an empty label rather
                    // than null.
                    if (providerLabel == null) {
                        providerLabel = "";
                    }
                    // Chip row: full width, bottom padding 6, height 40, drawn with the compact
                    // surface shape.
                    Modifier c2 = ModifierFactory.height(MediaUtils.padEachDefault(ModifierFactory.fillMaxWidth(Modifier.Companion, 1.0f), 0.0f, 0.0f, 0.0f, 6.0f, 7), 40.0f);
                    ColorPalette chipShape = SurfaceColor.COMPACT;
                    long intToHighBits3 = ColorKt.Color(352321535);
                    ComposableLambda composableLambda2 = ObjectUtils.composableLambda(-1089907454, new ThemedRenderer(providerLabel, (byte) 1), composer5);
                    SurfaceRow.render(onClick, c2, Direction.Fill, chipShape, intToHighBits3, false, null, null, composableLambda2, composer5, 100688304, 224);
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 6:
                MovieDetailUiState state2 = (MovieDetailUiState) this.content;
                ActionCallback3 actionCallback32 = (ActionCallback3) this.source;
                LazyItemScope ActionRow = (LazyItemScope) obj;
                Composer composer6 = (Composer) obj2;
                int intValue6 = ((Integer) obj3).intValue();
                if (composer6.shouldExecute((intValue6 & 17) != 16, intValue6 & 1)) {
                    String r5 = AppStrings.getString(R.string.ds_shelf_more_like_this);
                    Modifier padEachDefault = MediaUtils.padEachDefault(Modifier.Companion, 0.0f, 18.0f, 0.0f, 0.0f, 13);
                    // The `|` (not `||`) makes both change checks run on every pass, and the click
                    // handler is rebuilt if either the state or the callback changed.
                    boolean stateChanged = composer6.changedInstance(state2) | composer6.changed(actionCallback32);
                    Object remembered3 = composer6.rememberedValue();
                    if (stateChanged || remembered3 == Composer.Companion.getEmpty()) {
                        remembered3 = new TaggedCallback(state2, actionCallback32, (byte) 0);
                        composer6.updateRememberedValue(remembered3);
                    }
                    SettingsComponents2.showIconButton(r5, padEachDefault, null, 0.0f, (ActionCallback3) remembered3, composer6, 48, 12);
                } else {
                    composer6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 7:
                ProviderFilter filter = (ProviderFilter) this.content;
                Action onShowSwitchSources = (Action) this.source;
                LazyItemScope ListRow3 = (LazyItemScope) obj;
                Composer composer7 = (Composer) obj2;
                int intValue7 = ((Integer) obj3).intValue();
                if (composer7.shouldExecute((intValue7 & 17) != 16, intValue7 & 1)) {
                    String s5 = StringResources_androidKt.stringResource(R.string.movies_showing_switch, composer7, 0);
                    // Ordinal 0 shows the "all providers" string, while ordinals 1 and 2 show the
                    // filter's own label. Any other ordinal hits `unreachable()` and returns null.
                    int ordinal2 = filter.mode.ordinal();
                    String providerText;
                    if (ordinal2 != 0) {
                        if (ordinal2 == 1 || ordinal2 == 2) {
                            providerText = filter.providerLabel;
                        } else {
                            ChannelResolver2.unreachable();
                            return null;
                        }
                    } else {
                        providerText = AppStrings.getString(R.string.movies_all_providers);
                    }
                    UiHelpers.renderTitledLabel(s5, providerText, onShowSwitchSources, MediaUtils.padEachDefault(Modifier.Companion, 0.0f, 0.0f, 0.0f, 4.0f, 7), composer7, 3072);
                } else {
                    composer7.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 8:
                CategoryState state3 = (CategoryState) this.content;
                Action onShowSwitchSources2 = (Action) this.source;
                LazyItemScope ListRow4 = (LazyItemScope) obj;
                Composer composer8 = (Composer) obj2;
                int intValue8 = ((Integer) obj3).intValue();
                if (composer8.shouldExecute((intValue8 & 17) != 16, intValue8 & 1)) {
                    // With no provider filter, `sourceType` is null and `isServer` is false, so
                    // the label falls to the provider mode unless the state is the verso mode.
                    ProviderFilter providerFilter = state3.provider;
                    SourceType sourceType = providerFilter != null ? providerFilter.mode : null;
                    boolean isServer = sourceType == SourceType.SERVER;
                    String s6 = StringResources_androidKt.stringResource(R.string.movies_categories_switch, composer8, 0);
                    // The verso mode wins over server mode: `isVerso` is tested first, so the
                    // "libraries" label appears only for a non-verso server source.
                    String s7 = StringResources_androidKt.stringResource(state3.isVerso ? R.string.movies_mode_verso : isServer ? R.string.movies_mode_libraries : R.string.movies_mode_provider, composer8, 0);
                    UiHelpers.renderTitledLabel(s6, s7, onShowSwitchSources2, MediaUtils.padEachDefault(Modifier.Companion, 0.0f, 0.0f, 0.0f, 6.0f, 7), composer8, 3072);
                } else {
                    composer8.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 9:
                SectionSpec section = (SectionSpec) this.content;
                Action onPick = (Action) this.source;
                Modifier2 selection = (Modifier2) obj;
                Composer composer9 = (Composer) obj2;
                int intValue10 = ((Integer) obj3).intValue();
                if (composer9.shouldExecute((intValue10 & 17) != 16, intValue10 & 1)) {
                    // `section.selected` is read once before the loop and compared to each option
                    // with `equalsSafe`.
                    Iterator it4 = section.options.iterator();
                    Object value = section.selected;
                    while (it4.hasNext()) {
                        Object item = it4.next();
                        String str7 = (String) section.labelOf.invoke(item);
                        // The remembered slots are read in option order, one per option. The
                        // instance checks rebuild an option's handler when the section, the option
                        // or the pick action changed.
                        boolean itemChanged = composer9.changedInstance(section) | composer9.changedInstance(item) | composer9.changed(onPick);
                        Object remembered4 = composer9.rememberedValue();
                        if (itemChanged || remembered4 == Composer.Companion.getEmpty()) {
                            remembered4 = new ItemClickHandler(section, item, onPick, (byte) 16);
                            composer9.updateRememberedValue(remembered4);
                        }
                        Action onItemClick = (Action) remembered4;
                        Modifier modifier3 = Modifier.Companion;
                        // The selected option gets the highlight modifier and a check-mark
                        // trailing text; other options get neither.
                        if (Intrinsics.areEqual(item, value)) {
                            modifier3 = SelectionModifiers.highlight(modifier3);
                        }
                        ActionCallback3 subtitleOf = section.subtitleOf;
                        // The subtitle is computed only when the section has a `subtitleOf`
                        // callback; otherwise it is null.
                        SettingsComponents.SettingsItem(str7, onItemClick, modifier3, subtitleOf != null ? (String) subtitleOf.invoke(item) : null, Intrinsics.areEqual(item, value) ? "\u2713" : null, null, false, false, null, null, null, composer9, 0, 0, 2016);
                    }
                } else {
                    composer9.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 10:
                ProfileOffer profileOffer = (ProfileOffer) this.content;
                ActionCallback3 actionCallback33 = (ActionCallback3) this.source;
                Modifier2 LazyRow = (Modifier2) obj;
                Composer composer10 = (Composer) obj2;
                int intValue11 = ((Integer) obj3).intValue();
                if (composer10.shouldExecute((intValue11 & 17) != 16, intValue11 & 1)) {
                    // Each-profile offers show five fixed text lines. Other offers show a badge, a
                    // pitch or win-back title, a subline and one action item.
                    if (profileOffer.isEachProfile) {
                        composer10.startReplaceGroup(796605682);
                        TextLabel.showLabel(StringResources_androidKt.stringResource(R.string.settings_profiles_each_has, composer10, 0), TextStyleSpecHolder.STYLE_BOLD, null, ColorTheme.COLOR_TEXT, 0, null, composer10, 0, 52);
                        TextLabel.showLabel(StringResources_androidKt.stringResource(R.string.settings_profiles_each_has_list, composer10, 0), TextStyleSpecHolder.STYLE_SMALL, null, ColorTheme.COLOR_SECONDARY, 0, null, composer10, 0, 52);
                        TextLabel.showLabel(StringResources_androidKt.stringResource(R.string.settings_profiles_shared, composer10, 0), TextStyleSpecHolder.STYLE_BOLD, MediaUtils.padEachDefault(Modifier.Companion, 0.0f, 6.0f, 0.0f, 0.0f, 13), ColorTheme.COLOR_TEXT, 0, null, composer10, 384, 48);
                        TextLabel.showLabel(StringResources_androidKt.stringResource(R.string.settings_profiles_shared_list, composer10, 0), TextStyleSpecHolder.STYLE_SMALL, null, ColorTheme.COLOR_SECONDARY, 0, null, composer10, 0, 52);
                        TextLabel.showLabel(StringResources_androidKt.stringResource(R.string.settings_profiles_sync, composer10, 0), TextStyleSpecHolder.STYLE_SMALL, MediaUtils.padEachDefault(Modifier.Companion, 0.0f, 6.0f, 0.0f, 0.0f, 13), ColorTheme.COLOR_TEXT, 0, null, composer10, 384, 48);
                        composer10.endReplaceGroup();
                    } else {
                        composer10.startReplaceGroup(797317225);
                        TextLabel.showLabel(StringResources_androidKt.stringResource(R.string.settings_premium_badge, composer10, 0), TextStyleSpecHolder.STYLE_BOLD, null, ColorTheme.COLOR_SECONDARY, 0, null, composer10, 0, 52);
                        TextLabel.showLabel(StringResources_androidKt.stringResource(profileOffer.isLapsed() ? R.string.settings_profiles_bring_back : R.string.settings_profiles_pitch, composer10, 0), TextStyleSpecHolder.STYLE_LARGE, null, 0L, 0, null, composer10, 0, 60);
                        String str11 = null;
                        String stringWithKey;
                        // A lapsed offer shows the renew subline. Otherwise the plural subline is
                        // built with quantity 6, also passed as its format argument.
                        if (profileOffer.isLapsed()) {
                            stringWithKey = HashMixer.getStringWithKey(composer10, -1498290876, R.string.settings_profiles_renew_sub, composer10, false);
                        } else {
                            composer10.startReplaceGroup(-1498288323);
                            stringWithKey = StringResources_androidKt.pluralStringResource(R.plurals.settings_profiles_pitch_sub, 6, new Object[]{6}, composer10, 0);
                            composer10.endReplaceGroup();
                        }
                        TextLabel.showLabel(stringWithKey, TextStyleSpecHolder.STYLE_SMALL, null, ColorTheme.COLOR_HIGHLIGHT, 0, null, composer10, 0, 52);
                        // As in kind 1, offer data from the composition local is dropped for
                        // lapsed offers, so trial wording is only offered to non-lapsed users.
                        Channel2 innerAutoSize2 = (Channel2) composer10.consume(SharedStateHolder.defaultPolicy);
                        boolean isLapsed = profileOffer.isLapsed();
                        if (innerAutoSize2 == null || isLapsed) {
                            innerAutoSize2 = null;
                        }
                        // Action text: renew when lapsed; otherwise the trial string when offer
                        // data exists, else the generic "see" string.
                        if (profileOffer.isLapsed()) {
                            str11 = HashMixer.getStringWithKey(composer10, -1498277952, R.string.settings_profiles_renew, composer10, false);
                        } else {
                            composer10.startReplaceGroup(798078306);
                            if (innerAutoSize2 != null) {
                                str11 = AppStrings.getQuantityString(R.plurals.ds_trial_try_free, innerAutoSize2.trialDays);
                            }
                            if (str11 == null) {
                                str11 = HashMixer.getStringWithKey(composer10, -1498275107, R.string.settings_premium_see, composer10, false);
                            } else {
                                composer10.startReplaceGroup(-1498276192);
                                composer10.endReplaceGroup();
                            }
                            composer10.endReplaceGroup();
                        }
                        // The `SaveLambda` handler is rebuilt only when the callback changed or
                        // nothing was remembered yet.
                        boolean f2 = composer10.changed(actionCallback33);
                        Object remembered5 = composer10.rememberedValue();
                        if (f2 || remembered5 == Composer.Companion.getEmpty()) {
                            remembered5 = new SaveLambda(actionCallback33, (byte) 6);
                            composer10.updateRememberedValue(remembered5);
                        }
                        SettingsComponents.SettingsItem(str11, (Action) remembered5, null, null, null, null, false, false, null, null, null, composer10, 0, 0, 2044);
                        composer10.endReplaceGroup();
                    }
                } else {
                    composer10.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 11:
                Action onOpenSettings = (Action) this.content;
                PhoneProviderState state4 = (PhoneProviderState) this.source;
                Modifier2 Surface = (Modifier2) obj;
                Composer composer11 = (Composer) obj2;
                int intValue12 = ((Integer) obj3).intValue();
                // Same flag scheme as kind 14, but the change test is run on the surface scope
                // argument.
                if ((intValue12 & 6) == 0) {
                    intValue12 |= composer11.changed(Surface) ? 4 : 2;
                }
                if (composer11.shouldExecute((intValue12 & 19) != 18, intValue12 & 1)) {
                    ColorPalette rowShape2 = SurfaceColor.DEFAULT;
                    long overlay = SettingsComponents.overlayColor;
                    // For this kind `content` holds the click action and `source` holds the state,
                    // the reverse of most cases.
                    ComposableLambda composableLambda3 = ObjectUtils.composableLambda(-1505431246, new LambdaDispatcher(state4, (byte) 11), composer11);
                    SurfaceRow.render(onOpenSettings, null, Direction.Fill, rowShape2, overlay, false, null, null, composableLambda3, composer11, 100663680, 226);
                    TextLabel.showLabel(StringResources_androidKt.stringResource(R.string.settings_providers_phone_sub, composer11, 0), TextStyleSpecHolder.STYLE_SMALL, null, ColorTheme.COLOR_HIGHLIGHT, 0, null, composer11, 0, 52);
                    String str13 = state4.code;
                    PairingStatus pairingStatus = state4.status;
                    // The QR and connection text need both a running status and a non-null code.
                    // Running with a null code falls through the later checks to the empty group.
                    if (pairingStatus == PairingStatus.RUNNING && str13 != null) {
                        composer11.startReplaceGroup(-888981124);
                        // The QR for the code is drawn at size 120, with a string resource passed
                        // alongside it.
                        Dates.renderQr(str13, new QrOptions(), 120.0f, StringResources_androidKt.stringResource(R.string.settings_providers_phone_qr, composer11, 0), composer11, 384, 0);
                        String connectionText;
                        // Any connected count above 0 shows the connected message. Zero shows the
                        // "or open" text formatted with the code, so the user can type it.
                        if (state4.connectedCount > 0) {
                            connectionText = HashMixer.getStringWithKey(composer11, 525518638, R.string.settings_providers_phone_connected, composer11, false);
                        } else {
                            composer11.startReplaceGroup(525520715);
                            connectionText = StringResources_androidKt.stringResource(R.string.settings_providers_or_open, new Object[]{str13}, composer11, 0);
                            composer11.endReplaceGroup();
                        }
                        TextLabel.showLabel(connectionText, TextStyleSpecHolder.STYLE_SMALL, new QrOptions(), ColorTheme.COLOR_SECONDARY, 0, null, composer11, 0, 48);
                        composer11.endReplaceGroup();
                    } else if (pairingStatus == PairingStatus.NO_NETWORK) {
                        composer11.startReplaceGroup(525528098);
                        TextLabel.showLabel(StringResources_androidKt.stringResource(R.string.settings_providers_no_network, composer11, 0), TextStyleSpecHolder.STYLE_SMALL, null, ColorTheme.COLOR_SECONDARY, 0, null, composer11, 0, 52);
                        composer11.endReplaceGroup();
                    } else if (pairingStatus == PairingStatus.STARTING) {
                        composer11.startReplaceGroup(525533568);
                        TextLabel.showLabel(StringResources_androidKt.stringResource(R.string.settings_providers_starting, composer11, 0), TextStyleSpecHolder.STYLE_SMALL, null, ColorTheme.COLOR_SECONDARY, 0, null, composer11, 0, 52);
                        composer11.endReplaceGroup();
                    } else {
                        composer11.startReplaceGroup(525537623);
                        composer11.endReplaceGroup();
                    }
                    // The closing note is drawn for every pairing status, after the
                    // status-specific content.
                    TextLabel.showLabel(StringResources_androidKt.stringResource(R.string.settings_providers_phone_note, composer11, 0), TextStyleSpecHolder.STYLE_SMALL, null, ColorTheme.COLOR_TEXT, 0, null, composer11, 0, 52);
                } else {
                    composer11.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 12:
                SearchState state5 = (SearchState) this.content;
                Action onOpenGuideSearch = (Action) this.source;
                LazyItemScope ListRow5 = (LazyItemScope) obj;
                Composer composer12 = (Composer) obj2;
                int intValue13 = ((Integer) obj3).intValue();
                if (composer12.shouldExecute((intValue13 & 17) != 16, intValue13 & 1)) {
                    // Row padded 48 on the first axis, with 14 units of spacing between the button
                    // and the spinner.
                    Modifier guideRowModifier = MediaUtils.padSymmetricDefault(Modifier.Companion, 48.0f, 0.0f, 2);
                    Alignment.Vertical from2 = Alignment.Companion.getCenterVertically();
                    Arrangement.HorizontalOrVertical vertical3 = ComposeBridges.spacedBy(14.0f);
                    MeasurePolicy rowPolicy5 = BoxLayout.rowMeasurePolicy(vertical3, from2, composer12, 54);
                    int hashCodeLong5 = Long.hashCode(composer12.getCompositeKeyHashCode());
                    CompositionLocalMap locals5 = composer12.getCurrentCompositionLocalMap();
                    Modifier rememberSubcompositionKeyed5 = UiHelpers.rememberSubcompositionKeyed(composer12, guideRowModifier);
                    ComposeUiNode.Companion.getClass();
                    composer12.startReusableNode();
                    if (composer12.getInserting()) {
                        composer12.createNode(ComposeKeys.NODE_FACTORY);
                    } else {
                        composer12.useNode();
                    }
                    AppUtilsKt.updateIfChanged(CompositionKeys.SET_MEASURE_POLICY, composer12, rowPolicy5);
                    AppUtilsKt.updateIfChanged(CompositionKeys.SET_LOCALS, composer12, locals5);
                    AppUtilsKt.updateIfChanged(CompositionKeys.SET_KEY_HASH, composer12, Integer.valueOf(hashCodeLong5));
                    AppUtilsKt.applyKeyHash(composer12);
                    AppUtilsKt.updateIfChanged(CompositionKeys.SET_MODIFIER, composer12, rememberSubcompositionKeyed5);
                    // The button text embeds the query after trimming, so surrounding whitespace
                    // never shows in the label.
                    String guideButtonText = StringResources_androidKt.stringResource(R.string.search_guide_button, new Object[]{StringUtils.trimmed(state5.query).toString()}, composer12, 0);
                    PanelCard.showButton(guideButtonText, onOpenGuideSearch, null, SectionIcons.ICON_SEARCH, false, 0.0f, composer12, 0, 52);
                    // A loading spinner is added only while the search status is `SEARCHING`;
                    // otherwise an empty group keeps the structure the same.
                    if (state5.status == SearchStatus.SEARCHING) {
                        composer12.startReplaceGroup(579734870);
                        AppUtils2.LoadingSpinner(null, 0.0f, 0L, composer12, 0, 7);
                    } else {
                        composer12.startReplaceGroup(791920437);
                    }
                    composer12.endReplaceGroup();
                    // Closes the row node opened by `startNode` above.
                    composer12.endNode();
                } else {
                    composer12.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 13:
                Action action4 = (Action) this.content;
                ActionCallback3 actionCallback34 = (ActionCallback3) this.source;
                Modifier modifier32 = (Modifier) obj;
                Composer composer13 = (Composer) obj2;
                ((Integer) obj3).getClass();
                // Kinds 13 and 15 open their own replace group and return a modifier. Their flag
                // argument is only null-checked, so they never skip.
                composer13.startReplaceGroup(759876635);
                Object remembered6 = composer13.rememberedValue();
                Object obj4 = Composer.Companion.getEmpty();
                // The animated wrapper is built from the action only on the first pass. A later,
                // different action does not replace it.
                if (remembered6 == obj4) {
                    remembered6 = ObjectPools.createWrapper(action4);
                    composer13.updateRememberedValue(remembered6);
                }
                State animatedState = (State) remembered6;
                Object remembered7 = composer13.rememberedValue();
                // The timer state is also built once. It takes the wrapper's current duration, the
                // zero time source as its clock, and a duration of `MAX_TIME` as its third
                // argument.
                if (remembered7 == obj4) {
                    Duration duration = (Duration) animatedState.getValue();
                    CodecAdapter clock = TimeSourcesHolder.ZERO_TIME;
                    Duration elapsed = new Duration(TimeSourcesHolder.MAX_TIME);
                    remembered7 = new TimerState(duration, clock, elapsed, 8);
                    composer13.updateRememberedValue(remembered7);
                }
                TimerState state6 = (TimerState) remembered7;
                // The sync effect block is rebuilt only when the timer state instance changes.
                boolean h3 = composer13.changedInstance(state6);
                Object remembered8 = composer13.rememberedValue();
                if (h3 || remembered8 == obj4) {
                    remembered8 = new SyncLambda(animatedState, state6, null, (byte) 12);
                    composer13.updateRememberedValue(remembered8);
                }
                // The effect is keyed on `UnitValue.INSTANCE`, a constant, so a change in the key
                // never restarts it.
                EffectsKt.LaunchedEffect(Unit.INSTANCE, (Function2) remembered8, composer13, 0);
                boolean f3 = composer13.changed(state6.clock);
                Object remembered9 = composer13.rememberedValue();
                if (f3 || remembered9 == obj4) {
                    remembered9 = new ClockReader(state6.clock, (byte) 2);
                    composer13.updateRememberedValue(remembered9);
                }
                // The callback in `source` turns a reader of the timer's clock into the modifier
                // this kind returns. The reader is rebuilt whenever that clock changes.
                Modifier modifier33 = (Modifier) actionCallback34.invoke((Action) remembered9);
                composer13.endReplaceGroup();
                return modifier33;
            case 14:
                return drawPremiumCard(obj, obj2, obj3);
            case 15:
                StringState state7 = (StringState) this.source;
                String scopeKey = (String) this.content;
                Modifier ejFo = (Modifier) obj;
                Composer composer14 = (Composer) obj2;
                ((Integer) obj3).getClass();
                composer14.startReplaceGroup(890223708);
                Object remembered10 = composer14.rememberedValue();
                // Uses the remembered focus requester when one exists; otherwise it gets one from
                // `Helpers.newRemembered`.
                FocusRequester focusRequester = (FocusRequester) (remembered10 == Composer.Companion.getEmpty() ? Helpers.newRemembered(composer14) : remembered10);
                // The requester is stored in the shared cache under the scope key on every pass. A
                // second block with the same key overwrites the earlier entry.
                state7.cache.put(scopeKey, focusRequester);
                // The incoming modifier is extended with the focus requester and returned.
                Modifier ejFo2 = ModifierExtensions.withFocusRequester(ejFo, focusRequester);
                composer14.endReplaceGroup();
                return ejFo2;
            default:
                // Default branch: loads the typeface for a font request and applies it as a span
                // over the range from the second argument to the third.
                Spannable spannable = (Spannable) this.content;
                LambdaDispatcher dispatcher = (LambdaDispatcher) this.source;
                FontRequest fontRequest = (FontRequest) obj;
                int intValue15 = ((Integer) obj2).intValue();
                int intValue16 = ((Integer) obj3).intValue();
                FontFamily fontFamily = fontRequest.family;
                FontWeight fontWeight = fontRequest.weight;
                // Missing request fields get defaults: NORMAL weight, style value 0 and width
                // value 65535.
                if (fontWeight == null) {
                    fontWeight = FontWeight.NORMAL;
                }
                FontStyle fontStyle = fontRequest.style;
                int styleValue = fontStyle != null ? fontStyle.value : 0;
                FontWidth fontWidth = fontRequest.width;
                int widthValue = fontWidth != null ? fontWidth.value : 65535;
                FontManager fontManager = (FontManager) dispatcher.target;
                // The loader is reached through the dispatcher's target, which must be a
                // `FontManager` whose `fontLoader` is a `FontLoader`.
                LoadedFont loadedFont = ((FontLoader) fontManager.fontLoader).load(fontFamily, fontWeight, styleValue, widthValue);
                Typeface typeface;
                // A `LoadedFontHolder` result gives its typeface directly. Any other result is
                // first pushed as a new head of the manager's `loadedChain`, linked to the
                // previous head, and the typeface is read from that new node.
                if (!(loadedFont instanceof LoadedFontHolder)) {
                    AndroidGraphics2 previous = fontManager.loadedChain;
                    Object obj5 = (fontManager.loadedChain = new AndroidGraphics2(loadedFont, previous)).value;
                    // `getClass()` throws a NullPointerException if the loaded value is null,
                    // before the cast to `Typeface`.
                    obj5.getClass();
                    typeface = (Typeface) obj5;
                } else {
                    Object obj6 = ((LoadedFontHolder) loadedFont).value;
                    obj6.getClass();
                    typeface = (Typeface) obj6;
                }
                // Flag 33 is `Spannable.SPAN_EXCLUSIVE_EXCLUSIVE`, so text inserted at either end
                // of the range does not take the font.
                spannable.setSpan(new FontSpan(typeface, (byte) 1), intValue15, intValue16, 33);
                return Unit.INSTANCE;
        }
    }

    /**
     * Takes `content` first and `source` second, the reverse of the four-argument constructor.
     */
    public UiBlockLambda(Object obj, Object obj2, byte b) {
        kind = b;
        this.content = obj;
        this.source = obj2;
    }
}
