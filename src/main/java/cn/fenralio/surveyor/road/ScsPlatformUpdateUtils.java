/*
 * Edits the side-line element at curIndex as a platform, or appends one when the index is outside
 * the list, passing the slope divided by 100.
 */
package cn.fenralio.surveyor.road;

import cn.fenralio.surveyor.controller.ScsEditor;
import cn.fenralio.surveyor.model.side.SCS;

public class ScsPlatformUpdateUtils {
    public static void update(int curIndex, ScsEditor scsEditor, SCS curSCS, String name, double mainPlateWidth, double mainPlateSlope) {
        if (curIndex >= 0 && curIndex < curSCS.getSideLineElements().size()) {
            // Example: mainPlateSlope 2 reaches the editor as 0.02; both branches scale the slope
            // the same way.
            scsEditor.setPlatform(
                    curIndex,
                    name,
                    mainPlateWidth,
                    mainPlateSlope / 100.0
            );
        } else {
            // Any index outside the list, -1 included, appends instead of failing.
            scsEditor.addPlatform(
                    name,
                    mainPlateWidth,
                    mainPlateSlope / 100.0
            );
        }
    }
}
