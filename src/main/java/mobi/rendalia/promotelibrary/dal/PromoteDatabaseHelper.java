/*
 * Binds the generated open helper to the "promote.db" file with the default cursor factory.
 */
package mobi.rendalia.promotelibrary.dal;

import android.content.Context;

import mobi.rendalia.promotelibrary.dal.dao.PromoteOpenHelper;

public class PromoteDatabaseHelper extends PromoteOpenHelper {

    private static final String TAG = PromoteDatabaseHelper.class.getSimpleName();

    public PromoteDatabaseHelper(Context context) {
        super(context, "promote.db", null);
    }
}
