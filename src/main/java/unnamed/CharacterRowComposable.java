/*
 * Draws a row of cellCount fixed-size character boxes for text, with an optional cursor. invoke
 * emits a row layout node, then one box per index showing that index's character when text has
 * one. While focusState is true, the box at text.length is marked as the cursor and the other
 * boxes get an extra brush layer. Every node and replace group opened is closed in the same pass,
 * and when shouldExecute returns false the call skips the whole group instead.
 */
package unnamed;

public final class CharacterRowComposable implements ChannelResolver {
    public final int cellCount;
    public final String text;
    public final MutableAnimatedState focusState;

    public CharacterRowComposable(int cellCount, String text, MutableAnimatedState focusState) {
        this.cellCount = cellCount;
        this.text = text;
        this.focusState = focusState;
    }

    @Override
    public final Object invoke(Object content, Object composerArg, Object changedArg) {
        NodeSetter setModifier = NodeSetters.modifier;
        NodeSetter setKeyHash = NodeSetters.compositeKeyHash;
        NodeSetter setLocals = NodeSetters.locals;
        NodeSetter setPolicy = NodeSetters.measurePolicy;
        UiComposer composer = (UiComposer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Bit 0 of changed is passed on, and the bits under 0x11 are compared with 16. When
        // shouldExecute returns false, skipToGroupEnd keeps what was emitted before.
        if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            // The row's children use a spacing value of 5 and are aligned with START_BIAS.
            RowPolicy rowPolicy = BoxLayout.rowMeasurePolicy(new ArrangementSpacing(5.0f, true, new IllegalStateReporter((byte) 6)), SubtitleDecoderFactory.START_BIAS, composer, 6);
            int hash = Long.hashCode(composer.compoundKeyHash);
            LocalValues locals = composer.currentLocals();
            Modifier3 base = Modifier3.INSTANCE;
            ModifierChain modifier = UiHelpers.materializeModifier(composer, base);
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeConstructor layoutNode = NodeConstructors.layoutNode;
            // A node is created only while inserting and is reused otherwise. The setters then
            // apply the policy, locals, key hash and modifier in that order, with a refresh before
            // the modifier.
            if (inserting) {
                composer.createNode(layoutNode);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setPolicy, composer, rowPolicy);
            NodeUpdater.set(setLocals, composer, locals);
            NodeUpdater.set(setKeyHash, composer, hash);
            NodeUpdater.refresh(composer);
            NodeUpdater.set(setModifier, composer, modifier);
            composer.startReplaceGroup(-999103124);
            for (int index = 0; index < this.cellCount; index++) {
                // A gap is placed before the middle cell.
                if (index == this.cellCount / 2) {
                    composer.startReplaceGroup(958851931);
                    // Example: with cellCount 6 an 8-wide spacer goes before index 3, and with
                    // cellCount 5 it goes before index 2. The spacer sits in its own replace
                    // group, which is closed right away.
                    SpacerLayout.emit(composer, SizeModifiers.width(base, 8.0f));
                } else {
                    composer.startReplaceGroup(-340334301);
                }
                composer.end(false);
                String str = this.text;
                int length = str.length();
                AnimatedState focus = this.focusState;
                // Example: with text "12" and focus on, index 2 is the cursor box, and with focus
                // off no box is. Text at least cellCount long puts the cursor index past the last
                // box, so no cursor shows.
                boolean isCursor = index == length && (Boolean) focus.getValue();
                ModifierChain cellModifier = BackgroundModifiers.background(SizeModifiers.size(base, 30.0f, 40.0f), isCursor ? ColorTheme.error : ComposeUtils.intToHighBits(352321535), ShapeTokens.corner(7.0f))
                        .then(((Boolean) focus.getValue()).booleanValue() && !isCursor
                        ? ComposeViewUtils.withBackgroundBrush(base, 1.0f, ComposeUtils.intToHighBits(1509949439), ShapeTokens.corner(7.0f)) : base);
                BoxPolicy boxPolicy = ComposeLocals.resolveLocal(SubtitleDecoderFactory.CENTER, false);
                int cellHash = Long.hashCode(composer.compoundKeyHash);
                LocalValues cellLocals = composer.currentLocals();
                ModifierChain cellMaterialized = UiHelpers.materializeModifier(composer, cellModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(layoutNode);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(setPolicy, composer, boxPolicy);
                NodeUpdater.set(setLocals, composer, cellLocals);
                NodeUpdater.set(setKeyHash, composer, cellHash);
                NodeUpdater.refresh(composer);
                NodeUpdater.set(setModifier, composer, cellMaterialized);
                // When characterAt returns null the box stays empty. Each branch uses its own
                // replace group key.
                Character character = StringUtils.characterAt(str, index);
                if (character == null) {
                    composer.startReplaceGroup(-388065746);
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(-388065745);
                    TextLabel.render(String.valueOf(character.charValue()), LabelStyles.center, null, 0L, 0, null, composer, 0, 60);
                    composer.end(false);
                }
                // end(true) closes this cell's box node. The two ends after the loop close the
                // outer replace group and the row node.
                composer.end(true);
            }
            composer.end(false);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
