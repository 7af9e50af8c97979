// Stand-in for the data binding runtime's DataBinderMapper (android.databinding, not served here):
// turns a layout id and its inflated root view into the layout's generated binding.
package android.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {

    /** The binding for a layout inflated as a single root view, or null for a layout this mapper does not know. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    /** The binding for a layout whose content is several root views (a merge layout). */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId);

    /** The layout id for a root view tag such as "layout/fragment_home_0", 0 if unknown. */
    public abstract int getLayoutId(String tag);

    /** Mappers of the libraries this one depends on; they are asked when this one answers null or 0. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
