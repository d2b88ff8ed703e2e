/*
 * Handles a game row's play button. It starts StatService, records a viewGame event keyed
 * clickPlay with the game id, and then opens GameActivity with the same url GameItemClickListener
 * builds.
 */
package com.cytalor.teebikgames;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.cytalor.common.AppConfig;
import com.cytalor.common.NetUtil;
import com.tencent.stat.MtaSDkException;
import com.tencent.stat.StatService;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Properties;

class GamePlayClickListener implements View.OnClickListener{

    final AdGameListAdapter adapter;
    final int position;

    GamePlayClickListener(AdGameListAdapter adapter,int position){
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(View view) {
        String name = adapter.items.get(position).gameItem.name;
        String uidate = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss").format(new Date());
        // startStatService runs on every click. If it throws MtaSDkException, the error is only
        // logged, and tracking and the launch still go ahead.
        try {
            StatService.startStatService(adapter.activity, AppConfig.statAppKey, "2.1.0");
        } catch (MtaSDkException e) {
            Log.e("AndroidTest", "MTA start failed -----------------------");

        }
        Properties prop = new Properties();
        // Properties rejects null values with NullPointerException, so gameItem.id must be set
        // before the play button is clicked.
        prop.setProperty("clickPlay", adapter.items.get(position).gameItem.id);
        StatService.trackCustomKVEvent(adapter.activity, "viewGame", prop);
        // Built the same way as in GameItemClickListener; keep the two in step if the url format
        // changes.
        String url = adapter.items.get(position).gameItem.url
                + NetUtil.buildAdUrl("h5", "norList", adapter.items.get(position).gameItem.id, "");
        url += NetUtil.getLocalePrefix(adapter.activity);
        Intent it = new Intent(adapter.activity, GameActivity.class);
        it.putExtra("Url", url);

        adapter.activity.startActivity(it);

    }


}
