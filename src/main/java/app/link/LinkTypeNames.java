/*
 * Maps link type codes 1 to 4 to short names.
 */
package app.link;

/**
 * 连接类型名称。
 */
public final class LinkTypeNames {
    public static String getLinkTypeName(int linkType) {
        switch (linkType) {
            case 1: return "BT";
            case 2: return "ME";
            case 3: return "OTG_R";
            case 4: return "OTG_W";
            // Codes outside 1 to 4 throw NullPointerException instead of returning a name.
            default: throw new NullPointerException();
        }
    }
}
