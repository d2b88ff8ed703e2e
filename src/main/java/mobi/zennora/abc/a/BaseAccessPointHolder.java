/*
 * Holds one BaseAccessPoint reference in a public mutable field.
 */
package mobi.zennora.abc.a;

import mobi.zennora.wifilibrary.bean.BaseAccessPoint;

public class BaseAccessPointHolder {
    public BaseAccessPoint baseAccessPoint;
}
