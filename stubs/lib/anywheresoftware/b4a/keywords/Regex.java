// Stand-in for the B4A runtime (outside code): the Regex keyword (Java regular expressions).
package anywheresoftware.b4a.keywords;

import java.util.regex.Pattern;

/**
 * Only Split; B4A also has Replace, IsMatch.
 */
public class Regex {
    /** Splits text around the pattern's matches (trailing empty strings dropped); empty text gives no items. */
    public static String[] Split(String pattern, String text) {
        if (text == null || text.length() == 0)
            return new String[0];
        return Pattern.compile(pattern).split(text);
    }
}
