/*
 * Defines the JPUSH_MESSAGE permission string inside a nested permission class.
 */
package com.neusoft.dxhospital.patient;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE="com.neusoft.pzhzxyy.patient.permission.JPUSH_MESSAGE";
  }
}
