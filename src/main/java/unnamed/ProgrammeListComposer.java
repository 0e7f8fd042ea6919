/*
 * Composable item content for a lazy list of workspace rows, called with the item scope, the row
 * index, the composer and the change flags. Mode 0 draws a ChannelChip and mode 1 a
 * WorkspaceItemRow. Both read the entry at that index from items, work out focus and undo state,
 * and remember their click actions so these are rebuilt only when their captured inputs change.
 * The two constructors store the mutable states in swapped roles: in mode 0 selected holds a key
 * string and focused a Boolean, and mode 1 reads them the other way round.
 */
package unnamed;

import java.util.List;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.lazy.LazyItemScope;

public final class ProgrammeListComposer implements ComposableContent {
    /**
     * 0 from the first constructor and 1 from the second; it picks the branch in invoke and
     * decides how selected and focused are read.
     */
    public final byte mode;
    public final List items;
    public final MatchWorkspaceUiState state;
    public final List lists;
    public final ActionCallback3 onSelect;
    public final aw1 style;
    public final ActionCallback3 onFocus;
    public final Cache sessions;
    public final MutableState selected;
    public final MutableState focused;

    public ProgrammeListComposer(List list, List list2, MatchWorkspaceUiState matchWorkspaceUiState, ActionCallback3 actionCallback3, aw1 focusRequester, ActionCallback3 actionCallback32, Cache cache, MutableState mutableState, MutableState mutableState2) {
        this.mode = 0;
        this.items = list;
        this.lists = list2;
        this.state = matchWorkspaceUiState;
        this.onSelect = actionCallback3;
        this.style = focusRequester;
        this.onFocus = actionCallback32;
        this.sessions = cache;
        this.selected = mutableState;
        this.focused = mutableState2;
    }

    public ProgrammeListComposer(List list, MatchWorkspaceUiState matchWorkspaceUiState, ActionCallback3 actionCallback3, ActionCallback3 actionCallback32, List list2, Cache cache, aw1 focusRequester, MutableState mutableState, MutableState mutableState2) {
        this.mode = 1;
        this.items = list;
        this.state = matchWorkspaceUiState;
        this.onSelect = actionCallback3;
        this.onFocus = actionCallback32;
        this.lists = list2;
        this.sessions = cache;
        this.style = focusRequester;
        this.selected = mutableState;
        this.focused = mutableState2;
    }

    @Override // unnamed.ComposableContent
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int i = this.mode;
        ActionCallback3 actionCallback3 = this.onSelect;
        MatchWorkspaceUiState matchWorkspaceUiState = this.state;
        List itemList = this.items;
        Object emptySlot = Composer.Companion.getEmpty();
        ActionCallback3 actionCallback32 = this.onFocus;
        aw1 focusRequester3 = this.style;
        List list = this.lists;
        Object obj5 = cd7.INSTANCE;
        Modifier.Companion modifierCompanion = Modifier.Companion;
        switch (i) {
            case 0: {
                LazyItemScope dualSlot = (LazyItemScope) obj;
                int iIntValue = ((Number) obj2).intValue();
                Composer composer = (Composer) obj3;
                int iIntValue2 = ((Number) obj4).intValue();

                // In the change flags, bits 2 and 4 say whether the scope is unchanged or changed,
                // and 16 and 32 say the same for the index. Each pair is filled in only when the
                // caller left both of its bits clear.
                if ((iIntValue2 & 6) == 0) {
                    iIntValue2 |= composer.changed(dualSlot) ? 4 : 2;
                }
                if ((iIntValue2 & 48) == 0) {
                    iIntValue2 |= composer.changed(iIntValue) ? 32 : 16;
                }
                // When the scope and index are both known unchanged (2 and 16), with 128 set and
                // bit 1 clear, the masked flags equal 146 and shouldRender may let the composer
                // skip to the group end.
                if (composer.shouldExecute((iIntValue2 & 147) != 146, iIntValue2 & 1)) {
                    ListEntry listEntry = (ListEntry) itemList.get(iIntValue);
                    composer.startReplaceGroup(-1246793177);
                    WorkspaceRowItem workspaceRowItem = listEntry.item;
                    boolean z = listEntry.checked;
                    String str = workspaceRowItem.key;
                    ListEntry listEntry2 = (ListEntry) ListUtils.first(list);

                    boolean z2 = str.equals(listEntry2.item.key);
                    // isFirst marks the row whose key matches the first entry of lists while no
                    // key is selected, giving it plain focusability. isPending marks the selected
                    // row while the focused flag is false, and that row gets the focus requester.
                    boolean isFirst = z2 && ((String) this.selected.getValue()) == null;
                    boolean isPending = !((Boolean) this.focused.getValue()) && str.equals((String) this.selected.getValue());
                    // Both branches open a group that the single endGroup closes, so the group
                    // structure stays the same either way. The ClearFocusAction is created once
                    // per slot and then reused from remembered state.
                    if (isPending) {
                        composer.startReplaceGroup(-1287141515);
                        Object objRememberedValue = composer.rememberedValue();
                        if (objRememberedValue == emptySlot) {
                            objRememberedValue = new ClearFocusAction(focusRequester3, this.focused, null, (byte) 0);
                            composer.updateRememberedValue(objRememberedValue);
                        }
                        Effects.rememberDialogState((SuspendFunction2) objRememberedValue, composer, obj5);
                    } else {
                        composer.startReplaceGroup(-1246607302);
                    }
                    composer.endReplaceGroup();

                    // z3 holds for an unchecked NEEDS_YOU row whose suggestion has a channel id;
                    // z4 holds for a checked row whose key the state still lists as undoable.
                    boolean z3 = workspaceRowItem.section == EventType.NEEDS_YOU
                            && workspaceRowItem.suggestion != null
                            && workspaceRowItem.suggestion.channelId != null
                            && !z;
                    boolean z4 = z && matchWorkspaceUiState.undoable.contains(str);
                    boolean zChanged2 = composer.changed(actionCallback3) | composer.changedInstance(workspaceRowItem);
                    Object objRememberedValue2 = composer.rememberedValue();
                    if (zChanged2 || objRememberedValue2 == emptySlot) {
                        objRememberedValue2 = new ItemAction(actionCallback3, workspaceRowItem, (byte) 0);
                        composer.updateRememberedValue(objRememberedValue2);
                    }
                    Action itemAction = (Action) objRememberedValue2;
                    // Only rows that are checked or that have such a suggestion get the item
                    // action; other rows get null.
                    if (!z3 && !z) {
                        itemAction = null;
                    }

                    Modifier modifier = isPending ? BackgroundModifiers.focusableWith(modifierCompanion, focusRequester3) : isFirst ? FocusModifiers.focusable(modifierCompanion) : modifierCompanion;
                    // Every value that SelectionAction captures is checked, so the remembered
                    // action is rebuilt when any of them changes and reused otherwise.
                    boolean zChanged3 = composer.changed(z4) | composer.changed(actionCallback32) | composer.changedInstance(workspaceRowItem) | composer.changed(z3) | composer.changedInstance(list);
                    Cache cache = this.sessions;
                    boolean zChanged4 = zChanged3 | composer.changed(cache) | composer.changed(actionCallback3);
                    Object objRememberedValue3 = composer.rememberedValue();
                    if (zChanged4 || objRememberedValue3 == emptySlot) {
                        objRememberedValue3 = new SelectionAction(
                                z4, actionCallback32, workspaceRowItem, z3, actionCallback3, list, cache,
                                this.selected, this.focused, (byte) 0);
                        composer.updateRememberedValue(objRememberedValue3);
                    }
                    ChannelGuideScreens.ChannelChip(0, (Action) objRememberedValue3, itemAction, composer, modifier, workspaceRowItem, z, z4);
                    composer.endReplaceGroup();
                    return obj5;
                }
                composer.skipToGroupEnd();
                return obj5;
            }
            default: {
                LazyItemScope dualSlot = (LazyItemScope) obj;
                int iIntValue = ((Number) obj2).intValue();
                Composer composer2 = (Composer) obj3;
                int iIntValue3 = ((Number) obj4).intValue();

                if ((iIntValue3 & 6) == 0) {
                    iIntValue3 |= composer2.changed(dualSlot) ? 4 : 2;
                }
                if ((iIntValue3 & 48) == 0) {
                    iIntValue3 |= composer2.changed(iIntValue) ? 32 : 16;
                }
                if (composer2.shouldExecute((iIntValue3 & 147) != 146, iIntValue3 & 1)) {
                    ListEntry listEntry3 = (ListEntry) itemList.get(iIntValue);
                    composer2.startReplaceGroup(1853201607);
                    WorkspaceRowItem workspaceRowItem2 = listEntry3.item;
                    String str2 = workspaceRowItem2.key;
                    boolean z5 = listEntry3.checked;
                    // In this mode selected is read as a Boolean and focused as a key string, the
                    // reverse of mode 0, matching the swapped constructor arguments.
                    boolean z6 = !((Boolean) this.selected.getValue())
                            && str2.equals((String) this.focused.getValue());
                    if (z6) {
                        composer2.startReplaceGroup(-910049291);
                        Object objRememberedValue4 = composer2.rememberedValue();
                        if (objRememberedValue4 == emptySlot) {
                            objRememberedValue4 = new ClearFocusAction(focusRequester3, this.selected, null, (byte) 1);
                            composer2.updateRememberedValue(objRememberedValue4);
                        }

                        Effects.rememberDialogState((SuspendFunction2) objRememberedValue4, composer2, obj5);
                    } else {
                        composer2.startReplaceGroup(1853317050);
                    }
                    composer2.endReplaceGroup();

                    boolean z7 = z5 && matchWorkspaceUiState.undoable.contains(str2);
                    boolean zChanged5 = composer2.changed(z7);
                    // The selection action is keyed on all the values it captures, while the item
                    // action below is keyed only on the callback and the row. A change in check or
                    // undo state therefore rebuilds the selection action alone.
                    boolean zChanged6 = composer2.changed(actionCallback3) | zChanged5 | composer2.changedInstance(workspaceRowItem2) | composer2.changed(z5) | composer2.changed(actionCallback32) | composer2.changedInstance(list);
                    Cache cache2 = this.sessions;
                    boolean zChanged7 = zChanged6 | composer2.changed(cache2);
                    Object obj6 = composer2.rememberedValue();
                    if (zChanged7 || obj6 == emptySlot) {
                        // Compared with mode 0, the two callbacks and the two states are passed to
                        // SelectionAction in opposite positions, with tag 1.
                        obj6 = new SelectionAction(
                                z7, actionCallback3, workspaceRowItem2, z5, actionCallback32, list, cache2,
                                this.focused, this.selected, (byte) 1);
                        composer2.updateRememberedValue(obj6);
                    }
                    Action selectionAction = (Action) obj6;
                    boolean zChanged8 = composer2.changed(actionCallback32) | composer2.changedInstance(workspaceRowItem2);
                    Object objRememberedValue5 = composer2.rememberedValue();
                    if (zChanged8 || objRememberedValue5 == emptySlot) {
                        // Unlike mode 0, every row gets an item action, built on the focus
                        // callback.
                        objRememberedValue5 = new ItemAction(actionCallback32, workspaceRowItem2, (byte) 1);
                        composer2.updateRememberedValue(objRememberedValue5);
                    }
                    Action itemAction2 = (Action) objRememberedValue5;
                    // The pending row gets the focus requester. Otherwise the row matching the
                    // first entry of lists gets plain focusability while no focused key is set.
                    Modifier modifier3 = z6 ? BackgroundModifiers.focusableWith(modifierCompanion, focusRequester3) : (str2.equals(((ListEntry) ListUtils.first(list)).item.key) && ((String) this.focused.getValue()) == null) ? FocusModifiers.focusable(modifierCompanion) : modifierCompanion;
                    DecoderUtils.WorkspaceItemRow(0, selectionAction, itemAction2, composer2, modifier3, workspaceRowItem2, z5, z7);
                    composer2.endReplaceGroup();
                } else {
                    composer2.skipToGroupEnd();
                }
                return obj5;
            }
        }
    }
}
