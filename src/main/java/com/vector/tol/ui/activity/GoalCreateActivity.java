/*
 * Collects a goal's description, planned days, hours and minutes, coin flags, coin category,
 * priority quadrant and sub-type, plus OKR fields that appear only for the objective and KR
 * sub-types, and saves them as a new or edited goal. onCreate wires every view and picks the mode
 * from intent extras and the static sGoal: prefilled from sGoal, loaded through the presenter for
 * an existing id, or blank. The presenter's results arrive in response, which fills the form,
 * hides sub-type options, or posts the saved goal as a sticky EventBus event and closes the
 * screen. createGoal checks the form, builds or updates mGoal, attaches the OKR data from
 * getOkrInfo and hands both to the presenter. Fields such as quadrant, mCoinCategoryId and the
 * three OKR date values hold form state that the listeners write and createGoal reads.
 */
package com.vector.tol.ui.activity;

import android.app.DatePickerDialog;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.KeyboardUtils;
import com.vector.emvp.etp.EtpEvent;
import com.vector.tol.R;
import com.vector.tol.app.BaseEmvpActivity;
import com.vector.tol.constant.GoalSubType;
import com.vector.tol.databinding.GoalCreateActivityBinding;
import com.vector.tol.emvp.presenter.GoalCreatePresenter;
import com.vector.tol.entity.GoalOkrsImportantIndicator;
import com.vector.tol.greendao.model.CoinCategory;
import com.vector.tol.greendao.model.Goal;
import com.vector.tol.greendao.model.GoalOkrInfo;
import com.vector.tol.manager.CoinCategoryManager;
import com.vector.tol.ui.adapter.GoalCreateIndicatorsAdapter;
import com.vector.tol.ui.view.DialogBuilder;
import com.vector.tol.ui.view.OkrsIndicatorsDialog;
import com.vector.tol.util.GoalUtils;
import com.vector.util.TimeUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * mBinding is assigned in onCreate before any view field is read, so every other method depends on
 * onCreate having run first.
 */
public class GoalCreateActivity extends BaseEmvpActivity<GoalCreateActivityBinding> {
    /**
     * onCreate registers this activity with the presenter before its first request, so the replies
     * can reach response().
     */
    @Inject
    GoalCreatePresenter mPresenter;
    private EditText mGoalName;
    private TextView mDay;
    private TextView mHours;
    private TextView mMinute;
    private CheckBox mCheckBox;
    private CheckBox mDefCheckBox;
    private TextView mTipsText;
    private LinearLayout mButtonContainer;
    /**
     * Becomes the fourth constructor argument of a new Goal; it is taken from sGoal's folder id or
     * the key_id_3 extra and stays 0 otherwise.
     */
    private long mParentId;

    /**
     * Only one of these buttons stays checked at a time, because the shared listener unchecks all
     * the others; getSubType reads the tag of the checked one.
     */
    private List<RadioButton> mSubTypeRadioButtons;

    /**
     * 0 means no priority is chosen; the four quadrant buttons set 4, 3, 2 and 1 in that order,
     * and createGoal stores the value as the goal's priority.
     */
    private int quadrant;

    private Goal mGoal;                                          //编辑的目标
    /**
     * Static, so it outlives any one instance; onCreate reads it once and then clears it, so a
     * later screen does not prefill from the same goal again.
     */
    private static Goal sGoal;                                   //上一页传递的目标
    private long mCoinCategoryId;
    private Long mOkrStartDate; // 13位时间戳，非秒
    private Long mOkrEndDate; // 13位时间戳，非秒
    /**
     * An inclusive day count: two timestamps 27 whole days apart give 27 from the division, and
     * the +1 turns that into 28.
     */
    private Integer mOkrDays;
    private OkrsIndicatorsDialog mOkrsIndicatorsDialog; // 指标选择弹窗
    private GoalCreateIndicatorsAdapter mIndicatorsAdapter;
    private Long mParentGoalId; // 父目标ID，来自上一页

    /**
     * Must be called before the activity is created, because onCreate is the only place that reads
     * sGoal.
     */
    public static void setGoal(Goal goal) {
        sGoal = goal;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding has to be inflated and set as the content view before the view fields below
        // are read from it.
        mBinding = GoalCreateActivityBinding.inflate(this.getLayoutInflater());
        setContentView(mBinding.getRoot());

        mGoalName = mBinding.goalDesc;
        GoalUtils.addTextChangedListener(mGoalName);
        mDay = mBinding.day;
        mHours = mBinding.hours;
        mMinute = mBinding.minute;
        mCheckBox = mBinding.isCoinGoal;
        mDefCheckBox = mBinding.defCoinGoal;
        mTipsText = mBinding.tips;
        mButtonContainer = mBinding.typeButtonContainer;
        mBinding.timeTipsIcon.setOnClickListener(this::onClick);
        mSubTypeRadioButtons = new ArrayList<>();
        mSubTypeRadioButtons.add(mBinding.objectiveRadio);
        mSubTypeRadioButtons.add(mBinding.krRadio);
        mSubTypeRadioButtons.add(mBinding.goalRadio);
        mSubTypeRadioButtons.add(mBinding.taskRadio);
        mSubTypeRadioButtons.add(mBinding.descRadio);
        mSubTypeRadioButtons.add(mBinding.noteRadio);
        mSubTypeRadioButtons.add(mBinding.listRadio);
        mSubTypeRadioButtons.add(mBinding.itemRadio);
        mSubTypeRadioButtons.add(mBinding.thinkRadio);
        mSubTypeRadioButtons.add(mBinding.momentRadio);
        // Each sub-type button gets the same listener, which keeps a single button checked and
        // shows or hides the OKR section to match it.
        for (RadioButton radioButton : mSubTypeRadioButtons) {
            radioButton.setOnCheckedChangeListener(onSubTypeCheckedChangeListener);
        }
        // initOkrs must run before initView, since showObjectiveView calls setNewData on
        // mIndicatorsAdapter, which is only created there.
        hideOkrsView();
        initOkrs();
        // Each quadrant button works as a toggle: tapping the level already selected sets it back
        // to 0 and restores the prompt, while tapping another level switches to it. For example,
        // quadrant1 sets 3, and a second tap on it sets 0.
        mBinding.quadrant0.setOnClickListener(v -> {
            if (quadrant != 4) {
                quadrant = 4;
                mBinding.taskQuadrantTips.setText("❗P0❗重要且紧急");
            } else {
                quadrant = 0;
                mBinding.taskQuadrantTips.setText("点击下面的圈圈按钮选择重要紧急等级");
            }
        });
        mBinding.quadrant1.setOnClickListener(v -> {
            if (quadrant != 3) {
                quadrant = 3;
                mBinding.taskQuadrantTips.setText("P1 重要不紧急");
            } else {
                quadrant = 0;
                mBinding.taskQuadrantTips.setText("点击下面的圈圈按钮选择重要紧急等级");
            }
        });
        mBinding.quadrant2.setOnClickListener(v -> {
            if (quadrant != 2) {
                quadrant = 2;
                mBinding.taskQuadrantTips.setText("P2 不重要紧急");
            } else {
                quadrant = 0;
                mBinding.taskQuadrantTips.setText("点击下面的圈圈按钮选择重要紧急等级");
            }
        });
        mBinding.quadrant3.setOnClickListener(v -> {
            if (quadrant != 1) {
                quadrant = 1;
                mBinding.taskQuadrantTips.setText("P3 不重要不紧急");
            } else {
                quadrant = 0;
                mBinding.taskQuadrantTips.setText("点击下面的圈圈按钮选择重要紧急等级");
            }
        });
        mBinding.affirmText.setOnClickListener(v -> createGoal());
        mBinding.backButton.setOnClickListener(v -> finish());

        mPresenter.addHandler(this);
        // The container is cleared so that it only holds the buttons built in the loop below.
        mButtonContainer.removeAllViews();
        // Categories whose status is 1 get no button, and all others do, including those with a
        // null status. A holder attaches itself to its view as the click listener, so the view
        // keeps it alive.
        CoinCategoryManager.mCoinCategories.forEach((k, coinCategory) -> {
            if (coinCategory.getStatus() != null && coinCategory.getStatus() == 1) {
                return;
            }
            View view = LayoutInflater.from(mContext).inflate(R.layout.coin_record_button_item, mButtonContainer, false);
            new ButtonViewHolder(view, coinCategory);
            mButtonContainer.addView(view);
        });

        // These checkbox listeners change mGoal only while a loaded goal is being edited; for a
        // new goal, createGoal reads the checkbox states instead. Together they keep the default
        // flag from being checked unless the coin flag is checked too.
        mCheckBox.setOnCheckedChangeListener((compoundButton, b) -> {
            if (mGoal == null) return;
            if (b) {
                mGoal.setType("coin");
            } else {
                mGoal.setType("goal");
                mDefCheckBox.setChecked(false);     //取消勾选硬币目标时也取消勾选默认硬币目标
            }
        });

        mDefCheckBox.setOnCheckedChangeListener((compoundButton, b) -> {
            if (mGoal == null) return;
            mGoal.setDefCoinGoal(b);
            if (b) {
                mCheckBox.setChecked(true);
            }
        });

        // A positive key_goal_id means the item is being created or edited under a parent goal;
        // that id is later passed on with request 103.
        long parentGoalId = getIntent().getLongExtra("key_goal_id", 0);
        if (parentGoalId > 0) {
            mParentGoalId = parentGoalId;
        }
        long id = getIntent().getLongExtra("key_id", 0);
        if (id == 0 && parentGoalId > 0) {
            // 从目标创建子项时，隐藏目标选项
            mBinding.objectiveRadio.setVisibility(View.GONE);
        }
        // When the reply for request 170 arrives, response may hide the KR option because of what
        // the parent goal is.
        if (parentGoalId > 0) {
            mPresenter.request(170, parentGoalId);
        } else {
            // 如果 parentGoalId == 0 ， 则不显示KR选项
            mBinding.krRadio.setVisibility(View.GONE);
        }
        // sGoal has priority over key_id. Because mGoal stays null in this branch, saving a
        // prefilled form takes the new-goal path in createGoal.
        if (sGoal != null) {
            initView(sGoal);
            if (sGoal.getCoinCategoryId() != null) {
                mCoinCategoryId = sGoal.getCoinCategoryId();
            }
            Long folderId = sGoal.getFolderId();
            if (folderId != null) {
                mParentId = folderId;
            }
            sGoal = null;
        } else if (id > 0) {
            mPresenter.request(1, id);
            mBinding.title.setText("编辑目标");
        } else {
            long pid = getIntent().getLongExtra("key_id_2", 0);
            if (pid > 0) {
                toast("不再支持目标夹");
                finish();
            } else {
                mParentId = getIntent().getLongExtra("key_id_3", 0);
            }
        }
        // While a finger is on the description field, its parent is told not to intercept touches,
        // so that the field can scroll its own text; ACTION_UP releases this. ACTION_MASK strips
        // the pointer index bits, and returning false lets the EditText handle the event as usual.
        mBinding.goalDesc.setOnTouchListener((v, event) -> {
            v.getParent().requestDisallowInterceptTouchEvent(true);
            if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                v.getParent().requestDisallowInterceptTouchEvent(false);
            }
            return false;
        });
        mBinding.goalDesc.requestFocus();
        // The keyboard request is posted 200 ms later instead of being made at once, after focus
        // has been requested on the line above.
        mBinding.goalDesc.postDelayed(() -> KeyboardUtils.showSoftInput(mBinding.goalDesc), 200);
    }

    /**
     * Sets up the OKR inputs: the two KR seek bars with their percent labels, the start and end
     * date pickers that fill the OKR date fields, and the indicator list with its add, edit and
     * delete handlers.
     */
    private void initOkrs() {
        mBinding.krProgressSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Also called when showKr calls setProgress and the value changes, so the label
                // matches a loaded KR.
                mBinding.krProgressText.setText(progress + "%");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        mBinding.krConfidenceSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mBinding.krConfidenceText.setText(progress + "%");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // The picker always opens on today's date, not on a date chosen earlier. DatePickerDialog
        // reports months from 0, so the month gets +1 both for the timestamp and for the label.
        mBinding.startDate.setOnClickListener(v -> {
            // 设置OKR周期
            // 获取当前日期
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);

            // 创建日期选择器对话框
            DatePickerDialog datePickerDialog = new DatePickerDialog(this, R.style.CustomDatePickerDialog, (view, year1, monthOfYear, dayOfMonth) -> {
                mOkrStartDate = TimeUtils.convertToTimestamp(year1, monthOfYear + 1, dayOfMonth);
                String dateText = year1 + "/" + (monthOfYear + 1) + "/" + dayOfMonth;
                mBinding.startDate.setText(dateText);
                if (mOkrEndDate != null) {
                    // Integer division drops any part of a day; the count is only worked out once
                    // both dates are set, and whichever date is picked second triggers it.
                    mOkrDays = (int) ((mOkrEndDate - mOkrStartDate) / 1000 / 60 / 60 / 24) + 1;
                    mBinding.okrDays.setText("（" + mOkrDays + "天）");
                    // Here a short period only brings up a warning; createGoal is what refuses to
                    // save an objective of under 28 days.
                    if (mOkrDays < 28) {
                        toast("OKR周期建议设置1~3个月");
                    }
                }
            }, year, month, day);
            datePickerDialog.show();
        });
        // Works like the start picker, so picking the dates in either order gives the same day
        // count.
        mBinding.endDate.setOnClickListener(v -> {
            // 获取当前日期
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);

            // 创建日期选择器对话框
            DatePickerDialog datePickerDialog = new DatePickerDialog(this, R.style.CustomDatePickerDialog, (view, year1, monthOfYear, dayOfMonth) -> {
                mOkrEndDate = TimeUtils.convertToTimestamp(year1, monthOfYear + 1, dayOfMonth);
                String dateText = year1 + "/" + (monthOfYear + 1) + "/" + dayOfMonth;
                mBinding.endDate.setText(dateText);
                if (mOkrStartDate != null) {
                    mOkrDays = (int) ((mOkrEndDate - mOkrStartDate) / 1000 / 60 / 60 / 24) + 1;
                    mBinding.okrDays.setText("（" + mOkrDays + "天）");
                    if (mOkrDays < 28) {
                        toast("OKR周期建议设置1~3个月");
                    }
                }
            }, year, month, day);
            datePickerDialog.show();
        });
        // One dialog is created lazily and shared with the edit handler below; passing null asks
        // for a new indicator, which the callback appends to the list.
        mBinding.addIndicator.setOnClickListener(v -> {
            if (mOkrsIndicatorsDialog == null) {
                mOkrsIndicatorsDialog = new OkrsIndicatorsDialog(mContext);
            }
            mOkrsIndicatorsDialog.show(null, indicator -> {
                mIndicatorsAdapter.addData(indicator);
                toast("添加指标成功");
            });
        });
        mIndicatorsAdapter = new GoalCreateIndicatorsAdapter(mContext);
        mBinding.indicators.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.indicators.setAdapter(mIndicatorsAdapter);
        // Editing hands the existing item to the dialog, and the callback only refreshes the list
        // without replacing the item.
        mIndicatorsAdapter.setOnItemClickListener((adapter, view, position) -> {
            GoalOkrsImportantIndicator indicator = mIndicatorsAdapter.getItem(position);
            if (indicator == null) return;
            if (mOkrsIndicatorsDialog == null) {
                mOkrsIndicatorsDialog = new OkrsIndicatorsDialog(mContext);
            }
            mOkrsIndicatorsDialog.show(indicator, (data) -> {
                mIndicatorsAdapter.notifyDataSetChanged();
            });
        });
        // The listener does not check which child view was clicked, so a click on any child of a
        // row removes that row.
        mIndicatorsAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // 删除指标
            mIndicatorsAdapter.remove(position);
        });
    }

    private void hideOkrsView() {
        mBinding.okrsContainer.setVisibility(View.GONE);
    }

    /**
     * Shows the objective rows (period, tips and indicators) and hides the KR rows. For a goal it
     * copies the stored OKR info into the date fields, so that createGoal checks the saved period;
     * if the goal has no info, an empty GoalOkrInfo supplies the values. With null it resets the
     * labels and the list, but leaves mOkrStartDate, mOkrEndDate and mOkrDays as they are.
     */
    private void showObjectiveView(Goal goal) {
        mBinding.okrsContainer.setVisibility(View.VISIBLE);
        mBinding.krProgressTipsContainer.setVisibility(View.GONE);
        mBinding.krProgressContainer.setVisibility(View.GONE);
        mBinding.krConfidenceTipsContainer.setVisibility(View.GONE);
        mBinding.krConfidenceContainer.setVisibility(View.GONE);
        mBinding.okrTimeTips.setVisibility(View.VISIBLE);
        mBinding.okrTimeContainer.setVisibility(View.VISIBLE);
        mBinding.okrTipsTips.setVisibility(View.VISIBLE);
        mBinding.goalTips.setVisibility(View.VISIBLE);
        mBinding.indicatorsTips.setVisibility(View.VISIBLE);
        mBinding.indicatorsContainer.setVisibility(View.VISIBLE);
        if (goal != null) {
            GoalOkrInfo okrInfo = goal.getGoalOkrInfo();
            if (okrInfo == null) {
                okrInfo = new GoalOkrInfo();
            }
            mOkrStartDate = okrInfo.getStartDate();
            mOkrEndDate = okrInfo.getEndDate();
            mOkrDays = okrInfo.getDays();
            mBinding.startDate.setText(TimeUtils.getOkrDate(okrInfo.getStartDate(), "请选择开始日期"));
            mBinding.endDate.setText(TimeUtils.getOkrDate(okrInfo.getEndDate(), "请选择结束日期"));
            mBinding.okrDays.setText("（" + okrInfo.getDays() + "天）");
            mBinding.goalTips.setText(okrInfo.getTips());
            List<GoalOkrsImportantIndicator> indicatorsList = okrInfo.getIndicatorsList();
            if (indicatorsList != null) {
                mIndicatorsAdapter.setNewData(indicatorsList);
            }
        } else {
            mBinding.startDate.setText("请选择开始日期");
            mBinding.endDate.setText("请选择结束日期");
            mBinding.okrDays.setText("");
            mBinding.goalTips.setText("");
            mIndicatorsAdapter.setNewData(new ArrayList<>());
        }
    }

    /**
     * The reverse of showObjectiveView: only the progress and confidence rows stay visible. With
     * no goal, the bars start at 0 and 50.
     */
    private void showKr(Goal goal) {
        mBinding.okrsContainer.setVisibility(View.VISIBLE);
        mBinding.krProgressTipsContainer.setVisibility(View.VISIBLE);
        mBinding.krProgressContainer.setVisibility(View.VISIBLE);
        mBinding.krConfidenceTipsContainer.setVisibility(View.VISIBLE);
        mBinding.krConfidenceContainer.setVisibility(View.VISIBLE);
        mBinding.okrTimeTips.setVisibility(View.GONE);
        mBinding.okrTimeContainer.setVisibility(View.GONE);
        mBinding.okrTipsTips.setVisibility(View.GONE);
        mBinding.goalTips.setVisibility(View.GONE);
        mBinding.indicatorsTips.setVisibility(View.GONE);
        mBinding.indicatorsContainer.setVisibility(View.GONE);
        if (goal != null) {
            GoalOkrInfo okrInfo = goal.getGoalOkrInfo();
            if (okrInfo == null) {
                okrInfo = new GoalOkrInfo();
            }
            mBinding.krProgressSeekbar.setProgress(okrInfo.getCurrentValue());
            mBinding.krConfidenceSeekbar.setProgress(okrInfo.getConfidence());
        } else {
            mBinding.krProgressSeekbar.setProgress(0);
            mBinding.krConfidenceSeekbar.setProgress(50);
        }
    }

    /**
     * A null sub-type counts as goal, and a value no case matches checks nothing and leaves the
     * OKR section unchanged. setChecked fires the shared listener, which works with mGoal and not
     * with the goal passed in here, so the explicit show call after it is what fills the OKR
     * fields from this goal.
     */
    private void initSubTypeRadioButtons(String subType, Goal goal) {
        if (subType == null) {
            subType = "goal";
        }
        switch (subType) {
            case "objective":
                mBinding.objectiveRadio.setChecked(true);
                showObjectiveView(goal);
                break;
            case "kr":
                mBinding.krRadio.setChecked(true);
                showKr(goal);
                break;
            case "goal":
                mBinding.goalRadio.setChecked(true);
                hideOkrsView();
                break;
            case "task":
                mBinding.taskRadio.setChecked(true);
                hideOkrsView();
                break;
            case "desc":
                mBinding.descRadio.setChecked(true);
                hideOkrsView();
                break;
            case "note":
                mBinding.noteRadio.setChecked(true);
                hideOkrsView();
                break;
            case "list":
                mBinding.listRadio.setChecked(true);
                hideOkrsView();
                break;
            case "item":
                mBinding.itemRadio.setChecked(true);
                hideOkrsView();
                break;
            case "think":
                mBinding.thinkRadio.setChecked(true);
                hideOkrsView();
                break;
            case "moment":
                mBinding.momentRadio.setChecked(true);
                hideOkrsView();
                break;
        }
    }

    /**
     * Uncheck events return at once, including the ones this loop causes itself, which stops the
     * listener from calling itself in a loop. The OKR section is picked by comparing the button's
     * tag with the GoalSubType codes.
     */
    private final CompoundButton.OnCheckedChangeListener onSubTypeCheckedChangeListener = (compoundButton, b) -> {
        if (!b) return;
        for (RadioButton rb : mSubTypeRadioButtons) {
            if (rb != compoundButton) {
                rb.setChecked(false);
            }
        }
        // 根据类型做处理
        if (GoalSubType.objective.getCode().equals(compoundButton.getTag())) {
            // 目标
            showObjectiveView(mGoal);
        } else if (GoalSubType.kr.getCode().equals(compoundButton.getTag())) {
            // KR
            showKr(mGoal);
        } else {
            hideOkrsView();
        }
    };


    /**
     * Only the time tip icon is routed here; its confirm dialog just shows the explanation and
     * runs an empty action.
     */
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.time_tips_icon) {
            DialogBuilder.showConfirm(mContext, "纯时间：用于完成目标的行动时间，不包括休息、饮食、等待等时间", () -> {
            });
        }
    }

    /**
     * Returns the tag of the first checked button, or goal when none is checked, for example after
     * initSubTypeRadioButtons met a sub-type it does not know.
     */
    private String getSubType() {
        for (RadioButton rb : mSubTypeRadioButtons) {
            if (rb.isChecked()) {
                return rb.getTag().toString();
            }
        }
        return "goal";
    }


    /**
     * An empty description is rejected first. An objective also needs both dates, an end date no
     * earlier than the start and a period of at least 28 days, so a 27-day period is refused.
     */
    private void createGoal() {
        String name = mGoalName.getText().toString().trim();
        if (name.isEmpty()) {
            toast("请输入目标描述");
            return;
        }
        String subType = getSubType();
        if (GoalSubType.objective.getCode().equals(subType)) {
            if (mOkrStartDate == null) {
                toast("请选择OKR周期");
                return;
            }
            if (mOkrEndDate == null) {
                toast("请选择OKR周期");
                return;
            }
            if (mOkrEndDate < mOkrStartDate) {
                toast("结束日期不能小于开始日期");
                return;
            }
            if (mOkrDays == null || mOkrDays < 28) {
                toast("OKR周期不可低于一个月");
                return;
            }
        }
        // The plan is stored in two parts: whole days as seconds, and hours and minutes as a total
        // of minutes.
        int planTime = getPlanTime();
        int planMins = getPlanMinutes();
        long ts = GoalUtils.getNowUpdatedTime();
        // A null mGoal means a new goal, built from the form and sent with request 103 together
        // with mParentGoalId, which may be null. Otherwise the loaded goal is changed in place and
        // sent with request 110.
        if (mGoal == null) {
            mGoal = new Goal(null, null, null, mParentId, name, planTime, 0, null, ts, ts);
            mGoal.setPlanMinutes(planMins);
            mGoal.setPriority(quadrant);
            // A category is only set when one was picked or inherited; 0 leaves the new goal
            // without one.
            if (mCoinCategoryId > 0) {
                mGoal.setCoinCategoryId(mCoinCategoryId);
            }
            boolean checkedState = mCheckBox.isChecked();
            if (checkedState) {
                // The default flag is stored as true or null and never as false, and it is only
                // true when both checkboxes are checked.
                mGoal.setDefCoinGoal(mDefCheckBox.isChecked() ? true : null);
            } else {
                mGoal.setDefCoinGoal(null);     //取消勾选硬币时，也取消默认硬币目标勾选
            }
            mGoal.setType(checkedState ? "coin" : "goal");
            mGoal.setSubType(subType);
            GoalOkrInfo goalOkrInfo = getOkrInfo(mGoal);
            mPresenter.request(103, mGoal, goalOkrInfo, mParentGoalId);
        } else {
            boolean checkedState = mCheckBox.isChecked();
            if (checkedState) {
                mGoal.setDefCoinGoal(mDefCheckBox.isChecked() ? true : null);
            } else {
                mGoal.setDefCoinGoal(null);     //取消勾选硬币时，也取消默认硬币目标勾选
            }
            mGoal.setType(checkedState ? "coin" : "goal");
            mGoal.setSubType(getSubType());
            mGoal.setPlanMinutes(planMins);
            mGoal.setName(name);
            mGoal.setPlanTime(planTime);
            mGoal.setUpdated(ts);
            mGoal.setPriority(quadrant);
            GoalOkrInfo goalOkrInfo = getOkrInfo(mGoal);
            mPresenter.request(110, mGoal, goalOkrInfo);
        }
    }

    /**
     * Reuses the stored info only for a goal that has an id; a new goal gets a fresh info whose
     * goal id is null. Only the fields for the current sub-type are filled, so any other sub-type
     * gets back an info with just the goal id set.
     */
    private GoalOkrInfo getOkrInfo(Goal goal) {
        GoalOkrInfo okrInfo = null;
        if (goal.getId() != null) {
            okrInfo = goal.getGoalOkrInfo();
        }
        if (okrInfo == null) {
            okrInfo = new GoalOkrInfo();
            okrInfo.setGoalId(goal.getId());
        }
        String subType = goal.getSubType();
        if (GoalSubType.objective.getCode().equals(subType)) {
            okrInfo.setStartDate(mOkrStartDate);
            okrInfo.setEndDate(mOkrEndDate);
            okrInfo.setDays(mOkrDays);
            okrInfo.setTips(mBinding.goalTips.getText().toString());
            okrInfo.setIndicatorsList(mIndicatorsAdapter.getData());
        } else if (GoalSubType.kr.getCode().equals(subType)) {
            okrInfo.setCurrentValue(mBinding.krProgressSeekbar.getProgress());
            okrInfo.setConfidence(mBinding.krConfidenceSeekbar.getProgress());
        }

        return okrInfo;
    }

    /**
     * A nonzero time under a day shows as 1 day: 3600 gives 0, which is shown as 1. For minutes,
     * 135 shows as 2 hours and 15 minutes. Zero leftover minutes leaves the minute field unchanged.
     */
    private void updateTime(Integer planSeconds, Integer planMinutes) {

        if (planSeconds != null) {
            int day = planSeconds / 60 / 60 / 24;
            if (planSeconds > 0 && day == 0) {
                day = 1;
            }
            mDay.setText(day + "");
        }
        if (planMinutes != null) {
            // The hours field is written only when the total reaches 60; 45 minutes, for instance,
            // sets the minute field to 45 and leaves the hours field as it was.
            if (planMinutes >= 60) {
                int hour = planMinutes / 60;
                planMinutes = planMinutes % 60;
                mHours.setText(hour + "");
            }
            if (planMinutes > 0) {
                mMinute.setText(planMinutes + "");
            }
        }
    }

    /**
     * An empty field counts as 0 days; otherwise the days are turned into seconds, so 2 gives
     * 172800.
     */
    private int getPlanTime() {
        int days = 0;

        String ds = mDay.getText().toString();
        if (!ds.isEmpty()) {
            days = Integer.parseInt(ds);
        }
        return days * 24 * 60 * 60;
    }

    /**
     * The inverse of updateTime's split: 2 hours and 15 minutes give 135, and empty fields count
     * as 0.
     */
    private int getPlanMinutes() {
        int hours = 0;
        int min = 0;
        String hs = mHours.getText().toString();
        if (!hs.isEmpty()) {
            hours = Integer.parseInt(hs);
        }
        String ms = mMinute.getText().toString();
        if (!ms.isEmpty()) {
            min = Integer.parseInt(ms);
        }
        return (hours * 60 + min);
    }

    /**
     * Fills the form from a goal. The coin flag is set first, so the default flag is only
     * considered for a coin goal. Priorities 1 to 4 get the same labels the quadrant buttons set,
     * and the sub-type goes last so the OKR section matches it.
     */
    private void initView(Goal goal) {
        mGoalName.setText(goal.getName());
        updateTime(goal.getPlanTime(), goal.getPlanMinutes());
        mCheckBox.setChecked("coin".equals(goal.getType()));
        if (mCheckBox.isChecked()) {
            mDefCheckBox.setChecked(goal.getDefCoinGoal() != null && goal.getDefCoinGoal());
        }
        if (goal.getCoinCategoryId() != null) {
            CoinCategory coinCategory = CoinCategoryManager.mCoinCategories.get(goal.getCoinCategoryId());
            if (coinCategory != null) {
                mTipsText.setText(coinCategory.getDescription());
            }
        }
        if (goal.getPriority() != null && goal.getPriority() > 0) {
            quadrant = goal.getPriority();
            switch (quadrant) {
                case 1:
                    mBinding.taskQuadrantTips.setText("P3 不重要不紧急");
                    break;
                case 2:
                    mBinding.taskQuadrantTips.setText("P2 不重要紧急");
                    break;
                case 3:
                    mBinding.taskQuadrantTips.setText("P1 重要不紧急");
                    break;
                case 4:
                    mBinding.taskQuadrantTips.setText("❗P0❗重要且紧急");
                    break;
            }
        }
        initSubTypeRadioButtons(goal.getSubType(), goal);
    }

    /**
     * Replies arrive with the event id of the request that caused them; the read, create and
     * update replies are handled here, along with the parent check for request 170.
     */
    @Override
    public void response(EtpEvent e) {
        switch (e.getEventId()) {
            case 1:
                Goal goal = e.getBody(Goal.class);
                // mGoal is set before initView, so the checkbox and sub-type listeners that
                // initView triggers act on the loaded goal.
                mGoal = goal;
                if (mGoal != null) {
                    initView(mGoal);
                    // An objective or a KR keeps its sub-type: every button except its own is
                    // hidden. Any other goal cannot be changed into an objective or a KR.
                    if (GoalSubType.objective.getCode().equals(mGoal.getSubType())) {
                        for (RadioButton rb : mSubTypeRadioButtons) {
                            rb.setVisibility(View.GONE);
                        }
                        mBinding.objectiveRadio.setVisibility(View.VISIBLE);
                    } else if (GoalSubType.kr.getCode().equals(mGoal.getSubType())) {
                        for (RadioButton rb : mSubTypeRadioButtons) {
                            rb.setVisibility(View.GONE);
                        }
                        mBinding.krRadio.setVisibility(View.VISIBLE);
                    } else {
                        mBinding.objectiveRadio.setVisibility(View.GONE);
                        mBinding.krRadio.setVisibility(View.GONE);
                    }
                }
                break;
            // The goal sent with the reply is posted as a sticky event before the screen closes.
            case 103:
                EventBus.getDefault().postSticky(e.getBody(Goal.class));
                finish();
                break;
            case 110:
                // Here the edited mGoal itself is posted, not the body of the reply.
                EventBus.getDefault().postSticky(mGoal);
                finish();
                break;
            case 170:
                Goal parentGoal = e.getBody(Goal.class);
                if (parentGoal != null) {
                    // 父目标不是目标，则不显示KR选项
                    if (!GoalSubType.objective.getCode().equals(parentGoal.getSubType())) {
                        mBinding.krRadio.setVisibility(View.GONE);
                    }
                }
                // Either check can hide the KR option on its own, and nothing here shows it again.
                Long krCount = e.getBody(Long.class); // 查询当前目标所属目标下KR数量
                if (krCount != null && krCount >= 3) {
                    // KR数量大于等于3个， 则不显示KR选项
                    mBinding.krRadio.setVisibility(View.GONE);
                }
        }
    }

    /**
     * One holder per category button. A click shows the category's description and records its id
     * for the new goal, and also for mGoal when a goal is being edited.
     */
    class ButtonViewHolder implements View.OnClickListener {

        private View mView;
        private CoinCategory mCoinCategory;

        public ButtonViewHolder(View view, CoinCategory coinCategory) {
            mView = view;
            mCoinCategory = coinCategory;
            // The alpha moves into the top byte and is ORed with the color; for example color
            // 0x3366CC with alpha 0x80 gives 0x803366CC.
            int buttonColor = coinCategory.getColor() | (coinCategory.getAlpha() << 24);
            // A single empty state set matches every view state, so the button keeps the same tint
            // whether pressed or not.
            ColorStateList colorStateList = new ColorStateList(
                    new int[][]{
                            new int[0]
                    },
                    new int[]{
                            buttonColor
                    }
            );
            mView.setBackgroundTintList(colorStateList);
            mView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            Long id = mCoinCategory.getId();
            mTipsText.setText(mCoinCategory.getDescription());
            // createGoal only copies this id onto a new goal when it is above 0.
            mCoinCategoryId = id;
            if (mGoal != null) {
                mGoal.setCoinCategoryId(id);
            }
        }
    }
}
