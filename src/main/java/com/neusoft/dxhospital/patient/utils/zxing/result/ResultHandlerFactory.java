/*
 * Turns a raw barcode decode result into a handler object. The ZXing ResultParser classifies the
 * raw text into a typed ParsedResult, and a switch on that type picks the matching handler, each
 * built with the capture activity. The product, ISBN and text handlers also receive the raw
 * result.
 */
package com.neusoft.dxhospital.patient.utils.zxing.result;

import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.ResultParser;
import com.neusoft.dxhospital.patient.utils.zxing.CaptureActivity;

/**
 * <p>
 * Manufactures {@link ResultHandler}s based on a {@link Result}.
 * </p>
 */
public final class ResultHandlerFactory {

	/**
	 * Private so the class is never instantiated; callers use the static factory method.
	 */
	private ResultHandlerFactory() {
		// private constructor
	}

	public static ResultHandler makeResultHandler(CaptureActivity activity, Result rawResult) {
		ParsedResult result = parseResult(rawResult);
		ResultHandler resultHandler;
		switch (result.getType()) {
		case ADDRESSBOOK:
			resultHandler = new AddressBookResultHandler(activity, result);
			break;
		case EMAIL_ADDRESS:
			resultHandler = new EmailAddressResultHandler(activity, result);
			break;
		case PRODUCT:
			resultHandler = new ProductResultHandler(activity, result, rawResult);
			break;
		case URI:
			resultHandler = new URIResultHandler(activity, result);
			break;
		case WIFI:
			resultHandler = new WifiResultHandler(activity, result);
			break;
		case GEO:
			resultHandler = new GeoResultHandler(activity, result);
			break;
		case TEL:
			resultHandler = new TelResultHandler(activity, result);
			break;
		case SMS:
			resultHandler = new SMSResultHandler(activity, result);
			break;
		case CALENDAR:
			resultHandler = new CalendarResultHandler(activity, result);
			break;
		case ISBN:
			resultHandler = new ISBNResultHandler(activity, result,
					rawResult);
			break;
		// Any type without its own case falls back to the text handler, so the method never
		// returns null.
		default:
			resultHandler = new TextResultHandler(activity, result, rawResult);
		}

		return resultHandler;
	}

	// Static helper methods
	
	private static ParsedResult parseResult(Result rawResult) {
		// Delegates to ZXing's ResultParser, which tries its parsers in turn and yields a text
		// result when none matches.
		return ResultParser.parseResult(rawResult);
	}

}
