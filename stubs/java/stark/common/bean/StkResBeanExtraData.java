// Stand-in for the maker's SDK bean stark.common.bean.StkResBeanExtraData: a StkResBean that also
// carries an actor line, tag names and a typed extra object.
package stark.common.bean;

import java.util.List;

/**
 * A resource with an actor (director) line, its tag names and an extra object of type T
 * (for example the film details the app defines).
 */
public class StkResBeanExtraData<T> extends StkResBean {
    private String actor;
    private List<String> tagNameList;
    private T extraData;

    public String getActor() {
        return actor;
    }

    public List<String> getTagNameList() {
        return tagNameList;
    }

    public T getExtraData() {
        return extraData;
    }
}
