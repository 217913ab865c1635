/*
 * Gives typed, non-null access to the views of the call_system2_activity layout, and wraps two of
 * its included sections as nested GoalItemBinding objects. A caller either inflates the layout
 * through one of the inflate overloads or hands an existing view tree to bind. Both paths end in
 * bind, which looks up each required ID in a fixed order and only then calls the private
 * constructor. If an ID is absent, construction stops and a NullPointerException names the first
 * missing resource, so a returned instance has every public field set. The references are final,
 * so a new view tree needs a new instance.
 */
package com.vector.tol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vector.tol.R;

/**
 * Implementing ViewBinding lets generic code reach the root through getRoot without knowing this
 * layout's view types.
 */
public final class CallSystem2ActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; its LinearLayout type comes from the cast in
   * bind, not from a lookup.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText answerEdit;

  @NonNull
  public final LinearLayout ant;

  @NonNull
  public final ImageView arrowCallType;

  @NonNull
  public final ImageView arrowCom;

  @NonNull
  public final ImageView arrowGoal;

  @NonNull
  public final ImageView arrowNext;

  @NonNull
  public final ImageView arrowSearch;

  @NonNull
  public final ImageView arrowStudy;

  @NonNull
  public final ImageView arrowTime;

  @NonNull
  public final ImageView arrowType;

  @NonNull
  public final ImageView backButton;

  /**
   * A RadioGroup, so the selected child is read from this group rather than from each button.
   */
  @NonNull
  public final RadioGroup callType;

  @NonNull
  public final LinearLayout callTypeContainer;

  @NonNull
  public final LinearLayout comContainer;

  /**
   * Not a View but a nested binding built from the view found under R.id.goal; the included
   * section's inner views are reached through that binding's own fields.
   */
  @NonNull
  public final GoalItemBinding goal;

  @NonNull
  public final LinearLayout goalButton;

  @NonNull
  public final FrameLayout goalContainer;

  @NonNull
  public final LinearLayout goalItemContainer;

  @NonNull
  public final RadioButton min10;

  @NonNull
  public final RadioButton min25;

  @NonNull
  public final RadioButton min50;

  /**
   * Built the same way as goal, from the view found under R.id.next.
   */
  @NonNull
  public final GoalItemBinding next;

  @NonNull
  public final LinearLayout nextButton;

  @NonNull
  public final FrameLayout nextContainer;

  @NonNull
  public final LinearLayout nextGoalContainer;

  @NonNull
  public final FrameLayout pieContainer;

  @NonNull
  public final TextView questionText;

  @NonNull
  public final LinearLayout searchContainer;

  @NonNull
  public final EditText searchKeyword;

  @NonNull
  public final TextView step2Button;

  @NonNull
  public final LinearLayout studyContainer;

  @NonNull
  public final TextView studyContentText;

  @NonNull
  public final TextView submitButton;

  @NonNull
  public final TextView titleAnt;

  @NonNull
  public final TextView titleCallType;

  @NonNull
  public final TextView titleCom;

  @NonNull
  public final RelativeLayout titleContainer;

  @NonNull
  public final TextView titleGoal;

  @NonNull
  public final TextView titleNext;

  @NonNull
  public final TextView titleSearch;

  @NonNull
  public final TextView titleStudy;

  @NonNull
  public final TextView titleTime;

  @NonNull
  public final TextView titleType;

  @NonNull
  public final RadioButton type1;

  @NonNull
  public final RadioButton type2;

  /**
   * Private, so the only way to get an instance is bind, which has already checked each argument
   * for null. Many parameters share a type, for example nine ImageView arguments in a row, so
   * swapping two in the call from bind would still compile and silently assign the wrong views.
   */
  private CallSystem2ActivityBinding(@NonNull LinearLayout rootView, @NonNull EditText answerEdit,
      @NonNull LinearLayout ant, @NonNull ImageView arrowCallType, @NonNull ImageView arrowCom,
      @NonNull ImageView arrowGoal, @NonNull ImageView arrowNext, @NonNull ImageView arrowSearch,
      @NonNull ImageView arrowStudy, @NonNull ImageView arrowTime, @NonNull ImageView arrowType,
      @NonNull ImageView backButton, @NonNull RadioGroup callType,
      @NonNull LinearLayout callTypeContainer, @NonNull LinearLayout comContainer,
      @NonNull GoalItemBinding goal, @NonNull LinearLayout goalButton,
      @NonNull FrameLayout goalContainer, @NonNull LinearLayout goalItemContainer,
      @NonNull RadioButton min10, @NonNull RadioButton min25, @NonNull RadioButton min50,
      @NonNull GoalItemBinding next, @NonNull LinearLayout nextButton,
      @NonNull FrameLayout nextContainer, @NonNull LinearLayout nextGoalContainer,
      @NonNull FrameLayout pieContainer, @NonNull TextView questionText,
      @NonNull LinearLayout searchContainer, @NonNull EditText searchKeyword,
      @NonNull TextView step2Button, @NonNull LinearLayout studyContainer,
      @NonNull TextView studyContentText, @NonNull TextView submitButton,
      @NonNull TextView titleAnt, @NonNull TextView titleCallType, @NonNull TextView titleCom,
      @NonNull RelativeLayout titleContainer, @NonNull TextView titleGoal,
      @NonNull TextView titleNext, @NonNull TextView titleSearch, @NonNull TextView titleStudy,
      @NonNull TextView titleTime, @NonNull TextView titleType, @NonNull RadioButton type1,
      @NonNull RadioButton type2) {
    this.rootView = rootView;
    this.answerEdit = answerEdit;
    this.ant = ant;
    this.arrowCallType = arrowCallType;
    this.arrowCom = arrowCom;
    this.arrowGoal = arrowGoal;
    this.arrowNext = arrowNext;
    this.arrowSearch = arrowSearch;
    this.arrowStudy = arrowStudy;
    this.arrowTime = arrowTime;
    this.arrowType = arrowType;
    this.backButton = backButton;
    this.callType = callType;
    this.callTypeContainer = callTypeContainer;
    this.comContainer = comContainer;
    this.goal = goal;
    this.goalButton = goalButton;
    this.goalContainer = goalContainer;
    this.goalItemContainer = goalItemContainer;
    this.min10 = min10;
    this.min25 = min25;
    this.min50 = min50;
    this.next = next;
    this.nextButton = nextButton;
    this.nextContainer = nextContainer;
    this.nextGoalContainer = nextGoalContainer;
    this.pieContainer = pieContainer;
    this.questionText = questionText;
    this.searchContainer = searchContainer;
    this.searchKeyword = searchKeyword;
    this.step2Button = step2Button;
    this.studyContainer = studyContainer;
    this.studyContentText = studyContentText;
    this.submitButton = submitButton;
    this.titleAnt = titleAnt;
    this.titleCallType = titleCallType;
    this.titleCom = titleCom;
    this.titleContainer = titleContainer;
    this.titleGoal = titleGoal;
    this.titleNext = titleNext;
    this.titleSearch = titleSearch;
    this.titleStudy = titleStudy;
    this.titleTime = titleTime;
    this.titleType = titleType;
    this.type1 = type1;
    this.type2 = type2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Every other field refers to a descendant of this view, because bind searched only below it.
    return rootView;
  }

  @NonNull
  public static CallSystem2ActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, inflation gets no parent layout params for the root, and the returned root
    // stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallSystem2ActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params for the root
    // from parent without adding it yet. It also keeps the return value as the inflated root,
    // whereas attaching here would return parent instead.
    View root = inflater.inflate(R.layout.call_system2_activity, parent, false);
    // addView is called on parent directly, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads route through bind, so inflating and binding an existing tree apply
    // the same checks.
    return bind(root);
  }

  /**
   * Usable on a tree inflated elsewhere, as long as its root is a LinearLayout and it contains
   * every ID looked up below.
   */
  @NonNull
  public static CallSystem2ActivityBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its last value survives a break and identifies
    // the lookup that failed.
    int id;
    // Any break jumps past the return to the exception code at the end, so the constructor runs
    // only when every lookup has succeeded.
    missingId: {
      // Each step sets id before its lookup, so order decides which ID is reported. If both ant
      // and type2 are missing, the break happens at ant with id equal to R.id.ant, and the message
      // names only ant.
      id = R.id.answer_edit;
      // findChildViewById searches the descendants of rootView and returns null when none carries
      // the ID. The target type is inferred from the variable, so a view of a different class
      // under this ID fails with ClassCastException at the assignment rather than taking the
      // missingId path.
      EditText answerEdit = ViewBindings.findChildViewById(rootView, id);
      if (answerEdit == null) {
        break missingId;
      }

      id = R.id.ant;
      LinearLayout ant = ViewBindings.findChildViewById(rootView, id);
      if (ant == null) {
        break missingId;
      }

      id = R.id.arrow_call_type;
      ImageView arrowCallType = ViewBindings.findChildViewById(rootView, id);
      if (arrowCallType == null) {
        break missingId;
      }

      id = R.id.arrow_com;
      ImageView arrowCom = ViewBindings.findChildViewById(rootView, id);
      if (arrowCom == null) {
        break missingId;
      }

      id = R.id.arrow_goal;
      ImageView arrowGoal = ViewBindings.findChildViewById(rootView, id);
      if (arrowGoal == null) {
        break missingId;
      }

      id = R.id.arrow_next;
      ImageView arrowNext = ViewBindings.findChildViewById(rootView, id);
      if (arrowNext == null) {
        break missingId;
      }

      id = R.id.arrow_search;
      ImageView arrowSearch = ViewBindings.findChildViewById(rootView, id);
      if (arrowSearch == null) {
        break missingId;
      }

      id = R.id.arrow_study;
      ImageView arrowStudy = ViewBindings.findChildViewById(rootView, id);
      if (arrowStudy == null) {
        break missingId;
      }

      id = R.id.arrow_time;
      ImageView arrowTime = ViewBindings.findChildViewById(rootView, id);
      if (arrowTime == null) {
        break missingId;
      }

      id = R.id.arrow_type;
      ImageView arrowType = ViewBindings.findChildViewById(rootView, id);
      if (arrowType == null) {
        break missingId;
      }

      // This ID is camelCase, unlike the snake_case IDs around it, and the field name matches it
      // as written.
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.call_type;
      RadioGroup callType = ViewBindings.findChildViewById(rootView, id);
      if (callType == null) {
        break missingId;
      }

      id = R.id.call_type_container;
      LinearLayout callTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (callTypeContainer == null) {
        break missingId;
      }

      id = R.id.com_container;
      LinearLayout comContainer = ViewBindings.findChildViewById(rootView, id);
      if (comContainer == null) {
        break missingId;
      }

      id = R.id.goal;
      // The included section is fetched as a plain View and named goal2, because the name goal is
      // taken by the binding built from it.
      View goal2 = ViewBindings.findChildViewById(rootView, id);
      if (goal2 == null) {
        break missingId;
      }
      // GoalItemBinding.bind does the inner lookups for the included section; any failure there
      // comes from that method, not from the missingId path here.
      GoalItemBinding goal = GoalItemBinding.bind(goal2);

      id = R.id.goal_button;
      LinearLayout goalButton = ViewBindings.findChildViewById(rootView, id);
      if (goalButton == null) {
        break missingId;
      }

      id = R.id.goal_container;
      FrameLayout goalContainer = ViewBindings.findChildViewById(rootView, id);
      if (goalContainer == null) {
        break missingId;
      }

      id = R.id.goal_item_container;
      LinearLayout goalItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (goalItemContainer == null) {
        break missingId;
      }

      id = R.id.min10;
      RadioButton min10 = ViewBindings.findChildViewById(rootView, id);
      if (min10 == null) {
        break missingId;
      }

      id = R.id.min25;
      RadioButton min25 = ViewBindings.findChildViewById(rootView, id);
      if (min25 == null) {
        break missingId;
      }

      id = R.id.min50;
      RadioButton min50 = ViewBindings.findChildViewById(rootView, id);
      if (min50 == null) {
        break missingId;
      }

      id = R.id.next;
      // Same pattern as goal: next2 holds the raw view and next holds the binding made from it.
      View next2 = ViewBindings.findChildViewById(rootView, id);
      if (next2 == null) {
        break missingId;
      }
      GoalItemBinding next = GoalItemBinding.bind(next2);

      id = R.id.next_button;
      LinearLayout nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.next_container;
      FrameLayout nextContainer = ViewBindings.findChildViewById(rootView, id);
      if (nextContainer == null) {
        break missingId;
      }

      id = R.id.next_goal_container;
      LinearLayout nextGoalContainer = ViewBindings.findChildViewById(rootView, id);
      if (nextGoalContainer == null) {
        break missingId;
      }

      id = R.id.pie_container;
      FrameLayout pieContainer = ViewBindings.findChildViewById(rootView, id);
      if (pieContainer == null) {
        break missingId;
      }

      id = R.id.question_text;
      TextView questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      id = R.id.search_container;
      LinearLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.search_keyword;
      EditText searchKeyword = ViewBindings.findChildViewById(rootView, id);
      if (searchKeyword == null) {
        break missingId;
      }

      id = R.id.step2_button;
      TextView step2Button = ViewBindings.findChildViewById(rootView, id);
      if (step2Button == null) {
        break missingId;
      }

      id = R.id.study_container;
      LinearLayout studyContainer = ViewBindings.findChildViewById(rootView, id);
      if (studyContainer == null) {
        break missingId;
      }

      id = R.id.study_content_text;
      TextView studyContentText = ViewBindings.findChildViewById(rootView, id);
      if (studyContentText == null) {
        break missingId;
      }

      id = R.id.submit_button;
      TextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.title_ant;
      TextView titleAnt = ViewBindings.findChildViewById(rootView, id);
      if (titleAnt == null) {
        break missingId;
      }

      id = R.id.title_call_type;
      TextView titleCallType = ViewBindings.findChildViewById(rootView, id);
      if (titleCallType == null) {
        break missingId;
      }

      id = R.id.title_com;
      TextView titleCom = ViewBindings.findChildViewById(rootView, id);
      if (titleCom == null) {
        break missingId;
      }

      id = R.id.title_container;
      RelativeLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.title_goal;
      TextView titleGoal = ViewBindings.findChildViewById(rootView, id);
      if (titleGoal == null) {
        break missingId;
      }

      id = R.id.title_next;
      TextView titleNext = ViewBindings.findChildViewById(rootView, id);
      if (titleNext == null) {
        break missingId;
      }

      id = R.id.title_search;
      TextView titleSearch = ViewBindings.findChildViewById(rootView, id);
      if (titleSearch == null) {
        break missingId;
      }

      id = R.id.title_study;
      TextView titleStudy = ViewBindings.findChildViewById(rootView, id);
      if (titleStudy == null) {
        break missingId;
      }

      id = R.id.title_time;
      TextView titleTime = ViewBindings.findChildViewById(rootView, id);
      if (titleTime == null) {
        break missingId;
      }

      id = R.id.title_type;
      TextView titleType = ViewBindings.findChildViewById(rootView, id);
      if (titleType == null) {
        break missingId;
      }

      id = R.id.type1;
      RadioButton type1 = ViewBindings.findChildViewById(rootView, id);
      if (type1 == null) {
        break missingId;
      }

      id = R.id.type2;
      RadioButton type2 = ViewBindings.findChildViewById(rootView, id);
      if (type2 == null) {
        break missingId;
      }

      // The cast happens only after all lookups, so a root that is not a LinearLayout throws
      // ClassCastException instead of a missing-ID error. The argument order must line up with the
      // constructor's parameter list.
      return new CallSystem2ActivityBinding((LinearLayout) rootView, answerEdit, ant, arrowCallType,
          arrowCom, arrowGoal, arrowNext, arrowSearch, arrowStudy, arrowTime, arrowType, backButton,
          callType, callTypeContainer, comContainer, goal, goalButton, goalContainer,
          goalItemContainer, min10, min25, min50, next, nextButton, nextContainer,
          nextGoalContainer, pieContainer, questionText, searchContainer, searchKeyword, step2Button,
          studyContainer, studyContentText, submitButton, titleAnt, titleCallType, titleCom,
          titleContainer, titleGoal, titleNext, titleSearch, titleStudy, titleTime, titleType,
          type1, type2);
    }
    // Reached only through a break. getResourceName turns the numeric id into the
    // package:type/entry form, for example com.vector.tol:id/ant, which is far more useful in a
    // crash than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The result reads, for example, "Missing required view with ID: com.vector.tol:id/ant", and
    // it is thrown to the caller of bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
