package com.neusoft.dxhospital.patient.utils.zxing.encode;

/**
 * This interface defines the formatting logic for contents encoded into QRCode.
 */
interface Formatter {

  /**
   * Format contents according to some internal logic.
   *
   * @param value contents that should be formatted
   * @param index index of the contents
   * @return formatted contents
   */
  CharSequence format(CharSequence value, int index);

}
