/*
 * Supplies one DistanceUnit on request and holds no state of its own.
 */
package app.distance.text;

import com.solravo.metrefoot.DistanceUnit;

public interface DistanceUnitProvider {

    DistanceUnit getDistanceUnit();
}
