/*
 * Draws four settings widgets through the j12 composer passed in: a text field that may sit in a
 * labelled column, a clickable row, a labelled button column and a small badge footer. Each method
 * follows one sequence. It opens with composer.b0, folds per-argument test results into dirty
 * ints, and lets composer.R choose between building the body and calling composer.U. It then
 * resolves defaulted arguments from bits of defaults. Finally it stores an Args object holding
 * every argument plus changed and defaults in the og5 returned by composer.t().
 */
package unnamed;

public abstract class SettingsComponents2 {
    public static final long SemiTransparentColor = sa.G(2147483648L);

    /**
     * Twelve arguments are optional; their defaulted state arrives as bits of defaults, from 8 for
     * modifier up to 0x1000 for onDone.
     */
    public static final void showTextField(String label, String value, xz1 onValueChange, t14 modifier, float width,
            String hint, Float floatValue, n02 trailingContent, xz1 onFocusChanged, String stateKey,
            boolean isEnabled, boolean withHeader, xz1 onDone, j12 composer, int changed, int defaults) {
        composer.b0(-1715154458);
        Integer contentChanged = 6;
        // The label is tested only when changed has no bits in 6, while value and onValueChange
        // are always tested. Each argument adds one of two values in its own bit group, for
        // example 4 or 2 for label and 32 or 16 for value.
        int dirty = ((changed & 6) == 0 ? (composer.f(label) ? 4 : 2) | changed : changed)
                | (composer.f(value) ? 32 : 16) | (composer.h(onValueChange) ? 256 : 128);
        int modifierDefault = defaults & 8;
        int dirty1;
        if (modifierDefault != 0) {
            // A defaulted argument ORs in both bits of its group (0xc00 is 2048|1024) instead of
            // testing the passed value, which the body then replaces.
            dirty1 = dirty | 0xc00;
        } else {
            dirty1 = dirty | (composer.f(modifier) ? 2048 : 1024);
        }
        // Width is tested only when changed leaves its group empty; otherwise the bits already
        // copied from changed are kept.
        int widthDefault = defaults & 0x10;
        if (widthDefault != 0) {
            dirty1 |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty1 |= composer.c(width) ? 16384 : 8192;
        }
        int hintDefault = defaults & 0x20;
        int dirty2;
        String hintArg;
        if (hintDefault != 0) {
            dirty2 = dirty1 | 0x30000;
            hintArg = hint;
        } else {
            hintArg = hint;
            dirty2 = dirty1 | (composer.f(hint) ? 131072 : 65536);
        }
        int floatDefault = defaults & 0x40;
        int dirty3;
        Float floatArg;
        if (floatDefault != 0) {
            dirty3 = dirty2 | 0x180000;
            floatArg = floatValue;
        } else {
            floatArg = floatValue;
            dirty3 = dirty2 | (composer.f(floatValue) ? 1048576 : 524288);
        }
        int trailingDefault = defaults & 0x80;
        n02 trailingArg;
        if (trailingDefault != 0) {
            dirty3 |= 0xc00000;
            trailingArg = trailingContent;
        } else {
            trailingArg = trailingContent;
            if ((changed & 0xc00000) == 0) {
                dirty3 |= composer.h(trailingContent) ? 8388608 : 4194304;
            }
        }
        int focusDefault = defaults & 0x100;
        int dirty4;
        if (focusDefault != 0) {
            dirty4 = dirty3 | 0x6000000;
        } else {
            dirty4 = dirty3 | (composer.h(onFocusChanged) ? 67108864 : 33554432);
        }
        int keyDefault = defaults & 0x200;
        int dirty5;
        if (keyDefault != 0) {
            dirty5 = dirty4 | 0x30000000;
        } else {
            dirty5 = dirty4 | (composer.f(stateKey) ? 536870912 : 268435456);
        }
        // isEnabled, withHeader and onDone go into the separate extraDirty ints, reusing the low
        // groups 4/2, 32/16 and 256/128, with 6, 0x30 and 0x180 when defaulted.
        int enabledDefault;
        int extraDirty;
        if ((enabledDefault = defaults & 0x400) != 0) {
            extraDirty = 6;
        } else if (composer.g(isEnabled)) {
            extraDirty = 4;
        } else {
            extraDirty = 2;
        }
        int headerDefault = defaults & 0x800;
        int extraDirty1;
        if (headerDefault != 0) {
            extraDirty1 = extraDirty | 0x30;
        } else {
            extraDirty1 = extraDirty | (composer.g(withHeader) ? 32 : 16);
        }
        int doneDefault = defaults & 0x1000;
        int extraDirty2 = doneDefault != 0 ? extraDirty1 | 0x180 : extraDirty1 | (composer.h(onDone) ? 256 : 128);
        String keyArg;
        SettingsTextFieldArgs restart;
        og5 recomposeScope;
        t14 modifierArg;
        xz1 doneArg;
        xz1 focusArg;
        // When composer.R returns false, the else branch calls composer.U() and keeps every
        // argument as passed, and they are still recorded at the end.
        if (composer.R(dirty5 & 1, (dirty5 & 0x12492493) != 306783378 || (extraDirty2 & 0x93) != 146)) {
            q14 companion = q14.b;
            // Defaults applied here: modifier becomes q14.b and width 192.0F. Hint, float,
            // trailing content, stateKey and onDone become null, and isEnabled and withHeader
            // become false.
            t14 actualModifier = modifierDefault != 0 ? companion : modifier;
            if (widthDefault != 0) {
                width = 192.0F;
            }
            if (hintDefault != 0) {
                hintArg = null;
            }
            if (floatDefault != 0) {
                floatArg = null;
            }
            if (trailingDefault != 0) {
                trailingArg = null;
            }
            pf2 empty = bn0.a;
            // A defaulted focus callback is a DefaultCallbacks(6). It is built only on a pass
            // where composer.O() returns the bn0.a sentinel, and is then handed to composer.k0.
            if (focusDefault != 0) {
                Object rememberedCallback = composer.O();
                if (rememberedCallback == empty) {
                    rememberedCallback = new DefaultCallbacks((byte) 6);
                    composer.k0(rememberedCallback);
                }
                focusArg = (xz1) rememberedCallback;
            } else {
                focusArg = onFocusChanged;
            }
            if (keyDefault != 0) {
                keyArg = null;
            } else {
                keyArg = stateKey;
            }
            if (enabledDefault != 0) {
                isEnabled = false;
            }
            if (headerDefault != 0) {
                withHeader = false;
            }
            if (doneDefault != 0) {
                doneArg = null;
            } else {
                doneArg = onDone;
            }
            // the expanded state is recreated whenever the key changes
            int keyChanged = (0x70000000 & dirty5) == 536870912 ? 1 : 0;
            // keyChanged is 1 only when composer.f(stateKey) gave 536870912. A defaulted key sets
            // 0x30000000 and a false test sets 268435456, and neither matches.
            Object rememberedValue = composer.O();
            if (keyChanged != 0 || rememberedValue == empty) {
                rememberedValue = ei4.A(Boolean.FALSE);
                composer.k0(rememberedValue);
            }
            f94 expandedState = (f94) rememberedValue;
            // focusedState has no key check, so it is built only when composer.O() returns bn0.a.
            Object rememberedValue2 = composer.O();
            if (rememberedValue2 == empty) {
                rememberedValue2 = ei4.A(Boolean.FALSE);
                composer.k0(rememberedValue2);
            }
            f94 focusedState = (f94) rememberedValue2;
            boolean showLabels;
            // Labels show only in the header layout and only while expandedState holds true;
            // without withHeader they never show.
            if (withHeader && (Boolean) expandedState.getValue()) {
                showLabels = true;
            } else {
                showLabels = false;
            }
            Object rememberedValue3 = composer.O();
            if (rememberedValue3 == empty) {
                rememberedValue3 = new gw();
                composer.k0(rememberedValue3);
            }
            gw focusRequester = (gw) rememberedValue3;
            Object rememberedValue4 = composer.O();
            if (rememberedValue4 == empty) {
                // zu2.C(composer) produces the mv0 handed to the content as coroutineScope; like
                // the other values, it is created only when O() returns bn0.a.
                rememberedValue4 = zu2.C(composer);
                composer.k0(rememberedValue4);
            }
            mv0 coroutineScope = (mv0) rememberedValue4;
            // All resolved arguments and the three remembered values go into one
            // SettingsTextFieldContent, wrapped by av2.d0 under a fixed key. Both layouts call its
            // k with contentChanged 6.
            am0 content = av2.d0(-623576036,
                    new SettingsTextFieldContent(modifierArg = actualModifier, width, onValueChange, doneArg, focusArg,
                            withHeader, coroutineScope, focusRequester, focusedState, value, showLabels, keyArg,
                            isEnabled, expandedState, trailingArg, floatArg, label, hintArg),
                    composer);
            // Without a header the content is drawn directly inside an a0 group. The method then
            // returns early, storing SettingsTextFieldArgs tagged 0 instead of the 1 used at the
            // end.
            if (!withHeader) {
                composer.a0(1062196591);
                content.k(composer, contentChanged);
                composer.p(false);
                recomposeScope = composer.t();
                if (recomposeScope != null) {
                    restart = new SettingsTextFieldArgs(label, value, onValueChange, modifierArg, width, hintArg,
                            floatArg, trailingArg, focusArg, keyArg, isEnabled, withHeader, doneArg, changed, defaults,
                            (byte) 0);
                    recomposeScope.d = restart;
                    return;
                }
                return;
            }
            composer.a0(1062209084);
            composer.p(false);
            // The header layout is a column given width and focusRequester, spaced 8.0F, holding
            // the content followed by a labels column.
            t14 columnModifier = ji0.o(q76.i(companion, width), focusRequester);
            tj columnSpacing = new tj(8.0F, true, new b30((byte) 6));
            et startAlignment = bn2.G;
            dj0 measurePolicy = bj0.a(columnSpacing, startAlignment, composer, 6);
            int hashCode = Long.hashCode(composer.T);
            iq4 locals = composer.l();
            t14 materialized = b08.F(composer, columnModifier);
            vm0.d.getClass();
            // Nodes are emitted in this order: d0, then composer.k(nodeFactory) when composer.S is
            // true or n0 otherwise, then setters for measure policy, locals, key hash and
            // modifier. The labels column and the other methods repeat this sequence.
            composer.d0();
            boolean inserting = composer.S;
            uv2 nodeFactory = z33.m0;
            if (inserting) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            im0 setMeasurePolicy = to5.z;
            hi4.o(setMeasurePolicy, composer, measurePolicy);
            im0 setLocals = to5.y;
            hi4.o(setLocals, composer, locals);
            Integer keyHash = hashCode;
            im0 setKeyHash = to5.A;
            hi4.o(setKeyHash, composer, keyHash);
            hi4.k(composer);
            im0 setModifier = to5.x;
            hi4.o(setModifier, composer, materialized);
            content.k(composer, contentChanged);
            // The labels column gets q76.a with 1.0F, q76.c with 34.0F and 2.0F spacing. It is
            // emitted even when showLabels is false, and is then left empty.
            t14 labelsModifier = q76.c(q76.a(companion, 1.0F), 34.0F);
            dj0 labelsPolicy = bj0.a(new tj(2.0F, true, new b30((byte) 6)), startAlignment, composer, 6);
            int labelsHash = Long.hashCode(composer.T);
            iq4 labelsLocals = composer.l();
            t14 labelsMaterialized = b08.F(composer, labelsModifier);
            composer.d0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            hi4.o(setMeasurePolicy, composer, labelsPolicy);
            hi4.o(setLocals, composer, labelsLocals);
            zh4.u(labelsHash, composer, setKeyHash, composer);
            hi4.o(setModifier, composer, labelsMaterialized);
            if (showLabels) {
                composer.a0(-1077567331);
                // The label colour switches to AppColors.focusedTextColor while focusedState is
                // true. dirty5 & 0xe passes the label's own group, 4 or 2.
                TextLabel.render(label, AppTextStyles.labelStyle, null,
                        ((Boolean) focusedState.getValue()).booleanValue() ? AppColors.focusedTextColor
                                : AppColors.textColor,
                        1, null, composer, dirty5 & 0xe | 0x6000, 36);
                // The hint is drawn only when it is non-null and non-empty. dirty5 >> 15 & 0xe
                // moves the hint group down, so 131072 becomes 4 and 65536 becomes 2.
                if (hintArg != null && hintArg.length() != 0) {
                    composer.a0(1627812137);
                    TextLabel.render(hintArg, AppTextStyles.hintStyle, null, AppColors.hintTextColor, 1, null,
                            composer, dirty5 >> 15 & 0xe | 0x6000, 36);
                } else {
                    composer.a0(-1077355384);
                }
                // Each a0 group is closed by one p(false), and the two d0 nodes by the two p(true)
                // calls below; keep these counts matched when adding branches.
                composer.p(false);
                composer.p(false);
            } else {
                composer.a0(-1077341496);
                composer.p(false);
            }
            composer.p(true);
            composer.p(true);
        } else {
            // On this path, width, hint, float and trailing content keep the passed values
            // assigned earlier.
            composer.U();
            modifierArg = modifier;
            focusArg = onFocusChanged;
            keyArg = stateKey;
            doneArg = onDone;
        }
        recomposeScope = composer.t();
        if (recomposeScope == null) {
            return;
        }
        // Records the original changed and defaults, not the derived dirty ints.
        restart = new SettingsTextFieldArgs(label, value, onValueChange, modifierArg, width, hintArg, floatArg,
                trailingArg, focusArg, keyArg, isEnabled, withHeader, doneArg, changed, defaults, (byte) 1);
        recomposeScope.d = restart;
    }

    /**
     * Draws a clickable row sized from width, with optional subtitle, value callback, highlight
     * and trailing content. stateKey has no defaults bit and is always tested.
     */
    public static final void showSettingRow(String title, String value, xz1 onClick, t14 modifier, float width,
            String subtitle, xz1 onValueChange, String stateKey, boolean highlighted, n02 trailingContent,
            j12 composer, int changed, int defaults) {
        composer.b0(209250802);
        // Unlike showTextField, changed is ORed in unconditionally and title is always tested.
        int dirty = (composer.f(title) ? 4 : 2) | changed | (composer.f(value) ? 32 : 16)
                | (composer.h(onClick) ? 256 : 128);
        int modifierDefault = defaults & 8;
        int dirty1;
        if (modifierDefault != 0) {
            dirty1 = dirty | 0xc00;
        } else {
            dirty1 = dirty | (composer.f(modifier) ? 2048 : 1024);
        }
        int widthDefault = defaults & 0x10;
        if (widthDefault != 0) {
            dirty1 |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty1 |= composer.c(width) ? 16384 : 8192;
        }
        int subtitleDefault = defaults & 0x20;
        int dirty2;
        String subtitleArg;
        if (subtitleDefault != 0) {
            dirty2 = dirty1 | 0x30000;
            subtitleArg = subtitle;
        } else {
            subtitleArg = subtitle;
            dirty2 = dirty1 | (composer.f(subtitle) ? 131072 : 65536);
        }
        int callbackDefault = defaults & 0x40;
        int dirty3;
        xz1 callbackArg;
        if (callbackDefault != 0) {
            dirty3 = dirty2 | 0x180000;
            callbackArg = onValueChange;
        } else {
            callbackArg = onValueChange;
            dirty3 = dirty2 | (composer.h(onValueChange) ? 1048576 : 524288);
        }
        // stateKey fills the 4194304/8388608 group, and highlighted, tested with composer.g, fills
        // the next one.
        int dirty4 = dirty3 | (composer.f(stateKey) ? 8388608 : 4194304);
        int highlightDefault = defaults & 0x100;
        int dirty5;
        if (highlightDefault != 0) {
            dirty5 = dirty4 | 0x6000000;
        } else {
            dirty5 = dirty4 | (composer.g(highlighted) ? 67108864 : 33554432);
        }
        int trailingDefault = defaults & 0x200;
        if (trailingDefault != 0) {
            dirty5 |= 0x30000000;
        } else if ((changed & 0x30000000) == 0) {
            dirty5 |= composer.h(trailingContent) ? 536870912 : 268435456;
        }
        int rememberFlag = 1;
        t14 modifierArg;
        n02 trailingArg;
        // Only dirty5 feeds composer.R here. When it returns false, modifier and trailing content
        // keep their passed values.
        if (composer.R(dirty5 & 1, (dirty5 & 0x12492493) != 306783378)) {
            if (modifierDefault != 0) {
                modifierArg = q14.b;
            } else {
                modifierArg = modifier;
            }
            // Defaults: modifier q14.b, width 110.0F, subtitle null, callback a
            // DefaultCallbacks(5), highlighted false and trailing content null.
            if (widthDefault != 0) {
                width = 110.0F;
            }
            n02 trailingValue = null;
            if (subtitleDefault != 0) {
                subtitleArg = null;
            }
            pf2 empty = bn0.a;
            if (callbackDefault != 0) {
                Object rememberedCallback = composer.O();
                if (rememberedCallback == empty) {
                    rememberedCallback = new DefaultCallbacks((byte) 5);
                    composer.k0(rememberedCallback);
                }
                callbackArg = (xz1) rememberedCallback;
            }
            if (highlightDefault != 0) {
                highlighted = false;
            }
            if (trailingDefault == 0) {
                trailingValue = trailingContent;
            }
            // the focus state is recreated whenever the key changes
            int keyChanged = (dirty5 & 0x1c00000) == 8388608 ? 1 : 0;
            // keyChanged is 1 only when composer.f(stateKey) gave 8388608; the other result,
            // 4194304, leaves it 0.
            Object rememberedValue = composer.O();
            if (keyChanged != 0 || rememberedValue == empty) {
                rememberedValue = ei4.A(Boolean.FALSE);
                composer.k0(rememberedValue);
            }
            f94 focusedState = (f94) rememberedValue;
            // q76.i gets width and q76.c gets width * 1.5F, so the default 110.0F gives 110.0F and
            // 165.0F.
            t14 sizedModifier = q76.c(q76.i(modifierArg, width), width * 1.5F);
            xm5 shape = tk7.a;
            long containerColor = si0.f;
            // The CallbackAdapter is rebuilt when the callback test gave 1048576. A defaulted
            // callback sets 0x180000, which does not equal 1048576 under the mask, so it reuses
            // the adapter.
            int callbackChanged = (dirty5 & 0x380000) != 1048576 ? 0 : rememberFlag;
            Object rememberedAdapter = composer.O();
            if (callbackChanged != 0 || rememberedAdapter == empty) {
                rememberedAdapter = new CallbackAdapter(callbackArg, (byte) 0);
                composer.k0(rememberedAdapter);
            }
            zz1 focusCallback = (zz1) rememberedAdapter;
            // trailingArg is assigned inside the argument list so that SettingsRowArgs later
            // receives the resolved trailing content.
            am0 content = av2.d0(845233747, new SettingsRowContent(value, stateKey, focusedState, subtitleArg,
                    trailingArg = trailingValue, highlighted, title, width), composer);
            // dirty5 >> 6 & 0xe passes onClick's group to SurfaceRow.render: 256 becomes 4 and 128
            // becomes 2.
            SurfaceRow.render(onClick, sizedModifier, JustifyDirection.Lift, shape, containerColor, false, null,
                    focusCallback, content, composer, dirty5 >> 6 & 0xe | 0x6006180, 96);
        } else {
            composer.U();
            modifierArg = modifier;
            trailingArg = trailingContent;
        }
        og5 recomposeScope = composer.t();
        if (recomposeScope != null) {
            // SettingsRowArgs carries no tag byte. callbackArg is the resolved callback on the
            // body path and the passed one on the skipped path.
            recomposeScope.d = new SettingsRowArgs(title, value, onClick, modifierArg, width, subtitleArg, callbackArg,
                    stateKey, highlighted, trailingArg, changed, defaults);
        }
    }

    /**
     * Draws a column with a title-style label above an a48.e element built from painter, spacing
     * and function0. Only label, modifier and function0 are tested.
     */
    public static final void showIconButton(String label, t14 modifier, p73 painter, float spacing, zz1 function0,
            j12 composer, int changed, int defaults) {
        composer.b0(690846725);
        int dirty = changed | (composer.f(label) ? 4 : 2);
        int modifierDefault = defaults & 2;
        t14 modifierArg;
        if (modifierDefault != 0) {
            dirty |= 0x30;
            modifierArg = modifier;
        } else if ((changed & 0x30) == 0) {
            modifierArg = modifier;
            dirty |= composer.f(modifier) ? 32 : 16;
        } else {
            modifierArg = modifier;
        }
        // painter and spacing are not tested; the constant 0xc80 is ORed in for them.
        int dirty1 = dirty | 0xc80 | (composer.h(function0) ? 16384 : 8192);
        p73 stateArg;
        if (composer.R(dirty1 & 1, (dirty1 & 0x2493) != 9362)) {
            // Defaults resolve between composer.W() and composer.q(). When bit 1 of changed is set
            // and composer.A() is false, the passed painter is kept. Otherwise painter comes from
            // q73.a(0, 3, composer) and spacing becomes 12.0F.
            composer.W();
            q14 companion = q14.b;
            int dirty2;
            if ((changed & 1) != 0 && !composer.A()) {
                composer.U();
                // Both paths clear 0x380 from the dirty bits before they are passed on.
                dirty2 = dirty1 & ~0x380;
                stateArg = painter;
            } else {
                if (modifierDefault != 0) {
                    modifierArg = companion;
                }
                stateArg = q73.a(0, 3, composer);
                dirty2 = dirty1 & ~0x380;
                spacing = 12.0F;
            }
            composer.q();
            dj0 measurePolicy = bj0.a(new tj(8.0F, true, new b30((byte) 6)), bn2.G, composer, 6);
            int hashCode = Long.hashCode(composer.T);
            iq4 locals = composer.l();
            t14 materialized = b08.F(composer, modifierArg);
            vm0.d.getClass();
            composer.d0();
            if (composer.S) {
                composer.k(z33.m0);
            } else {
                composer.n0();
            }
            hi4.o(to5.z, composer, measurePolicy);
            hi4.o(to5.y, composer, locals);
            Integer keyHash = hashCode;
            hi4.o(to5.A, composer, keyHash);
            hi4.k(composer);
            hi4.o(to5.x, composer, materialized);
            TextLabel.render(label, AppTextStyles.titleStyle, fx0.Z(companion, 48.0F, 0.0F, 0.0F, 0.0F, 14), 0L, 0,
                    null, composer, dirty2 & 0xe, 56);
            // dirty2 << 15 & 0x70000000 lifts function0's group into the top group: 16384 becomes
            // 0x20000000 and 8192 becomes 0x10000000.
            a48.e(null, stateArg, new yj4(48.0F, 8.0F, 48.0F, 8.0F), new tj(spacing, true, new b30((byte) 6)), null,
                    null, false, null, function0, composer, dirty2 << 15 & 0x70000000, 489);
            composer.p(true);
        } else {
            composer.U();
            stateArg = painter;
        }
        og5 recomposeScope = composer.t();
        if (recomposeScope != null) {
            // Records stateArg and spacing as resolved, so the body path stores the replaced
            // painter.
            recomposeScope.d = new IconButtonArgs(label, modifierArg, stateArg, spacing, function0, changed, defaults);
        }
    }

    /**
     * Draws the badge icon at 11.0F inside a box built from modifier with 18.0F, a tk7.d shape and
     * an sa.G colour. Bit 1 of defaults replaces modifier with q14.b.
     */
    public static final void showFooter(int changed, int defaults, j12 composer, t14 modifier) {
        composer.b0(1006024799);
        int modifierDefault = defaults & 1;
        int dirty;
        if (modifierDefault != 0) {
            // A defaulted modifier ORs in 6 instead of the 4/2 test.
            dirty = changed | 6;
        } else {
            dirty = (composer.f(modifier) ? 4 : 2) | changed;
        }
        t14 modifierArg;
        if (composer.R(dirty & 1, (dirty & 3) != 2)) {
            if (modifierDefault != 0) {
                modifierArg = q14.b;
            } else {
                modifierArg = modifier;
            }
            t14 badgeModifier = o98.o(ab7.s(q76.g(modifierArg, 18.0F), tk7.d), sa.G(2566914048L), oz0.f);
            vs3 measurePolicy = iv.c(bn2.y, false);
            int hashCode = Long.hashCode(composer.T);
            iq4 locals = composer.l();
            t14 materialized = b08.F(composer, badgeModifier);
            vm0.d.getClass();
            composer.d0();
            if (composer.S) {
                composer.k(z33.m0);
            } else {
                composer.n0();
            }
            hi4.o(to5.z, composer, measurePolicy);
            hi4.o(to5.y, composer, locals);
            Integer keyHash = hashCode;
            hi4.o(to5.A, composer, keyHash);
            hi4.k(composer);
            hi4.o(to5.x, composer, materialized);
            AppIcon.render(AppIcons.badgeIcon, null, 11.0F, null, composer, 384, 10);
            composer.p(true);
        } else {
            composer.U();
            modifierArg = modifier;
        }
        og5 recomposeScope = composer.t();
        if (recomposeScope != null) {
            // FooterArgs gets tag 1 and the resolved modifier on the body path.
            recomposeScope.d = new FooterArgs(modifierArg, changed, defaults, (byte) 1);
        }
    }
}
