/*
 * Marker interface with no methods; it adds only a type.
 */
package com.welvaria.base;

public interface IBaseModle {

}
