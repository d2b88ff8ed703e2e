/*
 * Delivers either a typed success result or an error code and message.
 */
package mobi.zennora.wifilibrary.dal.c;

public interface ResultCallback2<T> {

  void onSuccess(T result);

  void onError(int code, String msg);

}
