package unnamed;

import com.tordavex.core.api.SportsCompetitionDto;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;

import com.tordavex.core.api.Sport;
import kotlin.collections.CollectionsKt;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.RegexOption;

public abstract class FightEventFactory {
    public static final Regex LEAGUE_PATTERN;
    public static final Regex AUX_PATTERN;
    public static final List MONTH_NAMES;
    public static final Regex LABEL_GROUP_PATTERN;
    public static final Regex VERSUS_PATTERN;
    public static final Regex NON_EVENT_PATTERN;

    static {
        RegexOption ignoreCase;
        LEAGUE_PATTERN = new Regex("\\b(ufc|pfl|bellator|one championship|boxing|fight night)\\b", ignoreCase = RegexOption.IGNORE_CASE);
        AUX_PATTERN = new Regex("");
        MONTH_NAMES = CollectionsKt.listOf(new String[]{"january", "february", "march", "april", "may", "june", "july", "august", "september",
                "october", "november", "december"});
        LABEL_GROUP_PATTERN = new Regex("");
        VERSUS_PATTERN = new Regex("\\s+(?:vs?\\.?|versus)\\s+", ignoreCase);
        NON_EVENT_PATTERN = new Regex("\\b(weigh in|press conference|countdown|embedded|face off)\\b");
    }

    public static FightEvent createEvent(SportsCompetitionDto competition, String originalLabel, long eventTime, EventWrapper normalizer) {
        if (originalLabel != null) {
            Sport sport = competition != null ? competition.sport : null;
            Sport supportedSport = Sport.MMA;
            Regex leaguePattern = LEAGUE_PATTERN;
            if (sport != supportedSport && (competition != null ? competition.sport : null) != Sport.BOXING) {
                String name;
                if (competition != null) {
                    name = competition.name;
                } else {
                    name = null;
                }
                String prefix = name == null ? "" : name;
                if (!leaguePattern.containsMatchIn(new StringBuilder(prefix).append(" ").append(originalLabel).toString())) {
                    return null;
                }
            }
            MatchResult findIn = LABEL_GROUP_PATTERN.find(originalLabel, 0);
            String group;
            String matchedLabel;
            if (findIn != null && (group = (String) ((List) findIn.getGroupValues()).get(1)) != null) {
                matchedLabel = TitleMatcher.normalizeLabel(group);
            } else {
                matchedLabel = null;
            }
            String fighters = StringUtils.substringAfter(':', originalLabel, originalLabel);
            List stringParts = VERSUS_PATTERN.split(fighters, 0);
            if (stringParts.size() != 2) {
                stringParts = null;
            }
            ArrayList surnames;
            if (stringParts != null) {
                int capacity = CollectionsKt.collectionSizeOrDefault(stringParts, 10);
                surnames = new ArrayList<>(capacity);
                Iterator iterator = stringParts.iterator();
                while (iterator.hasNext()) {
                    List words = StringUtils.split(normalizer.normalize((String) iterator.next()), new char[]{}, 0, 6);
                    ListIterator listIterator = words.listIterator(words.size());
                    Object lastWord;
                    // Walk backwards to the last word that contains a letter
                    search:
                    while (true) {
                        if (!listIterator.hasPrevious()) {
                            lastWord = null;
                            break;
                        }
                        lastWord = listIterator.previous();
                        String word = (String) lastWord;
                        int i = 0;
                        while (true) {
                            if (i >= word.length()) {
                                continue search;
                            }
                            if (Character.isLetter(word.charAt(i))) {
                                break;
                            }
                            i++;
                        }
                        break;
                    }
                    String surname = (String) lastWord;
                    if (surname == null) {
                        surname = "";
                    }
                    surnames.add(surname);
                }
                String first = (String) surnames.get(0);
                String second = (String) surnames.get(1);
                if (first.length() <= 0 || second.length() <= 0 || first.equals(second)) {
                    surnames = null;
                }
            } else {
                surnames = null;
            }
            TeamQuery matchupKey;
            if (surnames != null) {
                String first = (String) surnames.get(0);
                String second = (String) surnames.get(1);
                List firstList = CollectionsKt.listOf(first);
                List secondList = CollectionsKt.listOf(second);
                matchupKey = new TeamQuery(firstList, secondList);
            } else {
                matchupKey = null;
            }
            String leagueLabel;
            if (matchedLabel == null && StringUtils.contains(originalLabel, ':')) {
                Set terms = TitleMatcher.TERMS;
                leagueLabel = TitleMatcher.normalizeLabel(StringUtils.substringBefore(':', originalLabel));
                if (!leaguePattern.containsMatchIn(leagueLabel)) {
                    leagueLabel = null;
                }
            } else {
                leagueLabel = null;
            }
            if (matchedLabel != null || matchupKey != null || leagueLabel != null) {
                Object shared = FightEvent.SHARED;
                Object datesToRelevant;
                if (leagueLabel == null) {
                    datesToRelevant = EmptyList.INSTANCE;
                } else {
                    // The event day plus the days before and after it
                    Iterable days = CollectionsKt.listOf(new Long[]{eventTime - 86400000L, eventTime, eventTime + 86400000L});
                    ArrayList dateLabels = new ArrayList<>();
                    Iterator dayIterator = days.iterator();
                    while (dayIterator.hasNext()) {
                        String[] monthForms = new String[2];
                        List dateParts = StringUtils.split(SportDates.formatEpochDate(((Number) dayIterator.next()).longValue()), new char[]{}, 0, 6);
                        String year = (String) dateParts.get(0);
                        String dateMonth = (String) dateParts.get(1);
                        String dateDay = (String) dateParts.get(2);
                        int monthIndex = Integer.parseInt(dateMonth) - 1;
                        String month = monthForms[0] = (String) MONTH_NAMES.get(monthIndex);
                        int day = Integer.parseInt(dateDay);
                        List fullDates = CollectionsKt.listOf(year + " " + dateMonth + " " + dateDay);
                        monthForms[1] = StringUtils.take(month, 3);
                        Iterable monthNames = CollectionsKt.listOf(monthForms);
                        ArrayList mixedDates = new ArrayList<>();
                        Iterator monthIterator = monthNames.iterator();
                        while (monthIterator.hasNext()) {
                            String[] variants = new String[4];
                            String monthName = (String) monthIterator.next();
                            variants[0] = monthName + " " + day;
                            variants[1] = TextConcat.concat(monthName, " ", dateDay);
                            variants[2] = day + " " + monthName;
                            variants[3] = TextConcat.concat(dateDay, " ", monthName);
                            MutableCollectionUtils.addAll(mixedDates, CollectionsKt.listOf(variants));
                        }
                        MutableCollectionUtils.addAll(dateLabels, IterableUtils.plus(fullDates, IterableUtils.toList(IterableUtils.toSet(mixedDates))));
                    }
                    datesToRelevant = dateLabels;
                }
                return new FightEvent(matchedLabel, matchupKey, leagueLabel, datesToRelevant, (byte) 21);
            }
        }
        return null;
    }

    public static boolean isRelevant(GuideHit guideHit) {
        Sport sport = guideHit.sport;
        if (sport != Sport.MMA && sport != Sport.BOXING) {
            String label = guideHit.fixture.competitionName;
            if (label == null || !FightEventFactory.LEAGUE_PATTERN.containsMatchIn(label)) {
                return false;
            }
        }
        return true;
    }

    public static String buildTitle(GuideHit guideHit) {
        EventInfo fixture = guideHit.fixture;
        String rawHomeName = fixture.homeName;
        String homeTrimmed = StringUtils.trim(rawHomeName).toString();
        String homeName = StringUtils.substringAfterLast(' ', homeTrimmed, homeTrimmed);
        String rawAwayName = fixture.awayName;
        String awayTrimmed = StringUtils.trim(rawAwayName).toString();
        String mainTitle = StringConcat.concat(homeName, "", StringUtils.substringAfterLast(' ', awayTrimmed, awayTrimmed));
        String labelVal = fixture.competitionName;
        if (labelVal != null) {
            if (StringUtils.isBlank(labelVal)) {
                labelVal = null;
            }
            if (labelVal != null) {
                return StringConcat.concat(labelVal, ": ", mainTitle);
            }
        }
        return mainTitle;
    }
}
