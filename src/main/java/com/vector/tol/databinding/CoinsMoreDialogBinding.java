/*
 * Holds typed references to the views of the coins_more_dialog layout: a FrameLayout root, four
 * CheckBox options and fourteen LinearLayout entries. The inflate overloads turn the layout
 * resource into a view tree and pass it to bind. bind looks up each required child by id in a
 * fixed order and builds the holder only when every one is found. If any child is absent, it stops
 * at the first missing id and throws a NullPointerException naming that resource. Callers then
 * read the public fields and getRoot to show the views and attach listeners.
 */
package com.vector.tol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vector.tol.R;

/**
 * The constructor is private, so an instance can only come from bind, and every field below is
 * non-null once an object exists.
 */
public final class CoinsMoreDialogBinding implements ViewBinding {
  /**
   * The root bind received; it is cast to FrameLayout only after all children were found, so a
   * root of another type fails with ClassCastException at that point.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Public and final: callers read these views directly, and none can be reassigned after
   * construction.
   */
  @NonNull
  public final LinearLayout calendarButton;

  /**
   * The four hide checkboxes are plain CheckBox views; their checked state lives in the views
   * themselves, since the holder keeps no state of its own.
   */
  @NonNull
  public final CheckBox checkboxHideCategory;

  @NonNull
  public final CheckBox checkboxHideContent;

  @NonNull
  public final CheckBox checkboxHideGoal;

  @NonNull
  public final CheckBox checkboxHideSummary;

  @NonNull
  public final LinearLayout circleButton;

  @NonNull
  public final LinearLayout copyButton;

  @NonNull
  public final LinearLayout goalButton;

  @NonNull
  public final LinearLayout monthButton;

  @NonNull
  public final LinearLayout pasteAddButton;

  @NonNull
  public final LinearLayout pasteButton;

  @NonNull
  public final LinearLayout resetButton;

  @NonNull
  public final LinearLayout saveImage;

  @NonNull
  public final LinearLayout selectButton;

  @NonNull
  public final LinearLayout shareButton;

  @NonNull
  public final LinearLayout thinkButton;

  @NonNull
  public final LinearLayout top3Button;

  @NonNull
  public final LinearLayout weekButton;

  /**
   * Takes the root and every child in field order and checks nothing itself, relying on bind to
   * pass only non-null views.
   */
  private CoinsMoreDialogBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout calendarButton, @NonNull CheckBox checkboxHideCategory,
      @NonNull CheckBox checkboxHideContent, @NonNull CheckBox checkboxHideGoal,
      @NonNull CheckBox checkboxHideSummary, @NonNull LinearLayout circleButton,
      @NonNull LinearLayout copyButton, @NonNull LinearLayout goalButton,
      @NonNull LinearLayout monthButton, @NonNull LinearLayout pasteAddButton,
      @NonNull LinearLayout pasteButton, @NonNull LinearLayout resetButton,
      @NonNull LinearLayout saveImage, @NonNull LinearLayout selectButton,
      @NonNull LinearLayout shareButton, @NonNull LinearLayout thinkButton,
      @NonNull LinearLayout top3Button, @NonNull LinearLayout weekButton) {
    this.rootView = rootView;
    this.calendarButton = calendarButton;
    this.checkboxHideCategory = checkboxHideCategory;
    this.checkboxHideContent = checkboxHideContent;
    this.checkboxHideGoal = checkboxHideGoal;
    this.checkboxHideSummary = checkboxHideSummary;
    this.circleButton = circleButton;
    this.copyButton = copyButton;
    this.goalButton = goalButton;
    this.monthButton = monthButton;
    this.pasteAddButton = pasteAddButton;
    this.pasteButton = pasteButton;
    this.resetButton = resetButton;
    this.saveImage = saveImage;
    this.selectButton = selectButton;
    this.shareButton = shareButton;
    this.thinkButton = thinkButton;
    this.top3Button = top3Button;
    this.weekButton = weekButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same root object that was handed to bind, not a new view.
    return rootView;
  }

  @NonNull
  public static CoinsMoreDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes have no container to be turned
    // into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoinsMoreDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams for the root; attaching is
    // left to the next step, so false is always passed here.
    View root = inflater.inflate(R.layout.coins_more_dialog, parent, false);
    // When attachToParent is true the parent must be non-null, or addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoinsMoreDialogBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still holds the id of the view that was
    // not found.
    int id;
    // Labelled block: a failed lookup breaks out, skipping the constructor call and falling
    // through to the error path. A successful run returns from inside the block, so the code after
    // it runs only on a miss.
    missingId: {
      id = R.id.calendar_button;
      // findChildViewById returns null when no view with this id exists under the root; the typed
      // assignment also means a view with this id but of another class throws ClassCastException
      // instead of breaking out.
      LinearLayout calendarButton = ViewBindings.findChildViewById(rootView, id);
      if (calendarButton == null) {
        break missingId;
      }

      id = R.id.checkbox_hide_category;
      CheckBox checkboxHideCategory = ViewBindings.findChildViewById(rootView, id);
      if (checkboxHideCategory == null) {
        break missingId;
      }

      id = R.id.checkbox_hide_content;
      CheckBox checkboxHideContent = ViewBindings.findChildViewById(rootView, id);
      if (checkboxHideContent == null) {
        break missingId;
      }

      id = R.id.checkbox_hide_goal;
      CheckBox checkboxHideGoal = ViewBindings.findChildViewById(rootView, id);
      if (checkboxHideGoal == null) {
        break missingId;
      }

      id = R.id.checkbox_hide_summary;
      CheckBox checkboxHideSummary = ViewBindings.findChildViewById(rootView, id);
      if (checkboxHideSummary == null) {
        break missingId;
      }

      id = R.id.circle_button;
      LinearLayout circleButton = ViewBindings.findChildViewById(rootView, id);
      if (circleButton == null) {
        break missingId;
      }

      id = R.id.copy_button;
      LinearLayout copyButton = ViewBindings.findChildViewById(rootView, id);
      if (copyButton == null) {
        break missingId;
      }

      id = R.id.goal_button;
      LinearLayout goalButton = ViewBindings.findChildViewById(rootView, id);
      if (goalButton == null) {
        break missingId;
      }

      id = R.id.month_button;
      LinearLayout monthButton = ViewBindings.findChildViewById(rootView, id);
      if (monthButton == null) {
        break missingId;
      }

      id = R.id.paste_add_button;
      LinearLayout pasteAddButton = ViewBindings.findChildViewById(rootView, id);
      if (pasteAddButton == null) {
        break missingId;
      }

      id = R.id.paste_button;
      LinearLayout pasteButton = ViewBindings.findChildViewById(rootView, id);
      if (pasteButton == null) {
        break missingId;
      }

      id = R.id.reset_button;
      LinearLayout resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      id = R.id.save_image;
      LinearLayout saveImage = ViewBindings.findChildViewById(rootView, id);
      if (saveImage == null) {
        break missingId;
      }

      id = R.id.select_button;
      LinearLayout selectButton = ViewBindings.findChildViewById(rootView, id);
      if (selectButton == null) {
        break missingId;
      }

      id = R.id.share_button;
      LinearLayout shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.think_button;
      LinearLayout thinkButton = ViewBindings.findChildViewById(rootView, id);
      if (thinkButton == null) {
        break missingId;
      }

      id = R.id.top3_button;
      LinearLayout top3Button = ViewBindings.findChildViewById(rootView, id);
      if (top3Button == null) {
        break missingId;
      }

      id = R.id.week_button;
      LinearLayout weekButton = ViewBindings.findChildViewById(rootView, id);
      if (weekButton == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null views.
      return new CoinsMoreDialogBinding((FrameLayout) rootView, calendarButton, checkboxHideCategory,
          checkboxHideContent, checkboxHideGoal, checkboxHideSummary, circleButton, copyButton,
          goalButton, monthButton, pasteAddButton, pasteButton, resetButton, saveImage,
          selectButton, shareButton, thinkButton, top3Button, weekButton);
    }
    // Example: if calendar_button and the four checkboxes exist but circle_button does not, the
    // break leaves id at R.id.circle_button, getResourceName turns it into a
    // package:id/circle_button style name for the message, and the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by this exception, so callers never receive a partly filled
    // holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
