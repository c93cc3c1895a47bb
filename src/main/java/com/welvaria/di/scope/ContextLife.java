/*
 * Qualifier that separates same-typed bindings by a string value, kept at runtime.
 */
package com.welvaria.di.scope;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * 功能描述：Context限定注解
 */
@Qualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface ContextLife {

    String value() default "Application";

}
