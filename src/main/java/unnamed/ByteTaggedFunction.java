/*
 * Holds one function whose behaviour is fixed by the byte given to the constructor. Each call to
 * invoke casts its argument to the type that branch expects and returns either a derived value or
 * Unit. The derived values include a list joined with "-", the free bytes on the disk holding a
 * data-store file, a byte shown as two hex digits, quoted key="value" attribute text, and small
 * integer ranks for stream quality tags.
 */
package unnamed;

import android.content.Context;
import android.os.StatFs;
import android.view.View;

import java.util.Arrays;
import java.util.List;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import kotlin.Unit;

public final class ByteTaggedFunction implements ActionCallback3 {
    /**
     * Chooses the branch in invoke. Values 0 to 28 have their own cases, and every other value
     * falls to the default branch, which ranks HDR tags.
     */
    public final byte kind;

    public ByteTaggedFunction(byte b) {
        this.kind = b;
    }

    @Override
    public final Object invoke(Object obj) {
        // The constants below are shared fallbacks. str "TV" replaces a blank value in cases 23
        // and 24, i is the rank for UHD_4K in case 28, i2 is the rank for DOLBY_VISION in the
        // default branch, and i3 is the loop index in case 23.
        final byte b = this.kind;
        String str = "TV";
        int i = 4;
        int i2 = 2;
        int i3 = 0;
        final Unit unit = Unit.INSTANCE;
        // Every cast is unchecked, so an argument of the wrong type throws ClassCastException. The
        // getClass() calls on their own throw NullPointerException for a null argument.
        switch (b) {
            case 0:
                ToggleState toggleState = (ToggleState) obj;
                return Boolean.TRUE;
            case 1:
                List list = (List) obj;
                list.getClass();
                return ListUtils.joinToString2(list, "-", null, null, null, 62);
            case 2:
                Wrapper wrapper = (Wrapper) obj;
                wrapper.getClass();
                return wrapper.holder.value;
            case 3:
                FlagHolder flagHolder = (FlagHolder) obj;
                return Boolean.TRUE;
            case 4:
                return LayoutScopeUtils.resolveRoot((LayoutScope) obj);
            case 5:
                return (ValueHolder) obj;
            case 6:
                CompositionLocalMap defaultConfig = (CompositionLocalMap) obj;
                ProvidableCompositionLocal localKey = CompositionLocalsKt.getLocalDensity();
                defaultConfig.getClass();
                defaultConfig.get(localKey);
                // Returns the Resources of the Context read from contextLocal. The densityLocal
                // read above it keeps no result.
                return ((Context) defaultConfig.get(AndroidCompositionLocals_androidKt.getLocalContext())).getResources();
            case 7:
                return LayoutScopeUtils.resolveRoot((LayoutScope) obj);
            case 8:
                DataStoreFile dataStoreFile = (DataStoreFile) obj;
                dataStoreFile.getClass();
                Object obj2;
                // Any Throwable from StatFs or from getAbsolutePath is wrapped in DecodeFailure,
                // so a failing path makes this case return null instead of throwing.
                try {
                    obj2 = Long.valueOf(new StatFs(dataStoreFile.file.getAbsolutePath()).getAvailableBytes());
                } catch (Throwable th) {
                    obj2 = new DecodeFailure(th);
                }
                if (!(obj2 instanceof DecodeFailure)) {
                    return (Long) obj2;
                }
                return null;
            case 9:
                ((Long) obj).getClass();
                return unit;
            case 10:
                Recorder recorder = (Recorder) obj;
                TaskSpec[] taskSpecArr = TaskTable.tasks;
                recorder.register(ContextElements.contextKey, unit);
                return unit;
            case 11:
                ((Long) obj).getClass();
                return unit;
            case 12:
                Sink sink = (Sink) obj;
                return unit;
            case 13:
                LayoutNodeHolder layoutNodeHolder = (LayoutNodeHolder) obj;
                // The callback is wrapped in a kind-4 PostedTask and posted to the holder's
                // handler. It therefore runs later on that handler's thread, not during this call.
                layoutNodeHolder.getHandler().post(new PostedTask(layoutNodeHolder.callback, (byte) 4));
                return unit;
            case 14:
                Recorder recorder2 = (Recorder) obj;
                return unit;
            case 15:
                Sink sink2 = (Sink) obj;
                return unit;
            case 16:
                View view = (View) obj;
                return unit;
            case 17:
                // Returns true for every style element except a ForbiddenStyle.
                return Boolean.valueOf(!(((StyleElement) obj) instanceof ForbiddenStyle));
            case 18:
                // Two lowercase hex digits, zero-padded. For example, byte 10 gives "0a", and a
                // negative byte such as -1 gives "ff".
                String format = String.format("%02x", Arrays.copyOf(new Object[]{(Byte) obj}, 1));
                return format;
            case 19:
                ((Boolean) obj).getClass();
                return unit;
            case 20:
                Boolean bool = (Boolean) obj;
                return unit;
            case 21:
                CharSequence charSequence = (CharSequence) obj;
                charSequence.getClass();
                return Integer.valueOf(charSequence.length());
            case 22:
                return (Emitter) obj;
            case 23:
                Pair pair = (Pair) obj;
                pair.getClass();
                String str4 = (String) pair.first;
                String str5 = (String) pair.second;
                StringBuilder sb = new StringBuilder();
                // Drops double quotes, commas, CR and LF before trimming. For example, ("lang", "
                // Sky, \"One\" ") gives lang="Sky One", and a value left empty gives lang="TV".
                while (i3 < str5.length()) {
                    char charAt = str5.charAt(i3);
                    if (charAt != '\"' && charAt != ',' && charAt != '\n' && charAt != '\r') {
                        sb.append(charAt);
                    }
                    i3++;
                }
                String obj3 = StringUtils.trim(sb.toString()).toString();
                if (obj3.length() != 0) {
                    str = obj3;
                }
                return str4 + "=\"" + str + "\"";
            case 24:
                Pair pair2 = (Pair) obj;
                pair2.getClass();
                String str6 = (String) pair2.first;
                // Unlike case 23, no characters are removed here. The trimmed value, or "TV" if it
                // is blank, is passed through escapeXml before quoting.
                String obj4 = StringUtils.trim((String) pair2.second).toString();
                if (obj4.length() != 0) {
                    str = obj4;
                }
                return str6 + "=\"" + MediaGuideUtils.escapeXml(str) + "\"";
            case 25:
                Releasable releasable = (Releasable) obj;
                releasable.getClass();
                UiHelpers.closeQuietly(releasable);
                return unit;
            case 26:
                ((Releasable) obj).release();
                return unit;
            case 27:
                UnusedHolder unusedHolder = (UnusedHolder) obj;
                return unit;
            case 28:
                QualityHolder qualityHolder = (QualityHolder) obj;
                qualityHolder.getClass();
                List list2 = qualityHolder.qualities;
                // Tags are checked from best to worst, and the first match wins: UHD_4K gives 4,
                // FHD 3, HD 2, SD 0, and a list with none of these gives 1. For example, [HD, SD]
                // ranks 2.
                return Integer.valueOf(list2.contains(StreamTag.UHD_4K) ? i : list2.contains(StreamTag.FHD) ? 3 : list2.contains(StreamTag.HD) ? 2 : list2.contains(StreamTag.SD) ? 0 : 1);
            default:
                QualityHolder qualityHolder2 = (QualityHolder) obj;
                qualityHolder2.getClass();
                List list3 = qualityHolder2.qualities;
                // DOLBY_VISION outranks HDR, so a list with both gives 2, HDR alone gives 1, and a
                // list with neither gives 0.
                return Integer.valueOf(list3.contains(StreamTag.DOLBY_VISION) ? i2 : list3.contains(StreamTag.HDR) ? 1 : 0);
        }
    }
}
