/*
 * Holds one FindDoctorOutput list on top of BaseCache; setList keeps the given reference and
 * replaces any earlier list.
 */
package com.telralor.db.utils.cache;

import com.telralor.api1.tf.resp.FindDoctorOutput;

import java.util.List;

public class DortCache extends BaseCache {
    private List<FindDoctorOutput> list;

    public List<FindDoctorOutput> getList() {
        return list;
    }

    public void setList(List<FindDoctorOutput> list) {
        this.list = list;
    }
}
