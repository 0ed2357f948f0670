/*
 * Converts Java arrays, including generic array types, to and from JSON arrays. FACTORY accepts
 * only array types and looks up the adapter for the component type. It wraps that adapter in p_2
 * together with the raw component class. Writing walks the array by reflection. Reading first
 * collects the elements into a list, because the length is only known at the end, and then copies
 * them into a new array of the component class.
 */
package app.json.adapters;

import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import app.json.adapters.p_2;
import x2.b0_2;
import x2.c0_2;
import x2.i_2;

/**
 * Adapt an array of objects.
 */
public final class ArrayTypeAdapter<E> extends b0_2<Object> {
    public static final c0_2 FACTORY = new c0_2() {
        @Override
        public <T> b0_2<T> a(i_2 gson, e3.a_2<T> typeToken) {
            Type type = typeToken.b;
            // Returning null means this factory does not handle the type.
            if (!(type instanceof GenericArrayType || type instanceof Class && ((Class<?>) type).isArray())) {
                return null;
            }

            Type componentType = type instanceof GenericArrayType
                    ? ((GenericArrayType) type).getGenericComponentType()
                    : ((Class<?>) type).getComponentType();
            b0_2<?> componentTypeAdapter = gson.a(new e3.a_2(componentType));
            return new ArrayTypeAdapter(
                    gson, componentTypeAdapter, z2.b_2.c(componentType));
        }
    };

    public final Class<E> componentType;
    public final p_2<E> elementAdapter;

    public ArrayTypeAdapter(i_2 context, b0_2<E> componentTypeAdapter, Class<E> componentType) {
        this.elementAdapter =
                new p_2<>(context, componentTypeAdapter, componentType);
        this.componentType = componentType;
    }

    @Override
    public void a(f3.c_2 out, Object array)
            throws IOException {
        // A null array goes through out.g() and produces no element output.
        if (array == null) {
            out.g();
            return;
        }

        out.b();
        int length = Array.getLength(array);
        for (int i = 0; i < length; ++i) {
            E value = (E) Array.get(array, i);
            elementAdapter.a(out, value);
        }
        out.d();
    }

    @Override
    public Object a(f3.a_2 in) throws IOException {
        // 9 marks a JSON null
        if (in.r() == 9) {
            in.o();
            return null;
        }

        List<Object> list = new ArrayList<>();
        in.a();
        while (in.h()) {
            // Reading goes through field b of elementAdapter, while writing calls elementAdapter
            // itself.
            Object instance = elementAdapter.b.a(in);
            list.add(instance);
        }
        in.e();

        int size = list.size();
        // Array.newInstance with a primitive class such as int builds a primitive array, and
        // Array.set unboxes each element into it.
        Object array = Array.newInstance(componentType, size);
        for (int i = 0; i < size; ++i) {
            Array.set(array, i, list.get(i));
        }
        return array;
    }
}
