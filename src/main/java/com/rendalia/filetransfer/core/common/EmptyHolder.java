/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.rendalia.filetransfer.core.common;

class EmptyHolder {
}
