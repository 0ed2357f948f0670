/*
 * Exposes the material edit text styleable array and two ints that are indexes into that array,
 * not attribute resource ids.
 */
package app.resource;

import com.solravo.sdk.R;

public final class StyleableIds {

    public static int[] solraVoMaterialEditTextStyleable() {
        return R.styleable.SolraVoMaterialEditText;
    }

    public static int showFloatLabelUnitAttr() {
        return R.styleable.SolraVoMaterialEditText_showFloatLabelUnit;
    }

    public static int showUnitAttr() {
        return R.styleable.SolraVoMaterialEditText_showUnit;
    }

}
