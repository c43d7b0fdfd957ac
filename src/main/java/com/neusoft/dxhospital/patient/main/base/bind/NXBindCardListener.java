/*
 * Callbacks NXBindCardDialog fires for close, bind, apply, scan and success.
 */
package com.neusoft.dxhospital.patient.main.base.bind;

public interface NXBindCardListener {

    void onCancellation();

    void onBinding(int type);
    
    void onApplication();

    void onScanf();

    void onSucceeding();
}
