// Stand-in for YACL: a list field in the generated screen, with its entry editor and new-entry source (metadata only).
package dev.isxander.yacl3.config.v2.api.autogen;

import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.api.controller.ControllerBuilder;
import dev.isxander.yacl3.config.v2.api.ConfigField;

import java.lang.annotation.*;
import java.util.List;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ListGroup {
    Class<? extends ValueFactory> valueFactory();

    Class<? extends ControllerFactory> controllerFactory();

    boolean addEntriesToBottom() default false;

    interface ValueFactory<T> {
        T provideNewValue();
    }

    interface ControllerFactory<T> {
        ControllerBuilder<T> createController(ListGroup annotation, ConfigField<List<T>> field, OptionAccess storage, Option<T> option);
    }
}
