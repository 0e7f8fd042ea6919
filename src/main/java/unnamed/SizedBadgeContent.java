/*
 * Draws a badge's content for a compose-style UI runtime, and is called with a composer and change
 * flags. When the packed size is specified, it emits a box layout node sized from that value, with
 * circular or default alignment, and renders the content inside it. Otherwise it renders the
 * content directly with the caller's modifier. In both branches it remembers a BadgeTargetCallback
 * keyed on the target, so the callback is rebuilt only when the target changes.
 */
package unnamed;

public final class SizedBadgeContent implements BiCallback {
    public final long size;
    public final boolean circular;
    public final Modifier3 modifier;
    public final BadgeTarget target;

    public SizedBadgeContent(long size, boolean circular, Modifier3 modifier, BadgeTarget target) {
        this.size = size;
        this.circular = circular;
        this.modifier = modifier;
        this.target = target;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        UiComposer target = (UiComposer) composer;
        int flags = (Integer) i;
        boolean isSkippable = (flags & 3) != 2;
        if (target.shouldExecute(flags & 1, isSkippable)) {
            long size = this.size;
            boolean circular = this.circular;
            Modifier3 modifier = this.modifier;
            BadgeTarget target2 = this.target;
            ComposerEmpty empty = EmptyHolder.EMPTY;
            // 9205357640488583168L marks an unspecified size
            if (size != 9205357640488583168L) {
                target.startGroup(3458246);
                // The circular flag chooses the alignment. The same flag is also passed on to
                // render.
                LayoutAlignment alignment = circular ? UiHelpers.circularAlignment : UiHelpers.defaultAlignment;
                // The width and height are unpacked from the single long that holds the size.
                float width = SizeUnpacker.width(size);
                float height = SizeUnpacker.height(size);
                Modifier3 sizeModifier = ModifierFactory.sizeIn(modifier, width, height, 0.0f, 0.0f, 12);
                MeasurePolicy measurePolicy = BoxLayout.rememberMeasurePolicy(alignment, SubtitleDecoderFactory.DEFAULT, target, 0);
                int hash = Long.hashCode(target.compoundKeyHash);
                CompositionLocalMap localMap = target.currentLocalMap();
                Modifier3 targetModifier = UiHelpers.applyModifier(target, sizeModifier);
                // A new node is created only while the composer is inserting. On recomposition the
                // existing node is reused, and the setters below update it.
                target.startNode();
                if (target.inserting) {
                    target.createNode(Alignment5.nodeFactory);
                } else {
                    target.useNode();
                }
                AppUtilsKt.set(CompositionKeys.setMeasurePolicy, target, measurePolicy);
                AppUtilsKt.set(CompositionKeys.setLocalMap, target, localMap);
                Integer boxedHash = hash;
                AppUtilsKt.set(CompositionKeys.setCompositeKeyHash, target, boxedHash);
                AppUtilsKt.finishUpdate(target);
                AppUtilsKt.set(CompositionKeys.setModifier, target, targetModifier);
                boolean changed = target.changed(target2);
                Object newBlock = target.rememberedValue();
                // A BadgeTargetCallback tagged 0 is rebuilt when the target changed or the slot is
                // still empty, and is then stored so later passes reuse it.
                if (changed || newBlock == empty) {
                    newBlock = new BadgeTargetCallback(target2, (byte) 0);
                    target.updateRememberedValue(newBlock);
                }
                CountLambdas.render(6, (Action) newBlock, target, ModifierCompanion.EMPTY, circular);
                // These calls close the node and then the group opened at the start of this
                // branch, in reverse order of opening.
                target.endGroup(true);
                target.endGroup(false);
            } else {
                // With no size there is no wrapping box: the callback is tagged 1 and the caller's
                // modifier goes straight to render.
                target.startGroup(4389176);
                boolean changed2 = target.changed(target2);
                Object newBlock2 = target.rememberedValue();
                if (changed2 || newBlock2 == empty) {
                    newBlock2 = new BadgeTargetCallback(target2, (byte) 1);
                    target.updateRememberedValue(newBlock2);
                }
                CountLambdas.render(0, (Action) newBlock2, target, modifier, circular);
                target.endGroup(false);
            }
        } else {
            // When the group is skipped, the composer reuses the previous output and nothing is
            // emitted.
            target.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
