/*
 * Lists a goal's steps, where each row shows a saved step as a checkbox with text, or shows an
 * empty editor for adding a new step when the step has no content. Each ViewHolder keeps the
 * GoalStep it last bound. Checkbox toggles and the confirm, delete, top and bottom buttons all
 * become mEtp.request calls carrying a numeric code and that step, so nothing is written to
 * storage here. Long-pressing a row whose step has an id switches it to an edit layout. The isEdit
 * flag only decides whether the top and bottom buttons show, and it applies to rows as they are
 * next bound.
 */
package com.vector.tol.ui.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vector.emvp.etp.Etp;
import com.vector.tol.R;
import com.vector.tol.databinding.GoalStepItemBinding;
import com.vector.tol.greendao.model.GoalStep;
import com.vector.tol.ui.view.DialogBuilder;
import com.vector.tol.util.GoalUtils;

import java.util.List;

public class GoalStepAdapter  extends BaseQuickAdapter<GoalStep, GoalStepAdapter.ViewHolder> {

    /**
     * Receives every change a row makes, as request(code, step); the adapter never edits its list
     * structure itself.
     */
    private final Etp mEtp;
    /**
     * Read only inside bindData, so rows already on screen keep their old button visibility until
     * they are bound again.
     */
    private boolean isEdit;

    class ViewHolder extends BaseViewHolder {
        private final CheckBox mCheckBox;
        private final View mBottomButton;
        private final View mTopButton;
        private final TextView mDeleteButton;
        private final TextView mContentText;
        private final TextView mConfirmButton;
        private final EditText mEditText;

        /**
         * Step from the last bindData call; every listener reads it, so a recycled holder always
         * acts on the row it currently shows. A null id marks a new step: confirm sends code 104
         * instead of 105, and the checkbox, top, bottom and long-press actions do nothing for it.
         */
        private GoalStep mGoalStep;
        private final GoalStepItemBinding mBinding;

        public ViewHolder(View view) {
            super(view);
            mBinding = GoalStepItemBinding.bind(view);
            mCheckBox = mBinding.checkbox;
            mBottomButton = mBinding.bottomButton;
            mTopButton = mBinding.topButton;
            mDeleteButton = mBinding.deleteButton;
            mContentText = mBinding.contentText;
            mConfirmButton = mBinding.confirmButton;
            mEditText = mBinding.editText;
            // One onClick serves all four buttons and dispatches on the view id.
            mBinding.confirmButton.setOnClickListener(this::onClick);
            mBinding.deleteButton.setOnClickListener(this::onClick);
            mBinding.topButton.setOnClickListener(this::onClick);
            mBinding.bottomButton.setOnClickListener(this::onClick);

            mEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                    // Only single-character insertions are checked, so a paste containing newlines
                    // or a deletion is ignored; a typed newline hands the editable and the
                    // newline's index to GoalUtils.onEditable.
                    if (count != 1) return;
                    char input = charSequence.charAt(start);
                    if (input == '\n') {
                        GoalUtils.onEditable(mEditText.getEditableText(), start);
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {
                }
            });
            // Returning false for a step without an id leaves the long press unhandled. Otherwise
            // the checkbox and text are hidden and the editor opens prefilled with the current
            // content, next to the delete and confirm buttons.
            view.setOnLongClickListener((view1) -> {
                if (mGoalStep.getId() == null) {
                    return false;
                }
                mCheckBox.setVisibility(View.GONE);
                mDeleteButton.setVisibility(View.VISIBLE);
                mContentText.setVisibility(View.GONE);
                mConfirmButton.setVisibility(View.VISIBLE);
                mEditText.setVisibility(View.VISIBLE);
                mEditText.setText(mGoalStep.getContent());
                return true;
            });
        }


        /**
         * Both branches set the visibility of every view because a recycled holder may still be in
         * another row's edit layout. Null content means the add row: an empty, unchecked editor
         * with confirm and no top, bottom or delete buttons.
         */
        private void bindData(GoalStep goalStep) {
            mGoalStep = goalStep;
            // The listener is removed before setChecked so that restoring the stored state does
            // not fire onCheckedChanged and send a request; it is reattached at the end.
            mCheckBox.setOnCheckedChangeListener(null);
            String content = goalStep.getContent();
            if (content != null) {
                if (isEdit) {
                    mBottomButton.setVisibility(View.VISIBLE);
                    mTopButton.setVisibility(View.VISIBLE);
                } else {
                    mBottomButton.setVisibility(View.GONE);
                    mTopButton.setVisibility(View.GONE);
                }
                mCheckBox.setVisibility(View.VISIBLE);
                mCheckBox.setChecked(goalStep.getCompleted());
                mContentText.setVisibility(View.VISIBLE);
                mContentText.setText(content);
                mDeleteButton.setVisibility(View.GONE);
                mEditText.setVisibility(View.GONE);
                mConfirmButton.setVisibility(View.GONE);
            } else {
                mBottomButton.setVisibility(View.GONE);
                mTopButton.setVisibility(View.GONE);
                mCheckBox.setVisibility(View.VISIBLE);
                mCheckBox.setChecked(false);
                mEditText.setVisibility(View.VISIBLE);
                mEditText.setText("");
                mConfirmButton.setVisibility(View.VISIBLE);
                mContentText.setVisibility(View.GONE);
                mDeleteButton.setVisibility(View.GONE);
            }
            mCheckBox.setOnCheckedChangeListener(this::onCheckedChanged);
        }

        /**
         * For steps with an id, the new state is written into the step and sent with code 105 at
         * once. On the add row the box is only read when confirm is pressed.
         */
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked){
            if (mGoalStep.getId() == null) return;
            mGoalStep.setCompleted(isChecked);
            mEtp.request(105,mGoalStep);
        }

        public void onClick(View view) {
            switch (view.getId()){
                case R.id.confirm_button:
                    // Trimmed, so input made only of whitespace counts as empty. On the add row,
                    // empty input is dropped silently; for a step with an id, a toast is shown and
                    // no request is sent.
                    String content = mEditText.getText().toString().trim();
                    if (content.isEmpty()) {
                        if (mGoalStep.getId() != null) {
                            Toast.makeText(mContext,"内容不能为空",Toast.LENGTH_SHORT).show();
                        }
                        return;
                    }
                    // The bound step is changed in place before the request, so the adapter's list
                    // already holds the new content and state.
                    mGoalStep.setContent(content);
                    mGoalStep.setCompleted(mCheckBox.isChecked());
                    if (mGoalStep.getId() == null) {
                        mEtp.request(104,mGoalStep);
                    } else {
                        mEtp.request(105,mGoalStep);
                    }
                    break;
                case R.id.delete_button:
                    // Code 106 is sent only after the user accepts the confirm dialog; the delete
                    // button is reachable only through the long-press edit mode.
                    DialogBuilder.showConfirm(mContext, "\n确定删除该步骤？\n", () -> mEtp.request(106,mGoalStep));
                    break;
                case R.id.top_button:
                    // The top and bottom buttons send codes 155 and 156, and only for steps that
                    // have an id.
                    if (mGoalStep.getId() == null) return;
                    mEtp.request(155,mGoalStep);
                    break;
                case R.id.bottom_button:
                    if (mGoalStep.getId() == null) return;
                    mEtp.request(156,mGoalStep);
                    break;
            }
        }

    }

    /**
     * The steps list becomes the base adapter's data, and rows use the goal_step_item layout.
     */
    public GoalStepAdapter(List<GoalStep> steps, Etp etp) {
        super(R.layout.goal_step_item,steps);
        mEtp = etp;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    @Override
    protected void convert(ViewHolder helper, GoalStep item) {
        helper.bindData(item);
    }

}
