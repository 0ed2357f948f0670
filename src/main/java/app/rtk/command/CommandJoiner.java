package app.rtk.command;

import cn.fenralio.surveyor.constants.RtkStringConstants;

/**
 * Appends the looked-up string at index i to sb and returns the whole text.
 */
public final class CommandJoiner {
    public static String join(int i, StringBuilder sb) {
        sb.append(RtkStringConstants.rtkString(i));
        return sb.toString();
    }

    public static String joinCommand(int i, StringBuilder sb) {
        return join(i, sb);
    }

    public static String build(int i, StringBuilder sb) {
        return join(i, sb);
    }
}
