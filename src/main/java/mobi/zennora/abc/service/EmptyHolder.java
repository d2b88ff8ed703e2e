package mobi.zennora.abc.service;

/**
 * Declares no fields or methods.
 */
class EmptyHolder {
}
