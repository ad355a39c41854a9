package filter;

import java.util.function.Predicate;

/**
 * Tests for texts that carry nothing to show.
 */
public class EmptyFilter {

    /**
     * True for a text that is empty or only white space.
     */
    public static final Predicate<String> BLANK = s -> s.trim().isEmpty();
}
