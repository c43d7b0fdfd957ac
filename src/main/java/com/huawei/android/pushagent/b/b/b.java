/*
 * A Thread subclass that keeps its owning a instance and does one lookup when started. Any
 * exception thrown inside run() is caught and logged, so the thread ends without passing it on.
 */
package com.huawei.android.pushagent.b.b;

import com.huawei.android.pushagent.a.e;
import com.huawei.android.pushagent.c.c.f;

class b extends Thread {
    final a a_4;

    b(a trsQuery, String threadName) {
        super(threadName);
        this.a_4 = trsQuery;
    }

    // Queries TRS and passes a valid result back to the owner; failures are only logged.
    @Override
    public void run() {
        try {
            e result = f.a(this.a_4.d, this.a_4.b());
            // A null return is replaced by a new e built from the same d value, so V() below is
            // never called on null.
            if (result == null) {
                result = new e(this.a_4.d);
            }
            if (result.V()) {
                a.j(this.a_4, result);
            } else {
                com.huawei.android.pushagent.c.a.e.b("PushLogSC2705", "query trs error:" + this.a_4.a());
            }
        } catch (Exception ex) {
            com.huawei.android.pushagent.c.a.e.c("PushLogSC2705", ex.toString(), ex);
        }
    }
}
