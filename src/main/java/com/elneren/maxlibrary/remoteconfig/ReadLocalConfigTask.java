/*
 * Reads the given file, parses it as one JSON object and passes it to the same handler that
 * network responses use. A missing file, a read error or invalid JSON goes to handleError instead.
 */
package com.elneren.maxlibrary.remoteconfig;

import java.io.File;

import org.json.JSONObject;

class ReadLocalConfigTask implements Runnable {
    final ConfigFetcher fetcher;
    final File file;

    ReadLocalConfigTask(ConfigFetcher fetcher, File file){
        this.fetcher = fetcher;
        this.file = file;
    }

    @Override
    public void run() {
        try {
            String data = fetcher.readFile(file);
            JSONObject jsonObject = new JSONObject(data);
            fetcher.handleResponse(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
            fetcher.handleError(e);
        }
    }
}
