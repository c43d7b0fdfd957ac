/*
 * View callbacks for reporting an error message and signalling completion.
 */
package com.telralor.base;

public interface BaseView {

    void showError(String errorMsg);
    
    void complete();
}
