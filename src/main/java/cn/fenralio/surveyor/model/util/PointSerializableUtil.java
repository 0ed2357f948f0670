/*
 * Encodes and decodes points in two formats: Java object streams (single points, point arrays and
 * point pairs) and Android Parcels (single points and point arrays). Each read method consumes
 * fields in exactly the order its matching write method produced them, so a change on one side
 * must be mirrored on the other. Single points and arrays share one field layout (category, name,
 * code, time, remarks, then x, y, z). Pairs use a flagged layout that puts coordinates first and
 * can encode a missing or coordinate-only point.
 */
package cn.fenralio.surveyor.model.util;

import cn.fenralio.surveyor.model.base.BasePoint;
import cn.fenralio.surveyor.model.base.Point;
import cn.fenralio.surveyor.model.base.PointArray;
import cn.fenralio.surveyor.model.base.PointPointPair;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class PointSerializableUtil {
  /**
   * Layout: a presence boolean (false for null, with nothing after it), then x, y, z, then a
   * boolean saying whether the Point fields follow. readBasePoint consumes exactly this sequence.
   */
  private static void _writeBasePoint(ObjectOutputStream stream, BasePoint basePoint) throws IOException {
    if ((basePoint != null)) {
      stream.writeBoolean(true);

      stream.writeDouble(basePoint.getX());
      stream.writeDouble(basePoint.getY());
      stream.writeDouble(basePoint.getZ());

      if (basePoint.isPoint()) {
        stream.writeBoolean(true);

        // Narrows to Point to reach the category, name, code, time and remarks fields.
        Point point = Point.dynamic_cast(basePoint);
        if ((point != null)) {
          stream.writeInt(point.getCategory());
          // Strings go through writeObject, so a null name, code, time or remarks is written as
          // null and comes back as null from readObject.
          stream.writeObject(point.getName());
          stream.writeObject(point.getCode());
          stream.writeObject(point.getTime());
          stream.writeObject(point.getRemarks());
        }
      } else {
        stream.writeBoolean(false);
      }
    } else {
      stream.writeBoolean(false);
    }
  }

  /**
   * This field order is the contract for readPoint and readPointArray, and the Parcel methods use
   * the same order. Unlike _writeBasePoint, coordinates come last here.
   */
  private static void _writePoint(ObjectOutputStream stream, Point point) throws IOException {
    stream.writeInt(point.getCategory());
    stream.writeObject(point.getName());
    stream.writeObject(point.getCode());
    stream.writeObject(point.getTime());
    stream.writeObject(point.getRemarks());

    stream.writeDouble(point.getX());
    stream.writeDouble(point.getY());
    stream.writeDouble(point.getZ());
  }

  public static BasePoint readBasePoint(ObjectInputStream stream) throws IOException, ClassNotFoundException {
    // A false first flag means null was written, so nothing else is read and null is returned.
    if (stream.readBoolean()) {
      double x = stream.readDouble();
      double y = stream.readDouble();
      double z = stream.readDouble();

      if (stream.readBoolean()) {
        int category = stream.readInt();
        String name = (String) stream.readObject();
        String code = (String) stream.readObject();
        String time = (String) stream.readObject();
        String remarks = (String) stream.readObject();
        // The constructor arguments are not in stream order: remarks and time were read as time
        // then remarks but are passed as remarks then time.
        return new Point(category, name, code, x, y, z, remarks, time);
      } else {
        // Coordinate-only entries come back as a plain BasePoint, so callers must check isPoint
        // before treating the result as a Point.
        return new BasePoint(x, y, z);
      }
    }

    return null;
  }

  public static void readParcel(android.os.Parcel in, cn.fenralio.surveyor.model.base.Point value) {
    // Reads the same sequence that writeParcel(Parcel, Point) writes. A Parcel has no field tags,
    // so this order is the only link between the two methods.
    value.setCategory(in.readInt());
    value.setName(in.readString());
    value.setCode(in.readString());
    value.setTime(in.readString());
    value.setRemarks(in.readString());

    value.setX(in.readDouble());
    value.setY(in.readDouble());
    value.setZ(in.readDouble());
  }

  public static void readParcel(android.os.Parcel in, cn.fenralio.surveyor.model.base.PointArray value) {
    // The leading count decides how many entries are read. Each entry is passed to add as soon as
    // it is decoded, with remarks and time in add's parameter order.
    int count = in.readInt();
    for (int i = 0; i < count; ++i) {
      int category = in.readInt();
      String name = in.readString();
      String code = in.readString();
      String time = in.readString();
      String remarks = in.readString();

      double x = in.readDouble();
      double y = in.readDouble();
      double z = in.readDouble();
      value.add(category, name, code, x, y, z, remarks, time);
    }
  }

  /**
   * Expects the layout that _writePoint produces and fills an existing Point in place rather than
   * creating one.
   */
  public static void readPoint(ObjectInputStream stream, Point point) throws IOException, ClassNotFoundException {
    // Read all fields first so a failed read leaves the point untouched
    int category = stream.readInt();
    String name = (String) stream.readObject();
    String code = (String) stream.readObject();
    String time = (String) stream.readObject();
    String remarks = (String) stream.readObject();

    double x = stream.readDouble();
    double y = stream.readDouble();
    double z = stream.readDouble();

    point.setCategory(category);
    point.setName(name);
    point.setCode(code);
    point.setTime(time);
    point.setRemarks(remarks);

    point.setX(x);
    point.setY(y);
    point.setZ(z);
  }

  public static void readPointArray(ObjectInputStream stream, PointArray pointArray) throws IOException, ClassNotFoundException {
    // Reads a count followed by that many _writePoint entries. A read failure partway through
    // leaves the entries already added in pointArray.
    int count = stream.readInt();
    for (int i = 0; i < count; ++i) {
      int category = stream.readInt();
      String name = (String) stream.readObject();
      String code = (String) stream.readObject();
      String time = (String) stream.readObject();
      String remarks = (String) stream.readObject();

      double x = stream.readDouble();
      double y = stream.readDouble();
      double z = stream.readDouble();
      pointArray.add(category, name, code, x, y, z, remarks, time);
    }
  }

  public static void readPointPointPair(ObjectInputStream stream, PointPointPair pointPointPair) throws IOException, ClassNotFoundException {
    // point1 is read and applied before point2, matching the order used by writePointPointPair.
    BasePoint basePoint1 = readBasePoint(stream);
    // A null result, written for a missing point, leaves that slot of the pair untouched.
    if ((basePoint1 != null)) {
      if (basePoint1.isPoint()) {
        Point point1 = Point.dynamic_cast(basePoint1);
        if ((point1 != null)) {
          pointPointPair.setPoint1(point1.getCategory(), point1.getName(), point1.getX(), point1.getY(), point1.getZ(), point1.getRemarks());
        }
      } else {
        // A coordinate-only entry uses the three-argument setPoint1 overload.
        pointPointPair.setPoint1(basePoint1.getX(), basePoint1.getY(), basePoint1.getZ());
      }
    }

    BasePoint basePoint2 = readBasePoint(stream);
    if ((basePoint2 != null)) {
      if (basePoint2.isPoint()) {
        Point point2 = Point.dynamic_cast(basePoint2);
        if ((point2 != null)) {
          pointPointPair.setPoint2(point2.getCategory(), point2.getName(), point2.getX(), point2.getY(), point2.getZ(), point2.getRemarks());
        }
      } else {
        pointPointPair.setPoint2(basePoint2.getX(), basePoint2.getY(), basePoint2.getZ());
      }
    }
  }

  public static void writeParcel(android.os.Parcel dest, cn.fenralio.surveyor.model.base.Point value) {
    dest.writeInt(value.getCategory());
    dest.writeString(value.getName());
    dest.writeString(value.getCode());
    dest.writeString(value.getTime());
    dest.writeString(value.getRemarks());

    dest.writeDouble(value.getX());
    dest.writeDouble(value.getY());
    dest.writeDouble(value.getZ());
  }

  public static void writeParcel(android.os.Parcel dest, cn.fenralio.surveyor.model.base.PointArray value) {
    // The count is written first so readParcel(Parcel, PointArray) knows how many entries to read.
    int count = value.size();
    dest.writeInt(count);
    for (int i = 0; i < count; ++i) {
      Point point = value.get(i);
      if ((point != null)) {
        dest.writeInt(point.getCategory());
        dest.writeString(point.getName());
        dest.writeString(point.getCode());
        dest.writeString(point.getTime());
        dest.writeString(point.getRemarks());

        dest.writeDouble(point.getX());
        dest.writeDouble(point.getY());
        dest.writeDouble(point.getZ());
      }
    }
  }

  public static void writePoint(ObjectOutputStream stream, Point point) throws IOException {
    // Public entry for the single-point layout that writePointArray also uses.
    _writePoint(stream, point);
  }

  public static void writePointArray(ObjectOutputStream stream, PointArray pointArray) throws IOException {
    // The size is written before the entries so readPointArray can loop a fixed number of times.
    int size = pointArray.size();
    stream.writeInt(size);

    for (int i = 0; i < size; ++i) {
      Point point = pointArray.get(i);
      if ((point != null)) {
        _writePoint(stream, point);
      }
    }
  }

  public static void writePointPointPair(ObjectOutputStream stream, PointPointPair pointPointPair) throws IOException {
    // Order matters here, because readPointPointPair reads point1 before point2.
    _writeBasePoint(stream, pointPointPair.getPoint1());
    _writeBasePoint(stream, pointPointPair.getPoint2());
  }
}
