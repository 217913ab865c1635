/*
 * Binds the goal_more_dialog layout. Its FrameLayout root holds twelve LinearLayout rows, ten
 * CheckBoxes, a LinearLayout with the checkbox_show_coin_container id and three ImageViews.
 * inflate creates the view tree and hands the root to bind, which resolves all twenty-six children
 * by id in declaration order and throws a NullPointerException naming the first id it cannot find.
 * Only bind reaches the private constructor, so a returned binding has every field set to a
 * non-null view. The binding holds references only; no listeners or state are set here.
 */
package com.vector.tol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vector.tol.R;

/**
 * A view binding class for the layout file {@code goal_more_dialog.xml}.
 */
public final class GoalMoreDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as LinearLayout rather than Button, so callers work with these rows through the View
   * and LinearLayout APIs.
   */
  @NonNull
  public final LinearLayout buttonCreated;

  @NonNull
  public final LinearLayout buttonLastMonth;

  @NonNull
  public final LinearLayout buttonLastWeek;

  @NonNull
  public final LinearLayout buttonLastYear;

  @NonNull
  public final LinearLayout buttonMonth;

  @NonNull
  public final LinearLayout buttonName;

  @NonNull
  public final LinearLayout buttonRecentMonth;

  @NonNull
  public final LinearLayout buttonRecentWeek;

  @NonNull
  public final LinearLayout buttonShowAll;

  @NonNull
  public final LinearLayout buttonUpdated;

  @NonNull
  public final LinearLayout buttonWeek;

  @NonNull
  public final LinearLayout buttonYear;

  /**
   * Each checkbox is a separate field from its row; this binding sets up no link between a row and
   * its CheckBox.
   */
  @NonNull
  public final CheckBox checkboxLastMonth;

  @NonNull
  public final CheckBox checkboxLastWeek;

  @NonNull
  public final CheckBox checkboxLastYear;

  @NonNull
  public final CheckBox checkboxMonth;

  @NonNull
  public final CheckBox checkboxRecentMonth;

  @NonNull
  public final CheckBox checkboxRecentWeek;

  @NonNull
  public final CheckBox checkboxShowAll;

  @NonNull
  public final CheckBox checkboxShowCoin;

  /**
   * Despite the checkbox prefix, this field is a LinearLayout, and bind looks it up with that
   * type.
   */
  @NonNull
  public final LinearLayout checkboxShowCoinContainer;

  @NonNull
  public final CheckBox checkboxWeek;

  @NonNull
  public final CheckBox checkboxYear;

  /**
   * The three images match by name buttonCreated, buttonName and buttonUpdated, the rows that have
   * no CheckBox field.
   */
  @NonNull
  public final ImageView imageCreated;

  @NonNull
  public final ImageView imageName;

  @NonNull
  public final ImageView imageUpdated;

  /**
   * All twenty-six views arrive in one list, with long runs of the same type, such as the twelve
   * LinearLayouts at the start. A misordered argument in bind's call still compiles and stores the
   * wrong view, so keep that call and this list in step.
   */
  private GoalMoreDialogBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout buttonCreated, @NonNull LinearLayout buttonLastMonth,
      @NonNull LinearLayout buttonLastWeek, @NonNull LinearLayout buttonLastYear,
      @NonNull LinearLayout buttonMonth, @NonNull LinearLayout buttonName,
      @NonNull LinearLayout buttonRecentMonth, @NonNull LinearLayout buttonRecentWeek,
      @NonNull LinearLayout buttonShowAll, @NonNull LinearLayout buttonUpdated,
      @NonNull LinearLayout buttonWeek, @NonNull LinearLayout buttonYear,
      @NonNull CheckBox checkboxLastMonth, @NonNull CheckBox checkboxLastWeek,
      @NonNull CheckBox checkboxLastYear, @NonNull CheckBox checkboxMonth,
      @NonNull CheckBox checkboxRecentMonth, @NonNull CheckBox checkboxRecentWeek,
      @NonNull CheckBox checkboxShowAll, @NonNull CheckBox checkboxShowCoin,
      @NonNull LinearLayout checkboxShowCoinContainer, @NonNull CheckBox checkboxWeek,
      @NonNull CheckBox checkboxYear, @NonNull ImageView imageCreated,
      @NonNull ImageView imageName, @NonNull ImageView imageUpdated) {
    this.rootView = rootView;
    this.buttonCreated = buttonCreated;
    this.buttonLastMonth = buttonLastMonth;
    this.buttonLastWeek = buttonLastWeek;
    this.buttonLastYear = buttonLastYear;
    this.buttonMonth = buttonMonth;
    this.buttonName = buttonName;
    this.buttonRecentMonth = buttonRecentMonth;
    this.buttonRecentWeek = buttonRecentWeek;
    this.buttonShowAll = buttonShowAll;
    this.buttonUpdated = buttonUpdated;
    this.buttonWeek = buttonWeek;
    this.buttonYear = buttonYear;
    this.checkboxLastMonth = checkboxLastMonth;
    this.checkboxLastWeek = checkboxLastWeek;
    this.checkboxLastYear = checkboxLastYear;
    this.checkboxMonth = checkboxMonth;
    this.checkboxRecentMonth = checkboxRecentMonth;
    this.checkboxRecentWeek = checkboxRecentWeek;
    this.checkboxShowAll = checkboxShowAll;
    this.checkboxShowCoin = checkboxShowCoin;
    this.checkboxShowCoinContainer = checkboxShowCoinContainer;
    this.checkboxWeek = checkboxWeek;
    this.checkboxYear = checkboxYear;
    this.imageCreated = imageCreated;
    this.imageName = imageName;
    this.imageUpdated = imageUpdated;
  }

  /**
   * Narrows ViewBinding's View return type to FrameLayout, matching the cast made in bind.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoalMoreDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and no layout parameters are built for it
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoalMoreDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout parameters
    // for that parent while leaving attachment to the addView below. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.goal_more_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoalMoreDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error below can name the missing view.
    int id;
    missingId: {
      // Lookups run in field declaration order, the same order as the constructor parameters, and
      // the first null ends the block. ViewBindings.findChildViewById returns null for a missing
      // view rather than throwing.
      id = R.id.button_created;
      LinearLayout buttonCreated = ViewBindings.findChildViewById(rootView, id);
      if (buttonCreated == null) {
        break missingId;
      }

      id = R.id.button_last_month;
      LinearLayout buttonLastMonth = ViewBindings.findChildViewById(rootView, id);
      if (buttonLastMonth == null) {
        break missingId;
      }

      id = R.id.button_last_week;
      LinearLayout buttonLastWeek = ViewBindings.findChildViewById(rootView, id);
      if (buttonLastWeek == null) {
        break missingId;
      }

      id = R.id.button_last_year;
      LinearLayout buttonLastYear = ViewBindings.findChildViewById(rootView, id);
      if (buttonLastYear == null) {
        break missingId;
      }

      id = R.id.button_month;
      LinearLayout buttonMonth = ViewBindings.findChildViewById(rootView, id);
      if (buttonMonth == null) {
        break missingId;
      }

      id = R.id.button_name;
      LinearLayout buttonName = ViewBindings.findChildViewById(rootView, id);
      if (buttonName == null) {
        break missingId;
      }

      id = R.id.button_recent_month;
      LinearLayout buttonRecentMonth = ViewBindings.findChildViewById(rootView, id);
      if (buttonRecentMonth == null) {
        break missingId;
      }

      id = R.id.button_recent_week;
      LinearLayout buttonRecentWeek = ViewBindings.findChildViewById(rootView, id);
      if (buttonRecentWeek == null) {
        break missingId;
      }

      id = R.id.button_show_all;
      LinearLayout buttonShowAll = ViewBindings.findChildViewById(rootView, id);
      if (buttonShowAll == null) {
        break missingId;
      }

      id = R.id.button_updated;
      LinearLayout buttonUpdated = ViewBindings.findChildViewById(rootView, id);
      if (buttonUpdated == null) {
        break missingId;
      }

      id = R.id.button_week;
      LinearLayout buttonWeek = ViewBindings.findChildViewById(rootView, id);
      if (buttonWeek == null) {
        break missingId;
      }

      id = R.id.button_year;
      LinearLayout buttonYear = ViewBindings.findChildViewById(rootView, id);
      if (buttonYear == null) {
        break missingId;
      }

      // The checkbox lookups begin only after all twelve rows were found, so a layout missing a
      // row reports that row even if checkboxes are missing as well.
      id = R.id.checkbox_last_month;
      CheckBox checkboxLastMonth = ViewBindings.findChildViewById(rootView, id);
      if (checkboxLastMonth == null) {
        break missingId;
      }

      id = R.id.checkbox_last_week;
      CheckBox checkboxLastWeek = ViewBindings.findChildViewById(rootView, id);
      if (checkboxLastWeek == null) {
        break missingId;
      }

      id = R.id.checkbox_last_year;
      CheckBox checkboxLastYear = ViewBindings.findChildViewById(rootView, id);
      if (checkboxLastYear == null) {
        break missingId;
      }

      id = R.id.checkbox_month;
      CheckBox checkboxMonth = ViewBindings.findChildViewById(rootView, id);
      if (checkboxMonth == null) {
        break missingId;
      }

      id = R.id.checkbox_recent_month;
      CheckBox checkboxRecentMonth = ViewBindings.findChildViewById(rootView, id);
      if (checkboxRecentMonth == null) {
        break missingId;
      }

      id = R.id.checkbox_recent_week;
      CheckBox checkboxRecentWeek = ViewBindings.findChildViewById(rootView, id);
      if (checkboxRecentWeek == null) {
        break missingId;
      }

      id = R.id.checkbox_show_all;
      CheckBox checkboxShowAll = ViewBindings.findChildViewById(rootView, id);
      if (checkboxShowAll == null) {
        break missingId;
      }

      id = R.id.checkbox_show_coin;
      CheckBox checkboxShowCoin = ViewBindings.findChildViewById(rootView, id);
      if (checkboxShowCoin == null) {
        break missingId;
      }

      // findChildViewById's generic result is cast to LinearLayout at this assignment. If this id
      // belonged to a CheckBox, bind would throw ClassCastException, not NullPointerException.
      id = R.id.checkbox_show_coin_container;
      LinearLayout checkboxShowCoinContainer = ViewBindings.findChildViewById(rootView, id);
      if (checkboxShowCoinContainer == null) {
        break missingId;
      }

      id = R.id.checkbox_week;
      CheckBox checkboxWeek = ViewBindings.findChildViewById(rootView, id);
      if (checkboxWeek == null) {
        break missingId;
      }

      id = R.id.checkbox_year;
      CheckBox checkboxYear = ViewBindings.findChildViewById(rootView, id);
      if (checkboxYear == null) {
        break missingId;
      }

      // The images are looked up last, so if any earlier view is missing, these ids are never
      // searched.
      id = R.id.image_created;
      ImageView imageCreated = ViewBindings.findChildViewById(rootView, id);
      if (imageCreated == null) {
        break missingId;
      }

      id = R.id.image_name;
      ImageView imageName = ViewBindings.findChildViewById(rootView, id);
      if (imageName == null) {
        break missingId;
      }

      id = R.id.image_updated;
      ImageView imageUpdated = ViewBindings.findChildViewById(rootView, id);
      if (imageUpdated == null) {
        break missingId;
      }

      // Runs only when all twenty-six lookups succeeded. The FrameLayout cast is the one check
      // made on the root, and any other root type throws ClassCastException here.
      return new GoalMoreDialogBinding((FrameLayout) rootView, buttonCreated, buttonLastMonth,
          buttonLastWeek, buttonLastYear, buttonMonth, buttonName, buttonRecentMonth,
          buttonRecentWeek, buttonShowAll, buttonUpdated, buttonWeek, buttonYear,
          checkboxLastMonth, checkboxLastWeek, checkboxLastYear, checkboxMonth,
          checkboxRecentMonth, checkboxRecentWeek, checkboxShowAll, checkboxShowCoin,
          checkboxShowCoinContainer, checkboxWeek, checkboxYear, imageCreated, imageName,
          imageUpdated);
    }
    // Example: with button_week and image_name both absent, the block exits at button_week, the
    // eleventh lookup, so the message ends with id/button_week.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
