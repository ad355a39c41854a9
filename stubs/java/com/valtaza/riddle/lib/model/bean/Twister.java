// Stand-in for the maker's riddle library (com.valtaza.riddle.lib), which is not available: one riddle read from
// stubs/assets/riddles.json.
package com.valtaza.riddle.lib.model.bean;

/**
 * One riddle: the question and its answer.
 */
public class Twister {

    private final String twisterDes;
    private final String twisterKey;

    public Twister(String twisterDes, String twisterKey) {
        this.twisterDes = twisterDes;
        this.twisterKey = twisterKey;
    }

    /**
     * The riddle's question.
     */
    public String getTwisterDes() {
        return twisterDes;
    }

    /**
     * The riddle's answer.
     */
    public String getTwisterKey() {
        return twisterKey;
    }
}
