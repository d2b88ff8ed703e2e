/*
 * Declares one callback reporting a toggle, carrying a boolean reversed flag.
 */
package mobi.zennora.abc.ui.widget.layout;

public interface  OnToggleListener{
	void onToggled(boolean reversed);
}
