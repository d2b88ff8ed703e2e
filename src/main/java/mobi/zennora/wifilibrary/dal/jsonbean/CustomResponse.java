/*
 * Holds a reply's code, message and raw-string data payload.
 */
package mobi.zennora.wifilibrary.dal.jsonbean;

public class CustomResponse {
  public int code;
  public String msg;
  public String data;
}
