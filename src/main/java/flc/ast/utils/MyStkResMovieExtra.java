package flc.ast.utils;

import java.util.List;

/**
 * The film details carried as the extra data of a resource bean (read from its JSON).
 */
public class MyStkResMovieExtra {
    public String releaseDate;
    public List<MyActorBean> actorList;
    public String bgImage;

    /**
     * One actor of the film: portrait URL, name and role.
     */
    public static class MyActorBean {
        public String img;
        public String name;
        public String role;
    }
}
