/*
 * Plain text message of TYPE_TEXT. toText writes text and type to JSON, and loadWithJson reads
 * text back, giving "" when the key is missing.
 */
package com.rendalia.filetransfer.core.common.protocol.message;

import org.json.JSONException;
import org.json.JSONObject;

public class TextMessage extends Message {

    public String text;

    @Override
    public void loadWithJson(JSONObject jsonObject) {
        this.text = jsonObject.optString("text");
    }

    @Override
    public JSONObject toText() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("text", text);
            jsonObject.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public TextMessage(String text) {
        this.type = TYPE_TEXT;
        this.text = text;
    }

    /**
     * No-argument form for instances filled later by loadWithJson.
     */
    public TextMessage(){
        this.type = TYPE_TEXT;
    }

}
