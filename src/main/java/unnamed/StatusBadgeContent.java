/*
 * Composable row for a channel status chip: a localized label for the status followed by its count
 * with thousands grouping. The label colour gives priority to selection, then to the status
 * matching the search state's current section, and otherwise uses the accent colour. The row node
 * is created or reused by hand, and the whole body is skipped when the composer finds the inputs
 * unchanged.
 */
package unnamed;

import com.tordavex.direct.R;

import java.util.Arrays;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;

/** Status-Chip mit Zaehler. */
@SuppressWarnings("all")
public final class StatusBadgeContent implements ComposableContent {
  public final EventType status;

  public final MatchWorkspaceUiState searchState;

  public final int count;

  public StatusBadgeContent(EventType status, MatchWorkspaceUiState searchState, int count) {
    this.status = status;
    this.searchState = searchState;
    this.count = count;
  }

  @Override
  public final Object invoke(Object scope, Object selectedArg, Object composerArg, Object flags) {
    boolean selected = (Boolean) selectedArg;
    Composer composer = (Composer) composerArg;
    int changed = (Integer) flags;
    // If the caller has not said whether selected changed, the composer is asked and bits 4..5
    // record the answer: 32 for changed, 16 for unchanged.
    if ((changed & 0x30) == 0) {
      changed |= composer.changed(selected) ? 32 : 16;
    }

    // The body runs unless the composer allows a skip, based on bit 0 and on whether the
    // selected-change bits and bit 0 match the unchanged pattern.
    if (composer.shouldExecute((changed & 0x91) != 144, changed & 1)) {
      Modifier modifier = ModifierFactory.sized(ComposeBridges.paddingSymmetric(Modifier.Companion,
        14.0F, 0.0F, 2), 34.0F);
      Alignment.Vertical alignment = Alignment.Companion.getCenterVertically();
      MeasurePolicy policy = RowKt.rowMeasurePolicy(
        ComposeBridges.spacedBy(6.0F),
        alignment, composer, 54);
      int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
      CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
      Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
      // Opens the row node, creating it while inserting and reusing it otherwise. The policy,
      // local map, key and modifier updates must happen before the children, and endGroup closes
      // the node.
      composer.startReusableNode();
      if (composer.getInserting()) {
        composer.createNode(ComposeUiNode.Companion.getConstructor());
      } else {
        composer.useNode();
      }

      ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, policy);
      ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, localMap);
      Integer keyHashValue = keyHash;
      ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, keyHashValue);
      ComposeBridges.updaterReconcile(composer);
      ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
      EventType status = this.status;
      String label;
      // Ordinals 0..4 map to the five labels. Any other ordinal fails.
      switch (status.ordinal()) {
        case 0:
          label = ComposeUtils.stringResource(R.string.sg_section_to_check);
          break;
        case 1:
          label = ComposeUtils.stringResource(R.string.sg_status_matched);
          break;
        case 2:
          label = ComposeUtils.stringResource(R.string.sg_no_listings);
          break;
        case 3:
          label = ComposeUtils.stringResource(R.string.sg_section_hidden);
          break;
        case 4:
          label = ComposeUtils.stringResource(R.string.sg_section_events);
          break;
        default:
          Unreachable.fail();
          return null;
      }

      long labelColor;
      if (selected) {
        labelColor = ColorTheme.SELECTED;
      } else if (status == this.searchState.section) {
        labelColor = ColorTheme.primaryText;
      } else {
        labelColor = ColorTheme.ACCENT;
      }

      TextLabel.Text(label, TextStyles.label,
          null,
          labelColor,
          0,
          null,
          composer,
          0, 52);
      // Formatting uses the default locale's grouping; for example, 12345 becomes 12,345 in
      // English.
      TextLabel.Text(String.format("%,d",
              Arrays.copyOf(new Object[]{Integer.valueOf(this.count)}, 1)),
          TextStyles.caption,

          null, Effects.selectThemeColor(selected),
          0, null,
          composer, 0, 52);
      composer.endNode();
    } else {
      composer.skipToGroupEnd();
    }

    return Unit.INSTANCE;
  }
}
