/*
 * Field annotation carrying descriptive text in info; runtime retention lets code read it through
 * reflection.
 */
package com.torsatix.common.interfaces;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME) 
@Target(ElementType.FIELD) 
@Documented 
public @interface FieldDescInfo {


	String info();
}
