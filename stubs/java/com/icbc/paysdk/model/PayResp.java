// Stand-in for the ICBC e-pay SDK's PayResp: the payment answer ("1" paid, "4" cancelled).
package com.icbc.paysdk.model;

public class PayResp {

    private final String tranCode;

    public PayResp(String tranCode) {
        this.tranCode = tranCode;
    }

    public String getTranCode() {
        return tranCode;
    }
}
