package sh99.iteminchat;

import java.util.Locale;
import java.util.StringJoiner;
import java.util.regex.Pattern;

public class Utils {

	/**
	 * Turns a separated upper- or lower-case name into words, e.g. "DIAMOND_SWORD" and "_" give
	 * "Diamond Sword".
	 */
	public static String decapitalizeSeperatedString(String string, String seperator) {
		StringJoiner words = new StringJoiner(" ");
		// Quoting makes the separator literal, so "." is no regex wildcard; empty pieces from
		// doubled or edge separators are skipped.
		for (String word : string.split(Pattern.quote(seperator))) {
			if (!word.isEmpty()) {
				words.add(word.substring(0, 1).toUpperCase(Locale.ROOT) + word.substring(1).toLowerCase(Locale.ROOT));
			}
		}
		return words.toString();
	}
}
