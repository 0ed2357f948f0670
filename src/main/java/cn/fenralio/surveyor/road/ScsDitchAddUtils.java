/*
 * Forwards a ditch's name, width, slope and maximum depth to ScsEditor.addDitch unchanged, with no
 * checks of its own.
 */
package cn.fenralio.surveyor.road;

import cn.fenralio.surveyor.controller.ScsEditor;

public class ScsDitchAddUtils {
    public static void add(ScsEditor scsEditor, String name, double width, double slope, double maxDepth) {
        scsEditor.addDitch(
                name,
                width,
                slope,
                maxDepth
        );
    }
}
