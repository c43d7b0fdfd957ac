/*
 * Maps relation ids "1" to "11" onto string resource ids for relation labels. The map is built
 * lazily: the first lookup hits a null map, and the NullPointerException that throws triggers
 * initRelations.
 */
package com.neusoft.dxhospital.patient.utils;

import com.neusoft.dxhospital.patient.R;

import java.util.HashMap;
import java.util.Map;

/**
 * @Package com.neusoft.dxhospital.patient.utils
 */
public class NXMappingUtils {

    private static Map<String, Integer> relations = null;

    private static void initRelations() {
        // Builds a fresh map on each run, replacing the old one.
        relations = new HashMap<String, Integer>();

        relations.put("1", R.string.me);
        relations.put("2", R.string.relation_mom);
        relations.put("3", R.string.relation_dad);
        relations.put("4", R.string.relation_brother);
        relations.put("5", R.string.relation_sister);
        relations.put("6", R.string.relation_son);
        relations.put("7", R.string.relation_daughter);
        relations.put("8", R.string.relation_rel);
        relations.put("9", R.string.reletion_friend);
        relations.put("10", R.string.relation_other);
        relations.put("11", R.string.relation_spouse);
    }

    public static int getRelation(String relationId) {
        int resId = 0;
        try {
            // Unboxing a null from get also throws, so a miss after setup rebuilds the whole map
            // before the fallback.
            resId = relations.get(relationId);
        } catch (NullPointerException npe) {
            initRelations();
            // An unknown id also returns null here, and is then returned as 0.
            Integer id = relations.get(relationId);
            resId = id != null ? id : 0;
        }
        return resId;
    }
}
