// Stand-in for the ICBC e-pay SDK's ReqErr: a request that could not be sent.
package com.icbc.paysdk.model;

public class ReqErr {

    private final String errorType;

    public ReqErr(String errorType) {
        this.errorType = errorType;
    }

    public String getErrorType() {
        return errorType;
    }
}
