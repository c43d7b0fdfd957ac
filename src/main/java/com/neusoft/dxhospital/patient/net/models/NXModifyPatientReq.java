/*
 * Lets the patient-modify request travel through NXNetImplementation. The header is built with
 * tokenNeeded true, so user id, token and signature come from saved preferences. The call goes to
 * client.modifyPatient, post-processing does nothing, and the response header is passed back for
 * status handling.
 */
package com.neusoft.dxhospital.patient.net.models;

import android.content.Context;

import com.neusoft.dxhospital.patient.net.NXNetImplementation;
import com.neusoft.dxhospital.patient.net.interfaces.NXReqCarrier;
import com.telralor.api1.tf.Api1;
import com.telralor.api1.tf.base.RespHeader;
import com.telralor.api1.tf.req.ModifyPatientReq;
import com.telralor.api1.tf.resp.ModifyPatientResp;

import org.apache.thrift.TException;

public class NXModifyPatientReq extends ModifyPatientReq implements NXReqCarrier<ModifyPatientResp> {

    @Override
    public void createHeaderBy(NXNetImplementation implementation) {
        super.setHeader(implementation.createReqHeader(true));
    }

    @Override
    public ModifyPatientResp fetchDataFrom(Api1.Client client) throws TException {
        return client.modifyPatient(this);
    }

    @Override
    public void postProcess(ModifyPatientResp response, Context context) {
    }

    @Override
    public RespHeader getResponseHeader(ModifyPatientResp response) {
        return response.getHeader();
    }
}
