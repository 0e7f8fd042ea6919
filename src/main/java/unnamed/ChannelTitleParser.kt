/*
 * The app's channel-title parser, moved here from CoreHelpers.kt (an R8 bag that cannot compile
 * as one class), under the names its callers use:
 * CoreHelpers.parseQualityString(mode, name, detail) (SearchIndexBuilder, RefreshRepository) and
 * TitleParser.parse (RecordMatcher) give a ParsedTitle; ChannelTitles.parseChannelTitle is the
 * bag's own body, unchanged but for three outlined calls (dropLast, the fallback region, the flag
 * order). What the bag reads and the tree holds nowhere is written plainly from its use: the
 * splitter (bracketed [tags] apart from the text), the tokenizer (lowercase letter/digit runs,
 * "+" and "&" on their own, with source word, bar/colon group, attachment and enclosure), the
 * stream flags and the word tables (quality words, resolution pairs, number words, two-letter
 * region codes). The parse's "language" is the region code of the name ("uk" -> GB), which the
 * matchers compare with the region a guide channel's id ends in ("bbc1.uk").
 */
package unnamed

import java.util.Locale

/** The stream flags a channel title carries ("hd", "4k", a backup feed ...). */
enum class StreamFlag { SD, HD, FHD, UHD, HDR, HEVC, HIGH_FRAME_RATE, MULTI_AUDIO, RAW, BACKUP }

/** One parsed title: the "+N" hours offset, the cleaned lowercase name, its region and flags. */
data class ChannelTitle(val plusNumber: Int, val name: String, val language: String?, val flags: Set<StreamFlag>)

/** A title's text apart from its bracketed tags ("[UK] BBC One" -> "BBC One", ["UK"]). */
class SplitTitle(@JvmField val text: Any, @JvmField val tags: Any)

object TitleSplitter {
    private val TAG = Regex("\\[([^\\]]*)\\]")

    fun split(raw: String): SplitTitle {
        val tags = TAG.findAll(raw).map { it.groupValues[1].trim() }.filter { it.isNotEmpty() }.toList()
        return SplitTitle(TAG.replace(raw, " "), tags)
    }
}

/**
 * One token of a title: its lowercase text, the whitespace-separated word it came from, its group
 * (groups are cut by bars and colons; [delimiter] is the cutting character on a group's first
 * token), whether it touches the token before it, and whether it stands inside brackets.
 */
class TitleToken(
    @JvmField val text: String,
    @JvmField val wordIndex: Int,
    @JvmField val groupId: Int,
    @JvmField val attached: Boolean,
    @JvmField val delimiter: String?,
    @JvmField val enclosed: Boolean,
) {
    fun isEnclosed(): Boolean = enclosed

    companion object {
        /** The same position data under another text. */
        @JvmStatic
        fun withText(token: TitleToken, text: String): TitleToken =
            TitleToken(text, token.wordIndex, token.groupId, token.attached, token.delimiter, token.enclosed)
    }
}

object TitleTokenizer {
    private const val GROUP_DELIMITERS = "|\u00a6\u2502\u2503\u2551:"

    fun tokenize(text: String): List<TitleToken> {
        val tokens = ArrayList<TitleToken>()
        var word = 0
        var group = 0
        var depth = 0
        var pendingDelimiter: String? = null
        var gap = true
        val current = StringBuilder()
        var currentAttached = false
        var currentDelimiter: String? = null
        fun flush() {
            if (current.isEmpty()) return
            tokens.add(TitleToken(current.toString().lowercase(Locale.ROOT), word, group, currentAttached, currentDelimiter, depth > 0))
            current.setLength(0)
            gap = false
        }
        fun start() {
            currentAttached = tokens.isNotEmpty() && !gap
            currentDelimiter = pendingDelimiter
            pendingDelimiter = null
        }
        for (c in text) {
            when {
                Character.isLetterOrDigit(c) -> {
                    if (current.isEmpty()) start()
                    current.append(c)
                }
                c == '+' || c == '&' -> {
                    flush()
                    start()
                    current.append(c)
                    flush()
                }
                Character.isWhitespace(c) -> {
                    flush()
                    if (!gap) word++
                    gap = true
                }
                GROUP_DELIMITERS.indexOf(c) >= 0 -> {
                    flush()
                    if (tokens.isNotEmpty() && tokens.last().groupId == group) group++
                    if (!gap) word++
                    pendingDelimiter = c.toString()
                    gap = true
                }
                c == '(' || c == '[' || c == '{' -> { flush(); depth++ }
                c == ')' || c == ']' || c == '}' -> { flush(); if (depth > 0) depth-- }
                // other punctuation ends a token but not the word ("bbc.one")
                else -> flush()
            }
        }
        flush()
        return tokens
    }
}

/** The word tables the title parser looks words up in. */
object TitleVocabulary {
    /** Quality and feed words taken out of the name (a null flag: taken out without a flag). */
    @JvmField
    val flagWords: Map<String, StreamFlag?> = mapOf(
        "sd" to StreamFlag.SD, "hd" to StreamFlag.HD, "hq" to StreamFlag.HD, "720p" to StreamFlag.HD,
        "fhd" to StreamFlag.FHD, "1080p" to StreamFlag.FHD, "1080i" to StreamFlag.FHD, "1080" to StreamFlag.FHD,
        "uhd" to StreamFlag.UHD, "4k" to StreamFlag.UHD, "2160p" to StreamFlag.UHD, "8k" to StreamFlag.UHD,
        "hdr" to StreamFlag.HDR, "hevc" to StreamFlag.HEVC, "h265" to StreamFlag.HEVC, "x265" to StreamFlag.HEVC,
        "h" to null, "x" to null, "50fps" to StreamFlag.HIGH_FRAME_RATE, "60fps" to StreamFlag.HIGH_FRAME_RATE,
        "multi" to StreamFlag.MULTI_AUDIO, "raw" to StreamFlag.RAW, "backup" to StreamFlag.BACKUP,
    )

    /** A word that with a following "hd" makes one flag ("full hd", "ultra hd"). */
    @JvmField
    val resolutionWords: Map<String, StreamFlag> = mapOf("full" to StreamFlag.FHD, "ultra" to StreamFlag.UHD, "quad" to StreamFlag.UHD)

    /** Flag words that take the digits of the same source word with them ("h.264", "x 265"). */
    @JvmField
    val numberedFlagWords: Set<String> = setOf("h", "x")

    /** What may follow "multi" as part of the same flag. */
    @JvmField
    val multiSuffixes: Set<String> = setOf("audio", "lang", "sub", "subs")

    /** Words under which "pacific" names the ocean, not the west-coast feed. */
    @JvmField
    val pacificContext: Set<String> = setOf("ocean", "islands", "rim")

    /** Words replaced by a common form, so "BBC One" and "BBC1" read alike. */
    @JvmField
    val aliases: Map<String, String> = mapOf(
        "one" to "1", "two" to "2", "three" to "3", "four" to "4", "five" to "5",
        "six" to "6", "seven" to "7", "eight" to "8", "nine" to "9", "ten" to "10",
        "&" to "and", "intl" to "international", "int" to "international",
    )

    /** Region words and two-letter codes to the region's ISO code. */
    @JvmField
    val languages: Map<String, String> = mapOf(
        "uk" to "GB", "gb" to "GB", "ie" to "IE", "us" to "US", "usa" to "US", "ca" to "CA", "au" to "AU",
        "nz" to "NZ", "fr" to "FR", "de" to "DE", "es" to "ES", "it" to "IT", "nl" to "NL", "be" to "BE",
        "pt" to "PT", "br" to "BR", "pl" to "PL", "tr" to "TR", "ni" to "GB",
    )

    /** Words that are qualifiers of a name, not the name ("+1 hd"). */
    @JvmField
    val qualifiers: Set<String> = setOf("hd", "fhd", "uhd", "sd", "4k", "hq")

    /** Leading bar-group words that name no region although the table has them. */
    @JvmField
    val ignoredLanguageWords: Set<String> = setOf("it", "be")

    /** Region words taken off the front or the end of a name ("uk bbc 1", "bbc 1 uk"). */
    @JvmField
    val leadingLanguageMarkers: Set<String> = languages.keys - setOf("it", "be", "ni")

    @JvmField
    val trailingLanguageMarkers: Set<String> = languages.keys - setOf("it", "be")

    /** The caller's region fallback as a region code, when the table knows it. */
    fun regionOf(lang: String?): String? = lang?.let { languages[it.trim().lowercase(Locale.ROOT)] }
}

/** The title parser under its callers' name (see the header). */
object CoreHelpers {
    @JvmStatic
    fun parseQualityString(region: Int, qualityRaw: String, lang: String?): ParsedTitle =
        ParsedTitle.of(ChannelTitles.parseChannelTitle(region, qualityRaw, lang))

    private val networkSeparators = Regex("[^\\p{L}\\p{N}]+")

    /**
     * A network name's key in the broadcast markets index: lower case (Locale.ROOT), every run of
     * characters that are neither letters nor digits one space, trimmed; "ABN-4  Harbor City!" gives
     * "abn 4 harbor city", a name of symbols only "".
     */
    @JvmStatic
    fun normalizeNetwork(name: String): NetworkName =
        NetworkName(name.lowercase(Locale.ROOT).replace(networkSeparators, " ").trim())
}

object ChannelTitles {
    @JvmStatic
    fun containsLetter(value: String): Boolean = value.any { Character.isLetter(it) }

    @JvmStatic
    fun isAllDigits(value: String): Boolean = value.isNotEmpty() && value.all { it in '0'..'9' }

        // Turns a raw channel title into a ChannelTitle holding its "+N" offset, cleaned name,
        // language and stream flags. Tokens are expanded, flags taken out, language words removed,
        // short bar-separated prefixes dropped, and the "+N" number extracted, in that order.
        @Suppress("UNCHECKED_CAST")
        fun parseChannelTitle(region: Int, qualityRaw: String, lang: String?): ChannelTitle
        {
            // Bit 2 of `region` drops the caller's `lang` fallback. Bit 4 turns off the "pacific"
            // rewrite below. For example, region 6 has both bits set, so there is no fallback and
            // no rewrite.
            val finalLang = if (region and 2 == 0) lang else null
            val excludeRegionSynonyms = region and 4 == 0
            // `querySet.text` is tokenized; `querySet.tags` is read only for tag languages further
            // down.
            val querySet = TitleSplitter.split(qualityRaw)
            val seedNames = TitleTokenizer.tokenize(querySet.text as String)
            val expandedList = ArrayList<TitleToken>(seedNames.size + 4)
            for (seedName in seedNames)
            {
                val word = seedName.text
                // "+" and flag words pass through unchanged so the flag loop can find them.
                if (word == "+" || TitleVocabulary.flagWords.containsKey(word))
                {
                    expandedList.add(seedName)
                    continue
                }
                // An enclosed "pacific" becomes "west" unless some token in the title is in the
                // pacific context list.
                if (excludeRegionSynonyms && word == "pacific" && seedName.isEnclosed()
                    && seedNames.none { it.text in TitleVocabulary.pacificContext })
                {
                    expandedList.add(TitleToken.withText(seedName, "west"))
                    continue
                }
                // Split words made of letters followed by digits, or digits followed by letters
                val parts: List<String> = run {
                    // Splits at a single letter/digit boundary: "bbc1" becomes "bbc" and "1" (at
                    // least two letters first, then digits only), and "1080hd" becomes "1080" and
                    // "hd" (digits first, then at least two letters). Words like "4k" (too short)
                    // and "720p" (only one letter after the digits) stay whole.
                    val digitIndex = word.indexOfFirst { Character.isDigit(it) }
                    if (digitIndex >= 0 && word.length >= 3)
                    {
                        if (digitIndex >= 2)
                        {
                            val letters = word.substring(0, digitIndex)
                            if (letters.all { Character.isLetter(it) } && word.substring(digitIndex).all { Character.isDigit(it) })
                            {
                                return@run listOf(word.substring(0, digitIndex), word.substring(digitIndex))
                            }
                        }
                        val letterIndex = word.indexOfFirst { Character.isLetter(it) }
                        if (letterIndex >= 1 && word.length - letterIndex >= 2)
                        {
                            val digits = word.substring(0, letterIndex)
                            if (digits.all { Character.isDigit(it) } && word.substring(letterIndex).all { Character.isLetter(it) })
                            {
                                return@run listOf(word.substring(0, letterIndex), word.substring(letterIndex))
                            }
                        }
                    }
                    listOf(word)
                }
                for (part in parts)
                {
                    // Each part is replaced by its alias when one exists; the new token keeps the
                    // source token's position data.
                    val alias = TitleVocabulary.aliases[part]
                    expandedList.add(TitleToken.withText(seedName, alias ?: part))
                }
            }

            // Merges the adjacent pair "northern", "ireland" into one "ni" token.
            var position = 0
            while (position < expandedList.size - 1)
            {
                if (expandedList[position].text == "northern")
                {
                    val next = position + 1
                    if (expandedList[next].text == "ireland")
                    {
                        expandedList[position] = TitleToken.withText(expandedList[position], "ni")
                        expandedList.removeAt(next)
                    }
                }
                position++
            }

            val flags = LinkedHashSet<StreamFlag>()
            val tagLanguages = ArrayList<String>()
            // Tags are lowercased with Locale.ROOT before the language lookup; tags without a
            // mapping are ignored.
            for (tagName in querySet.tags as List<String>)
            {
                val mapped = TitleVocabulary.languages[tagName.lowercase(Locale.ROOT)]
                if (mapped != null)
                {
                    tagLanguages.add(mapped)
                }
            }
            val languages = ArrayList(tagLanguages)
            val kept = ArrayList<TitleToken>(expandedList.size)
            // `remaining` is an alias of `kept` until the language step may point it at a filtered
            // list.
            var remaining: List<TitleToken> = kept
            val last = expandedList.lastOrNull()
            val beforeLast = expandedList.getOrNull(expandedList.size - 2)
            // A trailing lone digit or "bk" marks a backup
            val trailingDigit = last != null && last.isEnclosed() && last.text.length == 1 && isAllDigits(last.text)
                && (beforeLast == null || beforeLast.wordIndex != last.wordIndex)
            val trailingBackup = last?.text == "bk" && beforeLast != null && !beforeLast.isEnclosed()
            // The BACKUP flag needs at least two tokens; the last token is then left out of every
            // later step by lowering `limit`.
            val limit = if (beforeLast != null && (trailingDigit || trailingBackup))
            {
                flags.add(StreamFlag.BACKUP)
                expandedList.size - 1
            }
            else
            {
                expandedList.size
            }

            var index = 0
            // Walks the tokens up to `limit`; each pass decides how many tokens one word uses.
            while (index < limit)
            {
                val word = expandedList[index].text
                var next = index + 1
                val nextWord = if (next < limit) expandedList.getOrNull(next)?.text else null
                val flagWords = TitleVocabulary.flagWords
                if (!flagWords.containsKey(word))
                {
                    val resolutions = TitleVocabulary.resolutionWords
                    // Pairs such as a resolution word followed by "hd", or digits followed by
                    // "fps", become one flag, and both tokens are skipped.
                    if (nextWord == "hd" && resolutions.containsKey(word))
                    {
                        flags.add(resolutions.getValue(word))
                        index += 2
                        continue
                    }
                    if (nextWord == "fps" && isAllDigits(word))
                    {
                        flags.add(StreamFlag.HIGH_FRAME_RATE)
                        index += 2
                        continue
                    }
                    // Only non-flag words that are not part of such a pair reach `kept`.
                    kept.add(expandedList[index])
                }
                else
                {
                    // A word can be in `flagWords` with a null value; it is then skipped without
                    // adding a flag.
                    val flag = flagWords[word]
                    if (flag != null)
                    {
                        flags.add(flag)
                    }
                    val following = expandedList.getOrNull(next)
                    val sameWord = following != null && following.wordIndex == expandedList[index].wordIndex
                    // A numbered flag word also uses a following all-digit token that came from
                    // the same source word.
                    if (TitleVocabulary.numberedFlagWords.contains(word) && sameWord && isAllDigits(following!!.text))
                    {
                        next = index + 2
                    }
                    // "multi" also uses the token after it when that token is in multiSuffixes.
                    if (word == "multi" && (TitleVocabulary.multiSuffixes as Iterable<String?>).contains(following?.text))
                    {
                        next++
                    }
                    val plus = expandedList.getOrNull(next)
                    // An attached "+" after a flag is skipped. When it is followed by digits,
                    // `index` goes back to the "+" position below, so the "+" and its number pass
                    // through the loop again for the later "+N" step.
                    if (plus != null && plus.text == "+" && plus.attached)
                    {
                        index = next + 1
                        val afterPlus = expandedList.getOrNull(index) ?: continue
                        val afterText = afterPlus.text
                        if (afterText == null || !isAllDigits(afterText))
                        {
                            continue
                        }
                    }
                }
                index = next
            }

            // Mark tokens that name a language
            val marked = BooleanArray(kept.size)
            // Tokens are grouped by `groupId`, keeping the order in which groups first appear.
            val groups = LinkedHashMap<Int, MutableList<Int>>()
            for (tokenIndex in kept.indices)
            {
                groups.getOrPut(kept[tokenIndex].groupId) { ArrayList() }.add(tokenIndex)
            }
            for (group in groups.values)
            {
                // A group is marked only when every token in it maps to a language; an enclosed
                // language token is marked on its own.
                if (group.all { TitleVocabulary.languages[kept[it].text] != null })
                {
                    group.forEach { marked[it] = true }
                }
            }
            for (tokenIndex in kept.indices)
            {
                if (kept[tokenIndex].isEnclosed() && TitleVocabulary.languages[kept[tokenIndex].text] != null)
                {
                    marked[tokenIndex] = true
                }
            }
            val unmarked = ArrayList<TitleToken>()
            kept.forEachIndexed { tokenIndex, token ->
                if (!marked[tokenIndex])
                {
                    unmarked.add(token)
                }
            }
            // Language tokens are removed only when some other token contains a letter, so a title
            // made only of language words keeps them as its name.
            if (unmarked.any { containsLetter(it.text) })
            {
                kept.forEachIndexed { tokenIndex, token ->
                    if (marked[tokenIndex])
                    {
                        languages.add(TitleVocabulary.languages[token.text]!!)
                    }
                }
                remaining = unmarked
            }

            // Drop short leading groups separated by a bar from the rest of the title
            outer@ while (true)
            {
                // A leading group is dropped only if it has at most three tokens, none of them
                // enclosed, and the next token's delimiter is one of the bar characters shown.
                val head = remaining.firstOrNull() ?: break
                val groupId = head.groupId
                val leading = ArrayList<TitleToken>()
                for (token in remaining)
                {
                    if (token.groupId != groupId)
                    {
                        break
                    }
                    leading.add(token)
                }
                val rest = remaining.subList(leading.size, remaining.size)
                val restHead = rest.firstOrNull() ?: break
                val delimiter = restHead.delimiter
                if (delimiter == null || !"|\u00a6\u2502\u2503\u2551".contains(delimiter) || leading.size > 3)
                {
                    break
                }
                if (leading.any { it.isEnclosed() })
                {
                    break
                }
                if (rest.isEmpty())
                {
                    break
                }
                for (token in rest)
                {
                    val word = token.text
                    // The rest must also contain a real word, one with a letter that is neither
                    // "plus" nor a qualifier; then the group is removed, its first word may add a
                    // language, and the check repeats on the rest.
                    if (containsLetter(word) && word != "plus" && !TitleVocabulary.qualifiers.contains(word))
                    {
                        val leadWord = leading.first().text
                        val languageWord = if (TitleVocabulary.ignoredLanguageWords.contains(leadWord)) null else leadWord
                        val language = if (languageWord != null) TitleVocabulary.languages[languageWord] else null
                        if (language != null)
                        {
                            languages.add(language)
                        }
                        remaining = rest
                        continue@outer
                    }
                }
                break
            }

            // Pick up a "+N" channel number
            var plusNumber = 0
            val words = ArrayList<String>(remaining.size)
            var cursor = 0
            while (cursor < remaining.size)
            {
                val word = remaining[cursor].text
                val nextCursor = cursor + 1
                val nextToken = remaining.getOrNull(nextCursor)
                // A number is found when the next token starts with one or two digits and the rest
                // of it is empty or a qualifier; "+1hd" gives 1 if "hd" is a qualifier, and "+100"
                // gives nothing.
                val number: Int? = if (nextToken != null)
                {
                    val nextText = nextToken.text
                    val digits = nextText.takeWhile { it in '0'..'9' }
                    if (digits.length != 0 && digits.length <= 2)
                    {
                        val suffix = nextText.substring(digits.length)
                        if (suffix.length == 0 || TitleVocabulary.qualifiers.contains(suffix)) Integer.parseInt(digits) else null
                    }
                    else null
                }
                else null
                // A "+" attached to the word before it but separated from its number is not taken
                // as an offset.
                val detached = word == "+" && remaining[cursor].attached && nextToken != null && !nextToken.attached
                if ((word == "+" || word == "plus") && number != null)
                {
                    // Only offsets from 1 to 24 are taken, and only the first one is kept. For
                    // "sky", "+", "1" the offset becomes 1, the words are just "sky", and a
                    // qualifier after the number is skipped too.
                    if (1 <= number && number < 25 && !detached)
                    {
                        if (plusNumber == 0)
                        {
                            plusNumber = number
                        }
                        val skipTo = cursor + 2
                        if ((TitleVocabulary.qualifiers as Iterable<String?>).contains(remaining.getOrNull(skipTo)?.text))
                        {
                            cursor += 3
                        }
                        else
                        {
                            cursor = skipTo
                        }
                    }
                    else
                    {
                        words.add(word)
                        cursor = nextCursor
                    }
                }
                else
                {
                    words.add(word)
                    cursor = nextCursor
                }
            }

            var merged = ArrayList<String>(words.size)
            for (word in words)
            {
                // A remaining "+" or non-leading "plus" is folded into the word before it, so
                // "sky", "+" becomes "sky+"; a "+" with no word before it is dropped.
                if (word != "+" && (word != "plus" || merged.isEmpty()))
                {
                    merged.add(word)
                    continue
                }
                if (merged.isNotEmpty() && !merged.last().endsWith('+'))
                {
                    merged[merged.size - 1] = merged.last() + "+"
                }
            }

            // While at least two words remain, a leading or trailing language marker is moved into
            // `languages`, but only if another remaining word still has a letter.
            while (merged.size >= 2)
            {
                val first = merged.first()
                val lastWord = merged.last()
                if (TitleVocabulary.leadingLanguageMarkers.contains(first))
                {
                    if (merged.drop(1).any { containsLetter(it) })
                    {
                        val removed = merged.removeAt(0)
                        languages.add(TitleVocabulary.languages[removed]!!)
                        continue
                    }
                }
                if (!TitleVocabulary.trailingLanguageMarkers.contains(lastWord))
                {
                    break
                }
                val withoutLast = merged.dropLast(1)
                if (withoutLast.isEmpty())
                {
                    break
                }
                if (withoutLast.any { containsLetter(it) })
                {
                    val removed = merged.removeAt(merged.size - 1)
                    languages.add(TitleVocabulary.languages[removed]!!)
                    continue
                }
                break
            }

            // If every word was removed, the name falls back to all expanded tokens except "+".
            if (merged.isEmpty())
            {
                merged = ArrayList(expandedList.map { it.text }.filter { it != "+" })
            }
            // A language found in the title takes priority over the normalized `finalLang`.
            val language = languages.firstOrNull() ?: TitleVocabulary.regionOf(finalLang)
            val name = merged.joinToString(" ")
            return ChannelTitle(plusNumber, name, language, flags.sortedBy { it.ordinal }.toSet())
        }
}
