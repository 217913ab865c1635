/*
 * Runs a screen that unlocks timed entertainment only after the user meets a condition. In mode 2
 * the condition is a search keyword. In mode 1 it is a solved multiplication question or a goal
 * that ran long enough. Mode 3 opens a study link. In every mode ok() also requires the current
 * goal to be running. The presenter answers numbered requests through response(), which rebinds
 * both goal slots and calls startTimer or stopTimer to publish the running goal to a floating view
 * and a notification. Goals picked on another screen come back as a sticky EventBus Goal, which a
 * one-shot mRunnable consumes in onResume.
 */
package com.vector.tol.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.vector.emvp.etp.EtpEvent;
import com.vector.emvp.model.DataPool;
import com.vector.tol.accessibility.ActiveWindowManager;
import com.vector.tol.accessibility.Ant;
import com.vector.tol.accessibility.CallSystem2WindowChangedCallback;
import com.vector.tol.accessibility.WindowChangedCallback;
import com.vector.tol.app.BaseEmvpActivity;
import com.vector.tol.databinding.CallSystem2ActivityBinding;
import com.vector.tol.display.Display;
import com.vector.tol.emvp.event.WeekEvent;
import com.vector.tol.emvp.presenter.CallSystem2Presenter;
import com.vector.tol.event.GoalNeedUpdate;
import com.vector.tol.event.StopGoalRequest;
import com.vector.tol.event.StopGoalResult;
import com.vector.tol.event.UpdateGoal;
import com.vector.tol.greendao.model.Goal;
import com.vector.tol.ui.adapter.listener.OnGoalStatusChangeListener;
import com.vector.tol.ui.floating.FloatingGoalRunningViewHolder;
import com.vector.tol.ui.view.DialogBuilder;
import com.vector.tol.ui.viewholder.GoalItemViewHolder;
import com.vector.tol.ui.viewholder.PieViewHolder;
import com.vector.util.TimeUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's handler and, while visible, as a window-change callback of
 * ActiveWindowManager.
 */
public class CallSystem2Activity extends BaseEmvpActivity<CallSystem2ActivityBinding> implements WindowChangedCallback {

    @Inject
    CallSystem2Presenter mPresenter;
    @Inject
    DataPool mDataPool;

    private GoalItemViewHolder mGoalItemViewHolder;
    private PieViewHolder mPieViewHolder;
    /**
     * The current goal slot. It is filled by the load response or by a pick from CoinGoalActivity,
     * and ok() checks its start time.
     */
    private Goal mGoal;
    /**
     * Last goal passed to startTimer. The stop response compares it by reference with both slots
     * to decide which view to rebind, and clears it once its start time is null.
     */
    private Goal mStartingGoal;

    private GoalItemViewHolder mNextGoalItemViewHolder;
    private Goal mNextGoal;

    /**
     * One-shot action that the next onResume runs and then clears. It lets the screen react after
     * returning from the goal picker or the accessibility settings.
     */
    private Runnable mRunnable;

    /**
     * comOk is set by a correct answer and nextOk by a stopped goal whose returned duration
     * exceeds the threshold. Mode 1 needs only one of them.
     */
    private boolean comOk;
    private boolean nextOk;

    /**
     * 1 is recommendation, 2 is search and 3 is study. It is set by switchView or initStudyView
     * and read by ok().
     */
    private int mRelaxType;
    private int num1, num2;
    private int result;

    private String mStudyUrl;

    /**
     * Serializes startTimer and stopTimer while they update the shared static state of
     * FloatingGoalRunningViewHolder.
     */
    private final Lock mLock = new ReentrantLock();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setStatusBarColor(0xffededed);

        mBinding = CallSystem2ActivityBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        updateAnt();
        // key_type 1 shows the study layout. Any other value, including the default 0, starts in
        // search mode 2.
        int type = getIntent().getIntExtra("key_type", 0);
        if (type == 1) {
            initStudyView();
        } else {
            mBinding.callTypeContainer.setVisibility(View.VISIBLE);
            mBinding.studyContainer.setVisibility(View.GONE);
            switchView(2);
        }

        mBinding.submitButton.setOnClickListener(v -> {
            // Compares the raw text with String.valueOf(result), so a space or a leading zero
            // counts as wrong. For 300 × 301 only "90300" is accepted.
            if (mBinding.answerEdit.getText().toString().equals(String.valueOf(result))) {
                toast("回答正确");
                mBinding.titleCom.setText("✅解锁娱乐时间方式二：回答正确");
                comOk = true;
            } else {
                toast("回答错误");
            }
        });

        mBinding.step2Button.setOnClickListener(v->ok());

        View.OnClickListener onClickListener = v -> {

            // Deferred until the picker closes and this activity resumes, when the chosen Goal is
            // available as a sticky event.
            mRunnable = () -> {

                Goal goal = EventBus
                        .getDefault()
                        .getStickyEvent(Goal.class);
                if (goal != null) {
                    mGoal = goal;
                    mPresenter.saveGoal(goal);
                    // Removing the sticky event stops the same goal from being applied again on
                    // later resumes.
                    EventBus.getDefault().removeStickyEvent(goal);
                    updateGoalView();
                }
            };
            Display.startActivity(mContext, CoinGoalActivity.class);
        };
        mBinding.goalButton.setOnClickListener(onClickListener);
        mBinding.goalContainer.setOnClickListener(onClickListener);

        mBinding.backButton.setOnClickListener(v -> finish());

        View.OnClickListener nextListener = v -> {

            // Same flow as the current-goal picker, but stores the pick in the next-goal slot
            // through saveNextGoal.
            mRunnable = () -> {

                Goal goal = EventBus
                        .getDefault()
                        .getStickyEvent(Goal.class);
                if (goal != null) {
                    mNextGoal = goal;
                    mPresenter.saveNextGoal(goal);
                    EventBus.getDefault().removeStickyEvent(goal);
                    updateNextGoalView();
                }
            };
            Display.startActivity(mContext, CoinGoalActivity.class);
        };
        mBinding.nextContainer.setOnClickListener(nextListener);
        mBinding.nextButton.setOnClickListener(nextListener);

        mGoalItemViewHolder = new GoalItemViewHolder(mContext, mBinding.goal, v -> {

            // A non-null start time means the goal is running, so a click asks to stop it (152);
            // otherwise it asks to start it (151).
            if (mGoal.getStartTime() != null) {
                // 结束执行
                mPresenter.request(152, mGoal);
            } else {
                // 开始执行
                mPresenter.request(151, mGoal);
            }
        });
        mNextGoalItemViewHolder = new GoalItemViewHolder(mContext, mBinding.next, v -> {

            if (mNextGoal.getStartTime() != null) {
                // 结束执行
                mPresenter.request(152, mNextGoal);
            } else {
                // 开始执行
                mPresenter.request(151, mNextGoal);
            }
        });
        // A status of 1 sends request 109; any other status sends 111.
        OnGoalStatusChangeListener statusListener = (goal, position) -> mPresenter.request(goal.getStatus() == 1 ? 109 : 111, goal);
        mGoalItemViewHolder.setOnGoalStatusChangeListener(statusListener);
        mNextGoalItemViewHolder.setOnGoalStatusChangeListener(statusListener);

        // The handler is registered before request 1 so its response can arrive here. Both view
        // holders were created above because that response binds them.
        mPresenter.addHandler(this);
        mPresenter.request(1, new Object[0]);
        EventBus.getDefault().register(this);
    }

    private void initStudyView() {

        mRelaxType = 3;
        Intent intent = getIntent();
        String desc = intent.getStringExtra("key_desc");
        mStudyUrl = intent.getStringExtra("key_id");

        mBinding.step2Button.setText("马上学习 \uD83D\uDC49\uD83C\uDFFB");

        mBinding.studyContentText.setText(desc);

        mBinding.studyContainer.setVisibility(View.VISIBLE);

        mBinding.searchContainer.setVisibility(View.GONE);
        mBinding.callTypeContainer.setVisibility(View.GONE);
        mBinding.comContainer.setVisibility(View.GONE);
        mBinding.nextGoalContainer.setVisibility(View.GONE);

    }

    private void switchView(int relaxType) {

        this.mRelaxType = relaxType;

        // Reattached on every call. Checking type1 selects search mode 2; any other choice selects
        // mode 1.
        mBinding.callType.setOnCheckedChangeListener((group, checkedId) -> {

            if (checkedId == mBinding.type1.getId()) {
                switchView(2);
            } else {
                switchView(1);
            }
        });

        if (relaxType == 2) {
            mBinding.searchContainer.setVisibility(View.VISIBLE);
            mBinding.comContainer.setVisibility(View.GONE);
            mBinding.nextGoalContainer.setVisibility(View.GONE);
            mBinding.step2Button.setText("搜索式 \uD83D\uDC49\uD83C\uDFFB");
        } else {
            mBinding.searchContainer.setVisibility(View.GONE);
            mBinding.comContainer.setVisibility(View.VISIBLE);
            mBinding.nextGoalContainer.setVisibility(View.VISIBLE);
            mBinding.step2Button.setText("推荐式 \uD83D\uDC49\uD83C\uDFFB");
        }
    }

    private void updateAnt() {

        if (Ant.sInstance == null) {
            mBinding.titleAnt.setText("无障碍未启动，无法自动中断");

            mBinding.ant.setOnClickListener(v -> {
                Intent accessibleIntent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
                accessibleIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(accessibleIntent);
                // After the user returns from the accessibility settings, onResume calls updateAnt
                // again to refresh the label.
                mRunnable = this::updateAnt;
            });
        } else {
            mBinding.titleAnt.setText("✅无障碍已启动");
            mBinding.ant.setOnClickListener(null);
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);

        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pairs with the add in onResume, so window changes reach this screen only while it is
        // visible.
        ActiveWindowManager.sWindowManager.removeWindowChangedCallback(this);
        // onResume rebinds both holders through onUpdateGoal(null).
        mNextGoalItemViewHolder.removeUpdate();
        mGoalItemViewHolder.removeUpdate();
    }

    private void updateGoalView() {

        if (mGoal != null) {

            mGoalItemViewHolder.bindData(mGoal, 0);

            mBinding.goalContainer.setVisibility(View.VISIBLE);
            mBinding.goalButton.setVisibility(View.GONE);
        }
    }

    private void updateNextGoalView() {

        if (mNextGoal != null) {

            mNextGoalItemViewHolder.bindData(mNextGoal, 0);

            mBinding.nextContainer.setVisibility(View.VISIBLE);
            mBinding.nextButton.setVisibility(View.GONE);
        }

    }

    private void ok() {

        // Used only in mode 2, to build the search address.
        String keyword = null;
        if (mRelaxType == 2) {
            keyword = mBinding.searchKeyword.getText().toString().trim();
            if (keyword.isEmpty()) {
                toast("请输入搜索关键词");
                return;
            }
        } else if (mRelaxType == 1 && !comOk && !nextOk) {
            toast("请先解锁娱乐时间，方式一 或 方式二");
            return;
        }

        if (mGoal != null && mGoal.getStartTime() != null) {

            boolean min25 = mBinding.min25.isChecked();
            boolean min50 = mBinding.min50.isChecked();

            // Defaults to 10. min50 is checked last, so it wins if both boxes are checked.
            int minutes = 10;
            if (min25) {
                minutes = 25;
            }
            if (min50) {
                minutes = 50;
            }

            CallSystem2WindowChangedCallback.getInstance().startRunning(mRelaxType, minutes);

            toast("解锁娱乐时间成功：" + minutes + "分钟");

            // Mode 2 opens an in-app web search with the URL-encoded keyword. Mode 3 opens
            // mStudyUrl with ACTION_VIEW. Mode 1 just closes the screen.
            if(mRelaxType == 2){
                AgentWebViewActivity.start(mContext, "https://m.bilibili.com/search?keyword="+Uri.encode(keyword), keyword);
            }else if(mRelaxType == 3){
                Intent viewIntent = new Intent(Intent.ACTION_VIEW);
                viewIntent.setData(Uri.parse(mStudyUrl));
                startActivity(viewIntent);
            }else{
                finish();
            }

        } else {
            toast("请先选择执行目标并开始目标");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        ActiveWindowManager.sWindowManager.addWindowChangedCallback(this);

        // A new question appears on each resume until one is solved. Math.random() * 999 truncates
        // to 0..998, so each factor is 300..1298, and the largest product, 1298 × 1298 =
        // 1,684,804, fits in an int.
        if (!comOk) {
            num1 = (int) (Math.random() * 999) + 300;
            num2 = (int) (Math.random() * 999) + 300;
            result = num1 * num2;
            mBinding.questionText.setText(num1 + " × " + num2 + " = ");
        }

        // Runs at most once per assignment, then is cleared so a later resume does not repeat it.
        if (mRunnable != null) {
            mRunnable.run();
            mRunnable = null;
        }
        onUpdateGoal(null);
    }

    @Override
    public void request(EtpEvent ee) {
        switch (ee.getEventId()) {
            // Event 158 from the presenter's side hides the running-goal display and refreshes
            // both slots.
            case 158:
                stopTimer();
                onUpdateGoal(null);
                break;
        }
    }

    @Override
    public void response(EtpEvent event) {

        switch (event.getEventId()) {
            case 1:
                if (event.isFail()) {
                    toast(event.getBody(String.class));
                    return;
                }

                // The pie view is created and added once; later load responses only rebind it.
                if (mPieViewHolder == null) {
                    mPieViewHolder = new PieViewHolder(mContext, mBinding.pieContainer, 1);
                    mBinding.pieContainer.addView(mPieViewHolder.getRoot());
                }

                WeekEvent weekEvent = event.getBody(WeekEvent.class);
                Integer data = event.getBody(Integer.class);
                // A missing value counts as 0, so every percentage below becomes 0.
                data = data == null ? 0 : data;
                // For data = 144: 14400 / 1440 = 10, 14400 / 960 = 15 and 14400 / 480 = 30.
                // Results are rounded half up to two places, and trailing zeros are stripped so
                // 10.00 prints as "10".
                BigDecimal dayPer = new BigDecimal(data * 100).divide(new BigDecimal(1440), 2, RoundingMode.HALF_UP).stripTrailingZeros();
                BigDecimal usePer = new BigDecimal(data * 100).divide(new BigDecimal(960), 2, RoundingMode.HALF_UP).stripTrailingZeros();
                BigDecimal restPer = new BigDecimal(data * 100).divide(new BigDecimal(480), 2, RoundingMode.HALF_UP).stripTrailingZeros();
                mBinding.titleTime.setText("今天已累计浪费时间：" + TimeUtils.getGoalShowTime(data) + "\n"
                        + "占一天时间的" + dayPer.toPlainString() + "%" + "\n"
                        + "占可利用时间的" + usePer.toPlainString() + "%" + "(除去睡觉时间8小时)" + "\n"
                        + "占休息时间的" + restPer.toPlainString() + "%" + "(除去工作时间8小时)");

                BigDecimal percent = event.getBody(BigDecimal.class);
                mPieViewHolder.bindData(weekEvent.getEntriesDto(), percent);

                mGoal = event.getBody(Goal.class);
                // Body index 1 carries the next goal; the default index carries the current one.
                mNextGoal = event.getBody(1, Goal.class);

                if (mGoal != null) {
                    mGoalItemViewHolder.bindData(mGoal, 0);
                    updateGoalView();
                }
                if (mNextGoal != null) {
                    mNextGoalItemViewHolder.bindData(mNextGoal, 0);
                    updateNextGoalView();
                }
                break;
            case 151:
                if (event.isFail()) {
                    toast(event.getBody(String.class));
                } else {
                    if (mGoal != null) {
                        mGoalItemViewHolder.bindData(mGoal, 0);

                        // If both slots have start times, startTimer runs twice and mStartingGoal
                        // ends as the next goal.
                        if (mGoal.getStartTime() != null) {
                            // 开始
                            startTimer(mGoal);
                        }
                    }
                    if (mNextGoal != null) {
                        mNextGoalItemViewHolder.bindData(mNextGoal, 0);

                        if (mNextGoal.getStartTime() != null) {
                            // 开始
                            startTimer(mNextGoal);
                        }
                    }
                }
                break;
            case 152:
                // Reference equality decides which slot the stopped goal belongs to.
                if (mStartingGoal == mGoal && mGoal != null) {
                    mGoalItemViewHolder.bindData(mGoal, 0);
                }
                if (mStartingGoal == mNextGoal && mNextGoal != null) {
                    mNextGoalItemViewHolder.bindData(mNextGoal, 0);
                }

                // The display is torn down only when the tracked goal really lost its start time.
                if (mStartingGoal != null && mStartingGoal.getStartTime() == null) {
                    // 停止了
                    stopTimer();
                    mStartingGoal = null;
                }

                StopGoalResult result = event.getBody(StopGoalResult.class);
                if (event.isSuccess()) {
                    toast(result.getMessage());

                    Long body = event.getBody(Long.class);

                    // The returned value must exceed 2 * 60 * 1000 = 120000 to unlock the goal
                    // way.
                    if (body > 2 * 60 * 1000) {
                        nextOk = true;
                        toast("执行目标成功");
                        mBinding.titleNext.setText("✅解锁娱乐时间方式一：已完成");
                    }

                } else {
                    // Both dialog branches below only rebind the slots on confirm; the only
                    // difference is the isOk flag.
                    if (result.isOk()) {
                        DialogBuilder.showConfirm(
                                mContext, result.getMessage(),
                                () -> {

                                    if (mGoal != null) {
                                        mGoalItemViewHolder.bindData(mGoal, 0);
                                    }
                                    if (mNextGoal != null) {
                                        mNextGoalItemViewHolder.bindData(mNextGoal, 0);
                                    }
                                }
                        );
                    } else {
                        if (!result.isCanForceStop()) {
                            DialogBuilder.showConfirm(
                                    mContext, result.getMessage(),
                                    () -> {
                                        if (mGoal != null) {
                                            mGoalItemViewHolder.bindData(mGoal, 0);
                                        }
                                        if (mNextGoal != null) {
                                            mNextGoalItemViewHolder.bindData(mNextGoal, 0);
                                        }
                                    }
                            );
                        } else {
                            // On confirm, the stop for the result's goal is sent again with
                            // forceStop set, and the answer comes back through this same case.
                            DialogBuilder.showConfirm(
                                    mContext, "强制停止",
                                    result.getMessage(), () -> {

                                        StopGoalRequest req = new StopGoalRequest();
                                        req.setForceStop(true);
                                        mPresenter.request(152, result.getGoal(), req);
                                    }
                            );
                        }
                    }
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateGoal(UpdateGoal ug) {
        if (mGoal != null) {
            mGoalItemViewHolder.bindData(mGoal, 0);
        }
        if (mNextGoal != null) {
            mNextGoalItemViewHolder.bindData(mNextGoal, 0);
        }
    }

    @Override
    public void onWindowChanged(int eventType, String packageName, String className) {

        // A solved question is kept, so leaving the screen cannot undo the unlock.
        if (comOk) {
            return;
        }

        // 切换窗口后重新出题
        num1 = (int) (Math.random() * 999) + 300;
        num2 = (int) (Math.random() * 999) + 300;
        result = num1 * num2;
        mBinding.questionText.setText(num1 + " × " + num2 + " = ");
    }

    private void startTimer(Goal goal) {

        mStartingGoal = goal;

        mLock.lock();
        try {
            FloatingGoalRunningViewHolder.setGoal(goal);
            // The floating view needs the stored preference (default true) and the overlay
            // permission.
            boolean canShowFloating = mDataPool.getBoolean("can_show_floating", true) &&
                    Settings.canDrawOverlays(this);
            FloatingGoalRunningViewHolder.updateFloating(mContext, canShowFloating);

            EventBus.getDefault().post(new GoalNeedUpdate(-1));

            // A value of -1 disables the notification. After the dialog the value becomes 1 or -1,
            // so only 0 leads to the question again.
            int notifyType = mDataPool.getInt("can_show_notify_type");
            boolean canShowNotify = notifyType != -1;

            // From Android 13 posting notifications needs the runtime POST_NOTIFICATIONS
            // permission, so the stored choice alone is not enough.
            if (canShowNotify && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

                canShowNotify = ContextCompat.checkSelfPermission(mContext, Manifest.permission.POST_NOTIFICATIONS)
                        == PackageManager.PERMISSION_GRANTED;
                if (!canShowNotify && notifyType == 0) {

                    // 询问是否打开通知
                    DialogBuilder.showDialog(mContext, "允许显示通知吗？", "\n用于显示正在运行的目标\n", "允许(设置页面可以关闭)", "拒绝",
                            () -> {

                                mDataPool.putInt("can_show_notify_type", 1);

                                Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                                intent.putExtra(Settings.EXTRA_APP_PACKAGE, mContext.getPackageName());

                                startActivity(intent);
                            },
                            () -> mDataPool.putInt("can_show_notify_type", -1)
                    );
                }
            }

            FloatingGoalRunningViewHolder.showNotify(canShowNotify, mContext);
        } finally {
            mLock.unlock();
        }
    }

    private void stopTimer() {
        mLock.lock();
        try {
            // Undoes startTimer: it hides the notification, clears the published goal and
            // refreshes the floating view.
            FloatingGoalRunningViewHolder.hideNotify(mContext);
            FloatingGoalRunningViewHolder.setGoal(null);
            FloatingGoalRunningViewHolder.updateFloating(mContext);

            // The same GoalNeedUpdate(-1) broadcast as startTimer, so listeners refresh on both
            // start and stop.
            EventBus.getDefault().post(new GoalNeedUpdate(-1));
        } finally {
            mLock.unlock();
        }
    }
}
