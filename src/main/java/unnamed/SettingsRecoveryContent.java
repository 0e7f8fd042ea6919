/*
 * Composable body for settings dialogs, run as a three-argument lambda taking a column scope, a
 * composer and change flags. Variant 0 walks the delete-account flow by deleteStatus. Variant 1
 * shows an existing recovery key, variant 2 shows the lock panel, and any other value offers to
 * create a new recovery key. Each branch reads only the shared state object and reports through
 * onClose or onAction. Click handlers passed to items are remembered in the composer and rebuilt
 * only when the callbacks they capture change.
 */
package unnamed;

import com.tordavex.direct.R;

import java.util.ArrayList;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.foundation.layout.SizeKt;

public final class SettingsRecoveryContent implements ChannelResolver {
   /**
    * Chosen at construction; the three-argument constructor always sets 0.
    */
   public final byte variant;
   public final Modifier2 state;
   public final Action onClose;
   public final ActionCallback3 onAction;

   /**
    * Fixes variant 0; the other constructor takes onAction before onClose along with an explicit
    * variant.
    */
   public SettingsRecoveryContent(Modifier2 state, Action onClose, ActionCallback3 onAction) {
      this.variant = 0;
      this.state = state;
      this.onClose = onClose;
      this.onAction = onAction;
   }

   // Each variant renders the body of a different settings dialog.
   @Override
   public final Object invoke(Object arg0, Object arg1, Object arg2) {
      byte variant = this.variant;
      // Marker the composer returns when nothing has been remembered yet, used to detect the first
      // composition.
      Object empty = Composer.Companion.getEmpty();
      Unit unit = Unit.INSTANCE;
      ActionCallback3 onAction = this.onAction;
      Modifier2 state = this.state;
      switch (variant) {
      case 0: {
         ColumnScope scope = (ColumnScope) arg0;
         Composer composer = (Composer) arg1;
         int flags = (Integer) arg2;
         scope.getClass();
         // The body runs unless the flags mark this call as skippable; in that case skipToGroupEnd
         // keeps the earlier output.
         if (composer.shouldExecute((flags & 0x11) != 16, flags & 1)) {
            // Ordinals 0 and 1 show the confirmation prompt and 2 shows a spinner. Any higher
            // ordinal shows a result message with a close button.
            int ordinal = state.deleteStatus.ordinal();
            Modifier.Companion modifier = Modifier.Companion;
            Action onClose = this.onClose;
            if (ordinal != 0 && ordinal != 1) {
               if (ordinal != 2) {
                  // Each branch opens a replace group with its own key, so switching branches
                  // replaces the content instead of reusing slots. Every start is paired with an
                  // end on the same path.
                  composer.startReplaceGroup(898527160);
                  int status = state.deleteStatus.ordinal();
                  int groupKey;
                  int messageRes;
                  // Ordinal 3 picks the deleted message and 5 the offline message; any other, such
                  // as 4, picks the failed message. Each message gets its own group key.
                  if (status != 3) {
                     if (status != 5) {
                        groupKey = -1079385046;
                        messageRes = R.string.settings_delete_failed;
                     } else {
                        groupKey = -1079387637;
                        messageRes = R.string.settings_delete_offline;
                     }
                  } else {
                     groupKey = -1079390677;
                     messageRes = R.string.settings_delete_deleted;
                  }

                  // The message is fetched through a grouped string lookup under groupKey and
                  // shown above a full-width close button padded 8.0 on top.
                  StatusViews.TextLine(0, 2, 0L, composer, ComposeOutlines.groupedStringResource(composer, groupKey, messageRes, composer, false));
                  SettingsComponents.SettingsItem(StringResources_androidKt.stringResource(R.string.settings_close, composer, 0), onClose, SizeKt.fillMaxWidth(MediaUtils.padEachDefault(modifier, 0.0F, 8.0F, 0.0F, 0.0F, 13), 1.0F), null, null, null, false, false, null, null, null, composer, 0, 0, 2040);
                  composer.endReplaceGroup();
               } else {
                  composer.startReplaceGroup(-1079395388);
                  StatusViews.Spinner(null, 0.0F, 0L, composer, 0, 7);
                  composer.endReplaceGroup();
               }
            } else {
               composer.startReplaceGroup(-1079426030);
               // When deleteOnWeb is set, only the web explanation and a Done button appear, with
               // no delete action.
               if (state.deleteOnWeb) {
                  composer.startReplaceGroup(897543158);
                  TextLabel.show(StringResources_androidKt.stringResource(R.string.settings_delete_on_web, composer, 0), TextAlign.SUPPORTING, MediaUtils.padEachDefault(modifier, 0.0F, 0.0F, 0.0F, 8.0F, 7), AppColors.muted, 0, null, composer, 384, 48);
                  SettingsComponents.SettingsItem(StringResources_androidKt.stringResource(R.string.settings_done, composer, 0), onClose, SizeKt.fillMaxWidth(modifier, 1.0F), null, null, null, false, false, null, null, null, composer, 0, 0, 2040);
                  composer.endReplaceGroup();
               } else {
                  composer.startReplaceGroup(897890854);
                  // The explanation text depends on playBuild, followed by a keep button that just
                  // closes the dialog.
                  TextLabel.show(StringResources_androidKt.stringResource(state.playBuild ? R.string.settings_delete_explain_play : R.string.settings_delete_explain, composer, 0), TextAlign.SUPPORTING, MediaUtils.padEachDefault(modifier, 0.0F, 0.0F, 0.0F, 8.0F, 7), AppColors.muted, 0, null, composer, 384, 48);
                  SettingsComponents.SettingsItem(StringResources_androidKt.stringResource(R.string.settings_delete_keep, composer, 0), onClose, SizeKt.fillMaxWidth(modifier, 1.0F), null, null, null, false, false, null, null, null, composer, 0, 0, 2040);
                  String deleteLabel = StringResources_androidKt.stringResource(R.string.settings_delete, composer, 0);
                  // changed compares onAction with the value stored last time. The remembered
                  // NavHandler is rebuilt only then or on first composition, so the same handler
                  // instance survives recompositions.
                  boolean changed = composer.changed(onAction);
                  Object onDelete = composer.rememberedValue();
                  if (changed || onDelete == empty) {
                     onDelete = new NavHandler(onAction, (byte) 0);
                     composer.updateRememberedValue(onDelete);
                  }

                  // The delete item gets the remembered handler and ItemAccents.deleteAccent.
                  SettingsComponents.SettingsItem(deleteLabel, (Action) onDelete, null, null, null, null, false, true, ItemAccents.deleteAccent, null, null, composer, 12582912, 0, 1660);
                  composer.endReplaceGroup();
               }

               // Closes the outer prompt group opened before the deleteOnWeb check.
               composer.endReplaceGroup();
            }
         } else {
            composer.skipToGroupEnd();
         }

         return unit;
      }
      case 1: {
         ColumnScope scope = (ColumnScope) arg0;
         Composer composer = (Composer) arg1;
         int flags = (Integer) arg2;
         scope.getClass();
         if (composer.shouldExecute((flags & 0x11) != 16, flags & 1)) {
            String recoveryKey = state.recoveryKey;
            // With no key, a spinner shows while recoveryLoading is true; otherwise a message says
            // the key is gone.
            if (recoveryKey == null) {
               composer.startReplaceGroup(1630185445);
               if (state.recoveryLoading) {
                  composer.startReplaceGroup(1992250446);
                  StatusViews.Spinner(null, 0.0F, 0L, composer, 0, 7);
                  composer.endReplaceGroup();
               } else {
                  composer.startReplaceGroup(1992250970);
                  StatusViews.TextLine(0, 2, 0L, composer, StringResources_androidKt.stringResource(R.string.settings_recovery_gone, composer, 0));
                  composer.endReplaceGroup();
               }

               composer.endReplaceGroup();
            } else {
               composer.startReplaceGroup(1630331517);
               composer.endReplaceGroup();
               // The key is shown in lines of three groups.
               ArrayList groups = ListUtils.chunked(StringUtils.split(recoveryKey, new char[]{'-'}, 0, 6), 3, 3, true);
               // Remembered without keys because ChunkFormatter is built only from a constant.
               // joinToString applies it to each chunk and puts a newline between lines.
               Object formatter = composer.rememberedValue();
               if (formatter == empty) {
                  formatter = new ChunkFormatter((byte) 1);
                  composer.updateRememberedValue(formatter);
               }

               String text = ListUtils.joinToString(groups, "\n", null, null, (ActionCallback3) formatter, 30);
               TextStyle style = TextAlign.BODY;
               Modifier.Companion modifier = Modifier.Companion;
               TextLabel.show(text, style, MediaUtils.padSymmetricDefault(modifier, 0.0F, 10.0F, 1), 0L, 0, null, composer, 384, 56);
               StatusViews.TextLine(0, 2, 0L, composer, StringResources_androidKt.stringResource(R.string.settings_recovery_write_down, composer, 0));
               String savedLabel = StringResources_androidKt.stringResource(R.string.settings_recovery_saved, composer, 0);
               boolean changed = composer.changed(onAction);
               Action onClose = this.onClose;
               // The non-short-circuit | runs both changed calls every time, so the stored
               // comparison value for each callback stays current. The handler is rebuilt if
               // either callback changed.
               boolean anyChanged = changed | composer.changed(onClose);
               Object onSaved = composer.rememberedValue();
               if (anyChanged || onSaved == empty) {
                  onSaved = new CaseDispatcher(onAction, onClose, (byte) 0);
                  composer.updateRememberedValue(onSaved);
               }

               SettingsComponents.SettingsItem(savedLabel, (Action) onSaved, SizeKt.fillMaxWidth(MediaUtils.padEachDefault(modifier, 0.0F, 8.0F, 0.0F, 0.0F, 13), 1.0F), null, null, null, false, false, ItemAccents.confirmAccent, null, null, composer, 0, 0, 1784);
               // A second, unpadded item closes the dialog without confirming the key was saved.
               SettingsComponents.SettingsItem(StringResources_androidKt.stringResource(R.string.settings_not_now, composer, 0), onClose, null, null, null, null, false, false, null, null, null, composer, 0, 0, 2044);
            }
         } else {
            composer.skipToGroupEnd();
         }

         return unit;
      }
      case 2: {
         ColumnScope scope = (ColumnScope) arg0;
         Composer composer = (Composer) arg1;
         int flags = (Integer) arg2;
         scope.getClass();
         if (composer.shouldExecute((flags & 0x11) != 16, flags & 1)) {
            Modifier.Companion modifier = Modifier.Companion;
            // The lock panel always shows; a close button is added only when lockState is
            // UNLOCKED.
            SettingsSections.LockPanel(state, onAction, SizeKt.fillMaxWidth(modifier, 1.0F), composer, 0);
            if (state.lockState == VaultState.UNLOCKED) {
               composer.startReplaceGroup(-2039769623);
               String closeLabel = StringResources_androidKt.stringResource(R.string.settings_close, composer, 0);
               Modifier padded = MediaUtils.padEachDefault(modifier, 0.0F, 8.0F, 0.0F, 0.0F, 13);
               SettingsComponents.SettingsItem(closeLabel, this.onClose, padded, null, null, null, false, false, null, null, null, composer, 384, 0, 2040);
            } else {
               // The other path opens an empty group under a different key, so the shared
               // endReplaceGroup below always has a matching start.
               composer.startReplaceGroup(1191748190);
            }

            composer.endReplaceGroup();
         } else {
            composer.skipToGroupEnd();
         }

         return unit;
      }
      default: {
         ColumnScope scope = (ColumnScope) arg0;
         Composer composer = (Composer) arg1;
         int flags = (Integer) arg2;
         scope.getClass();
         if (composer.shouldExecute((flags & 0x11) != 16, flags & 1)) {
            String recoveryKey = state.recoveryKey;
            Modifier.Companion modifier = Modifier.Companion;
            Action onClose = this.onClose;
            // A shown key comes first, then the loading spinner, then the create prompt.
            if (recoveryKey != null) {
               composer.startReplaceGroup(-1612318592);
               // The key is shown in lines of three groups.
               ArrayList groups = ListUtils.chunked(StringUtils.split(recoveryKey, new char[]{'-'}, 0, 6), 3, 3, true);
               Object formatter = composer.rememberedValue();
               if (formatter == empty) {
                  // Same layout as the existing-key view, but with formatter variant 5, the
                  // new-key write-down text and CaseDispatcher variant 3.
                  formatter = new ChunkFormatter((byte) 5);
                  composer.updateRememberedValue(formatter);
               }

               TextLabel.show(ListUtils.joinToString(groups, "\n", null, null, (ActionCallback3) formatter, 30), TextAlign.BODY, MediaUtils.padSymmetricDefault(modifier, 0.0F, 10.0F, 1), 0L, 0, null, composer, 384, 56);
               StatusViews.TextLine(0, 2, 0L, composer, StringResources_androidKt.stringResource(R.string.settings_new_recovery_write_down, composer, 0));
               String savedLabel = StringResources_androidKt.stringResource(R.string.settings_recovery_saved, composer, 0);
               boolean changed = composer.changed(onAction) | composer.changed(onClose);
               Object onSaved = composer.rememberedValue();
               if (changed || onSaved == empty) {
                  onSaved = new CaseDispatcher(onAction, onClose, (byte) 3);
                  composer.updateRememberedValue(onSaved);
               }

               SettingsComponents.SettingsItem(savedLabel, (Action) onSaved, SizeKt.fillMaxWidth(MediaUtils.padEachDefault(modifier, 0.0F, 8.0F, 0.0F, 0.0F, 13), 1.0F), null, null, null, false, false, null, null, null, composer, 0, 0, 2040);
               composer.endReplaceGroup();
            } else if (state.loading) {
               composer.startReplaceGroup(-883280160);
               StatusViews.Spinner(null, 0.0F, 0L, composer, 0, 7);
               composer.endReplaceGroup();
            } else {
               composer.startReplaceGroup(-1611839735);
               // The error line sits in its own group; without an error, an empty group is opened
               // so the end call still pairs.
               if (state.hasError) {
                  composer.startReplaceGroup(-883277638);
                  String failedText = StringResources_androidKt.stringResource(R.string.settings_new_recovery_failed, composer, 0);
                  // The failure text is drawn in SettingsComponents.errorColor.
                  StatusViews.TextLine(0, 0, SettingsComponents.errorColor, composer, failedText);
               } else {
                  composer.startReplaceGroup(-1611738613);
               }

               composer.endReplaceGroup();
               String makeLabel = StringResources_androidKt.stringResource(R.string.settings_new_recovery_make, composer, 0);
               boolean changed = composer.changed(onAction);
               Object onMake = composer.rememberedValue();
               // NavHandler is rebuilt only when onAction changed or nothing is remembered yet.
               if (changed || onMake == empty) {
                  onMake = new NavHandler(onAction, (byte) 6);
                  composer.updateRememberedValue(onMake);
               }

               SettingsComponents.SettingsItem(makeLabel, (Action) onMake, SizeKt.fillMaxWidth(modifier, 1.0F), null, null, null, false, false, null, null, null, composer, 0, 0, 2040);
               // The keep item closes the dialog without making a new key.
               SettingsComponents.SettingsItem(StringResources_androidKt.stringResource(R.string.settings_new_recovery_keep, composer, 0), onClose, null, null, null, null, false, false, null, null, null, composer, 0, 0, 2044);
               composer.endReplaceGroup();
            }
         } else {
            composer.skipToGroupEnd();
         }

         return unit;
      }
      }
   }

   /**
    * Takes onAction before onClose, unlike the first constructor.
    */
   public SettingsRecoveryContent(Modifier2 state, ActionCallback3 onAction, Action onClose, byte variant) {
      this.variant = variant;
      this.state = state;
      this.onAction = onAction;
      this.onClose = onClose;
   }
}
