/*
 * A final class with no members, so there is nothing in it to call or read.
 */
package com.cytalor.teebikgames;

public final class ResourceStub {

}
