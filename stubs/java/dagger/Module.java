/*
 * Stand-in for dagger.Module: the served Dagger 1 (com.squareup.dagger:dagger) and Dagger 2
 * (com.google.dagger:dagger) jars both hold this annotation, each with attributes the other lacks,
 * and the app's two generations use both sets. This one declares the union; every other class of
 * the package comes from the two served jars.
 */
package dagger;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface Module {
    /** Dagger 1 and 2: modules whose bindings this one includes. */
    Class<?>[] includes() default {};

    /** Dagger 2: subcomponents this module's component may create. */
    Class<?>[] subcomponents() default {};

    /** Dagger 1: types that the object graph may inject. */
    Class<?>[] injects() default {};

    /** Dagger 1: types whose static fields are injected. */
    Class<?>[] staticInjections() default {};

    /** Dagger 1: whether this module's bindings override others. */
    boolean overrides() default false;

    /** Dagger 1: the module whose graph this one extends. */
    Class<?> addsTo() default Void.class;

    /** Dagger 1: whether all dependencies are satisfied within the module. */
    boolean complete() default true;

    /** Dagger 1: whether unused bindings are allowed. */
    boolean library() default false;
}
