/*
 * Appends the constant string looked up by id i, then str, to the given builder and returns that
 * same builder for chaining.
 */
package app.rtk.command3;

import cn.fenralio.surveyor.constants.RtkStringConstants;

public final class RtkTextBuilder {
    public static StringBuilder appendRtkString(int i, StringBuilder sb, String str) {
        StringBuilder sb2 = new StringBuilder();
        sb2.append(RtkStringConstants.rtkString(i));
        sb2.append(str);
        sb.append(sb2.toString());
        return sb;
    }
}
