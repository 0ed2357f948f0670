/*
 * Static accessors that return Android string resource IDs from the SDK's R class, one per
 * message, for callers that need the ID rather than the text.
 */
package app.ui.strings;

import com.solravo.sdk.R;

/**
 * 字符串资源 ID 的访问方法。
 */
public final class RtkStringIds {
    /**
     * Each getter returns its R.string field unchanged and does no lookup or formatting, so
     * callers resolve the text themselves.
     */
    public static int getOutOfPlate() { return R.string.out_of_plate; }
    /**
     * The count in this resource name is only text, and no point count is checked here.
     */
    public static int getEllipseFitPointsCannotBeLessThanFive() { return R.string.ellipse_fit_points_cannot_be_less_than_five; }
    public static int getCircleFittingFailed() { return R.string.circle_fitting_failed; }
    public static int getDesignPoint() { return R.string.design_point; }
    public static int getMeasuredPoint() { return R.string.measured_point; }
    /**
     * The move_* getters only return IDs, and choosing between them is left to the caller.
     */
    public static int getMoveFore() { return R.string.move_fore; }
    public static int getMoveBack() { return R.string.move_back; }
    public static int getMoveLeft() { return R.string.move_left; }
    public static int getMoveRight() { return R.string.move_right; }
    public static int getMoveDInside() { return R.string.move_d_inside; }
    public static int getMoveDOutside() { return R.string.move_d_outside; }
    public static int getMoveDRight() { return R.string.move_d_right; }
    public static int getMoveDLeft() { return R.string.move_d_left; }
    public static int getCannotCalculateWhenPointsLessThan4() { return R.string.cannot_calculate_when_points_less_than_4; }
    public static int getMoveToCircleCenter() { return R.string.move_to_circle_center; }
    public static int getMoveAwayCircleCenter() { return R.string.move_away_circle_center; }
    public static int getMiddleD() { return R.string.middle_d; }
    public static int getMoveKBigger() { return R.string.move_k_bigger; }
    public static int getMoveKSmaller() { return R.string.move_k_smaller; }
    /**
     * Like the rest, these failure-message getters do nothing beyond returning the ID.
     */
    public static int getK2xyzFail() { return R.string.k2xyz_fail; }
    public static int getXy2kFail() { return R.string.xy2k_fail; }
    public static int getUp() { return R.string.up; }
    public static int getDown() { return R.string.down; }
    public static int getMainPlate() { return R.string.main_plate; }
}
