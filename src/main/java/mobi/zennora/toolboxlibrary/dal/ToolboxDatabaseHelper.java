/*
 * Names the StoreUpgradeHelper database file "toolbox.db" and passes null as the third constructor
 * argument.
 */
package mobi.zennora.toolboxlibrary.dal;

import android.content.Context;

import mobi.zennora.toolboxlibrary.dal.store.StoreUpgradeHelper;

public class ToolboxDatabaseHelper extends StoreUpgradeHelper {

    public ToolboxDatabaseHelper(Context context) {
        super(context, "toolbox.db", null);
    }
}
