/*
 * Declares a runtime-retained injection scope that components and bindings can carry, kept
 * separate from the activity scope.
 */
package com.melnonex.home.di.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface FragmentScope {
}
