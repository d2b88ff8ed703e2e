/*
 * Anything that can report a display title as a string.
 */
package com.rendalia.filetransfer.model;

public interface Titled {
    String getTitle();
}
