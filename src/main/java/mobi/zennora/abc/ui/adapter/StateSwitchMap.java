package mobi.zennora.abc.ui.adapter;

/**
 * Empty class with no fields or methods, carrying no state.
 */
class StateSwitchMap {
}
