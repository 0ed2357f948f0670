/*
 * Builds the adapter named by a y2.a_2 annotation on the target's raw class. createAdapter
 * instantiates the annotation's value class through constructorConstructor. A b0_2 instance is
 * used directly. A c0_2 instance is asked for an adapter for the type. A v_2 and/or n_2 instance
 * is wrapped in o_2. Any other class raises IllegalArgumentException. When nullSafe() is true, a
 * non-null result is wrapped in a0_2.
 */
package app.json.adapters;

import app.json.adapters.o_2;
import x2.a0_2;
import x2.b0_2;
import x2.c0_2;
import x2.i_2;
import x2.n_2;
import x2.v_2;

/**
 * Given an instance of Gson, creates the type adapter specified in a JsonAdapter annotation.
 */
public final class JsonAdapterAnnotationFactory implements c0_2 {
    public final z2.h_2 constructorConstructor;

    public JsonAdapterAnnotationFactory(z2.h_2 constructorConstructor) {
        this.constructorConstructor = constructorConstructor;
    }

    @Override
    public <T> b0_2<T> a(i_2 gson, e3.a_2<T> targetType) {
        // Only an annotation on the class itself is read.
        y2.a_2 annotation = targetType.a.getAnnotation(y2.a_2.class);
        if (annotation == null) {
            return null;
        }

        return (b0_2<T>) createAdapter(constructorConstructor, gson, targetType, annotation);
    }

    public static b0_2 createAdapter(z2.h_2 constructorConstructor,
                                     i_2 gson, e3.a_2 type, y2.a_2 annotation) {
        Class<?> value = annotation.value();
        b0_2 typeAdapter;
        Object instance = constructorConstructor.a(new e3.a_2(value)).a();
        if (instance instanceof b0_2) {
            typeAdapter = (b0_2) instance;
        } else if (instance instanceof c0_2) {
            // This call can return null, and then null is returned without the nullSafe wrapping.
            typeAdapter = ((c0_2) instance).a(gson, type);
        } else if (instance instanceof v_2 || instance instanceof n_2) {
            // An instance that is both a v_2 and an n_2 fills both roles; otherwise the missing
            // one is passed as null.
            v_2 serializer = instance instanceof v_2
                    ? (v_2) instance : null;
            n_2 deserializer = instance instanceof n_2
                    ? (n_2) instance : null;
            typeAdapter = new o_2(serializer, deserializer, gson, type, null);
        } else {
            throw new IllegalArgumentException(
                    "Invalid attempt to bind an instance of "
                            + instance.getClass().getName() + " as a @JsonAdapter for "
                            + z2.b_2.d(type.b) + ". @JsonAdapter value"
                            + " must be a TypeAdapter, TypeAdapterFactory, JsonSerializer or JsonDeserializer."
            );
        }

        if (typeAdapter != null && annotation.nullSafe()) {
            typeAdapter = new a0_2(typeAdapter);
        }

        return typeAdapter;
    }
}
