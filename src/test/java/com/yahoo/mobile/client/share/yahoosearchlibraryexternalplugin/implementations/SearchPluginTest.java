package com.yahoo.mobile.client.share.yahoosearchlibraryexternalplugin.implementations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.yahoo.mobile.client.share.search.SearchError;
import com.yahoo.mobile.client.share.search.interfaces.INetworkAsync;
import com.yahoo.mobile.client.share.search.settings.SearchSdk;
import com.yahoo.mobile.client.share.search.ui.activity.SearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.Collections;
import java.util.Map;

import mobi.zennora.abc.search.SearchLauncher;

/** SearchLauncher reaches the search screen, which gets its parts from the plugin Factory. */
@RunWith(RobolectricTestRunner.class)
public class SearchPluginTest {

    @Test
    public void startSearchOpensTheSearchScreenWithThePluginFactory() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(SearchLauncher.startSearch(app, "wifi"));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("wifi", next.getStringExtra("query"));
        assertTrue(SearchSdk.getInstance().getFactory() instanceof Factory);
    }

    @Test
    public void volleyNetworkSendsHeadersAndParsesTheAnswer() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/q", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                byte[] bytes = ("hello " + exchange.getRequestHeaders().getFirst("X-Test")).getBytes("UTF-8");
                exchange.sendResponseHeaders(200, bytes.length);
                OutputStream out = exchange.getResponseBody();
                out.write(bytes);
                out.close();
            }
        });
        server.start();
        try {
            final String[] answer = new String[1];
            VolleyNetwork network = new VolleyNetwork(RuntimeEnvironment.getApplication());
            network.requestAsync("http://127.0.0.1:" + server.getAddress().getPort() + "/q", 0,
                    Collections.singletonMap("X-Test", "yes"), null,
                    new INetworkAsync.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            answer[0] = response;
                        }

                        @Override
                        public void onError(SearchError error) {
                            answer[0] = "error " + error;
                        }
                    },
                    new INetworkAsync.Parser<String>() {
                        @Override
                        public String parse(byte[] data, Map<String, String> headers) {
                            return new String(data);
                        }
                    }, 5000, "test");
            for (int i = 0; i < 200 && answer[0] == null; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals("hello yes", answer[0]);
        } finally {
            server.stop(0);
        }
    }
}
