/*
 * Holds one CoinTask reference in a public mutable field for sharing.
 */
package mobi.zennora.abc.a;

import mobi.zennora.abc.bll.helper.account.CoinTask;

public class CoinTaskHolder {
    public CoinTask coinTask;
}
