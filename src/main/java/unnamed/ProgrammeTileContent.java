/*
 * Draws a programme tile for one ProgrammeItem in one of two layouts chosen by kind: kind 0 gives
 * a compact row and any other value a wider one. Each layout opens a row node and shows the
 * channel artwork. It then opens a weighted column with the channel name, the current programme's
 * title and a progress bar computed from time. The wide layout also adds a line for the next
 * programme. The highlighted argument changes only text and bar colours, and it is also folded
 * into the change flags passed to R.
 */
package unnamed;

import com.tordavex.core.presentation.model.Programme;
import com.tordavex.direct.R;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;

public final class ProgrammeTileContent implements p02 {
    /**
     * Selects the layout in o: 0 is the compact tile, and every other value is the wide one.
     */
    public final byte kind;
    public final ProgrammeItem item;
    /**
     * Instant passed to Programme.progress for the current programme's bar. It is final and o
     * reads only this field, so the bar moves only when a new instance is built with a later time.
     */
    public final long time;

    public ProgrammeTileContent(ProgrammeItem item, long time, byte kind) {
        this.kind = kind;
        this.item = item;
        this.time = time;
    }

    @Override
    public final Object o(Object scope, Object highlighted, Object composer, Object changed) {
        byte kind = this.kind;
        cd7 unit = cd7.a;
        uv2 nodeConstructor = z33.m0;
        q14 companionModifier = Modifier.Companion;
        long time = this.time;
        ProgrammeItem item = this.item;
        switch (kind) {
            case 0:
                {
                    // Compact tile: logo, channel name, current title and its progress
                    tv tileScope = (tv) scope;
                    boolean isHighlighted = (Boolean) highlighted;
                    Composer composerImpl = (Composer) composer;
                    int flags = (Integer) changed;
                    // Throws NullPointerException for a null scope; the scope is not used
                    // otherwise.
                    tileScope.getClass();
                    // When bits 0x30 of the flags are clear, the highlight state is folded in as
                    // 32 if composerImpl.g returns true, else 16. Example: changed = 0 and g
                    // returning true gives flags = 32.
                    if ((flags & 0x30) == 0) {
                        flags |= composerImpl.changed(isHighlighted) ? 32 : 16;
                    }
                    // The second argument is false only when flags & 0x91 equals 144. For example,
                    // flags 0x90 gives 144 and so false, while flags 32 gives 0 and so true. When
                    // R returns false, the whole tile is replaced by a single U call.
                    if (composerImpl.shouldExecute((flags & 0x91) != 144, flags & 1)) {
                        Modifier rowModifier = fx0.W(q76.c, 10.0F, 8.0F);
                        ft verticalAlignment = bn2.E;
                        hn5 rowPolicy = gn5.a(new tj(10.0F, true, new b30((byte) 6)), verticalAlignment, composerImpl, 54);
                        int keyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                        CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
                        Modifier rowMaterialized = b08.F(composerImpl, rowModifier);
                        vm0.d.getClass();
                        // d0 opens the row node. Depending on composerImpl.S, either k is called
                        // with nodeConstructor or n0 is called. In both cases the policy, locals,
                        // key hash and modifier are then set in this order.
                        composerImpl.startReusableNode();
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(nodeConstructor);
                        } else {
                            composerImpl.useNode();
                        }
                        im0 setPolicy = to5.z;
                        hi4.o(setPolicy, composerImpl, rowPolicy);
                        im0 setLocals = to5.y;
                        hi4.o(setLocals, composerImpl, localMap);
                        Integer keyHashValue = keyHash;
                        im0 setKeyHash = to5.A;
                        hi4.o(setKeyHash, composerImpl, keyHashValue);
                        hi4.k(composerImpl);
                        im0 setModifier = to5.x;
                        hi4.o(setModifier, composerImpl, rowMaterialized);
                        String logoUrl = item.logoUrl;
                        long logoColor = sa.G(item.logoColor);
                        Modifier logoModifier = ab7.s(q76.g(companionModifier, 40.0F), tk7.c);
                        String logoText = item.logoText;
                        Number tintValue = item.logoTint;
                        si0 tint;
                        // logoTint is optional. When it is null, ChannelArtwork receives no tint
                        // object; otherwise its long value is converted with sa.G, the same as
                        // logoColor.
                        if (tintValue != null) {
                            long tintColor = sa.G(tintValue.longValue());
                            tint = new si0(tintColor);
                        } else {
                            tint = null;
                        }
                        ChannelArtwork.show(logoUrl, logoColor, logoModifier, 0L, logoText, tint, null, composerImpl, 0, 72);
                        // The column's modifier is this weight alone, materialized through b08.F
                        // the same way the row modifier is.
                        o43 weight = new o43(1.0F, true);
                        dj0 columnPolicy = bj0.a(new tj(1.0F, true, new b30((byte) 6)), bn2.G, composerImpl, 6);
                        int columnKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                        CompositionLocalMap columnLocalMap = composerImpl.getCurrentCompositionLocalMap();
                        Modifier columnMaterialized = b08.F(composerImpl, weight);
                        composerImpl.startReusableNode();
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(nodeConstructor);
                        } else {
                            composerImpl.useNode();
                        }
                        hi4.o(setPolicy, composerImpl, columnPolicy);
                        hi4.o(setLocals, composerImpl, columnLocalMap);
                        // zh4.u takes the key hash and setKeyHash, where the row used hi4.o
                        // followed by hi4.k.
                        zh4.u(columnKeyHash, composerImpl, setKeyHash, composerImpl);
                        hi4.o(setModifier, composerImpl, columnMaterialized);
                        TextLabel.show(item.name, il7.h, null, 0L, 1, null, composerImpl, 24576, 44);
                        Programme current = item.currentProgramme;
                        String title;
                        // The fallback string is used both when there is no current programme and
                        // when the current programme has a null title.
                        if (current == null || (title = current.title) == null) {
                            title = qp4.r(R.string.browse_no_listing);
                        }
                        TextLabel.show(title, il7.i, null, isHighlighted ? ax.d : lk7.h, 1, null, composerImpl, 24576, 36);
                        // The progress bar exists only when there is a current programme. Each
                        // branch opens a group with its own key through a0 and closes it with
                        // p(false), so the group structure matches whichever branch runs.
                        if (current != null) {
                            composerImpl.startReplaceGroup(864181947);
                            bt8.Z(current.progress(time), fx0.Z(q76.a(companionModifier, 1.0F), 0.0F, 4.0F, 0.0F, 0.0F, 13),
                                    isHighlighted ? sa.F(637534208) : sa.F(788529151), isHighlighted ? lk7.a : lk7.j,
                                    0.0F, composerImpl, 48, 16);
                            composerImpl.endReplaceGroup();
                        } else {
                            composerImpl.startReplaceGroup(864507726);
                            composerImpl.endReplaceGroup();
                        }
                        // These two p(true) calls close the column and then the row, pairing with
                        // the two d0 calls above.
                        composerImpl.endNode();
                        composerImpl.endNode();
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    // Wide tile: logo, channel name, current title, progress and the next programme
                    tv tileScope = (tv) scope;
                    boolean isHighlighted = (Boolean) highlighted;
                    Composer composerImpl = (Composer) composer;
                    int changedFlags = (Integer) changed;
                    tileScope.getClass();
                    // Same flag folding as in the compact tile, written as one expression: flags
                    // equals changed unless bits 0x30 are clear.
                    int flags = (changedFlags & 0x30) == 0 ? changedFlags | (composerImpl.changed(isHighlighted) ? 32 : 16) : changedFlags;
                    if (composerImpl.shouldExecute((flags & 0x91) != 144, flags & 1)) {
                        Modifier rowModifier = fx0.X(q76.c, 14.0F, 0.0F, 2);
                        ft verticalAlignment = bn2.E;
                        hn5 rowPolicy = gn5.a(new tj(16.0F, true, new b30((byte) 6)), verticalAlignment, composerImpl, 54);
                        int keyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                        CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
                        Modifier rowMaterialized = b08.F(composerImpl, rowModifier);
                        vm0.d.getClass();
                        composerImpl.startReusableNode();
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(nodeConstructor);
                        } else {
                            composerImpl.useNode();
                        }
                        im0 setPolicy = to5.z;
                        hi4.o(setPolicy, composerImpl, rowPolicy);
                        im0 setLocals = to5.y;
                        hi4.o(setLocals, composerImpl, localMap);
                        Integer keyHashValue = keyHash;
                        im0 setKeyHash = to5.A;
                        hi4.o(setKeyHash, composerImpl, keyHashValue);
                        hi4.k(composerImpl);
                        im0 setModifier = to5.x;
                        hi4.o(setModifier, composerImpl, rowMaterialized);
                        String logoUrl = item.logoUrl;
                        long logoColor = sa.G(item.logoColor);
                        // The wide logo uses a fixed 112 by 64 size instead of the compact 40, and
                        // ChannelArtwork gets 384 instead of 0 as its flags.
                        Modifier logoModifier = q76.h(companionModifier, 112.0F, 64.0F);
                        String logoText = item.logoText;
                        Number tintValue = item.logoTint;
                        si0 tint;
                        if (tintValue != null) {
                            long tintColor = sa.G(tintValue.longValue());
                            tint = new si0(tintColor);
                        } else {
                            tint = null;
                        }
                        ChannelArtwork.show(logoUrl, logoColor, logoModifier, 0L, logoText, tint, null, composerImpl, 384, 72);
                        o43 weight = new o43(1.0F, true);
                        // The column spaces its children by 3 rather than 1.
                        dj0 columnPolicy = bj0.a(new tj(3.0F, true, new b30((byte) 6)), bn2.G, composerImpl, 6);
                        int columnKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                        CompositionLocalMap columnLocalMap = composerImpl.getCurrentCompositionLocalMap();
                        Modifier columnMaterialized = b08.F(composerImpl, weight);
                        composerImpl.startReusableNode();
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(nodeConstructor);
                        } else {
                            composerImpl.useNode();
                        }
                        hi4.o(setPolicy, composerImpl, columnPolicy);
                        hi4.o(setLocals, composerImpl, columnLocalMap);
                        zh4.u(columnKeyHash, composerImpl, setKeyHash, composerImpl);
                        hi4.o(setModifier, composerImpl, columnMaterialized);
                        // This group, keyed 1456742484, wraps all column content. It is closed by
                        // the p(false) just before the two p(true) calls.
                        composerImpl.startReplaceGroup(1456742484);
                        // textColor is shared by the channel name, the no-listing line and the
                        // next-programme line. Only the current title and the bar use the lk7.a
                        // and lk7.j pair.
                        long textColor = isHighlighted ? sa.G(4282927178L) : lk7.h;
                        String name = item.name;
                        e07 style = il7.i;
                        TextLabel.show(name, style, null, textColor, 1, null, composerImpl, 24576, 36);
                        Programme current = item.currentProgramme;
                        // Without a current programme only the no-listing line is shown, with no
                        // title, bar or next line.
                        if (current == null) {
                            composerImpl.startReplaceGroup(1456929258);
                            TextLabel.show(qp4.r(R.string.browse_no_listing), il7.f, null, textColor, 1, null, composerImpl, 24576, 36);
                            composerImpl.endReplaceGroup();
                        } else {
                            // This group is closed straight away, before the title, bar and next
                            // line are emitted, so those sit directly in the outer group.
                            composerImpl.startReplaceGroup(1457073408);
                            composerImpl.endReplaceGroup();
                            TextLabel.show(current.title, il7.f, null, isHighlighted ? lk7.a : lk7.j, 2, null, composerImpl, 24576, 36);
                            bt8.Z(current.progress(time), q76.a(companionModifier, 1.0F), isHighlighted ? sa.F(637534208) : sa.F(704643071),
                                    isHighlighted ? lk7.a : lk7.j, 0.0F, composerImpl, 48, 16);
                            // The next-programme line needs both a current and a next programme.
                            // Its two branches use keys that differ by one and share the p(false)
                            // below.
                            Programme next = item.nextProgramme;
                            if (next == null) {
                                composerImpl.startReplaceGroup(1457415182);
                            } else {
                                composerImpl.startReplaceGroup(1457415183);
                                Object[] args = new Object[2];
                                // Arguments for the browse_next string are the formatted start of
                                // the next programme and its title. Calling getClass on the title
                                // throws NullPointerException if the title is null.
                                args[0] = TimeFormatter.format(next.start);
                                (args[1] = next.title).getClass();
                                TextLabel.show(qp4.s(R.string.browse_next, args), style, null, textColor, 1, null, composerImpl, 24576, 36);
                            }
                            composerImpl.endReplaceGroup();
                        }
                        composerImpl.endReplaceGroup();
                        composerImpl.endNode();
                        composerImpl.endNode();
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
