// Stand-in for the maker's OCR library (com.valtaza.imgocr.api), which is not available: the result callback.
package com.valtaza.imgocr.api;

/**
 * Receives an OCR result on the main thread. ret is a List of OcrRetBean.Word (one a text line), or null
 * when the image could not be read or holds no text.
 */
public interface OcrCallback {

    void onResult(String appId, String url, Object ret);
}
