/*
 * Runtime-retained annotation for methods, fields and parameters that carries a JSON name and
 * format, a list of fastjson SerializerFeature flags, and switches for serialization and
 * deserialization, both on unless set false.
 */
package json;

import com.alibaba.fastjson.serializer.SerializerFeature;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 将注解属性成员json在转和序列化到jsonStr的目标
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.FIELD, ElementType.PARAMETER})
public @interface JsonField {
    String name() default "";

    String format() default "";

    /**
     * 序列化功能规范, 达到控制序列化功能的目的
     */
    SerializerFeature[] serialzeFeatures() default { };

    /**
     * 序列化默认执行, true, 反正false, 表示不序列化
     */
    boolean serialize() default true;

    /**
     * 反序列化默认执行
     */
    boolean deserialize() default true;
}
