/*
 * Row content drawn by o in one of two layouts, chosen by which constructor built it. Kind 0 puts
 * a label between two xp2 pieces. Kind 1 shows a title, an optional subtitle, and either a
 * trailing label or a check mark. o receives the scope, the selected flag, the composer and a
 * changed bitmask. It skips drawing when R says nothing needs redrawing; otherwise it opens a
 * node, fills its four slots in a fixed order, adds the content and closes the node. Colours
 * follow selected first and checked second.
 */
package unnamed;

public final class ToggleLabelContent implements p02 {
    /**
     * Set only by the constructors: 1 for the String constructor and 0 for the xp2 constructor.
     * o's casts of first and second rely on this pairing.
     */
    public final byte kind;
    public final boolean checked;
    public final Object first;
    public final Object second;
    public final String label;


    public ToggleLabelContent(String label, String first, String second, boolean checked) {
        kind = 1;
        this.label = label;
        this.checked = checked;

        this.first = first;
        this.second = second;
    }

    public ToggleLabelContent(boolean checked, xp2 first, String label, xp2 second) {
        kind = 0;
        this.checked = checked;
        this.first = first;
        this.label = label;
        this.second = second;
    }

    @Override
    public final Object o(Object scopeArg, Object selectedArg, Object composerArg, Object changedArg) {
        Object first = this.first;
        Object second = this.second;
        String label = this.label;
        boolean checked = this.checked;

        cd7 unit = cd7.a;
        uv2 m0 = z33.m0;

        switch (kind) {




            case 0: {
                xp2 leading = (xp2) first;
                xp2 trailing = (xp2) second;
                tv scope = (tv) scopeArg;
                boolean selected = (Boolean) selectedArg;
                j12 composer = (j12) composerArg;
                int changed = (Integer) changedArg;
                scope.getClass();

                // When bits 0x30 are clear, selected's change status is not yet known, so the
                // composer's g decides whether 32 or 16 is added to changed.
                if ((changed & 0x30) == 0) {
                    changed |= composer.g(selected) ? 32 : 16;
                }
                // R receives bit 0 and whether the 0x91 bits differ from 144. Example: changed
                // 0x90 gives 0x90 & 0x91 = 144, so false is passed; changed 0x20 passes true.
                if (composer.R(changed & 1, (changed & 0x91) != 144)) {
                    long color;
                    // selected takes precedence over checked; when neither is set, lk7.n is used.
                    if (selected) {
                        color = lk7.a;
                    } else if (checked) {
                        color = lk7.j;
                    } else {
                        color = lk7.n;
                    }
                    t14 padded = fx0.X(q76.b, 12.0f, 0.0f, 2);
                    hn5 row = gn5.a(new tj(5.0f, true, new b30((byte) 6)), bn2.E, composer, 54);
                    int hash = Long.hashCode(composer.T);
                    iq4 locals = composer.l();
                    t14 modifier = b08.F(composer, padded);
                    vm0.d.getClass();
                    composer.d0();
                    // S chooses between k(m0) and n0(). The slot writes that follow run in both
                    // cases and must stay in this order.
                    if (composer.S) {
                        composer.k(m0);
                    } else {
                        composer.n0();
                    }

                    hi4.o(to5.z, composer, row);
                    hi4.o(to5.y, composer, locals);
                    hi4.o(to5.A, composer, Integer.valueOf(hash));
                    hi4.k(composer);
                    hi4.o(to5.x, composer, modifier);

                    lt0 content = new lt0(leading, label, color, trailing);
                    l78.c(
                            hl7.b.a(new si0(color)),
                            av2.d0(-92202977, content, composer),
                            composer,
                            56);

                    // Closes the row node opened by d0; removing it, or adding an extra close,
                    // leaves the composer's nesting unbalanced.
                    composer.p(true);
                } else {
                    // U() is called when drawing is skipped, so the recorded content is reused.
                    composer.U();
                }

                break;
            }

            default: {
                String title = (String) first;
                String subtitle = (String) second;
                tv scope = (tv) scopeArg;
                boolean selected = (Boolean) selectedArg;
                j12 composer = (j12) composerArg;
                int changed = (Integer) changedArg;

                scope.getClass();

                if ((changed & 0x30) == 0) {
                    changed |= (composer.g(selected) ? 32 : 16);
                }

                if (composer.R(changed & 1, (changed & 0x91) != 144)) {
                    long subtitleColor;

                    t14 padded = fx0.X(q76.c, 14.0f, 0.0f, 2);

                    ft topCenter = bn2.E;
                    hn5 row = gn5.a(wj.a, topCenter, composer, 48);
                    int hash = Long.hashCode(composer.T);
                    iq4 locals = composer.l();

                    t14 modifier = b08.F(composer, padded);
                    vm0.d.getClass();

                    composer.d0();
                    if (composer.S) {
                        composer.k(m0);
                    } else {
                        composer.n0();
                    }
                    im0 policySlot = to5.z;
                    hi4.o(policySlot, composer, row);
                    im0 localsSlot = to5.y;
                    hi4.o(localsSlot, composer, locals);
                    im0 hashSlot = to5.A;
                    hi4.o(hashSlot, composer, Integer.valueOf(hash));
                    hi4.k(composer);
                    im0 modifierSlot = to5.x;
                    hi4.o(modifierSlot, composer, modifier);

                    o43 weight = new o43(1.0f, true);
                    // A column node is nested inside the row. It is opened the same way and closed
                    // by the first p(true) after the subtitle.
                    dj0 column = bj0.a(wj.b, bn2.G, composer, 0);
                    int columnHash = Long.hashCode(composer.T);
                    iq4 columnLocals = composer.l();
                    t14 columnModifier = b08.F(composer, weight);

                    composer.d0();
                    if (composer.S) {
                        composer.k(m0);
                    } else {
                        composer.n0();
                    }
                    hi4.o(policySlot, composer, column);
                    hi4.o(localsSlot, composer, columnLocals);
                    zh4.u(columnHash, composer, hashSlot, composer);
                    hi4.o(modifierSlot, composer, columnModifier);

                    e07 titleStyle = il7.f;
                    hl7.a(title, titleStyle, null, 0L, 1, null, composer, 24576, 44);

                    // Each subtitle branch opens its own group with a different a0 key, and the
                    // p(false) after the branches closes whichever group was opened.
                    if (subtitle != null) {
                        composer.a0(1948118808);

                        // A selected row uses a fixed colour built by sa.G; otherwise lk7.g is
                        // used.
                        if (selected) {
                            subtitleColor = sa.G(4282927178L);
                        } else {
                            subtitleColor = lk7.g;
                        }
                        hl7.a(subtitle, il7.i, null, subtitleColor, 1, null, composer, 24576, 36);

                    } else {

                        composer.a0(1948118807);
                    }

                    composer.p(false);
                    composer.p(true);

                    q14 base = q14.b;

                    // A non-null label replaces the check mark entirely. Without a label, "✓" is
                    // shown when checked, and an empty string is still emitted when unchecked, so
                    // the slot is always present.
                    if (label != null) {
                        composer.a0(-429873188);

                        hl7.a(label,
                                il7.h,
                                fx0.Z(base, 12.0f, 0.0f, 0.0f, 0.0f, 14),
                                selected ? sa.G(4282927178L) : lk7.i,
                                1,
                                null,
                                composer,
                                24960, 32);

                        composer.p(false);
                    } else {
                        composer.a0(-429868228);

                        hl7.a(checked ? "✓" : "",
                                titleStyle,
                                q76.i(base, 24.0f),
                                0L,
                                0,
                                null,
                                composer,
                                384, 56);

                        composer.p(false);
                    }

                    // Closes the outer row node; the earlier p(true) closed only the column.
                    composer.p(true);

                } else {
                    composer.U();
                }
            }
        }
        return unit;
    }
}
