/*
 * One event row of the sports reader, built by ResourceStrings.buildServerList from a ChapterData:
 * the event's texts, times, scores, parsed colours and badges, the resolved channel entries
 * (EntryItem), its group rank and sort order, and display flags. The fields keep the one-letter
 * names a..D that the R8-lowered readers (ParcelUtils ...) use, in constructor order.
 */
package unnamed;

import com.tordavex.core.api.Sport;
import com.tordavex.core.api.SportsEventStatus;

import java.util.List;

public final class PageItem extends SportsEvent {

    /** id */
    public final String a;
    /** sport */
    public final Sport b;
    /** title (competition) */
    public final String c;
    /** subtitle (home team) */
    public final String d;
    /** summary (away team) */
    public final String e;
    /** detail */
    public final String f;
    /** start time */
    public final long g;
    /** end time */
    public final Long h;
    /** flag (false when built) */
    public final boolean i;
    /** flag (false when built) */
    public final boolean j;
    /** first (home) score */
    public final Integer k;
    /** second (away) score */
    public final Integer l;
    /** colour (ARGB) */
    public final Long m;
    /** secondary colour (ARGB) */
    public final Long n;
    /** entries (EntryItem) */
    public final List o;
    /** badge */
    public final ColoredBadge p;
    /** secondary badge */
    public final ColoredBadge q;
    /** image url */
    public final String r;
    /** link (competition logo) */
    public final String s;
    /** flagged (estimated start) */
    public final boolean t;
    /** has a group key */
    public final boolean u;
    /** pinned (replay) */
    public final boolean v;
    /** all entries ready */
    public final boolean w;
    /** has a status */
    public final boolean x;
    /** status */
    public final SportsEventStatus y;
    /** group rank (0-2) */
    public final int z;
    /** sort order */
    public final int A;
    /** flag (false when built) */
    public final boolean B;
    /** flag (false when built) */
    public final boolean C;
    /** flag (false when built) */
    public final boolean D;

    /*
     * The same values under the names the sports card (SportsCardKt) reads: the sport, the competition as the
     * card's subtitle and the event's own title (detail), the teams with their colours and badges, the start,
     * the flags (live, over, start to be confirmed, replay), the image, and the channels as the card's rows.
     * No local-market data is in the week: no market prompt.
     */
    public final Sport sport;
    public final String subtitle;
    public final String title;
    public final String homeTeam;
    public final String awayTeam;
    public final Long homeColor;
    public final Long awayColor;
    public final ColoredBadge homeBadge;
    public final ColoredBadge awayBadge;
    public final long startTime;
    public final boolean isLive;
    public final boolean isOver;
    public final boolean isTbc;
    public final boolean isReplay;
    public final String logoUrl;
    public final List<SportsChannelRow> channels;
    public final boolean hasMarket = false;
    public final String marketName = null;
    /** The event page's list entries (HeroSection): its channels (EntryItem). */
    public final List items;

    public PageItem(String a, Sport b, String c, String d, String e, String f, long g, Long h, boolean i, boolean j, Integer k, Integer l, Long m, Long n, List o, ColoredBadge p, ColoredBadge q, String r, String s, boolean t, boolean u, boolean v, boolean w, boolean x, SportsEventStatus y, int z, int A, boolean B, boolean C, boolean D) {
        super(a, g, i, j, v, f, z, B, C);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
        this.p = p;
        this.q = q;
        this.r = r;
        this.s = s;
        this.t = t;
        this.u = u;
        this.v = v;
        this.w = w;
        this.x = x;
        this.y = y;
        this.z = z;
        this.A = A;
        this.B = B;
        this.C = C;
        this.D = D;
        this.sport = b;
        this.subtitle = c;
        this.title = f;
        this.homeTeam = d;
        this.awayTeam = e;
        this.homeColor = m;
        this.awayColor = n;
        this.homeBadge = p;
        this.awayBadge = q;
        this.startTime = g;
        this.isLive = i;
        this.isOver = j;
        this.isTbc = t;
        this.isReplay = v;
        this.logoUrl = r;
        java.util.ArrayList<SportsChannelRow> rows = new java.util.ArrayList<>();
        for (Object entry : o) {
            rows.add(new SportsChannelRow((EntryItem) entry));
        }
        this.channels = rows;
        this.items = o;
    }

    /** A fixture: an event between two named teams. */
    public boolean isFixture() {
        return homeTeam != null && awayTeam != null;
    }

    /** Whether the now/next card stars the event (NowNextCard kind 0): a pinned event (SportsEvent.pinned). */
    public boolean isStarred() {
        return pinned;
    }

    /** The now/next card's thumbnail (NowNextCard kind 0): the event's image (else the competition's logo) on the home colour, the competition's initial while it loads; null without an image. */
    public ArtworkInfo artwork() {
        String url = r != null ? r : s;
        if (url == null) {
            return null;
        }
        String name = subtitle != null ? subtitle : title;
        return new ArtworkInfo(url, homeColor != null ? homeColor : 0xFF2C2C2EL, name == null || name.isEmpty() ? null : name.substring(0, 1));
    }
}
