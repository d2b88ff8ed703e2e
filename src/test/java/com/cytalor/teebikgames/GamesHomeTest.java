package com.cytalor.teebikgames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.OutputStream;
import java.net.InetSocketAddress;

import server.AppServer;
import server.ServerSetting;

@RunWith(RobolectricTestRunner.class)
public class GamesHomeTest {
    private static final String GAMES = "["
            + "{\"id\":\"g1\",\"type\":\"Action\",\"name\":\"Aliens\",\"desc\":\"Shoot\",\"url\":\"http://127.0.0.1/g/aliens.html?x=1\",\"icon\":\"\",\"bpic\":\"\",\"spic\":\"\"},"
            + "{\"id\":\"g2\",\"type\":\"Puzzle\",\"name\":\"Cards\",\"desc\":\"Match\",\"url\":\"http://127.0.0.1/g/cards.html?x=1\",\"icon\":\"\",\"bpic\":\"\",\"spic\":\"\"}]";
    private HttpServer server;
    private String setting;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/api.php", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws java.io.IOException {
                byte[] body = GAMES.getBytes("UTF-8");
                exchange.sendResponseHeaders(200, body.length);
                OutputStream out = exchange.getResponseBody();
                out.write(body);
                out.close();
            }
        });
        server.start();
        setting = System.setProperty("app.server", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void stopServer() {
        server.stop(0);
        ServerSetting.restore(setting);
    }

    @Test
    public void homeListsTheServersGamesAndOpensOneInThePlayer() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create().start().resume();
        MainActivity home = controller.get();
        for (int i = 0; i < 100 && home.listAdapter == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(home.listAdapter);
        assertEquals(2, home.listAdapter.getCount());
        assertEquals("Cards", home.mergedItems.get(1).gameItem.name);

        new MainItemClickListener(home).onItemClick(null, null, 0, 0);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), intent.getComponent().getClassName());
        String url = intent.getStringExtra("Url");
        assertTrue(url, url.startsWith("http://127.0.0.1/g/aliens.html?x=1&ADTAG="));

        GameActivity player = Robolectric.buildActivity(GameActivity.class, intent).create().get();
        assertEquals(url, shadowOf((WebView) player.findViewById(ViewIds.webView01)).getLastLoadedUrl());
        controller.pause().stop().destroy();
    }

    @Test
    public void aServedGameOpensItsUrlWithTheAppsTagAndLocale() throws Exception {
        String base = AppServer.start();
        System.setProperty("app.server", base);
        try {
            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create().start().resume();
            MainActivity home = controller.get();
            for (int i = 0; i < 100 && home.listAdapter == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            new MainItemClickListener(home).onItemClick(null, null, 0, 0);
            // the app puts its ADTAG and locale after the served URL
            String url = shadowOf(home).getNextStartedActivity().getStringExtra("Url");
            assertEquals(base + "/games/play.html?game=jump&ADTAG=.norList.jumpus", url);
            controller.pause().stop().destroy();
        } finally {
            AppServer.stop();
        }
    }

    @Test
    public void aRecycledAdRowOpensTheAdItNowShows() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        MainActivity home = controller.get();
        java.util.ArrayList<com.cytalor.model.FeedItem> items = new java.util.ArrayList<com.cytalor.model.FeedItem>();
        for (String click : new String[] {"http://127.0.0.1/ad/first", "http://127.0.0.1/ad/second"}) {
            com.cytalor.model.FeedItem ad = new com.cytalor.model.FeedItem();
            ad.type = 1;
            ad.adItem = new com.cytalor.model.AdEntry();
            ad.adItem.title = click;
            ad.adItem.clickUrl = click;
            items.add(ad);
        }
        AdGameListAdapter adapter = new AdGameListAdapter(home, home, items, LayoutIds.game_list_item,
                new String[0], new int[0]);
        android.widget.ListView parent = new android.widget.ListView(home);
        android.view.View row = adapter.getView(0, null, parent);
        // scrolling hands the first row's view back for the second ad
        row = adapter.getView(1, row, parent);
        row.performClick();
        assertEquals("http://127.0.0.1/ad/second", shadowOf(home).getNextStartedActivity().getStringExtra("Url"));
        controller.destroy();
    }

    @Test
    public void adsAreMergedEveryFourthRow() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        MainActivity home = controller.get();
        home.parseGameList(GAMES.replace("]", ",") + GAMES.substring(1).replace("]", ",") + GAMES.substring(1).replace("]", ",")
                + "{\"id\":\"g7\",\"name\":\"Last\",\"url\":\"u\"}]");
        com.cytalor.model.FeedItem ad = new com.cytalor.model.FeedItem();
        ad.type = 1;
        home.adItems.add(ad);
        home.adItems.add(ad);
        home.mergeGamesAndAds();
        // 7 games and 2 ads: games 0-3, an ad at row 4, games 4-6; no ad trails the last game
        assertEquals(8, home.mergedItems.size());
        assertEquals(1, home.mergedItems.get(4).type);
        assertEquals("Last", home.mergedItems.get(7).gameItem.name);
        controller.destroy();
    }

    @Test
    public void thePagerMayMarkTheHomePageVisibleBeforeItsViewExists() {
        com.cytalor.home.HomeFragment page = new com.cytalor.home.HomeFragment(); // not yet added or laid out
        page.setUserVisibleHint(true);
        assertTrue(page.getUserVisibleHint());
    }

    private static com.cytalor.home.HomeFragment showHomePage(android.support.v4.app.FragmentActivity activity) {
        com.cytalor.home.HomeFragment page = new com.cytalor.home.HomeFragment();
        activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, page).commit();
        activity.getSupportFragmentManager().executePendingTransactions();
        return page;
    }

    @Test
    public void aPlaytimeBegunOnAnEarlierHomePageEndsWithItsGameOnTheNewOne() {
        ActivityController<android.support.v4.app.FragmentActivity> controller = Robolectric.buildActivity(android.support.v4.app.FragmentActivity.class).setup();
        try {
            showHomePage(controller.get()).startPlaytime("g1");
            showHomePage(controller.get()); // the page is recreated while the game is open, and resumes
            assertTrue(org.robolectric.shadows.ShadowLog.getLogsForTag("MtaStand-in").toString().contains("endEvent playtime {gameId=g1}"));
        } finally {
            com.cytalor.home.HomeFragment.playing = false;
            controller.pause().stop().destroy(); // stops the pages' load timeouts
        }
    }

    @Test
    public void aRefreshWhileTheListIsStillLoadingLeavesOneLoadingDialog() {
        System.setProperty("app.server", "http://127.0.0.1:" + server.getAddress().getPort() + "/slow"); // never answers with a list
        ActivityController<android.support.v4.app.FragmentActivity> controller = Robolectric.buildActivity(android.support.v4.app.FragmentActivity.class).setup();
        com.cytalor.home.HomeFragment page = showHomePage(controller.get());
        android.app.Dialog first = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(first.isShowing());
        page.onActivityResult(1004, 0, null); // back from the network settings
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(first != org.robolectric.shadows.ShadowDialog.getLatestDialog());
        assertTrue(!first.isShowing());
        controller.pause().stop().destroy();
    }
}
