/*
 * Describes an editable text field to the semantics system. applyProperties writes the field's
 * text, edited text, selection, content type and autofill value into a PropertySink and registers
 * the actions a client may perform on it. isLive gates editing: when it is false the node is
 * marked disabled and the set-text, insert, cut and paste actions are left out. isMuted marks the
 * field as a password and withholds copy and cut. sendResult applies committed text to a
 * TextInputState, either through its input session or directly to its value listener.
 */
package unnamed;

import android.os.Build;
import android.view.autofill.AutofillValue;

public final class PlaybackStateFragment extends DelegatingModifierNode implements SemanticsProvider {
    public DisplayedText mediaItem;
    public TextValue playbackInfo;
    public TextInputState trackInfo;
    public boolean isLive;
    public boolean isMuted;
    public FocusHandle focusRequester;
    public TextSelectionController selectionController;
    public InputOptions deviceInfo;
    public FieldDelegate delegate;

    /**
     * Nothing happens unless z is true. With a live session, any composition is finished, str is
     * committed, and the resulting value goes to the session and then to the listener. Without a
     * session, the listener gets a value holding str with a collapsed range at its end; for "abc"
     * the range is packed from 3 and 3.
     */
    public static void sendResult(TextInputState textInputState, final String str, boolean z) {
        if (!z) {
            return;
        }
        InputSession inputSession = textInputState.inputSession;
        ValueListener valueListener = textInputState.onValueChange;
        if (inputSession != null) {
            TextValue result = textInputState.editProcessor.apply(ListUtils.listOf(new TextEdit[]{new FinishComposingEdit(), new CommitTextEdit(str, 1)}));
            inputSession.updateState(null, result);
            valueListener.onValue(result);
            return;
        }
        int length = str.length();
        valueListener.onValue(new TextValue(ResourceStrings.packRange(length, length), 4, str));
    }

    @Override
    public final void applyProperties(PropertySink sink) {
        boolean z = this.isMuted;
        StyledText styledText = this.playbackInfo.text;
        PropertyRef[] properties = SemanticsHelpers.properties;
        PropertyRef inputTextRef = properties[18];
        ContextElements.inputText.getClass();
        sink.put(ContextElements.inputText, styledText);
        StyledText styledText2 = this.mediaItem.text;
        PropertyRef editableTextRef = properties[19];
        ContextElements.editableText.getClass();
        sink.put(ContextElements.editableText, styledText2);
        long j = this.playbackInfo.selection;
        PropertyRef selectionRef = properties[20];
        TextSelection textSelection = new TextSelection(j);
        ContextElements.selectionRange.getClass();
        sink.put(ContextElements.selectionRange, textSelection);
        DataKind dataKind = EmptySlot.text;
        PropertyRef dataTypeRef = properties[9];
        ContextElements.contentDataType.getClass();
        sink.put(ContextElements.contentDataType, dataKind);
        StyledText currentText = this.playbackInfo.text;
        // The autofill value is built only on API 26 and above, where AutofillValue exists. The
        // text is first passed through truncateForDisplay.
        PlatformAutofillValue autofillValue = Build.VERSION.SDK_INT >= 26 ? new PlatformAutofillValue(AutofillValue.forText(CountLambdas.truncateForDisplay(currentText))) : null;
        if (autofillValue != null) {
            PropertyRef autofillRef = properties[10];
            ContextElements.autofillValue.getClass();
            sink.put(ContextElements.autofillValue, autofillValue);
        }
        FieldAction fieldAction = new FieldAction(this, (byte) 0);
        ContextKey contextKey = TextActions.setTextSubstitution;
        // Text substitution is registered whatever the editable state, unlike set-text and insert
        // below.
        sink.put(contextKey, new LabeledAction(null, fieldAction));
        // Keyboard type 6 sets the email content type, 7 or 8 sets password, and 4 sets phone
        // number. Any other value sets no content type.
        int keyboardType = this.deviceInfo.keyboardType;
        if (keyboardType == 6) {
            ContentTypes.Companion.getClass();
            SemanticsHelpers.setContentType(sink, ContentTypeValues.emailAddress);
        } else if (keyboardType == 7 || keyboardType == 8) {
            ContentTypes.Companion.getClass();
            SemanticsHelpers.setContentType(sink, ContentTypeValues.password);
        } else if (keyboardType == 4) {
            ContentTypes.Companion.getClass();
            SemanticsHelpers.setContentType(sink, ContentTypeValues.phoneNumber);
        }
        boolean z1 = this.isLive;
        VoidResult unit = VoidResult.INSTANCE;
        // VoidResult serves as a marker value. The disabled marker is added only when isLive is
        // false, and the password marker only when isMuted is true.
        if (!z1) {
            sink.put(ContextElements.disabled, unit);
        }
        if (z) {
            sink.put(ContextElements.password, unit);
        }
        boolean z2 = this.isLive;
        PropertyRef editableRef = properties[28];
        Boolean valueOf = Boolean.valueOf(z2);
        ContextElements.editable.getClass();
        sink.put(ContextElements.editable, valueOf);
        SemanticsHelpers.setTextLayoutAction(sink, new FieldAction(this, (byte) 1));
        // Set-text and insert-at-cursor exist only for editable fields. The insert action also
        // captures the sink.
        if (z2) {
            FieldAction fieldAction2 = new FieldAction(this, (byte) 2);
            ContextKey contextKey2 = TextActions.setText;
            sink.put(contextKey2, new LabeledAction(null, fieldAction2));
            FieldAction fieldAction3 = new FieldAction(this, sink);
            ContextKey contextKey3 = TextActions.insertTextAtCursor;
            sink.put(contextKey3, new LabeledAction(null, fieldAction3));
        }
        SwitchLambda switchLambda = new SwitchLambda(this, (byte) 5);
        ContextKey contextKey4 = TextActions.setSelection;
        sink.put(contextKey4, new LabeledAction(null, switchLambda));
        int imeAction = this.deviceInfo.imeAction;
        // The IME action code is published together with the action that runs it, so both describe
        // the same keyboard action.
        FieldCommand fieldCommand = new FieldCommand(this, (byte) 6);
        sink.put(ContextElements.imeAction, new ImeActionValue(imeAction));
        ContextKey contextKey6 = TextActions.onImeAction;
        sink.put(contextKey6, new LabeledAction(null, fieldCommand));
        FieldCommand fieldCommand2 = new FieldCommand(this, (byte) 7);
        ContextKey contextKey7 = TextActions.onClick;
        sink.put(contextKey7, new LabeledAction(null, fieldCommand2));
        FieldCommand fieldCommand3 = new FieldCommand(this, (byte) 1);
        ContextKey contextKey8 = TextActions.onLongClick;
        sink.put(contextKey8, new LabeledAction(null, fieldCommand3));
        // Copy needs a non-collapsed selection on a field that is not a password, and cut also
        // needs the field to be editable.
        if (!TextSelection.isCollapsed(this.playbackInfo.selection) && !z) {
            FieldCommand fieldCommand4 = new FieldCommand(this, (byte) 2);
            ContextKey contextKey9 = TextActions.copyText;
            sink.put(contextKey9, new LabeledAction(null, fieldCommand4));
            if (this.isLive) {
                FieldCommand fieldCommand5 = new FieldCommand(this, (byte) 3);
                ContextKey contextKey10 = TextActions.cutText;
                sink.put(contextKey10, new LabeledAction(null, fieldCommand5));
            }
        }
        // Paste is offered whenever the field is editable, whatever the selection.
        if (this.isLive) {
            FieldCommand fieldCommand6 = new FieldCommand(this, (byte) 5);
            ContextKey contextKey11 = TextActions.pasteText;
            sink.put(contextKey11, new LabeledAction(null, fieldCommand6));
        }
    }

    /**
     * Always reports support, with no condition.
     */
    @Override
    public final boolean supportsOfflineMode() {
        return true;
    }
}
