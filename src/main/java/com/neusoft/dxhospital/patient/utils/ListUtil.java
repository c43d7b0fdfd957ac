/*
 * Treats a null list and a list of size zero alike as empty.
 */
package com.neusoft.dxhospital.patient.utils;

import java.util.List;

public class ListUtil
{
    public static boolean isNullOrEmpty(List<? extends Object> list)
    {
        return null == list || 0 == list.size();
    }
}
