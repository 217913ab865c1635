/*
 * Picks a start and an end time of day in a DownMatchDialog and returns them as integers through
 * an RxJava BiConsumer. Hours 0–23 and minutes 0–59, plus a 61st minute button meaning 24:00, are
 * spread over several RadioGroups, so each check handler clears the sibling groups to keep one
 * selection. The init methods detach the listeners before changing checks in code. show() stores
 * the HHMM bounds and opens in end-time mode, and the result radio group switches between start
 * mode and end mode. Confirm moves from start to end, and in end mode returns both times and
 * dismisses.
 */
package com.vector.tol.ui.view;

import android.content.Context;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.vector.tol.R;
import com.vector.tol.databinding.CoinRecordSelectTimeBinding;
import com.vector.tol.util.CoinUtils;
import com.vector.util.TimeUtils;

import io.reactivex.functions.BiConsumer;

import java.util.Calendar;

public class SelectTimeDialog {

    public SelectTimeDialog(Context context) {
        mBinding = CoinRecordSelectTimeBinding.inflate(LayoutInflater.from(context));
        mView = mBinding.getRoot();
        mDialog = new DownMatchDialog(context, mView);
        mStartTime = mBinding.startTime;
        mNowTextView = mBinding.now;
        mEndTime = mBinding.endTime;
        mConformButton = mBinding.conformButton;
        mResultRadioGroup = mBinding.resultRadioGroup;
        mBinding.cancelButton.setOnClickListener(this::onClick);
        mBinding.conformButton.setOnClickListener(this::onClick);
        mBinding.now.setOnClickListener(this::onClick);
        // The hour buttons are indexed by hour, so mHourRadioButton[9] is hour 9. The minute
        // buttons are indexed by minute, and index 60 is the 24:00 choice.
        mHourRadioGroup = new RadioGroup[]{
                mBinding.hour0RadioGroup, mBinding.hour1RadioGroup
        };
        mOneMinuteRadioGroup = new RadioGroup[] {
                mBinding.oneMinute0RadioGroup, mBinding.oneMinute1RadioGroup, mBinding.oneMinute2RadioGroup,
                mBinding.oneMinute3RadioGroup, mBinding.oneMinute4RadioGroup, mBinding.oneMinute5RadioGroup
        };
        mHourRadioButton = new RadioButton[] {
                mBinding.hour0, mBinding.hour1, mBinding.hour2, mBinding.hour3, mBinding.hour4,
                mBinding.hour5, mBinding.hour6, mBinding.hour7, mBinding.hour8, mBinding.hour9, mBinding.hour10,
                mBinding.hour11, mBinding.hour12, mBinding.hour13, mBinding.hour14, mBinding.hour15, mBinding.hour16,
                mBinding.hour17, mBinding.hour18, mBinding.hour19, mBinding.hour20, mBinding.hour21, mBinding.hour22,
                mBinding.hour23
        };
        mOneMinuteRadioButton = new RadioButton[] {
                mBinding.one0, mBinding.one1, mBinding.one2, mBinding.one3, mBinding.one4, mBinding.one5, mBinding.one6,
                mBinding.one7, mBinding.one8, mBinding.one9, mBinding.one10, mBinding.one11, mBinding.one12, mBinding.one13,
                mBinding.one14, mBinding.one15, mBinding.one16, mBinding.one17, mBinding.one18, mBinding.one19, mBinding.one20,
                mBinding.one21, mBinding.one22, mBinding.one23, mBinding.one24, mBinding.one25, mBinding.one26, mBinding.one27,
                mBinding.one28, mBinding.one29, mBinding.one30, mBinding.one31, mBinding.one32, mBinding.one33, mBinding.one34,
                mBinding.one35, mBinding.one36, mBinding.one37, mBinding.one38, mBinding.one39, mBinding.one40, mBinding.one41,
                mBinding.one42, mBinding.one43, mBinding.one44, mBinding.one45, mBinding.one46, mBinding.one47, mBinding.one48,
                mBinding.one49, mBinding.one50, mBinding.one51, mBinding.one52, mBinding.one53, mBinding.one54, mBinding.one55,
                mBinding.one56, mBinding.one57, mBinding.one58, mBinding.one59, mBinding.one60
        };
        // The end-time listener is attached last, after both button arrays are filled, because it
        // calls initEndTime, which indexes them.
        initHourListener();
        initMinuteListener();
        initResultListener();
    }

    private boolean mSelectStartTime = true;  // 选择的是否为开始时间
    private int mMinTime, mMaxTime;
    private int mStartHour, mStartMinute;
    private int mEndHour, mEndMinute;
    private int mMinHour, mMaxHour;
    private int mMinMinute, mMaxMinute;


    private CoinRecordSelectTimeBinding mBinding;
    private View mView;
    private DownMatchDialog mDialog;
    private RadioButton mStartTime;
    private TextView mNowTextView;
    private RadioButton mEndTime;
    private TextView mConformButton;
    private RadioGroup mResultRadioGroup;
    private RadioGroup[] mHourRadioGroup, mOneMinuteRadioGroup;
    private RadioButton[] mHourRadioButton, mOneMinuteRadioButton;

    private void initHourListener() {
        mHourRadioGroup[0].setOnCheckedChangeListener(this::hourOnChecked);
        mHourRadioGroup[1].setOnCheckedChangeListener(this::hourOnChecked);
    }

    private void initResultListener() {
        mResultRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if(checkedId == R.id.start_time) {
                initStartTime();
            } else {
                initEndTime();
            }
        });
    }

    /**
     * Records whether the minute listeners are attached, which makes attach and detach idempotent
     * and lets checkMinuteToDisable put back the state it found.
     */
    private boolean initMinuteListener;
    private void initMinuteListener() {
        if(initMinuteListener) return;
        initMinuteListener = true;
        mOneMinuteRadioGroup[0].setOnCheckedChangeListener(this::oneMinuteOnChecked);
        mOneMinuteRadioGroup[1].setOnCheckedChangeListener(this::oneMinuteOnChecked);
        mOneMinuteRadioGroup[2].setOnCheckedChangeListener(this::oneMinuteOnChecked);
        mOneMinuteRadioGroup[3].setOnCheckedChangeListener(this::oneMinuteOnChecked);
        mOneMinuteRadioGroup[4].setOnCheckedChangeListener(this::oneMinuteOnChecked);
        mOneMinuteRadioGroup[5].setOnCheckedChangeListener(this::oneMinuteOnChecked);
    }

    private void clearResultListener() {
        mResultRadioGroup.setOnCheckedChangeListener(null);
    }

    private void clearHourListener() {
        mHourRadioGroup[0].setOnCheckedChangeListener(null);
        mHourRadioGroup[1].setOnCheckedChangeListener(null);
    }

    private void clearMinuteListener() {
        if(!initMinuteListener) return;
        initMinuteListener = false;
        mOneMinuteRadioGroup[0].setOnCheckedChangeListener(null);
        mOneMinuteRadioGroup[1].setOnCheckedChangeListener(null);
        mOneMinuteRadioGroup[2].setOnCheckedChangeListener(null);
        mOneMinuteRadioGroup[3].setOnCheckedChangeListener(null);
        mOneMinuteRadioGroup[4].setOnCheckedChangeListener(null);
        mOneMinuteRadioGroup[5].setOnCheckedChangeListener(null);
    }

    /**
     * The hour listeners are detached while the other hour group is cleared, so clearCheck there
     * does not re-enter this handler.
     */
    private void hourOnChecked(RadioGroup group, int checkedId) {
        clearHourListener();

        for(RadioGroup other : mHourRadioGroup) {
            if(other != group) {
                other.clearCheck();
            }
        }
        RadioButton button = group.findViewById(checkedId);
        // Picking an hour enables that hour's allowed minutes and moves the selection to the first
        // one. For example, with a minimum of 8:30 in start mode, choosing hour 8 selects minute
        // 30.
        button = checkMinuteToDisable(button);
        initHourListener();
        if(button != null) {
            // Checking an unchecked button fires oneMinuteOnChecked through the restored minute
            // listener. An already-checked button fires nothing, so the handler is called directly
            // to refresh the time text.
            if(!button.isChecked()) {
                button.setChecked(true);
            } else {
                // 自动触发
                oneMinuteOnChecked((RadioGroup) button.getParent(), button.getId());
            }
        }
    }

    private void oneMinuteOnChecked(RadioGroup group, int checkedId) {
        clearMinuteListener();
        for(RadioGroup other : mOneMinuteRadioGroup) {
            if(other != group) {
                other.clearCheck();
            }
        }
        // 构建返回的时间字符串
        // 首先获取小时时间
        int hourId = mHourRadioGroup[0].getCheckedRadioButtonId();
        // The selected hour may be in either hour group; with no hour selected the minute choice
        // changes no time text.
        if(hourId == -1) {
            hourId = mHourRadioGroup[1].getCheckedRadioButtonId();
        }
        if(hourId == -1) {
            initMinuteListener();
            return;
        }
        // The 24:00 button always sets the end time; it is hidden while the start time is being
        // chosen.
        if(checkedId == R.id.one60) {
            setEndTimeText("24:00");
            initMinuteListener();
            return;
        }

        // The last character of each button label is dropped to leave the number. The minute is
        // zero-padded and the hour is not, so hour 9 and minute 5 give "9:05".
        String hourString = ((RadioButton) mView.findViewById(hourId)).getText().toString();
        hourString = hourString.substring(0, hourString.length() - 1);
        String minuteString = ((RadioButton) mView.findViewById(checkedId)).getText().toString();
        minuteString = minuteString.substring(0, minuteString.length() - 1);
        if(minuteString.length() == 1) {
            minuteString = "0" + minuteString;
        }
        String s = hourString + ":" + minuteString;
        if(mSelectStartTime) {
            setStartTimeText(s);
        } else {
            setEndTimeText(s);
        }
        initMinuteListener();
    }

    private boolean mToday;

    public void show(int ymd, int minTime, int maxTime, int start, int end, BiConsumer<Integer, Integer> consumer) {
        // Only when ymd is today does the "now" button use the current clock for the end time.
        mToday = TimeUtils.getYmdInt(System.currentTimeMillis()) == ymd;
        mMinTime = minTime;
        // Bounds arrive as HHMM integers, e.g. 1730 splits into hour 17 and minute 30; a maxTime
        // of 2400 gives mMaxHour 24, which turns on the 24:00 button.
        mMinHour = minTime / 100;
        mMinMinute = minTime % 100;
        mMaxTime = maxTime;
        mMaxHour = maxTime / 100;
        mMaxMinute = maxTime % 100;
        mConsumer = consumer;
        String startStr = CoinUtils.showTime(start);
        String endStr = CoinUtils.showTime(end);
        setStartTimeText(startStr);
        setEndTimeText(endStr);
        // The dialog opens on end-time selection, with the end clamped to come after the start.
        initEndTime();
        mDialog.show();
    }

    /**
     * The text must be "H:MM"-shaped; parseInt throws on anything else, since nothing here catches
     * it.
     */
    private void setStartTimeText(String s) {
        mStartTime.setText(s);
        String[] split = s.split(":");
        mStartHour = Integer.parseInt(split[0]);
        mStartMinute = Integer.parseInt(split[1]);
    }

    private void setEndTimeText(String s) {
        mEndTime.setText(s);
        String[] split = s.split(":");
        mEndHour = Integer.parseInt(split[0]);
        mEndMinute = Integer.parseInt(split[1]);
    }

    /**
     * All three listener sets are detached first, so the checks below don't re-enter the handlers
     * or the mode switch.
     */
    private void initEndTime() {
        clearHourListener();
        clearResultListener();
        clearMinuteListener();
        for(RadioGroup group : mHourRadioGroup) {
            group.clearCheck();
        }
        for(RadioGroup group : mOneMinuteRadioGroup) {
            group.clearCheck();
        }
        mSelectStartTime = false;
        if(mToday) {
            mNowTextView.setText("现在");
        } else {
            mNowTextView.setText("最大值");
        }
        // Only hours from the start hour to the maximum hour are enabled for the end.
        for(int i=0; i<mHourRadioButton.length; i++) {
            getHourRadioButton(i).setEnabled(i >= mStartHour && i <= mMaxHour);
        }

        // Clamps the end to at least one minute after the start. For example, a start of 9:59 and
        // an end of 9:30 become 9:59 and then 10:00. A start of 23:59 pushes the hour to 24, which
        // is handled below as 24:00.
        String[] split = mEndTime.getText().toString().split(":");
        int hour = Integer.parseInt(split[0]);
        int minute = Integer.parseInt(split[1]);
        if(hour <= mStartHour) {
            hour = mStartHour;
        }
        if(hour == mStartHour && minute <= mStartMinute) {
            minute = mStartMinute;
        }
        if(hour == mStartHour && minute == mStartMinute) {
            minute ++;
            if(minute == 60) {
                hour ++;
                minute = 0;
            }
        }

        // The 24:00 button is shown in end mode; whether it can be picked is set by
        // checkMinuteToDisable.
        mOneMinuteRadioButton[60].setVisibility(View.VISIBLE);
        if(hour < 24) {
            getHourRadioButton(hour).setChecked(true);
            mOneMinuteRadioButton[minute].setChecked(true);
            setEndTimeText(hour + ":" + (minute < 10 ? "0" + minute : minute));
        } else {
            getHourRadioButton(23).setChecked(true);
            mOneMinuteRadioButton[60].setChecked(true);
            setEndTimeText("24:00");
        }
        // Checked while the result listener is detached, so this does not call initEndTime again.
        if(!mEndTime.isChecked()) {
            mEndTime.setChecked(true);
        }
        mConformButton.setText("确定");

        // The hour may be 24 here; getHourRadioButton maps it to the hour-23 button.
        checkMinuteToDisable(getHourRadioButton(hour));

        initHourListener();
        initResultListener();
        initMinuteListener();
    }

    private void checkHourToDisable() {
        // Only start mode limits hours to the min..max range; end mode sets its range in
        // initEndTime.
        if(mSelectStartTime) {
            for(int i=0; i<mHourRadioButton.length; i++) {
                getHourRadioButton(i).setEnabled(i >= mMinHour && i <= mMaxHour);
            }
        }
    }

    private RadioButton checkMinuteToDisable(RadioButton b) {
        CharSequence text = b.getText();
        int length = text.length();
        // The hour is parsed from the button label without its last character.
        int hour = Integer.parseInt(text.subSequence(0, length - 1).toString());
        RadioButton firstButton = null;
        // In start mode the allowed range is min inclusive to max exclusive, so a start is always
        // before the maximum. With min 8:30 and max 8:45 on hour 8, minutes 30–44 are enabled.
        if(mSelectStartTime) {
            boolean needInit = initMinuteListener;
            clearMinuteListener();
            for(int i=0; i<60; i++) {
                boolean enable;
                // At the max hour this checks mMaxMinute even when the max hour is also the min
                // hour.
                if(hour == mMinHour && hour == mMaxHour) {
                    enable = i >= mMinMinute && i < mMaxMinute;
                } else if(hour == mMinHour) {
                    enable = i >= mMinMinute;
                } else if(hour == mMaxHour) {
                    enable = i < mMaxMinute;
                } else {
                    enable = true;
                }
                mOneMinuteRadioButton[i].setEnabled(enable);
                if(!enable) mOneMinuteRadioButton[i].setChecked(false);
                if(enable && firstButton == null) firstButton = mOneMinuteRadioButton[i];
            }
            if(needInit) {
                initMinuteListener();
            }
            return firstButton;
        } else {
            boolean needInit = initMinuteListener;
            clearMinuteListener();
            for(int i=0; i<60; i++) {
                boolean enable;
                if(hour == mStartHour && hour == mMaxHour) {
                    enable = i > mStartMinute && i <= mMaxMinute;
                } else if(hour == mStartHour) {
                    enable = i > mStartMinute;
                } else if(hour == mMaxHour) {
                    enable = i <= mMaxMinute;
                } else {
                    enable = true;
                }
                mOneMinuteRadioButton[i].setEnabled(enable);
                if(!enable) mOneMinuteRadioButton[i].setChecked(false);
                if(enable && firstButton == null) firstButton = mOneMinuteRadioButton[i];
            }
            // The 24:00 button is usable only when maxTime is 2400. It is the fallback when no
            // minute 0–59 qualifies, e.g. a start of 23:59 on hour 23.
            mOneMinuteRadioButton[60].setEnabled(mMaxHour == 24);
            if(mMaxHour == 24 && firstButton == null) {
                firstButton = mOneMinuteRadioButton[60];
            }
            if(needInit) {
                initMinuteListener();
            }
            return firstButton;
        }
    }

    /**
     * Mirrors initEndTime for start mode, with all listeners detached while the selection is
     * rebuilt.
     */
    private void initStartTime() {
        clearHourListener();
        clearResultListener();
        clearMinuteListener();

        for(RadioGroup group : mHourRadioGroup) {
            group.clearCheck();
        }
        for(RadioGroup group : mOneMinuteRadioGroup) {
            group.clearCheck();
        }
        mSelectStartTime = true;
        mNowTextView.setText("最小值");
        if(!mStartTime.isChecked()) {
            mStartTime.setChecked(true);
        }
        mConformButton.setText("下一步");

        RadioButton radioButton = getHourRadioButton(mStartHour);
        radioButton.setChecked(true);
        // This check can be undone by checkMinuteToDisable below if the start minute falls outside
        // the allowed range.
        mOneMinuteRadioButton[mStartMinute].setChecked(true);

        checkHourToDisable();
        checkMinuteToDisable(radioButton);
        mOneMinuteRadioButton[60].setVisibility(View.GONE);

        initHourListener();
        initResultListener();
        initMinuteListener();
    }

    private BiConsumer<Integer, Integer> mConsumer;

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.now: {
                if(mSelectStartTime) {
                    // The minute may be unpadded here; setStartTimeText parses it either way.
                    setStartTimeText(mMinHour + ":" + mMinMinute);
                    initStartTime();
                } else {
                    if(mToday) {
                        Calendar instance = Calendar.getInstance();
                        // The current time as HHMM is capped at the maximum and pushed one minute
                        // past the start if needed. For example, at 14:05 with a max of 1200 the
                        // end becomes 12:00.
                        int showTime = instance.get(Calendar.HOUR_OF_DAY) * 100 + instance.get(Calendar.MINUTE);
                        int maxTime = mMaxHour * 100 + mMaxMinute;
                        if(showTime > maxTime) {
                            showTime = maxTime;
                        }
                        int startTime = mStartHour * 100 + mStartMinute;
                        if(showTime <= startTime) {
                            showTime = CoinUtils.timePlus(startTime, 1);
                        }
                        setEndTimeText(CoinUtils.showTime(showTime));
                        initEndTime();
                    } else {
                        setEndTimeText(mMaxHour + ":" + mMaxMinute);
                        initEndTime();
                    }
                }
                break;
            }
            case R.id.conform_button: {
                if(mSelectStartTime) {
                    // performClick checks the end button, and the result listener then switches to
                    // end mode. A synthetic touch down is sent now and a touch up 100 ms later at
                    // the button's centre. Each event is recycled after it is dispatched. The
                    // return keeps the dialog open.
                    mEndTime.performClick();
                    MotionEvent obtain = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                            MotionEvent.ACTION_DOWN, mEndTime.getWidth() / 2, mEndTime.getHeight() / 2, 0);
                    mEndTime.dispatchTouchEvent(obtain);
                    mEndTime.postDelayed(() -> {
                        obtain.recycle();
                        MotionEvent obtain1 = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                                MotionEvent.ACTION_UP, mEndTime.getWidth() / 2, mEndTime.getHeight() / 2, 0);
                        mEndTime.dispatchTouchEvent(obtain1);
                        obtain1.recycle();
                    }, 100);
                    return;
                }

                BiConsumer<Integer, Integer> consumer = mConsumer;
                if(consumer != null) {
                    // Parse failures are swallowed; the case then falls through and the dialog
                    // still closes without calling the consumer.
                    try {
                        int start = CoinUtils.parseShowTime(mStartTime.getText().toString());
                        int end = CoinUtils.parseShowTime(mEndTime.getText().toString());
                        consumer.accept(start, end);
                    } catch (Exception ignore) {
                    }
                }
                // falls through to close the dialog
            }
            case R.id.cancel_button: {
                mDialog.dismiss();
            }
        }
    }

    /**
     * Indices above 23 map to the last hour button, so an end of 24:00 or a max hour of 24 still
     * finds a button.
     */
    private RadioButton getHourRadioButton(int index) {
        if(index > 23) {
            return mHourRadioButton[23];
        }
        return mHourRadioButton[index];
    }
}
