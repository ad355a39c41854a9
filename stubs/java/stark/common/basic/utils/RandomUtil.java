// Stands in for the maker's SDK class stark.common.basic.utils.RandomUtil (not available): random picks.
package stark.common.basic.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Shuffles lists and picks random items.
 */
public class RandomUtil {

    /**
     * Returns a shuffled copy of the list.
     */
    public static <T> List<T> randomSortList(List<T> list) {
        List<T> result = new ArrayList<>(list);
        Collections.shuffle(result);
        return result;
    }

    /**
     * Returns {@code must} plus {@code count} other random items of {@code all} (fewer when
     * {@code all} has fewer others), in random order.
     */
    public static <T> List<T> randomGetItems(List<T> all, T must, int count) {
        List<T> others = new ArrayList<>();
        for (T item : all) {
            if (item == null ? must != null : !item.equals(must)) {
                others.add(item);
            }
        }
        Collections.shuffle(others);
        List<T> result = new ArrayList<>(others.subList(0, Math.min(count, others.size())));
        result.add(must);
        Collections.shuffle(result);
        return result;
    }
}
