/*
 * Empty presenter interface that declares no methods for implementers.
 */
package com.telralor.base;

public interface BasePresenter {
}
