/*
 * Wraps a RelativeLayout-rooted view tree that holds one EditText, four LinearLayout quadrants
 * each paired with a TextView, and a TextView send button, and exposes each one as a final field.
 * Both inflate overloads build the tree from goal_fragment_send and hand it to bind. bind looks up
 * every child by id, stops at the first one that is missing, and passes the views it found to the
 * private constructor. The instance cannot change after that.
 */
package com.vector.tol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vector.tol.R;

public final class GoalFragmentSendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final LinearLayout quadrant0;

  @NonNull
  public final TextView quadrant0Text;

  @NonNull
  public final LinearLayout quadrant1;

  @NonNull
  public final TextView quadrant1Text;

  @NonNull
  public final LinearLayout quadrant2;

  @NonNull
  public final TextView quadrant2Text;

  @NonNull
  public final LinearLayout quadrant3;

  @NonNull
  public final TextView quadrant3Text;

  @NonNull
  public final TextView sendButton;

  /**
   * This is the same object as rootView. bind casts the root itself instead of looking up a child,
   * so this field and getRoot() return one view.
   */
  @NonNull
  public final RelativeLayout sendContainer;

  private GoalFragmentSendBinding(@NonNull RelativeLayout rootView, @NonNull EditText editText,
      @NonNull LinearLayout quadrant0, @NonNull TextView quadrant0Text,
      @NonNull LinearLayout quadrant1, @NonNull TextView quadrant1Text,
      @NonNull LinearLayout quadrant2, @NonNull TextView quadrant2Text,
      @NonNull LinearLayout quadrant3, @NonNull TextView quadrant3Text,
      @NonNull TextView sendButton, @NonNull RelativeLayout sendContainer) {
    this.rootView = rootView;
    this.editText = editText;
    this.quadrant0 = quadrant0;
    this.quadrant0Text = quadrant0Text;
    this.quadrant1 = quadrant1;
    this.quadrant1Text = quadrant1Text;
    this.quadrant2 = quadrant2;
    this.quadrant2Text = quadrant2Text;
    this.quadrant3 = quadrant3;
    this.quadrant3Text = quadrant3Text;
    this.sendButton = sendButton;
    this.sendContainer = sendContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoalFragmentSendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoalFragmentSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater create layout params suited to
    // that parent without adding the view. The addView below does the attaching, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.goal_fragment_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoalFragmentSendBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path. id is set before
    // each lookup, so after a break it still names the view that was not found. For example, if
    // quadrant2 is absent the block exits before quadrant2_text is looked up, and the message
    // names quadrant2.
    missingId: {
      id = R.id.edit_text;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.quadrant0;
      LinearLayout quadrant0 = ViewBindings.findChildViewById(rootView, id);
      if (quadrant0 == null) {
        break missingId;
      }

      id = R.id.quadrant0_text;
      TextView quadrant0Text = ViewBindings.findChildViewById(rootView, id);
      if (quadrant0Text == null) {
        break missingId;
      }

      id = R.id.quadrant1;
      LinearLayout quadrant1 = ViewBindings.findChildViewById(rootView, id);
      if (quadrant1 == null) {
        break missingId;
      }

      id = R.id.quadrant1_text;
      TextView quadrant1Text = ViewBindings.findChildViewById(rootView, id);
      if (quadrant1Text == null) {
        break missingId;
      }

      id = R.id.quadrant2;
      LinearLayout quadrant2 = ViewBindings.findChildViewById(rootView, id);
      if (quadrant2 == null) {
        break missingId;
      }

      id = R.id.quadrant2_text;
      TextView quadrant2Text = ViewBindings.findChildViewById(rootView, id);
      if (quadrant2Text == null) {
        break missingId;
      }

      id = R.id.quadrant3;
      LinearLayout quadrant3 = ViewBindings.findChildViewById(rootView, id);
      if (quadrant3 == null) {
        break missingId;
      }

      id = R.id.quadrant3_text;
      TextView quadrant3Text = ViewBindings.findChildViewById(rootView, id);
      if (quadrant3Text == null) {
        break missingId;
      }

      id = R.id.send_button;
      TextView sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root that is not a RelativeLayout fails here
      // with ClassCastException instead of the missing-view error, and only after every lookup
      // above has succeeded.
      RelativeLayout sendContainer = (RelativeLayout) rootView;

      return new GoalFragmentSendBinding((RelativeLayout) rootView, editText, quadrant0,
          quadrant0Text, quadrant1, quadrant1Text, quadrant2, quadrant2Text, quadrant3,
          quadrant3Text, sendButton, sendContainer);
    }
    // Turns the numeric id into its resource name, so the exception text shows a readable id
    // instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
