package ir.lanbeza.melkade.client.android.app.locale;

/**
 * Locale helpers for the Persian UI.
 */
public class LocaleUtils {

    /**
     * Replaces the ASCII digits 0-9 with the Persian digits; null stays null.
     */
    public static String persianDigits(String text) {
        if (text == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            sb.append(c >= '0' && c <= '9' ? (char) ('\u06F0' + (c - '0')) : c);
        }
        return sb.toString();
    }
}
