/*
 * Carries an integer result code plus an optional message, and turns them into text for the user.
 * A caller builds one through the error or success factories, checks isSuccess, and may call toast
 * to show the text. describe() prefers the message given at construction. Otherwise it maps known
 * codes to fixed Chinese text or to localized string resources read through Utils.getApp(), and
 * any other code yields an empty string. Instances cannot change once built.
 */
package com.solravo.error;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;

import com.solravo.sdk.R;

public class SolraVoResult {
    /**
     * Zero is the only code isSuccess accepts. The error codes below run in one contiguous block
     * from 2200 upward, and describe() needs a case for each new one, or it returns an empty
     * message for it.
     */
    public static final int SUCCESS = 0;// 成功状态

    public static final int ERROR_NO_CURRENT_PROJECT = 2200;// 没有找到对应的当前项目
    public static final int ERROR_CURRENT_PROJECT_NO_ROAD = 2201;// 当前项目中没有找到作业
    public static final int ERROR_NO_CURRENT_ROAD_CONFIG = 2202;// 没有找到当前项目的当前作业配置项
    public static final int ERROR_NO_CONFIG_FOR_ROAD_ID = 2203;// 没有根据roadId找到对应数据
    public static final int ERROR_CREATE_ROAD = 2204;// 根据roadRecord生成road实例失败
    public static final int ERROR_NO_PROJECT_FOR_ID = 2205;// 没有根据projectId找到projectRecord
    public static final int ERROR_NO_COORDINATOR_FOR_ID = 2206;// 没有根据coordinatorSystemId找到CoordinatorRecord
    public static final int ERROR_NEED_ROADID = 2207;// 需要roadId参数
    public static final int ERROR_NEED_ROADJSON = 2208;// 需要roadJson参数
    public static final int ERROR_CREATE_TAG_FILE = 2209;// 收集标识文件创建失败
    public static final int ERROR_CURRENT_LOGIN_USER_IS_NULL = 2210;// 当前登录用户信息为空
    public static final int ERROR_START_ACTIVITY_BY_STATIC_METHOD = 2211;// 强制使用对应的静态方法startActivity

    /**
     * From here on, every code except XY_ERROR takes its text from the app's string resources, so
     * describe() for these codes needs the application that Utils.getApp() returns.
     */
    public static final int BREAK_CHAIN_K_MUST_BIGGER_THAN_LAST = 2212;
    public static final int BREAK_CHAIN_K_MUST_SMALLER_THAN_NEXT = 2213;
    public static final int THIS_K_MUST_BIGGER_THAN_LAST_ONE = 2214;
    public static final int THIS_K_MUST_SMALLER_THAN_NEXT_ONE = 2215;
    public static final int K_CAN_NOT_OVERLAP = 2216;
    public static final int ONE_SIDE_JUST_ONLY_HAVE_ONE_MAIN_PLATE = 2217;
    public static final int INSERT_POSITION_INVALID = 2218;
    public static final int HILL_SLOPE_N_CANNOT_LESS_THAN_0_0001 = 2219;
    public static final int PLEASE_CLEAR_DXF_ELEMENTS_FIRST = 2220;
    public static final int EXIST_THE_SAME_NAME_SECTION = 2221;
    public static final int PARAMETER_ILLEGAL = 2222;
    public static final int CANNOT_FIND_MATCHING_TCS = 2223;
    public static final int SCS_IS_NULL = 2224;

    public static final int XY_ERROR = 2225; // 坐标法新建圆弧：起终点长度不能大于直径
    public static final int BEGIN_POINT_HAS_BEEN_CREATED = 2226;
    public static final int PLEASE_CREATE_BEGIN_POINT_FIRST = 2227;
    public static final int END_POINT_HAS_BEEN_CREATED = 2228;

    /**
     * Code tested by isSuccess and switched on by describe(); fixed at construction.
     */
    private final int result;
    /**
     * Optional message from the caller. It is null when built through the one-argument
     * constructor, and when non-empty it replaces the code's built-in text.
     */
    private final String describe;

    /**
     * Returns the caller's message if non-empty, else the text mapped from the code. For example,
     * error(ERROR_NEED_ROADID) yields the fixed text for that code, while error(ERROR_NEED_ROADID,
     * "x") yields "x".
     */
    public String describe() {
        if (!StringUtils.isEmpty(describe)) {
            return describe;
        }

        // Stays empty for SUCCESS, for code 1 and for any code with no case below, so this path
        // can return an empty string but not null.
        String msg = "";

        switch (this.result) {
            case SUCCESS:
            // Code 1 has no constant. It gets an empty message like SUCCESS, yet isSuccess still
            // reports false for it.
            case 1:
                break;
            case ERROR_NO_CURRENT_PROJECT:
                msg = "没有找到对应的当前项目";
                break;
            case ERROR_CURRENT_PROJECT_NO_ROAD:
                msg = "当前项目中没有找到作业";
                break;
            case ERROR_NO_CURRENT_ROAD_CONFIG:
                msg = "没有找到当前项目的当前作业配置项";
                break;
            case ERROR_NO_CONFIG_FOR_ROAD_ID:
                msg = "没有根据roadId找到对应数据";
                break;
            case ERROR_CREATE_ROAD:
                msg = "根据roadRecord生成road实例失败";
                break;
            case ERROR_NO_PROJECT_FOR_ID:
                msg = "没有根据projectId找到projectRecord";
                break;
            case ERROR_NO_COORDINATOR_FOR_ID:
                msg = "没有根据coordinatorSystemId找到CoordinatorRecord";
                break;
            case ERROR_NEED_ROADID:
                msg = "需要roadId参数";
                break;
            case ERROR_NEED_ROADJSON:
                msg = "需要roadJson参数";
                break;
            case ERROR_CREATE_TAG_FILE:
                msg = "收集标识文件创建失败";
                break;
            case ERROR_CURRENT_LOGIN_USER_IS_NULL:
                msg = "当前登录用户信息为空";
                break;
            case ERROR_START_ACTIVITY_BY_STATIC_METHOD:
                msg = "强制使用对应的静态方法startActivity";
                break;
            case BREAK_CHAIN_K_MUST_BIGGER_THAN_LAST:
                msg = Utils.getApp().getString(R.string.break_chain_k_must_bigger_than_last);
                break;
            case BREAK_CHAIN_K_MUST_SMALLER_THAN_NEXT:
                msg = Utils.getApp().getString(R.string.break_chain_k_must_smaller_than_next);
                break;
            case THIS_K_MUST_BIGGER_THAN_LAST_ONE:
                msg = Utils.getApp().getString(R.string.this_k_must_bigger_than_last_one);
                break;
            case THIS_K_MUST_SMALLER_THAN_NEXT_ONE:
                msg = Utils.getApp().getString(R.string.this_k_must_smaller_than_next_one);
                break;
            case K_CAN_NOT_OVERLAP:
                msg = Utils.getApp().getString(R.string.k_can_not_overlap);
                break;
            case ONE_SIDE_JUST_ONLY_HAVE_ONE_MAIN_PLATE:
                msg = Utils.getApp().getString(R.string.one_side_just_only_have_one_main_plate);
                break;
            case INSERT_POSITION_INVALID:
                msg = Utils.getApp().getString(R.string.insert_position_invalid);
                break;
            case HILL_SLOPE_N_CANNOT_LESS_THAN_0_0001:
                msg = Utils.getApp().getString(R.string.hill_slope_N_cannot_less_than_0_0001);
                break;
            case PLEASE_CLEAR_DXF_ELEMENTS_FIRST:
                msg = Utils.getApp().getString(R.string.please_clear_dxf_elements_first);
                break;
            case EXIST_THE_SAME_NAME_SECTION:
                msg = Utils.getApp().getString(R.string.exist_the_same_name_section);
                break;
            case PARAMETER_ILLEGAL:
                msg = Utils.getApp().getString(R.string.parameter_illegal);
                break;
            case CANNOT_FIND_MATCHING_TCS:
                msg = Utils.getApp().getString(R.string.cannot_find_matching_tcs);
                break;
            case SCS_IS_NULL:
                msg = Utils.getApp().getString(R.string.scs_is_null);
                break;
            case XY_ERROR:
                msg = "坐标法新建圆弧是起终点长度不能大于直径";
                break;
            case BEGIN_POINT_HAS_BEEN_CREATED:
                msg = Utils.getApp().getString(R.string.begin_point_has_been_created);
                break;
            case PLEASE_CREATE_BEGIN_POINT_FIRST:
                msg = Utils.getApp().getString(R.string.please_create_begin_point_first);
                break;
            case END_POINT_HAS_BEEN_CREATED:
                msg = Utils.getApp().getString(R.string.end_point_has_been_created);
                break;
        }

        return msg;
    }

    public SolraVoResult(int result) {
        this.result = result;
        this.describe = null;
    }

    public SolraVoResult(int result, String describe) {
        this.result = result;
        this.describe = describe;
    }

    /**
     * Accepts any code, including SUCCESS, in which case isSuccess returns true.
     */
    public static SolraVoResult error(int error) {
        return new SolraVoResult(error);
    }

    public static SolraVoResult error(int error, String describe) {
        return new SolraVoResult(error, describe);
    }

    public static SolraVoResult success() {
        return new SolraVoResult(SUCCESS);
    }

    /**
     * A success that carries a message, so toast() shows text even though the code is SUCCESS.
     */
    public static SolraVoResult success(String describe) {
        return new SolraVoResult(SUCCESS, describe);
    }

    /**
     * Only the exact value SUCCESS counts; every other code, including 1, is a failure.
     */
    public boolean isSuccess() {
        return this.result == SUCCESS;
    }

    /**
     * Shows a short toast with the caller's message, or with describe() when that message is
     * empty. When both are empty, as for a plain success(), nothing is shown.
     */
    public void toast() {
        String describe = this.describe;
        if (StringUtils.isEmpty(describe)) {
            describe = describe();
            if (StringUtils.isEmpty(describe)) return;
        }

        ToastUtils.showShort(describe);
    }
}
