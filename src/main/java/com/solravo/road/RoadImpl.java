/*
 * Adapts a library Road or RoadEditor to IRoad and IRoadEditor through anonymous subclasses of
 * AbstractRoad and AbstractRoadEditor.
 */
package com.solravo.road;

import cn.fenralio.surveyor.controller.RoadEditor;
import cn.fenralio.surveyor.model.base.Road;

public class RoadImpl {

    public static IRoadEditor roadEditorInstance(RoadEditor roadEditor) {
        return new AbstractRoadEditor() {

            // The IRoad wrapper is built once per editor, so getRoad returns the same object on
            // every call.
            public final IRoad road = roadInstance(roadEditor.getRoad());

            @Override
            public final IRoad getRoad() {
                return road;
            }

            @Override
            public final RoadEditor roadEditor() {
                return roadEditor;
            }
        };
    }

    public static IRoadEditor roadEditorInstance(Road basicRoad) {
        return new AbstractRoadEditor() {

            public final IRoad road = roadInstance(basicRoad);

            @Override
            public final IRoad getRoad() {
                return road;
            }

            @Override
            public final RoadEditor roadEditor() {
                // Each call constructs a new RoadEditor over basicRoad, unlike the overload above,
                // which always returns the editor it was given.
                return new RoadEditor(basicRoad);
            }
        };
    }

    public static IRoad roadInstance(Road basicRoad) {
        return new AbstractRoad() {

            @Override
            public final Road road() {
                return basicRoad;
            }
        };
    }
}
