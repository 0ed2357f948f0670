package app.rtk.command;

import java.util.Locale;

/**
 * Appends String.format(locale, format, args) to sb and returns the whole text.
 */
public final class FormatHelper {
    public static String format(Locale locale, String format, Object[] args, StringBuilder sb) {
        sb.append(String.format(locale, format, args));
        return sb.toString();
    }

    public static String appendFormat(Locale locale, String format, Object[] args, StringBuilder sb) {
        return format(locale, format, args, sb);
    }
}
