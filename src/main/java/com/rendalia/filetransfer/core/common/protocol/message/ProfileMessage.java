/*
 * Carries the user's display name and portrait as a TYPE_PROFILE message. fromUserDefault builds
 * one from ProfileImage: it PNG-encodes the stored bitmap at quality 100 and Base64-encodes it
 * without line breaks so it fits in a JSON string. toText and loadWithJson move name and portrait
 * through JSON.
 */
package com.rendalia.filetransfer.core.common.protocol.message;

import android.graphics.Bitmap;
import android.util.Base64;

import com.rendalia.filetransfer.core.common.ProfileImage;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class ProfileMessage extends Message {

    public String portrait;//Base64 of the PNG-encoded bitmap
    public String name;

    @Override
    public void loadWithJson(JSONObject jsonObject) {
        this.portrait = jsonObject.optString("portrait");
        this.name  = jsonObject.optString("name");
    }

    @Override
    public JSONObject toText() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("name", name);
            jsonObject.put("portrait", portrait);
            jsonObject.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public ProfileMessage() {
        this.type = TYPE_PROFILE;
    }

    /**
     * With no bitmap, portrait stays null, and toText then leaves the key out, because
     * JSONObject.put with a null value removes the mapping.
     */
    public static ProfileMessage fromUserDefault() {
        ProfileMessage message = new ProfileMessage();
        message.name = ProfileImage.getInstance().name;
        try {
            ByteArrayOutputStream boos = new ByteArrayOutputStream();
            Bitmap bitmap = ProfileImage.getInstance().loadBitmap();
            if (bitmap != null) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, boos);
                // The bitmap is recycled as soon as it is compressed, so it must not be drawn or
                // reused afterwards.
                bitmap.recycle();
                boos.flush();
                byte[] data =  boos.toByteArray();
                boos.close();
                message.portrait = Base64.encodeToString(data, Base64.NO_WRAP);
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        return message;
    }
}
