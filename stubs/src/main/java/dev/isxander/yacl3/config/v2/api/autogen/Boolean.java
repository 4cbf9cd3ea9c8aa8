// Stand-in for YACL: an on/off field in the generated screen (metadata only).
package dev.isxander.yacl3.config.v2.api.autogen;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Boolean {
    Formatter formatter() default Formatter.TRUE_FALSE;

    enum Formatter { ON_OFF, YES_NO, TRUE_FALSE }
}
