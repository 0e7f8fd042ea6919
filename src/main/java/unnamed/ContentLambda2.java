/*
 * Composable content that emits one centered layout node and provides a content color chosen from
 * selection and theme. The four Object arguments are unpacked as scope, selected flag, composer
 * and change bits. The body runs only when composer.R returns true; otherwise composer.U is called
 * instead.
 */
package unnamed;

public final class ContentLambda2 implements ComposableContent {
    public final boolean dark;

    public ContentLambda2(boolean dark) {
        this.dark = dark;
    }

    @Override
    public final Object invoke(Object scopeArg, Object selectedArg, Object composerArg, Object changedArg) {
        int flags;
        TransformCallback transformCallback = (TransformCallback) scopeArg;
        boolean selected = ((Boolean) selectedArg).booleanValue();
        j12 composer = (j12) composerArg;
        int changed = ((Integer) changedArg).intValue();
        transformCallback.getClass();
        // When the 48 bits are clear, composer.g(selected) sets the flag: 32 when it returns true,
        // 16 otherwise.
        if ((changed & 48) == 0) {
            flags = (composer.g(selected) ? 32 : 16) | changed;
        } else {
            flags = changed;
        }
        // composer.R receives bit 1 and whether flags & 145 differs from 144. For flags 16 that
        // test is true; for flags 144 it is false.
        if (composer.R(flags & 1, (flags & 145) != 144)) {
            PaddingAction paddingAction = ModifierFactory.DEFAULT_PADDING;
            IntrinsicMeasurePolicy measurePolicy = ComposeLocals.resolveLocal(SubtitleDecoderFactory.CENTER, false);
            int keyHash = Long.hashCode(composer.T);
            DefaultConfig currentLocals = composer.l();
            Modifier3 modifier = UiHelpers.rememberSubcompositionKeyed(composer, paddingAction);
            Stage.INSTANCE.getClass();
            composer.d0();
            if (composer.S) {
                composer.k(ComposeKeys.NODE_KEY);
            } else {
                composer.n0();
            }
            // The policy, locals, hash key and modifier are written, in this order, into the node
            // started just above.
            AppUtilsKt.updateIfChanged(CompositionKeys.POLICY_KEY, composer, measurePolicy);
            AppUtilsKt.updateIfChanged(CompositionKeys.LOCALS_KEY, composer, currentLocals);
            AppUtilsKt.updateIfChanged(CompositionKeys.HASH_KEY, composer, Integer.valueOf(keyHash));
            AppUtilsKt.invalidateComposition(composer);
            AppUtilsKt.updateIfChanged(CompositionKeys.MODIFIER_KEY, composer, modifier);
            ColorProvider colorProvider = TextLabel.DEFAULT_PROVIDER;
            boolean dark = this.dark;
            // Selection takes priority over theme: selected gives SELECTED, otherwise dark gives
            // DARK, otherwise LIGHT.
            DatabaseKt.provideContent(colorProvider.withColor(new TimeDefaults(selected ? ColorTheme.SELECTED : dark ? ColorTheme.DARK : ColorTheme.LIGHT)), av2.d0(-1736628644, new ThemedContentLambda(dark), composer), composer, 56);
            composer.p(true);
        } else {
            composer.U();
        }
        return cd7.a;
    }
}
