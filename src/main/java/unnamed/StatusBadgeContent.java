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

/** Status-Chip mit Zaehler. */
@SuppressWarnings("all")
public final class StatusBadgeContent implements ComposableContent {
  public final ChannelStatus status;

  public final SearchState searchState;

  public final int count;

  public StatusBadgeContent(ChannelStatus status, SearchState searchState, int count) {
    this.status = status;
    this.searchState = searchState;
    this.count = count;
  }

  @Override
  public final Object invoke(Object scope, Object selectedArg, Object composerArg, Object flags) {
    boolean selected = (Boolean) selectedArg;
    UiComposer composer = (UiComposer) composerArg;
    int changed = (Integer) flags;
    // If the caller has not said whether selected changed, the composer is asked and bits 4..5
    // record the answer: 32 for changed, 16 for unchanged.
    if ((changed & 0x30) == 0) {
      changed |= composer.changed(selected) ? 32 : 16;
    }

    // The body runs unless the composer allows a skip, based on bit 0 and on whether the
    // selected-change bits and bit 0 match the unchanged pattern.
    if (composer.shouldRecompose(changed & 1, (changed & 0x91) != 144)) {
      UiModifier modifier = ModifierFactory.sized(MediaUtils.padSymmetricDefault(ModifierCompanion.EMPTY,
        14.0F, 0.0F, 2), 34.0F);
      VerticalAlign alignment = AlignmentDefaults.CENTER_VERTICALLY;
      RowPolicy policy = RowMeasurePolicies.rowMeasurePolicy(
        new SpacedArrangement(6.0F, true, new SharedHelpers((byte) 6)),
        alignment, composer, 54);
      int keyHash = Long.hashCode(composer.compositeKeyHash);
      LocalMap localMap = composer.currentLocalMap();
      UiModifier materialized = UiHelpers.rememberSubcompositionKeyed(composer, modifier);
      // Opens the row node, creating it while inserting and reusing it otherwise. The policy,
      // local map, key and modifier updates must happen before the children, and endGroup closes
      // the node.
      composer.startNode();
      if (composer.inserting) {
        composer.createNode(ComposeKeys.CONSTRUCTOR);
      } else {
        composer.useNode();
      }

      AppUtilsKt.updateIfChanged(CompositionKeys.MEASURE_POLICY, composer, policy);
      AppUtilsKt.updateIfChanged(CompositionKeys.LOCAL_MAP, composer, localMap);
      Integer keyHashValue = keyHash;
      AppUtilsKt.updateIfChanged(CompositionKeys.KEY, composer, keyHashValue);
      AppUtilsKt.invalidateComposition(composer);
      AppUtilsKt.updateIfChanged(CompositionKeys.MODIFIER, composer, materialized);
      ChannelStatus status = this.status;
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

      ColorTheme labelColor;
      if (selected) {
        labelColor = ColorTheme.SELECTED;
      } else if (status == this.searchState.section) {
        labelColor = ColorTheme.PRIMARY;
      } else {
        labelColor = ColorTheme.ACCENT;
      }

      TextLabel.render(label, TextAlignment.CENTER,
          null,
          labelColor,
          0,
          null,
          composer,
          0, 52);
      // Formatting uses the default locale's grouping; for example, 12345 becomes 12,345 in
      // English.
      TextLabel.render(String.format("%,d",
              Arrays.copyOf(new Object[]{Integer.valueOf(this.count)}, 1)),
          TextAlignment.END,
          null, Effects.selectThemeColor(selected),
          0, null,
          composer, 0, 52);
      composer.endGroup(true);
    } else {
      composer.skipToGroupEnd();
    }

    return UnitValue.INSTANCE;
  }
}
