/*
 * Holds a single fixed integer id constant, menu_main.
 */
package com.cytalor.teebikgames;

public final class MenuIds {

	public static final int menu_main = 0x7f100002;
}
