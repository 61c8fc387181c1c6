/*
 * Maps this app's data-binding layouts to their binding classes in both directions: a layout
 * resource id plus the inflated root view yields a binding object, and a root view's tag string
 * yields the layout id. getDataBinder checks that the root view carries the exact tag string for
 * the requested layout before constructing its binding, so the tag strings in getLayoutId and in
 * each getDataBinder case must stay in step. convertBrIdToString turns a binding variable index
 * back into its name through a fixed array. The class keeps no instance state, so one instance can
 * answer any number of calls.
 */
package android.databinding;

import android.view.View;

import com.privaria.ebook.R;
import com.privaria.ebook.databinding.BaseListBinding;
import com.privaria.ebook.databinding.FragmentAboutBinding;
import com.privaria.ebook.databinding.FragmentChapterBinding;
import com.privaria.ebook.databinding.FragmentDetailsChapterBinding;
import com.privaria.ebook.databinding.FragmentDetailsChapterMp3Binding;
import com.privaria.ebook.databinding.FragmentDetailsChapterNormalBinding;
import com.privaria.ebook.databinding.FragmentDetailsChapterPdfBinding;
import com.privaria.ebook.databinding.FragmentDetailsChapterVideoBinding;
import com.privaria.ebook.databinding.FragmentFeedbackBinding;
import com.privaria.ebook.databinding.FragmentSearchBinding;
import com.privaria.ebook.databinding.FragmentSettingsBinding;
import com.privaria.ebook.databinding.ItemActorBinding;
import com.privaria.ebook.databinding.ItemBookGridAllBinding;
import com.privaria.ebook.databinding.ItemBookGridHomeBinding;
import com.privaria.ebook.databinding.ItemBookListBinding;
import com.privaria.ebook.databinding.ItemCategoryType1Binding;
import com.privaria.ebook.databinding.ItemCommentBinding;
import com.privaria.ebook.databinding.ItemDetailsChapterNormalBinding;
import com.privaria.ebook.databinding.ListDataBinding;

/**
 * Stateless mapper; every answer comes from the switch tables and the static key array below.
 */
class DataBinderMapperImpl extends DataBinderMapper {
  public DataBinderMapperImpl() {
  }

  /**
   * Builds the binding for a single root view; the view's tag acts as a check that the view really
   * was inflated from layoutId.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Each case follows the same two checks: a missing tag throws RuntimeException and a tag that
    // differs from "layout/<name>_0" throws IllegalArgumentException with the received value, so a
    // view from another layout never gets the wrong binding class.
    switch(layoutId) {
      case R.layout._base_list: {
        // The tag is read as Object and compared with equals on the literal, so a non-String tag
        // also fails the check instead of causing a ClassCastException.
        final Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // For example, asking for R.layout._base_list with a view tagged "layout/base_list_0"
        // lands here and throws, because the leading underscore is part of the expected string.
        if (!"layout/_base_list_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for _base_list is invalid. Received: " + tag);
        }
        return new BaseListBinding(bindingComponent, view);
      }
      // This layout is bound by ListDataBinding, while the underscore-prefixed _base_list above
      // uses BaseListBinding; the two names must not be swapped when editing.
      case R.layout.base_list: {
        final Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/base_list_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for base_list is invalid. Received: " + tag);
        }
        return new ListDataBinding(bindingComponent, view);
      }
      case R.layout.fragment_about: {
        final Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/fragment_about_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_about is invalid. Received: " + tag);
        }
        return new FragmentAboutBinding(bindingComponent, view);
      }
      case R.layout.fragment_chapter: {
        final Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/fragment_chapter_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_chapter is invalid. Received: " + tag);
        }
        return new FragmentChapterBinding(bindingComponent, view);
      }
      case R.layout.fragment_details_chapter: {
        final Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/fragment_details_chapter_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_details_chapter is invalid. Received: " + tag);
        }
        return new FragmentDetailsChapterBinding(bindingComponent, view);
      }
      case R.layout.fragment_details_chapter_mp3: {
        final Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/fragment_details_chapter_mp3_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_details_chapter_mp3 is invalid. Received: " + tag);
        }
        return new FragmentDetailsChapterMp3Binding(bindingComponent, view);
      }
      // Several chapter-detail layouts (plain, mp3, normal, pdf, video) share a prefix but each
      // has its own tag and binding class, so each needs its own case.
      case R.layout.fragment_details_chapter_normal: {
        final Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/fragment_details_chapter_normal_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_details_chapter_normal is invalid. Received: " + tag);
        }
        return new FragmentDetailsChapterNormalBinding(bindingComponent, view);
      }
      case R.layout.fragment_details_chapter_pdf: {
        final Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/fragment_details_chapter_pdf_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_details_chapter_pdf is invalid. Received: " + tag);
        }
        return new FragmentDetailsChapterPdfBinding(bindingComponent, view);
      }
      case R.layout.fragment_details_chapter_video: {
        final Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/fragment_details_chapter_video_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_details_chapter_video is invalid. Received: " + tag);
        }
        return new FragmentDetailsChapterVideoBinding(bindingComponent, view);
      }
      case R.layout.fragment_feedback: {
        final Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/fragment_feedback_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_feedback is invalid. Received: " + tag);
        }
        return new FragmentFeedbackBinding(bindingComponent, view);
      }
      case R.layout.fragment_search: {
        final Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/fragment_search_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
        }
        return new FragmentSearchBinding(bindingComponent, view);
      }
      case R.layout.fragment_settings: {
        final Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/fragment_settings_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        return new FragmentSettingsBinding(bindingComponent, view);
      }
      // The item_* cases serve single list rows; they use the same tag checks as the fragment
      // layouts.
      case R.layout.item_actor: {
        final Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/item_actor_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_actor is invalid. Received: " + tag);
        }
        return new ItemActorBinding(bindingComponent, view);
      }
      case R.layout.item_book_grid_all: {
        final Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/item_book_grid_all_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_book_grid_all is invalid. Received: " + tag);
        }
        return new ItemBookGridAllBinding(bindingComponent, view);
      }
      case R.layout.item_book_grid_home: {
        final Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/item_book_grid_home_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_book_grid_home is invalid. Received: " + tag);
        }
        return new ItemBookGridHomeBinding(bindingComponent, view);
      }
      case R.layout.item_book_list: {
        final Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/item_book_list_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_book_list is invalid. Received: " + tag);
        }
        return new ItemBookListBinding(bindingComponent, view);
      }
      case R.layout.item_category_type_1: {
        final Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/item_category_type_1_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_category_type_1 is invalid. Received: " + tag);
        }
        return new ItemCategoryType1Binding(bindingComponent, view);
      }
      case R.layout.item_comment: {
        final Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/item_comment_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_comment is invalid. Received: " + tag);
        }
        return new ItemCommentBinding(bindingComponent, view);
      }
      // Last mapped layout; a new layout needs a case here and a matching entry in getLayoutId,
      // otherwise one direction of the mapping misses it.
      case R.layout.item_details_chapter_normal: {
        final Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/item_details_chapter_normal_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_details_chapter_normal is invalid. Received: " + tag);
        }
        return new ItemDetailsChapterNormalBinding(bindingComponent, view);
      }
    }
    // Any layoutId without a case gives null rather than an exception, so callers must treat null
    // as an unbound layout.
    return null;
  }

  /**
   * Variant for layouts inflated as several root views; it returns null for every layout id, so
   * none of the layouts in this mapper can be bound through it.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    return null;
  }

  /**
   * Reverse lookup from a root view tag to its layout resource id, e.g. "layout/item_actor_0"
   * returns R.layout.item_actor, the same id getDataBinder then accepts with that view.
   */
  @Override
  public int getLayoutId(String tag) {
    // Null is handled first because a switch on a null String would throw NullPointerException.
    if (tag == null) {
      return 0;
    }
    // Matching is exact and case-sensitive; the case order has no effect since each string appears
    // once.
    switch(tag) {
      case "layout/item_book_list_0":
        return R.layout.item_book_list;
      case "layout/fragment_details_chapter_video_0":
        return R.layout.fragment_details_chapter_video;
      case "layout/item_details_chapter_normal_0":
        return R.layout.item_details_chapter_normal;
      case "layout/fragment_details_chapter_pdf_0":
        return R.layout.fragment_details_chapter_pdf;
      case "layout/fragment_chapter_0":
        return R.layout.fragment_chapter;
      case "layout/item_comment_0":
        return R.layout.item_comment;
      case "layout/item_actor_0":
        return R.layout.item_actor;
      case "layout/fragment_details_chapter_mp3_0":
        return R.layout.fragment_details_chapter_mp3;
      case "layout/_base_list_0":
        return R.layout._base_list;
      case "layout/fragment_settings_0":
        return R.layout.fragment_settings;
      case "layout/fragment_details_chapter_0":
        return R.layout.fragment_details_chapter;
      case "layout/fragment_details_chapter_normal_0":
        return R.layout.fragment_details_chapter_normal;
      case "layout/fragment_search_0":
        return R.layout.fragment_search;
      case "layout/fragment_about_0":
        return R.layout.fragment_about;
      case "layout/item_category_type_1_0":
        return R.layout.item_category_type_1;
      case "layout/fragment_feedback_0":
        return R.layout.fragment_feedback;
      case "layout/item_book_grid_all_0":
        return R.layout.item_book_grid_all;
      case "layout/item_book_grid_home_0":
        return R.layout.item_book_grid_home;
      case "layout/base_list_0":
        return R.layout.base_list;
    }
    // Unknown tags, including one with a different suffix such as "layout/item_actor_1", fall
    // through to 0.
    return 0;
  }

  /**
   * Returns the name of a binding variable from its index into sKeys, so index 1 gives "listType"
   * and index 2 gives "viewModel".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Bounds check keeps negative or too-large ids, e.g. -1 or 3 with the current three keys, from
    // throwing ArrayIndexOutOfBoundsException; they yield null instead.
    if (localId >= 0 && localId < InnerBrLookup.sKeys.length) {
          return InnerBrLookup.sKeys[localId];
    }
    return null;
  }

  /**
   * Holder class for the variable-name table, so the array is created only when
   * convertBrIdToString first reads it.
   */
  private static class InnerBrLookup {
    /**
     * Array position is the variable id, so entries must stay in this order; "_all" sits at index
     * 0.
     */
    static String[] sKeys = new String[] {
        "_all"
        ,"listType"
        ,"viewModel"};
  }
}
