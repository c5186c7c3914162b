package com.melnonex.home.di;

/**
 * Marker interface.
 */
public interface Injectable {
}
