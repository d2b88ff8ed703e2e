/*
 * Declares an empty package-private class with no members.
 */
package com.cytalor.teebikgames;

class EmptyStub {
}
