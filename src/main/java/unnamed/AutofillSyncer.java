/*
 * Sends the semantics changes of one node to the platform autofill layer, once for each registered
 * tracker. syncAutofillNodes compares the node's new semantics configuration with the previous
 * one. A change of content data type to or from NONE is reported as a visibility change. Text,
 * toggle and filled-value properties are reported as appearing, disappearing, or a value update.
 * Each tracker's set of tracked ids is kept in step with the TRACKED property. newSession builds a
 * LayoutScope from the stored host and scope.
 */
package unnamed;

import android.view.autofill.AutofillValue;

public final class AutofillSyncer {
    public final ComposeKeys scope;
    public final NoOpInputHandler host;
    public final ViewOwner view;
    public final ObjectList entries;

    public AutofillSyncer(ComposeKeys composeKeys, NoOpInputHandler noOpInputHandler, AndroidViewOwner viewOwner) {
        this.scope = composeKeys;
        this.host = noOpInputHandler;
        this.view = viewOwner;
        this.entries = new ObjectList(2);
    }

    /**
     * Each call gets its own CoroutineContextHolder, so sessions share host and scope but not
     * holder.
     */
    public final LayoutScope newSession() {
        CoroutineContextHolder holder = new CoroutineContextHolder();
        return new LayoutScope(this.host, false, this.scope, holder);
    }

    public final void syncAutofillNodes(ComposeKeys semanticsNode, CoroutineContextHolder oldSemanticsConfiguration) {
        ObjectList list = this.entries;
        // The loop runs to the recorded size rather than the array length, since content may have
        // spare slots.
        Object[] objArr = list.content;
        int count = list.size;
        for (int i2 = 0; i2 < count; i2++) {
            AutofillTracker tracker = (AutofillTracker) objArr[i2];
            tracker.getClass();
            // The new configuration is read once per tracker. A null configuration on either side
            // reads every property as absent.
            CoroutineContextHolder newSemanticsConfiguration = semanticsNode.getSemanticsConfig();
            int i3 = semanticsNode.semanticsId;
            CodecAdapter platform = tracker.platform;
            View2 trackedView = tracker.view;
            // A missing content data type reads as null, which differs from NONE, so only an
            // explicit NONE counts as hidden.
            FieldDataType oldType = oldSemanticsConfiguration != null ? (FieldDataType) oldSemanticsConfiguration.props.get(ContextElements.CONTENT_DATA_TYPE) : null;
            FieldDataType newType = newSemanticsConfiguration != null ? (FieldDataType) newSemanticsConfiguration.props.get(ContextElements.CONTENT_DATA_TYPE) : null;
            FieldDataType none = EmptySlot.NONE;
            boolean isNone = EqualityHelpers.areEqual(newType, none);
            boolean isTracked = true;
            // When the new type is NONE, the view is reported hidden if it was not NONE before,
            // and all value comparisons below are skipped.
            if (isNone) {
                if (!EqualityHelpers.areEqual(oldType, none)) {
                    platform.notifyViewVisibility(trackedView, i3, false);
                }
            } else {
                // A move from NONE to any other type reports the view visible. The second half of
                // the condition always holds in this branch.
                if (EqualityHelpers.areEqual(oldType, none) && !EqualityHelpers.areEqual(newType, none)) {
                    platform.notifyViewVisibility(trackedView, i3, true);
                }
                String oldText;
                if (oldSemanticsConfiguration != null) {
                    AnnotatedText annotatedText = (AnnotatedText) oldSemanticsConfiguration.props.get(ContextElements.EDITABLE_TEXT);
                    oldText = annotatedText != null ? annotatedText.text : null;
                } else {
                    oldText = null;
                }
                String newText;
                if (newSemanticsConfiguration != null) {
                    AnnotatedText annotatedText = (AnnotatedText) newSemanticsConfiguration.props.get(ContextElements.EDITABLE_TEXT);
                    newText = annotatedText != null ? annotatedText.text : null;
                } else {
                    newText = null;
                }
                // Texts compare by reference. Gaining text reports the view visible and losing it
                // reports hidden. When both are present but are different references, only a
                // TEXT-typed field sends the new text, shortened by truncateForDisplay.
                if (oldText != newText) {
                    if (oldText == null) {
                        platform.notifyViewVisibility(trackedView, i3, true);
                    } else if (newText == null) {
                        platform.notifyViewVisibility(trackedView, i3, false);
                    } else if (EqualityHelpers.areEqual(newType, EmptySlot.TEXT)) {
                        AutofillValue value = AutofillValue.forText(CountLambdas.truncateForDisplay(newText));
                        platform.getAutofillManager().notifyValueChanged(trackedView, i3, value);
                    }
                }
                ToggleState2 toggleState2 = oldSemanticsConfiguration != null ? (ToggleState2) oldSemanticsConfiguration.props.get(ContextElements.TOGGLEABLE_STATE) : null;
                ToggleState2 toggleState22 = newSemanticsConfiguration != null ? (ToggleState2) newSemanticsConfiguration.props.get(ContextElements.TOGGLEABLE_STATE) : null;
                // Toggle states compare by identity. Appearing and disappearing map to visibility
                // changes; otherwise only a TOGGLE-typed field sends its new state.
                if (toggleState2 != toggleState22) {
                    if (toggleState2 == null) {
                        platform.notifyViewVisibility(trackedView, i3, true);
                    } else if (toggleState22 == null) {
                        platform.notifyViewVisibility(trackedView, i3, false);
                    } else if (EqualityHelpers.areEqual(newType, EmptySlot.TOGGLE)) {
                        // Ordinal 0 sends true and ordinal 1 sends false. Any other ordinal, for
                        // example 2, sends nothing.
                        int iOrdinal = toggleState22.ordinal();
                        Boolean toggleValue;
                        if (iOrdinal != 0) {
                            if (iOrdinal != 1) {
                                toggleValue = null;
                            } else {
                                toggleValue = Boolean.FALSE;
                            }
                        } else {
                            toggleValue = Boolean.TRUE;
                        }
                        if (toggleValue != null) {
                            AutofillValue value = AutofillValue.forToggle(toggleValue);
                            platform.getAutofillManager().notifyValueChanged(trackedView, i3, value);
                        }
                    }
                }
                FieldValue oldValue = oldSemanticsConfiguration != null ? (FieldValue) oldSemanticsConfiguration.props.get(ContextElements.FILLED_VALUE) : null;
                FieldValue newValue = newSemanticsConfiguration != null ? (FieldValue) newSemanticsConfiguration.props.get(ContextElements.FILLED_VALUE) : null;
                // Filled values compare with equals. When both are present, the stored
                // AutofillValue is sent as is, whatever the field type.
                if (!EqualityHelpers.areEqual(oldValue, newValue)) {
                    if (oldValue == null) {
                        platform.notifyViewVisibility(trackedView, i3, true);
                    } else if (newValue == null) {
                        platform.notifyViewVisibility(trackedView, i3, false);
                    } else {
                        AutofillValue value = newValue.value;
                        platform.getAutofillManager().notifyValueChanged(trackedView, i3, value);
                    }
                }
            }
            // TRACKED membership is checked even when the new type is NONE. isTracked starts true
            // and is cleared when the new configuration lacks the key.
            boolean wasTracked = oldSemanticsConfiguration != null && oldSemanticsConfiguration.props.contains(ContextElements.TRACKED);
            if (newSemanticsConfiguration == null || !newSemanticsConfiguration.props.contains(ContextElements.TRACKED)) {
                isTracked = false;
            }
            // The tracker's id set changes only on a transition, so repeated syncs in the same
            // state neither re-add nor re-remove the id.
            if (wasTracked != isTracked) {
                IntSet trackedIds = tracker.trackedIds;
                if (isTracked) {
                    trackedIds.add(i3);
                } else {
                    trackedIds.remove(i3);
                }
            }
        }
    }
}
