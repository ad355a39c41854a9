package androidx.databinding;

/**
 * The mapper that DataBindingUtil creates in its static initializer. The data binding compiler
 * normally generates it in the app; it merges the app's mapper, which brings in its dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new csxm.yymy.myspy.DataBinderMapperImpl());
    }
}
