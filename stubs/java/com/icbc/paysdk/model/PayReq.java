// Stand-in for the ICBC e-pay SDK's PayReq: the merchant's signed order.
package com.icbc.paysdk.model;

public class PayReq {

    private String interfaceName;
    private String interfaceVersion;
    private String tranData;
    private String merCert;
    private String merSignMsg;

    public void setInterfaceName(String interfaceName) {
        this.interfaceName = interfaceName;
    }

    public void setInterfaceVersion(String interfaceVersion) {
        this.interfaceVersion = interfaceVersion;
    }

    public void setTranData(String tranData) {
        this.tranData = tranData;
    }

    public void setMerCert(String merCert) {
        this.merCert = merCert;
    }

    public void setMerSignMsg(String merSignMsg) {
        this.merSignMsg = merSignMsg;
    }

    /** Whether every part of the order is given. */
    public boolean isComplete() {
        for (String part : new String[]{interfaceName, interfaceVersion, tranData, merCert, merSignMsg}) {
            if (part == null || part.isEmpty()) {
                return false;
            }
        }
        return true;
    }
}
