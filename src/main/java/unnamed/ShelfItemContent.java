/*
 * Renders one item of a lazy list for five kinds of shelf, chosen by branch: 0 live channel cards,
 * 1 media cards with quality tags, 2 channel list rows, 3 tile columns with a cover and two
 * labels, and any other value segmented page items. The generic constructor stores the caller's
 * objects in untyped fields whose meaning changes with the branch, while the first constructor
 * fixes branch 2. Each o call reads its item by index from items, asks the composer whether to
 * emit it, caches click and focus actions between calls, and returns the unit value.
 */
package unnamed;

import com.tordavex.core.presentation.model.ArtworkRef;
import com.tordavex.core.presentation.model.ChannelSummary;
import com.tordavex.core.presentation.model.Hero;
import com.tordavex.core.presentation.model.HomeUiState;
import com.tordavex.core.presentation.model.MediaCard;
import com.tordavex.core.presentation.model.MediaShelf;
import com.tordavex.core.presentation.model.Programme;
import com.tordavex.direct.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;
import androidx.compose.ui.draw.AlphaKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import kotlinx.coroutines.CoroutineScope;

public final class ShelfItemContent implements Function4 {
   /**
    * branch picks which case of o runs; provider, state, shelf and tags are cast to different
    * types in each case, so callers must pass objects of the types that case expects.
    */
   public final byte branch;
   public final List items;
   public final Object provider;
   public final Object state;
   public final Object shelf;
   public final Object tags;

   /**
    * Branch-2 constructor: profileId goes to provider for the highlight check, requestDetail and
    * resetKey go to state and shelf, and onEvent goes to tags; all four reach each row's
    * UpdateStateTask.
    */
   public ShelfItemContent(ArrayList items, String profileId, MutableState requestDetail, MutableState resetKey, zz1 onEvent) {
      this.branch = 2;
      this.items = items;
      this.provider = profileId;
      this.state = requestDetail;
      this.shelf = resetKey;
      this.tags = onEvent;
   }

   @Override
   public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
      Modifier modifier = Modifier.Companion;
      Object empty = Composer.Companion.getEmpty();
      Unit unit = Unit.INSTANCE;
      // The branch selects which list this item content belongs to
      switch (this.branch) {
         case 0: {
            LazyItemScope scope = (LazyItemScope)scopeArg;
            int index = ((Number)indexArg).intValue();
            Composer composer = (Composer)composerArg;
            int changed = ((Number)changedArg).intValue();
            HomeUiState uiState = (HomeUiState)this.state;
            zz1 onPlayTvChannel = (zz1)this.tags;
            // dirty merges the caller's change bits with fresh checks: when the mask-6 bits of
            // changed are empty, scope is checked and recorded as 4 if composer.f(scope) is true,
            // else 2; the mask-48 bits do the same for index with 32 or 16.
            int dirty = changed;
            if ((6 & changed) == 0) {
               dirty = changed | (composer.changed(scope) ? 4 : 2);
            }

            if ((48 & changed) == 0) {
               dirty |= composer.changed(index) ? 32 : 16;
            }

            // R's second argument is false only when dirty has bits 1, 4 and 7 set and bit 0 clear
            // (dirty & 147 == 146). For example, changed = 0 with both checks false gives dirty =
            // 2 | 16 = 18, so it is true. When R returns false, U() runs instead of building the
            // item.
            if (composer.shouldExecute((147 & dirty) != 146, 1 & dirty)) {
               ChannelSummary channel = (ChannelSummary)this.items.get(index);
               composer.startReplaceGroup(873057413);
               Programme now = channel.now;
               String nowTitle;
               // The title falls back to the channel name when nothing is airing or the programme
               // has no title; the subtitle carries the channel name only when a programme exists.
               if (now == null || (nowTitle = now.title) == null) {
                  nowTitle = channel.name;
               }
               String seed = channel.liveArtwork.seed;
               boolean invalid = composer.changed(onPlayTvChannel) | composer.changedInstance(channel);
               Object remembered = composer.rememberedValue();
               // The stored action is reused until onPlayTvChannel or channel reports a change, or
               // while the slot still holds the empty sentinel on first use; a new action is then
               // written back with k0.
               if (invalid || remembered == empty) {
                  remembered = new ChannelAction(onPlayTvChannel, channel, (byte)0);
                  composer.updateRememberedValue(remembered);
               }

               xz1 action = (xz1)remembered;
               // The focus key is "live:" plus the channel key; the second flag is true only when
               // there is no hero and this channel equals ii0.w0(uiState.liveNow).
               Modifier focusModifier = ((FocusRegistry)this.provider).keyed(HashHelper.concat("live:", channel.key), (Hero)this.shelf == null && channel.equals(ii0.w0(uiState.liveNow)));
               Programme current = channel.now;
               String subtitle = current != null ? channel.name : null;
               SettingsComponents2.showTextField(nowTitle, seed, action, focusModifier, 168.0F, subtitle, current != null ? Float.valueOf(current.progressAt(uiState.nowMs)) : null, ShelfSlots.composable(1043562278, new ChannelLogoContent(channel, (byte)0), composer), null, null, false, false, null, composer, 12607488, 7936);
               composer.endReplaceGroup();
            } else {
               composer.skipToGroupEnd();
            }

            // Every case returns the unit value whether or not the item was emitted.
            return unit;
         }
         case 1: {
            LazyItemScope scope = (LazyItemScope)scopeArg;
            int index = ((Number)indexArg).intValue();
            Composer composer = (Composer)composerArg;
            int changed = ((Number)changedArg).intValue();
            n02 onSelectId = (n02)this.state;
            int dirty = changed;
            if ((6 & changed) == 0) {
               dirty = changed | (composer.changed(scope) ? 4 : 2);
            }

            if ((48 & changed) == 0) {
               dirty |= composer.changed(index) ? 32 : 16;
            }

            if (composer.shouldExecute((147 & dirty) != 146, 1 & dirty)) {
               MediaCard card = (MediaCard)this.items.get(index);
               composer.startReplaceGroup(-1479387983);
               String title = card.title;
               ArtworkRef artwork = card.artwork;
               String seed = artwork.seed;
               StreamTag quality = card.quality != null ? StreamTag.valueOf(card.quality.name()) : null;
               String tag;
               if (quality != null) {
                  // Labels follow StreamTag's ordinal, so reordering or inserting constants shifts
                  // every label after that point; ordinals 9, 11 and 13 come from string resources
                  // and the rest are fixed text.
                  switch (quality.ordinal()) {
                     case 0:
                        tag = "SD";
                        break;
                     case 1:
                        tag = "HD";
                        break;
                     case 2:
                        tag = "FHD";
                        break;
                     case 3:
                        tag = "4K";
                        break;
                     case 4:
                        tag = "HDR";
                        break;
                     case 5:
                        tag = "DOLBY VISION";
                        break;
                     case 6:
                        tag = "ATMOS";
                        break;
                     case 7:
                        tag = "5.1";
                        break;
                     case 8:
                        tag = "7.1";
                        break;
                     case 9:
                        tag = ComponentFactory.getString2(R.string.ds_tag_stereo);
                        break;
                     case 10:
                        tag = "50 FPS";
                        break;
                     case 11:
                        tag = ComponentFactory.getString2(R.string.ds_tag_catch_up);
                        break;
                     case 12:
                        tag = "HEVC";
                        break;
                     case 13:
                        tag = ComponentFactory.getString2(R.string.ds_tag_backup);
                        break;
                     // An ordinal above 13 calls Unreachable.fail() and returns null without
                     // emitting the card.
                     default:
                        Unreachable.fail();
                        return null;
                  }
               } else {
                  tag = null;
               }

               String url = artwork.url;
               boolean watched = ii0.q0((Iterable)(Set)this.tags, card.contentKey);
               // The focus key is the shelf kind's enum name, a colon and the card key, so kind X
               // with key 7 gives "X:7"; the flag is always false here.
               Modifier focusModifier = ((FocusRegistry)this.provider).keyed(((MediaShelf)this.shelf).kind.name() + ":" + card.key, false);
               boolean invalid = composer.changed(onSelectId) | composer.changedInstance(card);
               Object remembered = composer.rememberedValue();
               if (invalid || remembered == empty) {
                  remembered = new CardAction(onSelectId, card, (byte)1);
                  composer.updateRememberedValue(remembered);
               }

               SettingsComponents2.showSettingRow(title, seed, (xz1)remembered, focusModifier, 0.0F, tag, null, url, watched, null, composer, 0, 592);
               composer.endReplaceGroup();
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 2: {
            MutableState requestDetail = (MutableState)this.state;
            LazyItemScope scope = (LazyItemScope)scopeArg;
            int index = ((Number)indexArg).intValue();
            Composer composer = (Composer)composerArg;
            int changed = ((Number)changedArg).intValue();
            int dirty = changed;
            if ((6 & changed) == 0) {
               dirty = changed | (composer.changed(scope) ? 4 : 2);
            }

            if ((48 & changed) == 0) {
               dirty |= composer.changed(index) ? 32 : 16;
            }

            if (composer.shouldExecute((147 & dirty) != 146, 1 & dirty)) {
               // This case casts items to ArrayList, matching the ArrayList that the branch-2
               // constructor takes.
               RemoteAction entry = (RemoteAction)((ArrayList)this.items).get(index);
               composer.startReplaceGroup(-1158899899);
               // The row whose id equals provider (the profileId) gets SelectionStyle.highlight;
               // other rows keep the plain modifier.
               Modifier itemModifier = entry.id.equals((String)this.provider) ? SelectionStyle.highlight(modifier) : modifier;
               // The index term is true when dirty's 0x30 bits equal 32 and false when they equal
               // 16; otherwise composer.d(index) decides. For example, bits 0 give 0 ^ 0x30 = 48 >
               // 32, so the composer is asked, while 16 gives 32, which is not above 32.
               boolean invalid = composer.changed(requestDetail) | composer.changedInstance(entry) | composer.changed((MutableState)this.shelf)
                     | (((dirty & 0x70) ^ 0x30) > 32 && composer.changed(index) || (dirty & 0x30) == 32) | composer.changed((zz1)this.tags);
               Object remembered = composer.rememberedValue();
               if (invalid || remembered == empty) {
                  // The task bundles entry, index, tags, requestDetail and shelf, which is why all
                  // five are checked before the stored task is reused.
                  remembered = new UpdateStateTask(entry, index, (zz1)this.tags, requestDetail, (MutableState)this.shelf);
                  composer.updateRememberedValue(remembered);
               }

               AppUtils2.ChannelListItem(entry, (xz1)remembered, itemModifier, composer, 0);
               composer.endReplaceGroup();
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 3: {
            LazyItemScope scope = (LazyItemScope)scopeArg;
            int index = ((Number)indexArg).intValue();
            Composer composer = (Composer)composerArg;
            int changed = ((Number)changedArg).intValue();
            CoroutineScope coroutineScope = (CoroutineScope)this.shelf;
            zz1 onSelectChannel = (zz1)this.state;
            zz1 onOpen = (zz1)this.provider;
            zz1 onSecondary = (zz1)this.tags;
            int dirty = changed;
            if ((6 & changed) == 0) {
               dirty = changed | (composer.changed(scope) ? 4 : 2);
            }

            if ((48 & changed) == 0) {
               dirty |= composer.changed(index) ? 32 : 16;
            }

            if (composer.shouldExecute((147 & dirty) != 146, 1 & dirty)) {
               TileItem tile = (TileItem)this.items.get(index);
               composer.startReplaceGroup(1241642338);
               // The focus requester has no inputs, so it is created only while the slot holds the
               // empty sentinel and is reused on every later call.
               Object remembered = composer.rememberedValue();
               if (remembered == empty) {
                  remembered = new FocusRequester();
                  composer.updateRememberedValue(remembered);
               }

               FocusRequester focusRequester = (FocusRequester)remembered;
               Modifier columnModifier = FocusRequesterModifierKt.focusRequester(ComposeBridges.width(modifier, 190.0F), focusRequester);
               MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(ComposeBridges.spacedBy(6.0F), Alignment.Companion.getStart(), composer, 6);
               int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
               CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
               Modifier materialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
               // Column node
               composer.startReusableNode();
               // The node factory goes to k only while composer.S is true, otherwise n0 is called;
               // after that, policy, locals, key hash and modifier are set in the same order on
               // both paths.
               boolean inserting = composer.getInserting();
               Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
               if (inserting) {
                  composer.createNode(nodeFactory);
               } else {
                  composer.useNode();
               }

               Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
               ComposeBridges.updaterSet(setPolicy, composer, columnPolicy);
               Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
               ComposeBridges.updaterSet(setLocals, composer, locals);
               Integer keyHashValue = keyHash;
               Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
               ComposeBridges.updaterSet(setKeyHash, composer, keyHashValue);
               ComposeBridges.updaterReconcile(composer);
               Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
               ComposeBridges.updaterSet(setModifier, composer, materialized);
               // Box node, dimmed when the tile is not available
               Modifier boxModifier = !tile.available ? AlphaKt.alpha(modifier, 0.45F) : modifier;
               MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
               int boxKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
               CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
               Modifier boxMaterialized = ComposedModifierKt.materializeModifier(composer, boxModifier);
               composer.startReusableNode();
               if (composer.getInserting()) {
                  composer.createNode(nodeFactory);
               } else {
                  composer.useNode();
               }

               ComposeBridges.updaterSet(setPolicy, composer, boxPolicy);
               ComposeBridges.updaterSet(setLocals, composer, boxLocals);
               ComposeBridges.updaterSetKeyHash(boxKeyHash, composer, setKeyHash, composer);
               ComposeBridges.updaterSet(setModifier, composer, boxMaterialized);
               ArtworkRef cover = tile.cover;
               String seed = cover.seed;
               String url = cover.url;
               String tag = TileTexts.tagOf(tile);
               Float progress = tile.progress;
               n02 badge = tile.live ? AppHelpers.liveIcon : null;
               xz1 secondaryAction;
               // Both paths open a group, with neighbouring keys -570694073 when there is no
               // secondary handler and -570694072 when there is one, so each case keeps its own
               // group; the null case builds no action.
               if (onSecondary == null) {
                  composer.startReplaceGroup(-570694073);
                  composer.endReplaceGroup();
                  secondaryAction = null;
               } else {
                  composer.startReplaceGroup(-570694072);
                  boolean invalid = composer.changed(onSecondary) | composer.changedInstance(tile);
                  Object rememberedSecondary = composer.rememberedValue();
                  if (invalid || rememberedSecondary == empty) {
                     rememberedSecondary = new EntryAction(onSecondary, tile, (byte)1);
                     composer.updateRememberedValue(rememberedSecondary);
                  }

                  secondaryAction = (xz1)rememberedSecondary;
                  composer.endReplaceGroup();
               }

               // The click action depends on onOpen, tile and onSelectChannel, and a change in any
               // one of them rebuilds it.
               boolean invalidClick = composer.changed(onOpen) | composer.changedInstance(tile) | composer.changed(onSelectChannel);
               Object rememberedClick = composer.rememberedValue();
               if (invalidClick || rememberedClick == empty) {
                  rememberedClick = new EntryClick(onOpen, tile, onSelectChannel, (byte)7);
                  composer.updateRememberedValue(rememberedClick);
               }

               xz1 onClick = (xz1)rememberedClick;
               // The focus action is rebuilt when the coroutine scope or the focus requester
               // changes; both are checked with h rather than f.
               boolean invalidFocus = composer.changedInstance(coroutineScope) | composer.changedInstance(focusRequester);
               Object rememberedFocus = composer.rememberedValue();
               if (invalidFocus || rememberedFocus == empty) {
                  rememberedFocus = new FocusAction(coroutineScope, focusRequester, (byte)10);
                  composer.updateRememberedValue(rememberedFocus);
               }

               // The title is passed empty because subtitle and label are drawn as separate text
               // lines after the box closes.
               SettingsComponents2.showTextField("", seed, onClick, null, 190.0F, tag, progress, badge, (xz1)rememberedFocus, url, false, false, secondaryAction, composer, 24582, 3080);
               // The first p(true) ends the box, so both labels sit in the column under the cover;
               // the second p(true) ends the column, and p(false) ends the group opened by a0.
               composer.endNode();
               TextLabel.render(TileTexts.subtitleOf(tile), TextStyles.caption, null, ColorTheme.secondary, 1, null, composer, 24576, 36);
               // Unavailable tiles get the muted label colour on top of the 0.45 alpha on their
               // box.
               TextLabel.render(tile.label, TextStyles.label, null, tile.available ? ColorTheme.primaryText : ColorTheme.muted, 1, null, composer, 24576, 36);
               composer.endNode();
               composer.endReplaceGroup();
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         default: {
            LazyItemScope scope = (LazyItemScope)scopeArg;
            int index = ((Number)indexArg).intValue();
            Composer composer = (Composer)composerArg;
            int changed = ((Number)changedArg).intValue();
            int dirty = changed;
            if ((6 & changed) == 0) {
               dirty = changed | (composer.changed(scope) ? 4 : 2);
            }

            if ((48 & changed) == 0) {
               dirty |= composer.changed(index) ? 32 : 16;
            }

            if (composer.shouldExecute((147 & dirty) != 146, 1 & dirty)) {
               PageItem page = (PageItem)this.items.get(index);
               composer.startReplaceGroup(293305663);
               ln5 host = (ln5)this.tags;
               String key = ExceptionUtils.concat3((String)this.provider, "-", page.id);
               // size comes from the list held in state, not from items, and it decides the
               // position: size 1 gives Only, and with size 3, indexes 0, 1 and 2 give First,
               // Middle and Last.
               int size = ((List)this.state).size();
               float gap = Spacing.segmentGap;
               ItemPosition position = size == 1 ? ItemPosition.Only
                     : index == 0 ? ItemPosition.First : index == size - 1 ? ItemPosition.Last : ItemPosition.Middle;
               // Only the first item gets an 8.0F top inset, and only when shelf holds no String.
               float top = (String)this.shelf == null && index == 0 ? 8.0F : 0.0F;
               ObjectUtils.segmentItem(host, key, page, position, ComposeBridges.padding(Modifier.Companion, 0.0F, top, 0.0F, 0.0F, 13), true, composer, 196608, 0);
               composer.endReplaceGroup();
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
      }
   }

   /**
    * General constructor: tags is the second parameter but the last field assigned, and branch
    * comes last.
    */
   public ShelfItemContent(List items, Object tags, Object provider, Object state, Object shelf, byte branch) {
      this.branch = branch;
      this.items = items;
      this.tags = tags;
      this.provider = provider;
      this.state = state;
      this.shelf = shelf;
   }
}
