/*
 * Package-private class with no fields, methods or constructors of its own.
 */
package com.rendalia.filetransfer.modules.sendself;

class SendSelfBase {
}
