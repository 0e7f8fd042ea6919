/*
 * A single ClickAction class whose byte id, fixed at construction, chooses one of many unrelated
 * functions that apply runs on its argument. The argument's type depends on the id: a field read
 * from schedule, guide, split, key or page objects, a word-casing rule, SQL reads and writes on
 * the sync_record and SystemIdInfo tables through a TableDelegate, vector scenes drawn on a
 * SceneCanvas, or the delete span around a text cursor. Scene branches build nested layers by
 * passing new instances with other ids (22 to 25) to rotate, so several ids only make sense when
 * called from another branch. Callers must pair each id with the argument type its branch casts
 * to, or apply throws ClassCastException.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.jvm.functions.Function1;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class SelectorFunction implements Function1 {
    /**
     * Branch selector read by every call to apply; ids 0 to 28 have their own cases, and every
     * other byte value, negative ones included, falls to the default cursor branch.
     */
    public final byte $id;

    public SelectorFunction(byte id) {
        this.$id = id;
    }

    /**
     * Dispatches on $id; side-effect-only branches return the shared Done.INSTANCE, while the
     * text-cursor branches may return null when there is nothing to delete.
     */
    @Override // unnamed.ClickAction
    public final Object invoke(Object p) {
        Done done = Done.INSTANCE;
        // Stays null unless a cursor branch finds a span, so a null return from ids 27, 28 and the
        // default means no deletion.
        SurroundingDeletion deletion = null;
        switch (this.$id) {
            case 0:
                return ((ScheduleEntry) p).primary;
            case 1:
                return ((ScheduleEntry) p).secondary;
            case 2:
                String str = (String) p;
                // Words in the exceptions list come back exactly as given, before any casing rule
                // runs.
                if (WordLists.EXCEPTIONS.contains(str)) {
                    return str;
                }
                // Short words without vowels, words with digits and listed words are upper-cased;
                // any other word only gets a capital first letter.
                boolean shortWithoutVowel = false;
                // The vowel test uses only the lowercase set aeiouy, so a word of one to three
                // characters counts as vowel-free only if none of its characters is in that set;
                // for example "tv" gives "TV" and "mp3" gives "MP3". An empty string also passes
                // this test and comes back as an empty string from the upper-case branch.
                if (str.length() <= 3) {
                    shortWithoutVowel = true;
                    for (int k = 0; k < str.length(); k++) {
                        if (TextScan.containsChar("aeiouy", str.charAt(k))) {
                            shortWithoutVowel = false;
                            break;
                        }
                    }
                }
                boolean hasDigit = false;
                // The digit scan is skipped once the short-word rule has matched, since either
                // condition alone leads to upper-casing.
                if (!shortWithoutVowel) {
                    for (int k = 0; k < str.length(); k++) {
                        if (Character.isDigit(str.charAt(k))) {
                            hasDigit = true;
                            break;
                        }
                    }
                }
                // Locale.ROOT keeps case mapping independent of the device locale, so letters such
                // as i map the same everywhere.
                if (shortWithoutVowel || hasDigit || WordLists.UNCHANGED.contains(str)) {
                    return str.toUpperCase(Locale.ROOT);
                }
                // Only the first character changes and the rest is kept as given, so "hello" gives
                // "Hello" and "mcDonald" gives "McDonald".
                if (str.length() > 0) {
                    String substring = str.substring(0, 1);
                    String upperCase2 = substring.toUpperCase(Locale.ROOT);
                    str = upperCase2 + str.substring(1);
                }
                return str;
            case 3:
                GuideEntity guide = (GuideEntity) p;
                // Joins the group and name with a colon, so group "a" and name "b" give "a:b".
                return guide.group + ":" + guide.name;
            case 4:
                StationSplitEntity split = (StationSplitEntity) p;
                // Joins the two split parts with a pipe between them.
                return Texts.concat(split.first, "|", split.second);
            case 5:
                return ((KeyRecord) p).key;
            case 6:
                // Negates the expiry check, so the result is true for pages that have not expired.
                return Boolean.valueOf(!((PageItem) p).isExpired());
            case 7:
                // Negates the lock flag, so the result is true for unlocked pages.
                return Boolean.valueOf(!((PageItem) p).isLocked);
            case 8:
                return Boolean.valueOf(((PageItem) p).isFavorite);
            case 9:
                return ((PageItem) p).title;
            case 10:
                return done;
            case 11:
                TableDelegate tableDelegate = (TableDelegate) p;
                // Reads every row of sync_record into a new list; the compiled statement belongs
                // to this branch and is closed in the finally block whether reading succeeds or
                // throws.
                SQLiteStatement statement = tableDelegate.compileStatement("SELECT * FROM sync_record");
                ArrayList<SyncRecordEntity> records;
                try {
                    // Column positions are looked up by name once, before stepping, so the mapping
                    // does not depend on the table's column order; a missing column throws before
                    // any row is read.
                    int typeIndex = StatementUtils.getColumnIndexOrThrow(statement, "type");
                    int syncKeyIndex = StatementUtils.getColumnIndexOrThrow(statement, "sync_key");
                    int hlcIndex = StatementUtils.getColumnIndexOrThrow(statement, "hlc");
                    int deletedIndex = StatementUtils.getColumnIndexOrThrow(statement, "deleted");
                    int dataIndex = StatementUtils.getColumnIndexOrThrow(statement, "data");
                    int pendingIndex = StatementUtils.getColumnIndexOrThrow(statement, "pending");
                    int appliedIndex = StatementUtils.getColumnIndexOrThrow(statement, "applied");
                    records = new ArrayList<>();
                    // Each step moves to the next row until the result set is exhausted, so an
                    // empty table yields an empty list rather than null.
                    while (statement.step()) {
                        // The integer flags become true for any nonzero value, and data stays null
                        // when the column is SQL NULL instead of being read as text.
                        records.add(new SyncRecordEntity(
                                statement.getText(typeIndex),
                                statement.getText(syncKeyIndex),
                                statement.getText(hlcIndex),
                                ((int) statement.getLong(deletedIndex)) != 0,
                                statement.isNull(dataIndex) ? null : statement.getText(dataIndex),
                                ((int) statement.getLong(pendingIndex)) != 0,
                                ((int) statement.getLong(appliedIndex)) != 0));
                    }
                } finally {
                    statement.close();
                }
                return records;
            case 12:
                TableDelegate tableDelegate2 = (TableDelegate) p;
                // Removes every sync_record row in one step; the statement is closed even if the
                // step throws.
                SQLiteStatement statement2 = tableDelegate2.compileStatement("DELETE FROM sync_record");
                try {
                    statement2.step();
                } finally {
                    statement2.close();
                }
                return done;
            case 13:
                TableDelegate tableDelegate3 = (TableDelegate) p;
                // Same row mapping as the full read, limited to rows whose applied flag is 0.
                SQLiteStatement statement3 = tableDelegate3.compileStatement("SELECT * FROM sync_record WHERE applied = 0");
                ArrayList<SyncRecordEntity> records2;
                try {
                    int typeIndex2 = StatementUtils.getColumnIndexOrThrow(statement3, "type");
                    int syncKeyIndex2 = StatementUtils.getColumnIndexOrThrow(statement3, "sync_key");
                    int hlcIndex2 = StatementUtils.getColumnIndexOrThrow(statement3, "hlc");
                    int deletedIndex2 = StatementUtils.getColumnIndexOrThrow(statement3, "deleted");
                    int dataIndex2 = StatementUtils.getColumnIndexOrThrow(statement3, "data");
                    int pendingIndex2 = StatementUtils.getColumnIndexOrThrow(statement3, "pending");
                    int appliedIndex2 = StatementUtils.getColumnIndexOrThrow(statement3, "applied");
                    records2 = new ArrayList<>();
                    while (statement3.step()) {
                        records2.add(new SyncRecordEntity(
                                statement3.getText(typeIndex2),
                                statement3.getText(syncKeyIndex2),
                                statement3.getText(hlcIndex2),
                                ((int) statement3.getLong(deletedIndex2)) != 0,
                                statement3.isNull(dataIndex2) ? null : statement3.getText(dataIndex2),
                                ((int) statement3.getLong(pendingIndex2)) != 0,
                                ((int) statement3.getLong(appliedIndex2)) != 0));
                    }
                } finally {
                    statement3.close();
                }
                return records2;
            case 14:
                TableDelegate tableDelegate4 = (TableDelegate) p;
                // Returns pending rows sorted by the hlc column, with the row count capped by the
                // bound LIMIT parameter.
                SQLiteStatement statement4 = tableDelegate4.compileStatement("SELECT * FROM sync_record WHERE pending = 1 ORDER BY hlc LIMIT ?");
                ArrayList<SyncRecordEntity> records3;
                try {
                    // Binds 500 to the single LIMIT placeholder before any step, so one call
                    // returns at most 500 rows.
                    statement4.bindLong(1, 500L);
                    int typeIndex3 = StatementUtils.getColumnIndexOrThrow(statement4, "type");
                    int syncKeyIndex3 = StatementUtils.getColumnIndexOrThrow(statement4, "sync_key");
                    int hlcIndex3 = StatementUtils.getColumnIndexOrThrow(statement4, "hlc");
                    int deletedIndex3 = StatementUtils.getColumnIndexOrThrow(statement4, "deleted");
                    int dataIndex3 = StatementUtils.getColumnIndexOrThrow(statement4, "data");
                    int pendingIndex3 = StatementUtils.getColumnIndexOrThrow(statement4, "pending");
                    int appliedIndex3 = StatementUtils.getColumnIndexOrThrow(statement4, "applied");
                    records3 = new ArrayList<>();
                    while (statement4.step()) {
                        records3.add(new SyncRecordEntity(
                                statement4.getText(typeIndex3),
                                statement4.getText(syncKeyIndex3),
                                statement4.getText(hlcIndex3),
                                ((int) statement4.getLong(deletedIndex3)) != 0,
                                statement4.isNull(dataIndex3) ? null : statement4.getText(dataIndex3),
                                ((int) statement4.getLong(pendingIndex3)) != 0,
                                ((int) statement4.getLong(appliedIndex3)) != 0));
                    }
                } finally {
                    statement4.close();
                }
                return records3;
            case 15:
                TableDelegate tableDelegate5 = (TableDelegate) p;
                // Sets pending to 1 on every row in one statement, so the pending query afterwards
                // sees all records, 500 at a time.
                SQLiteStatement statement5 = tableDelegate5.compileStatement("UPDATE sync_record SET pending = 1");
                try {
                    statement5.step();
                } finally {
                    statement5.close();
                }
                return done;
            case 16:
                TableDelegate tableDelegate6 = (TableDelegate) p;
                // DISTINCT removes duplicate ids, and the single selected column is read by index
                // 0 instead of by name.
                SQLiteStatement statement6 = tableDelegate6.compileStatement("SELECT DISTINCT work_spec_id FROM SystemIdInfo");
                ArrayList<String> arrayList;
                try {
                    arrayList = new ArrayList<>();
                    while (statement6.step()) {
                        arrayList.add(statement6.getText(0));
                    }
                } finally {
                    statement6.close();
                }
                return arrayList;
            case 17:
                SceneCanvas animationScope = (SceneCanvas) p;
                // Sets the background from two stops at positions 0 and 1, then draws two rotated
                // layers whose shapes come from ids 24 and 25.
                SceneUtils.animateValues(animationScope, new ValuePair[]{new ValuePair(0.0f, 202266L), new ValuePair(1.0f, 1011302L)});
                // The three floats are passed as given to rotate; the drawing block is a new
                // instance of this class, so changes to cases 24 and 25 show up here.
                animationScope.rotate(-7.0f, 520.0f, 170.0f, new SelectorFunction((byte) 24));
                animationScope.rotate(32.0f, 800.0f, 150.0f, new SelectorFunction((byte) 25));
                return done;
            case 18:
                SceneCanvas animationScope2 = (SceneCanvas) p;
                ValuePair[] glowStops = new ValuePair[2];
                SceneUtils.animateValues(animationScope2, new ValuePair[]{new ValuePair(0.0f, 1182724L), new ValuePair(1.0f, 5913098L)});
                // A three-point polygon from (900,40) that spreads toward the lower middle of the
                // scene.
                PathShape polyline = AppHelpersKt.buildPolyline(900.0f, 40.0f, 300.0f, 300.0f, 620.0f, 300.0f);
                // The two gradient stops share one color and differ only in alpha, 0.7 to 0, so
                // the beam fades to fully transparent along the line from (900,40) to (460,300).
                glowStops[0] = new ValuePair(0.0f, new Color2(AppHelpersKt.withAlpha(0.7f, 16435061L)));
                glowStops[1] = new ValuePair(1.0f, new Color2(AppHelpersKt.withAlpha(0.0f, 16435061L)));
                animationScope2.fillBrush(polyline, AppHelpersKt.createLinearGradient(900.0f, 40.0f, 460.0f, 300.0f, glowStops), 0.55f);
                // Two circles on the same center: a wide faint one at 0.18 opacity behind a small
                // opaque one, drawn in that order so the opaque circle sits on top.
                animationScope2.fill(AppHelpersKt.circlePath(900.0f, 40.0f, 34.0f), AppHelpersKt.withAlpha(1.0f, 16445146L), 0.18f);
                animationScope2.fill(AppHelpersKt.circlePath(900.0f, 40.0f, 16.0f), AppHelpersKt.withAlpha(1.0f, 16445146L), 1.0f);
                // Adds the layers drawn by ids 22 and 23, each rotated by its own angle about its
                // own point.
                animationScope2.rotate(-12.0f, 480.0f, 150.0f, new SelectorFunction((byte) 22));
                animationScope2.rotate(-8.0f, 110.0f, 40.0f, new SelectorFunction((byte) 23));
                return done;
            case 19:
                SceneCanvas animationScope3 = (SceneCanvas) p;
                // Three background stops, at 0, 0.5 and 1.
                SceneUtils.animateValues(animationScope3, new ValuePair[]{new ValuePair(0.0f, 666132L), new ValuePair(0.5f, 724764L), new ValuePair(1.0f, 1785722L)});
                int i = 0;
                // Seven curves start at the left edge, at y = 30 up to 270 in steps of 40, and all
                // meet at (620,150); each pair gives the start y and a color.
                for (Object obj2 : ItemLists.listOf(new ValuePair[]{
                        new ValuePair(30.0f, 8763371L),
                        new ValuePair(70.0f, 6146725L),
                        new ValuePair(110.0f, 8763371L),
                        new ValuePair(150.0f, 9946201L),
                        new ValuePair(190.0f, 8763371L),
                        new ValuePair(230.0f, 6146725L),
                        new ValuePair(270.0f, 8763371L)})) {
                    int i2 = i + 1;
                    // Guards the running index against int wrap before it is used for the opacity
                    // choice.
                    if (i < 0) {
                        ItemLists.throwIndexOverflow();
                        throw null;
                    }
                    ValuePair pair = (ValuePair) obj2;
                    float floatValue = ((Number) pair.first).floatValue();
                    long longValue = ((Number) pair.second).longValue();
                    // Only indexes 2, 3 and 4 (y 110, 150 and 190) use 0.6 opacity; the outer
                    // curves use 0.5, so the center of the bundle stands out.
                    animationScope3.stroke(AppHelpersKt.parsePathData("M0 " + floatValue + " C300 " + floatValue + " 420 150 620 150"), AppHelpersKt.withAlpha(1.0f, longValue), 2.0f, 2 <= i && i < 5 ? 0.6f : 0.5f);
                    i = i2;
                }
                for (ValuePair sparkle : ItemLists.listOf(new ValuePair[]{
                        new ValuePair(160.0f, 31.0f),
                        new ValuePair(90.0f, 110.0f),
                        new ValuePair(220.0f, 152.0f),
                        new ValuePair(130.0f, 230.0f),
                        new ValuePair(260.0f, 262.0f),
                        new ValuePair(300.0f, 78.0f)})) {
                    // Six small dots of radius 3 at the listed (x, y) points, all one color at 0.7
                    // opacity.
                    animationScope3.fill(AppHelpersKt.circlePath(((Number) sparkle.first).floatValue(), ((Number) sparkle.second).floatValue(), 3.0f), AppHelpersKt.withAlpha(1.0f, 15135227L), 0.7f);
                }
                // The same segment from (620,150) to (960,150) is stroked twice, first wide and
                // faint (20 at 0.25), then narrow and opaque (6 at 1.0), which gives the line a
                // halo.
                animationScope3.stroke(AppHelpersKt.lineSegmentPath(620.0f, 150.0f, 960.0f, 150.0f), AppHelpersKt.withAlpha(1.0f, 8763371L), 20.0f, 0.25f);
                animationScope3.stroke(AppHelpersKt.lineSegmentPath(620.0f, 150.0f, 960.0f, 150.0f), AppHelpersKt.withAlpha(1.0f, 15135227L), 6.0f, 1.0f);
                animationScope3.fill(AppHelpersKt.circlePath(620.0f, 150.0f, 34.0f), AppHelpersKt.withAlpha(1.0f, 8763371L), 0.25f);
                animationScope3.fill(AppHelpersKt.circlePath(620.0f, 150.0f, 12.0f), AppHelpersKt.withAlpha(1.0f, 15135227L), 1.0f);
                return done;
            case 20:
                SceneCanvas animationScope4 = (SceneCanvas) p;
                ValuePair[] haloStops = new ValuePair[2];
                // Background stops, then a radial halo centered at (600,110) whose gradient fades
                // from 0.5 alpha to 0.
                SceneUtils.animateValues(animationScope4, new ValuePair[]{new ValuePair(0.0f, 1705492L), new ValuePair(1.0f, 7480382L)});
                PathShape ellipse = AppHelpersKt.ellipsePath(600.0f, 110.0f, 260.0f, 130.0f);
                haloStops[0] = new ValuePair(0.0f, new Color2(AppHelpersKt.withAlpha(0.5f, 16040145L)));
                haloStops[1] = new ValuePair(1.0f, new Color2(AppHelpersKt.withAlpha(0.0f, 16040145L)));
                animationScope4.fillBrush(ellipse, AppHelpersKt.createGradient(600.0f, 110.0f, 260.0f, haloStops), 1.0f);
                // One rounded rectangle path is filled and then stroked, so the outline is drawn
                // over the fill.
                PathShape roundedRectPath = AppHelpersKt.roundedRectPath(470.0f, 40.0f, 260.0f, 150.0f, 10.0f);
                animationScope4.fill(roundedRectPath, AppHelpersKt.withAlpha(1.0f, 4920616L), 0.9f);
                animationScope4.stroke(roundedRectPath, AppHelpersKt.withAlpha(1.0f, 16509680L), 3.0f, 0.9f);
                animationScope4.stroke(AppHelpersKt.circlePath(600.0f, 115.0f, 34.0f), AppHelpersKt.withAlpha(1.0f, 7480382L), 6.0f, 1.0f);
                // An arc from the top of the circle at (600,115) drawn over the full ring,
                // followed by a filled triangle inside it.
                animationScope4.stroke(AppHelpersKt.parsePathData("M600 81 a34 34 0 0 1 32 46"), AppHelpersKt.withAlpha(1.0f, 16509680L), 6.0f, 1.0f);
                animationScope4.fill(AppHelpersKt.buildPolyline(590.0f, 100.0f, 590.0f, 130.0f, 614.0f, 115.0f), AppHelpersKt.withAlpha(1.0f, 16509680L), 1.0f);
                animationScope4.fill(AppHelpersKt.roundedRectPath(590.0f, 190.0f, 20.0f, 16.0f, 0.0f), AppHelpersKt.withAlpha(1.0f, 4920616L), 0.9f);
                animationScope4.fill(AppHelpersKt.roundedRectPath(540.0f, 206.0f, 120.0f, 8.0f, 3.0f), AppHelpersKt.withAlpha(1.0f, 4920616L), 0.9f);
                // The remaining shapes lay out the lower scene: a wide base with rounded top
                // corners from x 380 to 820, two rounded blocks at its ends, and a vertical line
                // at x 220 topped by a trapezoid with a faint ellipse under it.
                animationScope4.fill(AppHelpersKt.parsePathData("M380 300 v-60 q0 -26 26 -26 h388 q26 0 26 26 v60 z"), AppHelpersKt.withAlpha(1.0f, 2886429L), 1.0f);
                animationScope4.fill(AppHelpersKt.roundedRectPath(356.0f, 236.0f, 44.0f, 64.0f, 16.0f), AppHelpersKt.withAlpha(1.0f, 3870502L), 1.0f);
                animationScope4.fill(AppHelpersKt.roundedRectPath(800.0f, 236.0f, 44.0f, 64.0f, 16.0f), AppHelpersKt.withAlpha(1.0f, 3870502L), 1.0f);
                animationScope4.stroke(AppHelpersKt.lineSegmentPath(220.0f, 300.0f, 220.0f, 90.0f), AppHelpersKt.withAlpha(1.0f, 10040662L), 4.0f, 0.8f);
                animationScope4.fill(AppHelpersKt.parsePathData("M186 90 h68 l-14 -46 h-40 z"), AppHelpersKt.withAlpha(1.0f, 15569841L), 0.8f);
                animationScope4.fill(AppHelpersKt.ellipsePath(220.0f, 100.0f, 70.0f, 22.0f), AppHelpersKt.withAlpha(1.0f, 16435061L), 0.12f);
                return done;
            case 21:
                SceneCanvas animationScope5 = (SceneCanvas) p;
                SceneUtils.animateValues(animationScope5, new ValuePair[]{new ValuePair(0.0f, 657444L), new ValuePair(1.0f, 3945609L)});
                // The wave color is computed once and shared by all six arcs.
                long withAlpha = AppHelpersKt.withAlpha(1.0f, 11512300L);
                // Three arcs open to the right (x 690 to 730) and three mirrored ones open to the
                // left (x 590 to 550), each with its own radius; opacity falls from 0.8 to 0.55 to
                // 0.3 as the radius grows.
                for (ValuePair pair2 : ItemLists.listOf(new ValuePair[]{
                        new ValuePair("M690 70 a40 40 0 0 1 0 60", 0.8f),
                        new ValuePair("M710 50 a70 70 0 0 1 0 100", 0.55f),
                        new ValuePair("M730 30 a100 100 0 0 1 0 140", 0.3f),
                        new ValuePair("M590 70 a40 40 0 0 0 0 60", 0.8f),
                        new ValuePair("M570 50 a70 70 0 0 0 0 100", 0.55f),
                        new ValuePair("M550 30 a100 100 0 0 0 0 140", 0.3f)})) {
                    String wavePath = (String) pair2.first;
                    float waveAlpha = ((Number) pair2.second).floatValue();
                    animationScope5.stroke(AppHelpersKt.parsePathData(wavePath), withAlpha, 3.0f, waveAlpha);
                }
                // One path string holds several moveto-lineto pairs, so a single stroke draws the
                // two legs from (640,100) and all the crossbars.
                animationScope5.stroke(AppHelpersKt.parsePathData("M640 100 L600 300 M640 100 L680 300 M612 240 L668 240 M622 190 L658 190 M630 145 L650 145 M612 240 L658 190 M622 190 L650 145"), AppHelpersKt.withAlpha(1.0f, 13552630L), 3.0f, 0.8f);
                animationScope5.fill(AppHelpersKt.circlePath(640.0f, 100.0f, 18.0f), AppHelpersKt.withAlpha(1.0f, 14830410L), 0.25f);
                animationScope5.fill(AppHelpersKt.circlePath(640.0f, 100.0f, 8.0f), AppHelpersKt.withAlpha(1.0f, 14830410L), 1.0f);
                // A closed outline along the bottom edge made of relative horizontal and vertical
                // steps, filled as a single shape.
                animationScope5.fill(AppHelpersKt.parsePathData("M0 300 V250 h40 v-30 h30 v40 h50 v-60 h40 v50 h30 v-25 h50 v35 h60 v-45 h35 v55 h70 v-20 h40 v30 h90 V250 h60 v-40 h40 v50 h50 v-30 h45 v40 h60 v-55 h40 v65 h40 V300 Z"), AppHelpersKt.withAlpha(1.0f, 1709392L), 1.0f);
                for (ValuePair pair3 : ItemLists.listOf(new ValuePair[]{
                        new ValuePair(140.0f, 215.0f),
                        new ValuePair(150.0f, 230.0f),
                        new ValuePair(330.0f, 225.0f),
                        new ValuePair(805.0f, 220.0f),
                        new ValuePair(815.0f, 235.0f),
                        new ValuePair(62.0f, 232.0f)})) {
                    // Each listed point becomes a 5 by 5 square with no corner radius, all drawn
                    // at 0.55 opacity.
                    animationScope5.fill(AppHelpersKt.roundedRectPath(((Number) pair3.first).floatValue(), ((Number) pair3.second).floatValue(), 5.0f, 5.0f, 0.0f), AppHelpersKt.withAlpha(1.0f, 16435061L), 0.55f);
                }
                return done;
            case 22:
                SceneCanvas animationScope6 = (SceneCanvas) p;
                // A corner radius of 0 makes this a plain rectangle from (120,120) that is 560
                // wide and 74 tall.
                PathShape roundedRectPath2 = AppHelpersKt.roundedRectPath(120.0f, 120.0f, 560.0f, 74.0f, 0.0f);
                animationScope6.fill(roundedRectPath2, AppHelpersKt.withAlpha(1.0f, 2759174L), 0.9f);
                animationScope6.stroke(roundedRectPath2, AppHelpersKt.withAlpha(1.0f, 15703847L), 2.0f, 0.9f);
                int i4 = 0;
                // Fourteen small blocks run along the top (y 126) and bottom (y 179) edges at x =
                // 136 + 40·i, so i = 0 gives 136 and i = 13 gives 656, all inside the 120 to 680
                // span.
                while (i4 < 14) {
                    int i5 = i4 + 1;
                    float f = i4 * 40.0f + 136.0f;
                    animationScope6.fill(AppHelpersKt.roundedRectPath(f, 126.0f, 12.0f, 9.0f, 2.0f), AppHelpersKt.withAlpha(1.0f, 15703847L), 0.7f);
                    animationScope6.fill(AppHelpersKt.roundedRectPath(f, 179.0f, 12.0f, 9.0f, 2.0f), AppHelpersKt.withAlpha(1.0f, 15703847L), 0.7f);
                    i4 = i5;
                }
                // Four panels at x = 134 + 130·i, that is 134, 264, 394 and 524, each 120 wide,
                // which leaves a 10-unit gap between them.
                for (int i6 = 0; i6 < 4; i6++) {
                    animationScope6.fill(AppHelpersKt.roundedRectPath((i6 * 130.0f) + 134.0f, 140.0f, 120.0f, 34.0f, 0.0f), AppHelpersKt.withAlpha(1.0f, 8736523L), 0.8f);
                }
                return done;
            case 23:
                SceneCanvas animationScope7 = (SceneCanvas) p;
                // A rounded box from (110,62), then a slanted lid path on its top edge.
                PathShape roundedRectPath3 = AppHelpersKt.roundedRectPath(110.0f, 62.0f, 110.0f, 74.0f, 6.0f);
                animationScope7.fill(roundedRectPath3, AppHelpersKt.withAlpha(1.0f, 3810568L), 0.85f);
                animationScope7.stroke(roundedRectPath3, AppHelpersKt.withAlpha(1.0f, 16435061L), 2.0f, 0.85f);
                animationScope7.fill(AppHelpersKt.parsePathData("M110 62 L220 62 L214 40 L106 44 Z"), AppHelpersKt.withAlpha(1.0f, 16435061L), 0.75f);
                List<Float> stripes = ItemLists.listOf(new Float[]{130.0f, 158.0f, 186.0f});
                // Each listed x draws a short diagonal from (x,44) down to (x+8,62) in the box
                // color, so 130 gives the stripe from (130,44) to (138,62).
                for (Number number : stripes) {
                    float floatValue4 = number.floatValue();
                    animationScope7.stroke(AppHelpersKt.lineSegmentPath(floatValue4, 44.0f, 8.0f + floatValue4, 62.0f), AppHelpersKt.withAlpha(1.0f, 3810568L), 7.0f, 1.0f);
                }
                return done;
            case 24:
                SceneCanvas animationScope8 = (SceneCanvas) p;
                // Two four-point polygons share the edge x = 520 from y 64 to 300, and a thin line
                // is stroked along that shared edge.
                animationScope8.fill(AppHelpersKt.buildPolyline(300.0f, 50.0f, 520.0f, 64.0f, 520.0f, 300.0f, 300.0f, 286.0f), AppHelpersKt.withAlpha(1.0f, 14808558L), 0.85f);
                animationScope8.fill(AppHelpersKt.buildPolyline(520.0f, 64.0f, 740.0f, 50.0f, 740.0f, 286.0f, 520.0f, 300.0f), AppHelpersKt.withAlpha(1.0f, 13627107L), 0.85f);
                animationScope8.stroke(AppHelpersKt.lineSegmentPath(520.0f, 64.0f, 520.0f, 300.0f), AppHelpersKt.withAlpha(1.0f, 544833L), 2.0f, 0.6f);
                // The line color is computed once and reused for both headings and every row bar
                // on the two faces.
                long withAlpha2 = AppHelpersKt.withAlpha(1.0f, 544833L);
                animationScope8.fill(AppHelpersKt.roundedRectPath(324.0f, 82.0f, 70.0f, 10.0f, 2.0f), withAlpha2, 0.55f);
                animationScope8.fill(AppHelpersKt.roundedRectPath(544.0f, 82.0f, 90.0f, 10.0f, 2.0f), withAlpha2, 0.55f);
                // Each pair gives a row's y and the width of its second bar: a fixed 40-wide bar
                // at x 324, then a bar at x 372 whose width is taken from the pair, so (108,120)
                // gives a 120-wide bar at y 108.
                for (ValuePair pair4 : ItemLists.listOf(new ValuePair[]{
                        new ValuePair(108.0f, 120.0f),
                        new ValuePair(128.0f, 100.0f),
                        new ValuePair(148.0f, 130.0f),
                        new ValuePair(168.0f, 90.0f),
                        new ValuePair(188.0f, 116.0f)})) {
                    float floatValue5 = ((Number) pair4.first).floatValue();
                    float floatValue6 = ((Number) pair4.second).floatValue();
                    animationScope8.fill(AppHelpersKt.roundedRectPath(324.0f, floatValue5, 40.0f, 6.0f, 0.0f), withAlpha2, 0.55f);
                    animationScope8.fill(AppHelpersKt.roundedRectPath(372.0f, floatValue5, floatValue6, 6.0f, 0.0f), withAlpha2, 0.55f);
                }
                // The right face repeats the row layout at x 544 and 592 with four rows and its
                // own widths.
                for (ValuePair pair5 : ItemLists.listOf(new ValuePair[]{
                        new ValuePair(108.0f, 110.0f),
                        new ValuePair(128.0f, 124.0f),
                        new ValuePair(148.0f, 96.0f),
                        new ValuePair(168.0f, 118.0f)})) {
                    float floatValue7 = ((Number) pair5.first).floatValue();
                    float floatValue8 = ((Number) pair5.second).floatValue();
                    animationScope8.fill(AppHelpersKt.roundedRectPath(544.0f, floatValue7, 40.0f, 6.0f, 0.0f), withAlpha2, 0.55f);
                    animationScope8.fill(AppHelpersKt.roundedRectPath(592.0f, floatValue7, floatValue8, 6.0f, 0.0f), withAlpha2, 0.55f);
                }
                // An ellipse outline centered at (640,131) on the right face.
                animationScope8.stroke(AppHelpersKt.ellipsePath(640.0f, 131.0f, 84.0f, 16.0f), AppHelpersKt.withAlpha(1.0f, 14830410L), 3.0f, 0.9f);
                return done;
            case 25:
                SceneCanvas animationScope9 = (SceneCanvas) p;
                // A tall narrow rounded bar from (780,40) and a triangle under its bottom edge at
                // y 230 that points down to y 252.
                animationScope9.fill(AppHelpersKt.roundedRectPath(780.0f, 40.0f, 14.0f, 190.0f, 5.0f), AppHelpersKt.withAlpha(1.0f, 15703847L), 0.85f);
                PathShape polyline2 = AppHelpersKt.buildPolyline(780.0f, 230.0f, 794.0f, 230.0f, 787.0f, 252.0f);
                animationScope9.fill(polyline2, AppHelpersKt.withAlpha(1.0f, 4269058L), 0.9f);
                return done;
            case 26:
                ((Integer) p).intValue();
                // Returns the Absent marker no matter what the integer is; the cast still throws
                // if the argument is not an Integer.
                return Absent.INSTANCE;
            case 27:
                // Deletes the character (or break cluster) before the cursor.
                TextCursor textCursor = (TextCursor) p;
                String str3 = textCursor.text.content;
                // The mask keeps the low 32 bits of the packed selection, which this branch treats
                // as the cursor end.
                int cursorEnd = (int) (textCursor.selection & 0xffffffffL);
                int offset = -1;
                // When the cursor is at 0 nothing lies before it, so offset stays -1 and the
                // branch returns null.
                if (cursorEnd > 0) {
                    BreakHelper current = CoroutineBuilder.current();
                    if (current == null) {
                        if (cursorEnd > 0) {
                            // Without a break helper, the code steps back one code point instead
                            // of one char, so a surrogate pair is removed whole; with the cursor
                            // at 5 after a pair at 3 and 4, offset is 3.
                            offset = Character.offsetByCodePoints(str3, cursorEnd, -1);
                        }
                    } else {
                        // The helper is asked for the boundary before cursorEnd - 1; a negative
                        // answer falls back to the one-code-point step.
                        offset = current.previousBoundary(str3, cursorEnd - 1);
                        if (offset < 0) {
                            if (cursorEnd > 0) {
                                offset = Character.offsetByCodePoints(str3, cursorEnd, -1);
                            }
                        }
                    }
                }
                if (offset != -1) {
                    // The delete length before the cursor is the cursor minus the boundary, and
                    // nothing is deleted after it; in the pair example that is (2, 0).
                    deletion = new SurroundingDeletion((int) (textCursor.selection & 0xffffffffL) - offset, 0);
                }
                return deletion;
            case 28:
                // Deletes up to the next boundary after the cursor.
                TextCursor textCursor2 = (TextCursor) p;
                // The boundary search starts at the cursor end and returns -1 when none is found,
                // which leaves the result null.
                int findBoundary = CoroutineBuilder.findBoundary(textCursor2.text.content, (int) (textCursor2.selection & 0xffffffffL));
                if (findBoundary != -1) {
                    // Deletes only after the cursor: a boundary at 9 with the cursor at 6 gives
                    // (0, 3).
                    deletion = new SurroundingDeletion(0, findBoundary - (int) (textCursor2.selection & 0xffffffffL));
                }
                return deletion;
            default:
                TextCursor textCursor3 = (TextCursor) p;
                // A null limit means no deletion; otherwise the span runs back from the cursor to
                // the limit, so a cursor at 10 and a limit of 4 give (6, 0).
                Number limit = textCursor3.limit();
                if (limit != null) {
                    int intValue = limit.intValue();
                    deletion = new SurroundingDeletion((int) (textCursor3.selection & 0xffffffffL) - intValue, 0);
                }
                return deletion;
        }
    }
}
