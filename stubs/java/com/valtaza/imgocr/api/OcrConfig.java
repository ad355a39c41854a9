// Stand-in for the maker's OCR library (com.valtaza.imgocr.api), which is not available: its settings. The
// local engine (tess4j / tesseract) needs no keys, so none are kept.
package com.valtaza.imgocr.api;

/**
 * OCR settings: the service type and its key pair.
 */
public class OcrConfig {

    public OcrConfig(int type, String apiKey, String secretKey) {
    }
}
