/*
 * Emits the hero area of a detail screen as a composable lambda chosen by variant. Variant 1 fills
 * a full-width, 400-high SettingToggleRow with the hero artwork and nests a variant-0 instance,
 * built from the same hero, state and callbacks, as its content. Variant 0 lays out a padded row
 * whose weighted column holds the title, the metadata row, the synopsis, the action buttons and an
 * optional progress bar, followed by optional content rails. Every layout node uses one emission
 * sequence: start a reusable node, create or reuse it according to composer.inserting, update
 * measure policy, locals, key hash and modifier, emit children, then close it with endGroup(true).
 */
package unnamed;

import com.tordavex.core.presentation.model.Hero;
import com.tordavex.direct.R;

import java.util.List;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.ComposedModifierKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.LayoutWeightElement;

/**
 * Hero banner content. Variant 0 draws the details column (title, metadata, synopsis, actions, progress and
 * rails); variant 1 draws the artwork backdrop that hosts variant 0.
 */
public final class HeroDetailsContent implements MetadataResolver {

  /**
   * Selects the branch in invoke: the first constructor sets 0 and the second sets 1; apart from
   * that the two constructors differ only in parameter order.
   */
  public final byte variant;
  public final Hero hero;
  public final MovieDetailUiState state;
  public final Function1 onItemClick;
  public final Function1 onPlay;
  /**
   * May be null, and then the mark-watched button is left out entirely.
   */
  public final Function0 onToggleWatched;

  public HeroDetailsContent(
      MovieDetailUiState state,
      Function1 onItemClick,
      Hero hero,
      Function1 onPlay,
      Function0 onToggleWatched) {
    this.variant = 0;
    this.state = state;
    this.onItemClick = onItemClick;
    this.hero = hero;
    this.onPlay = onPlay;
    this.onToggleWatched = onToggleWatched;
  }

  public HeroDetailsContent(
      Hero hero,
      MovieDetailUiState state,
      Function1 onItemClick,
      Function1 onPlay,
      Function0 onToggleWatched) {
    this.variant = 1;
    this.hero = hero;
    this.state = state;
    this.onItemClick = onItemClick;
    this.onPlay = onPlay;
    this.onToggleWatched = onToggleWatched;
  }

  @Override
  public Object invoke(Object p1, Object p2, Object p3) {
    byte variant = this.variant;
    Unit unit = Unit.INSTANCE;
    switch (variant) {
      case 0:
        {
          BoxScope scope = (BoxScope) p1;
          Composer composer = (Composer) p2;
          // shouldExecute gets bit 0 of changed and whether bits 0x11 equal 16; when it returns
          // false the whole body is skipped with skipToGroupEnd.
          int changed = (Integer) p3;
          scope.getClass();
          if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            Modifier outerModifier =
                MediaUtils.padEachDefault(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), 48.0F, 70.0F, 48.0F, 0.0F, 8);
            Alignment.Vertical topAlignment = Alignments.top;
            MeasurePolicy outerPolicy =
                RowKt.rowMeasurePolicy(Arrangements.start, topAlignment, composer, 0);
            // The key hash and composition locals are read before startReusableNode and applied to
            // the node through the setters below.
            int outerKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap outerLocals = composer.getCurrentCompositionLocalMap();
            Modifier outerComposed = ComposedModifierKt.materializeModifier(composer, outerModifier);
            ComposeUiNode.Companion.getClass();
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 createNode = ComposeUiNode.Companion.getConstructor();
            // On first composition a node is created from CREATE_NODE; on recomposition the node
            // already at this position is reused.
            if (inserting) {
              composer.createNode(createNode);
            } else {
              composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            // Each setter runs only when its value differs from what the node last got, so an
            // unchanged policy, local map, key or modifier causes no node update.
            ComposeBridges.updaterSet(setMeasurePolicy, composer, outerPolicy);
            Function2 setDensity = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposeBridges.updaterSet(setDensity, composer, outerLocals);
            Integer outerKey = outerKeyHash;
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            ComposeBridges.updaterSet(setCompositeKeyHash, composer, outerKey);
            ComposeBridges.updaterReconcile(composer);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            ComposeBridges.updaterSet(setModifier, composer, outerComposed);

            // Details column taking the remaining width
            LayoutWeightElement weight = new LayoutWeightElement(1.0F, true);
            // The column spaces its children 10 apart and aligns them to the start edge.
            MeasurePolicy columnPolicy =
                ColumnKt.columnMeasurePolicy(
                    ComposeBridges.spacedBy(10.0F),
                    Alignments.start,
                    composer,
                    6);
            int columnKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnComposed = ComposedModifierKt.materializeModifier(composer, weight);
            composer.startReusableNode();
            if (composer.getInserting()) {
              composer.createNode(createNode);
            } else {
              composer.useNode();
            }
            ComposeBridges.updaterSet(setMeasurePolicy, composer, columnPolicy);
            ComposeBridges.updaterSet(setDensity, composer, columnLocals);
            // Same key-hash update as on the outer row, done through a helper.
            ComposeBridges.updaterSetKeyHash(columnKeyHash, composer, setCompositeKeyHash, composer);
            ComposeBridges.updaterSet(setModifier, composer, columnComposed);
            Hero hero = this.hero;
            String title = hero.title;
            TextStyle headline = TextStyles.headline;
            long fontSize = ComposeBridges.textStyleFontSize(headline);
            ComposeBridges.checkTextUnitArithmetic(fontSize);
            // The title uses the headline style with its font size scaled by 1.1 and the unit bits
            // of fontSize kept, so a 30-unit headline becomes 33.
            TextComponents.Text(
                title,
                ComposeBridges.scaleFontSize(
                    headline,
                    1.1F),
                null,
                0L,
                2,
                null,
                composer,
                24576,
                44);

            // Metadata row
            Alignment.Vertical centerAlignment = Alignments.centerVertically;
            MeasurePolicy metadataPolicy =
                RowKt.rowMeasurePolicy(
                    ComposeBridges.spacedBy(10.0F),
                    centerAlignment,
                    composer,
                    54);
            int metadataKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap metadataLocals = composer.getCurrentCompositionLocalMap();
            Modifier.Companion base = Modifier.Companion;
            Modifier metadataComposed = ComposedModifierKt.materializeModifier(composer, base);
            composer.startReusableNode();
            if (composer.getInserting()) {
              composer.createNode(createNode);
            } else {
              composer.useNode();
            }
            ComposeBridges.updaterSet(setMeasurePolicy, composer, metadataPolicy);
            ComposeBridges.updaterSet(setDensity, composer, metadataLocals);
            ComposeBridges.updaterSetKeyHash(metadataKeyHash, composer, setCompositeKeyHash, composer);
            ComposeBridges.updaterSet(setModifier, composer, metadataComposed);
            MovieDetailUiState state = this.state;
            boolean watched = state.watched;
            Integer remainingMinutes = state.remainingMin;
            String director = state.director;
            // Each branch opens a replace group with its own key, so toggling watched swaps the
            // group instead of shifting the slots that follow.
            if (watched) {
              composer.startReplaceGroup(-1048780439);
              WatchedIndicator.Indicator(0, 1, composer, null);
            } else {
              composer.startReplaceGroup(1847557254);
            }
            composer.endReplaceGroup();
            // With a director shown, only the first info item is kept
            MetadataItems metadata =
                ItemSpacing.heroMetadata(
                    director != null ? Hero.copy(hero, CollectionsKt.take(hero.genres, 1), false, 4087) : hero);
            // Without a director this stays null, so listOfNotNull drops it from the metadata
            // entries.
            String directedBy;
            if (director == null) {
              composer.startReplaceGroup(1847889294);
              composer.endReplaceGroup();
              directedBy = null;
            } else {
              composer.startReplaceGroup(1847889295);
              directedBy =
                  StringResources_androidKt.stringResource(
                      R.string.movies_directed_by, new Object[] {director}, composer, 0);
              composer.endReplaceGroup();
            }
            // Resolved on every composition, even when not watched, so this string lookup always
            // runs.
            String watchedLabel = StringResources_androidKt.stringResource(R.string.movies_watched, composer, 0);
            // Entries are heroMetadata's items followed by the directed-by text and, only when
            // watched, the watched label; with a director and not watched that is the metadata of
            // the first info item plus one directed-by entry.
            ItemSpacing.MetadataRow(
                null,
                CollectionsKt.plus(
                    metadata, CollectionsKt.listOfNotNull(new String[] {directedBy, !watched ? null : watchedLabel})),
                hero.rating,
                composer,
                0,
                1);
            // Closes the metadata row node opened above.
            composer.endNode();
            // The synopsis is fixed at width 420 and drawn in the secondary text color.
            TextComponents.Text(
                hero.synopsis,
                TextStyles.body,
                ComposeBridges.width(base, 420.0F),
                AppColors.textSecondary,
                3,
                null,
                composer,
                24960,
                32);

            // Action buttons row
            Modifier buttonsModifier = MediaUtils.padEachDefault(base, 0.0F, 6.0F, 0.0F, 0.0F, 13);
            MeasurePolicy buttonsPolicy =
                RowKt.rowMeasurePolicy(
                    ComposeBridges.spacedBy(10.0F),
                    topAlignment,
                    composer,
                    6);
            int buttonsKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap buttonsLocals = composer.getCurrentCompositionLocalMap();
            Modifier buttonsComposed = ComposedModifierKt.materializeModifier(composer, buttonsModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
              composer.createNode(createNode);
            } else {
              composer.useNode();
            }
            ComposeBridges.updaterSet(setMeasurePolicy, composer, buttonsPolicy);
            ComposeBridges.updaterSet(setDensity, composer, buttonsLocals);
            ComposeBridges.updaterSetKeyHash(buttonsKeyHash, composer, setCompositeKeyHash, composer);
            ComposeBridges.updaterSet(setModifier, composer, buttonsComposed);
            boolean resumable;
            // Resume mode is chosen whenever remainingMinutes is non-null, including zero.
            if (remainingMinutes != null) {
              resumable = true;
            } else {
              resumable = false;
            }
            String playLabel;
            if (resumable) {
              composer.startReplaceGroup(-124477195);
              remainingMinutes.getClass();
              int minutes = remainingMinutes;
              String runtime;
              // Under 60 minutes the minutes string is used; otherwise whole hours alone when the
              // remainder is 0, else hours and the remainder, so 45 gives 45, 120 gives 2 and 135
              // gives 2 and 15.
              if (minutes < 60) {
                runtime = AppStrings.format(R.string.ds_runtime_min, remainingMinutes);
              } else {
                int restMinutes = minutes % 60;
                runtime =
                    restMinutes == 0
                        ? AppStrings.format(R.string.ds_runtime_hr, Integer.valueOf(minutes / 60))
                        : AppStrings.format(
                            R.string.ds_runtime_hr_min,
                            Integer.valueOf(minutes / 60),
                            Integer.valueOf(restMinutes));
              }
              // The runtime text goes into the time-left string, which is then formatted into the
              // resume label.
              playLabel =
                  StringResources_androidKt.stringResource(
                      R.string.movies_resume,
                      new Object[] {AppStrings.format(R.string.ds_time_left, runtime)},
                      composer, 0);
              composer.endReplaceGroup();
            } else {
              playLabel =
                  ComposeHelpers.groupedStringResource(composer, -124474487, R.string.movies_play, composer, false);
            }
            ButtonStyle primaryStyle = ButtonStyles.primary;
            Modifier playModifier = FocusModifiers.initialFocus(base);
            Function1 onPlay = this.onPlay;
            // The non-short-circuit | makes both changed checks run on every pass; the PlayAction
            // is rebuilt only when onPlay or resumable changed or the slot still holds EMPTY,
            // otherwise the remembered instance is reused.
            boolean invalid = composer.changed(onPlay) | composer.changed(resumable);
            Object playClick = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (invalid || playClick == empty) {
              playClick = new PlayAction(onPlay, resumable, (byte) 0);
              composer.updateRememberedValue(playClick);
            }
            Controls.Button(playLabel, (Function0) playClick, playModifier, primaryStyle, true, 0.0F, composer, 24576, 32);
            // A start-over button appears only in resume mode, and its remembered click lambda
            // depends on onPlay alone.
            if (resumable) {
              composer.startReplaceGroup(-124465005);
              String startOverLabel = StringResources_androidKt.stringResource(R.string.movies_start_over, composer, 0);
              boolean onPlayChanged = composer.changed(onPlay);
              Object startOverClick = composer.rememberedValue();
              if (onPlayChanged || startOverClick == empty) {
                startOverClick = new ActionLambda(onPlay, (byte) 17);
                composer.updateRememberedValue(startOverClick);
              }
              Controls.Button(
                  startOverLabel, (Function0) startOverClick, null, ButtonStyles.secondary, false, 0.0F, composer, 0, 52);
            } else {
              composer.startReplaceGroup(436657853);
            }
            composer.endReplaceGroup();
            Function0 onToggleWatched = this.onToggleWatched;
            // The label follows the current watched flag, offering mark-unwatched when watched and
            // mark-watched otherwise.
            if (onToggleWatched != null) {
              composer.startReplaceGroup(-124459448);
              Controls.Button(
                  StringResources_androidKt.stringResource(
                      watched ? R.string.movies_mark_unwatched : R.string.movies_mark_watched, composer, 0),
                  onToggleWatched,
                  null,
                  ButtonStyles.tertiary,
                  false,
                  0.0F,
                  composer,
                  0,
                  52);
            } else {
              composer.startReplaceGroup(436881053);
            }
            composer.endReplaceGroup();
            // Closes the buttons row node.
            composer.endNode();

            // Watch progress row
            Number progress = state.progress;
            // The progress row is emitted only when progress is non-null, and its float value
            // drives a progress bar of width 220.
            if (progress == null) {
              composer.startReplaceGroup(-1111530170);
              composer.endReplaceGroup();
            } else {
              composer.startReplaceGroup(-1111530169);
              float fraction = progress.floatValue();
              MeasurePolicy progressPolicy =
                  RowKt.rowMeasurePolicy(
                      ComposeBridges.spacedBy(8.0F),
                      centerAlignment,
                      composer,
                      54);
              int progressKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
              CompositionLocalMap progressLocals = composer.getCurrentCompositionLocalMap();
              Modifier progressComposed = ComposedModifierKt.materializeModifier(composer, base);
              composer.startReusableNode();
              if (composer.getInserting()) {
                composer.createNode(createNode);
              } else {
                composer.useNode();
              }
              ComposeBridges.updaterSet(setMeasurePolicy, composer, progressPolicy);
              ComposeBridges.updaterSet(setDensity, composer, progressLocals);
              ComposeBridges.updaterSetKeyHash(progressKeyHash, composer, setCompositeKeyHash, composer);
              ComposeBridges.updaterSet(setModifier, composer, progressComposed);
              Controls.ProgressBar(fraction, ComposeBridges.width(base, 220.0F), 0L, 0L, 0.0F, composer, 48, 28);
              // endGroup(true) closes the progress row node first and endGroup(false) then closes
              // its replace group; swapping them would unbalance the groups.
              composer.endNode();
              composer.endReplaceGroup();
            }
            // Closes the details column, so the rails below become siblings of the column inside
            // the outer row.
            composer.endNode();
            // Rails are left out only when cast, extras and related are all empty; if any is
            // non-empty, related goes to Rail and the sections come from a remembered
            // StateSectionContent lambda.
            if (state.cast.isEmpty() && state.sources.isEmpty() && state.moreLikeThis.isEmpty()) {
              composer.startReplaceGroup(-528113812);
              composer.endReplaceGroup();
            } else {
              composer.startReplaceGroup(-571251050);
              List related = state.moreLikeThis;
              Modifier railModifier = MediaUtils.padEachDefault(base, 16.0F, 0.0F, 0.0F, 0.0F, 14);
              ComposableLambdaImpl sections =
                  CommonUtils.rememberComposableLambda(904580723, new StateSectionContent(state, (byte) 0), composer);
              ContentRails.Rail(related, this.onItemClick, railModifier, sections, composer, 1576320);
              composer.endReplaceGroup();
            }
            // Closes the outer row node.
            composer.endNode();
          } else {
            composer.skipToGroupEnd();
          }
          return unit;
        }
      default:
        {
          RowScope scope = (RowScope) p1;
          Composer composer = (Composer) p2;
          int changed = (Integer) p3;
          scope.getClass();
          if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            Hero hero = this.hero;
            // Artwork URL and placeholder go to the row, the fourth argument stays true until
            // hero.artworkSettled, and the content is a remembered variant-0 lambda built from
            // this instance's fields.
            ItemSpacing.SettingToggleRow(
                hero.artwork.url,
                ComposeBridges.height(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), 400.0F),
                hero.artwork.seed,
                !hero.artworkSettled,
                CommonUtils.rememberComposableLambda(
                    -1868761158,
                    new HeroDetailsContent(this.state, this.onItemClick, hero, this.onPlay, this.onToggleWatched),
                    composer),
                composer,
                24624,
                0);
          } else {
            composer.skipToGroupEnd();
          }
          return unit;
        }
    }
  }

}
