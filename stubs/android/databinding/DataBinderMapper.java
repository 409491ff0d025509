/*
 * Stand-in for the data-binding runtime's mapper type: DataBindingUtil asks it which binding class
 * serves a layout. The project's DataBinderMapperImpl (src/main/java) fills it in.
 */
package android.databinding;

import android.view.View;

public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId);

    public abstract int getLayoutId(String tag);

    public abstract String convertBrIdToString(int id);
}
