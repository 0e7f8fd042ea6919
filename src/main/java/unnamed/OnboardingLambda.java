package unnamed;

import android.content.Context;

import com.tordavex.direct.R;

public final class OnboardingLambda implements ComposableContent {
    public final byte kind;

    public OnboardingLambda(byte b) {
        this.kind = b;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third, Object fourth) {
        byte b = this.kind;
        SerializerFactory componentFactory = ComposeKeys.nodeFactory;
        int i = 2;
        Unit unit = Unit.INSTANCE;
        switch (b) {
            case 0:
                TransformCallback columnScope = (TransformCallback) first;
                ((Boolean) second).getClass();
                Composer composer = (Composer) third;
                int flags = (Integer) fourth;
                columnScope.getClass();
                if (composer.shouldRender(flags & 1, (flags & 129) != 128)) {
                    Modifier3 modifier = MediaUtils.padSymmetricDefault(ModifierFactory.fillWidth, 12.0F, 0.0F, 2);
                    Alignment3 alignment = AlignmentConstants.CENTER_BIAS;
                    RowMeasurePolicy2 measurePolicy = BoxLayout.rowPolicy(new ArrangementSpacing(8.0F, true, new IllegalStateReporter((byte) 6)), alignment, composer, 54);
                    int keyHash = Long.hashCode(composer.compoundKey);
                    DefaultConfig locals = composer.currentLocals();
                    Modifier3 materialized = UiHelpers.rememberSubcompositionKeyed(composer, modifier);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(componentFactory);
                    } else {
                        composer.reuseNode();
                    }
                    AppUtilsKt.updateIfChanged(CompositionKeys.setMeasurePolicy, composer, measurePolicy);
                    AppUtilsKt.updateIfChanged(CompositionKeys.setLocals, composer, locals);
                    AppUtilsKt.updateIfChanged(CompositionKeys.setCompoundKey, composer, Integer.valueOf(keyHash));
                    AppUtilsKt.invalidateComposition(composer);
                    AppUtilsKt.updateIfChanged(CompositionKeys.setModifier, composer, materialized);
                    SettingsScreens.showTextButton(IconSet.DEFAULT, null, 14.0F, null, composer, 384, 10);
                    TextLabel.render(SettingsScreens.getStringRes(R.string.sg_fix_search, composer), TextAlign.BODY, null, 0L, 0, null, composer, 0, 60);
                    composer.endNode(true);
                } else {
                    composer.skipGroup();
                }
                return unit;
            case 1:
                TransformCallback columnScope2 = (TransformCallback) first;
                ((Boolean) second).getClass();
                Composer composer2 = (Composer) third;
                int flags2 = (Integer) fourth;
                columnScope2.getClass();
                if (composer2.shouldRender(flags2 & 1, (flags2 & 129) != 128)) {
                    Modifier3 modifier2 = MediaUtils.padEachDefault(ModifierFactory.fillSize, 32.0F, 0.0F, 28.0F, 0.0F, 10);
                    Alignment3 alignment2 = AlignmentConstants.CENTER_BIAS;
                    RowMeasurePolicy2 measurePolicy2 = BoxLayout.rowPolicy(new ArrangementSpacing(14.0F, true, new IllegalStateReporter((byte) 6)), alignment2, composer2, 54);
                    int keyHash2 = Long.hashCode(composer2.compoundKey);
                    DefaultConfig locals2 = composer2.currentLocals();
                    Modifier3 materialized2 = UiHelpers.rememberSubcompositionKeyed(composer2, modifier2);
                    composer2.startNode();
                    if (composer2.inserting) {
                        composer2.createNode(componentFactory);
                    } else {
                        composer2.reuseNode();
                    }
                    AppUtilsKt.updateIfChanged(CompositionKeys.setMeasurePolicy, composer2, measurePolicy2);
                    AppUtilsKt.updateIfChanged(CompositionKeys.setLocals, composer2, locals2);
                    AppUtilsKt.updateIfChanged(CompositionKeys.setCompoundKey, composer2, Integer.valueOf(keyHash2));
                    AppUtilsKt.invalidateComposition(composer2);
                    AppUtilsKt.updateIfChanged(CompositionKeys.setModifier, composer2, materialized2);
                    String stringRes = SettingsScreens.getStringRes(R.string.onboarding_get_started, composer2);
                    TextStyleSpec style = TextAlign.TITLE;
                    long color = ColorTheme.PRIMARY;
                    TextLabel.render(stringRes, style, null, color, 1, null, composer2, 24576, 36);
                    DatabaseKt.drawIcon(TextLabel.defaults.withColor(new TimeDefaults(color)), BodyReader.CONTENT, composer2, 56);
                    composer2.endNode(true);
                } else {
                    composer2.skipGroup();
                }
                return unit;
            case 2:
                TransformCallback columnScope3 = (TransformCallback) first;
                ((Boolean) second).getClass();
                Composer composer3 = (Composer) third;
                int flags3 = (Integer) fourth;
                columnScope3.getClass();
                if (composer3.shouldRender(flags3 & 1, (flags3 & 129) != 128)) {
                    Modifier3 modifier3 = MediaUtils.padSymmetricDefault(ModifierFactory.fillWidth, 14.0F, 0.0F, 2);
                    RowMeasurePolicy2 measurePolicy3 = BoxLayout.rowPolicy(Arrangements.START, AlignmentConstants.CENTER_BIAS, composer3, 48);
                    int keyHash3 = Long.hashCode(composer3.compoundKey);
                    DefaultConfig locals3 = composer3.currentLocals();
                    Modifier3 materialized3 = UiHelpers.rememberSubcompositionKeyed(composer3, modifier3);
                    composer3.startNode();
                    if (composer3.inserting) {
                        composer3.createNode(componentFactory);
                    } else {
                        composer3.reuseNode();
                    }
                    AppUtilsKt.updateIfChanged(CompositionKeys.setMeasurePolicy, composer3, measurePolicy3);
                    AppUtilsKt.updateIfChanged(CompositionKeys.setLocals, composer3, locals3);
                    AppUtilsKt.updateIfChanged(CompositionKeys.setCompoundKey, composer3, Integer.valueOf(keyHash3));
                    AppUtilsKt.invalidateComposition(composer3);
                    AppUtilsKt.updateIfChanged(CompositionKeys.setModifier, composer3, materialized3);
                    TextLabel.render(SettingsScreens.getStringRes(R.string.home_manage_profiles, composer3), TextAlign.BODY, null, 0L, 0, null, composer3, 0, 60);
                    composer3.endNode(true);
                } else {
                    composer3.skipGroup();
                }
                return unit;
            case 3:
                ItemContent content = CommonUtils.itemContent;
                ItemScope item = (ItemScope) first;
                ((Integer) second).getClass();
                Composer composer4 = (Composer) third;
                int flags4 = (Integer) fourth;
                if ((flags4 & 6) == 0) {
                    if (composer4.changed(item)) {
                        i = 4;
                    }
                    flags4 |= i;
                }
                if (composer4.shouldRender(flags4 & 1, (flags4 & 131) != 130)) {
                    content.render(item, composer4, flags4 & 14);
                    return unit;
                }
                composer4.skipGroup();
                return unit;
            default:
                CallerContext callerContext = (CallerContext) first;
                return new SmartTextClassifier(callerContext, (Context) second, (SettingsStore) third, (LocaleSettings) fourth);
        }
    }
}
