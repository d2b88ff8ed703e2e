/*
 * Opens AdJumpActivity with the house ad's clickUrl as the "Url" extra, reading the item from the
 * adapter by the saved position when the install label is clicked.
 */
package com.cytalor.teebikgames;

import android.content.Intent;
import android.view.View;

class AdInstallClickListener implements View.OnClickListener{
    final AdGameListAdapter adapter;
    final int position;

    AdInstallClickListener(AdGameListAdapter adapter,int position){
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(View view) {
        Intent it = new Intent(adapter.activity,AdJumpActivity.class);
        it.putExtra("Url", adapter.items.get(position).adItem.clickUrl);
        adapter.activity.startActivity(it);

    }
}
