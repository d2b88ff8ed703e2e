// Stands in for Tencent MTA's com.tencent.stat.StatAppMonitor (MTA 2.x, not served): one API-monitor record.
package com.tencent.stat;

public class StatAppMonitor {
    String interfaceName;
    int resultType;
    int returnCode;
    long millisecondsConsume;
    long reqSize;
    long respSize;
    int sampling = 1;

    public StatAppMonitor(String interfaceName) {
        this.interfaceName = interfaceName;
    }

    public void setInterfaceName(String interfaceName) {
        this.interfaceName = interfaceName;
    }

    public void setResultType(int resultType) {
        this.resultType = resultType;
    }

    public void setReturnCode(int returnCode) {
        this.returnCode = returnCode;
    }

    public void setMillisecondsConsume(long millisecondsConsume) {
        this.millisecondsConsume = millisecondsConsume;
    }

    public void setReqSize(long reqSize) {
        this.reqSize = reqSize;
    }

    public void setRespSize(long respSize) {
        this.respSize = respSize;
    }

    public void setSampling(int sampling) {
        this.sampling = sampling;
    }
}
