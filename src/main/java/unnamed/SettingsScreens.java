/*
 * Builds the settings screens' composable UI: a message card, a status graph, a partner-account
 * renewal block, the full detail page for one source, a profile list, the sync account section and
 * an icon button, plus small helpers. Every composable follows one protocol: it opens a restart
 * group, packs per-parameter change flags into $dirty, then either emits content or skips to the
 * group end, and finally closes the group and registers a restart block that captures the same
 * arguments so the scope can be rerun on its own. Layout nodes are emitted in a fixed order: read
 * key hash, locals and modifier, create or skip the node, then set measure policy, locals, key and
 * modifier. All strings come from Resources, read through a composition local. The file also holds
 * unrelated helpers: numeric and geometry conversions, a serial descriptor hash and text form,
 * array reduce and filter for a script interpreter, and a worker factory that falls back to
 * reflection.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import androidx.work.WorkerParameters;

import com.tordavex.direct.R;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Alignment;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.work.ListenableWorker;
import androidx.work.Logger;
import com.google.common.base.Preconditions;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Holds static composables and helpers; the two worker-factory methods at the end are the only
 * instance members, so only they need an instance of a concrete subclass.
 */
public abstract class SettingsScreens {
   /**
    * Shows a bold, warning-colored title and, when message is non-null, a caption line in the
    * alert color below it, stacked in a full-width column. Both arguments feed the change flags,
    * so the card is skipped on recomposition only when neither has changed and the caller has not
    * forced a run.
    */
   public static final void showMessageCard(String title, String message, Composer $composer, int $changed) {
      // Throws NullPointerException on a null title before any group is opened; message alone may
      // be null.
      title.getClass();
      $composer.startRestartGroup(-2093062147);
      // Each parameter owns a three-bit slot: title uses 0xe and message uses 0x70. A value of 4
      // or 32 means changed and 2 or 16 means unchanged. Bits from $changed are OR-ed in, so a
      // caller can already mark a slot.
      int $dirty = ($composer.changed(title) ? 4 : 2) | $changed | ($composer.changed(message) ? 32 : 16);
      // The mask 0x13 keeps bit 0 plus the unchanged bit of both slots. The second argument is
      // false only when the masked value is exactly 18 (2 + 16), meaning both slots read unchanged
      // and bit 0 is clear.
      if ($composer.shouldExecute(($dirty & 0x13) != 18, $dirty & 1)) {
         // Full-width modifier in which 10 is the only nonzero padding value.
         Modifier modifier = MediaUtils.padEachDefault(ModifierFactory.fillMaxWidth(Modifier.Companion, 1.0F), 0.0F, 0.0F, 0.0F, 10.0F, 7);
         // Column with 2 units of spacing between its children, aligned to the top.
         MeasurePolicy column = ColumnKt.columnMeasurePolicy(
            ComposeBridges.spacedBy(2.0F), Alignment.Companion.getStart(), $composer, 6
         );
         // The key hash, local map and materialized modifier are read before the node is opened,
         // because they describe the current position in the composition; the setters below store
         // them on the node.
         int keyHash = Long.hashCode($composer.getCompositeKeyHashCode());
         CompositionLocalMap locals = $composer.getCurrentCompositionLocalMap();
         Modifier materialized = UiHelpers.rememberSubcompositionKeyed($composer, modifier);
         Stage.DEFAULT.getClass();
         $composer.startReusableNode();
         // A new layout node is created only while the composer reports it is inserting; on later
         // passes the existing group is skipped instead, and the setters below update it. Both
         // paths therefore reach the setters in the same order.
         if ($composer.getInserting()) {
            $composer.createNode(ComposeKeys.CONSTRUCTOR_FACTORY);
         } else {
            $composer.useNode();
         }

         // Measure policy, locals, composite key and modifier are applied in this fixed order,
         // with invalidateComposition placed between the key and the modifier.
         AppUtilsKt.setComposerValue(CompositionKeys.MEASURE_POLICY, $composer, column);
         AppUtilsKt.setComposerValue(CompositionKeys.LOCAL_MAP, $composer, locals);
         Integer keyValue = keyHash;
         AppUtilsKt.setComposerValue(CompositionKeys.COMPOSITE_KEY, $composer, keyValue);
         AppUtilsKt.invalidateComposition($composer);
         AppUtilsKt.setComposerValue(CompositionKeys.MODIFIER, $composer, materialized);
         // $dirty & 0xe forwards only the title slot, so the text composable can skip itself when
         // the title is unchanged.
         TextLabel.Text(title, TextStyles.bodyStrong, null, SettingsComponents.warningColor, 0, null, $composer, $dirty & 0xe, 52);
         // The two branches use distinct group keys, so the composer can tell an absent message
         // from a present one and replace the group when message switches between null and text.
         if (message == null) {
            $composer.startReplaceGroup(1124666327);
            $composer.endReplaceGroup();
         } else {
            $composer.startReplaceGroup(1124666328);
            TextLabel.Text(message, TextStyles.caption, null, ColorTheme.alert, 0, null, $composer, 0, 52);
            $composer.endReplaceGroup();
         }

         // Closes the column opened above, ending its node group.
         $composer.endNode();
      } else {
         $composer.skipToGroupEnd();
      }

      // When a scope is returned, its block captures the original $changed, title and message, so
      // a recomposition of this scope alone calls back with the same arguments.
      ScopeUpdateScope scope = $composer.endRestartGroup();
      if (scope != null) {
         scope.updateScope(new MessageUpdate((byte) 2, $changed, title, message));
      }
   }

   /**
    * Draws a 300 by 180 status graph whose point list depends only on status; the list is built
    * once per status value and cached in the composition.
    */
   public static final void showStatusGraph(StatusGraphKind status, Modifier modifier, Composer $composer, int $changed) {
      status.getClass();
      $composer.startRestartGroup(-589113961);
      // Status is compared by ordinal, so two values with the same ordinal count as unchanged.
      int $dirty = ($composer.changed(status.ordinal()) ? 4 : 2) | $changed;
      if ($composer.shouldExecute(($dirty & 0x13) != 18, $dirty & 1)) {
         // True only when the status slot reads 4, meaning the ordinal changed since the last
         // pass.
         boolean statusChanged = ($dirty & 0xe) == 4;
         Object points = $composer.rememberedValue();
         // Rebuilds the list when status changed, or on the first pass when the composer returns
         // the EMPTY sentinel; otherwise the remembered list is reused as it is.
         if (statusChanged || points == Composer.Companion.getEmpty()) {
            int marker = GraphConstants.marker;
            // Each of the seven ordinals maps to its own TaskDispatcher2 variant byte; any other
            // ordinal goes to Unreachable.fail().
            switch (status.ordinal()) {
               case 0:
                  points = UiKit.buildPoints(new TaskDispatcher2((byte) 10));
                  break;
               case 1:
                  points = UiKit.buildPoints(new TaskDispatcher2((byte) 8));
                  break;
               case 2:
                  points = UiKit.buildPoints(new TaskDispatcher2((byte) 14));
                  break;
               case 3:
                  points = UiKit.buildPoints(new TaskDispatcher2((byte) 13));
                  break;
               case 4:
                  points = UiKit.buildPoints(new TaskDispatcher2((byte) 9));
                  break;
               case 5:
                  points = UiKit.buildPoints(new TaskDispatcher2((byte) 12));
                  break;
               case 6:
                  points = UiKit.buildPoints(new TaskDispatcher2((byte) 11));
                  break;
               default:
                  Unreachable.fail();
                  return;
            }

            // Stores the new list in the same remembered slot that was read above, so the next
            // pass with an unchanged status reads it back.
            $composer.updateRememberedValue(points);
         }

         // The remembered value is cast back to a List; on this path it always holds one of the
         // lists built by the branch above.
         UiKit.statusGraph((List) points, 300.0F, 180.0F, modifier, $composer, 3504);
      } else {
         $composer.skipToGroupEnd();
      }

      ScopeUpdateScope scope = $composer.endRestartGroup();
      if (scope != null) {
         scope.updateScope(new StatusGraphUpdate($changed, status, modifier, (byte) 2));
      }
   }

   /**
    * Shows a partner-account row whose toggle reflects availableUiShown. When that toggle is on
    * and the partner has a renew link, it adds a row with a QR code and text asking the user to
    * scan it with a phone.
    */
   public static final void showPartnerAccount(PartnerAccount partner, boolean availableUiShown, Function1 onAvailableAction, Composer $composer, int $changed) {
      $composer.startRestartGroup(-391977870);
      int $dirty;
      // A nonzero slot in $changed means the caller already knows whether partner changed, so the
      // composer is asked only when the slot is zero. The same pattern repeats for the other two
      // parameters.
      if (($changed & 6) == 0) {
         $dirty = ($composer.changedInstance(partner) ? 4 : 2) | $changed;
      } else {
         $dirty = $changed;
      }

      if (($changed & 0x30) == 0) {
         $dirty |= $composer.changed(availableUiShown) ? 32 : 16;
      }

      if (($changed & 0x180) == 0) {
         $dirty |= $composer.changedInstance(onAvailableAction) ? 256 : 128;
      }

      // The mask 0x93 keeps bit 0 and the unchanged bits of the three slots. 146 is 2 + 16 + 128,
      // so the body is skipped only when all three slots read unchanged.
      if ($composer.shouldExecute(($dirty & 0x93) != 146, $dirty & 1)) {
         String name = partner.name;
         // Title and subtitle both insert the partner name into string resources read from the
         // composition's Resources.
         String title = getFormattedString(R.string.settings_pd_partner_account, new Object[]{name}, $composer);
         String subtitle = getFormattedString(R.string.settings_pd_partner_account_sub, new Object[]{name}, $composer);
         // The click action is rebuilt when availableUiShown (slot 0x70, changed value 32) or the
         // callback (slot 0x380, changed value 256) changed. A change to partner alone keeps the
         // old action, because ActionUpdate captures only the callback and the boolean.
         boolean inputsChanged = ($dirty & 0x70) == 32 | ($dirty & 0x380) == 256;
         Object action = $composer.rememberedValue();
         if (inputsChanged || action == Composer.Companion.getEmpty()) {
            action = new ActionUpdate(onAvailableAction, availableUiShown, (byte) 2);
            $composer.updateRememberedValue(action);
         }

         // $dirty << 12 & 0x70000 moves the availableUiShown slot from 0x70 to 0x70000, the slot
         // of settingsRow's sixth argument, where the same boolean is passed; a changed flag of 32
         // becomes 131072.
         SettingsComponents.settingsRow(title, (Function0) action, null, subtitle, null, availableUiShown, false, false, null, null, null, $composer, $dirty << 12 & 0x70000, 0, 2004);
         String renewUrl = partner.renewUrl;
         // The renewal block needs both the toggle on and a non-null renewUrl. Otherwise an empty
         // replace group with its own key keeps the group structure stable.
         if (availableUiShown && renewUrl != null) {
            $composer.startReplaceGroup(603789105);
            Modifier.Companion base = Modifier.Companion;
            Modifier rowModifier = MediaUtils.padEachDefault(base, 0.0F, 6.0F, 0.0F, 0.0F, 13);
            // Row with 14 units between the QR code and the text column, its children centered
            // vertically.
            MeasurePolicy row = BoxLayout.measurePolicy(ComposeBridges.spacedBy(14.0F), Alignment.Companion.getCenterVertically(), $composer, 54);
            int rowKey = Long.hashCode($composer.getCompositeKeyHashCode());
            CompositionLocalMap rowLocals = $composer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = UiHelpers.rememberSubcompositionKeyed($composer, rowModifier);
            Stage.DEFAULT.getClass();
            $composer.startReusableNode();
            if ($composer.getInserting()) {
               $composer.createNode(ComposeKeys.CONSTRUCTOR_FACTORY);
            } else {
               $composer.useNode();
            }

            AppUtilsKt.setComposerValue(CompositionKeys.MEASURE_POLICY, $composer, row);
            AppUtilsKt.setComposerValue(CompositionKeys.LOCAL_MAP, $composer, rowLocals);
            Integer rowKeyValue = rowKey;
            AppUtilsKt.setComposerValue(CompositionKeys.COMPOSITE_KEY, $composer, rowKeyValue);
            AppUtilsKt.invalidateComposition($composer);
            AppUtilsKt.setComposerValue(CompositionKeys.MODIFIER, $composer, rowMaterialized);
            // QR code of the full renewUrl at size 96, with a description string that names the
            // partner.
            QrCodes.qrCode(renewUrl, null, 96.0F, getFormattedString(R.string.settings_renew_qr, new Object[]{name}, $composer), $composer, 384, 2);
            MeasurePolicy column = ColumnKt.columnMeasurePolicy(ComposeBridges.spacedBy(2.0F), Alignment.Companion.getStart(), $composer, 6);
            int columnKey = Long.hashCode($composer.getCompositeKeyHashCode());
            CompositionLocalMap columnLocals = $composer.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = UiHelpers.rememberSubcompositionKeyed($composer, base);
            $composer.startReusableNode();
            if ($composer.getInserting()) {
               $composer.createNode(ComposeKeys.CONSTRUCTOR_FACTORY);
            } else {
               $composer.useNode();
            }

            AppUtilsKt.setComposerValue(CompositionKeys.MEASURE_POLICY, $composer, column);
            AppUtilsKt.setComposerValue(CompositionKeys.LOCAL_MAP, $composer, columnLocals);
            ExceptionUtils.applyCompositeKey(columnKey, $composer, CompositionKeys.COMPOSITE_KEY, $composer);
            AppUtilsKt.setComposerValue(CompositionKeys.MODIFIER, $composer, columnMaterialized);
            String renewWith = getFormattedString(R.string.settings_pd_renew_with, new Object[]{name}, $composer);
            Object[] scanArgs = new Object[1];
            TextLabel.Text(renewWith, TextStyles.titleSmall, null, 0L, 0, null, $composer, 0, 60);
            scanArgs[0] = StringUtils.substringBeforeChar('?', StringUtils.removePrefix(renewUrl, "https://"));
            TextLabel.Text(getFormattedString(R.string.settings_pd_scan_with_phone, scanArgs, $composer), TextStyles.caption, null, ColorTheme.faint, 0, null, $composer, 0, 52);
            ExceptionUtils.endNode($composer, true, true, false);
         } else {
            $composer.startReplaceGroup(604403184);
            $composer.endReplaceGroup();
         }
      } else {
         $composer.skipToGroupEnd();
      }

      ScopeUpdateScope scope = $composer.endRestartGroup();
      if (scope != null) {
         // PartnerUpdate captures the same three inputs and $changed, so a scoped recomposition
         // reruns this method with them.
         scope.updateScope(new PartnerUpdate(partner, availableUiShown, onAvailableAction, $changed));
      }
   }

   /**
    * Renders the detail page for one source: a header, the account facts, failure and stream
    * warnings, then either a remove confirmation or the normal action rows and per-source toggles.
    * The server type decides which parts appear: XTREAM adds status, expiry and screen cells,
    * while MEDIA_SERVER replaces edit and diagnostics with profiles and with tab, VPN, quality and
    * sendToTrakt rows. With 24 parameters, the change flags span three ints.
    */
   public static final void showAccountDetails(
            SourceAccount source,
            SourceStats stats,
            boolean refreshing,
            int streamFailureCount,
            long nowMillis,
            Function0 onRefresh,
            Function0 onEdit,
            Function0 onDiagnostics,
            Function0 onDelete,
            boolean advancedNetworking,
            PartnerAccount partner,
            boolean partnerAvailableUiShown,
            Function1 onPartnerAvailableAction,
            Boolean primarySource,
            Function0 onPrimarySourceChanged,
            Function1 onProfileSelected,
            String activeProfileId,
            Function1 onTraktToggled,
            Function1 onTabToggled,
            Function1 onVpnToggled,
            Function0 onVideoQualityChanged,
            Function0 onPlaybackQualityChanged,
            Composer $composer,
            int $changed
         ) {
      // A null source or stats fails at once, through the field reads and getClass calls.
      // onRefresh, onEdit and onDelete must also be non-null, while onDiagnostics and the
      // remaining callbacks are not checked here.
      ServerType type = source.type;
      String name = source.name;
      stats.getClass();
      List profiles = stats.profiles;
      onRefresh.getClass();
      onEdit.getClass();
      onDelete.getClass();
      $composer.startRestartGroup(-410256303);
      // Change flags of the parameters, packed the way the compose runtime expects them.
      int $dirty = $changed | ($composer.changedInstance(source) ? 4 : 2) | ($composer.changedInstance(stats) ? 32 : 16);
      // Ten parameters fill the $dirty slots 0 to 9, three bits each; the last one,
      // advancedNetworking, uses 268435456 for unchanged and 536870912 for changed. Unlike the
      // smaller composables, the $changed slots are not checked first, so every parameter is
      // always compared.
      $dirty |= $composer.changed(refreshing) ? 256 : 128;
      $dirty |= $composer.changed(streamFailureCount) ? 2048 : 1024;
      $dirty |= $composer.changed(nowMillis) ? 16384 : 8192;
      $dirty |= $composer.changedInstance(onRefresh) ? 131072 : 65536;
      $dirty |= $composer.changedInstance(onEdit) ? 1048576 : 524288;
      $dirty |= $composer.changedInstance(onDiagnostics) ? 8388608 : 4194304;
      $dirty |= $composer.changedInstance(onDelete) ? 67108864 : 33554432;
      $dirty |= $composer.changed(advancedNetworking) ? 536870912 : 268435456;
      // $dirty1 holds the next ten parameters, from partner to onVpnToggled, in the same slot
      // layout, and $dirty2 holds the two quality callbacks. The shifts and masks used below
      // depend on these slot positions.
      int $dirty1 = ($composer.changedInstance(partner) ? 4 : 2) | ($composer.changed(partnerAvailableUiShown) ? 32 : 16)
            | (!$composer.changedInstance(onPartnerAvailableAction) ? 128 : 256) | ($composer.changed(primarySource) ? 2048 : 1024)
            | ($composer.changedInstance(onPrimarySourceChanged) ? 16384 : 8192) | ($composer.changedInstance(onProfileSelected) ? 131072 : 65536)
            | ($composer.changed(activeProfileId) ? 1048576 : 524288) | ($composer.changedInstance(onTraktToggled) ? 8388608 : 4194304)
            | ($composer.changedInstance(onTabToggled) ? 67108864 : 33554432) | ($composer.changedInstance(onVpnToggled) ? 536870912 : 268435456);
      int $dirty2 = ($composer.changedInstance(onVideoQualityChanged) ? 4 : 2) | ($composer.changedInstance(onPlaybackQualityChanged) ? 32 : 16);
      // 0x12492493 selects bit 0 and the unchanged bit of every slot; 306783378 (0x12492492) is
      // the value when all ten slots read unchanged. The body runs if any of the three words shows
      // a changed parameter.
      if ($composer.shouldExecute(($dirty & 0x12492493) != 306783378 || ($dirty1 & 0x12492493) != 306783378 || ($dirty2 & 0x13) != 18, $dirty & 1)) {
         // confirmRemove is saved under source.id as its key, so it resets when the page shows
         // another source. Its factory, ToggleLambdaHolder, is remembered once and then reused.
         Object[] saveKeys = {source.id};
         Object stateFactory = $composer.rememberedValue();
         if (stateFactory == Composer.Companion.getEmpty()) {
            stateFactory = new ToggleLambdaHolder((byte) 27);
            $composer.updateRememberedValue(stateFactory);
         }

         MutableState confirmRemove = (MutableState) RememberSaveableKt.rememberSaveable(saveKeys, (Function0) stateFactory, $composer, 48);
         // mediaServer decides most branches below; every other type, XTREAM included, takes the
         // non-media-server path.
         boolean mediaServer = type == ServerType.MEDIA_SERVER;
         Modifier.Companion base = Modifier.Companion;
         Modifier headerModifier = MediaUtils.padEachDefault(base, 0.0F, 0.0F, 0.0F, 10.0F, 7);
         MeasurePolicy headerRow = BoxLayout.measurePolicy(
            ComposeBridges.spacedBy(12.0F), Alignment.Companion.getCenterVertically(), $composer, 54
         );
         // The key and locals are read through KeyHashes.currentKeyHash and currentLocalMap; the
         // rest of the node emission order matches the other composables.
         int headerKey = Long.hashCode(KeyHashes.currentKeyHash($composer));
         CompositionLocalMap headerLocals = $composer.getCurrentCompositionLocalMap();
         Modifier headerMaterialized = UiHelpers.rememberSubcompositionKeyed($composer, headerModifier);
         Stage.DEFAULT.getClass();
         $composer.startReusableNode();
         if ($composer.getInserting()) {
            $composer.createNode(ComposeKeys.CONSTRUCTOR_FACTORY);
         } else {
            $composer.useNode();
         }

         AppUtilsKt.setComposerValue(CompositionKeys.MEASURE_POLICY, $composer, headerRow);
         AppUtilsKt.setComposerValue(CompositionKeys.LOCAL_MAP, $composer, headerLocals);
         Integer headerKeyValue = headerKey;
         AppUtilsKt.setComposerValue(CompositionKeys.COMPOSITE_KEY, $composer, headerKeyValue);
         AppUtilsKt.invalidateComposition($composer);
         AppUtilsKt.setComposerValue(CompositionKeys.MODIFIER, $composer, headerMaterialized);
         // The avatar is built from the source name and comes before the weighted title column,
         // which takes the remaining row width.
         SettingsComponents.sourceAvatar(36, 48, 0, $composer, name);
         Modifier titleModifier = WeightModifiers.weight(base, 1.0F);
         MeasurePolicy titleColumn = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), $composer, 0);
         int titleKey = Long.hashCode(KeyHashes.currentKeyHash($composer));
         CompositionLocalMap titleLocals = $composer.getCurrentCompositionLocalMap();
         Modifier titleMaterialized = UiHelpers.rememberSubcompositionKeyed($composer, titleModifier);
         $composer.startReusableNode();
         if ($composer.getInserting()) {
            $composer.createNode(ComposeKeys.CONSTRUCTOR_FACTORY);
         } else {
            $composer.useNode();
         }

         AppUtilsKt.setComposerValue(CompositionKeys.MEASURE_POLICY, $composer, titleColumn);
         AppUtilsKt.setComposerValue(CompositionKeys.LOCAL_MAP, $composer, titleLocals);
         ExceptionUtils.applyCompositeKey(titleKey, $composer, CompositionKeys.COMPOSITE_KEY, $composer);
         AppUtilsKt.setComposerValue(CompositionKeys.MODIFIER, $composer, titleMaterialized);
         String sourceName = source.name;
         String typeText = AppHelpers2.typeLabel(source);
         ConnectionSource connection = stats.connection;
         // The subtitle joins type label, connection label and refresh label with a middle dot and
         // drops nulls, so a missing connection gives "type · refresh" with no empty segment.
         SettingsComponents.headerBlock(
            sourceName,
            ListUtils.joinToString(
               CollectionHelpers.listOfNotNull(new String[]{typeText, connection != null ? connection.label : null, AppHelpers2.refreshLabel(nowMillis, source, refreshing)}),
               " \u00b7 ", null, null, null, 62
            ),
            CollectionHelpers.listOfSingle(SettingsSection.PROVIDERS), $composer, 0, 0
         );
         // The two endGroup calls close the title column and then the header row, the reverse of
         // the order they were opened in.
         $composer.endNode();
         $composer.endNode();
         // Info row: the cells share the width through weight 1 each, are aligned to the top and
         // have 8 units between them.
         Modifier infoModifier = MediaUtils.padEachDefault(ModifierFactory.fillWidth(base, 1.0F), 0.0F, 0.0F, 0.0F, 10.0F, 7);
         MeasurePolicy infoRow = BoxLayout.measurePolicy(
            ComposeBridges.spacedBy(8.0F), Alignment.Companion.getTop(), $composer, 6
         );
         int infoKey = Long.hashCode(KeyHashes.currentKeyHash($composer));
         CompositionLocalMap infoLocals = $composer.getCurrentCompositionLocalMap();
         Modifier infoMaterialized = UiHelpers.rememberSubcompositionKeyed($composer, infoModifier);
         $composer.startReusableNode();
         if ($composer.getInserting()) {
            $composer.createNode(ComposeKeys.CONSTRUCTOR_FACTORY);
         } else {
            $composer.useNode();
         }

         AppUtilsKt.setComposerValue(CompositionKeys.MEASURE_POLICY, $composer, infoRow);
         AppUtilsKt.setComposerValue(CompositionKeys.LOCAL_MAP, $composer, infoLocals);
         ExceptionUtils.applyCompositeKey(infoKey, $composer, CompositionKeys.COMPOSITE_KEY, $composer);
         AppUtilsKt.setComposerValue(CompositionKeys.MODIFIER, $composer, infoMaterialized);
         // Account status, expiry and screen cells exist only for XTREAM sources; other types get
         // an empty replace group.
         if (type == ServerType.XTREAM) {
            $composer.startReplaceGroup(-1834171559);
            String status = source.accountStatus;
            if (status != null) {
               status.getClass();
               // Locale.ROOT makes the lowercase mapping independent of the device language, so "
               // ACTIVE " always becomes "active" and matches its case label.
               String normalized = kotlin.text.StringsKt.trim((CharSequence) status).toString().toLowerCase(Locale.ROOT);
               normalized.getClass();
               // Known statuses are translated, anything else is shown as sent by the provider.
               switch (normalized) {
                  case "active":
                     status = ResourceStrings.string(R.string.settings_status_active);
                     break;
                  case "banned":
                     status = ResourceStrings.string(R.string.settings_status_banned);
                     break;
                  case "expired":
                     status = ResourceStrings.string(R.string.settings_status_expired);
                     break;
                  case "disabled":
                     status = ResourceStrings.string(R.string.settings_status_disabled);
                     break;
                  default:
                     break;
               }
            }

            String accountLabel = getStringRes(R.string.settings_pd_account, $composer);
            // A null status gives an empty group. Otherwise a source whose trial is TRUE gets the
            // translated status wrapped in the trial string; a null trial is treated like false.
            if (status == null) {
               $composer.startReplaceGroup(-1834056333);
               $composer.endReplaceGroup();
               status = null;
            } else {
               $composer.startReplaceGroup(-1834056332);
               if (Intrinsics.areEqual(source.trial, Boolean.TRUE)) {
                  $composer.startReplaceGroup(-865281521);
                  status = getFormattedString(R.string.settings_pd_trial, new Object[]{status}, $composer);
               } else {
                  $composer.startReplaceGroup(-865279901);
               }

               $composer.endReplaceGroup();
               $composer.endReplaceGroup();
            }

            // When the provider sends no status, the cell shows the after-refresh text instead of
            // an empty value.
            if (status == null) {
               $composer.startReplaceGroup(1603407784);
               status = getStringRes(R.string.settings_pd_after_refresh, $composer);
            } else {
               $composer.startReplaceGroup(1603404684);
            }

            $composer.endReplaceGroup();
            Number createdAt = source.createdAt;
            String memberSince;
            if (createdAt == null) {
               $composer.startReplaceGroup(-1833870054);
               $composer.endReplaceGroup();
               memberSince = null;
            } else {
               $composer.startReplaceGroup(-1833870053);
               // The member-since line appears only when createdAt is present, with the date
               // formatted by AppHelpers2.formatDate.
               memberSince = getFormattedString(R.string.settings_pd_member_since, new Object[]{AppHelpers2.formatDate(createdAt.longValue())}, $composer);
               $composer.endReplaceGroup();
            }

            SettingsComponents.infoCell(0, 16, $composer, WeightModifiers.weight(base, 1.0F), accountLabel, status, memberSince, false);
            // expiryInfo gives a pair of display text and a warning flag; a null result leaves out
            // the expiry cell.
            ValuePair expiry = AppHelpers2.expiryInfo(nowMillis, source, true);
            if (expiry == null) {
               $composer.startReplaceGroup(-1833698438);
               $composer.endReplaceGroup();
            } else {
               $composer.startReplaceGroup(-1833698437);
               String expiryText = (String) expiry.first;
               // Unboxing throws if the pair's warning flag is null.
               boolean expiryWarning = (Boolean) expiry.second;
               String expiryLabel = getStringRes(R.string.settings_pd_expiry, $composer);
               Number expiresAt = source.expiresAt;
               String expiryDate;
               if (expiresAt != null) {
                  String formatted = AppHelpers2.formatDate(expiresAt.longValue());
                  // The formatted expiry date is added as a second line only when the expiry text
                  // does not already contain it, so the date is not shown twice.
                  if (!StringUtils.containsText(expiryText, formatted, false)) {
                     expiryDate = formatted;
                  } else {
                     expiryDate = null;
                  }
               } else {
                  expiryDate = null;
               }

               SettingsComponents.infoCell(0, 0, $composer, WeightModifiers.weight(base, 1.0F), expiryLabel, expiryText, expiryDate, expiryWarning);
               $composer.endReplaceGroup();
            }

            Number maxConnections = source.maxConnections;
            if (maxConnections == null) {
               $composer.startReplaceGroup(-1833358864);
               $composer.endReplaceGroup();
            } else {
               $composer.startReplaceGroup(-1833358863);
               // The screen count is passed both as plural quantity and as format argument: 2
               // selects the plural form for 2 and fills "2" into it.
               int screens = maxConnections.intValue();
               String screensLabel = getStringRes(R.string.settings_pd_screens, $composer);
               String screensText = getPluralString(R.plurals.settings_pd_at_a_time, screens, new Object[]{screens}, $composer);
               Number activeConnections = source.activeConnections;
               String inUseText;
               // activeConnections is optional; without it the screens cell has no second line.
               if (activeConnections == null) {
                  $composer.startReplaceGroup(-1439532006);
                  $composer.endReplaceGroup();
                  inUseText = null;
               } else {
                  $composer.startReplaceGroup(-1439532005);
                  int inUse = activeConnections.intValue();
                  inUseText = getPluralString(R.plurals.settings_pd_in_use_at_refresh, inUse, new Object[]{inUse}, $composer);
                  $composer.endReplaceGroup();
               }

               SettingsComponents.infoCell(0, 16, $composer, WeightModifiers.weight(base, 1.0F), screensLabel, screensText, inUseText, false);
               $composer.endReplaceGroup();
            }

            $composer.endReplaceGroup();
         } else {
            $composer.startReplaceGroup(-1833015476);
            $composer.endReplaceGroup();
         }

         int movies = stats.movieCount;
         // %,d groups digits with the default locale's separator, so 12345 movies show as 12,345
         // in an English locale; the raw count still selects the plural form.
         String moviesText = getPluralString(R.plurals.settings_diag_movies, movies, new Object[]{String.format("%,d", Arrays.copyOf(new Object[]{movies}, 1))}, $composer);
         int series = stats.seriesCount;
         String seriesText = getPluralString(R.plurals.settings_diag_series, series, new Object[]{String.format("%,d", Arrays.copyOf(new Object[]{series}, 1))}, $composer);
         // Media servers show a library cell with movies and series. Other sources show a
         // catalogue cell whose main line is the channel count and whose second line joins movies
         // and series.
         if (mediaServer) {
            $composer.startReplaceGroup(1603446769);
            String libraryLabel = getStringRes(R.string.settings_pd_library, $composer);
            SettingsComponents.infoCell(0, 16, $composer, WeightModifiers.weight(base, 1.0F), libraryLabel, moviesText, seriesText, false);
            $composer.endReplaceGroup();
         } else {
            $composer.startReplaceGroup(1603450275);
            String catalogueLabel = getStringRes(R.string.settings_pd_catalogue, $composer);
            int channels = stats.channelCount;
            String channelsText = getPluralString(R.plurals.settings_diag_channels, channels, new Object[]{String.format("%,d", Arrays.copyOf(new Object[]{channels}, 1))}, $composer);
            String vodText = HashMixer.join(moviesText, " \u00b7 ", seriesText);
            SettingsComponents.infoCell(0, 16, $composer, WeightModifiers.weight(base, 1.0F), catalogueLabel, channelsText, vodText, false);
            $composer.endReplaceGroup();
         }

         // Closes the info row.
         $composer.endNode();
         // Failure messages appear only when not refreshing, so an old failure is hidden while a
         // refresh runs.
         if (!refreshing) {
            $composer.startReplaceGroup(880814596);
            ValuePair failureMessage = null;
            SourceFailure failure = source.lastFailure;
            // A message is built only when a failure exists and refreshState is exactly the string
            // "FAILED"; any other state leaves failureMessage null.
            if (failure != null && Intrinsics.areEqual(source.refreshState, "FAILED")) {
               SyncScope scope = failure.scope;
               LoadFailure reason = failure.reason;
               ValuePair parts = null;
               // HTTP failures take their title and hint from the status code with provider scope;
               // the hint also depends on advancedNetworking.
               if (reason instanceof HttpStatus) {
                  int code = ((HttpStatus) reason).status;
                  ErrorScope provider = ErrorScope.PROVIDER;
                  String errorTitle = SubtitleDecoderFactory.httpErrorTitle(code, provider);
                  String errorHint = SubtitleDecoderFactory.httpErrorHint(code, provider, advancedNetworking);
                  parts = new ValuePair(errorTitle, errorHint);
               } else if (Intrinsics.areEqual(reason, UnreadableReason.INSTANCE)) {
                  String errorTitle = ResourceStrings.string(R.string.settings_unreadable_provider);
                  String errorHint = ResourceStrings.string(R.string.settings_hint_unreadable_provider);
                  parts = new ValuePair(errorTitle, errorHint);
               } else if (reason instanceof StoppedReason || Intrinsics.areEqual(reason, StoppedReasonAlt.INSTANCE)) {
                  // A stopped refresh with a null scope produces no message at all.
                  if (scope != null) {
                     // Stopped refreshes name the part that was stopped, without the sentence wrapper.
                     int stoppedRes = 0;
                     switch (scope.ordinal()) {
                        case 0:
                           stoppedRes = R.string.settings_stopped_account;
                           break;
                        case 1:
                           stoppedRes = R.string.settings_stopped_live;
                           break;
                        case 2:
                           stoppedRes = R.string.settings_stopped_movies;
                           break;
                        case 3:
                           stoppedRes = R.string.settings_stopped_series;
                           break;
                        default:
                           Unreachable.fail();
                           break;
                     }

                     if (stoppedRes != 0) {
                        failureMessage = new ValuePair(ResourceStrings.string(stoppedRes), null);
                     }
                  }
               } else {
                  Unreachable.fail();
               }

               // Title and hint become a sentence. With a scope, scopedMessage first combines
               // scope and title, and settings_sentence then formats the result; the hint becomes
               // the card's second line.
               if (parts != null) {
                  String errorTitle = (String) parts.first;
                  String errorHint = (String) parts.second;
                  String sentence = ResourceStrings.format(R.string.settings_sentence, scope != null ? SubtitleDecoderFactory.scopedMessage(scope, errorTitle) : errorTitle);
                  failureMessage = new ValuePair(sentence, errorHint);
               }
            }

            if (failureMessage == null) {
               $composer.startReplaceGroup(1535448701);
            } else {
               $composer.startReplaceGroup(1535448702);
               // The failure is rendered through showMessageCard. Stopped messages pass a null
               // hint, so only their title line shows.
               showMessageCard((String) failureMessage.first, (String) failureMessage.second, $composer, 0);
            }

            $composer.endReplaceGroup();
         } else {
            $composer.startReplaceGroup(1535497713);
         }

         $composer.endReplaceGroup();
         // Stream failures show a plural count in the warning color; a count of zero or less shows
         // nothing.
         if (streamFailureCount > 0) {
            $composer.startReplaceGroup(880817020);
            String failedText = ResourceStrings.plural(R.plurals.settings_streams_failed, streamFailureCount);
            Modifier failedModifier = MediaUtils.padEachDefault(base, 0.0F, 0.0F, 0.0F, 6.0F, 7);
            TextLabel.Text(failedText, TextStyles.bodyStrong, failedModifier, SettingsComponents.warningColor, 0, null, $composer, 384, 48);
         } else {
            $composer.startReplaceGroup(1535626673);
         }

         $composer.endReplaceGroup();
         // While removal awaits confirmation, only the confirm and keep rows follow. The method
         // then closes its restart group and returns early, so none of the action rows or toggles
         // below are emitted.
         if ((Boolean) confirmRemove.getValue()) {
            $composer.startReplaceGroup(1535662354);
            String confirmTitle = getFormattedString(R.string.settings_guide_remove_confirm, new Object[]{name}, $composer);
            Modifier confirmModifier = FocusHelpers.focusable(base);
            ImageVector deleteIcon = RowIcons.delete;
            String confirmSub = getStringRes(mediaServer ? R.string.settings_pd_remove_server_sub : R.string.settings_pd_remove_sub, $composer);
            // The remove action is rebuilt when the confirm state holder changes or when
            // onDelete's slot (0xe000000) reads changed, which is the value 67108864.
            boolean removeChanged = $composer.changed(confirmRemove) | ($dirty & 0xe000000) == 67108864;
            Object removeAction = $composer.rememberedValue();
            if (removeChanged || removeAction == Composer.Companion.getEmpty()) {
               removeAction = new RemoveAction(onDelete, confirmRemove, (byte) 1);
               $composer.updateRememberedValue(removeAction);
            }

            SettingsComponents.settingsRow(confirmTitle, (Function0) removeAction, confirmModifier, confirmSub, null, null, false, true, deleteIcon, null, null, $composer, 12582912, 0, 1648);
            String keepText = getStringRes(R.string.settings_keep_it, $composer);
            boolean keepChanged = $composer.changed(confirmRemove);
            Object keepAction = $composer.rememberedValue();
            if (keepChanged || keepAction == Composer.Companion.getEmpty()) {
               // The keep action and the later show-confirm action both wrap confirmRemove in
               // KeepAction and differ only in the variant byte.
               keepAction = new KeepAction(confirmRemove, (byte) 4);
               $composer.updateRememberedValue(keepAction);
            }

            SettingsComponents.settingsRow(keepText, (Function0) keepAction, null, null, null, null, false, false, null, null, null, $composer, 0, 0, 2044);
            $composer.endReplaceGroup();
            // The early return needs its own endRestartGroup and restart block, because it
            // bypasses the shared tail at the end of the method. Its AccountDetailsUpdate differs
            // from the tail's only in the last byte.
            ScopeUpdateScope scopeUpdate = $composer.endRestartGroup();
            if (scopeUpdate != null) {
               scopeUpdate.updateScope(
                  new AccountDetailsUpdate(
                     source,
                     stats,
                     refreshing,
                     streamFailureCount,
                     nowMillis,
                     onRefresh,
                     onEdit,
                     onDiagnostics,
                     onDelete,
                     advancedNetworking,
                     partner,
                     partnerAvailableUiShown,
                     onPartnerAvailableAction,
                     primarySource,
                     onPrimarySourceChanged,
                     onProfileSelected,
                     activeProfileId,
                     onTraktToggled,
                     onTabToggled,
                     onVpnToggled,
                     onVideoQualityChanged,
                     onPlaybackQualityChanged,
                     $changed,
                     (byte) 0
                  )
               );
            }

            return;
         }

         $composer.startReplaceGroup(1536091921);
         $composer.endReplaceGroup();
         // A paused source shows a muted paused note in place of the refresh row.
         if (source.paused) {
            $composer.startReplaceGroup(1536122270);
            String pausedText = getStringRes(R.string.settings_pd_paused, $composer);
            Modifier pausedModifier = MediaUtils.padEachDefault(base, 0.0F, 0.0F, 0.0F, 6.0F, 7);
            TextLabel.Text(pausedText, TextStyles.bodyStrong, pausedModifier, ColorTheme.muted, 0, null, $composer, 384, 48);
            $composer.endReplaceGroup();
         } else {
            $composer.startReplaceGroup(1536351329);
            // The same row reads "refreshing" while a refresh runs and "refresh now" otherwise; it
            // gets the focusable modifier only when activeProfileId is null.
            String refreshText = getStringRes(refreshing ? R.string.settings_refreshing : R.string.settings_refresh_now, $composer);
            Modifier refreshModifier = activeProfileId == null ? FocusHelpers.focusable(base) : base;
            ImageVector refreshIcon = RowIcons.refresh;
            String refreshSub = getStringRes(mediaServer ? R.string.settings_pd_refresh_server_sub : R.string.settings_pd_refresh_sub, $composer);
            // $dirty >> 12 & 0x70 moves onRefresh's slot from 0x70000 down to 0x70, the action
            // slot of settingsRow. The edit row (>> 15) and the diagnostics row (>> 18) below do
            // the same from 0x380000 and 0x1c00000.
            SettingsComponents.settingsRow(refreshText, onRefresh, refreshModifier, refreshSub, null, null, false, false, refreshIcon, null, null, $composer, $dirty >> 12 & 0x70, 0, 1776);
            $composer.endReplaceGroup();
         }

         // Edit and diagnostics rows exist only for sources that are not media servers.
         if (!mediaServer) {
            $composer.startReplaceGroup(1536701505);
            SettingsComponents.settingsRow(getStringRes(R.string.settings_pd_edit, $composer), onEdit, null, null, null, null, true, false, RowIcons.edit, null, null, $composer,
                  $dirty >> 15 & 0x70 | 0x180000, 0, 1724);
         } else {
            $composer.startReplaceGroup(1536809137);
         }

         $composer.endReplaceGroup();
         if (!mediaServer) {
            $composer.startReplaceGroup(1536831922);
            SettingsComponents.settingsRow(getStringRes(R.string.settings_dx_title, $composer), onDiagnostics, null, getStringRes(R.string.settings_pd_diagnostics_sub, $composer), null,
                  null, true, false, null, null, null, $composer, $dirty >> 18 & 0x70 | 0x180000, 0, 1972);
         } else {
            $composer.startReplaceGroup(1536984721);
         }

         $composer.endReplaceGroup();
         // The primary-source toggle needs a non-null primarySource and a type other than media
         // server.
         if (primarySource != null && !mediaServer) {
            $composer.startReplaceGroup(1537039591);
            String primaryTitle = getStringRes(R.string.settings_pd_primary, $composer);
            String primarySub = getStringRes(primarySource.booleanValue() ? R.string.settings_pd_primary_on : R.string.settings_pd_primary_off, $composer);
            // The action is keyed on onPrimarySourceChanged (0xe000, changed value 16384) and
            // primarySource (0x1c00, changed value 2048) in $dirty1.
            boolean primaryChanged = (0xe000 & $dirty1) == 16384 | ($dirty1 & 0x1c00) == 2048;
            Object primaryAction = $composer.rememberedValue();
            if (primaryChanged || primaryAction == Composer.Companion.getEmpty()) {
               primaryAction = new BoundAction(primarySource, onPrimarySourceChanged, (byte) 5);
               $composer.updateRememberedValue(primaryAction);
            }

            // $dirty1 << 6 & 0x70000 moves the primarySource slot from 0x1c00 to 0x70000, the
            // toggle-value argument, where primarySource itself is passed.
            SettingsComponents.settingsRow(primaryTitle, (Function0) primaryAction, null, primarySub, null, primarySource, false, false, null, null, null, $composer, $dirty1 << 6 & 0x70000, 0, 2004);
            $composer.endReplaceGroup();
         } else {
            $composer.startReplaceGroup(1537301169);
            $composer.endReplaceGroup();
         }

         if (partner != null && type == ServerType.XTREAM) {
            $composer.startReplaceGroup(880876387);
            // $dirty1 & 0x3fe hands over the first three slots (partner, partnerAvailableUiShown
            // and onPartnerAvailableAction) without bit 0. They are in the same order as
            // showPartnerAccount's parameters.
            showPartnerAccount(partner, partnerAvailableUiShown, onPartnerAvailableAction, $composer, $dirty1 & 0x3fe);
         } else {
            $composer.startReplaceGroup(1537412273);
         }

         $composer.endReplaceGroup();
         // Profiles show only for media servers with at least one profile.
         if (mediaServer && !profiles.isEmpty()) {
            $composer.startReplaceGroup(880879529);
            // $dirty1 >> 12 & 0x3f0 shifts onProfileSelected (0x70000) and activeProfileId
            // (0x380000) into slots 1 and 2. Slot 0 stays zero, so showProfiles compares the
            // profile list itself.
            showProfiles(profiles, onProfileSelected, activeProfileId, $composer, $dirty1 >> 12 & 0x3f0);
         } else {
            $composer.startReplaceGroup(1537515441);
         }

         $composer.endReplaceGroup();
         if (mediaServer) {
            $composer.startReplaceGroup(880882717);
            // A null showAsTab hides the row. Otherwise the subtitle reads on; or full, when the
            // tab is off and stats.tabFull is set; or off.
            Boolean showAsTab = stats.showAsTab;
            if (showAsTab == null) {
               $composer.startReplaceGroup(1537560452);
               $composer.endReplaceGroup();
            } else {
               $composer.startReplaceGroup(1537560453);
               boolean tabOn = showAsTab;
               String tabTitle = getFormattedString(R.string.settings_pd_as_tab, new Object[]{name}, $composer);
               String tabSub;
               if (tabOn) {
                  $composer.startReplaceGroup(617829666);
                  tabSub = getStringRes(R.string.settings_pd_as_tab_on, $composer);
                  $composer.endReplaceGroup();
               } else if (stats.tabFull) {
                  $composer.startReplaceGroup(617832292);
                  tabSub = getStringRes(R.string.settings_pd_as_tab_full, $composer);
                  $composer.endReplaceGroup();
               } else {
                  $composer.startReplaceGroup(617834627);
                  tabSub = getStringRes(R.string.settings_pd_as_tab_off, $composer);
                  $composer.endReplaceGroup();
               }

               // The action is rebuilt when the shown value, the stats instance or onTabToggled
               // (slot 0xe000000 of $dirty1) changed, because TabToggleAction captures all three.
               boolean tabChanged = $composer.changed(tabOn) | $composer.changedInstance(stats) | ($dirty1 & 0xe000000) == 67108864;
               Object tabAction = $composer.rememberedValue();
               if (tabChanged || tabAction == Composer.Companion.getEmpty()) {
                  tabAction = new TabToggleAction((byte) 4, stats, onTabToggled, tabOn);
                  $composer.updateRememberedValue(tabAction);
               }

               SettingsComponents.settingsRow(tabTitle, (Function0) tabAction, null, tabSub, null, showAsTab, false, false, null, null, null, $composer, 0, 0, 2004);
               $composer.endReplaceGroup();
            }

            $composer.endReplaceGroup();
         } else {
            $composer.startReplaceGroup(1538002513);
            $composer.endReplaceGroup();
         }

         if (mediaServer) {
            $composer.startReplaceGroup(880898276);
            Boolean useVpn = stats.useVpn;
            if (useVpn == null) {
               $composer.startReplaceGroup(1538042781);
               $composer.endReplaceGroup();
            } else {
               $composer.startReplaceGroup(1538042782);
               boolean vpnOn = useVpn;
               String vpnTitle = getStringRes(R.string.settings_net_use_vpn, $composer);
               String vpnSub = getFormattedString(vpnOn ? R.string.settings_pd_vpn_on : R.string.settings_pd_vpn_off, new Object[]{name}, $composer);
               // 0x70000000 is onVpnToggled's slot in $dirty1, and 536870912 is its changed value.
               boolean vpnActionChanged = ($dirty1 & 0x70000000) == 536870912;
               boolean vpnChanged = $composer.changed(vpnOn) | vpnActionChanged;
               Object vpnAction = $composer.rememberedValue();
               if (vpnChanged || vpnAction == Composer.Companion.getEmpty()) {
                  vpnAction = new ActionUpdate(onVpnToggled, vpnOn, (byte) 3);
                  $composer.updateRememberedValue(vpnAction);
               }

               SettingsComponents.settingsRow(vpnTitle, (Function0) vpnAction, null, vpnSub, null, useVpn, false, false, null, null, null, $composer, 0, 0, 2004);
               $composer.endReplaceGroup();
            }

            $composer.endReplaceGroup();
         } else {
            $composer.startReplaceGroup(1538307057);
            $composer.endReplaceGroup();
         }

         if (mediaServer) {
            $composer.startReplaceGroup(880908869);
            QualitySettings quality = stats.quality;
            if (quality == null) {
               $composer.startReplaceGroup(1538371164);
               $composer.endReplaceGroup();
            } else {
               Integer pictureHeight = quality.pictureHeight;
               $composer.startReplaceGroup(1538371165);
               String qualityTitle = getStringRes(R.string.settings_pd_quality, $composer);
               Number fixedBitrate = quality.fixedBitrate;
               String qualityValue;
               if (fixedBitrate != null) {
                  // Integer division gives whole megabits: 8,500,000 becomes "8 Mb/s", and
                  // anything below 1,000,000 becomes "0 Mb/s".
                  qualityValue = fixedBitrate.longValue() / 1000000L + " Mb/s";
               } else {
                  qualityValue = null;
               }

               // Without a fixed bitrate, the value shows the auto label.
               if (qualityValue == null) {
                  $composer.startReplaceGroup(729086461);
                  qualityValue = getStringRes(R.string.settings_pd_auto, $composer);
               } else {
                  $composer.startReplaceGroup(729085593);
               }

               $composer.endReplaceGroup();
               String qualitySub;
               // Subtitle priority: a fixed bitrate first, then a learned bitrate formatted like
               // the value, and otherwise the auto wording.
               if (quality.fixedBitrate != null) {
                  $composer.startReplaceGroup(729089939);
                  qualitySub = getFormattedString(R.string.settings_pd_quality_fixed, new Object[]{name}, $composer);
                  $composer.endReplaceGroup();
               } else if (quality.learnedBitrate != null) {
                  $composer.startReplaceGroup(729093196);
                  Object[] learnedArgs = new Object[2];
                  Long learnedBitrate = quality.learnedBitrate;
                  learnedBitrate.getClass();
                  learnedArgs[0] = learnedBitrate / 1000000L + " Mb/s";
                  learnedArgs[1] = name;
                  qualitySub = getFormattedString(R.string.settings_pd_quality_learned, learnedArgs, $composer);
                  $composer.endReplaceGroup();
               } else {
                  Object[] autoArgs = new Object[]{name};
                  $composer.startReplaceGroup(729096786);
                  qualitySub = getFormattedString(R.string.settings_pd_quality_auto, autoArgs, $composer);
                  $composer.endReplaceGroup();
               }

               // $dirty2 << 3 & 0x70 moves onVideoQualityChanged from slot 0 into settingsRow's
               // action slot. The picture row below uses $dirty2 & 0x70, because
               // onPlaybackQualityChanged already sits in slot 1.
               SettingsComponents.settingsRow(qualityTitle, onVideoQualityChanged, null, qualitySub, qualityValue, null, false, false, null, null, null, $composer, $dirty2 << 3 & 0x70, 0, 2020);
               String pictureTitle = getStringRes(R.string.settings_play_picture_size, $composer);
               String pictureValue;
               if (pictureHeight != null) {
                  $composer.startReplaceGroup(729104642);
                  $composer.endReplaceGroup();
                  // A fixed height of 1080 shows as "1080p"; a null height falls back to the auto
                  // label.
                  pictureValue = pictureHeight + "p";
               } else {
                  $composer.startReplaceGroup(729105309);
                  pictureValue = getStringRes(R.string.settings_pd_auto, $composer);
                  $composer.endReplaceGroup();
               }

               String pictureSub;
               if (pictureHeight != null) {
                  $composer.startReplaceGroup(729108159);
                  pictureSub = getFormattedString(R.string.settings_pd_picture_fixed, new Object[]{name, pictureHeight}, $composer);
                  $composer.endReplaceGroup();
               } else {
                  Object[] autoArgs = new Object[]{name};
                  $composer.startReplaceGroup(729111122);
                  pictureSub = getFormattedString(R.string.settings_pd_picture_auto, autoArgs, $composer);
                  $composer.endReplaceGroup();
               }

               SettingsComponents.settingsRow(pictureTitle, onPlaybackQualityChanged, null, pictureSub, pictureValue, null, false, false, null, null, null, $composer, $dirty2 & 0x70, 0, 2020);
               $composer.endReplaceGroup();
            }

            $composer.endReplaceGroup();
         } else {
            $composer.startReplaceGroup(1539343697);
            $composer.endReplaceGroup();
         }

         if (mediaServer) {
            $composer.startReplaceGroup(880945274);
            Boolean sendToTrakt = stats.sendToTrakt;
            if (sendToTrakt == null) {
               $composer.startReplaceGroup(1539499719);
               $composer.endReplaceGroup();
            } else {
               $composer.startReplaceGroup(1539499720);
               boolean traktOn = sendToTrakt;
               String traktTitle = getFormattedString(R.string.settings_pd_send_trakt, new Object[]{name}, $composer);
               String traktSub = getStringRes(traktOn ? R.string.settings_pd_send_trakt_on
                     : R.string.settings_pd_send_trakt_off, $composer);
               // 0x1c00000 is onTraktToggled's slot in $dirty1, and 8388608 is its changed value.
               boolean traktActionChanged = ($dirty1 & 0x1c00000) == 8388608;
               boolean traktChanged = $composer.changed(traktOn) | traktActionChanged;
               Object traktAction = $composer.rememberedValue();
               if (traktChanged || traktAction == Composer.Companion.getEmpty()) {
                  traktAction = new ActionUpdate(onTraktToggled, traktOn, (byte) 4);
                  $composer.updateRememberedValue(traktAction);
               }

               SettingsComponents.settingsRow(traktTitle, (Function0) traktAction, null, traktSub, null, sendToTrakt, false, false, null, null, null, $composer, 0, 0, 2004);
               $composer.endReplaceGroup();
            }

            $composer.endReplaceGroup();
         } else {
            $composer.startReplaceGroup(1539785137);
            $composer.endReplaceGroup();
         }

         // Media servers label this row as sign out and remove. Its action is given only
         // confirmRemove, not onDelete; deletion runs through the confirm row.
         String removeText = getStringRes(mediaServer ? R.string.settings_pd_sign_out_remove : R.string.settings_pd_remove, $composer);
         boolean confirmChanged = $composer.changed(confirmRemove);
         Object showConfirm = $composer.rememberedValue();
         if (confirmChanged || showConfirm == Composer.Companion.getEmpty()) {
            showConfirm = new KeepAction(confirmRemove, (byte) 5);
            $composer.updateRememberedValue(showConfirm);
         }

         SettingsComponents.settingsRow(removeText, (Function0) showConfirm, MediaUtils.padEachDefault(base, 0.0F, 10.0F, 0.0F, 0.0F, 13), null, null, null, false, true, RowIcons.delete, null,
               null, $composer, 12583296, 0, 1656);
         // Only non-media-server sources get the faint account note under the remove row.
         if (!mediaServer) {
            $composer.startReplaceGroup(880962201);
            TextLabel.Text(getStringRes(R.string.settings_pd_account_note, $composer), TextStyles.caption, MediaUtils.padEachDefault(base, 0.0F, 8.0F, 0.0F, 0.0F, 13), ColorTheme.faint, 0,
                  null, $composer, 384, 48);
         } else {
            $composer.startReplaceGroup(1540155153);
         }

         $composer.endReplaceGroup();
      } else {
         $composer.skipToGroupEnd();
      }

      // Shared tail: closes the restart group for both the skipped and the normal path, and
      // registers a restart block whose last byte is 1.
      ScopeUpdateScope scopeUpdate = $composer.endRestartGroup();
      if (scopeUpdate != null) {
         scopeUpdate.updateScope(
            new AccountDetailsUpdate(
               source,
               stats,
               refreshing,
               streamFailureCount,
               nowMillis,
               onRefresh,
               onEdit,
               onDiagnostics,
               onDelete,
               advancedNetworking,
               partner,
               partnerAvailableUiShown,
               onPartnerAvailableAction,
               primarySource,
               onPrimarySourceChanged,
               onProfileSelected,
               activeProfileId,
               onTraktToggled,
               onTabToggled,
               onVpnToggled,
               onVideoQualityChanged,
               onPlaybackQualityChanged,
               $changed,
               (byte) 1
            )
         );
      }
   }

   /**
    * Lists profiles under a section title, one row per profile. The active profile's row is
    * focusable, and each row has a detail line with the kids flag, the signed-in account and a
    * sign-in hint.
    */
   public static final void showProfiles(List profiles, Function1 onProfileSelected, String activeProfileId, Composer $composer, int $changed) {
      $composer.startRestartGroup(1524957290);
      int $dirty;
      if (($changed & 6) == 0) {
         // When the caller leaves slot 0 open, the bit 8 of $changed chooses the comparison: by
         // value when clear, by instance when set.
         $dirty = ((($changed & 8) == 0 ? $composer.changed(profiles) : $composer.changedInstance(profiles)) ? 4 : 2) | $changed;
      } else {
         $dirty = $changed;
      }

      if (($changed & 0x30) == 0) {
         $dirty |= $composer.changedInstance(onProfileSelected) ? 32 : 16;
      }

      if (($changed & 0x180) == 0) {
         $dirty |= $composer.changed(activeProfileId) ? 256 : 128;
      }

      if ($composer.shouldExecute(($dirty & 0x93) != 146, $dirty & 1)) {
         SettingsComponents.sectionTitle(0, $composer, null, getStringRes(R.string.settings_pd_profiles, $composer));
         // Unchecked cast: every element must be a ProfileSummary; any other element type fails
         // here with ClassCastException.
         for (ProfileSummary profile : (List<ProfileSummary>) profiles) {
            String profileName = profile.name;
            // A profile without a name is labelled with the "me" string. The named branch emits an
            // empty group, so both paths keep a group at this position.
            if (profileName == null) {
               profileName = HashMixer.rememberStringRes($composer, -1029229491, R.string.settings_profile_me, $composer, false);
            } else {
               $composer.startReplaceGroup(-1029230018);
               $composer.endReplaceGroup();
            }

            // A profile is active when its id equals activeProfileId; only that row gets the
            // focusable modifier.
            boolean active = Intrinsics.areEqual(profile.id, activeProfileId);
            Modifier rowModifier = Modifier.Companion;
            if (active) {
               rowModifier = FocusHelpers.focusable(rowModifier);
            }

            String kidsText = getStringRes(R.string.settings_pd_kids, $composer);
            if (!profile.kids) {
               kidsText = null;
            }

            String signedInText = getFormattedString(R.string.settings_pd_signed_in_as, new Object[]{profile.account}, $composer);
            String signInHint = getStringRes(R.string.settings_pd_servers_sign_in, $composer);
            // The sign-in hint is dropped when the profile is signed in or is the only one. With
            // two profiles of which one is signed out, only the signed-out row shows the hint.
            if (profile.signedIn || profiles.size() <= 1) {
               signInHint = null;
            }

            String details = ListUtils.joinToString(CollectionHelpers.listOfNotNull(new String[]{kidsText, signedInText, signInHint}), " \u00b7 ", null, null, null, 62);
            // The action is keyed on the callback slot and the profile instance, because
            // BoundAction captures both.
            boolean actionChanged = ($dirty & 0x70) == 32 | $composer.changedInstance(profile);
            Object selectAction = $composer.rememberedValue();
            if (actionChanged || selectAction == Composer.Companion.getEmpty()) {
               selectAction = new BoundAction(onProfileSelected, profile, (byte) 4);
               $composer.updateRememberedValue(selectAction);
            }

            SettingsComponents.settingsRow(profileName, (Function0) selectAction, rowModifier, details, null, null, true, false, null, null, null, $composer, 1572864, 0, 1968);
         }
      } else {
         $composer.skipToGroupEnd();
      }

      ScopeUpdateScope scope = $composer.endRestartGroup();
      if (scope != null) {
         scope.updateScope(new ProfilesUpdate($changed, onProfileSelected, activeProfileId, profiles));
      }
   }

   /**
    * Shows the account section: a header, an explanation, then a block chosen by auth state
    * (error, idle, device code or connected). A connected account also gets sync controls and two
    * on/off rows.
    */
   public static final void showTraktSection(TraktUiState state, long nowMillis, Function1 callback, Modifier modifier, Composer $composer, int $changed) {
      state.getClass();
      boolean syncing = state.syncing;
      callback.getClass();
      $composer.startRestartGroup(1893003063);
      // 0xc00 sets both low bits of the modifier slot, so that slot always counts as unchanged.
      // The skip value 1170 is 2 + 16 + 128 + 1024, the unchanged bits of all four slots.
      int $dirty = $changed | ($composer.changedInstance(state) ? 4 : 2) | ($composer.changed(nowMillis) ? 32 : 16) | ($composer.changedInstance(callback) ? 256 : 128) | 0xc00;
      Modifier finalModifier;
      if ($composer.shouldExecute(($dirty & 0x493) != 1170, $dirty & 1)) {
         MeasurePolicy column = ColumnKt.columnMeasurePolicy(ComposeBridges.spacedBy(8.0F), Alignment.Companion.getStart(), $composer, 6);
         int columnKey = Long.hashCode($composer.getCompositeKeyHashCode());
         CompositionLocalMap columnLocals = $composer.getCurrentCompositionLocalMap();
         Modifier.Companion base = Modifier.Companion;
         Modifier columnMaterialized = UiHelpers.rememberSubcompositionKeyed($composer, base);
         Stage.DEFAULT.getClass();
         $composer.startReusableNode();
         if ($composer.getInserting()) {
            $composer.createNode(ComposeKeys.CONSTRUCTOR_FACTORY);
         } else {
            $composer.useNode();
         }

         AppUtilsKt.setComposerValue(CompositionKeys.MEASURE_POLICY, $composer, column);
         AppUtilsKt.setComposerValue(CompositionKeys.LOCAL_MAP, $composer, columnLocals);
         Integer columnKeyValue = columnKey;
         AppUtilsKt.setComposerValue(CompositionKeys.COMPOSITE_KEY, $composer, columnKeyValue);
         AppUtilsKt.invalidateComposition($composer);
         AppUtilsKt.setComposerValue(CompositionKeys.MODIFIER, $composer, columnMaterialized);
         // The section header is a literal, not a string resource, so it stays the same in every
         // language.
         SettingsComponents.headerBlock("Trakt", null, CollectionHelpers.listOfSingle(SettingsSection.ACCOUNT), $composer, 6, 2);
         String explain = getStringRes(R.string.settings_trakt_explain, $composer);
         TextStyle body = TextStyles.body;
         // Explanation text is limited to 640 units wide and drawn in the muted color; the alert
         // line below uses the same width limit.
         Modifier limited = ModifierFactory.maxWidth(base, 640.0F);
         long muted = ColorTheme.muted;
         TextLabel.Text(explain, body, limited, muted, 0, null, $composer, 384, 48);
         AuthState auth = state.phase;
         if (auth instanceof ErrorState) {
            $composer.startReplaceGroup(-1139574710);
            ErrorState error = (ErrorState) auth;
            AuthStatus connectionError = error.connectionError;
            String problem = null;
            // Connection errors are checked first. Only when none of the four matches does
            // authError pick expired or denied, and signedOut is the last fallback. No match
            // leaves problem null and shows no alert line.
            if (connectionError == AuthStatus.UNAVAILABLE) {
               problem = ResourceStrings.string(R.string.settings_trakt_unavailable);
            } else if (connectionError == AuthStatus.OFFLINE) {
               problem = ResourceStrings.string(R.string.settings_trakt_offline);
            } else if (connectionError == AuthStatus.THROTTLED) {
               problem = ResourceStrings.string(R.string.settings_trakt_throttled);
            } else if (connectionError == AuthStatus.SERVER) {
               problem = ResourceStrings.string(R.string.settings_trakt_server);
            } else {
               ExpiryStatus authError = error.authError;
               if (authError == ExpiryStatus.EXPIRED) {
                  problem = ResourceStrings.string(R.string.settings_trakt_expired);
               } else if (authError == ExpiryStatus.DENIED) {
                  problem = ResourceStrings.string(R.string.settings_trakt_denied);
               } else if (error.signedOut) {
                  problem = ResourceStrings.string(R.string.settings_trakt_signed_out);
               }
            }

            if (problem == null) {
               $composer.startReplaceGroup(-1139544920);
               $composer.endReplaceGroup();
            } else {
               $composer.startReplaceGroup(-1139544919);
               TextLabel.Text(problem, body, ModifierFactory.maxWidth(base, 640.0F), ColorTheme.alert, 0, null, $composer, 384, 48);
               $composer.endReplaceGroup();
            }

            // The connect button is offered for every error except UNAVAILABLE, including a null
            // connectionError.
            if (connectionError != AuthStatus.UNAVAILABLE) {
               $composer.startReplaceGroup(-1139395437);
               String connectText = getStringRes(R.string.settings_trakt_connect, $composer);
               Modifier connectModifier = FocusHelpers.focusable(MediaUtils.padEachDefault(base, 0.0F, 8.0F, 0.0F, 0.0F, 13));
               // The actions in this section are rebuilt only when the callback slot (0x380) reads
               // changed, value 256; each SaveLambda variant byte gives its own action.
               boolean callbackChanged = ($dirty & 0x380) == 256;
               Object connectAction = $composer.rememberedValue();
               if (callbackChanged || connectAction == Composer.Companion.getEmpty()) {
                  connectAction = new SaveLambda(callback, (byte) 20);
                  $composer.updateRememberedValue(connectAction);
               }

               ButtonStyles.textButton(connectText, (Function0) connectAction, connectModifier, null, true, 0.0F, $composer, 24576, 40);
            } else {
               $composer.startReplaceGroup(-1139228223);
            }

            $composer.endReplaceGroup();
            $composer.endReplaceGroup();
         } else if (auth.equals(AuthIdle.INSTANCE)) {
            // Idle state shows a spinner next to the getting-code text, in a row with 10 units of
            // spacing.
            $composer.startReplaceGroup(-1560768082);
            MeasurePolicy row = BoxLayout.measurePolicy(
               ComposeBridges.spacedBy(10.0F), Alignment.Companion.getCenterVertically(), $composer, 54
            );
            int rowKey = Long.hashCode($composer.getCompositeKeyHashCode());
            CompositionLocalMap rowLocals = $composer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = UiHelpers.rememberSubcompositionKeyed($composer, base);
            $composer.startReusableNode();
            if ($composer.getInserting()) {
               $composer.createNode(ComposeKeys.CONSTRUCTOR_FACTORY);
            } else {
               $composer.useNode();
            }

            AppUtilsKt.setComposerValue(CompositionKeys.MEASURE_POLICY, $composer, row);
            AppUtilsKt.setComposerValue(CompositionKeys.LOCAL_MAP, $composer, rowLocals);
            ExceptionUtils.applyCompositeKey(rowKey, $composer, CompositionKeys.COMPOSITE_KEY, $composer);
            AppUtilsKt.setComposerValue(CompositionKeys.MODIFIER, $composer, rowMaterialized);
            ProgressIndicators.spinner(null, 0.0F, 0L, $composer, 0, 7);
            TextLabel.Text(getStringRes(R.string.settings_trakt_getting_code, $composer), body, null, ColorTheme.alert, 0, null, $composer, 0, 52);
            $composer.endNode();
            $composer.endReplaceGroup();
         } else if (auth instanceof DeviceCodeState) {
            $composer.startReplaceGroup(-1560756961);
            Modifier rowModifier = MediaUtils.padEachDefault(base, 0.0F, 8.0F, 0.0F, 0.0F, 13);
            MeasurePolicy row = BoxLayout.measurePolicy(
               ComposeBridges.spacedBy(28.0F), Alignment.Companion.getCenterVertically(), $composer, 54
            );
            int rowKey = Long.hashCode($composer.getCompositeKeyHashCode());
            CompositionLocalMap rowLocals = $composer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = UiHelpers.rememberSubcompositionKeyed($composer, rowModifier);
            $composer.startReusableNode();
            if ($composer.getInserting()) {
               $composer.createNode(ComposeKeys.CONSTRUCTOR_FACTORY);
            } else {
               $composer.useNode();
            }

            AppUtilsKt.setComposerValue(CompositionKeys.MEASURE_POLICY, $composer, row);
            AppUtilsKt.setComposerValue(CompositionKeys.LOCAL_MAP, $composer, rowLocals);
            ExceptionUtils.applyCompositeKey(rowKey, $composer, CompositionKeys.COMPOSITE_KEY, $composer);
            AppUtilsKt.setComposerValue(CompositionKeys.MODIFIER, $composer, rowMaterialized);
            DevicePoll code = ((DeviceCodeState) auth).code;
            QrCodes.qrCode(code.verificationUrl, null, 170.0F, getStringRes(R.string.settings_trakt_qr, $composer), $composer, 384, 2);
            MeasurePolicy textColumn = ColumnKt.columnMeasurePolicy(ComposeBridges.spacedBy(8.0F), Alignment.Companion.getStart(), $composer, 6);
            int textKey = Long.hashCode($composer.getCompositeKeyHashCode());
            CompositionLocalMap textLocals = $composer.getCurrentCompositionLocalMap();
            Modifier textMaterialized = UiHelpers.rememberSubcompositionKeyed($composer, base);
            $composer.startReusableNode();
            if ($composer.getInserting()) {
               $composer.createNode(ComposeKeys.CONSTRUCTOR_FACTORY);
            } else {
               $composer.useNode();
            }

            AppUtilsKt.setComposerValue(CompositionKeys.MEASURE_POLICY, $composer, textColumn);
            AppUtilsKt.setComposerValue(CompositionKeys.LOCAL_MAP, $composer, textLocals);
            ExceptionUtils.applyCompositeKey(textKey, $composer, CompositionKeys.COMPOSITE_KEY, $composer);
            AppUtilsKt.setComposerValue(CompositionKeys.MODIFIER, $composer, textMaterialized);
            TextLabel.Text(getStringRes(R.string.settings_trakt_go_to, $composer), body, null, muted, 0, null, $composer, 0, 52);
            TextLabel.Text(StringUtils.removePrefix(code.verificationUrl, "https://"), TextStyles.titleLarge, null, 0L, 0, null, $composer, 0, 60);
            TextLabel.Text(getStringRes(R.string.settings_trakt_and_enter, $composer), body, null, muted, 0, null, $composer, 0, 52);
            TextLabel.Text(code.userCode, TextStyles.headline, null, 0L, 0, null, $composer, 0, 60);
            // Whole minutes until the code expires, never below zero: 150,000 ms left gives 2, and
            // 30,000 ms gives 0. A past expiry gives a negative value that is raised to 0.
            long minutesLeft = (code.expiresAt - nowMillis) / 60000L;
            if (minutesLeft < 0L) {
               minutesLeft = 0L;
            }

            String validityText;
            // Zero minutes switches to the less-than-a-minute wording instead of a plural with 0.
            if (minutesLeft > 0L) {
               $composer.startReplaceGroup(691517090);
               int minutes = (int) minutesLeft;
               validityText = getPluralString(R.plurals.settings_trakt_code_works, minutes, new Object[]{minutes}, $composer);
               $composer.endReplaceGroup();
            } else {
               validityText = HashMixer.rememberStringRes($composer, 691520158, R.string.settings_trakt_code_works_less, $composer, false);
            }

            TextLabel.Text(validityText, TextStyles.caption, null, ColorTheme.faint, 0, null, $composer, 0, 52);
            String cancelText = getStringRes(R.string.settings_cancel, $composer);
            boolean callbackChanged = ($dirty & 0x380) == 256;
            Object cancelAction = $composer.rememberedValue();
            if (callbackChanged || cancelAction == Composer.Companion.getEmpty()) {
               cancelAction = new SaveLambda(callback, (byte) 21);
               $composer.updateRememberedValue(cancelAction);
            }

            ButtonStyles.textButton(cancelText, (Function0) cancelAction, FocusHelpers.focusable(MediaUtils.padEachDefault(base, 0.0F, 4.0F, 0.0F, 0.0F, 13)), null, false, 0.0F, $composer, 0, 56);
            ExceptionUtils.endNode($composer, true, true, false);
         } else {
            // Any auth state other than the four handled types throws through unexpectedBranch.
            if (!(auth instanceof ConnectedState)) {
               throw MiscUtils.unexpectedBranch($composer, -1560780053, false);
            }

            $composer.startReplaceGroup(-1137508219);
            String username = ((ConnectedState) auth).username;
            String connectedText;
            if (username == null) {
               $composer.startReplaceGroup(-1137520000);
               $composer.endReplaceGroup();
               connectedText = null;
            } else {
               $composer.startReplaceGroup(-1137519999);
               connectedText = getFormattedString(R.string.settings_trakt_connected_as, new Object[]{username}, $composer);
               $composer.endReplaceGroup();
            }

            // A null username falls back to the plain connected text.
            if (connectedText == null) {
               connectedText = HashMixer.rememberStringRes($composer, -1560712686, R.string.settings_trakt_connected, $composer, false);
            } else {
               $composer.startReplaceGroup(-1560715166);
               $composer.endReplaceGroup();
            }

            TextLabel.Text(connectedText, TextStyles.title, MediaUtils.padEachDefault(base, 0.0F, 8.0F, 0.0F, 0.0F, 13), 0L, 0, null, $composer, 384, 56);
            String statusText;
            // While syncing, the status is just the syncing text. Otherwise it joins the last-sync
            // age and an optional issue with a space.
            if (syncing) {
               statusText = ResourceStrings.string(R.string.settings_trakt_syncing);
            } else {
               SyncStatus issue = state.lastOutcome;
               String issueText;
               if (issue == null) {
                  issueText = null;
               } else {
                  switch (issue) {
                     case OFFLINE:
                        issueText = ResourceStrings.string(R.string.settings_trakt_sync_offline);
                        break;
                     case THROTTLED:
                        issueText = ResourceStrings.string(R.string.settings_trakt_sync_throttled);
                        break;
                     case LIMITED:
                        issueText = ResourceStrings.string(R.string.settings_trakt_sync_limited);
                        break;
                     case LOCKED:
                        issueText = ResourceStrings.string(R.string.settings_trakt_sync_locked);
                        break;
                     case FAILED:
                        issueText = ResourceStrings.string(R.string.settings_trakt_sync_failed);
                        break;
                     case DISABLED:
                        issueText = ResourceStrings.string(R.string.settings_trakt_sync_disabled);
                        break;
                     default:
                        issueText = null;
                        break;
                  }
               }

               Number lastSyncedAt = state.lastSyncedMs;
               String syncedText;
               if (lastSyncedAt != null) {
                  // Age in whole minutes, at least 1: 30 s ago shows 1 min, 150 min shows 2 h 30
                  // min, and 120 min shows 2 h.
                  int minutesAgo = (int) ((nowMillis - lastSyncedAt.longValue()) / 60000L);
                  if (minutesAgo < 1) {
                     minutesAgo = 1;
                  }

                  String ago;
                  if (minutesAgo < 60) {
                     ago = ResourceStrings.format(R.string.ds_runtime_min, minutesAgo);
                  } else {
                     int restMinutes = minutesAgo % 60;
                     ago = restMinutes == 0 ? ResourceStrings.format(R.string.ds_runtime_hr, Integer.valueOf(minutesAgo / 60))
                           : ResourceStrings.format(R.string.ds_runtime_hr_min, Integer.valueOf(minutesAgo / 60), Integer.valueOf(restMinutes));
                  }

                  syncedText = ResourceStrings.format(R.string.settings_trakt_synced_ago, ago);
               } else {
                  syncedText = ResourceStrings.string(R.string.settings_trakt_not_synced);
               }

               statusText = ListUtils.joinToString(CollectionHelpers.listOfNotNull(new String[]{syncedText, issueText}), " ", null, null, null, 62);
            }

            TextLabel.Text(statusText, body, null, muted, 0, null, $composer, 0, 52);
            MeasurePolicy buttonRow = BoxLayout.measurePolicy(
               ComposeBridges.spacedBy(10.0F), Alignment.Companion.getCenterVertically(), $composer, 54
            );
            int buttonKey = Long.hashCode($composer.getCompositeKeyHashCode());
            CompositionLocalMap buttonLocals = $composer.getCurrentCompositionLocalMap();
            Modifier buttonMaterialized = UiHelpers.rememberSubcompositionKeyed($composer, base);
            $composer.startReusableNode();
            if ($composer.getInserting()) {
               $composer.createNode(ComposeKeys.CONSTRUCTOR_FACTORY);
            } else {
               $composer.useNode();
            }

            AppUtilsKt.setComposerValue(CompositionKeys.MEASURE_POLICY, $composer, buttonRow);
            AppUtilsKt.setComposerValue(CompositionKeys.LOCAL_MAP, $composer, buttonLocals);
            ExceptionUtils.applyCompositeKey(buttonKey, $composer, CompositionKeys.COMPOSITE_KEY, $composer);
            AppUtilsKt.setComposerValue(CompositionKeys.MODIFIER, $composer, buttonMaterialized);
            String syncNowText = getStringRes(R.string.settings_trakt_sync_now, $composer);
            Modifier syncNowModifier = FocusHelpers.focusable(base);
            // The sync, disconnect and toggle actions share callbackBits. The two toggles are also
            // rebuilt when the state instance changes, because ToggleAction captures it.
            int callbackBits = $dirty & 0x380;
            boolean syncChanged = callbackBits == 256;
            Object syncAction = $composer.rememberedValue();
            if (syncChanged || syncAction == Composer.Companion.getEmpty()) {
               syncAction = new SaveLambda(callback, (byte) 22);
               $composer.updateRememberedValue(syncAction);
            }

            ButtonStyles.textButton(syncNowText, (Function0) syncAction, syncNowModifier, null, true, 0.0F, $composer, 24576, 40);
            String disconnectText = getStringRes(R.string.settings_trakt_disconnect, $composer);
            boolean disconnectChanged = callbackBits == 256;
            Object disconnectAction = $composer.rememberedValue();
            if (disconnectChanged || disconnectAction == Composer.Companion.getEmpty()) {
               disconnectAction = new SaveLambda(callback, (byte) 23);
               $composer.updateRememberedValue(disconnectAction);
            }

            ButtonStyles.textButton(disconnectText, (Function0) disconnectAction, null, null, false, 0.0F, $composer, 0, 60);
            // A spinner appears beside the buttons while syncing or while state.busy is set.
            if (!syncing && !state.busy) {
               $composer.startReplaceGroup(-56761724);
            } else {
               $composer.startReplaceGroup(1522189351);
               ProgressIndicators.spinner(null, 0.0F, 0L, $composer, 0, 7);
            }

            $composer.endReplaceGroup();
            $composer.endNode();
            SettingsComponents.sectionTitle(0, $composer, null, getStringRes(R.string.settings_trakt_while_watching, $composer));
            String scrobbleTitle = getStringRes(R.string.settings_trakt_scrobble, $composer);
            boolean scrobble = state.scrobble;
            // Both toggles reuse the VPN on/off strings for their value text.
            int offRes = R.string.settings_vpn_state_off;
            String scrobbleValue = getStringRes(scrobble ? R.string.settings_vpn_state_on : R.string.settings_vpn_state_off, $composer);
            String scrobbleSub = getStringRes(R.string.settings_trakt_scrobble_sub, $composer);
            boolean scrobbleChanged = callbackBits == 256 | $composer.changedInstance(state);
            Object scrobbleAction = $composer.rememberedValue();
            if (scrobbleChanged || scrobbleAction == Composer.Companion.getEmpty()) {
               scrobbleAction = new ToggleAction(callback, state, (byte) 0);
               $composer.updateRememberedValue(scrobbleAction);
            }

            SettingsComponents.valueRow(scrobbleTitle, (Function0) scrobbleAction, null, scrobbleSub, false, scrobbleValue, $composer, 0, 20);
            String historyTitle = getStringRes(R.string.settings_trakt_sync_history, $composer);
            String historyValue = getStringRes(state.syncHistory ? R.string.settings_vpn_state_on : offRes, $composer);
            String historySub = getStringRes(R.string.settings_trakt_sync_history_sub, $composer);
            boolean historyChanged = callbackBits == 256 | $composer.changedInstance(state);
            Object historyAction = $composer.rememberedValue();
            if (historyChanged || historyAction == Composer.Companion.getEmpty()) {
               historyAction = new ToggleAction(callback, state, (byte) 1);
               $composer.updateRememberedValue(historyAction);
            }

            SettingsComponents.valueRow(historyTitle, (Function0) historyAction, null, historySub, false, historyValue, $composer, 0, 20);
            $composer.endReplaceGroup();
         }

         $composer.endNode();
         finalModifier = base;
      } else {
         $composer.skipToGroupEnd();
         finalModifier = modifier;
      }

      ScopeUpdateScope scope = $composer.endRestartGroup();
      if (scope != null) {
         scope.updateScope(new TraktUpdate(state, nowMillis, callback, finalModifier, $changed));
      }
   }

   /**
    * Draws the style as an icon sized to fontSize and tinted with the current content color,
    * passing an optional label to it. $default decides which of modifier and label take their
    * defaults.
    */
   public static final void showTextButton(ImageVector style, Modifier modifier, float fontSize, String label, Composer $composer, int $changed, int $default) {
      style.getClass();
      $composer.startRestartGroup(838398580);
      int $dirty = ($composer.changed(style) ? 4 : 2) | $changed;
      // Bit 2 of $default means modifier was omitted. Its slot is then forced to 0x30, so it reads
      // as unchanged in the skip test, and the base modifier is used.
      int modifierDefault = $default & 2;
      if (modifierDefault != 0) {
         $dirty |= 0x30;
      } else {
         $dirty |= $composer.changed(modifier) ? 32 : 16;
      }

      if (($changed & 0x180) == 0) {
         $dirty |= $composer.changed(fontSize) ? 256 : 128;
      }

      // Bit 8 of $default means label was omitted and is resolved to null below; 0xc00 likewise
      // marks its slot as unchanged.
      int labelDefault = $default & 8;
      if (labelDefault != 0) {
         $dirty |= 0xc00;
      } else {
         $dirty |= $composer.changed(label) ? 2048 : 1024;
      }

      String resolvedLabel;
      if ($composer.shouldExecute(($dirty & 0x493) != 1170, $dirty & 1)) {
         if (modifierDefault != 0) {
            modifier = Modifier.Companion;
         }

         if (labelDefault != 0) {
            resolvedLabel = null;
         } else {
            resolvedLabel = label;
         }

         Modifier sized = ModifierFactory.size(modifier, fontSize);
         // The tint comes from TextLabel.contentColorLocal, so the icon follows the surrounding
         // text color.
         long tint = ComposeBridges.unboxColor($composer.consume(TextLabel.contentColorLocal));
         // The flags keep the style slot in place and move the label slot from 0x1c00 down to
         // 0x70, matching the icon's first two arguments.
         MediaUtils.icon(style, resolvedLabel, sized, SettingsBridges.tint(tint), $composer, $dirty & 0xe | $dirty >> 6 & 0x70);
      } else {
         $composer.skipToGroupEnd();
         // On skip, resolvedLabel keeps the incoming label, and the restart block gets it with the
         // original $default, so the defaults are applied again on a rerun.
         resolvedLabel = label;
      }

      Modifier finalModifier = modifier;
      ScopeUpdateScope scope = $composer.endRestartGroup();
      if (scope != null) {
         scope.updateScope(new TextButtonUpdate(style, finalModifier, fontSize, resolvedLabel, $changed, $default));
      }
   }

   // Area of the triangle given as x0, y0, x1, y1, x2, y2 (shoelace formula).
   public static float triangleArea(float[] points) {
      // Fewer than six coordinates give 0. For (0,0), (4,0), (0,3), the sum is 4·3 and the rest
      // are zero, so the result is 12 × 0.5 = 6. The sign depends on vertex order, hence the
      // absolute value below.
      if (points.length < 6) {
         return 0.0F;
      }

      float triangleArea = (points[2] * points[5] + (points[1] * points[4] + points[0] * points[3])
            - points[3] * points[4]
            - points[1] * points[2]
            - points[0] * points[5]) * 0.5F;
      if (triangleArea < 0.0F) {
         return -triangleArea;
      }

      return triangleArea;
   }

   /**
    * Rounds up to the next whole number: 2.1 gives 3 and -2.7 gives -2. Math.round limits values
    * outside the int range and maps NaN to 0.
    */
   public static final int ceilToInt(float value) {
      return Math.round((float) Math.ceil(value));
   }

   /**
    * The condition value >> 8 == 0 holds only for 0 to 255; negatives fail it because the shift
    * keeps the sign. The cast then wraps values above 127, so 200 gives -56.
    */
   public static byte checkedToByte(long value) {
      Preconditions.checkArgument(value >> 8 == 0L, "out of range: %s", value);
      return (byte) (int) value;
   }

   /**
    * Exposes a flow as composition state. The collector is remembered per context and flow, the
    * state holder only once with the initial value, and the effect per collector. A new flow
    * therefore reuses the same holder and its current value.
    */
   public static final MutableState rememberCollectedState(Flow flow, Object initial, Composer $composer, int $changed, int $default) {
      EmptyCoroutineContext context = EmptyCoroutineContext.INSTANCE;
      boolean changes = $composer.changedInstance(context) | $composer.changedInstance(flow);
      Object collector = $composer.rememberedValue();
      if (changes || collector == Composer.Companion.getEmpty()) {
         collector = SettingsBridges.collector(context, flow);
         $composer.updateRememberedValue(collector);
      }

      Function2 collect = (Function2) collector;
      Object stateHolder = $composer.rememberedValue();
      if (stateHolder == Composer.Companion.getEmpty()) {
         stateHolder = SnapshotStateKt.mutableStateOf(initial, SnapshotStateKt.structuralEqualityPolicy());
         $composer.updateRememberedValue(stateHolder);
      }

      MutableState result = (MutableState) stateHolder;
      boolean collectChanged = $composer.changedInstance(collect);
      Object effect = $composer.rememberedValue();
      if (collectChanged || effect == Composer.Companion.getEmpty()) {
         effect = SettingsBridges.runCollector(collect, result);
         $composer.updateRememberedValue(effect);
      }

      EffectsKt.LaunchedEffect(flow, context, (Function2) effect, $composer, 0);
      return result;
   }

   /**
    * The provider's current value only seeds the state on the first composition. The flags keep
    * slot 0 and move the next slot up by one, making room for the added initial argument.
    */
   public static final MutableState rememberValueState(kotlinx.coroutines.flow.StateFlow valueProvider, Composer $composer, int $changed) {
      return rememberCollectedState(valueProvider, valueProvider.getValue(), $composer, $changed << 3 & 0x380 | $changed & 0xe, 0);
   }

   /**
    * Ready only when prepared and a media source is attached; a null playerItem throws.
    */
   public static final boolean isReadyToPlay(PlayerItem playerItem) {
      playerItem.getClass();
      return playerItem.prepared && playerItem.mediaSource != null;
   }

   // Hash over the serial name, the type parameters, the element names and the element kinds.
   public static final int descriptorHashCode(SerialDescriptor serialDescriptor, SerialDescriptor[] typeParams) {
      // Elements are visited from index 0 upward, since count minus remaining runs 0, 1, 2 for
      // three elements. Null names or kinds add 0, and the four parts are combined with the factor
      // 31.
      typeParams.getClass();
      int result = serialDescriptor.getSerialName().hashCode() * 31 + Arrays.hashCode(typeParams);
      int remaining = serialDescriptor.getElementsCount();
      int namesHash = 1;
      while (remaining > 0) {
         SerialDescriptor element = serialDescriptor.getElementDescriptor(serialDescriptor.getElementsCount() - remaining);
         remaining--;
         String elementName = element.getSerialName();
         namesHash = namesHash * 31 + (elementName != null ? elementName.hashCode() : 0);
      }

      remaining = serialDescriptor.getElementsCount();
      int kindsHash = 1;
      while (remaining > 0) {
         Object kind = serialDescriptor.getElementDescriptor(serialDescriptor.getElementsCount() - remaining).getKind();
         remaining--;
         kindsHash = kindsHash * 31 + (kind != null ? kind.hashCode() : 0);
      }

      return (result * 31 + namesHash) * 31 + kindsHash;
   }

   /**
    * The quantity picks the plural form and formatArgs fill it in; Resources is read from the
    * composition local on every call.
    */
   public static final String getPluralString(int resId, int quantity, Object[] formatArgs, Composer $composer) {
      return ((Resources) $composer.consume(AndroidCompositionLocals_androidKt.getLocalResources())).getQuantityString(resId, quantity, Arrays.copyOf(formatArgs, formatArgs.length));
   }

   public static final Flow toFlow(Function0 action) {
      // The action's answer as a flow of snapshot state: it emits again whenever the state it reads changes
      // (MediaCardLookupLambda waits on a list's visible items through it).
      return SnapshotStateKt.snapshotFlow(action);
   }

   public static final String getStringRes(int resId, Composer $composer) {
      // Plain string lookup through the same composition-local Resources as the plural and format
      // helpers.
      return ((Resources) $composer.consume(AndroidCompositionLocals_androidKt.getLocalResources())).getString(resId);
   }

   public static final String getFormattedString(int resId, Object[] args, Composer $composer) {
      // The arguments are copied before formatting; the count must match the placeholders in the
      // resource.
      return ((Resources) $composer.consume(AndroidCompositionLocals_androidKt.getLocalResources())).getString(resId, Arrays.copyOf(args, args.length));
   }

   public static final String serialDescriptorToString(SerialDescriptor descriptor) {
      // Produces name(e0, e1, ...): the element index range from 0 is joined with ", ", and each
      // index is mapped through DispatchFunction.
      return ListUtils.joinToString(
         CollectionUtils.range(0, descriptor.getElementsCount()), ", ", descriptor.getSerialName() + "(", ")", new ElementText(descriptor), 24
      );
   }

   public static ValueHolder reduceArray(ArrayValue arg, Interpreter interpreter, ArrayList parameters, boolean leftToRight) {
      // Reduce shared by both directions. It accepts one or two parameters: the callback and an
      // optional initial value. Every error is reported and then null is returned.
      ArgChecks.requireAtLeast(1, "reduce", parameters);
      ArgChecks.requireAtMost("reduce", 2, parameters);
      ValueHolder callbackArg = (ValueHolder) parameters.get(0);
      ValueHolder callback = ((EventWrapper) interpreter.evaluator).evaluate(interpreter, callbackArg);
      // Anything other than a CallableValue reports an error and returns null.
      if (callback instanceof CallableValue) {
         ValueHolder accumulator;
         if (parameters.size() == 2) {
            ValueHolder initialArg = (ValueHolder) parameters.get(1);
            accumulator = ((EventWrapper) interpreter.evaluator).evaluate(interpreter, initialArg);
            if (accumulator instanceof ErrorValue) {
               IllegalStateReporter.reportError("Failed to parse initial value");
               return null;
            }
         } else {
            // Without an initial value, an empty array is an error. With one, an empty array
            // returns the initial value, because the loop runs zero times.
            if (arg.length() == 0) {
               IllegalStateReporter.reportFailure("Empty array with no initial value error");
               return null;
            }

            accumulator = null;
         }

         CallableValue function = (CallableValue) callback;
         int length = arg.length();
         // Direction setup: left to right over length 3 gives index 0, end 2 and step 1; right to
         // left gives index 2, end 0 and step -1. (end − index) · step ≥ 0 bounds the loop in both
         // directions.
         int index = leftToRight ? 0 : length - 1;
         int end = leftToRight ? length - 1 : 0;
         int step = leftToRight ? 1 : -1;
         // Without an initial value the first visited element seeds the accumulator.
         if (accumulator == null) {
            accumulator = arg.get(index);
            index += step;
         }

         for (; (end - index) * step >= 0; index += step) {
            // Holes are skipped without calling the callback. Each call gets the accumulator, the
            // item, the index as a NumberValue and the array, and an ErrorValue result ends the
            // reduce with null.
            if (arg.has(index)) {
               ValueHolder item = arg.get(index);
               Double position = (double) index;
               accumulator = function.call(interpreter, Arrays.asList(new ValueHolder[]{accumulator, item, new NumberValue(position), arg}));
               if (accumulator instanceof ErrorValue) {
                  IllegalStateReporter.reportFailure("Reduce operation failed");
                  return null;
               }
            }
         }

         return accumulator;
      }

      IllegalStateReporter.reportError("Callback should be a method");
      return null;
   }

   /**
    * Walks the array's keys and skips missing entries, calling callback with item, index and
    * array. A result equal to stopOn ends the walk, and a non-null keepOn drops results that
    * differ from it. A null stopOn never stops the walk, and a null keepOn keeps every result.
    */
   public static ArrayValue filterArray(ArrayValue arg, Interpreter interpreter, FunctionValue callback, Boolean stopOn, Boolean keepOn) {
      ArrayValue newArray = new ArrayValue();
      Iterator keys = arg.keys();
      while (keys.hasNext()) {
         int key = (Integer) keys.next();
         if (!arg.has(key)) {
            continue;
         }

         ValueHolder item = arg.get(key);
         Double position = (double) key;
         ValueHolder condition = callback.call(interpreter, Arrays.asList(new ValueHolder[]{item, new NumberValue(position), arg}));
         if (condition.asBoolean().equals(stopOn)) {
            break;
         }

         if (keepOn != null && !condition.asBoolean().equals(keepOn)) {
            continue;
         }

         newArray.set(key, condition);
      }

      return newArray;
   }

   /**
    * Always returns null, so the fallback below always uses reflection unless a subclass overrides
    * this method.
    */
   public ListenableWorker createWorker(Context appContext, String workerClassName, WorkerParameters workerParameters) {
      workerClassName.getClass();
      workerParameters.getClass();
      return null;
   }

   /**
    * Looks up workerClassName, requires it to be a ListenableWorker subclass and calls its (Context,
    * WorkerParameters) constructor. Lookup and construction failures are logged under
    * WORKER_FACTORY and then rethrown.
    */
   public ListenableWorker createWorkerWithDefaultFallback(Context appContext, String workerClassName, WorkerParameters workerParameters) throws ClassNotFoundException,
            IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
      workerClassName.getClass();
      workerParameters.getClass();
      ListenableWorker worker = createWorker(appContext, workerClassName, workerParameters);
      if (worker == null) {
         Class workerClass;
         try {
            // asSubclass throws ClassCastException for a class outside ListenableWorker; the catch
            // logs it as an invalid class.
            workerClass = Class.forName(workerClassName).asSubclass(ListenableWorker.class);
            workerClass.getClass();
         } catch (Throwable e) {
            Logger.get().error(WORKER_FACTORY_TAG, "Invalid class: ".concat(workerClassName), e);
            throw e;
         }

         try {
            Object instance = workerClass.getDeclaredConstructor(Context.class, WorkerParameters.class)
                  .newInstance(appContext, workerParameters);
            instance.getClass();
            worker = (ListenableWorker) instance;
         } catch (Throwable e) {
            Logger.get().error(WORKER_FACTORY_TAG, "Could not instantiate ".concat(workerClassName), e);
            throw e;
         }
      }

      // A worker whose used flag is already set is rejected: the failure is reported and null is
      // returned, so every call must produce a fresh instance.
      if (!worker.isUsed()) {
         return worker;
      }

      IllegalStateReporter.reportFailure(MiscUtils.concat("WorkerFactory (", getClass().getName(), ") returned an instance of a ListenableWorker (", workerClassName,
            ") which has already been invoked. createWorker() must always return a new instance of a ListenableWorker."));
      return null;
   }
   /** The tag WorkerFactory logs under (Logger.tagWithPrefix("WorkerFactory"), as androidx.work's own factory). */
   private static final String WORKER_FACTORY_TAG = Logger.tagWithPrefix("WorkerFactory");

   // Restart blocks: each reruns its composable with the captured arguments and the caller's
   // changed flags forced to recompose (updateChangedFlags(changed | 1)).

   static final class MessageUpdate implements Function2 {
      final int changed; final String title; final String message;

      MessageUpdate(byte kind, int changed, String title, String message) {
         this.changed = changed; this.title = title; this.message = message;
      }

      @Override
      public Object invoke(Object composer, Object force) {
         showMessageCard(title, message, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
         return Unit.INSTANCE;
      }
   }

   static final class StatusGraphUpdate implements Function2 {
      final int changed; final StatusGraphKind status; final Modifier modifier;

      StatusGraphUpdate(int changed, StatusGraphKind status, Modifier modifier, byte kind) {
         this.changed = changed; this.status = status; this.modifier = modifier;
      }

      @Override
      public Object invoke(Object composer, Object force) {
         showStatusGraph(status, modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
         return Unit.INSTANCE;
      }
   }

   static final class PartnerUpdate implements Function2 {
      final PartnerAccount partner; final boolean shown; final Function1 onAvailableAction; final int changed;

      PartnerUpdate(PartnerAccount partner, boolean shown, Function1 onAvailableAction, int changed) {
         this.partner = partner; this.shown = shown; this.onAvailableAction = onAvailableAction; this.changed = changed;
      }

      @Override
      public Object invoke(Object composer, Object force) {
         showPartnerAccount(partner, shown, onAvailableAction, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
         return Unit.INSTANCE;
      }
   }

   static final class ProfilesUpdate implements Function2 {
      final int changed; final Function1 onProfileSelected; final String activeProfileId; final List profiles;

      ProfilesUpdate(int changed, Function1 onProfileSelected, String activeProfileId, List profiles) {
         this.changed = changed; this.onProfileSelected = onProfileSelected; this.activeProfileId = activeProfileId; this.profiles = profiles;
      }

      @Override
      public Object invoke(Object composer, Object force) {
         showProfiles(profiles, onProfileSelected, activeProfileId, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
         return Unit.INSTANCE;
      }
   }

   static final class TraktUpdate implements Function2 {
      final TraktUiState state; final long nowMillis; final Function1 callback; final Modifier modifier; final int changed;

      TraktUpdate(TraktUiState state, long nowMillis, Function1 callback, Modifier modifier, int changed) {
         this.state = state; this.nowMillis = nowMillis; this.callback = callback; this.modifier = modifier; this.changed = changed;
      }

      @Override
      public Object invoke(Object composer, Object force) {
         showTraktSection(state, nowMillis, callback, modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
         return Unit.INSTANCE;
      }
   }

   static final class TextButtonUpdate implements Function2 {
      final ImageVector style; final Modifier modifier; final float fontSize; final String label; final int changed; final int defaults;

      TextButtonUpdate(ImageVector style, Modifier modifier, float fontSize, String label, int changed, int defaults) {
         this.style = style; this.modifier = modifier; this.fontSize = fontSize; this.label = label; this.changed = changed; this.defaults = defaults;
      }

      @Override
      public Object invoke(Object composer, Object force) {
         showTextButton(style, modifier, fontSize, label, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
         return Unit.INSTANCE;
      }
   }

   static final class AccountDetailsUpdate implements Function2 {
      final SourceAccount source; final SourceStats stats; final boolean refreshing; final int streamFailureCount; final long nowMillis;
      final Function0 onRefresh; final Function0 onEdit; final Function0 onDiagnostics; final Function0 onDelete; final boolean advancedNetworking;
      final PartnerAccount partner; final boolean partnerAvailableUiShown; final Function1 onPartnerAvailableAction; final Boolean primarySource;
      final Function0 onPrimarySourceChanged; final Function1 onProfileSelected; final String activeProfileId; final Function1 onTraktToggled;
      final Function1 onTabToggled; final Function1 onVpnToggled; final Function0 onVideoQualityChanged; final Function0 onPlaybackQualityChanged;
      final int changed;

      AccountDetailsUpdate(SourceAccount source, SourceStats stats, boolean refreshing, int streamFailureCount, long nowMillis,
                           Function0 onRefresh, Function0 onEdit, Function0 onDiagnostics, Function0 onDelete, boolean advancedNetworking,
                           PartnerAccount partner, boolean partnerAvailableUiShown, Function1 onPartnerAvailableAction, Boolean primarySource,
                           Function0 onPrimarySourceChanged, Function1 onProfileSelected, String activeProfileId, Function1 onTraktToggled,
                           Function1 onTabToggled, Function1 onVpnToggled, Function0 onVideoQualityChanged, Function0 onPlaybackQualityChanged,
                           int changed, byte kind) {
         this.source = source; this.stats = stats; this.refreshing = refreshing; this.streamFailureCount = streamFailureCount;
         this.nowMillis = nowMillis; this.onRefresh = onRefresh; this.onEdit = onEdit; this.onDiagnostics = onDiagnostics;
         this.onDelete = onDelete; this.advancedNetworking = advancedNetworking; this.partner = partner;
         this.partnerAvailableUiShown = partnerAvailableUiShown; this.onPartnerAvailableAction = onPartnerAvailableAction;
         this.primarySource = primarySource; this.onPrimarySourceChanged = onPrimarySourceChanged; this.onProfileSelected = onProfileSelected;
         this.activeProfileId = activeProfileId; this.onTraktToggled = onTraktToggled; this.onTabToggled = onTabToggled;
         this.onVpnToggled = onVpnToggled; this.onVideoQualityChanged = onVideoQualityChanged;
         this.onPlaybackQualityChanged = onPlaybackQualityChanged; this.changed = changed;
      }

      @Override
      public Object invoke(Object composer, Object force) {
         showAccountDetails(source, stats, refreshing, streamFailureCount, nowMillis, onRefresh, onEdit, onDiagnostics, onDelete,
               advancedNetworking, partner, partnerAvailableUiShown, onPartnerAvailableAction, primarySource, onPrimarySourceChanged,
               onProfileSelected, activeProfileId, onTraktToggled, onTabToggled, onVpnToggled, onVideoQualityChanged,
               onPlaybackQualityChanged, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
         return Unit.INSTANCE;
      }
   }

   // The page's click actions (R8 lambda kinds of ActionUpdate, KeepAction, RemoveAction,
   // BoundAction, TabToggleAction, SaveLambda, ToggleLambdaHolder).

   /** A switch row's click: the callback gets the switch's new value. */
   static final class ActionUpdate implements Function0 {
      final Function1 callback; final boolean value;

      ActionUpdate(Function1 callback, boolean value, byte kind) {
         this.callback = callback; this.value = value;
      }

      @Override
      public Object invoke() {
         callback.invoke(!value);
         return Unit.INSTANCE;
      }
   }

   /** The remove confirmation's state: kind 4 (keep it) closes it, kind 5 (remove) opens it. */
   static final class KeepAction implements Function0 {
      final MutableState confirm; final byte kind;

      KeepAction(MutableState confirm, byte kind) {
         this.confirm = confirm; this.kind = kind;
      }

      @Override
      public Object invoke() {
         confirm.setValue(kind == 5);
         return Unit.INSTANCE;
      }
   }

   /** The confirmed remove: the confirmation closes and the source is removed. */
   static final class RemoveAction implements Function0 {
      final Function0 onDelete; final MutableState confirm;

      RemoveAction(Function0 onDelete, MutableState confirm, byte kind) {
         this.onDelete = onDelete; this.confirm = confirm;
      }

      @Override
      public Object invoke() {
         confirm.setValue(false);
         onDelete.invoke();
         return Unit.INSTANCE;
      }
   }

   /** Kind 5: the primary-source switch runs its callback; kind 4: a profile row selects its profile by id. */
   static final class BoundAction implements Function0 {
      final Function0 action; final Function1 select; final Object value;

      BoundAction(Boolean primarySource, Function0 action, byte kind) {
         this.action = action; this.select = null; this.value = primarySource;
      }

      BoundAction(Function1 select, Object profile, byte kind) {
         this.action = null; this.select = select; this.value = profile;
      }

      @Override
      public Object invoke() {
         if (select != null) {
            select.invoke(((ProfileSummary) value).id);
         } else {
            action.invoke();
         }
         return Unit.INSTANCE;
      }
   }

   /** The show-as-tab switch: turning it on is refused while the tab row is full. */
   static final class TabToggleAction implements Function0 {
      final SourceStats stats; final Function1 callback; final boolean on;

      TabToggleAction(byte kind, SourceStats stats, Function1 callback, boolean on) {
         this.stats = stats; this.callback = callback; this.on = on;
      }

      @Override
      public Object invoke() {
         if (on || !stats.tabFull) {
            callback.invoke(!on);
         }
         return Unit.INSTANCE;
      }
   }

   /** The Trakt section's buttons: 20 connect, 21 cancel the code, 22 sync now, 23 disconnect. */
   static final class SaveLambda implements Function0 {
      final Function1 callback; final byte kind;

      SaveLambda(Function1 callback, byte kind) {
         this.callback = callback; this.kind = kind;
      }

      @Override
      public Object invoke() {
         callback.invoke(kind == 20 ? TraktCommand.CONNECT : kind == 21 ? TraktCommand.CANCEL : kind == 22 ? TraktCommand.SYNC_NOW : TraktCommand.DISCONNECT);
         return Unit.INSTANCE;
      }
   }

   /** The remove confirmation's saveable state, closed at first. */
   static final class ToggleLambdaHolder implements Function0 {
      ToggleLambdaHolder(byte kind) {
      }

      @Override
      public Object invoke() {
         return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
      }
   }
   // SettingsScreens' own helpers, under the bag names its lines call them by (the bags of those
   // names are R8 dumps shared by many files; these members are the ones this file uses).

   static final class CollectionHelpers {
      static List listOfNotNull(Object[] items) {
         return kotlin.collections.ArraysKt.filterNotNull(items);
      }

      static List listOfSingle(Object item) {
         return java.util.Collections.singletonList(item);
      }
   }

   static final class FocusHelpers {
      /** The row that takes focus when the page opens. */
      static Modifier focusable(Modifier modifier) {
         return FocusModifiers.initialFocus(modifier);
      }
   }

   static final class ProgressIndicators {
      private static java.lang.reflect.Method circular;

      /** material3's indeterminate CircularProgressIndicator (its JVM name is mangled by the Color parameters). */
      static void spinner(Modifier modifier, float strokeWidth, long color, Composer composer, int changed, int defaults) {
         try {
            if (circular == null) {
               circular = Class.forName("androidx.compose.material3.ProgressIndicatorKt").getMethod("CircularProgressIndicator-LxG7B9w",
                     Modifier.class, long.class, float.class, long.class, int.class, Composer.class, int.class, int.class);
            }
            // Defaults: 1 modifier, 2 colour, 4 stroke width; the track colour and cap (8, 16) stay at theirs.
            circular.invoke(null, modifier, color, strokeWidth, 0L, 0, composer, changed, defaults | 24);
         } catch (java.lang.reflect.InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException) {
               throw (RuntimeException) e.getCause();
            }
            throw new IllegalStateException(e.getCause());
         } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
         }
      }
   }

   static final class ButtonStyles {
      /**
       * A text button: the label on a focusable surface (SurfaceRow), in the accent colour when
       * primary. Default bits: 4 modifier, 8 icon, 16 primary, 32 width.
       */
      static void textButton(String label, Function0 onClick, Modifier modifier, ImageVector icon, boolean primary, float minWidth,
                             Composer composer, int changed, int defaults) {
         Modifier base = (defaults & 4) != 0 || modifier == null ? Modifier.Companion : modifier;
         Modifier sized = (defaults & 32) != 0 || minWidth <= 0.0F ? base : ComposeBridges.width(base, minWidth);
         boolean accent = (defaults & 16) == 0 && primary;
         SurfaceRow.Surface(onClick, sized, Direction.Fill, ComposeBridges.roundedCornerShape(8.0F),
               accent ? ColorTheme.accent : SettingsComponents.overlayColor, false, null, null,
               new ButtonContent(label, (defaults & 8) != 0 ? null : icon), composer, 0, 224);
      }
   }

   /** A text button's content: its optional icon and label, padded, centred in the surface. */
   static final class ButtonContent implements kotlin.jvm.functions.Function4 {
      final String label; final ImageVector icon;

      ButtonContent(String label, ImageVector icon) {
         this.label = label; this.icon = icon;
      }

      @Override
      public Object invoke(Object scope, Object focused, Object composerObject, Object changed) {
         Composer composer = (Composer) composerObject;
         Modifier padded = MediaUtils.padSymmetricDefault(((androidx.compose.foundation.layout.BoxScope) scope).align(Modifier.Companion, Alignment.Companion.getCenter()), 16.0F, 8.0F, 0);
         if (icon != null) {
            composer.startReplaceGroup(1);
            showTextButton(icon, null, 14.0F, label, composer, 0, 2);
            composer.endReplaceGroup();
         } else {
            composer.startReplaceGroup(2);
            composer.endReplaceGroup();
         }
         TextLabel.Text(label, TextStyles.bodyStrong, padded, 0L, 1, null, composer, 0, 40);
         return Unit.INSTANCE;
      }
   }

   static final class RowIcons {
      static final ImageVector edit = SettingsIcons.edit;
      static final ImageVector refresh = SettingsIcons.refresh;
      static final ImageVector delete = SettingsIcons.delete;
   }

   static final class AppHelpers2 {
      /** A source's type as the page names it: the tree holds no label text for the types, so the type's own name. */
      static String typeLabel(SourceAccount source) {
         return source.type.name();
      }

      /** What the source's refresh is doing: refreshing, or failed; nothing otherwise. */
      static String refreshLabel(long nowMillis, SourceAccount source, boolean refreshing) {
         if (refreshing) {
            return ResourceStrings.string(R.string.settings_refreshing);
         }
         if ("FAILED".equals(source.refreshState)) {
            return ResourceStrings.string(R.string.settings_refresh_failed);
         }
         return null;
      }

      /** A date in seconds, in the device's medium date format. */
      static String formatDate(long seconds) {
         return java.text.DateFormat.getDateInstance(java.text.DateFormat.MEDIUM).format(new java.util.Date(seconds * 1000L));
      }

      /**
       * The expiry line and whether it warns: expired (warning), else the days left ("Ends in N
       * days", warning from a week left); null without an expiry date.
       */
      static ValuePair expiryInfo(long nowMillis, SourceAccount source, boolean withDays) {
         Long expiresAt = source.expiresAt;
         if (expiresAt == null) {
            return null;
         }
         long left = expiresAt * 1000L - nowMillis;
         if (left <= 0L) {
            return new ValuePair(ResourceStrings.string(R.string.settings_status_expired), Boolean.TRUE);
         }
         int days = (int) Math.max(1L, (left + 86_399_999L) / 86_400_000L);
         return new ValuePair(ResourceStrings.plural(R.plurals.settings_renew_chip_days, days), days <= 7);
      }
   }

   /** kotlinx's PluginGeneratedSerialDescriptor.toString element: "name: serialName". */
   static final class ElementText implements Function1 {
      final SerialDescriptor descriptor;

      ElementText(SerialDescriptor descriptor) {
         this.descriptor = descriptor;
      }

      @Override
      public Object invoke(Object index) {
         int i = (Integer) index;
         return descriptor.getElementName(i) + ": " + descriptor.getElementDescriptor(i).getSerialName();
      }
   }

   /**
    * The HTTP failure texts of the source page. The tree holds their bodies in the R8 dump
    * SubtitleDecoderFactory (httpErrorMessage, httpErrorHint over its EndpointKind), which can't
    * come into the build; the same rules stand here under the names this file calls. The scope of
    * a stopped or failed part has no text of its own in the tree, so scopedMessage keeps the title.
    */
   static final class SubtitleDecoderFactory {
      static String httpErrorTitle(int code, ErrorScope scope) {
         boolean provider = scope == ErrorScope.PROVIDER;
         int res = code == 401 ? (provider ? R.string.settings_http_provider_401 : R.string.settings_http_guide_401)
               : code == 403 ? (provider ? R.string.settings_http_provider_403 : R.string.settings_http_guide_403)
               : code == 404 ? (provider ? R.string.settings_http_provider_404 : R.string.settings_http_guide_404)
               : code == 429 ? (provider ? R.string.settings_http_provider_429 : R.string.settings_http_guide_429)
               : 500 <= code && code < 600 ? (provider ? R.string.settings_http_provider_5xx : R.string.settings_http_guide_5xx)
               : provider ? R.string.settings_http_provider_other : R.string.settings_http_guide_other;
         return ResourceStrings.formatString(res, code);
      }

      static String httpErrorHint(int code, ErrorScope scope, boolean vpnActive) {
         if (code == 403 && vpnActive) {
            return ResourceStrings.getString(R.string.settings_hint_403_vpn);
         }
         if (code == 401 && scope == ErrorScope.PROVIDER) {
            return ResourceStrings.getString(R.string.settings_hint_401_provider);
         }
         if (code == 403) {
            return ResourceStrings.getString(R.string.settings_hint_403);
         }
         if (code == 404) {
            return ResourceStrings.getString(scope == ErrorScope.PROVIDER ? R.string.settings_hint_404_provider : R.string.settings_hint_404_guide);
         }
         if (code != 429 && (500 > code || code >= 600)) {
            return null;
         }
         return ResourceStrings.getString(R.string.settings_hint_server_side);
      }

      static String scopedMessage(SyncScope scope, String title) {
         return title;
      }
   }

   /** Whose address failed: the provider's or a guide's (the dump's EndpointKind). */
   enum ErrorScope { PROVIDER, GUIDE }

   /**
    * The item isReadyToPlay looks at: SuspendWorker's series page passes its item (ChannelItem
    * there, a class the tree holds nowhere); only the two fields the check reads.
    */
   static final class PlayerItem {
      public boolean prepared;
      public Object mediaSource;
   }

   /** The status graph: a scene's recorded drawing, painted in a width by height canvas. */
   static final class UiKit {
      static List buildPoints(Function1 scene) {
         return SceneCanvas.record(scene);
      }

      static void statusGraph(List scene, float width, float height, Modifier modifier, Composer composer, int changed) {
         Modifier sized = ComposeBridges.size(modifier == null ? Modifier.Companion : modifier, width, height);
         androidx.compose.foundation.CanvasKt.Canvas(sized, SceneCanvas.painter(scene, 300.0F, 180.0F), composer, 0);
      }
   }

   /** A static read R8 left before the scene choice (its value is not used). */
   static final class GraphConstants {
      static final int marker = 0;
   }

   // The script interpreter's values that reduceArray and filterArray take. No served library
   // holds this interpreter and the tree holds nothing else of it: only what the two built-ins
   // use is written (a value's truth, a sparse array, something callable, a number, an error).

   interface ValueHolder {
      Boolean asBoolean();
   }

   interface CallableValue extends ValueHolder {
      ValueHolder call(Interpreter interpreter, List arguments);

      @Override
      default Boolean asBoolean() {
         return Boolean.TRUE;
      }
   }

   interface FunctionValue extends CallableValue {
   }

   /** Evaluates an argument expression to its value. */
   interface EventWrapper {
      ValueHolder evaluate(Interpreter interpreter, ValueHolder argument);
   }

   static final class Interpreter {
      public Object evaluator;
   }

   static final class ArrayValue implements ValueHolder {
      private final java.util.TreeMap<Integer, ValueHolder> items = new java.util.TreeMap<>();
      private int length;

      public int length() {
         return length;
      }

      public boolean has(int index) {
         return items.containsKey(index);
      }

      public ValueHolder get(int index) {
         return items.get(index);
      }

      public void set(int index, ValueHolder value) {
         items.put(index, value);
         length = Math.max(length, index + 1);
      }

      public Iterator keys() {
         return new ArrayList<>(items.keySet()).iterator();
      }

      @Override
      public Boolean asBoolean() {
         return Boolean.TRUE;
      }
   }

   static final class NumberValue implements ValueHolder {
      public final Double value;

      NumberValue(Double value) {
         this.value = value;
      }

      @Override
      public Boolean asBoolean() {
         return value != 0.0 && !value.isNaN();
      }
   }

   static final class ErrorValue implements ValueHolder {
      @Override
      public Boolean asBoolean() {
         return Boolean.FALSE;
      }
   }

   static final class ArgChecks {
      static void requireAtLeast(int count, String name, List parameters) {
         if (parameters.size() < count) {
            IllegalStateReporter.reportError(name + " takes at least " + count + " arguments");
         }
      }

      static void requireAtMost(String name, int count, List parameters) {
         if (parameters.size() > count) {
            IllegalStateReporter.reportError(name + " takes at most " + count + " arguments");
         }
      }
   }

   /**
    * An icon at the given size (the film overlay's play-state icon in its circle), in the current
    * content colour. Default bits: 2 modifier, 8 tint (the content colour).
    */
   public static void showTextButton(IconAsset icon, Modifier modifier, float size, Object tint, Composer composer, int changed, int defaults) {
      Modifier used = (defaults & 2) != 0 || modifier == null ? Modifier.Companion : modifier;
      ComposeOutlines.Icon(icon.vector, null, ComposeBridges.size(used, size), composer, 0, 0);
   }

    /** stringResource(resId, *args) (the help list's "<topic> (Premium)"). */
    public static String formatStringResource(int resId, Object[] args, Composer composer) {
        return ComposeOutlines.stringResource(resId, args, composer);
    }

    /** stringResource(resId) (the series provider row's "Provider" and "Default"). */
    public static String stringResource(int resId, Composer composer) {
        return ComposeOutlines.stringResource(resId, composer);
    }

    /**
     * A genre tile's picture over its brush (SportsRowLambda's kind 1): the tree holds no genre artwork,
     * so the genre's initial, large and faint, over the tile.
     */
    public static void genreImage(Genre genre, Modifier modifier, Composer composer, int changed) {
        composer.startReplaceGroup(-1874021447);
        String label = AppUtils.getGenreLabel(genre);
        TextLabel.show(label.isEmpty() ? "" : label.substring(0, 1), TextStyles.headline, modifier, androidx.compose.ui.graphics.ColorKt.Color(0x33FFFFFFL), 1, null, composer, 24576, 32);
        composer.endReplaceGroup();
    }
}
