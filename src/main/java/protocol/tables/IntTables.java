/*
 * Holds two public static int arrays, both declared empty.
 */
package protocol.tables;

/**
 * 整型数据表
 */
public final class IntTables {

    public static int[] primaryTable = new int[]{

    };

    public static int[] secondaryTable = new int[]{

    };
}
