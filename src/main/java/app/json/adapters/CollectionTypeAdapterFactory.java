/*
 * Builds adapters for any Collection subtype. The factory resolves the element type from the
 * collection's type arguments and fetches that type's adapter. It then obtains a constructor for
 * the concrete collection class from constructorConstructor. The nested CollectionTypeAdapter
 * reads a JSON array into a freshly constructed collection, adding elements in input order. It
 * writes a collection's elements in iteration order.
 */
package app.json.adapters;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.Collection;
import java.util.HashMap;

import app.json.adapters.p_2;
import x2.b0_2;
import x2.c0_2;
import x2.i_2;

/**
 * Adapt a homogeneous collection of objects.
 */
public final class CollectionTypeAdapterFactory implements c0_2 {
    public final z2.h_2 constructorConstructor;

    public CollectionTypeAdapterFactory(z2.h_2 constructorConstructor) {
        this.constructorConstructor = constructorConstructor;
    }

    @Override
    public <T> b0_2<T> a(i_2 gson, e3.a_2<T> typeToken) {
        Type type = typeToken.b;

        Class<? super T> rawType = typeToken.a;
        // Types whose raw class is not a Collection get null, leaving them to other factories.
        if (!Collection.class.isAssignableFrom(rawType)) {
            return null;
        }

        // Resolve the element type of the collection
        if (type instanceof WildcardType) {
            // A wildcard such as ? extends List<String> is replaced by its first upper bound,
            // List<String>.
            type = ((WildcardType) type).getUpperBounds()[0];
        }
        z2.a_2.a(Collection.class.isAssignableFrom(rawType));
        Type collectionType = z2.b_2.a(type, rawType, z2.b_2.a(type, rawType, Collection.class), new HashMap());
        // The resolved type can itself be a wildcard, so its first upper bound is taken again.
        if (collectionType instanceof WildcardType) {
            collectionType = ((WildcardType) collectionType).getUpperBounds()[0];
        }
        Type elementType;
        // With a parameterized result such as Collection<String>, the element type is String. A
        // raw collection resolves to no parameterized type, so its elements are handled as Object.
        if (collectionType instanceof ParameterizedType) {
            elementType = ((ParameterizedType) collectionType).getActualTypeArguments()[0];
        } else {
            elementType = Object.class;
        }
        b0_2<?> elementTypeAdapter = gson.a(new e3.a_2(elementType));
        // The constructor is chosen from the full type token, so the concrete collection class
        // decides what instance each read creates.
        z2.u_2 constructor = constructorConstructor.a(typeToken);

        @SuppressWarnings({"unchecked", "rawtypes"})
        // the factory method defines no element type parameter
                b0_2<T> result = new CollectionTypeAdapter(gson, elementType, elementTypeAdapter, constructor);
        return result;
    }

    public static final class CollectionTypeAdapter<E> extends b0_2<Collection<E>> {
        public final p_2<E> elementAdapter;
        public final z2.u_2<? extends Collection<E>> collectionConstructor;

        public CollectionTypeAdapter(i_2 gson, Type elementType, b0_2<E> elementTypeAdapter,
                                     z2.u_2<? extends Collection<E>> collectionConstructor) {
            this.elementAdapter =
                    new p_2<>(gson, elementTypeAdapter, elementType);
            this.collectionConstructor = collectionConstructor;
        }

        @Override
        public Collection<E> a(f3.a_2 in) throws IOException {
            // 9 marks a JSON null
            if (in.r() == 9) {
                in.o();
                return null;
            }

            // Each read builds a new collection rather than reusing one.
            Collection<E> collection = collectionConstructor.a();
            in.a();
            while (in.h()) {
                E instance = (E) elementAdapter.b.a(in);
                collection.add(instance);
            }
            in.e();

            return collection;
        }

        @Override
        public void a(f3.c_2 out, Collection<E> collection) throws IOException {
            // A null collection goes through out.g() and produces no element output.
            if (collection == null) {
                out.g();
                return;
            }

            out.b();
            for (E element : collection) {
                elementAdapter.a(out, element);
            }
            out.d();
        }
    }
}
