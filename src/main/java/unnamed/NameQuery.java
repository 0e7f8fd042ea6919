/*
 * RankedSuggestions' name for the parsed name it ranks (query and candidates): the NameVariant
 * read through name, region, priority and tags (see NameVariant). Only ParsedTitle is built.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class NameQuery extends NameVariant {
    public NameQuery(String normalized, String compact, ArrayList words, List tokens, List qualifiers, String country, int kind, int quality) {
        super(normalized, compact, words, tokens, qualifiers, country, kind, quality);
    }
}
