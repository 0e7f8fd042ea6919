/*
 * Builds a fixed demo programme guide. The static block defines twelve channels, each with quality
 * tags and a list of (minutes, title) shows, plus one start offset per channel position.
 * buildChannelSummaries walks the channels in order and asks buildProgrammes to lay each channel's
 * shows end to end from a start relative to the time j, in milliseconds. It then finds the
 * programme on air at j and pairs it with the one after it in a ChannelSummary. Both static lists
 * are set once when the class loads, and a channel's position in one links it to its entry in the
 * other.
 */
package unnamed;

import com.tordavex.core.presentation.model.ChannelSummary;
import com.tordavex.core.presentation.model.Programme;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

public abstract class ChannelCatalog {

    /**
     * Channel specs in display order. A channel's position picks its offset from offsetMinutes and
     * sets the index < 6 flag in buildChannelSummaries, so reordering changes both.
     */
    public static final List channels;
    // Per-channel schedule offsets in minutes, picked by channel position.
    public static final List offsetMinutes;

    static {
        QualityTag fhd = QualityTag.FHD;
        List novaTags = CollectionUtils.singletonListOf(fhd);
        // Each show is a Pair2 of (duration in minutes, title). buildProgrammes reads the first
        // element as a Number and the second as a String, so both types must hold.
        Pair[] novaShows = new Pair[4];
        novaShows[0] = new Pair(120, "The Weekend Quiz");
        novaShows[1] = new Pair(60, "Nova News at Ten");
        novaShows[2] = new Pair(60, "Late Lounge");
        novaShows[3] = new Pair(90, "Night Desk");
        ChannelSpec channel = new ChannelSpec(101, "Nova One", "NOVA 1", 4281297919L, novaTags,
                CollectionUtils.asListOrEmpty(novaShows));

        QualityTag hd = QualityTag.HD;
        List atlasTags = CollectionUtils.singletonListOf(hd);
        Pair[] atlasShows = new Pair[4];
        atlasShows[0] = new Pair(60, "Atlas Tonight");
        atlasShows[1] = new Pair(30, "World Desk");
        atlasShows[2] = new Pair(30, "Business Live");
        atlasShows[3] = new Pair(60, "The Late Briefing");
        ChannelSpec channel2 = new ChannelSpec(102, "Atlas News", "ATLAS", 4292885050L, atlasTags,
                CollectionUtils.asListOrEmpty(atlasShows));

        QualityTag[] pulseTagArray = new QualityTag[4];
        pulseTagArray[0] = fhd;
        pulseTagArray[1] = QualityTag.FPS_50;
        pulseTagArray[2] = QualityTag.SURROUND_5_1;
        pulseTagArray[3] = QualityTag.CATCH_UP;
        List pulseTags = CollectionUtils.asListOrEmpty(pulseTagArray);
        Pair[] pulseShows = new Pair[3];
        pulseShows[0] = new Pair(120, "Champions Cup: Semi-final");
        pulseShows[1] = new Pair(45, "Full-Time Report");
        pulseShows[2] = new Pair(60, "Fight Night Classics");
        ChannelSpec channel3 = new ChannelSpec(103, "Pulse Sports", "PULSE", 4279874411L, pulseTags,
                CollectionUtils.asListOrEmpty(pulseShows));

        QualityTag[] cineTagArray = new QualityTag[2];
        cineTagArray[0] = QualityTag.UHD_4K;
        cineTagArray[1] = QualityTag.HDR;
        List cineTags = CollectionUtils.asListOrEmpty(cineTagArray);
        Pair[] cineShows = new Pair[3];
        cineShows[0] = new Pair(115, "The Quiet Hours");
        cineShows[1] = new Pair(128, "Northern Line");
        cineShows[2] = new Pair(100, "Glass Harbor");
        ChannelSpec channel4 = new ChannelSpec(104, "Cine+", "CINE+", 4286205439L, cineTags,
                CollectionUtils.asListOrEmpty(cineShows));

        QualityTag[] terraTagArray = new QualityTag[4];
        terraTagArray[0] = QualityTag.UHD_4K;
        terraTagArray[1] = QualityTag.HDR;
        terraTagArray[2] = QualityTag.FPS_50;
        terraTagArray[3] = QualityTag.STEREO;
        List terraTags = CollectionUtils.asListOrEmpty(terraTagArray);
        Pair[] terraShows = new Pair[3];
        terraShows[0] = new Pair(50, "Wild Coasts");
        terraShows[1] = new Pair(60, "Deep Blue Planet");
        terraShows[2] = new Pair(60, "Cities of Ice");
        ChannelSpec channel5 = new ChannelSpec(105, "Terra", "TERRA", 4279470730L, terraTags,
                CollectionUtils.asListOrEmpty(terraShows));

        List kiddoTags = CollectionUtils.singletonListOf(hd);
        Pair[] kiddoShows = new Pair[4];
        kiddoShows[0] = new Pair(35, "Moon Mice");
        kiddoShows[1] = new Pair(25, "Paper Rockets");
        kiddoShows[2] = new Pair(30, "Bedtime Tales");
        kiddoShows[3] = new Pair(80, "Kiddo Night");
        ChannelSpec channel6 = new ChannelSpec(106, "Kiddo", "KIDDO", 4294952241L, kiddoTags,
                CollectionUtils.asListOrEmpty(kiddoShows));

        List meridianTags = CollectionUtils.singletonListOf(hd);
        Pair[] meridianShows = new Pair[2];
        meridianShows[0] = new Pair(90, "Late Kitchen");
        meridianShows[1] = new Pair(110, "Meridian Movie: Low Tide");
        ChannelSpec channel7 = new ChannelSpec(107, "Meridian", "MERIDIAN", 4294933018L, meridianTags,
                CollectionUtils.asListOrEmpty(meridianShows));

        List velocityTags = CollectionUtils.singletonListOf(fhd);
        Pair[] velocityShows = new Pair[3];
        velocityShows[0] = new Pair(90, "Grand Prix Qualifying");
        velocityShows[1] = new Pair(60, "Pit Lane");
        velocityShows[2] = new Pair(60, "Motor Mag");
        ChannelSpec channel8 = new ChannelSpec(108, "Velocity", "VELO", 4291905883L, velocityTags,
                CollectionUtils.asListOrEmpty(velocityShows));

        List arenaTags = CollectionUtils.singletonListOf(fhd);
        Pair[] arenaShows = new Pair[2];
        arenaShows[0] = new Pair(120, "Fight Night Live");
        arenaShows[1] = new Pair(60, "Ringside");
        ChannelSpec channel9 = new ChannelSpec(109, "Arena", "ARENA", 4290062890L, arenaTags,
                CollectionUtils.asListOrEmpty(arenaShows));

        List courtsideTags = CollectionUtils.singletonListOf(hd);
        Pair[] courtsideShows = new Pair[2];
        courtsideShows[0] = new Pair(30, "Hoops Tonight");
        courtsideShows[1] = new Pair(120, "Late Game");
        ChannelSpec channel10 = new ChannelSpec(110, "Courtside", "COURT", 4281297919L, courtsideTags,
                CollectionUtils.asListOrEmpty(courtsideShows));

        List fairwayTags = CollectionUtils.singletonListOf(hd);
        // Fairway has a single 300-minute show. With offset -214 it runs from j-214 to j+86
        // minutes, and the following position 1 lies past its one-element list.
        ChannelSpec channel11 = new ChannelSpec(111, "Fairway", "FAIRWAY", 4279144318L, fairwayTags,
                CollectionUtils.singletonListOf(new Pair(300, "Coastal Classic: Round 3")));

        List peakTags = CollectionUtils.singletonListOf(hd);
        Pair[] peakShows = new Pair[2];
        peakShows[0] = new Pair(45, "Ridge Runners");
        peakShows[1] = new Pair(45, "Basecamp");
        ChannelSpec channel12 = new ChannelSpec(112, "Peak Outdoors", "PEAK", 4286205439L, peakTags,
                CollectionUtils.asListOrEmpty(peakShows));

        ChannelSpec[] channelArray = new ChannelSpec[12];
        channelArray[0] = channel;
        channelArray[1] = channel2;
        channelArray[2] = channel3;
        channelArray[3] = channel4;
        channelArray[4] = channel5;
        channelArray[5] = channel6;
        channelArray[6] = channel7;
        channelArray[7] = channel8;
        channelArray[8] = channel9;
        channelArray[9] = channel10;
        channelArray[10] = channel11;
        channelArray[11] = channel12;
        // The order of this array is the channel order used everywhere: twelve entries, matching
        // the twelve offsets below.
        channels = CollectionUtils.asListOrEmpty(channelArray);

        // One offset per channel position, added to j before the first show starts. For example,
        // position 1 (Atlas News) gets -64, so its 60-minute first show ends 4 minutes before j.
        // World Desk then runs from j-4 to j+26 and is the one on air.
        Integer[] offsets = new Integer[12];
        offsets[0] = -34;
        offsets[1] = -64;
        offsets[2] = -49;
        offsets[3] = -84;
        offsets[4] = -34;
        offsets[5] = -19;
        offsets[6] = -34;
        offsets[7] = -19;
        offsets[8] = -34;
        offsets[9] = -4;
        offsets[10] = -214;
        offsets[11] = -34;
        offsetMinutes = CollectionUtils.asListOrEmpty(offsets);
    }

    public static ArrayList buildChannelSummaries(long j) {
        Iterable list = channels;
        ArrayList result = new ArrayList<>(CollectionUtils.sizeOrDefault(list, 10));
        int index = 0;
        for (Object next : list) {
            int nextIndex = index + 1;
            // Guards the position counter against int wraparound; with twelve fixed channels it
            // cannot trigger.
            if (index < 0) {
                CollectionUtils.throwIndexOverflow();
                throw null;
            }
            ChannelSpec channelSpec = (ChannelSpec) next;
            // Programmes are rebuilt on every call from the channel's shows, anchored at j plus
            // this position's offset.
            ArrayList programmes = ChannelCatalog.buildProgrammes(channelSpec, index, j);

            // Position of the programme airing at the given time, or 0 when none is.
            int size = programmes.size();
            int current = 0;
            // k walks the list while current counts programmes that are not on air, so on a hit
            // current equals the hit's index. Running off the end sets it to -1.
            int k = 0;
            while (true) {
                if (k >= size) {
                    current = -1;
                    break;
                }
                Object candidate = programmes.get(k);
                k++;
                if (((Programme) candidate).isAiredAt(j)) {
                    break;
                }
                current++;
            }
            if (current < 0) {
                current = 0;
            }

            List qualityTags = channelSpec.qualityTags;
            // Java evaluates arguments left to right, so the first elementAtOrNull sees current
            // and ++current hands the second the next position. For example, Nova One at -34
            // yields The Weekend Quiz (j-34 to j+86 min) and then Nova News at Ten. The key comes
            // from HashMixer.sampleKey with the channel id. The boolean is true for positions 0 to
            // 5. 7 is passed only when CATCH_UP is among the tags, which here is Pulse Sports
            // alone.
            result.add(new ChannelSummary(
                    HashMixer.sampleKey("sample:", channelSpec.id),
                    channelSpec.id,
                    channelSpec.name,
                    channelSpec.logoText,
                    channelSpec.brandColor,
                    null,
                    (Programme) ElementAt.elementAtOrNull(current, programmes),
                    (Programme) ElementAt.elementAtOrNull(++current, programmes),
                    index < 6,
                    qualityTags,
                    qualityTags.contains(QualityTag.CATCH_UP) ? 7 : 0,
                    null,
                    6176,
                    0));

            index = nextIndex;
        }
        return result;
    }

    /**
     * Lays channelSpec's shows back to back. The first starts at j plus offsetMinutes[i mod size]
     * minutes, and each ends its duration later. The modulo makes positions past the offset list
     * wrap around, so position 12 would reuse position 0's -34.
     */
    public static ArrayList buildProgrammes(ChannelSpec channelSpec, int i, long j) {
        List list = offsetMinutes;
        long j2 = ((Number) list.get(i % list.size())).longValue() * 60000L + j;
        Iterable shows = channelSpec.shows;
        ArrayList arrayList = new ArrayList<>(CollectionUtils.sizeOrDefault(shows, 10));

        int i2 = 0;
        for (Object show : shows) {
            int nextIndex = i2 + 1;
            if (i2 < 0) {
                CollectionUtils.throwIndexOverflow();
                throw null;
            }
            Pair pair3 = (Pair) show;

            int intValue = ((Number) pair3.getFirst()).intValue();
            String s = (String) pair3.getSecond();

            // Ids are the channel id, a hyphen and the show's position, such as 101-0 for The
            // Weekend Quiz. They are unique across the catalog as long as channel ids are.
            String sb2 = channelSpec.id + "-" + i2;
            long j3 = intValue * 60000L + j2;

            // Titles without an entry in EpisodeDescriptions.descriptions get a generic line built
            // from "An episode of ", the title and a full stop.
            String description = (String) EpisodeDescriptions.descriptions.get(s);
            if (description == null) {
                description = StringJoin.concat3("An episode of ", s, ".");
            }

            arrayList.add(new Programme(sb2, s, j2, j3, description, null, null, null, 224));

            i2 = nextIndex;
            // Carrying the end time forward leaves no gaps between shows, so the order of the
            // shows list is their airing order.
            j2 = j3;
        }

        return arrayList;
    }
}
