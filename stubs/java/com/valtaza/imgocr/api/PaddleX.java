// Stand-in for the maker's OCR library (com.valtaza.imgocr.api), which is not available: the engine fetches
// the image and recognises it with tess4j 5.13.0 on Debian's tesseract-ocr + tesseract-ocr-eng; where tess4j
// cannot run (its native library fails to load) it runs the `tesseract` program instead.
package com.valtaza.imgocr.api;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;
import com.valtaza.imgocr.api.bean.OcrRetBean;

import net.sourceforge.tess4j.Tesseract;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * Text recognition of an image given by URL.
 */
public class PaddleX {

    private static final String TESSDATA = "/usr/share/tesseract-ocr/5/tessdata";
    private static final String LANGUAGE = "eng";

    /**
     * Reads the image at url (http/https, content://, file:// or a plain path) and recognises its text on a
     * background thread. The callback gets, on the main thread, one OcrRetBean.Word per non-blank line, or
     * null when the image could not be read or holds no text.
     */
    public void imgUrlOcr(String appId, String url, OcrCallback callback) {
        // Taken on the calling thread: utilcode may first need to set itself up, which only works there.
        ContentResolver resolver = Utils.getApp().getContentResolver();
        new Thread(() -> {
            List<OcrRetBean.Word> words = null;
            try {
                words = toWords(recognise(fetch(resolver, url)));
            } catch (Exception e) {
                e.printStackTrace();
            }
            List<OcrRetBean.Word> result = words;
            new Handler(Looper.getMainLooper()).post(() -> callback.onResult(appId, url, result));
        }, "img-ocr").start();
    }

    private static byte[] fetch(ContentResolver resolver, String url) throws IOException {
        InputStream in;
        HttpURLConnection conn = null;
        if (url.startsWith("http://") || url.startsWith("https://")) {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            int code = conn.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                conn.disconnect();
                throw new IOException("HTTP " + code + " for " + url);
            }
            in = conn.getInputStream();
        } else if (url.startsWith("content://")) {
            in = resolver.openInputStream(Uri.parse(url));
            if (in == null) {
                throw new IOException("No stream for " + url);
            }
        } else if (url.startsWith("file://")) {
            in = new FileInputStream(Uri.parse(url).getPath());
        } else {
            in = new FileInputStream(url);
        }
        try {
            return in.readAllBytes();
        } finally {
            in.close();
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * Recognises the text of an encoded image with tess4j, or with the tesseract program when tess4j
     * cannot load or the image is in a format ImageIO does not decode.
     */
    private static String recognise(byte[] data) throws Exception {
        BufferedImage image = ImageIO.read(new ByteArrayInputStream(data));
        if (image != null) {
            try {
                Tesseract tesseract = new Tesseract();
                tesseract.setDatapath(TESSDATA);
                tesseract.setLanguage(LANGUAGE);
                return tesseract.doOCR(image);
            } catch (Exception | LinkageError e) {
                e.printStackTrace();
            }
        }
        return runTesseract(data);
    }

    private static String runTesseract(byte[] data) throws Exception {
        File file = File.createTempFile("ocr", ".img");
        try {
            Files.write(file.toPath(), data);
            Process process = new ProcessBuilder("tesseract", file.getAbsolutePath(), "stdout", "-l", LANGUAGE)
                    .redirectError(ProcessBuilder.Redirect.DISCARD).start();
            byte[] out;
            try (InputStream in = process.getInputStream()) {
                out = in.readAllBytes();
            }
            if (process.waitFor() != 0) {
                throw new IOException("tesseract exited with " + process.exitValue());
            }
            return new String(out, StandardCharsets.UTF_8);
        } finally {
            file.delete();
        }
    }

    /**
     * One Word per non-blank line, trimmed; null when there is none.
     */
    private static List<OcrRetBean.Word> toWords(String text) {
        List<OcrRetBean.Word> words = new ArrayList<>();
        for (String line : text.split("\n")) {
            if (!line.trim().isEmpty()) {
                words.add(new OcrRetBean.Word(line.trim()));
            }
        }
        return words.isEmpty() ? null : words;
    }
}
