// Stand-in for the maker's SDK bean stark.common.apis.base.ShortSpeechRecRet: the answer of a short
// speech recognition.
package stark.common.apis.base;

import java.util.List;

/**
 * Recognised text of a short recording; empty when no words were heard.
 */
public class ShortSpeechRecRet {
    public List<String> result;
}
