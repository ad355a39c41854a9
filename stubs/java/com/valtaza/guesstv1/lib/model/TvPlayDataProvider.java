// Stand-in for the maker's picture-quiz library (com.valtaza.guesstv1.lib), which is not available: the two
// quizzes come from stubs/assets/quiz.json (lists "guessName" and "guessType" of
// {"pic","a","b","c","d","answer"}).
package com.valtaza.guesstv1.lib.model;

import com.blankj.utilcode.util.ResourceUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Gives the questions of the two picture quizzes.
 */
public class TvPlayDataProvider {

    private static final String ASSET_FILE = "quiz.json";

    /**
     * Questions of the quiz "guess the show's name from its picture".
     */
    public static List<TvPlayBean> getDataForGuessImgForName() {
        return load("guessName");
    }

    /**
     * Questions of the quiz "guess the show's type from its picture".
     */
    public static List<TvPlayBean> getDataForGuessTvType() {
        return load("guessType");
    }

    /**
     * Reads one list of the data file; unreadable data gives null.
     */
    private static List<TvPlayBean> load(String name) {
        try {
            JSONArray items = new JSONObject(ResourceUtils.readAssets2String(ASSET_FILE, "UTF-8")).getJSONArray(name);
            List<TvPlayBean> list = new ArrayList<>();
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.getJSONObject(i);
                list.add(new TvPlayBean(item.getString("pic"), item.getString("a"), item.getString("b"),
                        item.getString("c"), item.getString("d"), item.getString("answer")));
            }
            return list;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
