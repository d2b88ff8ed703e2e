/*
 * Logs each item selection of an AdapterView under the "myhorizon" tag with its position and id,
 * and does nothing when the selection is cleared.
 */
package com.cytalor.teebikgames;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

class ItemSelectionLogger implements AdapterView.OnItemSelectedListener {


    final MainActivity activity;

    ItemSelectionLogger(MainActivity activity) {
        super();
        this.activity = activity;
    }


    @Override
    public void onItemSelected(AdapterView<?> parent,
            View view, int position, long id) {
        Log.d("myhorizon", "*****onItemSelected****" + "position=" + position
                + ",id=" + id);
        Log.d("myhorizon", "*****onItemSelected****" + "position=" + position + ",id=" + id);
    }

    /**
     * Left empty, so losing the selection changes nothing.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

}
