/*
 * Opens GameActivity for a clicked game image. The "Url" extra is the item's url, then
 * NetUtil.buildAdUrl for the game id, then NetUtil.getLocalePrefix.
 */
package com.cytalor.teebikgames;

import android.content.Intent;
import android.view.View;

import com.cytalor.common.NetUtil;

class GameItemClickListener implements View.OnClickListener{

    final AdGameListAdapter adapter;
    final int position;

    GameItemClickListener(AdGameListAdapter adapter,int position){
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(View view) {
        // Plain string concatenation, so a null gameItem.url becomes the text "null" at the start
        // of the url.
        String url = adapter.items.get(position).gameItem.url
                + NetUtil.buildAdUrl("h5", "norList", adapter.items.get(position).gameItem.id, "");
        url += NetUtil.getLocalePrefix(adapter.activity);
        Intent it = new Intent(adapter.activity, GameActivity.class);
        it.putExtra("Url", url);
        adapter.activity.startActivity(it);
    }
}
