// Stand-in for the maker's com.wtx.common library (served by no registry), written from this project's calls.
package com.wtx.common.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** On a handler method: the name of its error view. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface WtxException {

    String value();
}
