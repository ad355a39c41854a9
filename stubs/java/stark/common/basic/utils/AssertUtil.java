// Stands in for the maker's SDK class stark.common.basic.utils.AssertUtil (not available): argument checks.
package stark.common.basic.utils;

import android.text.TextUtils;

/**
 * Argument checks that throw on failure.
 */
public class AssertUtil {

    /**
     * Throws an IllegalArgumentException with the message when the value is null or empty.
     */
    public static void assertForEmpty(String value, String message) {
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException(message);
        }
    }
}
