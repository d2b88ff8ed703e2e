package com.cytalor.common;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.cytalor.database.HistoryDbHelper;
import com.cytalor.teebikgames.HistoryActivity;
import com.cytalor.teebikgames.ViewIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PlayHistoryTest {

    @Test
    public void playedGamesAreListedInTheHistoryScreen() {
        HistoryDbHelper db = new HistoryDbHelper(RuntimeEnvironment.getApplication());
        HistoryDao.insertHistory(db, "Aliens", "2026-01-01 10:00:00", "http://127.0.0.1/aliens", "http://127.0.0.1/a.png");
        HistoryDao.insertHistory(db, "Cards", "2026-01-01 11:00:00", "http://127.0.0.1/cards", "http://127.0.0.1/c.png");
        HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class).create().get();
        ListView list = (ListView) activity.findViewById(ViewIds.listview);
        assertEquals(2, list.getAdapter().getCount());
    }

    @Test
    public void replayingAGameKeepsOneRowPerUrl() {
        HistoryDbHelper db = new HistoryDbHelper(RuntimeEnvironment.getApplication());
        HistoryDao.insertHistory(db, "Aliens", "2026-01-01 10:00:00", "http://127.0.0.1/aliens", "a.png");
        HistoryDao.insertHistory(db, "Aliens", "2026-01-02 10:00:00", "http://127.0.0.1/aliens", "a.png");
        List<Map<String, Object>> rows = HistoryDao.queryHistory(db);
        assertEquals(1, rows.size());
        assertEquals("2026-01-02 10:00:00", rows.get(0).get("time"));
    }

    @Test
    public void upgradeRecreatesTheTable() {
        HistoryDbHelper db = new HistoryDbHelper(RuntimeEnvironment.getApplication());
        HistoryDao.insertHistory(db, "Aliens", "t", "u", "p");
        db.onUpgrade(db.getWritableDatabase(), 1, 2);
        assertEquals(0, HistoryDao.queryHistory(db).size());
    }
}
