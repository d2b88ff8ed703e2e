/*
 * Opens AdJumpActivity with the house ad's clickUrl as the "Url" extra, reading the item from the
 * adapter by the saved position when the ad row is clicked.
 */
package com.cytalor.teebikgames;

import android.content.Intent;
import android.view.View;

class AdItemClickListener implements View.OnClickListener{


    final AdGameListAdapter adapter;
    final int position;

    AdItemClickListener(AdGameListAdapter adapter,int position){
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(View view) {
        Intent it = new Intent(adapter.activity,AdJumpActivity.class);
        it.putExtra("Url", adapter.items.get(position).adItem.clickUrl);
        adapter.activity.startActivity(it);

    }


}
