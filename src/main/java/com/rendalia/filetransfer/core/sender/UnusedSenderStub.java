/*
 * Declares an empty package-private class with no members.
 */
package com.rendalia.filetransfer.core.sender;

class UnusedSenderStub {}
