/*
 * Holds one AccessPointInfo reference in a public mutable field.
 */
package mobi.zennora.abc.a;

import mobi.zennora.abc.ui.model.AccessPointInfo;

public class AdBeanHolder {
    public AccessPointInfo adBean;
}
