// Stand-in for YACL: an integer field in the generated screen (metadata only).
package dev.isxander.yacl3.config.v2.api.autogen;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface IntField {
    int min() default 0;

    int max() default Integer.MAX_VALUE;
}
