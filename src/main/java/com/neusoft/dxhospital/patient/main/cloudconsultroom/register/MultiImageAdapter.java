/*
 * Declares an empty adapter class with no fields or methods.
 */
package com.neusoft.dxhospital.patient.main.cloudconsultroom.register;

public class MultiImageAdapter {
}
