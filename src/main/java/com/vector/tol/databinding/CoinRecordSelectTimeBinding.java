/*
 * Holds typed references to the views of the coin_record_select_time layout, so callers reach its
 * buttons and radio groups without their own findViewById calls. A caller gets an instance from
 * inflate, which builds the layout and can add it to a parent, or from bind, which works on a view
 * tree that already exists. Both paths end in bind. bind looks up every required id under the root
 * in a fixed order and stops at the first one it cannot find, throwing a NullPointerException that
 * names that id. Only when all lookups succeed are the views passed to the private constructor, so
 * no field of a finished binding is null.
 */
package com.vector.tol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vector.tol.R;

/**
 * Every field is final and set once in the private constructor, so a binding keeps pointing at the
 * view tree it was created from. If the layout is inflated again, get a new binding from inflate
 * or bind rather than reusing an old one.
 */
public final class CoinRecordSelectTimeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, as the LinearLayout that bind cast it to.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound to R.id.cancel_button and typed as TextView, so code that sets listeners on it can rely
   * only on TextView and View methods.
   */
  @NonNull
  public final TextView cancelButton;

  /**
   * Bound to R.id.conform_button. The field name follows that id as written, so renaming the id in
   * the layout renames this field and breaks every caller that uses it.
   */
  @NonNull
  public final TextView conformButton;

  /**
   * Bound to R.id.end_time. Its partner startTime is the last field, because start_time sorts
   * after every other id.
   */
  @NonNull
  public final RadioButton endTime;

  /**
   * The hour buttons run from hour0 to hour23, 24 RadioButtons in all, and bind looks up each one
   * separately.
   */
  @NonNull
  public final RadioButton hour0;

  /**
   * Held as a RadioGroup next to the individual hour buttons. bind checks only that this id exists
   * with this type, never which buttons the group contains.
   */
  @NonNull
  public final RadioGroup hour0RadioGroup;

  @NonNull
  public final RadioButton hour1;

  @NonNull
  public final RadioButton hour10;

  @NonNull
  public final RadioButton hour11;

  @NonNull
  public final RadioButton hour12;

  @NonNull
  public final RadioButton hour13;

  @NonNull
  public final RadioButton hour14;

  @NonNull
  public final RadioButton hour15;

  @NonNull
  public final RadioButton hour16;

  @NonNull
  public final RadioButton hour17;

  @NonNull
  public final RadioButton hour18;

  @NonNull
  public final RadioButton hour19;

  /**
   * Declared between hour19 and hour2 because fields, constructor parameters and lookups all
   * follow the sort order of the id names, where hour1RadioGroup falls after hour19.
   */
  @NonNull
  public final RadioGroup hour1RadioGroup;

  @NonNull
  public final RadioButton hour2;

  @NonNull
  public final RadioButton hour20;

  @NonNull
  public final RadioButton hour21;

  @NonNull
  public final RadioButton hour22;

  @NonNull
  public final RadioButton hour23;

  @NonNull
  public final RadioButton hour3;

  @NonNull
  public final RadioButton hour4;

  @NonNull
  public final RadioButton hour5;

  @NonNull
  public final RadioButton hour6;

  @NonNull
  public final RadioButton hour7;

  @NonNull
  public final RadioButton hour8;

  @NonNull
  public final RadioButton hour9;

  /**
   * Bound to R.id.now and typed as TextView, unlike the RadioButton fields around it.
   */
  @NonNull
  public final TextView now;

  /**
   * The one buttons run from one0 to one60, 61 RadioButtons, listed in name order, so one10 to
   * one19 come before one2.
   */
  @NonNull
  public final RadioButton one0;

  @NonNull
  public final RadioButton one1;

  @NonNull
  public final RadioButton one10;

  @NonNull
  public final RadioButton one11;

  @NonNull
  public final RadioButton one12;

  @NonNull
  public final RadioButton one13;

  @NonNull
  public final RadioButton one14;

  @NonNull
  public final RadioButton one15;

  @NonNull
  public final RadioButton one16;

  @NonNull
  public final RadioButton one17;

  @NonNull
  public final RadioButton one18;

  @NonNull
  public final RadioButton one19;

  @NonNull
  public final RadioButton one2;

  @NonNull
  public final RadioButton one20;

  @NonNull
  public final RadioButton one21;

  @NonNull
  public final RadioButton one22;

  @NonNull
  public final RadioButton one23;

  @NonNull
  public final RadioButton one24;

  @NonNull
  public final RadioButton one25;

  @NonNull
  public final RadioButton one26;

  @NonNull
  public final RadioButton one27;

  @NonNull
  public final RadioButton one28;

  @NonNull
  public final RadioButton one29;

  @NonNull
  public final RadioButton one3;

  @NonNull
  public final RadioButton one30;

  @NonNull
  public final RadioButton one31;

  @NonNull
  public final RadioButton one32;

  @NonNull
  public final RadioButton one33;

  @NonNull
  public final RadioButton one34;

  @NonNull
  public final RadioButton one35;

  @NonNull
  public final RadioButton one36;

  @NonNull
  public final RadioButton one37;

  @NonNull
  public final RadioButton one38;

  @NonNull
  public final RadioButton one39;

  @NonNull
  public final RadioButton one4;

  @NonNull
  public final RadioButton one40;

  @NonNull
  public final RadioButton one41;

  @NonNull
  public final RadioButton one42;

  @NonNull
  public final RadioButton one43;

  @NonNull
  public final RadioButton one44;

  @NonNull
  public final RadioButton one45;

  @NonNull
  public final RadioButton one46;

  @NonNull
  public final RadioButton one47;

  @NonNull
  public final RadioButton one48;

  @NonNull
  public final RadioButton one49;

  @NonNull
  public final RadioButton one5;

  @NonNull
  public final RadioButton one50;

  @NonNull
  public final RadioButton one51;

  @NonNull
  public final RadioButton one52;

  @NonNull
  public final RadioButton one53;

  @NonNull
  public final RadioButton one54;

  @NonNull
  public final RadioButton one55;

  @NonNull
  public final RadioButton one56;

  @NonNull
  public final RadioButton one57;

  @NonNull
  public final RadioButton one58;

  @NonNull
  public final RadioButton one59;

  @NonNull
  public final RadioButton one6;

  /**
   * one60 sits between one6 and one7 in name order. It is a separate view from both one6 and one0.
   */
  @NonNull
  public final RadioButton one60;

  @NonNull
  public final RadioButton one7;

  @NonNull
  public final RadioButton one8;

  @NonNull
  public final RadioButton one9;

  /**
   * Six RadioGroups, oneMinute0RadioGroup to oneMinute5RadioGroup, are bound like the hour groups:
   * bind checks only that each is present with the right type, not what it contains.
   */
  @NonNull
  public final RadioGroup oneMinute0RadioGroup;

  @NonNull
  public final RadioGroup oneMinute1RadioGroup;

  @NonNull
  public final RadioGroup oneMinute2RadioGroup;

  @NonNull
  public final RadioGroup oneMinute3RadioGroup;

  @NonNull
  public final RadioGroup oneMinute4RadioGroup;

  @NonNull
  public final RadioGroup oneMinute5RadioGroup;

  /**
   * Bound to R.id.resultRadioGroup. Its checked state, like that of every other view here, is read
   * by callers; this class does not track it.
   */
  @NonNull
  public final RadioGroup resultRadioGroup;

  /**
   * Bound to R.id.start_time, the last id in the sort order and therefore the final lookup in
   * bind.
   */
  @NonNull
  public final RadioButton startTime;

  private CoinRecordSelectTimeBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelButton,
      @NonNull TextView conformButton, @NonNull RadioButton endTime, @NonNull RadioButton hour0,
      @NonNull RadioGroup hour0RadioGroup, @NonNull RadioButton hour1, @NonNull RadioButton hour10,
      @NonNull RadioButton hour11, @NonNull RadioButton hour12, @NonNull RadioButton hour13,
      @NonNull RadioButton hour14, @NonNull RadioButton hour15, @NonNull RadioButton hour16,
      @NonNull RadioButton hour17, @NonNull RadioButton hour18, @NonNull RadioButton hour19,
      @NonNull RadioGroup hour1RadioGroup, @NonNull RadioButton hour2, @NonNull RadioButton hour20,
      @NonNull RadioButton hour21, @NonNull RadioButton hour22, @NonNull RadioButton hour23,
      @NonNull RadioButton hour3, @NonNull RadioButton hour4, @NonNull RadioButton hour5,
      @NonNull RadioButton hour6, @NonNull RadioButton hour7, @NonNull RadioButton hour8,
      @NonNull RadioButton hour9, @NonNull TextView now, @NonNull RadioButton one0,
      @NonNull RadioButton one1, @NonNull RadioButton one10, @NonNull RadioButton one11,
      @NonNull RadioButton one12, @NonNull RadioButton one13, @NonNull RadioButton one14,
      @NonNull RadioButton one15, @NonNull RadioButton one16, @NonNull RadioButton one17,
      @NonNull RadioButton one18, @NonNull RadioButton one19, @NonNull RadioButton one2,
      @NonNull RadioButton one20, @NonNull RadioButton one21, @NonNull RadioButton one22,
      @NonNull RadioButton one23, @NonNull RadioButton one24, @NonNull RadioButton one25,
      @NonNull RadioButton one26, @NonNull RadioButton one27, @NonNull RadioButton one28,
      @NonNull RadioButton one29, @NonNull RadioButton one3, @NonNull RadioButton one30,
      @NonNull RadioButton one31, @NonNull RadioButton one32, @NonNull RadioButton one33,
      @NonNull RadioButton one34, @NonNull RadioButton one35, @NonNull RadioButton one36,
      @NonNull RadioButton one37, @NonNull RadioButton one38, @NonNull RadioButton one39,
      @NonNull RadioButton one4, @NonNull RadioButton one40, @NonNull RadioButton one41,
      @NonNull RadioButton one42, @NonNull RadioButton one43, @NonNull RadioButton one44,
      @NonNull RadioButton one45, @NonNull RadioButton one46, @NonNull RadioButton one47,
      @NonNull RadioButton one48, @NonNull RadioButton one49, @NonNull RadioButton one5,
      @NonNull RadioButton one50, @NonNull RadioButton one51, @NonNull RadioButton one52,
      @NonNull RadioButton one53, @NonNull RadioButton one54, @NonNull RadioButton one55,
      @NonNull RadioButton one56, @NonNull RadioButton one57, @NonNull RadioButton one58,
      @NonNull RadioButton one59, @NonNull RadioButton one6, @NonNull RadioButton one60,
      @NonNull RadioButton one7, @NonNull RadioButton one8, @NonNull RadioButton one9,
      @NonNull RadioGroup oneMinute0RadioGroup, @NonNull RadioGroup oneMinute1RadioGroup,
      @NonNull RadioGroup oneMinute2RadioGroup, @NonNull RadioGroup oneMinute3RadioGroup,
      @NonNull RadioGroup oneMinute4RadioGroup, @NonNull RadioGroup oneMinute5RadioGroup,
      @NonNull RadioGroup resultRadioGroup, @NonNull RadioButton startTime) {
    // Stored without a check; bind has already cast the root to LinearLayout before calling here.
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.conformButton = conformButton;
    this.endTime = endTime;
    this.hour0 = hour0;
    this.hour0RadioGroup = hour0RadioGroup;
    this.hour1 = hour1;
    this.hour10 = hour10;
    this.hour11 = hour11;
    this.hour12 = hour12;
    this.hour13 = hour13;
    this.hour14 = hour14;
    this.hour15 = hour15;
    this.hour16 = hour16;
    this.hour17 = hour17;
    this.hour18 = hour18;
    this.hour19 = hour19;
    this.hour1RadioGroup = hour1RadioGroup;
    this.hour2 = hour2;
    this.hour20 = hour20;
    this.hour21 = hour21;
    this.hour22 = hour22;
    this.hour23 = hour23;
    this.hour3 = hour3;
    this.hour4 = hour4;
    this.hour5 = hour5;
    this.hour6 = hour6;
    this.hour7 = hour7;
    this.hour8 = hour8;
    this.hour9 = hour9;
    this.now = now;
    this.one0 = one0;
    this.one1 = one1;
    this.one10 = one10;
    this.one11 = one11;
    this.one12 = one12;
    this.one13 = one13;
    this.one14 = one14;
    this.one15 = one15;
    this.one16 = one16;
    this.one17 = one17;
    this.one18 = one18;
    this.one19 = one19;
    this.one2 = one2;
    this.one20 = one20;
    this.one21 = one21;
    this.one22 = one22;
    this.one23 = one23;
    this.one24 = one24;
    this.one25 = one25;
    this.one26 = one26;
    this.one27 = one27;
    this.one28 = one28;
    this.one29 = one29;
    this.one3 = one3;
    this.one30 = one30;
    this.one31 = one31;
    this.one32 = one32;
    this.one33 = one33;
    this.one34 = one34;
    this.one35 = one35;
    this.one36 = one36;
    this.one37 = one37;
    this.one38 = one38;
    this.one39 = one39;
    this.one4 = one4;
    this.one40 = one40;
    this.one41 = one41;
    this.one42 = one42;
    this.one43 = one43;
    this.one44 = one44;
    this.one45 = one45;
    this.one46 = one46;
    this.one47 = one47;
    this.one48 = one48;
    this.one49 = one49;
    this.one5 = one5;
    this.one50 = one50;
    this.one51 = one51;
    this.one52 = one52;
    this.one53 = one53;
    this.one54 = one54;
    this.one55 = one55;
    this.one56 = one56;
    this.one57 = one57;
    this.one58 = one58;
    this.one59 = one59;
    this.one6 = one6;
    this.one60 = one60;
    this.one7 = one7;
    this.one8 = one8;
    this.one9 = one9;
    this.oneMinute0RadioGroup = oneMinute0RadioGroup;
    this.oneMinute1RadioGroup = oneMinute1RadioGroup;
    this.oneMinute2RadioGroup = oneMinute2RadioGroup;
    this.oneMinute3RadioGroup = oneMinute3RadioGroup;
    this.oneMinute4RadioGroup = oneMinute4RadioGroup;
    this.oneMinute5RadioGroup = oneMinute5RadioGroup;
    this.resultRadioGroup = resultRadioGroup;
    this.startTime = startTime;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower LinearLayout return type, which Java allows as
   * a covariant override, so callers get LinearLayout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view on every call, since the field is final.
    return rootView;
  }

  /**
   * Inflates with no parent, so no layout params are built for the root and it is not attached
   * anywhere. The caller must add getRoot() to a view tree itself.
   */
  @NonNull
  public static CoinRecordSelectTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the overload below never calls
    // addView on the null parent.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With attachToParent true and a null
   * parent, the addView call below throws NullPointerException.
   */
  @NonNull
  public static CoinRecordSelectTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. Passing parent still
    // lets the inflater build layout params for the root from that container. The attach happens
    // through the explicit addView below, so inflate returns the layout's own root instead of the
    // parent.
    View root = inflater.inflate(R.layout.coin_record_select_time, parent, false);
    if (attachToParent) {
      // The view is added before bind runs. If bind then throws for a missing id, the view has
      // already been added to parent.
      parent.addView(root);
    }
    // The inflated view goes through the same lookups as a view a caller passes in, so a layout
    // that lacks a required id fails here with the exception from bind.
    return bind(root);
  }

  /**
   * Works on any existing view tree. rootView must be a LinearLayout and must hold every required
   * id among its descendants, or this method throws instead of returning.
   */
  @NonNull
  public static CoinRecordSelectTimeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception below.
    int id;
    // Control leaves the labeled block in one of two ways. A break after a failed lookup falls
    // through to the exception after the block; the return at the end runs once every lookup
    // succeeds. No path returns a partly filled binding.
    missingId: {
      // ViewBindings.findChildViewById searches the root's descendants, not the root itself, and
      // returns null when nothing matches. Its generic return type means that a view found with
      // this id but of another class fails with ClassCastException at this assignment, not with
      // the NullPointerException below.
      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.conform_button;
      TextView conformButton = ViewBindings.findChildViewById(rootView, id);
      if (conformButton == null) {
        break missingId;
      }

      id = R.id.end_time;
      RadioButton endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      // Lookups follow id name order, not screen order, so hour0 is checked before
      // hour0RadioGroup, and hour10 to hour19 before hour2. Only the first missing id in this
      // order is reported; later ids are never checked. For example, if both hour5 and now were
      // absent, the message would name hour5.
      id = R.id.hour0;
      RadioButton hour0 = ViewBindings.findChildViewById(rootView, id);
      if (hour0 == null) {
        break missingId;
      }

      // Typed as RadioGroup, so the view with this id must be a RadioGroup or a subclass of it for
      // the cast inside the generic call to pass.
      id = R.id.hour0RadioGroup;
      RadioGroup hour0RadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (hour0RadioGroup == null) {
        break missingId;
      }

      id = R.id.hour1;
      RadioButton hour1 = ViewBindings.findChildViewById(rootView, id);
      if (hour1 == null) {
        break missingId;
      }

      id = R.id.hour10;
      RadioButton hour10 = ViewBindings.findChildViewById(rootView, id);
      if (hour10 == null) {
        break missingId;
      }

      id = R.id.hour11;
      RadioButton hour11 = ViewBindings.findChildViewById(rootView, id);
      if (hour11 == null) {
        break missingId;
      }

      id = R.id.hour12;
      RadioButton hour12 = ViewBindings.findChildViewById(rootView, id);
      if (hour12 == null) {
        break missingId;
      }

      id = R.id.hour13;
      RadioButton hour13 = ViewBindings.findChildViewById(rootView, id);
      if (hour13 == null) {
        break missingId;
      }

      id = R.id.hour14;
      RadioButton hour14 = ViewBindings.findChildViewById(rootView, id);
      if (hour14 == null) {
        break missingId;
      }

      id = R.id.hour15;
      RadioButton hour15 = ViewBindings.findChildViewById(rootView, id);
      if (hour15 == null) {
        break missingId;
      }

      id = R.id.hour16;
      RadioButton hour16 = ViewBindings.findChildViewById(rootView, id);
      if (hour16 == null) {
        break missingId;
      }

      id = R.id.hour17;
      RadioButton hour17 = ViewBindings.findChildViewById(rootView, id);
      if (hour17 == null) {
        break missingId;
      }

      id = R.id.hour18;
      RadioButton hour18 = ViewBindings.findChildViewById(rootView, id);
      if (hour18 == null) {
        break missingId;
      }

      id = R.id.hour19;
      RadioButton hour19 = ViewBindings.findChildViewById(rootView, id);
      if (hour19 == null) {
        break missingId;
      }

      id = R.id.hour1RadioGroup;
      RadioGroup hour1RadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (hour1RadioGroup == null) {
        break missingId;
      }

      id = R.id.hour2;
      RadioButton hour2 = ViewBindings.findChildViewById(rootView, id);
      if (hour2 == null) {
        break missingId;
      }

      id = R.id.hour20;
      RadioButton hour20 = ViewBindings.findChildViewById(rootView, id);
      if (hour20 == null) {
        break missingId;
      }

      id = R.id.hour21;
      RadioButton hour21 = ViewBindings.findChildViewById(rootView, id);
      if (hour21 == null) {
        break missingId;
      }

      id = R.id.hour22;
      RadioButton hour22 = ViewBindings.findChildViewById(rootView, id);
      if (hour22 == null) {
        break missingId;
      }

      id = R.id.hour23;
      RadioButton hour23 = ViewBindings.findChildViewById(rootView, id);
      if (hour23 == null) {
        break missingId;
      }

      id = R.id.hour3;
      RadioButton hour3 = ViewBindings.findChildViewById(rootView, id);
      if (hour3 == null) {
        break missingId;
      }

      id = R.id.hour4;
      RadioButton hour4 = ViewBindings.findChildViewById(rootView, id);
      if (hour4 == null) {
        break missingId;
      }

      id = R.id.hour5;
      RadioButton hour5 = ViewBindings.findChildViewById(rootView, id);
      if (hour5 == null) {
        break missingId;
      }

      id = R.id.hour6;
      RadioButton hour6 = ViewBindings.findChildViewById(rootView, id);
      if (hour6 == null) {
        break missingId;
      }

      id = R.id.hour7;
      RadioButton hour7 = ViewBindings.findChildViewById(rootView, id);
      if (hour7 == null) {
        break missingId;
      }

      id = R.id.hour8;
      RadioButton hour8 = ViewBindings.findChildViewById(rootView, id);
      if (hour8 == null) {
        break missingId;
      }

      id = R.id.hour9;
      RadioButton hour9 = ViewBindings.findChildViewById(rootView, id);
      if (hour9 == null) {
        break missingId;
      }

      // The only TextView between the hour and one lookups. A layout that makes now a Button would
      // still pass, since Button extends TextView.
      id = R.id.now;
      TextView now = ViewBindings.findChildViewById(rootView, id);
      if (now == null) {
        break missingId;
      }

      // Starts the run from one0 to one60. All 61 ids are required, so a layout with fewer choices
      // fails at the first absent id: if only one0 to one59 exist, the exception names one60,
      // which is checked right after one6.
      id = R.id.one0;
      RadioButton one0 = ViewBindings.findChildViewById(rootView, id);
      if (one0 == null) {
        break missingId;
      }

      id = R.id.one1;
      RadioButton one1 = ViewBindings.findChildViewById(rootView, id);
      if (one1 == null) {
        break missingId;
      }

      id = R.id.one10;
      RadioButton one10 = ViewBindings.findChildViewById(rootView, id);
      if (one10 == null) {
        break missingId;
      }

      id = R.id.one11;
      RadioButton one11 = ViewBindings.findChildViewById(rootView, id);
      if (one11 == null) {
        break missingId;
      }

      id = R.id.one12;
      RadioButton one12 = ViewBindings.findChildViewById(rootView, id);
      if (one12 == null) {
        break missingId;
      }

      id = R.id.one13;
      RadioButton one13 = ViewBindings.findChildViewById(rootView, id);
      if (one13 == null) {
        break missingId;
      }

      id = R.id.one14;
      RadioButton one14 = ViewBindings.findChildViewById(rootView, id);
      if (one14 == null) {
        break missingId;
      }

      id = R.id.one15;
      RadioButton one15 = ViewBindings.findChildViewById(rootView, id);
      if (one15 == null) {
        break missingId;
      }

      id = R.id.one16;
      RadioButton one16 = ViewBindings.findChildViewById(rootView, id);
      if (one16 == null) {
        break missingId;
      }

      id = R.id.one17;
      RadioButton one17 = ViewBindings.findChildViewById(rootView, id);
      if (one17 == null) {
        break missingId;
      }

      id = R.id.one18;
      RadioButton one18 = ViewBindings.findChildViewById(rootView, id);
      if (one18 == null) {
        break missingId;
      }

      id = R.id.one19;
      RadioButton one19 = ViewBindings.findChildViewById(rootView, id);
      if (one19 == null) {
        break missingId;
      }

      id = R.id.one2;
      RadioButton one2 = ViewBindings.findChildViewById(rootView, id);
      if (one2 == null) {
        break missingId;
      }

      id = R.id.one20;
      RadioButton one20 = ViewBindings.findChildViewById(rootView, id);
      if (one20 == null) {
        break missingId;
      }

      id = R.id.one21;
      RadioButton one21 = ViewBindings.findChildViewById(rootView, id);
      if (one21 == null) {
        break missingId;
      }

      id = R.id.one22;
      RadioButton one22 = ViewBindings.findChildViewById(rootView, id);
      if (one22 == null) {
        break missingId;
      }

      id = R.id.one23;
      RadioButton one23 = ViewBindings.findChildViewById(rootView, id);
      if (one23 == null) {
        break missingId;
      }

      id = R.id.one24;
      RadioButton one24 = ViewBindings.findChildViewById(rootView, id);
      if (one24 == null) {
        break missingId;
      }

      id = R.id.one25;
      RadioButton one25 = ViewBindings.findChildViewById(rootView, id);
      if (one25 == null) {
        break missingId;
      }

      id = R.id.one26;
      RadioButton one26 = ViewBindings.findChildViewById(rootView, id);
      if (one26 == null) {
        break missingId;
      }

      id = R.id.one27;
      RadioButton one27 = ViewBindings.findChildViewById(rootView, id);
      if (one27 == null) {
        break missingId;
      }

      id = R.id.one28;
      RadioButton one28 = ViewBindings.findChildViewById(rootView, id);
      if (one28 == null) {
        break missingId;
      }

      id = R.id.one29;
      RadioButton one29 = ViewBindings.findChildViewById(rootView, id);
      if (one29 == null) {
        break missingId;
      }

      id = R.id.one3;
      RadioButton one3 = ViewBindings.findChildViewById(rootView, id);
      if (one3 == null) {
        break missingId;
      }

      id = R.id.one30;
      RadioButton one30 = ViewBindings.findChildViewById(rootView, id);
      if (one30 == null) {
        break missingId;
      }

      id = R.id.one31;
      RadioButton one31 = ViewBindings.findChildViewById(rootView, id);
      if (one31 == null) {
        break missingId;
      }

      id = R.id.one32;
      RadioButton one32 = ViewBindings.findChildViewById(rootView, id);
      if (one32 == null) {
        break missingId;
      }

      id = R.id.one33;
      RadioButton one33 = ViewBindings.findChildViewById(rootView, id);
      if (one33 == null) {
        break missingId;
      }

      id = R.id.one34;
      RadioButton one34 = ViewBindings.findChildViewById(rootView, id);
      if (one34 == null) {
        break missingId;
      }

      id = R.id.one35;
      RadioButton one35 = ViewBindings.findChildViewById(rootView, id);
      if (one35 == null) {
        break missingId;
      }

      id = R.id.one36;
      RadioButton one36 = ViewBindings.findChildViewById(rootView, id);
      if (one36 == null) {
        break missingId;
      }

      id = R.id.one37;
      RadioButton one37 = ViewBindings.findChildViewById(rootView, id);
      if (one37 == null) {
        break missingId;
      }

      id = R.id.one38;
      RadioButton one38 = ViewBindings.findChildViewById(rootView, id);
      if (one38 == null) {
        break missingId;
      }

      id = R.id.one39;
      RadioButton one39 = ViewBindings.findChildViewById(rootView, id);
      if (one39 == null) {
        break missingId;
      }

      id = R.id.one4;
      RadioButton one4 = ViewBindings.findChildViewById(rootView, id);
      if (one4 == null) {
        break missingId;
      }

      id = R.id.one40;
      RadioButton one40 = ViewBindings.findChildViewById(rootView, id);
      if (one40 == null) {
        break missingId;
      }

      id = R.id.one41;
      RadioButton one41 = ViewBindings.findChildViewById(rootView, id);
      if (one41 == null) {
        break missingId;
      }

      id = R.id.one42;
      RadioButton one42 = ViewBindings.findChildViewById(rootView, id);
      if (one42 == null) {
        break missingId;
      }

      id = R.id.one43;
      RadioButton one43 = ViewBindings.findChildViewById(rootView, id);
      if (one43 == null) {
        break missingId;
      }

      id = R.id.one44;
      RadioButton one44 = ViewBindings.findChildViewById(rootView, id);
      if (one44 == null) {
        break missingId;
      }

      id = R.id.one45;
      RadioButton one45 = ViewBindings.findChildViewById(rootView, id);
      if (one45 == null) {
        break missingId;
      }

      id = R.id.one46;
      RadioButton one46 = ViewBindings.findChildViewById(rootView, id);
      if (one46 == null) {
        break missingId;
      }

      id = R.id.one47;
      RadioButton one47 = ViewBindings.findChildViewById(rootView, id);
      if (one47 == null) {
        break missingId;
      }

      id = R.id.one48;
      RadioButton one48 = ViewBindings.findChildViewById(rootView, id);
      if (one48 == null) {
        break missingId;
      }

      id = R.id.one49;
      RadioButton one49 = ViewBindings.findChildViewById(rootView, id);
      if (one49 == null) {
        break missingId;
      }

      id = R.id.one5;
      RadioButton one5 = ViewBindings.findChildViewById(rootView, id);
      if (one5 == null) {
        break missingId;
      }

      id = R.id.one50;
      RadioButton one50 = ViewBindings.findChildViewById(rootView, id);
      if (one50 == null) {
        break missingId;
      }

      id = R.id.one51;
      RadioButton one51 = ViewBindings.findChildViewById(rootView, id);
      if (one51 == null) {
        break missingId;
      }

      id = R.id.one52;
      RadioButton one52 = ViewBindings.findChildViewById(rootView, id);
      if (one52 == null) {
        break missingId;
      }

      id = R.id.one53;
      RadioButton one53 = ViewBindings.findChildViewById(rootView, id);
      if (one53 == null) {
        break missingId;
      }

      id = R.id.one54;
      RadioButton one54 = ViewBindings.findChildViewById(rootView, id);
      if (one54 == null) {
        break missingId;
      }

      id = R.id.one55;
      RadioButton one55 = ViewBindings.findChildViewById(rootView, id);
      if (one55 == null) {
        break missingId;
      }

      id = R.id.one56;
      RadioButton one56 = ViewBindings.findChildViewById(rootView, id);
      if (one56 == null) {
        break missingId;
      }

      id = R.id.one57;
      RadioButton one57 = ViewBindings.findChildViewById(rootView, id);
      if (one57 == null) {
        break missingId;
      }

      id = R.id.one58;
      RadioButton one58 = ViewBindings.findChildViewById(rootView, id);
      if (one58 == null) {
        break missingId;
      }

      id = R.id.one59;
      RadioButton one59 = ViewBindings.findChildViewById(rootView, id);
      if (one59 == null) {
        break missingId;
      }

      id = R.id.one6;
      RadioButton one6 = ViewBindings.findChildViewById(rootView, id);
      if (one6 == null) {
        break missingId;
      }

      id = R.id.one60;
      RadioButton one60 = ViewBindings.findChildViewById(rootView, id);
      if (one60 == null) {
        break missingId;
      }

      id = R.id.one7;
      RadioButton one7 = ViewBindings.findChildViewById(rootView, id);
      if (one7 == null) {
        break missingId;
      }

      id = R.id.one8;
      RadioButton one8 = ViewBindings.findChildViewById(rootView, id);
      if (one8 == null) {
        break missingId;
      }

      id = R.id.one9;
      RadioButton one9 = ViewBindings.findChildViewById(rootView, id);
      if (one9 == null) {
        break missingId;
      }

      // The six oneMinute groups are checked after all the one buttons. As with the hour groups,
      // only the id and the RadioGroup type are tested.
      id = R.id.oneMinute0RadioGroup;
      RadioGroup oneMinute0RadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (oneMinute0RadioGroup == null) {
        break missingId;
      }

      id = R.id.oneMinute1RadioGroup;
      RadioGroup oneMinute1RadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (oneMinute1RadioGroup == null) {
        break missingId;
      }

      id = R.id.oneMinute2RadioGroup;
      RadioGroup oneMinute2RadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (oneMinute2RadioGroup == null) {
        break missingId;
      }

      id = R.id.oneMinute3RadioGroup;
      RadioGroup oneMinute3RadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (oneMinute3RadioGroup == null) {
        break missingId;
      }

      id = R.id.oneMinute4RadioGroup;
      RadioGroup oneMinute4RadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (oneMinute4RadioGroup == null) {
        break missingId;
      }

      id = R.id.oneMinute5RadioGroup;
      RadioGroup oneMinute5RadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (oneMinute5RadioGroup == null) {
        break missingId;
      }

      id = R.id.resultRadioGroup;
      RadioGroup resultRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (resultRadioGroup == null) {
        break missingId;
      }

      // Last lookup. If it succeeds, control reaches the return; if it fails, the break skips the
      // return like any earlier failure.
      id = R.id.start_time;
      RadioButton startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      // The cast of rootView happens only after every lookup has passed. A root of another
      // ViewGroup class that holds all the ids therefore fails here with ClassCastException, not
      // with the missing-view message.
      return new CoinRecordSelectTimeBinding((LinearLayout) rootView, cancelButton, conformButton,
          endTime, hour0, hour0RadioGroup, hour1, hour10, hour11, hour12, hour13, hour14, hour15,
          hour16, hour17, hour18, hour19, hour1RadioGroup, hour2, hour20, hour21, hour22, hour23,
          hour3, hour4, hour5, hour6, hour7, hour8, hour9, now, one0, one1, one10, one11, one12,
          one13, one14, one15, one16, one17, one18, one19, one2, one20, one21, one22, one23, one24,
          one25, one26, one27, one28, one29, one3, one30, one31, one32, one33, one34, one35, one36,
          one37, one38, one39, one4, one40, one41, one42, one43, one44, one45, one46, one47, one48,
          one49, one5, one50, one51, one52, one53, one54, one55, one56, one57, one58, one59, one6,
          one60, one7, one8, one9, oneMinute0RadioGroup, oneMinute1RadioGroup, oneMinute2RadioGroup,
          oneMinute3RadioGroup, oneMinute4RadioGroup, oneMinute5RadioGroup, resultRadioGroup,
          startTime);
    }
    // Reached only through a break, when id still holds the id of the failed lookup.
    // getResourceName turns it into the package:type/entry form, so a missing end_time gives a
    // message ending in id/end_time, preceded by the package name and a colon.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so inflate and bind declare nothing, and a caller that
    // does not catch it fails at the moment of binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
