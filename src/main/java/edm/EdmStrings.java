/*
 * Maps the choices in an EDM settings dialog to string resource ids from the sdk's R class. Prism
 * types, reflector kinds and measuring modes each get their own getters. The prism default
 * resolves to the custom-prism text and the measuring default to the one-time fine text. The class
 * holds no state and cannot be instantiated.
 */
package edm;

import com.solravo.sdk.R;

/**
 * EDM 设置对话框中棱镜类型、反射器、测距模式的文字资源 id
 */
public final class EdmStrings {

    /**
     * The private constructor keeps this a holder of static getters only.
     */
    private EdmStrings() {
    }

    public static int prismCircle() {
        // Same resource as Rstring.prism_type_circle, so a text change shows in both places.
        return R.string.prism_type_circle;
    }

    public static int prismSheet() {
        // Shares the prism_type_sheet id with Rstring; reflector sheet text comes from a different
        // resource below.
        return R.string.prism_type_sheet;
    }

    public static int prismMini() {
        return R.string.prism_type_mini;
    }

    public static int prismJpMini() {
        return R.string.prism_type_jp_mini;
    }

    public static int prismLess() {
        // Same id as Rstring.prism_type_less.
        return R.string.prism_type_less;
    }

    public static int prism360() {
        return R.string.prism_type_360;
    }

    public static int prism360Mini() {
        return R.string.prism_type_360_mini;
    }

    public static int prismDefault() {
        // The default prism choice is shown with the custom-prism text; there is no separate
        // default resource.
        return R.string.prism_type_custom;
    }

    public static int reflectorSheet() {
        // Reflector ids are separate resources from the prism_type_* ids, even where the wording
        // may overlap.
        return R.string.reflector_sheet;
    }

    public static int reflectorPrism() {
        return R.string.reflector_prism;
    }

    public static int reflectorLess() {
        return R.string.reflector_less;
    }

    public static int measureOneTimeCoarse() {
        // The measuring-mode ids differ in count (one-time, loop, average) and precision (coarse,
        // fine, tracking).
        return R.string.edm_one_time_coarse_measure;
    }

    public static int measureLoopFine() {
        return R.string.edm_loop_fine_measure;
    }

    public static int measureLoopTracking() {
        return R.string.edm_loop_tracking_measure;
    }

    public static int measureLoopCoarse() {
        return R.string.edm_loop_coarse_measure;
    }

    public static int measureAverageFine() {
        return R.string.edm_average_fine_measure;
    }

    public static int measureDefault() {
        // The default mode is shown as one-time fine measuring, an id not returned by the other
        // measuring getters.
        return R.string.edm_one_time_fine_measure;
    }
}
