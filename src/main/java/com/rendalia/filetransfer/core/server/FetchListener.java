/*
 * Empty package-private class with no members or behaviour.
 */
package com.rendalia.filetransfer.core.server;

class FetchListener {
}
