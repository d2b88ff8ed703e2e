/*
 * Walks the result-page configuration and asks AdLoaderHelper to load one default ad for each card
 * of every enabled ad item.
 */
package mobi.zennora.abc.support;

import java.util.List;

import mobi.zennora.app.MyApp;
import mobi.zennora.abc.ad.a.AdLoaderHelper;
import mobi.zennora.adlibrary.SlotInfo;
import mobi.zennora.adlibrary.SlotInfoBuilder;
import mobi.zennora.adlibrary.WifiClonePlacement;
import mobi.zennora.toolboxlibrary.config.ResultConfigManager;
import mobi.zennora.toolboxlibrary.config.jsonbean.ResultConfigBean;
import mobi.zennora.toolboxlibrary.config.jsonbean.Types.ItemType;

public class ResultAdPreloader
{
    public static void preloadAds() {
        final ResultConfigBean bean = ResultConfigManager.getResultConfig(MyApp.getAppContext());
        if (null != bean) {
            final List<ResultConfigBean.Item> resultItems = bean.getResultItems();
            if (null != resultItems) {
                for (final ResultConfigBean.Item item : resultItems) {
                    // Only items of type AD with enable set are processed; all other items are
                    // skipped.
                    if (item.itemType == ItemType.AD && item.enable) {
                        // item.cards is not null-checked, so an enabled ad item must carry a card
                        // list. Each card issues its own request, so three cards load three ads.
                        for(ResultConfigBean.Item.Card card : item.cards) {
                            // The placement comes from the item's adPlacement name, so every card
                            // of one item uses the same placement.
                            final SlotInfo slot = new SlotInfoBuilder(WifiClonePlacement.fromName(item.adPlacement)).build();
                            AdLoaderHelper.getInstance().loadAdDefault(slot);
                        }
                    }
                }
            }
        }
    }
}
