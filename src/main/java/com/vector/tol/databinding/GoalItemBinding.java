/*
 * Holds references to every view of one goal row. The row has a RelativeLayout root containing a
 * CheckBox, name, status, time and plan_time texts, a start area with an ImageView, okr text
 * fields, and two SeekBar-plus-TextView groups inside the kr progress and kr confidence
 * containers. inflate builds the row from goal_item, and bind resolves each child by id. Every
 * child is required, so bind either returns a fully populated instance or throws.
 * GoalFragmentStarBinding calls the same bind for its goal_starting_item view, so these rules
 * apply there as well.
 */
package com.vector.tol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vector.tol.R;

public final class GoalItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView categoryDescription;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final LinearLayout contentContainer;

  /**
   * Not a child. bind assigns the root itself here, so this is the same RelativeLayout that
   * getRoot() returns.
   */
  @NonNull
  public final RelativeLayout goalItemContainer;

  @NonNull
  public final TextView icon;

  @NonNull
  public final LinearLayout krConfidenceContainer;

  /**
   * The progress and confidence groups each pair a SeekBar with a TextView under their own
   * container. Only references are held, so range, value and listeners are whatever the layout and
   * callers set on them.
   */
  @NonNull
  public final SeekBar krConfidenceSeekbar;

  @NonNull
  public final TextView krConfidenceText;

  @NonNull
  public final LinearLayout krProgressContainer;

  @NonNull
  public final SeekBar krProgressSeekbar;

  @NonNull
  public final TextView krProgressText;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView okrDesc;

  @NonNull
  public final TextView okrTips;

  @NonNull
  public final LinearLayout okrsContainer;

  @NonNull
  public final TextView planTime;

  @NonNull
  public final TextView start;

  @NonNull
  public final LinearLayout startContainer;

  @NonNull
  public final ImageView startImage;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final LinearLayout timeContainer;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final TextView timeText;

  /**
   * Takes the root plus 24 child views. bind passes them in this exact order, and because many
   * share the type TextView or LinearLayout, a reordered call would still compile and silently mix
   * up fields.
   */
  private GoalItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView categoryDescription,
      @NonNull CheckBox checkbox, @NonNull LinearLayout contentContainer,
      @NonNull RelativeLayout goalItemContainer, @NonNull TextView icon,
      @NonNull LinearLayout krConfidenceContainer, @NonNull SeekBar krConfidenceSeekbar,
      @NonNull TextView krConfidenceText, @NonNull LinearLayout krProgressContainer,
      @NonNull SeekBar krProgressSeekbar, @NonNull TextView krProgressText,
      @NonNull LinearLayout nameLayout, @NonNull TextView nameText, @NonNull TextView okrDesc,
      @NonNull TextView okrTips, @NonNull LinearLayout okrsContainer, @NonNull TextView planTime,
      @NonNull TextView start, @NonNull LinearLayout startContainer, @NonNull ImageView startImage,
      @NonNull TextView statusText, @NonNull LinearLayout timeContainer,
      @NonNull LinearLayout timeLayout, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.categoryDescription = categoryDescription;
    this.checkbox = checkbox;
    this.contentContainer = contentContainer;
    this.goalItemContainer = goalItemContainer;
    this.icon = icon;
    this.krConfidenceContainer = krConfidenceContainer;
    this.krConfidenceSeekbar = krConfidenceSeekbar;
    this.krConfidenceText = krConfidenceText;
    this.krProgressContainer = krProgressContainer;
    this.krProgressSeekbar = krProgressSeekbar;
    this.krProgressText = krProgressText;
    this.nameLayout = nameLayout;
    this.nameText = nameText;
    this.okrDesc = okrDesc;
    this.okrTips = okrTips;
    this.okrsContainer = okrsContainer;
    this.planTime = planTime;
    this.start = start;
    this.startContainer = startContainer;
    this.startImage = startImage;
    this.statusText = statusText;
    this.timeContainer = timeContainer;
    this.timeLayout = timeLayout;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, parent only informs the root's layout params, so a row can be
    // sized for a container that will add it later. With attachToParent true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.goal_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoalItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so when a break leaves the block, id holds the
    // first missing view in this order. For example, if checkbox is present and content_container
    // is absent, the error names content_container and no later view is looked up.
    missingId: {
      id = R.id.category_description;
      TextView categoryDescription = ViewBindings.findChildViewById(rootView, id);
      if (categoryDescription == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.content_container;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      // This cast sits between lookups and does not update id. If the root is not a
      // RelativeLayout, it throws ClassCastException, and only after category_description,
      // checkbox and content_container have all been found.
      RelativeLayout goalItemContainer = (RelativeLayout) rootView;

      id = R.id.icon;
      TextView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.kr_confidence_container;
      LinearLayout krConfidenceContainer = ViewBindings.findChildViewById(rootView, id);
      if (krConfidenceContainer == null) {
        break missingId;
      }

      id = R.id.kr_confidence_seekbar;
      SeekBar krConfidenceSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (krConfidenceSeekbar == null) {
        break missingId;
      }

      id = R.id.kr_confidence_text;
      TextView krConfidenceText = ViewBindings.findChildViewById(rootView, id);
      if (krConfidenceText == null) {
        break missingId;
      }

      id = R.id.kr_progress_container;
      LinearLayout krProgressContainer = ViewBindings.findChildViewById(rootView, id);
      if (krProgressContainer == null) {
        break missingId;
      }

      id = R.id.kr_progress_seekbar;
      SeekBar krProgressSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (krProgressSeekbar == null) {
        break missingId;
      }

      id = R.id.kr_progress_text;
      TextView krProgressText = ViewBindings.findChildViewById(rootView, id);
      if (krProgressText == null) {
        break missingId;
      }

      id = R.id.name_layout;
      LinearLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.okr_desc;
      TextView okrDesc = ViewBindings.findChildViewById(rootView, id);
      if (okrDesc == null) {
        break missingId;
      }

      id = R.id.okr_tips;
      TextView okrTips = ViewBindings.findChildViewById(rootView, id);
      if (okrTips == null) {
        break missingId;
      }

      id = R.id.okrs_container;
      LinearLayout okrsContainer = ViewBindings.findChildViewById(rootView, id);
      if (okrsContainer == null) {
        break missingId;
      }

      id = R.id.plan_time;
      TextView planTime = ViewBindings.findChildViewById(rootView, id);
      if (planTime == null) {
        break missingId;
      }

      id = R.id.start;
      TextView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.start_container;
      LinearLayout startContainer = ViewBindings.findChildViewById(rootView, id);
      if (startContainer == null) {
        break missingId;
      }

      id = R.id.start_image;
      ImageView startImage = ViewBindings.findChildViewById(rootView, id);
      if (startImage == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.time_container;
      LinearLayout timeContainer = ViewBindings.findChildViewById(rootView, id);
      if (timeContainer == null) {
        break missingId;
      }

      id = R.id.time_layout;
      LinearLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // The root is cast a second time for the private rootView field. It yields the same object
      // already stored as goalItemContainer.
      return new GoalItemBinding((RelativeLayout) rootView, categoryDescription, checkbox,
          contentContainer, goalItemContainer, icon, krConfidenceContainer, krConfidenceSeekbar,
          krConfidenceText, krProgressContainer, krProgressSeekbar, krProgressText, nameLayout,
          nameText, okrDesc, okrTips, okrsContainer, planTime, start, startContainer, startImage,
          statusText, timeContainer, timeLayout, timeText);
    }
    // Reached only through a break. getResourceName gives the package-qualified name of the
    // missing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
