/*
 * Holds one access point reference in a public mutable field.
 */
package mobi.zennora.abc.a;

import mobi.zennora.wifilibrary.bean.AccessPoint;

public class AccessPointHolder {
    public AccessPoint accessPoint;
}
