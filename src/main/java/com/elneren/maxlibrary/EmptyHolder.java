/*
 * Declares a final class with no fields or methods, holding no state.
 */
package com.elneren.maxlibrary;

public final class EmptyHolder {
}
