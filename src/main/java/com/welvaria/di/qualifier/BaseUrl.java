package com.welvaria.di.qualifier;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * 功能描述：自定义ServiceUrl相关注解
 */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface BaseUrl {
}
