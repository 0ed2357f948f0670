/*
 * Converts between Earth-centred Cartesian coordinates, geodetic latitude/longitude and projected
 * plane coordinates, and solves and applies seven-parameter, plane four-parameter, TGO and
 * height-fitting transforms. Each solver keeps only the pairs flagged for its use and centres them
 * on their centroid. It builds a linear design matrix and passes it to the shared QR least-squares
 * helper, then returns the parameters with a residual list indexed like the input pairs. The
 * coordinate-system overload of xyzToBlh runs the stored parameters backwards: point correction,
 * height anomaly, plane inverse, inverse projection, then inverse seven parameters to WGS84. The
 * class holds no state, and most paths turn a runtime failure into a null result.
 */
package app.codec2;

import com.solravo.coordlib.enums.DatumEnum;
import com.solravo.coordlib.enums.GridEnum;
import com.solravo.coordlib.enums.HFittingEnum;
import com.solravo.coordlib.model.Blh;
import com.solravo.coordlib.model.BlhCoordinatePair;
import com.solravo.coordlib.model.Coordinate;
import com.solravo.coordlib.model.CoordinatePair;
import com.solravo.coordlib.model.CoordinateSystem;
import com.solravo.coordlib.model.FourParaResult;
import com.solravo.coordlib.model.HFitParaResult;
import com.solravo.coordlib.model.PlaneTgoParaResult;
import com.solravo.coordlib.model.SevenParaResult;

import org.apache.commons.math3.linear.Array2DRowRealMatrix;
import org.apache.commons.math3.linear.ArrayRealVector;
import org.apache.commons.math3.linear.QRDecomposition;
import org.apache.commons.math3.linear.RealVector;
import org.apache.commons.math3.linear.SingularMatrixException;

import java.util.ArrayList;
import java.util.List;

import app.geo2.ProjCoordinate;
import geo.Ellipsoid;
import geo.projection.Projection;

/**
 * 坐标换算: 空间直角坐标与经纬度、投影正反算、七参数/四参数/TGO/高程拟合解算、平面与空间相似变换.
 * <p>
 * 约定: Coordinate 的 x 为北坐标, y 为东坐标, z 为高程; ProjCoordinate 的 easting 为经度(弧度)或东坐标,
 * northing 为纬度(弧度)或北坐标; Blh 为度.
 * 七参数 {dx, dy, dz, rx, ry, rz, ppm}: 平移(米), 旋转(秒), 尺度(ppm), X' = T + (1 + ppm·1e-6)·Rz·Ry·Rx·X,
 * 各旋转为右手系逆时针.
 * 平面四参数 {dx, dy, rotate(弧度), scale}: x' = dx + k(x·cosθ - y·sinθ), y' = dy + k(x·sinθ + y·cosθ).
 * 高程拟合: H = h + dH(N, E); 常数 dH = A0, 平面 A0 + A1·dN + A2·dE, 曲面再加 A3·dN² + A4·dN·dE + A5·dE²,
 * dN/dE 为相对基点(hFitN, hFitE)的坐标差; TGO: dH = 常量 + (北斜坡·(N - 北原点) + 东斜坡·(E - 东原点))·1e-6.
 */
public final class CoordinateConverter {

    /**
     * One arc-second in radians; seven-parameter rotations are kept in seconds and multiplied by
     * this before any trigonometry, and the solver divides by it to return seconds.
     */
    private static final double SECOND = Math.PI / 180 / 3600;

    private CoordinateConverter() {
    }

    // ---------------- 空间直角坐标 <-> 经纬度 ----------------

    /**
     * 空间直角坐标(x, y, z)转经纬度: easting 经度, northing 纬度(弧度), height 大地高
     */
    public static ProjCoordinate toGeodetic(Ellipsoid ellipsoid, ProjCoordinate xyz) {
        // The Cartesian input travels in ProjCoordinate fields: easting carries X, northing Y and
        // height Z.
        double x = xyz.easting, y = xyz.northing, z = xyz.height;
        // es is used as the squared eccentricity in the prime-vertical radius n = a / sqrt(1 -
        // es·sin²lat).
        double a = ellipsoid.a, es = ellipsoid.es;
        // Distance from the polar axis.
        double p = Math.sqrt(x * x + y * y);
        double lon = Math.atan2(y, x);
        // Starting latitude assumes zero height, where tan(lat) = z / (p·(1 - es)).
        double lat = Math.atan2(z, p * (1 - es));
        double h = 0;
        // At most 10 refinements; the loop stops early once latitude moves less than 1e-14 rad,
        // otherwise the tenth estimate is kept.
        for (int i = 0; i < 10; i++) {
            double sin = Math.sin(lat);
            double n = a / Math.sqrt(1 - es * sin * sin);
            // Near a pole cos(lat) is about zero and p / cos(lat) blows up, so height comes from
            // |z| - n·(1 - es) instead.
            h = Math.abs(Math.cos(lat)) > 1e-10 ? p / Math.cos(lat) - n : Math.abs(z) - n * (1 - es);
            // Refined latitude from the current height: tan(lat) = z / (p·(1 - es·n / (n + h))).
            double next = Math.atan2(z, p * (1 - es * n / (n + h)));
            if (Math.abs(next - lat) < 1e-14) {
                lat = next;
                break;
            }
            lat = next;
        }
        // Longitude goes in easting and latitude in northing, both in radians.
        return new ProjCoordinate(lon, lat, h);
    }

    /**
     * Same result as toGeodetic.
     */
    public static ProjCoordinate convert(Ellipsoid ellipsoid, ProjCoordinate xyz) {
        return toGeodetic(ellipsoid, xyz);
    }

    public static ProjCoordinate xyzToBlh(Ellipsoid ellipsoid, ProjCoordinate xyz) {
        return toGeodetic(ellipsoid, xyz);
    }

    /**
     * WGS84 空间直角坐标转经纬度(度)
     */
    public static Blh toBlh(ProjCoordinate xyz) {
        // Blh takes latitude first, so northing comes before easting when converting to degrees.
        ProjCoordinate lbh = toGeodetic(Ellipsoid.DEFAULT_GNSS, xyz);
        return new Blh(Math.toDegrees(lbh.northing), Math.toDegrees(lbh.easting), lbh.height);
    }

    /**
     * 经纬度(弧度)转空间直角坐标
     */
    private static ProjCoordinate toCartesian(Ellipsoid ellipsoid, double lat, double lon, double h) {
        // ProjCoordinate takes longitude first; after the call c is returned as the Cartesian
        // point, so convertToCartesian must replace its fields in place.
        ProjCoordinate c = new ProjCoordinate(lon, lat, h);
        ellipsoid.convertToCartesian(c);
        return c;
    }

    // ---------------- 投影 ----------------

    /**
     * 经纬度(弧度)转平面坐标(米)
     */
    public static ProjCoordinate project(Projection projection, ProjCoordinate lonLat) {
        // A fresh output coordinate is passed in, and the projection's return value is what the
        // caller gets.
        return projection.projectRadians(lonLat, new ProjCoordinate());
    }

    /**
     * 平面坐标(米)转经纬度(弧度)
     */
    public static ProjCoordinate unproject(Projection projection, ProjCoordinate en) {
        return projection.inverseProjectRadians(en, new ProjCoordinate());
    }

    /**
     * 坐标系下的平面坐标(北, 东, 高)反算经纬度(度).
     * 依次去掉点校正改正、高程拟合、平面四参数/TGO, 再投影反算; 有七参数时换回 WGS84,
     * toLocal 为 true 时停在目标椭球上不做七参数.
     */
    public static Blh xyzToBlh(CoordinateSystem cs, Ellipsoid ellipsoid, Projection projection,
                               double northing, double easting, double height, boolean toLocal) {
        try {
            // Point-correction offsets are removed first, so the height anomaly and the plane
            // inverse both work on corrected northing and easting.
            double n = northing - cs.correctN;
            double e = easting - cs.correctE;
            // The anomaly is evaluated in the local grid before the plane inverse moves n and e.
            double h = height - cs.correctH - heightAnomaly(cs, n, e);
            if (cs.grid == GridEnum.FOUR_PARA) {
                // The translation is subtracted, then inversePlane undoes rotation and scale; the
                // rotation is stored as a degree-minute-second number and converted first.
                double[] ne = inversePlane(n - cs.fourDx, e - cs.fourDy,
                        dmsToRadian(cs.fourRot), cs.fourScl);
                n = ne[0];
                e = ne[1];
            } else if (cs.grid == GridEnum.TGO) {
                // TGO parameters are relative to the base point: subtract base and shift, invert
                // rotation and scale, then add the base back.
                double[] ne = inversePlane(n - cs.tgoBaseX - cs.tgoDx, e - cs.tgoBaseY - cs.tgoDy,
                        dmsToRadian(cs.tgoRot), cs.tgoScl);
                n = ne[0] + cs.tgoBaseX;
                e = ne[1] + cs.tgoBaseY;
            }
            // The constructor order is easting, northing, height.
            ProjCoordinate lonLat = unproject(projection, new ProjCoordinate(e, n, h));
            // With no datum, or when toLocal is set, the latitude and longitude on the
            // projection's ellipsoid are returned with the height unchanged.
            if (toLocal || cs.datum == DatumEnum.NULL) {
                return new Blh(Math.toDegrees(lonLat.northing), Math.toDegrees(lonLat.easting), h);
            }
            ProjCoordinate local = toCartesian(ellipsoid, lonLat.northing, lonLat.easting, h);
            Coordinate source = new Coordinate(local.easting, local.northing, local.height);
            // Order matches what transform and inverseTransform read: three shifts, three
            // rotations, ppm.
            double[] params = {cs.sevenDx, cs.sevenDy, cs.sevenDz, cs.sevenRx, cs.sevenRy, cs.sevenRz, cs.sevenPpm};
            Coordinate wgs;
            // This inverts X' = P + T + k·R·(X - P). Adding P to the translation and adding P back
            // afterwards gives X = P + Rᵀ·(X' - T - P) / k.
            if (cs.datum == DatumEnum.MOLODENSKI_BADEKAS) {
                // 以旋转中心为原点
                params[0] += cs.sevenPx;
                params[1] += cs.sevenPy;
                params[2] += cs.sevenPz;
                wgs = inverseTransform(source, params);
                wgs = new Coordinate(wgs.getX() + cs.sevenPx, wgs.getY() + cs.sevenPy, wgs.getZ() + cs.sevenPz);
            } else {
                wgs = inverseTransform(source, params);
            }
            // The WGS84-side Cartesian point is converted on the GNSS ellipsoid.
            ProjCoordinate blh = toGeodetic(Ellipsoid.DEFAULT_GNSS, new ProjCoordinate(wgs.getX(), wgs.getY(), wgs.getZ()));
            return new Blh(Math.toDegrees(blh.northing), Math.toDegrees(blh.easting), blh.height);
        } catch (RuntimeException ex) {
            return null;
        }
    }

    // ---------------- 空间相似变换 (七参数) ----------------

    /**
     * 七参数正变换
     */
    public static Coordinate transform(Coordinate c, double[] params) {
        // The rotation matrix is Rz·Ry·Rx built from seconds converted to radians.
        double[][] r = rotation(params[3] * SECOND, params[4] * SECOND, params[5] * SECOND);
        // ppm becomes a scale factor, e.g. 2 ppm gives 1.000002.
        double k = 1 + params[6] * 1e-6;
        double x = c.getX(), y = c.getY(), z = c.getZ();
        return new Coordinate(
                params[0] + k * (r[0][0] * x + r[0][1] * y + r[0][2] * z),
                params[1] + k * (r[1][0] * x + r[1][1] * y + r[1][2] * z),
                params[2] + k * (r[2][0] * x + r[2][1] * y + r[2][2] * z));
    }

    /**
     * 七参数反变换
     */
    public static Coordinate inverseTransform(Coordinate c, double[] params) {
        double[][] r = rotation(params[3] * SECOND, params[4] * SECOND, params[5] * SECOND);
        double k = 1 + params[6] * 1e-6;
        // The inverse runs the forward steps backwards: subtract translation, divide by scale,
        // then apply the transposed rotation.
        double x = (c.getX() - params[0]) / k, y = (c.getY() - params[1]) / k, z = (c.getZ() - params[2]) / k;
        // 旋转矩阵正交, 逆即转置
        return new Coordinate(
                r[0][0] * x + r[1][0] * y + r[2][0] * z,
                r[0][1] * x + r[1][1] * y + r[2][1] * z,
                r[0][2] * x + r[1][2] * y + r[2][2] * z);
    }

    // Rz·Ry·Rx
    private static double[][] rotation(double rx, double ry, double rz) {
        double cx = Math.cos(rx), sx = Math.sin(rx);
        double cy = Math.cos(ry), sy = Math.sin(ry);
        double cz = Math.cos(rz), sz = Math.sin(rz);
        // For small angles this is about I + [[0, -rz, ry], [rz, 0, -rx], [-ry, rx, 0]], the
        // linear form that calcSevenPara's design matrix uses.
        return new double[][]{
                {cz * cy, cz * sy * sx - sz * cx, cz * sy * cx + sz * sx},
                {sz * cy, sz * sy * sx + cz * cx, sz * sy * cx - cz * sx},
                {-sy, cy * sx, cy * cx}};
    }

    /**
     * 七参数解算: 点对的 WGS84 经纬度与目标坐标系下的平面坐标(北, 东, 高), 取平面与高程都参与的点, 至少3个
     */
    public static SevenParaResult calcSevenPara(Ellipsoid ellipsoid, Projection projection, List<BlhCoordinatePair> pairs) {
        try {
            List<Integer> used = new ArrayList<>();
            List<double[]> src = new ArrayList<>();
            List<double[]> dst = new ArrayList<>();
            for (int i = 0; i < pairs.size(); i++) {
                BlhCoordinatePair pair = pairs.get(i);
                // Only pairs flagged for both horizontal and vertical use take part.
                if (!pair.isUseH() || !pair.isUseV()) {
                    continue;
                }
                Blh blh = pair.getBlh();
                // Source is the observed lat/lon/height as WGS84 Cartesian.
                ProjCoordinate s = toCartesian(Ellipsoid.DEFAULT_GNSS, Math.toRadians(blh.getLatitude()),
                        Math.toRadians(blh.getLongitude()), blh.getAltitude());
                Coordinate c = pair.getCoordinate();
                // Target is the known plane point (x north, y east) unprojected, then made
                // Cartesian on the target ellipsoid with the known height taken as ellipsoidal
                // height.
                ProjCoordinate lonLat = unproject(projection, new ProjCoordinate(c.getY(), c.getX(), c.getZ()));
                ProjCoordinate d = toCartesian(ellipsoid, lonLat.northing, lonLat.easting, c.getZ());
                used.add(i);
                src.add(new double[]{s.easting, s.northing, s.height});
                dst.add(new double[]{d.easting, d.northing, d.height});
            }
            // Fewer than 3 pairs gives null; 3 pairs give 9 equations for the 7 unknowns.
            if (used.size() < 3) {
                return null;
            }
            // 以源点重心为原点线性化(小角度), 再把平移换回原点
            double[] g = new double[3];
            for (double[] s : src) {
                for (int j = 0; j < 3; j++) {
                    g[j] += s[j] / src.size();
                }
            }
            double[][] a = new double[used.size() * 3][];
            double[] l = new double[used.size() * 3];
            for (int i = 0; i < used.size(); i++) {
                // Centring keeps the rotation and scale columns at network size rather than
                // Earth-radius size.
                double x = src.get(i)[0] - g[0], y = src.get(i)[1] - g[1], z = src.get(i)[2] - g[2];
                a[i * 3] = new double[]{1, 0, 0, 0, z, -y, x};
                a[i * 3 + 1] = new double[]{0, 1, 0, -z, 0, x, y};
                a[i * 3 + 2] = new double[]{0, 0, 1, y, -x, 0, z};
                for (int j = 0; j < 3; j++) {
                    // Observations are absolute differences, so v[0..2] are the shifts of the
                    // centred model dst ≈ src + t + (k·R - I)·(src - g).
                    l[i * 3 + j] = dst.get(i)[j] - src.get(i)[j];
                }
            }
            // v holds three shifts, three rotations in radians and the scale minus one.
            double[] v = leastSquares(a, l);
            // Translation stays zero here so that transforming g below yields only k·R·g.
            double[] params = {0, 0, 0, v[3] / SECOND, v[4] / SECOND, v[5] / SECOND, v[6] * 1e6};
            // Rewriting the centred model as T + k·R·src gives T = g + t - k·R·g, which these
            // three lines compute.
            Coordinate moved = transform(new Coordinate(g[0], g[1], g[2]), params);
            params[0] = g[0] + v[0] - moved.getX();
            params[1] = g[1] + v[1] - moved.getY();
            params[2] = g[2] + v[2] - moved.getZ();

            SevenParaResult result = new SevenParaResult();
            result.setDx(params[0]);
            result.setDy(params[1]);
            result.setDz(params[2]);
            result.setRx(params[3]);
            result.setRy(params[4]);
            result.setRz(params[5]);
            result.setPpm(params[6]);
            // One slot per input pair; pairs not used keep null.
            List<Coordinate> rms = nullList(pairs.size());
            for (int i = 0; i < used.size(); i++) {
                double[] s = src.get(i);
                // The fitted target is carried back to plane and height: forward seven parameters,
                // geodetic on the target ellipsoid, then projection.
                Coordinate t = transform(new Coordinate(s[0], s[1], s[2]), params);
                ProjCoordinate lbh = toGeodetic(ellipsoid, new ProjCoordinate(t.getX(), t.getY(), t.getZ()));
                ProjCoordinate en = project(projection, lbh);
                Coordinate known = pairs.get(used.get(i)).getCoordinate();
                // The first value is the horizontal misfit distance; the second is computed height
                // minus known height.
                rms.set(used.get(i), new Coordinate(
                        Math.hypot(en.northing - known.getX(), en.easting - known.getY()),
                        lbh.height - known.getZ()));
            }
            result.setRmsList(rms);
            return result;
        } catch (RuntimeException ex) {
            return null;
        }
    }

    // ---------------- 平面四参数 / TGO ----------------

    /**
     * 平面四参数: 经纬度投影后的平面坐标到已知平面坐标, 至少2个平面点
     */
    public static FourParaResult calcFourPara(Ellipsoid ellipsoid, Projection projection, List<BlhCoordinatePair> pairs) {
        List<Integer> used = new ArrayList<>();
        List<double[]> src = new ArrayList<>();
        List<double[]> dst = new ArrayList<>();
        // At least 2 horizontal pairs are needed; a projection failure in planePoints also gives
        // null.
        if (!planePoints(projection, pairs, used, src, dst) || used.size() < 2) {
            return null;
        }
        // Base (0, 0) makes the translation absolute.
        double[] p = fitPlane(src, dst, 0, 0);
        if (p == null) {
            return null;
        }
        FourParaResult result = new FourParaResult();
        result.setDx(p[0]);
        result.setDy(p[1]);
        result.setRotate(p[2]);
        result.setScale(p[3]);
        result.setRmsList(planeResiduals(pairs.size(), used, src, dst, p, 0, 0));
        return result;
    }

    /**
     * TGO 平面参数: 以源点重心为基点的四参数, 1个平面点时只求平移
     */
    public static PlaneTgoParaResult calcPlaneTgoPara(Ellipsoid ellipsoid, Projection projection, List<BlhCoordinatePair> pairs) {
        List<Integer> used = new ArrayList<>();
        List<double[]> src = new ArrayList<>();
        List<double[]> dst = new ArrayList<>();
        if (!planePoints(projection, pairs, used, src, dst) || used.isEmpty()) {
            return null;
        }
        double baseX = 0, baseY = 0;
        // The TGO base point is the centroid of the projected source points (north, east).
        for (double[] s : src) {
            baseX += s[0] / src.size();
            baseY += s[1] / src.size();
        }
        double[] p;
        if (used.size() == 1) {
            // With one point only a shift is solved: dst - src, no rotation, scale 1, which leaves
            // that point with zero residual.
            p = new double[]{dst.get(0)[0] - src.get(0)[0], dst.get(0)[1] - src.get(0)[1], 0, 1};
        } else {
            p = fitPlane(src, dst, baseX, baseY);
            if (p == null) {
                return null;
            }
        }
        PlaneTgoParaResult result = new PlaneTgoParaResult();
        result.setBaseX(baseX);
        result.setBaseY(baseY);
        result.setDx(p[0]);
        result.setDy(p[1]);
        result.setRotate(p[2]);
        result.setScale(p[3]);
        result.setRmsList(planeResiduals(pairs.size(), used, src, dst, p, baseX, baseY));
        return result;
    }

    // 参与平面解算的点: 源为投影坐标(北, 东), 目标为已知坐标
    private static boolean planePoints(Projection projection, List<BlhCoordinatePair> pairs,
                                       List<Integer> used, List<double[]> src, List<double[]> dst) {
        try {
            for (int i = 0; i < pairs.size(); i++) {
                BlhCoordinatePair pair = pairs.get(i);
                // Plane solving needs only the horizontal-use flag.
                if (!pair.isUseH()) {
                    continue;
                }
                Blh blh = pair.getBlh();
                // Projects from radians; the altitude does not affect the plane result.
                ProjCoordinate en = project(projection, new ProjCoordinate(Math.toRadians(blh.getLongitude()),
                        Math.toRadians(blh.getLatitude()), blh.getAltitude()));
                used.add(i);
                // Stored as (north, east) to match Coordinate x and y.
                src.add(new double[]{en.northing, en.easting});
                dst.add(new double[]{pair.getCoordinate().getX(), pair.getCoordinate().getY()});
            }
            return true;
        } catch (RuntimeException ex) {
            // The lists may already be partly filled when false is returned.
            return false;
        }
    }

    // 相对基点的四参数: {dx, dy, rotate, scale}
    private static double[] fitPlane(List<double[]> src, List<double[]> dst, double baseX, double baseY) {
        // 以源点重心线性化: x' = cx + a·x - b·y, y' = cy + b·x + a·y
        double gx = 0, gy = 0;
        for (double[] s : src) {
            // Centroid of the source points relative to the base.
            gx += (s[0] - baseX) / src.size();
            gy += (s[1] - baseY) / src.size();
        }
        double[][] a = new double[src.size() * 2][];
        double[] l = new double[src.size() * 2];
        for (int i = 0; i < src.size(); i++) {
            double x = src.get(i)[0] - baseX - gx, y = src.get(i)[1] - baseY - gy;
            // Unknowns are (cx, cy, a, b) with a = k·cosθ and b = k·sinθ, which keeps the model
            // linear.
            a[i * 2] = new double[]{1, 0, x, -y};
            a[i * 2 + 1] = new double[]{0, 1, y, x};
            l[i * 2] = dst.get(i)[0] - baseX;
            l[i * 2 + 1] = dst.get(i)[1] - baseY;
        }
        double[] v;
        try {
            v = leastSquares(a, l);
        } catch (RuntimeException ex) {
            // A singular system, e.g. all source points identical, gives null.
            return null;
        }
        // This moves the translation from the centroid back to the base: with a = 1, b = 0, gx =
        // 10 and cx = 15, dx = 5.
        double dx = v[0] - (v[2] * gx - v[3] * gy);
        double dy = v[1] - (v[3] * gx + v[2] * gy);
        // Rotation and scale come back from a and b: a = 0, b = 2 gives θ = π/2 and k = 2.
        return new double[]{dx, dy, Math.atan2(v[3], v[2]), Math.hypot(v[2], v[3])};
    }

    private static List<Coordinate> planeResiduals(int size, List<Integer> used, List<double[]> src,
                                                   List<double[]> dst, double[] p, double baseX, double baseY) {
        List<Coordinate> rms = nullList(size);
        for (int i = 0; i < used.size(); i++) {
            // The point is transformed relative to the base and the base is added back; the
            // residual is the horizontal distance, with 0 as the second value.
            Coordinate t = transformPoint(new Coordinate(src.get(i)[0] - baseX, src.get(i)[1] - baseY), p);
            double dn = t.getX() + baseX - dst.get(i)[0];
            double de = t.getY() + baseY - dst.get(i)[1];
            rms.set(used.get(i), new Coordinate(Math.hypot(dn, de), 0));
        }
        return rms;
    }

    // 度.分秒数字 -> 弧度
    private static double dmsToRadian(double dms) {
        return CoordinateUtils.parseDms(CoordinateUtils.formatDecimal(dms, 12), false);
    }

    // 四参数反算
    private static double[] inversePlane(double x, double y, double rotate, double scale) {
        double cos = Math.cos(rotate), sin = Math.sin(rotate);
        // Applies the transposed rotation and divides by scale, undoing x' = k(x·cosθ - y·sinθ),
        // y' = k(x·sinθ + y·cosθ); the caller must remove the translation first.
        return new double[]{(x * cos + y * sin) / scale, (-x * sin + y * cos) / scale};
    }

    // ---------------- 高程拟合 ----------------

    /**
     * 高程拟合: 已知高程减大地高的高程异常按拟合方式求参数. 常数至少1点, 平面3点, 曲面6点, TGO 1点
     */
    public static HFitParaResult calcHFitPara(Ellipsoid ellipsoid, HFittingEnum hFitting, List<BlhCoordinatePair> pairs) {
        List<Integer> used = new ArrayList<>();
        List<double[]> pts = new ArrayList<>();
        for (int i = 0; i < pairs.size(); i++) {
            BlhCoordinatePair pair = pairs.get(i);
            if (pair.isUseV()) {
                used.add(i);
                Coordinate c = pair.getCoordinate();
                // Observed anomaly is known height minus ellipsoidal height.
                pts.add(new double[]{c.getX(), c.getY(), c.getZ() - pair.getBlh().getAltitude()});
            }
        }
        // Minimum points: plane 3, curve 6, constant and TGO 1; NULL fitting always returns null.
        int need = hFitting == HFittingEnum.PLANE ? 3 : hFitting == HFittingEnum.CURVE ? 6 : 1;
        if (hFitting == HFittingEnum.NULL || pts.size() < need) {
            return null;
        }
        // Base point is the centroid of the used points' north and east.
        double n0 = 0, e0 = 0;
        for (double[] p : pts) {
            n0 += p[0] / pts.size();
            e0 += p[1] / pts.size();
        }
        // Curve uses 6 terms and plane 3; TGO uses 3 (slopes) with at least 3 points, otherwise 1;
        // every other type uses just the constant.
        int terms = hFitting == HFittingEnum.CURVE ? 6 : hFitting == HFittingEnum.PLANE
                || (hFitting == HFittingEnum.TGO && pts.size() >= 3) ? 3 : 1;
        double[][] a = new double[pts.size()][];
        double[] l = new double[pts.size()];
        for (int i = 0; i < pts.size(); i++) {
            double dn = pts.get(i)[0] - n0, de = pts.get(i)[1] - e0;
            a[i] = new double[]{1, dn, de, dn * dn, dn * de, de * de};
            // Row cut to the chosen number of terms.
            a[i] = java.util.Arrays.copyOf(a[i], terms);
            l[i] = pts.get(i)[2];
        }
        double[] v;
        try {
            // Padded to 6 so unsolved coefficients read as 0, which heightAnomaly relies on for
            // the constant and plane types.
            v = java.util.Arrays.copyOf(leastSquares(a, l), 6);
        } catch (RuntimeException ex) {
            return null;
        }
        HFitParaResult result = new HFitParaResult();
        result.sethFitType(hFitting);
        if (hFitting == HFittingEnum.TGO) {
            result.sethFitNorthOrigin(n0);
            result.sethFitEastOrigin(e0);
            result.sethFitHdConstant(v[0]);
            // Slopes are stored per million, matching the 1e-6 factor in heightAnomaly.
            result.sethFitNorthSlope(v[1] * 1e6);
            result.sethFitEastSlope(v[2] * 1e6);
        } else {
            result.sethFitN(n0);
            result.sethFitE(e0);
            result.sethFitA0(v[0]);
            result.sethFitA1(v[1]);
            result.sethFitA2(v[2]);
            result.sethFitA3(v[3]);
            result.sethFitA4(v[4]);
            result.sethFitA5(v[5]);
        }
        List<Coordinate> rms = nullList(pairs.size());
        for (int i = 0; i < used.size(); i++) {
            double fit = 0;
            for (int j = 0; j < terms; j++) {
                fit += a[i][j] * v[j];
            }
            // Residual is fitted anomaly minus observed anomaly.
            rms.set(used.get(i), new Coordinate(fit - l[i], 0));
        }
        result.setRmsList(rms);
        return result;
    }

    // 坐标系在平面点(北, 东)处的高程异常
    private static double heightAnomaly(CoordinateSystem cs, double n, double e) {
        if (cs.hFitting == HFittingEnum.TGO) {
            return cs.hFitHdConstant + (cs.hFitNorthSlope * (n - cs.hFitNorthOrigin)
                    + cs.hFitEastSlope * (e - cs.hFitEastOrigin)) * 1e-6;
        }
        if (cs.hFitting == HFittingEnum.NULL) {
            return 0;
        }
        // Constant and plane fits evaluate through this full quadratic with their unused
        // coefficients at zero.
        double dn = n - cs.hFitN, de = e - cs.hFitE;
        return cs.hFitA0 + cs.hFitA1 * dn + cs.hFitA2 * de
                + cs.hFitA3 * dn * dn + cs.hFitA4 * dn * de + cs.hFitA5 * de * de;
    }

    // ---------------- 平面相似变换 (设站) ----------------

    /**
     * 点对(测站坐标系, 已知坐标系)解平面四参数 {dx, dy, rotate(弧度), scale}, 少于2对或无解返回 null
     */
    public static double[] computeTransformParams(List<CoordinatePair> pairs) {
        // Fewer than 2 pairs, or null, gives null.
        if (pairs == null || pairs.size() < 2) {
            return null;
        }
        List<double[]> src = new ArrayList<>();
        List<double[]> dst = new ArrayList<>();
        for (CoordinatePair pair : pairs) {
            src.add(new double[]{pair.getCoordinate1().getX(), pair.getCoordinate1().getY()});
            dst.add(new double[]{pair.getCoordinate2().getX(), pair.getCoordinate2().getY()});
        }
        // Base (0, 0) keeps the parameters in absolute station coordinates.
        return fitPlane(src, dst, 0, 0);
    }

    public static double[] solveParams(List<CoordinatePair> pairs) {
        return computeTransformParams(pairs);
    }

    /**
     * 高程平移: 已知高程与测站系高程之差的平均, 加上给定点的高程
     */
    public static double computeZOffset(List<CoordinatePair> pairs, Coordinate origin) {
        double sum = 0;
        for (CoordinatePair pair : pairs) {
            sum += pair.getCoordinate2().getZ() - pair.getCoordinate1().getZ();
        }
        // An empty list adds no offset; differences 1.0 and 1.2 with origin height 100 give 101.1.
        return origin.getZ() + (pairs.isEmpty() ? 0 : sum / pairs.size());
    }

    public static double computeOffset(List<CoordinatePair> pairs, Coordinate origin) {
        return computeZOffset(pairs, origin);
    }

    /**
     * 平面四参数变换, 高程不变
     */
    public static Coordinate transformCoordinate(Coordinate c, double[] params) {
        // Height passes through unchanged.
        double cos = Math.cos(params[2]), sin = Math.sin(params[2]);
        return new Coordinate(
                params[0] + params[3] * (c.getX() * cos - c.getY() * sin),
                params[1] + params[3] * (c.getX() * sin + c.getY() * cos),
                c.getZ());
    }

    public static Coordinate transformPoint(Coordinate c, double[] params) {
        return transformCoordinate(c, params);
    }

    // ---------------- 最小二乘 ----------------

    private static double[] leastSquares(double[][] a, double[] l) {
        // Fewer equations than unknowns is thrown as singular, so the callers' catch blocks turn
        // it into null.
        if (a.length < a[0].length) {
            throw new SingularMatrixException();
        }
        // QR with a 1e-12 singularity threshold gives the least-squares solution of the
        // overdetermined system.
        RealVector v = new QRDecomposition(new Array2DRowRealMatrix(a, false), 1e-12)
                .getSolver().solve(new ArrayRealVector(l, false));
        return v.toArray();
    }

    /**
     * Pre-filled with nulls so results can be set by pair index.
     */
    private static List<Coordinate> nullList(int size) {
        List<Coordinate> list = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            list.add(null);
        }
        return list;
    }
}
