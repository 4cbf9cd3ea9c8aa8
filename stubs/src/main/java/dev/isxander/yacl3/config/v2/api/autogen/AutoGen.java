// Stand-in for YACL: places a field in the generated config screen (metadata only).
package dev.isxander.yacl3.config.v2.api.autogen;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface AutoGen {
    String category();

    String group() default "";
}
