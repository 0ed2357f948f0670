/*
 * Captures a generic type at runtime and compares tokens by that canonical type. The type comes
 * either from the first type argument of a subclass's parameterized superclass or from a Type
 * passed in, and the raw class and hash are computed once from it.
 */
package app.typetoken;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import types.TypeResolver;
import types.TypeUtils;

public class TypeToken2<T> {
    public final Class<? super T> rawType;
    public final Type type;
    public final int cachedHash;

    /**
     * Must be reached through a subclass such as new TypeToken2<List<String>>() {}. If the direct
     * superclass is not parameterized, superclassTypeArgument throws.
     */
    public TypeToken2() {
        type = superclassTypeArgument(getClass());
        rawType = (Class<? super T>) TypeUtils.getRawType(type);
        cachedHash = type.hashCode();
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof TypeToken2<?> && TypeUtils.typesEqual(type, ((TypeToken2<?>) o).type);
    }

    @Override
    public final int hashCode() {
        return cachedHash;
    }

    // 返回父类中，第一个泛型参数类型
    public static Type getSuperclassTypeArgument() {
        return superclassTypeArgument(TypeToken2.class);
    }

    private static Type superclassTypeArgument(Class<?> subclass) {
        Type superclass = subclass.getGenericSuperclass();
        if (superclass instanceof Class) {
            throw new RuntimeException("Missing type parameter.");
        }
        return TypeUtils.canonicalize(((ParameterizedType) superclass).getActualTypeArguments()[0]);
    }

    /**
     * Resolves and canonicalizes the given Type, so a token built this way can be compared through
     * equals with one captured from a subclass.
     */
    public TypeToken2(Type type) {
        this.type = TypeUtils.canonicalize(TypeResolver.resolve(type));
        rawType = (Class<? super T>) TypeUtils.getRawType(this.type);
        cachedHash = this.type.hashCode();
    }

    @Override
    public final String toString() {
        return TypeUtils.typeToString(type);
    }
}
