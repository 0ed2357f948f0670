/*
 * Derives the main K values of a road's horizontal alignment, and the display strings of the first
 * and last of them. mainContinueK walks either the JD list or the XY curve element list, depending
 * on isUseJD, and pushes each main K to the callback in list order, without sorting or removing
 * duplicates. startAndEndK gathers those values into a list, sorts them, and formats the smallest
 * and largest through the editor's continueK2DisplayK.
 */
package com.solravo.road;

import cn.fenralio.surveyor.model.horizontalcurve.JDBeginPoint;
import cn.fenralio.surveyor.model.horizontalcurve.JDCurveElement;
import cn.fenralio.surveyor.model.horizontalcurve.JDElement;
import cn.fenralio.surveyor.model.horizontalcurve.JDEndPoint;
import cn.fenralio.surveyor.model.horizontalcurve.JDFiveCurveElement;
import cn.fenralio.surveyor.model.horizontalcurve.JDFoldPoint;
import cn.fenralio.surveyor.model.horizontalcurve.XJDCurveElement;
import cn.fenralio.surveyor.model.horizontalcurve.XYCurveElement;

import com.solravo.utils.IOnSingleGetCallback;

import java.util.ArrayList;
import java.util.List;

public class RoadDataUtils {

  public static void mainContinueK(IRoad road, IOnSingleGetCallback<Double> callback) {
    // Values are delivered one at a time through the callback, and nothing is returned, so callers
    // collect or act on each K as it arrives.
    if (road.isUseJD()) {
      if (road.getJdHorList().size() >= 2) {
        for (int i = 0; i < road.getJdHorList().size(); i++) {
          JDElement jd = road.getJdHorList().get(i);
          double k = 0;
          if (jd.isCurveElement()) {
            JDCurveElement c = JDCurveElement.dynamic_cast(jd);
            // A curve whose ZHK equals HZK exactly reports only JDK. Otherwise the values go out
            // as ZHK, HYK, QZK, YHK, HZK, and equal neighbours collapse. For example, 100, 140,
            // 200, 260, 300 yields all five values, while ZHK=HYK=100, QZK=200 and YHK=HZK=300
            // yields 100, 200, 300.
            if (c.getZHK() == c.getHZK()) {
              k = c.getJDK();
            } else {
              if (c.getZHK() != c.getHYK()) {
                callback.onGet(c.getZHK());
                k = c.getHYK();
              } else {
                k = c.getZHK();
              }
              callback.onGet(k);

              callback.onGet(c.getQZK());

              if (c.getYHK() == c.getHZK()) {
                k = c.getYHK();
              } else {
                callback.onGet(c.getYHK());
                k = c.getHZK();
              }
            }
          } else if (jd.isFiveCurveElement()) {
            JDFiveCurveElement five = JDFiveCurveElement.dynamic_cast(jd);
            // A five-curve element reports eight values: ZHK, each HYK/QZK/YHK triple, then HZK.
            // When its ZHK equals HZK, it reports JDK alone.
            if (five.getZHK() == five.getHZK()) {
              k = five.getJDK();
            } else {
              callback.onGet(five.getZHK());
              callback.onGet(five.getHYK1());
              callback.onGet(five.getQZK1());
              callback.onGet(five.getYHK1());
              callback.onGet(five.getHYK2());
              callback.onGet(five.getQZK2());
              callback.onGet(five.getYHK2());
              k = five.getHZK();
            }
          } else if (jd.isXJDCurveElement()) {
            // XJD elements follow the same exact-equality collapsing rules as the plain curve
            // branch above.
            XJDCurveElement c = XJDCurveElement.dynamic_cast(jd);
            if (c.getZHK() == c.getHZK()) {
              k = c.getJDK();
            } else {
              if (c.getZHK() != c.getHYK()) {
                callback.onGet(c.getZHK());
                k = c.getHYK();
              } else {
                k = c.getZHK();
              }
              callback.onGet(k);

              callback.onGet(c.getQZK());
              if (c.getYHK() == c.getHZK()) {
                k = c.getYHK();
              } else {
                callback.onGet(c.getYHK());
                k = c.getHZK();
              }
            }
          } else if (jd.isBeginPoint()) {
            k = JDBeginPoint.dynamic_cast(jd).getK();
          } else if (jd.isEndPoint()) {
            k = JDEndPoint.dynamic_cast(jd).getK();
          } else if (jd.isFoldPoint()) {
            k = JDFoldPoint.dynamic_cast(jd).getK();
          } else {
            // Elements of any other kind are skipped and contribute no value.
            continue;
          }
          // This is the last value for the element: JDK, the final curve K, or the point's own K.
          callback.onGet(k);
        }
      }
    } else {
      if (!road.getHorList().isEmpty()) {
        // The first element is handled here and the loop starts at index 1, with the same rule for
        // both. Each element reports its start K, and a circle element also reports the midpoint
        // of its K range; for example, start 100 and end 300 give 100 and 200.
        XYCurveElement start = road.getHorList().get(0);
        double startK = 0;
        if (start.isLineElement() || start.isInTransCurveElement()) {
          startK = start.getStartPoint().getK();
          callback.onGet(startK);
        } else if (start.isCircleCurveElement()) {
          startK = start.getStartPoint().getK();
          callback.onGet(startK);
          callback.onGet((startK + start.getEndPoint().getK()) / 2);
        } else if (start.isOutTransCurveElement() || start.isOvateCurveElement()) {
          startK = start.getStartPoint().getK();
          callback.onGet(startK);
        }
      }
      for (int i = 1; i < road.getHorList().size(); i++) {
        XYCurveElement next = road.getHorList().get(i);
        double nextK = 0;
        if (next.isLineElement() || next.isInTransCurveElement()) {
          nextK = next.getStartPoint().getK();
          callback.onGet(nextK);
        } else if (next.isCircleCurveElement()) {
          nextK = next.getStartPoint().getK();
          callback.onGet(nextK);
          callback.onGet((nextK + next.getEndPoint().getK()) / 2);
        } else if (next.isOutTransCurveElement() || next.isOvateCurveElement()) {
          nextK = next.getStartPoint().getK();
          callback.onGet(nextK);
        }
      }

      // Only the last element contributes its end K; every interior end K appears only as the next
      // element's start K.
      if (!road.getHorList().isEmpty()) {
        XYCurveElement end = road.getHorList().get(road.getHorList().size() - 1);
        if (end.isLineElement() || end.isInTransCurveElement() ||
            end.isCircleCurveElement() || end.isOutTransCurveElement() ||
            end.isOvateCurveElement()) {
          callback.onGet(end.getEndPoint().getK());
        }
      }
    }
  }

  /**
   * Returns an empty list when fewer than two main K values exist, and otherwise exactly two
   * display strings, smallest first.
   */
  public static List<String> startAndEndK(IRoadEditor roadEditor) {
    List<String> ks = new ArrayList<>();
    List<Double> continues = new ArrayList<>();
    mainContinueK(roadEditor.getRoad(), d -> continues.add(d));
    if (continues.isEmpty() || continues.size() < 2) {
      return ks;
    }
    // Sorting is needed because values arrive in list order. For 500, 120, 980, the result formats
    // 120 and then 980.
    continues.sort((a, b) -> a.compareTo(b));
    ks.add(roadEditor.continueK2DisplayK(continues.get(0)));
    ks.add(roadEditor.continueK2DisplayK(continues.get(continues.size() - 1)));
    return ks;
  }
}
