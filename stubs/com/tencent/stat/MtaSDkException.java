// Stands in for Tencent MTA's com.tencent.stat.MtaSDkException (MTA 2.x, not served): thrown when the service can't start.
package com.tencent.stat;

public class MtaSDkException extends Exception {

    public MtaSDkException(String message) {
        super(message);
    }
}
