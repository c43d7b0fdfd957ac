/*
 * Enumerates four intent source kinds, with NONE for no source.
 */
package com.neusoft.dxhospital.patient.utils.zxing;

enum IntentSource {
	NATIVE_APP_INTENT,
	PRODUCT_SEARCH_LINK,
	ZXING_LINK,
	NONE;
}
