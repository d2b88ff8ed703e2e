/*
 * List row model taken from a synchronized pool through obtain, which creates a new item when the
 * pool is empty. obtain does not reset fields, so callers set viewType, itemType and info after
 * obtaining an item.
 */
package mobi.zennora.abc.ui.model;

import android.support.v4.util.Pools;

import mobi.zennora.abc.consts.UIConstants;

public class PooledListItem
{
    /**
     * 60 caps how many released items the pool keeps, not how many items can exist.
     */
    private static final Pools.SynchronizedPool<PooledListItem> POOL = new Pools.SynchronizedPool<PooledListItem>(60);
    public UIConstants.ViewType viewType;
    public UIConstants.ApItemType itemType;
    public AccessPointInfo info;

    public static PooledListItem obtain()
    {
        PooledListItem listItem = POOL.acquire();
        if (null == listItem)
        {
            listItem = new PooledListItem();
        }
        return listItem;
    }
}
