// Stand-in for the maker's OCR library (com.valtaza.imgocr.api), which is not available: the result bean.
package com.valtaza.imgocr.api.bean;

/**
 * OCR result types.
 */
public class OcrRetBean {

    /**
     * One recognised line of text.
     */
    public static class Word {

        private final String words;

        public Word(String words) {
            this.words = words;
        }

        public String getWords() {
            return words;
        }
    }
}
