// Stand-in for YACL: a float field in the generated screen (metadata only).
package dev.isxander.yacl3.config.v2.api.autogen;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface FloatField {
    float min() default 0;

    float max() default Float.MAX_VALUE;
}
