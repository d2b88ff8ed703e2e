package mobi.zennora.toolboxlibrary.dal.jsonbean;

import com.google.gson.annotations.SerializedName;

/**
 * 用户登陆的返回结果
 */
public class AccountProtocol$ProLoginResult 
{
    @SerializedName("uid") public long uid;

    @SerializedName("id") public String id;

    @SerializedName("token") public String token;

    @Override
    public String toString() {
        // A null id or token prints as empty, e.g. "abc,42," when token is null.
        return (id == null ? "" : id) + "," + uid + "," + (token == null ? "": token);
    }
}
