// Stand-in for the maker's OCR library (com.valtaza.imgocr.api), which is not available: the client whose
// engine recognises text locally with tesseract instead of a remote service.
package com.valtaza.imgocr.api;

/**
 * OCR client. Its engine is the public field mPaddleX.
 */
public class OcrClient {

    public final PaddleX mPaddleX;

    public OcrClient(OcrConfig config) {
        mPaddleX = new PaddleX();
    }
}
