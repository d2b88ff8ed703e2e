package mobi.zennora.abc.ui.result.card;

import android.view.View;

import mobi.zennora.adlibrary.SlotInfo;
import mobi.zennora.toolboxlibrary.config.jsonbean.Types;

/**
 * All methods are no-op defaults. Each subclass overrides only the createView variant and bind
 * method its holder uses.
 */
public abstract class CardViewBase<T> {

    /**
     * create view
     * @return return view
     */
    public View createView() {
      return null;
  }

    /**
     * create view
     * @return return view
     */
    public View createView(Types.ItemType itemType) {
        return null;
    }

    /**
     *
     * @param data the data
     */
    public void bind(T data) {
        // Do nothing
    }

    public void bindAd(T data, SlotInfo slotInfo) {

    }

}
