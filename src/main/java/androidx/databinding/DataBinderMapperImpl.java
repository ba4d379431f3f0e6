/*
 * The constructor adds the chat UI kit's mapper to the merged set, so binding lookups can reach
 * that module's layouts.
 */
package androidx.databinding;

/**
 * The app-level binder mapper that data binding loads (what it generates for an app): hands
 * layouts to the chat UI kit's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.chat.uikit.DataBinderMapperImpl());
    }
}
