package com.neusoft.dxhospital.patient.net.interfaces;

import android.content.Context;

import com.neusoft.dxhospital.patient.net.NXNetImplementation;
import com.telralor.api1.tf.Api1;
import com.telralor.api1.tf.base.RespHeader;

import org.apache.thrift.TException;

/**
 * This interface fits for request network.
 * Bridge this class with NXNetImplementation before requestSslService.
 */

public interface NXReqCarrier<RESP> {

    /**
     * Must set this request's header through the implementation before the socket is opened.
     */
    void createHeaderBy(NXNetImplementation implementation);

    RESP fetchDataFrom(Api1.Client client) throws TException;

    /**
     * Called only for non-null responses, before status handling.
     */
    void postProcess(RESP response, Context context);

    /**
     * A null return skips status handling.
     */
    RespHeader getResponseHeader(RESP response);


}
