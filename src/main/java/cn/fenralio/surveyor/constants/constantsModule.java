/*
 * Declares native functions with no Java bodies. Each new_ and delete_ pair creates and frees the
 * object whose address a wrapper holds, and the string lookups map an index to text.
 */
package cn.fenralio.surveyor.constants;

public class constantsModule {
    public static final native String RtkStringConstants_rtkString(int idx);

    public static final native long new_RtkStringConstants();

    public static final native void delete_RtkStringConstants(long cPtr);

    public static final native String BradeLioStringConstants_bradeLioString(int idx);

    public static final native long new_BradeLioStringConstants();

    public static final native void delete_BradeLioStringConstants(long cPtr);
}
