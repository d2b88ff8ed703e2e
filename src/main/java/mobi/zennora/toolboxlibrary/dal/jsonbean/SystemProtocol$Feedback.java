package mobi.zennora.toolboxlibrary.dal.jsonbean;

import com.google.gson.annotations.SerializedName;

/**
 * 内容反馈
 */
public class SystemProtocol$Feedback {

    /**
     * Gson writes these under the JSON names "content" and "email".
     */
    @SerializedName("content") public String content;

    @SerializedName("email") public String email;
}
