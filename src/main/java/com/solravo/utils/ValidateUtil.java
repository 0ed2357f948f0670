/*
 * Null-safe wrappers treat a null result object as invalid and otherwise defer to that object's
 * own validate(). A name filter strips ASCII and full-width punctuation so the rest can be used as
 * a file name.
 */
package com.solravo.utils;

import java.util.regex.Pattern;

import cn.fenralio.surveyor.model.base.BasePoint;
import cn.fenralio.surveyor.model.base.PointPointPair;
import cn.fenralio.surveyor.model.horizontalcurve.KDPoint;
import cn.fenralio.surveyor.model.side.ScsMatching;

/**
 * 计算结果的有效性判断 (空对象视为无效), 以及名称的特殊字符过滤
 */
public class ValidateUtil {

    public static boolean validate(BasePoint point) {
        // The null check runs first, so validate() is only called on a real object.
        return point != null && point.validate();
    }

    public static boolean validate(PointPointPair pair) {
        return pair != null && pair.validate();
    }

    public static boolean inValidate(BasePoint point) {
        // The exact negation of validate(BasePoint), so both overloads agree on null.
        return !validate(point);
    }

    public static boolean inValidate(KDPoint point) {
        return point == null || !point.validate();
    }

    public static boolean inValidate(ScsMatching matching) {
        return matching == null || !matching.validate();
    }

    /**
     * 去掉名称中不能用作文件名的特殊字符
     */
    public static String filterSpecialChar(String str) {
        // Inside the character class every listed symbol is literal. Backslash, double quote and
        // the square brackets are escaped. Letters, digits, spaces, underscore and the ASCII
        // hyphen are not in the class and are kept.
        String regEx = "[`~!@#$%^&*()+=|{}':;,\\[\\].<>/?！￥…（）—【】‘；：”“’。，、？\\\\\"]";
        // The dot is also removed, so "a/b:c.txt" becomes "abctxt". Trimming afterwards turns "
        // name?" into "name". A null str makes the matcher throw.
        return Pattern.compile(regEx).matcher(str).replaceAll("").trim();
    }
}
