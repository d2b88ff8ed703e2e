/*
 * Shows downloaded games grouped by type in an expandable list. onCreate opens the history
 * database and sends an asynchronous request for the list, with replies tagged 1003 going to
 * GroupHandler. It then shows a non-cancelable loading dialog with a 20-second timer and builds
 * the list over the shared groups map. parseGames fills that map from a JSON array, refreshList
 * rebuilds the adapter over it, and dismissLoading stops the timer and the dialog.
 */
package com.cytalor.teebikgames;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.cytalor.image.GameImageLoader;
import com.cytalor.database.HistoryDbHelper;
import com.cytalor.model.GameItem;
import com.cytalor.common.NetUtil;
import com.cytalor.common.UrlProvider;
import com.cytalor.widget.ExpandableTreeView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("UseSparseArrays")
public class GroupActivity extends Activity implements View.OnClickListener {
    LayoutInflater inflater;
    ExpandableTreeView expandView;
    /**
     * Maps each type string to an ArrayList<GameItem>; typed as Object, so parseGames casts on
     * lookup.
     */
    private Map<String,Object> groups;
    GameImageLoader dataLoader;
    HistoryDbHelper dbHelper;
    private SQLiteDatabase database;
    private ImageView backButton;
    private Timer timeoutTimer;
    private ProgressDialog loadingDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.all_game);

        dbHelper = new HistoryDbHelper(this);
        database = dbHelper.getWritableDatabase();

        groups = new HashMap<String,Object>();
        dataLoader = new GameImageLoader(this);
        // Loading starts before initView, so the first adapter sees an empty map until refreshList
        // runs.
        this.loadData();
        this.initView();
    }

    @Override
    protected void onDestroy() {
        if (dbHelper != null) {
            dbHelper.close();
        }
        super.onDestroy();
    }

    private void initView() {
        inflater = LayoutInflater.from(this);
        expandView = (ExpandableTreeView) findViewById(ViewIds.expand_view);
        // Inflated with the list as parent for its layout params but not attached; setHeaderView
        // adds it.
        expandView.setHeaderView(getLayoutInflater().inflate(LayoutIds.list_head_view, expandView, false));
        // Null removes the default expand/collapse arrow.
        expandView.setGroupIndicator(null);

        expandView.setAdapter(new GameListAdapter(this,groups));
        Log.d("AndroidTest", "initView --------------");
        this.backButton = (ImageView)this.findViewById(ViewIds.btn_back);
        this.backButton.setOnClickListener(this);
    }

    private void loadData() {
        this.requestGameList();
        this.showLoading();
    }

    private void showLoading() {
    	loadingDialog = new ProgressDialog(this);
		loadingDialog.setTitle("");
		loadingDialog.setMessage(this.getString(StringIds.message_loading));
		loadingDialog.setCancelable(false);
		loadingDialog.setCanceledOnTouchOutside(false);
		loadingDialog.show();
		timeoutTimer = new Timer();
		
		this.scheduleTimeout();
	}

	// Gives up waiting for the game list after 20 seconds
	private void scheduleTimeout() {
		// Runs GroupRefreshTask once after 20000 ms on the Timer's own background thread, not the
		// UI thread.
		timeoutTimer.schedule(new GroupRefreshTask(this),
				20000L);
	}

    private void requestGameList() {
        String url = UrlProvider.getUrl();
        // 1003 tags the reply so GroupHandler can tell it apart.
        NetUtil.fetchAsync(url,1003,handler);
    }
    
    /**
     * Both fields are nulled after use, so a second call does nothing.
     */
    final void dismissLoading() {
		if (timeoutTimer != null) {
			timeoutTimer.cancel();
			timeoutTimer = null;
		}
		if (loadingDialog != null) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}
	}
    /**
     * As a field initializer it exists from construction, before onCreate sends the request that
     * uses it.
     */
    Handler handler = new GroupHandler(this);
    
    
    /**
     * Text that is not a JSON array is logged and leaves groups unchanged. Repeated calls append
     * to the existing lists, with no removal of duplicates.
     */
    protected void parseGames(String s)
    {
    	Log.d("AndroidTest", "string is " + s);
    	JSONArray gameJson = null;
    	try {
    		gameJson = new JSONArray(s);
		} catch (JSONException e) {
			e.printStackTrace();
			Log.e("AndroidTest","e is " + e.toString());
		}
        if (gameJson == null) {
            return;
        }
        int length = gameJson.length();
        Log.d("AndroidTest","length is " + length);
        for(int i = 0;i<length;i++)
        {
            GameItem one = new GameItem();
            // Keys are read in order, so a missing key stops there: an object without "icon" keeps
            // type, name, desc and url but leaves iconUrl, bpic and spic unset, and the item is
            // still added.
            try {
                JSONObject jobj = gameJson.getJSONObject(i);
                one.type = jobj.getString("type");
                one.name = jobj.getString("name");
                one.introduction = jobj.getString("desc");
                one.gameUrl = jobj.getString("url");
                one.iconUrl = jobj.getString("icon");
                one.bpic = jobj.getString("bpic");
                one.spic = jobj.getString("spic");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // For types [puzzle, action, puzzle], this gives two keys, with puzzle holding two
            // items in arrival order; HashMap does not keep group order.
            if(groups.containsKey(one.type))
            {
       		 	((ArrayList<GameItem>)groups.get(one.type)).add(one);
            }
            else
            {
                ArrayList<GameItem> gameList = new ArrayList<GameItem>();
                gameList.add(one);
                groups.put(one.type,gameList);
            }
        }
    }
    
    final void refreshList() {
        expandView.setGroupIndicator(null);
        // A fresh adapter is built over the same map instead of notifying the old one.
        GameListAdapter adapter = new GameListAdapter(this,groups);
        expandView.setAdapter(adapter);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == ViewIds.btn_back) {
			this.finish();
		}
		
	}
}
