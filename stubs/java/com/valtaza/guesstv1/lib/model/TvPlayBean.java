// Stand-in for the maker's picture-quiz library (com.valtaza.guesstv1.lib), which is not available: one quiz
// question read from stubs/assets/quiz.json; its picture is a placeholder in stubs/assets/quiz/.
package com.valtaza.guesstv1.lib.model;

/**
 * One quiz question: a picture, four options and the right answer.
 */
public class TvPlayBean {

    private final String pic;
    private final String optiona;
    private final String optionb;
    private final String optionc;
    private final String optiond;
    private final String answer;

    public TvPlayBean(String pic, String optiona, String optionb, String optionc, String optiond, String answer) {
        this.pic = pic;
        this.optiona = optiona;
        this.optionb = optionb;
        this.optionc = optionc;
        this.optiond = optiond;
        this.answer = answer;
    }

    /**
     * The picture as an asset URL, e.g. file:///android_asset/quiz/1.png.
     */
    public String getPath() {
        return "file:///android_asset/quiz/" + pic;
    }

    public String getOptiona() {
        return optiona;
    }

    public String getOptionb() {
        return optionb;
    }

    public String getOptionc() {
        return optionc;
    }

    public String getOptiond() {
        return optiond;
    }

    /**
     * True when option is the right answer.
     */
    public boolean checkAnswer(String option) {
        return answer.equals(option);
    }
}
