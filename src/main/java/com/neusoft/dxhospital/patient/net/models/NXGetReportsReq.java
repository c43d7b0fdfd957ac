/*
 * Lets the reports request travel through NXNetImplementation. The header is built with
 * tokenNeeded true, so user id, token and signature come from saved preferences. The call goes to
 * client.getReports, post-processing only prints an empty line, and the response header is passed
 * back for status handling.
 */
package com.neusoft.dxhospital.patient.net.models;

import android.content.Context;

import com.neusoft.dxhospital.patient.net.NXNetImplementation;
import com.neusoft.dxhospital.patient.net.interfaces.NXReqCarrier;
import com.telralor.api1.tf.Api1;
import com.telralor.api1.tf.base.RespHeader;
import com.telralor.api1.tf.req.GetReportsReq;
import com.telralor.api1.tf.resp.GetReportsResp;

import org.apache.thrift.TException;

public class NXGetReportsReq extends GetReportsReq implements NXReqCarrier<GetReportsResp> {

    @Override
    public void createHeaderBy(NXNetImplementation implementation) {
        super.setHeader(implementation.createReqHeader(true));
    }

    @Override
    public GetReportsResp fetchDataFrom(Api1.Client client) throws TException {
        return client.getReports(this);
    }

    @Override
    public void postProcess(GetReportsResp response, Context context) {
        System.out.println();
    }

    @Override
    public RespHeader getResponseHeader(GetReportsResp response) {
        return response.getHeader();
    }

}
