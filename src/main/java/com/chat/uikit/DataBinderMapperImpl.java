/*
 * Resolves data binding requests for two layouts by turning a layout resource id into a local id
 * and then building the matching binding class. A binding is built only when the root view's tag
 * equals the expected "_0" tag string. Tag-to-layout and BR-id-to-name lookups go to static key
 * tables. The base adapters mapper is listed as a dependency so the data binding runtime also
 * consults it.
 */
package com.chat.uikit;

import viewbinding.ActChatLayoutBinding;
import viewbinding.ActPinnedListBinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.chat.service.BrIdTable;
import app.chat.service.LayoutIdTable;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for absent keys, so 0 means the
   * layout is not handled here.
   */
  private static final int LAYOUT_ACTCHATLAYOUT = 1;

  private static final int LAYOUT_ACTPINNEDLIST = 2;

  // maps layout resource ids to the local ids handled below
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_chat_layout, LAYOUT_ACTCHATLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_pinned_list, LAYOUT_ACTPINNEDLIST);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // For example, R.layout.act_pinned_list gives 2, while an unknown layout gives 0 and falls
    // through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A binding cannot be matched without the tag, so a missing tag fails at once instead of
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTCHATLAYOUT: {
          // The tag must match exactly, and any other value throws rather than building a binding
          // for the wrong layout.
          if ("layout/act_chat_layout_0".equals(tag)) {
            return new ActChatLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for act_chat_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTPINNEDLIST: {
          if ("layout/act_pinned_list_0".equals(tag)) {
            return new ActPinnedListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for act_pinned_list is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns before the lookup, which keeps views[0] from being read out of
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and every path after this returns null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A tag that is missing from the table maps to 0, the same value as a null tag.
    Integer tmpVal = (Integer) LayoutIdTable.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    String tmpVal = (String) BrIdTable.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A single entry, so the list is created with capacity 1.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
