/*
 * Packs two boolean flags into a new Bundle; build is the same call under another name.
 */
package args;

import android.os.Bundle;

/**
 * 设置界面参数：两个布尔开关放入 Bundle
 */
public final class ArgsBuilder {

    private ArgsBuilder() {
    }

    public static Bundle bundleOf(String key1, boolean value1, String key2, boolean value2) {
        Bundle args = new Bundle();
        args.putBoolean(key1, value1);
        // If both keys are equal, this put replaces the first, so the Bundle holds only value2.
        args.putBoolean(key2, value2);
        return args;
    }

    public static Bundle build(String key1, boolean value1, String key2, boolean value2) {
        return bundleOf(key1, value1, key2, value2);
    }
}
