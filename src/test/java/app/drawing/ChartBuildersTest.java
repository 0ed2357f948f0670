/*
 * Checks two chart builders. PierShapeBuilder's circle ring draws survey coordinates with x and y
 * swapped, and the road markers from TcsDrawingBuilder and RoadPlateLines place their points
 * according to the road's vertical position.
 */
package app.drawing;

import static org.junit.Assert.assertEquals;

import cn.fenralio.surveyor.model.base.Road;

import chart.ChartData;
import chart.PointValue;

import com.solravo.road.RoadImpl;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChartBuildersTest {

    @Test
    public void circlePointsCloseTheRingAsChartYX() {
        // The centre is (100, 200) and the radius is 2; because index 90 is used, the ring holds
        // at least 91 points.
        List<PointValue> ring = PierShapeBuilder.circlePoints(100, 200, 2);
        assertEquals(ring.get(0), ring.get(ring.size() - 1));
        assertEquals(200, ring.get(0).x, 1e-9);
        assertEquals(102, ring.get(0).y, 1e-9);
        // a quarter turn on: survey (100, 202) drawn as (202, 100)
        assertEquals(202, ring.get(90).x, 1e-4);
        assertEquals(100, ring.get(90).y, 1e-4);
        // Every point, the closing point included, lies at distance 2 from the centre, which the
        // chart draws at (200, 100).
        for (PointValue p : ring) {
            assertEquals(2, Math.hypot(p.x - 200, p.y - 100), 1e-4);
        }
    }

    @Test
    public void roadMarkersFollowTheVerticalPosition() {
        Road road = new Road(Road.ROAD_TYPE_XY, "id", "R", "K", 4, 2);
        ChartData marker = TcsDrawingBuilder.buildRoadMarker(RoadImpl.roadInstance(road), 0.5);
        List<PointValue> tip = marker.series.get(0).points;
        assertEquals(4, tip.size());
        assertEquals(-2.5, tip.get(0).x, 1e-6);
        assertEquals(-2.65, tip.get(1).x, 1e-6);
        assertEquals(0.26, tip.get(1).y, 1e-6);

        // After the vertical position is changed to 1, the vertical marker has two series, whose
        // first points sit at x -2 and x 2.
        road.setVerPosition(1);
        ChartData both = RoadPlateLines.buildVerticalMarker(10, RoadImpl.roadEditorInstance(road));
        assertEquals(2, both.series.size());
        assertEquals(-2, both.series.get(0).points.get(0).x, 1e-6);
        assertEquals(2, both.series.get(1).points.get(0).x, 1e-6);
    }
}
