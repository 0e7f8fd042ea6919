/*
 * Runs one callback whose invoke method switches on a byte task id fixed at construction, so a
 * single class handles many unrelated jobs. These jobs are resolving canonical file paths,
 * lowercasing text, reading guide rows from a SqlConnection into GuideEntity lists, checking and
 * mapping ChannelEntry records, and painting fixed 300 by 180 vector scenes onto a SceneCanvas. A
 * caller picks the task by id and then passes the single argument that task casts to, so an
 * argument of the wrong type ends in ClassCastException. The three guide queries share one
 * column-by-name mapping loop and always close their statement. Checked exceptions thrown inside
 * invoke leave it undeclared through sneakyThrow, and tasks with no real result return
 * UnitResult.INSTANCE.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import com.tordavex.core.api.GuideChannelDto;

import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function1;

// Single callback type whose behaviour is picked by the task id given to the constructor.
public final class TaskDispatcher2 implements Function1 {
    /**
     * Never changes after construction. invoke compares it with cases 0 to 28 on every call, and
     * any other byte value, negative ones included, falls to the default branch, which returns
     * UnitResult.INSTANCE without touching the argument.
     */
    public final byte taskId;

    /**
     * Stores the id without checking it, so an id with no matching case is accepted here and only
     * behaves as a no-op when invoke runs.
     */
    public TaskDispatcher2(byte taskId) {
        super();
        this.taskId = taskId;
    }

    // Reads the guides that have no source or whose source still exists, oldest first.
    private final Object queryVisibleGuides(final Object object) throws Exception {
        // The argument must be a SqlConnection; invoke passes its own argument straight through
        // from cases 17 to 19.
        final SQLiteConnection _connection = (SQLiteConnection) object;
        // For example, a guide whose source_id names a source row that has since been deleted is
        // left out, while a guide with a NULL source_id is kept.
        final java.lang.String _sql = "SELECT * FROM guide WHERE source_id IS NULL OR source_id IN (SELECT id FROM source) ORDER BY created_at";
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            // Column positions are looked up by name once per query, before any row is read, so
            // the mapping does not depend on the column order that SELECT * returns.
            final int _columnIndexOfId = unnamed.ColumnIndex.find(_stmt, "id");
            final int _columnIndexOfKind = unnamed.ColumnIndex.find(_stmt, "kind");
            final int _columnIndexOfSourceId = unnamed.ColumnIndex.find(_stmt, "source_id");
            final int _columnIndexOfUrlEnc = unnamed.ColumnIndex.find(_stmt, "url_enc");
            final int _columnIndexOfName = unnamed.ColumnIndex.find(_stmt, "name");
            final int _columnIndexOfCreatedAt = unnamed.ColumnIndex.find(_stmt, "created_at");
            final int _columnIndexOfLastFetchAt = unnamed.ColumnIndex.find(_stmt, "last_fetch_at");
            final int _columnIndexOfCurrentGen = unnamed.ColumnIndex.find(_stmt, "current_gen");
            final int _columnIndexOfChannelCount = unnamed.ColumnIndex.find(_stmt, "channel_count");
            final int _columnIndexOfProgrammeCount = unnamed.ColumnIndex.find(_stmt, "programme_count");
            final int _columnIndexOfLastProgrammeMs = unnamed.ColumnIndex.find(_stmt, "last_programme_ms");
            final int _columnIndexOfSyncState = unnamed.ColumnIndex.find(_stmt, "sync_state");
            final int _columnIndexOfSyncMessage = unnamed.ColumnIndex.find(_stmt, "sync_message");
            // An empty table yields an empty list, never null.
            final java.util.List _result = new java.util.ArrayList();
            // Each pass builds exactly one GuideEntity, so the list keeps the created_at order in
            // which the rows arrive.
            while (_stmt.step()) {
                final unnamed.GuideEntity _item;
                final java.lang.String _tmpId;
                _tmpId = _stmt.getText(_columnIndexOfId);
                final java.lang.String _tmpKind;
                _tmpKind = _stmt.getText(_columnIndexOfKind);
                final java.lang.String _tmpSourceId;
                // source_id may be NULL, so it is tested with isNull before the text is read;
                // required columns such as id, kind and name are read directly.
                if (_stmt.isNull(_columnIndexOfSourceId)) {
                    _tmpSourceId = null;
                } else {
                    _tmpSourceId = _stmt.getText(_columnIndexOfSourceId);
                }
                final java.lang.String _tmpUrlEnc;
                if (_stmt.isNull(_columnIndexOfUrlEnc)) {
                    _tmpUrlEnc = null;
                } else {
                    _tmpUrlEnc = _stmt.getText(_columnIndexOfUrlEnc);
                }
                final java.lang.String _tmpName;
                _tmpName = _stmt.getText(_columnIndexOfName);
                final long _tmpCreatedAt;
                _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt);
                // Nullable numeric columns go into boxed Long so that NULL stays distinct from 0.
                final java.lang.Long _tmpLastFetchAt;
                if (_stmt.isNull(_columnIndexOfLastFetchAt)) {
                    _tmpLastFetchAt = null;
                } else {
                    _tmpLastFetchAt = _stmt.getLong(_columnIndexOfLastFetchAt);
                }
                final int _tmpCurrentGen;
                // Counters are read as 64-bit values and narrowed to int; a stored value beyond
                // the int range would wrap instead of failing.
                _tmpCurrentGen = (int)(_stmt.getLong(_columnIndexOfCurrentGen));
                final int _tmpChannelCount;
                _tmpChannelCount = (int)(_stmt.getLong(_columnIndexOfChannelCount));
                final int _tmpProgrammeCount;
                _tmpProgrammeCount = (int)(_stmt.getLong(_columnIndexOfProgrammeCount));
                final java.lang.Long _tmpLastProgrammeMs;
                if (_stmt.isNull(_columnIndexOfLastProgrammeMs)) {
                    _tmpLastProgrammeMs = null;
                } else {
                    _tmpLastProgrammeMs = _stmt.getLong(_columnIndexOfLastProgrammeMs);
                }
                final java.lang.String _tmpSyncState;
                _tmpSyncState = _stmt.getText(_columnIndexOfSyncState);
                final java.lang.String _tmpSyncMessage;
                if (_stmt.isNull(_columnIndexOfSyncMessage)) {
                    _tmpSyncMessage = null;
                } else {
                    _tmpSyncMessage = _stmt.getText(_columnIndexOfSyncMessage);
                }
                // The constructor arguments follow the column order above, so adding a column
                // means changing both the index lookups and this call.
                _item = new unnamed.GuideEntity(_tmpId,_tmpKind,_tmpSourceId,_tmpUrlEnc,_tmpName,_tmpCreatedAt,_tmpLastFetchAt,_tmpCurrentGen,_tmpChannelCount,_tmpProgrammeCount,_tmpLastProgrammeMs,_tmpSyncState,_tmpSyncMessage);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Runs on normal return and on any exception from a lookup or read, so the statement
            // is released either way.
            _stmt.close();
        }
    }

    // Reads every guide, oldest first.
    private final Object queryAllGuides(final Object object) throws Exception {
        final SQLiteConnection _connection = (SQLiteConnection) object;
        // This query has no source filter, so guides whose source row is gone are included too.
        // For the same database state the result is therefore a superset of what
        // queryVisibleGuides returns, with identical mapping.
        final java.lang.String _sql = "SELECT * FROM guide ORDER BY created_at";
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            final int _columnIndexOfId = unnamed.ColumnIndex.find(_stmt, "id");
            final int _columnIndexOfKind = unnamed.ColumnIndex.find(_stmt, "kind");
            final int _columnIndexOfSourceId = unnamed.ColumnIndex.find(_stmt, "source_id");
            final int _columnIndexOfUrlEnc = unnamed.ColumnIndex.find(_stmt, "url_enc");
            final int _columnIndexOfName = unnamed.ColumnIndex.find(_stmt, "name");
            final int _columnIndexOfCreatedAt = unnamed.ColumnIndex.find(_stmt, "created_at");
            final int _columnIndexOfLastFetchAt = unnamed.ColumnIndex.find(_stmt, "last_fetch_at");
            final int _columnIndexOfCurrentGen = unnamed.ColumnIndex.find(_stmt, "current_gen");
            final int _columnIndexOfChannelCount = unnamed.ColumnIndex.find(_stmt, "channel_count");
            final int _columnIndexOfProgrammeCount = unnamed.ColumnIndex.find(_stmt, "programme_count");
            final int _columnIndexOfLastProgrammeMs = unnamed.ColumnIndex.find(_stmt, "last_programme_ms");
            final int _columnIndexOfSyncState = unnamed.ColumnIndex.find(_stmt, "sync_state");
            final int _columnIndexOfSyncMessage = unnamed.ColumnIndex.find(_stmt, "sync_message");
            final java.util.List _result = new java.util.ArrayList();
            while (_stmt.step()) {
                final unnamed.GuideEntity _item;
                final java.lang.String _tmpId;
                _tmpId = _stmt.getText(_columnIndexOfId);
                final java.lang.String _tmpKind;
                _tmpKind = _stmt.getText(_columnIndexOfKind);
                final java.lang.String _tmpSourceId;
                if (_stmt.isNull(_columnIndexOfSourceId)) {
                    _tmpSourceId = null;
                } else {
                    _tmpSourceId = _stmt.getText(_columnIndexOfSourceId);
                }
                final java.lang.String _tmpUrlEnc;
                if (_stmt.isNull(_columnIndexOfUrlEnc)) {
                    _tmpUrlEnc = null;
                } else {
                    _tmpUrlEnc = _stmt.getText(_columnIndexOfUrlEnc);
                }
                final java.lang.String _tmpName;
                _tmpName = _stmt.getText(_columnIndexOfName);
                final long _tmpCreatedAt;
                _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt);
                final java.lang.Long _tmpLastFetchAt;
                if (_stmt.isNull(_columnIndexOfLastFetchAt)) {
                    _tmpLastFetchAt = null;
                } else {
                    _tmpLastFetchAt = _stmt.getLong(_columnIndexOfLastFetchAt);
                }
                final int _tmpCurrentGen;
                _tmpCurrentGen = (int)(_stmt.getLong(_columnIndexOfCurrentGen));
                final int _tmpChannelCount;
                _tmpChannelCount = (int)(_stmt.getLong(_columnIndexOfChannelCount));
                final int _tmpProgrammeCount;
                _tmpProgrammeCount = (int)(_stmt.getLong(_columnIndexOfProgrammeCount));
                final java.lang.Long _tmpLastProgrammeMs;
                if (_stmt.isNull(_columnIndexOfLastProgrammeMs)) {
                    _tmpLastProgrammeMs = null;
                } else {
                    _tmpLastProgrammeMs = _stmt.getLong(_columnIndexOfLastProgrammeMs);
                }
                final java.lang.String _tmpSyncState;
                _tmpSyncState = _stmt.getText(_columnIndexOfSyncState);
                final java.lang.String _tmpSyncMessage;
                if (_stmt.isNull(_columnIndexOfSyncMessage)) {
                    _tmpSyncMessage = null;
                } else {
                    _tmpSyncMessage = _stmt.getText(_columnIndexOfSyncMessage);
                }
                _item = new unnamed.GuideEntity(_tmpId,_tmpKind,_tmpSourceId,_tmpUrlEnc,_tmpName,_tmpCreatedAt,_tmpLastFetchAt,_tmpCurrentGen,_tmpChannelCount,_tmpProgrammeCount,_tmpLastProgrammeMs,_tmpSyncState,_tmpSyncMessage);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closed on every exit path, as in the other queries.
            _stmt.close();
        }
    }

    // Reads every guide, oldest first.
    private final Object queryGuideList(final Object object) throws Exception {
        final SQLiteConnection _connection = (SQLiteConnection) object;
        // SQL and row mapping match queryAllGuides exactly, so tasks 18 and 19 return equal lists
        // for the same database state.
        final java.lang.String _sql = "SELECT * FROM guide ORDER BY created_at";
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            final int _columnIndexOfId = unnamed.ColumnIndex.find(_stmt, "id");
            final int _columnIndexOfKind = unnamed.ColumnIndex.find(_stmt, "kind");
            final int _columnIndexOfSourceId = unnamed.ColumnIndex.find(_stmt, "source_id");
            final int _columnIndexOfUrlEnc = unnamed.ColumnIndex.find(_stmt, "url_enc");
            final int _columnIndexOfName = unnamed.ColumnIndex.find(_stmt, "name");
            final int _columnIndexOfCreatedAt = unnamed.ColumnIndex.find(_stmt, "created_at");
            final int _columnIndexOfLastFetchAt = unnamed.ColumnIndex.find(_stmt, "last_fetch_at");
            final int _columnIndexOfCurrentGen = unnamed.ColumnIndex.find(_stmt, "current_gen");
            final int _columnIndexOfChannelCount = unnamed.ColumnIndex.find(_stmt, "channel_count");
            final int _columnIndexOfProgrammeCount = unnamed.ColumnIndex.find(_stmt, "programme_count");
            final int _columnIndexOfLastProgrammeMs = unnamed.ColumnIndex.find(_stmt, "last_programme_ms");
            final int _columnIndexOfSyncState = unnamed.ColumnIndex.find(_stmt, "sync_state");
            final int _columnIndexOfSyncMessage = unnamed.ColumnIndex.find(_stmt, "sync_message");
            final java.util.List _result = new java.util.ArrayList();
            while (_stmt.step()) {
                final unnamed.GuideEntity _item;
                final java.lang.String _tmpId;
                _tmpId = _stmt.getText(_columnIndexOfId);
                final java.lang.String _tmpKind;
                _tmpKind = _stmt.getText(_columnIndexOfKind);
                final java.lang.String _tmpSourceId;
                if (_stmt.isNull(_columnIndexOfSourceId)) {
                    _tmpSourceId = null;
                } else {
                    _tmpSourceId = _stmt.getText(_columnIndexOfSourceId);
                }
                final java.lang.String _tmpUrlEnc;
                if (_stmt.isNull(_columnIndexOfUrlEnc)) {
                    _tmpUrlEnc = null;
                } else {
                    _tmpUrlEnc = _stmt.getText(_columnIndexOfUrlEnc);
                }
                final java.lang.String _tmpName;
                _tmpName = _stmt.getText(_columnIndexOfName);
                final long _tmpCreatedAt;
                _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt);
                final java.lang.Long _tmpLastFetchAt;
                if (_stmt.isNull(_columnIndexOfLastFetchAt)) {
                    _tmpLastFetchAt = null;
                } else {
                    _tmpLastFetchAt = _stmt.getLong(_columnIndexOfLastFetchAt);
                }
                final int _tmpCurrentGen;
                _tmpCurrentGen = (int)(_stmt.getLong(_columnIndexOfCurrentGen));
                final int _tmpChannelCount;
                _tmpChannelCount = (int)(_stmt.getLong(_columnIndexOfChannelCount));
                final int _tmpProgrammeCount;
                _tmpProgrammeCount = (int)(_stmt.getLong(_columnIndexOfProgrammeCount));
                final java.lang.Long _tmpLastProgrammeMs;
                if (_stmt.isNull(_columnIndexOfLastProgrammeMs)) {
                    _tmpLastProgrammeMs = null;
                } else {
                    _tmpLastProgrammeMs = _stmt.getLong(_columnIndexOfLastProgrammeMs);
                }
                final java.lang.String _tmpSyncState;
                _tmpSyncState = _stmt.getText(_columnIndexOfSyncState);
                final java.lang.String _tmpSyncMessage;
                if (_stmt.isNull(_columnIndexOfSyncMessage)) {
                    _tmpSyncMessage = null;
                } else {
                    _tmpSyncMessage = _stmt.getText(_columnIndexOfSyncMessage);
                }
                _item = new unnamed.GuideEntity(_tmpId,_tmpKind,_tmpSourceId,_tmpUrlEnc,_tmpName,_tmpCreatedAt,_tmpLastFetchAt,_tmpCurrentGen,_tmpChannelCount,_tmpProgrammeCount,_tmpLastProgrammeMs,_tmpSyncState,_tmpSyncMessage);
                _result.add(_item);
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

    /**
     * The type of the argument depends on the case and is cast without a check. Passing the wrong
     * type for a task fails at the cast.
     */
    @Override
    public final Object invoke(Object object) {
        // The try covers every case so that checked exceptions, such as the IOException from
        // canonical path resolution or the Exception declared by the guide queries, can leave
        // invoke through sneakyThrow.
        try {
        switch (taskId) {
            case 0: {
        final java.io.File it = (java.io.File) object;
        final java.lang.String canonical;
        // getCanonicalFile makes the path absolute, removes redundant segments such as "." and
        // "..", and resolves symbolic links through the file system, so it can throw IOException.
        // The result is then wrapped in CanonicalPath.
        canonical = it.getCanonicalFile().getAbsolutePath();
        return new CanonicalPath(canonical);
            }
            case 1: {
                // Cases 1 to 5 ignore their argument and only signal completion.
                return UnitResult.INSTANCE;
            }
            case 2: {
                return UnitResult.INSTANCE;
            }
            case 3: {
                return UnitResult.INSTANCE;
            }
            case 4: {
                return UnitResult.INSTANCE;
            }
            case 5: {
                return UnitResult.INSTANCE;
            }
            case 6: {
        final java.lang.String it = (java.lang.String) object;
        final java.lang.String lowerCase;
        // Locale.ROOT keeps the result independent of the device language; under a Turkish default
        // locale, for instance, "I" would lower to a dotless i instead of "i".
        lowerCase = it.toLowerCase(java.util.Locale.ROOT);
        return lowerCase;
            }
            case 7: {
        final java.util.List it = (java.util.List) object;
        // Only the first ProgrammeItem of the list is read, and the remaining elements are
        // ignored.
        return ((unnamed.ProgrammeItem) unnamed.ListUtils.first(it)).key;
            }
            case 8: {
        // Scenes 8 to 14 all draw in a 300 by 180 space. A roundRect with corner radius 0 covers
        // that space and is painted first, so later shapes stack on top in call order.
        final SceneCanvas canvas = (SceneCanvas) object;
        final ShapePath background = Shapes.roundRect(0.0F, 0.0F, 300.0F, 180.0F, 0.0F);
        // The vertical gradient runs from y 0 to 180 with three stops, and the 0.55 stop puts the
        // middle colour a little past half height, at y 99.
        canvas.fillBrush(background, Shapes.linearGradient(0.0F, 0.0F, 0.0F, 180.0F, new ValuePair[]{
                new ValuePair(0.0F, new ColorValue(Shapes.color(1.0F, 134150L))),
                new ValuePair(0.55F, new ColorValue(Shapes.color(1.0F, 670240L))),
                new ValuePair(1.0F, new ColorValue(Shapes.color(1.0F, 875057L)))}), 1.0F);
        final long light = Palette.LIGHT;
        // This brush starts at y 22 with alpha 0.55 and fades to alpha 0 at y 180, which are the
        // apex and base heights of the two side triangles below.
        final ShapeBrush beamBrush = Shapes.linearGradient(0.0F, 22.0F, 0.0F, 180.0F, new ValuePair[]{
                new ValuePair(0.0F, new ColorValue(ColorValue.withAlpha(0.55F, light))),
                new ValuePair(1.0F, new ColorValue(ColorValue.withAlpha(0.0F, light)))});
        // Each side beam is a triangle from an apex near the top, (44, 22) or (256, 22), to a base
        // on the bottom edge, and the two mirror each other about x 150 because 44 + 256 = 300.
        canvas.fillBrush(Shapes.polygon(44.0F, 22.0F, 0.0F, 180.0F, 120.0F, 180.0F), beamBrush, 0.5F);
        canvas.fillBrush(Shapes.polygon(256.0F, 22.0F, 180.0F, 180.0F, 300.0F, 180.0F), beamBrush, 0.5F);
        // The centre triangle from (150, 8) to a 100-wide base has its own gradient that starts at
        // y 8, so the fade begins at its apex. It is filled at 0.25, half the opacity of the side
        // beams.
        final ShapePath centreBeam = Shapes.polygon(150.0F, 8.0F, 100.0F, 180.0F, 200.0F, 180.0F);
        canvas.fillBrush(centreBeam, Shapes.linearGradient(0.0F, 8.0F, 0.0F, 180.0F, new ValuePair[]{
                new ValuePair(0.0F, new ColorValue(ColorValue.withAlpha(0.55F, light))),
                new ValuePair(1.0F, new ColorValue(ColorValue.withAlpha(0.0F, light)))}), 0.25F);
        // The left and right 28 by 12 rectangles mirror each other about x 150 (30 + 28 + 242 =
        // 300). The smaller one at x 139 with width 22 is also centred on 150.
        canvas.fill(Shapes.roundRect(30.0F, 12.0F, 28.0F, 12.0F, 2.0F), Shapes.color(1.0F, 15335409L), 1.0F);
        canvas.fill(Shapes.roundRect(242.0F, 12.0F, 28.0F, 12.0F, 2.0F), Shapes.color(1.0F, 15335409L), 1.0F);
        canvas.fill(Shapes.roundRect(139.0F, 2.0F, 22.0F, 9.0F, 2.0F), Shapes.color(1.0F, 15335409L), 0.8F);
        // Faint radius 16 glows sit at the same x positions as the side beam apexes.
        canvas.fill(Shapes.circle(44.0F, 18.0F, 16.0F), light, 0.18F);
        canvas.fill(Shapes.circle(256.0F, 18.0F, 16.0F), light, 0.18F);
        // A quadratic curve from (0, 98) through the control point (150, 80) to (300, 98) is
        // closed down to y 112, giving a band whose top edge bows upward in the middle.
        canvas.fill(Shapes.svgPath("M0 98 Q150 80 300 98 L300 112 L0 112 Z"), Shapes.color(1.0F, 401679L), 1.0F);
        // There are eight points along the band, with y rising from 104 at the sides to 95 in the
        // middle to follow the curve's upward bow.
        final ValuePair[] lampPoints = {new ValuePair(20.0F, 104.0F), new ValuePair(48.0F, 100.0F),
                new ValuePair(80.0F, 97.0F), new ValuePair(118.0F, 95.0F), new ValuePair(182.0F, 95.0F),
                new ValuePair(222.0F, 97.0F), new ValuePair(254.0F, 100.0F), new ValuePair(284.0F, 104.0F)};
        // ValuePair holds boxed numbers, so first and second are read through Number.floatValue.
        // Each point becomes a radius 1.4 dot at 0.35 opacity.
        for (ValuePair point : (List<ValuePair>) AppUtils.listOf(lampPoints)) {
            canvas.fill(Shapes.circle(((Number) point.first).floatValue(), ((Number) point.second).floatValue(), 1.4F),
                    Palette.LIGHT, 0.35F);
        }
        // This trapezoid has a 220-wide top edge at y 112 (x 40 to 260) and widens to the full 300
        // width at y 180.
        final ShapePath stage = Shapes.polygon(40.0F, 112.0F, 260.0F, 112.0F, 300.0F, 180.0F, 0.0F, 180.0F);
        canvas.fillBrush(stage, Shapes.linearGradient(0.0F, 112.0F, 0.0F, 180.0F, new ValuePair[]{
                new ValuePair(0.0F, new ColorValue(Shapes.color(1.0F, 1014334L))),
                new ValuePair(1.0F, new ColorValue(Shapes.color(1.0F, 1620066L)))}), 1.0F);
        // The two strips are mirror images about x 150 (95 + 205 = 300 and 128 + 172 = 300) and
        // are filled at only 0.06 opacity over the stage.
        final ShapePath leftSheen = Shapes.polygon(95.0F, 112.0F, 128.0F, 112.0F, 112.0F, 180.0F, 52.0F, 180.0F);
        final long overlay = Palette.LIGHT;
        canvas.fill(leftSheen, overlay, 0.06F);
        canvas.fill(Shapes.polygon(172.0F, 112.0F, 205.0F, 112.0F, 248.0F, 180.0F, 188.0F, 180.0F), overlay, 0.06F);
        // The stage outline, centre line and ellipse are all stroked with the same colour and the
        // same 1.6 and 0.75 arguments. The outline comes after the stage fill so it stays visible.
        canvas.stroke(stage, overlay, 1.6F, 0.75F);
        canvas.stroke(Shapes.line(150.0F, 112.0F, 150.0F, 180.0F), overlay, 1.6F, 0.75F);
        canvas.stroke(Shapes.ellipse(150.0F, 140.0F, 34.0F, 10.0F), overlay, 1.6F, 0.75F);
        // A solid radius 8 disc at (196, 160) gets a small closed path, starting at (193, 157),
        // filled inside it in a separate colour.
        canvas.fill(Shapes.circle(196.0F, 160.0F, 8.0F), overlay, 1.0F);
        canvas.fill(Shapes.svgPath("M193 157 l3 -2 l3 2 l-1 3 h-4 z"), Shapes.color(1.0F, 731672L), 1.0F);
        return UnitResult.INSTANCE;
            }
            case 9: {
        // The background uses a vertical two-stop gradient. Then a radius 40 disc at 0.25 opacity
        // is drawn behind a solid radius 24 disc of the same colour, both centred at (206, 66).
        final SceneCanvas canvas = (SceneCanvas) object;
        final ShapePath background = Shapes.roundRect(0.0F, 0.0F, 300.0F, 180.0F, 0.0F);
        canvas.fillBrush(background, Shapes.linearGradient(0.0F, 0.0F, 0.0F, 180.0F, new ValuePair[]{
                new ValuePair(0.0F, new ColorValue(Shapes.color(1.0F, 870984L))),
                new ValuePair(1.0F, new ColorValue(Shapes.color(1.0F, 8378040L)))}), 1.0F);
        canvas.fill(Shapes.circle(206.0F, 66.0F, 40.0F), Shapes.color(1.0F, 16769704L), 0.25F);
        canvas.fill(Shapes.circle(206.0F, 66.0F, 24.0F), Shapes.color(1.0F, 16769704L), 1.0F);
        // The far ridge is a line of peaks across the width, closed through (300, 180) and (0,
        // 180) so its fill reaches the bottom edge.
        canvas.fill(Shapes.polygon(0.0F, 120.0F, 50.0F, 70.0F, 92.0F, 104.0F, 140.0F, 52.0F, 196.0F, 112.0F, 240.0F,
                80.0F, 300.0F, 118.0F, 300.0F, 180.0F, 0.0F, 180.0F), Shapes.color(1.0F, 1931882L), 1.0F);
        // These small shapes start at the ridge vertices (140, 52) and (50, 70), so they sit on
        // two of the peaks. They are drawn after the ridge so they overlay it.
        canvas.fill(Shapes.polygon(140.0F, 52.0F, 128.0F, 66.0F, 140.0F, 62.0F, 152.0F, 70.0F),
                Shapes.color(1.0F, 15335416L), 0.85F);
        canvas.fill(Shapes.polygon(50.0F, 70.0F, 42.0F, 80.0F, 52.0F, 77.0F, 60.0F, 82.0F),
                Shapes.color(1.0F, 15335416L), 0.7F);
        // Each nearer ridge is lower and drawn later, so it hides the lower part of the ridge
        // behind it.
        canvas.fill(Shapes.polygon(0.0F, 140.0F, 60.0F, 108.0F, 120.0F, 138.0F, 180.0F, 110.0F, 250.0F, 140.0F, 300.0F,
                124.0F, 300.0F, 180.0F, 0.0F, 180.0F), Shapes.color(1.0F, 1071694L), 1.0F);
        canvas.fill(Shapes.polygon(0.0F, 160.0F, 80.0F, 140.0F, 160.0F, 162.0F, 230.0F, 146.0F, 300.0F, 160.0F, 300.0F,
                180.0F, 0.0F, 180.0F), Shapes.color(1.0F, 406317L), 1.0F);
        // Each of the three paths is two quadratic bumps. They are stroked with 2.0 and 1.0 in the
        // nearest ridge's colour.
        for (String birdPath : (List<String>) AppUtils.listOf(new String[]{"M86 38 q5 -5 10 0 q5 -5 10 0",
                "M112 28 q4 -4 8 0 q4 -4 8 0", "M70 50 q3 -3 6 0 q3 -3 6 0"})) {
            canvas.stroke(Shapes.svgPath(birdPath), Shapes.color(1.0F, 406317L), 2.0F, 1.0F);
        }
        return UnitResult.INSTANCE;
            }
            case 10: {
        final SceneCanvas canvas = (SceneCanvas) object;
        final ShapePath background = Shapes.roundRect(0.0F, 0.0F, 300.0F, 180.0F, 0.0F);
        // The gradient runs diagonally from the bottom-left corner (0, 180) to the top-right
        // corner (300, 0).
        canvas.fillBrush(background, Shapes.linearGradient(0.0F, 180.0F, 300.0F, 0.0F, new ValuePair[]{
                new ValuePair(0.0F, new ColorValue(Shapes.color(1.0F, 199202L))),
                new ValuePair(1.0F, new ColorValue(Shapes.color(1.0F, 1394372L)))}), 1.0F);
        // This 0.12-opacity halo has radius 96, so around the centre (215, 92) it reaches past the
        // top edge to y -4, beyond the globe's radius of 74.
        canvas.fill(Shapes.circle(215.0F, 92.0F, 96.0F), Shapes.color(1.0F, 4160511L), 0.12F);
        final ShapePath globe = Shapes.circle(215.0F, 92.0F, 74.0F);
        // The radial centre (197, 70) lies up and to the left of the globe centre, with radius
        // 118.
        canvas.fillBrush(globe, Shapes.radialGradient(197.0F, 70.0F, 118.0F, new ValuePair[]{
                new ValuePair(0.0F, new ColorValue(Shapes.color(1.0F, 4160511L))),
                new ValuePair(1.0F, new ColorValue(Shapes.color(1.0F, 663395L)))}), 1.0F);
        final long gridColor = Shapes.color(1.0F, 10273023L);
        // The grid consists of the globe outline, two meridian ellipses, a vertical axis from y 18
        // to 166 (92 − 74 and 92 + 74), an equator ellipse, and two ellipses centred at y 60 and
        // 124 (92 − 32 and 92 + 32).
        final Iterator gridLines = AppUtils.listOf(new ShapePath[]{Shapes.circle(215.0F, 92.0F, 74.0F),
                Shapes.ellipse(215.0F, 92.0F, 26.0F, 74.0F), Shapes.ellipse(215.0F, 92.0F, 52.0F, 74.0F),
                Shapes.line(215.0F, 18.0F, 215.0F, 166.0F), Shapes.ellipse(215.0F, 92.0F, 74.0F, 22.0F),
                Shapes.ellipse(215.0F, 60.0F, 66.0F, 12.0F), Shapes.ellipse(215.0F, 124.0F, 66.0F, 12.0F)}).iterator();
        while (gridLines.hasNext()) {
            // Every grid shape is stroked with the same colour and the arguments 1.1 and 0.55.
            canvas.stroke((ShapePath) gridLines.next(), gridColor, 1.1F, 0.55F);
        }
        // Faint radius 7 halos sit at (186, 66) and (240, 80). Two quadratic curves link them and
        // continue to (206, 118), and solid radius 3 dots are then drawn over all three endpoints.
        final ShapePath firstNode = Shapes.circle(186.0F, 66.0F, 7.0F);
        final long light = Palette.LIGHT;
        canvas.fill(firstNode, light, 0.2F);
        canvas.fill(Shapes.circle(240.0F, 80.0F, 7.0F), light, 0.2F);
        canvas.stroke(Shapes.svgPath("M186 66 Q213 52 240 80"), light, 1.0F, 0.7F);
        canvas.stroke(Shapes.svgPath("M240 80 Q236 106 206 118"), light, 1.0F, 0.7F);
        canvas.fill(Shapes.circle(186.0F, 66.0F, 3.0F), light, 1.0F);
        canvas.fill(Shapes.circle(240.0F, 80.0F, 3.0F), light, 1.0F);
        canvas.fill(Shapes.circle(206.0F, 118.0F, 3.0F), light, 1.0F);
        // A lone dot at (258, 122), not connected to the curves.
        canvas.fill(Shapes.circle(258.0F, 122.0F, 2.4F), light, 1.0F);
        // Three arcs of radius 10, 22 and 34 start at x 44, 52 and 60 and span 14, 30 and 46 units
        // of height. Each outer arc is drawn fainter (0.9, 0.6, 0.35), fanning out from the disc
        // at (38, 53).
        canvas.stroke(Shapes.svgPath("M44 46 a10 10 0 0 1 0 14"), light, 2.4F, 0.9F);
        canvas.stroke(Shapes.svgPath("M52 38 a22 22 0 0 1 0 30"), light, 2.4F, 0.6F);
        canvas.stroke(Shapes.svgPath("M60 30 a34 34 0 0 1 0 46"), light, 2.4F, 0.35F);
        // The disc is drawn last so it sits above the inner end of the arcs.
        canvas.fill(Shapes.circle(38.0F, 53.0F, 5.0F), Shapes.color(1.0F, 16731469L), 1.0F);
        return UnitResult.INSTANCE;
            }
            case 11: {
        final SceneCanvas canvas = (SceneCanvas) object;
        final ShapePath background = Shapes.roundRect(0.0F, 0.0F, 300.0F, 180.0F, 0.0F);
        canvas.fillBrush(background, Shapes.linearGradient(0.0F, 0.0F, 0.0F, 180.0F, new ValuePair[]{
                new ValuePair(0.0F, new ColorValue(Shapes.color(1.0F, 1705220L))),
                new ValuePair(1.0F, new ColorValue(Shapes.color(1.0F, 5903880L)))}), 1.0F);
        // This trapezoid has a 24-wide top at x 168 to 192 and widens to a 140-wide base at y 150,
        // centred on x 180.
        final ShapePath spotlight = Shapes.polygon(168.0F, 0.0F, 192.0F, 0.0F, 250.0F, 150.0F, 110.0F, 150.0F);
        // Both stops carry their own alpha through Shapes.color, 0.85 at the top and 0.12 at y
        // 150. The fade therefore comes from the colours while fillBrush opacity stays 1.
        canvas.fillBrush(spotlight, Shapes.linearGradient(0.0F, 0.0F, 0.0F, 150.0F, new ValuePair[]{
                new ValuePair(0.0F, new ColorValue(Shapes.color(0.85F, 16765562L))),
                new ValuePair(1.0F, new ColorValue(Shapes.color(0.12F, 16757575L)))}), 1.0F);
        // The ellipse is centred on the spotlight's axis at x 180 and sits at y 152, just over the
        // top of the floor band at y 150.
        canvas.fill(Shapes.ellipse(180.0F, 152.0F, 76.0F, 14.0F), Shapes.color(1.0F, 16765562L), 0.55F);
        canvas.fill(Shapes.roundRect(0.0F, 150.0F, 300.0F, 30.0F, 0.0F), Shapes.color(1.0F, 2754820L), 1.0F);
        // Palette.horizontalGradient receives each panel's own x extent, 0 to 96 and 258 to 300,
        // so each gradient spans only its panel.
        canvas.fillBrush(Shapes.svgPath("M0 0 H86 Q74 70 96 180 H0 Z"), Palette.horizontalGradient(0.0F, 96.0F), 1.0F);
        canvas.fillBrush(Shapes.svgPath("M300 0 H264 Q278 80 258 180 H300 Z"), Palette.horizontalGradient(258.0F, 300.0F),
                1.0F);
        // Four nearly vertical fold lines, each slanting by a few units from top to bottom,
        // stroked with 2.0 and 0.6.
        final Iterator folds = AppUtils.listOf(new ShapePath[]{Shapes.line(22.0F, 0.0F, 26.0F, 180.0F),
                Shapes.line(48.0F, 0.0F, 54.0F, 180.0F), Shapes.line(70.0F, 0.0F, 80.0F, 180.0F),
                Shapes.line(282.0F, 0.0F, 279.0F, 180.0F)}).iterator();
        while (folds.hasNext()) {
            canvas.stroke((ShapePath) folds.next(), Shapes.color(1.0F, 3802883L), 2.0F, 0.6F);
        }
        // This full-width strip goes down to y 16. Its lower edge is made of six quadratic
        // scallops, each 50 units wide, bending toward control points at y 28.
        canvas.fill(Shapes.svgPath("M0 0 H300 V16 Q275 28 250 16 Q225 28 200 16 Q175 28 150 16 Q125 28 100 16 Q75 28 50 16 Q25 28 0 16 Z"),
                Shapes.color(1.0F, 12071439L), 1.0F);
        // A ten-point star starting at (180, 60) and four small dots all share starColor.
        final long starColor = Shapes.color(1.0F, 16769162L);
        canvas.fill(Shapes.svgPath("M180 60 l7 15 l16 2 l-12 11 l4 16 l-15 -8 l-15 8 l4 -16 l-12 -11 l16 -2 z"),
                starColor, 1.0F);
        canvas.fill(Shapes.circle(140.0F, 74.0F, 2.0F), starColor, 1.0F);
        canvas.fill(Shapes.circle(222.0F, 64.0F, 2.4F), starColor, 1.0F);
        canvas.fill(Shapes.circle(212.0F, 104.0F, 1.6F), starColor, 1.0F);
        canvas.fill(Shapes.circle(150.0F, 110.0F, 1.6F), starColor, 1.0F);
        return UnitResult.INSTANCE;
            }
            case 12: {
        final SceneCanvas canvas = (SceneCanvas) object;
        final ShapePath background = Shapes.roundRect(0.0F, 0.0F, 300.0F, 180.0F, 0.0F);
        canvas.fillBrush(background, Shapes.linearGradient(0.0F, 0.0F, 300.0F, 180.0F, new ValuePair[]{
                new ValuePair(0.0F, new ColorValue(Shapes.color(1.0F, 723723L))),
                new ValuePair(1.0F, new ColorValue(Shapes.color(1.0F, 3812360L)))}), 1.0F);
        // One brush serves both beams. It runs upward from y 180 at alpha 0.55 to alpha 0 at y 0.
        final ShapeBrush beamBrush = Shapes.linearGradient(0.0F, 180.0F, 0.0F, 0.0F, new ValuePair[]{
                new ValuePair(0.0F, new ColorValue(Shapes.color(0.55F, 16766554L))),
                new ValuePair(1.0F, new ColorValue(Shapes.color(0.0F, 16766554L)))});
        // Each beam has a 16-wide base on the bottom edge and widens to 40 at the top.
        canvas.fillBrush(Shapes.polygon(96.0F, 180.0F, 112.0F, 180.0F, 60.0F, 0.0F, 20.0F, 0.0F), beamBrush, 1.0F);
        canvas.fillBrush(Shapes.polygon(150.0F, 180.0F, 166.0F, 180.0F, 200.0F, 0.0F, 160.0F, 0.0F), beamBrush, 1.0F);
        final long reelColor = Shapes.color(1.0F, 13214247L);
        final long holeColor = Shapes.color(1.0F, 1709062L);
        // Three concentric discs of radius 58, 52 and 46 are drawn largest first, so each covers
        // the centre of the previous one and leaves 6-unit rings.
        canvas.fill(Shapes.circle(222.0F, 82.0F, 58.0F), reelColor, 1.0F);
        canvas.fill(Shapes.circle(222.0F, 82.0F, 52.0F), Shapes.color(1.0F, 9071634L), 1.0F);
        canvas.fill(Shapes.circle(222.0F, 82.0F, 46.0F), reelColor, 1.0F);
        // These offsets put five points 26 units from the centre at 72-degree spacing. For
        // example, 26·sin 72° ≈ 24.7, 26·cos 72° ≈ 8.0, 26·sin 36° ≈ 15.3 and 26·cos 36° ≈ 21.0.
        final ValuePair[] holeOffsets = {new ValuePair(0.0F, -26.0F), new ValuePair(24.7F, -8.0F),
                new ValuePair(15.3F, 21.0F), new ValuePair(-15.3F, 21.0F), new ValuePair(-24.7F, -8.0F)};
        for (ValuePair offset : (List<ValuePair>) AppUtils.listOf(holeOffsets)) {
            // Each offset is added to the reel centre (222, 82), so the first hole, (0, -26),
            // lands at (222, 56) with radius 11.
            canvas.fill(Shapes.circle(((Number) offset.first).floatValue() + 222.0F,
                    ((Number) offset.second).floatValue() + 82.0F, 11.0F), holeColor, 1.0F);
        }
        canvas.fill(Shapes.circle(222.0F, 82.0F, 6.0F), holeColor, 1.0F);
        // canvas.rotate receives -14, the point (150, 150) and a SceneTask built from reelColor
        // and the byte 4. It is the last drawing call of this scene.
        canvas.rotate(-14.0F, 150.0F, 150.0F, new SceneTask(reelColor, (byte) 4));
        return UnitResult.INSTANCE;
            }
            case 13: {
        final SceneCanvas canvas = (SceneCanvas) object;
        final ShapePath background = Shapes.roundRect(0.0F, 0.0F, 300.0F, 180.0F, 0.0F);
        // The gradient runs diagonally from the bottom-left to the top-right corner. A dark radius
        // 82 disc at (236, 86) follows as the base for the grooves.
        canvas.fillBrush(background, Shapes.linearGradient(0.0F, 180.0F, 300.0F, 0.0F, new ValuePair[]{
                new ValuePair(0.0F, new ColorValue(Shapes.color(1.0F, 788008L))),
                new ValuePair(1.0F, new ColorValue(Shapes.color(1.0F, 6962431L)))}), 1.0F);
        canvas.fill(Shapes.circle(236.0F, 86.0F, 82.0F), Shapes.color(1.0F, 591386L), 1.0F);
        // Grooves from radius 74 down in steps of 8.
        final int lastRadius = Progressions.lastElement(74, 34, -8);
        // The loop counts down by 8 from 74 and stops only when radius equals lastRadius exactly,
        // and the guard skips it entirely if lastRadius is above 74. If lastRadius is 34, then 74
        // − 34 = 40 is a multiple of 8, giving six circles at 74, 66, 58, 50, 42 and 34.
        if (lastRadius <= 74) {
            int radius = 74;
            while (true) {
                canvas.stroke(Shapes.circle(236.0F, 86.0F, radius), Shapes.color(1.0F, 2761552L), 1.0F, 1.0F);
                if (radius == lastRadius) {
                    break;
                }
                radius -= 8;
            }
        }
        // A radius 74 arc from (190, 30) to (300, 50) is stroked with 5.0 at 0.18 opacity over the
        // grooves.
        canvas.stroke(Shapes.svgPath("M190 30 A74 74 0 0 1 300 50"), Palette.LIGHT, 5.0F, 0.18F);
        // A radius 24 centre disc comes first, then a radius 3.5 hole on top in the same colour as
        // the base disc.
        canvas.fill(Shapes.circle(236.0F, 86.0F, 24.0F), Shapes.color(1.0F, 16732067L), 1.0F);
        canvas.fill(Shapes.circle(236.0F, 86.0F, 3.5F), Shapes.color(1.0F, 591386L), 1.0F);
        // The gradient runs upward from y 144 to y 64. Every bar pair below sums to 144 (104 + 40,
        // 80 + 64, and so on), so with each pair read as top and height, all bars end at y 144,
        // where the gradient starts.
        final ShapeBrush barBrush = Shapes.linearGradient(0.0F, 144.0F, 0.0F, 64.0F, new ValuePair[]{
                new ValuePair(0.0F, new ColorValue(Shapes.color(1.0F, 16732067L))),
                new ValuePair(1.0F, new ColorValue(Shapes.color(1.0F, 5235711L)))});
        final ValuePair[] bars = {new ValuePair(104.0F, 40.0F), new ValuePair(80.0F, 64.0F),
                new ValuePair(96.0F, 48.0F), new ValuePair(64.0F, 80.0F), new ValuePair(88.0F, 56.0F),
                new ValuePair(110.0F, 34.0F), new ValuePair(76.0F, 68.0F), new ValuePair(98.0F, 46.0F),
                new ValuePair(116.0F, 28.0F)};
        final Iterator barIterator = AppUtils.listOf(bars).iterator();
        // The index is kept by hand next to the iterator. Bar i is placed at x = 14·i + 18, so the
        // nine 9-wide bars run from x 18 to 139 with 5 units between them.
        int index = 0;
        while (barIterator.hasNext()) {
            final Object next = barIterator.next();
            final int nextIndex = index + 1;
            // index can only turn negative if the int counter wraps past Integer.MAX_VALUE.
            // AppUtils.throwIndexOverflow is called then, and the throw after it ends that path in
            // any case.
            if (index < 0) {
                AppUtils.throwIndexOverflow();
                throw null;
            }
            final ValuePair bar = (ValuePair) next;
            canvas.fillBrush(Shapes.roundRect(index * 14.0F + 18.0F, ((Number) bar.first).floatValue(), 9.0F,
                    ((Number) bar.second).floatValue(), 3.0F), barBrush, 1.0F);
            index = nextIndex;
        }
        // A closed path starting at (118, 24) with two elliptical arcs is filled at 0.9 opacity.
        canvas.fill(Shapes.svgPath("M118 24 v26 a7 6 0 1 1 -3 -5 v-17 l18 -4 v20 a7 6 0 1 1 -3 -5 v-17 z"), Palette.LIGHT, 0.9F);
        return UnitResult.INSTANCE;
            }
            case 14: {
        final SceneCanvas canvas = (SceneCanvas) object;
        final ShapePath background = Shapes.roundRect(0.0F, 0.0F, 300.0F, 180.0F, 0.0F);
        // The gradient runs diagonally from the top-left to the bottom-right corner.
        canvas.fillBrush(background, Shapes.linearGradient(0.0F, 0.0F, 300.0F, 180.0F, new ValuePair[]{
                new ValuePair(0.0F, new ColorValue(Shapes.color(1.0F, 5905034L))),
                new ValuePair(1.0F, new ColorValue(Shapes.color(1.0F, 16732067L)))}), 1.0F);
        // These are five band colours. Index i sets the arc radius to 120 − 14·i, giving 120, 106,
        // 92, 78 and 64.
        final Iterator bandColors = AppUtils.listOf(new Long[]{16734810L, 16753981L, 16769357L, 6283402L, 5224703L})
                .iterator();
        int index = 0;
        while (bandColors.hasNext()) {
            final Object next = bandColors.next();
            final int nextIndex = index + 1;
            if (index < 0) {
                AppUtils.throwIndexOverflow();
                throw null;
            }
            final long bandColor = ((Number) next).longValue();
            final float radius = 120.0F - index * 14.0F;
            // The endpoints (180 − r, 190) and (180 + r, 190) are 2r apart, which equals the
            // diameter, so each arc is a half circle centred at (180, 190). For r = 120 it runs
            // from x 60 to x 300, and its centre lies below the 180-high canvas, so only the upper
            // arch shows.
            canvas.stroke(Shapes.svgPath(StringBuilders.of("M", 180.0F - radius, " 190 A", radius, " ").append(radius)
                    .append(" 0 0 1 ").append(180.0F + radius).append(" 190").toString()), Shapes.color(1.0F, bandColor),
                    13.0F, 1.0F);
            index = nextIndex;
        }
        // Two clouds, each an ellipse plus two circles, are filled solid over the lower left and
        // lower right ends of the bands.
        final Iterator clouds = AppUtils.listOf(new ShapePath[]{Shapes.ellipse(96.0F, 164.0F, 34.0F, 16.0F),
                Shapes.circle(80.0F, 152.0F, 16.0F), Shapes.circle(104.0F, 146.0F, 20.0F),
                Shapes.ellipse(270.0F, 168.0F, 38.0F, 16.0F), Shapes.circle(258.0F, 154.0F, 17.0F),
                Shapes.circle(284.0F, 150.0F, 20.0F)}).iterator();
        while (clouds.hasNext()) {
            canvas.fill((ShapePath) clouds.next(), Palette.LIGHT, 1.0F);
        }
        final long sparkleColor = Shapes.color(1.0F, 16769357L);
        // Three four-pointed sparkles of decreasing size, each a closed eight-segment path traced
        // around its start point.
        canvas.fill(Shapes.svgPath("M40 30 l4 10 l10 4 l-10 4 l-4 10 l-4 -10 l-10 -4 l10 -4 z"), sparkleColor, 1.0F);
        canvas.fill(Shapes.svgPath("M150 22 l2.5 6 l6 2.5 l-6 2.5 l-2.5 6 l-2.5 -6 l-6 -2.5 l6 -2.5 z"), sparkleColor, 1.0F);
        canvas.fill(Shapes.svgPath("M90 70 l2 5 l5 2 l-5 2 l-2 5 l-2 -5 l-5 -2 l5 -2 z"), sparkleColor, 1.0F);
        // The balloon ellipse has a vertical radius of 21, so its bottom at y 65 (44 + 21) is
        // where the wavy string path below begins. The shine sits up and to the left at half
        // opacity.
        canvas.fill(Shapes.ellipse(248.0F, 44.0F, 17.0F, 21.0F), Shapes.color(1.0F, 5224703L), 1.0F);
        final ShapePath balloonShine = Shapes.ellipse(243.0F, 37.0F, 5.0F, 7.0F);
        final long light = Palette.LIGHT;
        canvas.fill(balloonShine, light, 0.5F);
        canvas.stroke(Shapes.svgPath("M248 65 q-6 12 2 22 q6 10 -2 20"), light, 1.4F, 1.0F);
        // The second balloon has a vertical radius of 16, so its string starts at y 74 = 58 + 16.
        canvas.fill(Shapes.ellipse(212.0F, 58.0F, 13.0F, 16.0F), sparkleColor, 1.0F);
        canvas.stroke(Shapes.svgPath("M212 74 q5 12 -2 22"), light, 1.4F, 1.0F);
        return UnitResult.INSTANCE;
            }
            case 15: {
        // The callbacks run while CallbackRegistry.lock is held, so other code synchronizing on it
        // cannot change the list mid-loop, and each callback itself runs under the lock. size is
        // read once, so entries appended during the loop on this thread are not invoked in this
        // round.
        synchronized (CallbackRegistry.lock) {
            final List callbacks = CallbackRegistry.callbacks;
            final int size = callbacks.size();
            // Every callback receives the same argument, and its return value is dropped.
            for (int i = 0; i < size; i++) {
                ((Function1) callbacks.get(i)).invoke(object);
            }
        }
        return UnitResult.INSTANCE;
            }
            case 16: {
        // Uses the same SQL and mapping as queryVisibleGuides, written inline. Task 17 reaches the
        // same result through that method.
        final SQLiteConnection _connection = (SQLiteConnection) object;
        final java.lang.String _sql = "SELECT * FROM guide WHERE source_id IS NULL OR source_id IN (SELECT id FROM source) ORDER BY created_at";
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            final int _columnIndexOfId = unnamed.ColumnIndex.find(_stmt, "id");
            final int _columnIndexOfKind = unnamed.ColumnIndex.find(_stmt, "kind");
            final int _columnIndexOfSourceId = unnamed.ColumnIndex.find(_stmt, "source_id");
            final int _columnIndexOfUrlEnc = unnamed.ColumnIndex.find(_stmt, "url_enc");
            final int _columnIndexOfName = unnamed.ColumnIndex.find(_stmt, "name");
            final int _columnIndexOfCreatedAt = unnamed.ColumnIndex.find(_stmt, "created_at");
            final int _columnIndexOfLastFetchAt = unnamed.ColumnIndex.find(_stmt, "last_fetch_at");
            final int _columnIndexOfCurrentGen = unnamed.ColumnIndex.find(_stmt, "current_gen");
            final int _columnIndexOfChannelCount = unnamed.ColumnIndex.find(_stmt, "channel_count");
            final int _columnIndexOfProgrammeCount = unnamed.ColumnIndex.find(_stmt, "programme_count");
            final int _columnIndexOfLastProgrammeMs = unnamed.ColumnIndex.find(_stmt, "last_programme_ms");
            final int _columnIndexOfSyncState = unnamed.ColumnIndex.find(_stmt, "sync_state");
            final int _columnIndexOfSyncMessage = unnamed.ColumnIndex.find(_stmt, "sync_message");
            final java.util.List _result = new java.util.ArrayList();
            while (_stmt.step()) {
                final unnamed.GuideEntity _item;
                final java.lang.String _tmpId;
                _tmpId = _stmt.getText(_columnIndexOfId);
                final java.lang.String _tmpKind;
                _tmpKind = _stmt.getText(_columnIndexOfKind);
                final java.lang.String _tmpSourceId;
                if (_stmt.isNull(_columnIndexOfSourceId)) {
                    _tmpSourceId = null;
                } else {
                    _tmpSourceId = _stmt.getText(_columnIndexOfSourceId);
                }
                final java.lang.String _tmpUrlEnc;
                if (_stmt.isNull(_columnIndexOfUrlEnc)) {
                    _tmpUrlEnc = null;
                } else {
                    _tmpUrlEnc = _stmt.getText(_columnIndexOfUrlEnc);
                }
                final java.lang.String _tmpName;
                _tmpName = _stmt.getText(_columnIndexOfName);
                final long _tmpCreatedAt;
                _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt);
                final java.lang.Long _tmpLastFetchAt;
                if (_stmt.isNull(_columnIndexOfLastFetchAt)) {
                    _tmpLastFetchAt = null;
                } else {
                    _tmpLastFetchAt = _stmt.getLong(_columnIndexOfLastFetchAt);
                }
                final int _tmpCurrentGen;
                _tmpCurrentGen = (int)(_stmt.getLong(_columnIndexOfCurrentGen));
                final int _tmpChannelCount;
                _tmpChannelCount = (int)(_stmt.getLong(_columnIndexOfChannelCount));
                final int _tmpProgrammeCount;
                _tmpProgrammeCount = (int)(_stmt.getLong(_columnIndexOfProgrammeCount));
                final java.lang.Long _tmpLastProgrammeMs;
                if (_stmt.isNull(_columnIndexOfLastProgrammeMs)) {
                    _tmpLastProgrammeMs = null;
                } else {
                    _tmpLastProgrammeMs = _stmt.getLong(_columnIndexOfLastProgrammeMs);
                }
                final java.lang.String _tmpSyncState;
                _tmpSyncState = _stmt.getText(_columnIndexOfSyncState);
                final java.lang.String _tmpSyncMessage;
                if (_stmt.isNull(_columnIndexOfSyncMessage)) {
                    _tmpSyncMessage = null;
                } else {
                    _tmpSyncMessage = _stmt.getText(_columnIndexOfSyncMessage);
                }
                _item = new unnamed.GuideEntity(_tmpId,_tmpKind,_tmpSourceId,_tmpUrlEnc,_tmpName,_tmpCreatedAt,_tmpLastFetchAt,_tmpCurrentGen,_tmpChannelCount,_tmpProgrammeCount,_tmpLastProgrammeMs,_tmpSyncState,_tmpSyncMessage);
                _result.add(_item);
            }
            // Returning from inside the try still runs the finally first, so the statement is
            // closed before invoke returns.
            return _result;
        } finally {
            _stmt.close();
        }
            }
            case 17: {
                // Cases 17 to 19 hand the argument on unchanged to the private query methods.
                return queryVisibleGuides(object);
            }
            case 18: {
                return queryAllGuides(object);
            }
            case 19: {
                return queryGuideList(object);
            }
            case 20: {
        final unnamed.ChannelEntry channel = (unnamed.ChannelEntry) object;
        // An id is accepted only if it is non-blank, at most 128 characters and not rejected by
        // ChannelValidator. The || short-circuits, so the length and validator checks run only for
        // non-blank ids. For example, a 129-character id returns false, and the result is a boxed
        // Boolean.
        if (unnamed.StringUtils.isBlank(channel.channelId) || channel.channelId.length() > 128 || ChannelValidator.isInvalid(channel.channelId))
            return false;
        return true;
            }
            case 21: {
        final unnamed.ChannelEntry channel = (unnamed.ChannelEntry) object;
        // Returns the raw id with no checks; validation is done by task 20.
        return channel.channelId;
            }
            case 22: {
        final unnamed.ChannelEntry channel = (unnamed.ChannelEntry) object;
        // The id goes into the DTO unchanged, without the trimming and length cut applied to the
        // names.
        final java.lang.String safeId = channel.channelId;
        // All names arrive packed in one string separated by U+001F, the ASCII unit separator, so
        // a name may itself contain commas or spaces.
        final java.lang.Iterable nameParts = unnamed.StringUtils.split(channel.names, new java.lang.String[]{"\u001F"});

        // AppUtils.sizeOrDefault sets only the initial capacity, using 10 as the fallback
        // argument.
        final java.util.ArrayList trimmedNames = new java.util.ArrayList(AppUtils.sizeOrDefault(nameParts, 10));
        final java.util.Iterator iterator = nameParts.iterator();
        // Each part is trimmed first and then cut to at most 200 characters, so leading and
        // trailing spaces do not count toward the limit.
        while (iterator.hasNext())
            trimmedNames.add(StringUtils.take(StringUtils.trim((java.lang.String)iterator.next()).toString(), 200));

        final java.util.ArrayList filteredNames = new java.util.ArrayList();
        final int trimmedCount = trimmedNames.size();
        for (int i = 0; i < trimmedCount; ++i) {
            final java.lang.String it = (java.lang.String) trimmedNames.get(i);

            // Names that are empty after trimming and names that ChannelValidator.isInvalid
            // rejects are dropped. The remaining names keep their original order.
            if (it.length() > 0 && !ChannelValidator.isInvalid(it))
                filteredNames.add(it);

        }

        // A mutable copy goes through ListUtils.distinct and is then capped at 10 entries by
        // ListUtils.take. For example, the parts " News ", "News" and " " trim to "News", "News"
        // and "", and filtering leaves two "News" entries for distinct to receive.
        java.util.List cleanNamesList = ListUtils.take(ListUtils.distinct(ListUtils.toMutableCopy(filteredNames)), 10);

        // When no name survives, the id alone becomes the single display name, so the DTO never
        // gets an empty name list.
        java.util.List displayNames = cleanNamesList.isEmpty() ? AppUtils.singletonList(safeId) : cleanNamesList;


        // logoUrl is passed through as stored, with no checking.
        java.lang.String logoUrl = channel.iconUrl;


        return new GuideChannelDto(safeId, logoUrl, displayNames);
            }
            case 23: {
        final androidx.compose.ui.focus.FocusEnterExitScope flag = (androidx.compose.ui.focus.FocusEnterExitScope) object;
        // Changes the given Flag in place and always sets the field to true.
        flag.cancelFocusChange();
        return UnitResult.INSTANCE;
            }
            case 24: {
        final androidx.compose.ui.focus.FocusProperties observer = (androidx.compose.ui.focus.FocusProperties) object;
        // Registers a new task-23 dispatcher as the resume action, so whatever argument that
        // action is later invoked with is cast to Flag and has enabled set to true.
        observer.setOnExit(new TaskDispatcher2((byte) 23));
        return UnitResult.INSTANCE;
            }
            case 25: {
        final unnamed.ProviderChoice choice = (unnamed.ProviderChoice) object;
        // Joins the fixed prefix "provider-" with the provider id; for an id "abc", the two pieces
        // passed are "provider-" and "abc".
        return HashHelper.concat("provider-", choice.id);
            }
            case 26: {
        final unnamed.CategoryItem2 c = (unnamed.CategoryItem2) object;
        // Returns the label field directly, with no transformation.
        return c.name;
            }
            case 27: {
        // Like cases 1 to 5, cases 27 and 28 ignore the argument.
        return UnitResult.INSTANCE;
            }
            case 28: {
        return UnitResult.INSTANCE;
            }
            default: {
        return UnitResult.INSTANCE;
            }
        }
        } catch (Throwable thrown) {
            // sneakyThrow never returns. The throw in front lets the compiler treat this branch as
            // ending, so invoke needs no return after the catch. The caught throwable, errors
            // included, propagates as the same object and is not wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, and the cast is erased, so nothing
        // is checked at runtime and a checked exception passes without a throws clause.
        throw (T) thrown;
    }

    /** Unit under the name the cases return it by. */
    static final class UnitResult {
        static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;
    }

    /** The stdlib's last element of a stepped int progression (kotlin.internal). */
    static final class Progressions {
        static int lastElement(int start, int end, int step) {
            return kotlin.internal.ProgressionUtilKt.getProgressionLastElement(start, end, step);
        }
    }
}
