/*
 * Holds the three parts of the config server's reply envelope: status code, message, and the data
 * object as a JSON string.
 */
package mobi.rendalia.promotelibrary.config.net;

public class ConfigResponse {
    public int code;
    public String msg;
    public String data;
}
