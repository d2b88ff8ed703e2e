/*
 * Lists play history. The history database is opened, and rows from HistoryDao.queryHistory are
 * bound into each list row by HistoryAdapter. Row taps go to HistoryItemClickListener, and the
 * back button closes the screen.
 */
package com.cytalor.teebikgames;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.cytalor.common.HistoryDao;
import com.cytalor.database.HistoryDbHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HistoryActivity extends Activity implements View.OnClickListener {
    private HistoryDbHelper dbHelper;
    private SQLiteDatabase database;
    private ListView listView;
    private HistoryAdapter adapter;
    /**
     * Created empty; the adapter gets the query result, not this list.
     */
    private List<Map<String, Object>> history;
    private ImageView backButton;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(LayoutIds.history_center);
        
        dbHelper = new HistoryDbHelper(this);
        // The helper is what queryHistory reads from; this handle is closed in onDestroy.
        database = dbHelper.getWritableDatabase();

        Log.d("AndroidTest","onCreate in HistoryFragment");
        history = new ArrayList<Map<String, Object>>();
        listView=(ListView)this.findViewById(ViewIds.listview);
        listView.setOnItemClickListener(new HistoryItemClickListener(this));
        backButton=(ImageView)this.findViewById(ViewIds.btn_back);
        backButton.setOnClickListener(this);
        Log.d("AndroidTest","2222222");
        // The key and view-id arrays pair by position: programHead to the game picture, name to
        // the game name, time to the time text, and del to the play icon.
        adapter = new HistoryAdapter(this, this
                , HistoryDao.queryHistory(this.dbHelper), LayoutIds.history_list_item,
                new String[] {"programHead","name","time", "del"}, new int[] {ViewIds.iv_gamepic,ViewIds.tx_gamename,ViewIds.tx_time, ViewIds.iv_play});
        listView.setAdapter(adapter);
    }
    @Override
    public void onDestroy() {
        if (database != null) {
            database.close();
        }
        super.onDestroy();
        Log.d("TestFragment", "TestFragment-----onDestroy");
    }

    public void addListener(View v) {
    	
    }

    private String label ="default value";
    int index = 0;
	@Override
	public void onClick(View v) {
		if (v.getId() == ViewIds.btn_back) {
			this.finish();
		}
	}

}
