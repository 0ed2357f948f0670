/*
 * Exposes the SDK module's prism-height mipmap icon id through a static method.
 */
package app.resource;

import com.solravo.sdk.R;

public final class MipmapIds {

    public static int iconPrismHeight() {
        return R.mipmap.icon_prism_height;
    }

}
