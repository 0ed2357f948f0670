/*
 * Converts PointPointPair objects to and from JSON through a Gson serializer and deserializer that
 * registerTypeAdapter installs on a GsonBuilder. Writing produces an object with optional point1
 * and point2 sub-objects plus name1 and name2. Each sub-object holds isPoint and x, y, z, and, for
 * a Point, also category, name and remarks. Reading walks the same keys, fills absent values with
 * defaults, and rebuilds each point through the pair's setPoint1 and setPoint2 overloads: the
 * six-argument form for Points and the three-argument form otherwise.
 */
package com.solravo.utils;

import cn.fenralio.surveyor.model.base.BasePoint;
import cn.fenralio.surveyor.model.base.Point;
import cn.fenralio.surveyor.model.base.PointPointPair;

import java.lang.reflect.Type;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

public class PointPointPairUtil {

    /**
     * These key names are part of the stored format, shared by writing and reading. Renaming one
     * makes JSON written earlier lose that field on reading, because absent keys silently fall
     * back to defaults.
     */
    private static final String KEY_POINT1 = "point1";
    private static final String KEY_POINT2 = "point2";
    private static final String KEY_NAME1 = "name1";
    private static final String KEY_NAME2 = "name2";
    private static final String KEY_IS_POINT = "isPoint";
    private static final String KEY_X = "x";
    private static final String KEY_Y = "y";
    private static final String KEY_Z = "z";

    private static final String KEY_CATEGORY = "category";
    private static final String KEY_NAME = "name";

    private static final String KEY_REMARKS = "remarks";

    /**
     * The serializer and the deserializer are registered as two separate adapters for the same
     * class; Gson takes writing from one and reading from the other.
     */
    public static void registerTypeAdapter(GsonBuilder builder) {
        builder.registerTypeAdapter(PointPointPair.class, new PointPointPairUtil.PointPointPairSerializer());
        builder.registerTypeAdapter(PointPointPair.class, new PointPointPairUtil.PointPointPairDeserializer());
    }

    public static class PointPointPairSerializer implements JsonSerializer<PointPointPair> {

        /**
         * A null point adds no key at all rather than a JSON null, which the deserializer treats
         * as not set and skips. Null scalar fields are written as JSON null, so each of those keys
         * is still present.
         */
        private static void serialize(BasePoint pt, String key, JsonObject obj) {
            if (pt == null) {
                return;
            }
            JsonObject object = new JsonObject();
            Boolean isPoint = pt.isPoint();
            object.add(
                    KEY_IS_POINT,
                    isPoint == null ? JsonNull.INSTANCE : new JsonPrimitive(isPoint));
            Double x = pt.getX();
            object.add(
                    KEY_X,
                    x == null ? JsonNull.INSTANCE : new JsonPrimitive(x));
            Double y = pt.getY();
            object.add(
                    KEY_Y,
                    y == null ? JsonNull.INSTANCE : new JsonPrimitive(y));
            Double z = pt.getZ();
            object.add(
                    KEY_Z,
                    z == null ? JsonNull.INSTANCE : new JsonPrimitive(z));

            // Category, name and remarks are written only when the cast returns non-null;
            // otherwise only the four base keys appear for that point.
            if (pt.isPoint()) {
                Point p = Point.dynamic_cast(pt);
                if (p != null) {
                    Integer category = p.getCategory();
                    object.add(
                            KEY_CATEGORY,
                            category == null ? JsonNull.INSTANCE : new JsonPrimitive(category));
                    String name = p.getName();
                    object.add(
                            KEY_NAME,
                            name == null ? JsonNull.INSTANCE : new JsonPrimitive(name));
                    String remarks = p.getRemarks();
                    object.add(
                            KEY_REMARKS,
                            remarks == null ? JsonNull.INSTANCE : new JsonPrimitive(remarks));
                }
            }
            obj.add(key, object);
        }

        /**
         * Points are written before the names, but order carries no meaning here, because the
         * deserializer looks every key up by name.
         */
        @Override
        public JsonElement serialize(PointPointPair src, Type typeOfSrc, JsonSerializationContext context) {
            JsonObject obj = new JsonObject();
            serialize(src.getPoint1(), KEY_POINT1, obj);
            serialize(src.getPoint2(), KEY_POINT2, obj);
            String name1 = src.getName1();
            obj.add(
                    KEY_NAME1,
                    name1 == null ? JsonNull.INSTANCE : new JsonPrimitive(name1));
            String name2 = src.getName2();
            obj.add(
                    KEY_NAME2,
                    name2 == null ? JsonNull.INSTANCE : new JsonPrimitive(name2));
            return obj;
        }

        /**
         * The constructor is private, so instances are created only inside PointPointPairUtil, as
         * registerTypeAdapter does.
         */
        private PointPointPairSerializer() {

        }
    }

    public static class PointPointPairDeserializer implements JsonDeserializer<PointPointPair> {

        /**
         * Shared by both points: isPoint1 selects both the key and the setter. A missing point key
         * leaves that point untouched on the new PointPointPair. An absent isPoint reads as false
         * and an absent x, y or z as 0, so {"x":3} becomes a plain point (3, 0, 0).
         */
        private static void deserialize(PointPointPair obj, boolean isPoint1, JsonObject object) {
            final String key = isPoint1 ? KEY_POINT1 : KEY_POINT2;
            if (!object.has(key)) {
                return;
            }
            final JsonObject pt = (JsonObject) object.get(isPoint1 ? KEY_POINT1 : KEY_POINT2);
            double x = 0;
            double y = 0;
            double z = 0;
            boolean isp = false;
            if (pt.has(KEY_IS_POINT)) {
                isp = pt.get(KEY_IS_POINT).getAsBoolean();
            }
            if (pt.has(KEY_X)) {
                x = pt.get(KEY_X).getAsDouble();
            }
            if (pt.has(KEY_Y)) {
                y = pt.get(KEY_Y).getAsDouble();
            }
            if (pt.has(KEY_Z)) {
                z = pt.get(KEY_Z).getAsDouble();
            }
            if (isp) {

                // Category falls back to Point.RECORD. Name and remarks fall back to the empty
                // string, and a JSON null for them gets the same fallback rather than null.
                int category = Point.RECORD;
                if (pt.has(KEY_CATEGORY)) {
                    category = pt.get(KEY_CATEGORY).getAsInt();
                }
                String name = "";
                if (pt.has(KEY_NAME) && !pt.get(KEY_NAME).isJsonNull()) {
                    name = pt.get(KEY_NAME).getAsString();
                }
                String remark = "";
                if (pt.has(KEY_REMARKS) && !pt.get(KEY_REMARKS).isJsonNull()) {
                    remark = pt.get(KEY_REMARKS).getAsString();
                }
                if (isPoint1) {
                    obj.setPoint1(category, name, x, y, z, remark);
                } else {
                    obj.setPoint2(category, name, x, y, z, remark);
                }
            } else {
                if (isPoint1) {
                    obj.setPoint1(x, y, z);
                } else {
                    obj.setPoint2(x, y, z);
                }
            }
        }

        @Override
        public PointPointPair deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // Arrays and primitives are rejected with IllegalStateException rather than
            // JsonParseException.
            if (!(json instanceof JsonObject)) {
                throw new IllegalStateException("Not a JSON Object: " + json);
            }

            JsonObject jsonObj = (JsonObject) json;
            PointPointPair object = new PointPointPair();
            // A JSON null for a pair name is stored as null, unlike point names, which become the
            // empty string. An absent name key leaves the setter uncalled.
            if (jsonObj.has(KEY_NAME1)) {
                JsonElement ele = jsonObj.get(KEY_NAME1);
                object.setName1(ele.isJsonNull() ? null : ele.getAsString());
            }
            deserialize(object, true, jsonObj);
            if (jsonObj.has(KEY_NAME2)) {
                JsonElement ele = jsonObj.get(KEY_NAME2);
                object.setName2(ele.isJsonNull() ? null : ele.getAsString());
            }
            deserialize(object, false, jsonObj);
            return object;
        }
    }
}
