/*
 * Shows the signed-in user's avatar, nickname, signature, sex and birth year from UserManager and
 * lets each be changed. Text fields are edited through one shared dialog, and a new avatar comes
 * back through onActivityResult. Each change is sent to the presenter under its own request id,
 * and the matching screen update is parked in mOkRunnable first. When the presenter answers
 * through response, that update runs only on success, and it is cleared on either outcome. Only
 * one change is pending at a time, because a newer edit replaces the stored update.
 */
package com.vector.tol.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.vector.emvp.etp.EtpEvent;
import com.vector.emvp.network.ImageLoader;
import com.vector.tol.R;
import com.vector.tol.app.BaseEmvpActivity;
import com.vector.tol.constant.NetworkConfig;
import com.vector.tol.databinding.ProfileActivityBinding;
import com.vector.tol.display.Display;
import com.vector.tol.emvp.presenter.ProfilePresenter;
import com.vector.tol.greendao.model.User;
import com.vector.tol.manager.UserManager;
import com.vector.tol.ui.image.Image;
import com.vector.tol.ui.view.EditViewSimpleDialog;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

/**
 * 个人信息
 */
public class ProfileActivity extends BaseEmvpActivity<ProfileActivityBinding> {

    /**
     * Read in onCreate, so it must be injected before that point; it is read again after an avatar
     * upload to pick up the new avatar path.
     */
    @Inject
    UserManager mUserManager;

    /**
     * onCreate registers this activity as the presenter's handler, so every result arrives through
     * response.
     */
    @Inject
    ProfilePresenter mPresenter;

    private ImageView mAvatar;

    /**
     * Shared by all four text fields; each button passes its own callback, so only the last shown
     * edit is acted on.
     */
    private EditViewSimpleDialog mSimpleDialog;

    /**
     * Refreshed from UserManager after an avatar result only; text edits update the views alone.
     */
    private User mUser;

    private TextView mNickname;
    private TextView mSex;
    private TextView mYear;
    private TextView mSign;

    /**
     * Read when request code 4 comes back, to build the file that is uploaded.
     */
    private String mImageFilePath;

    private File mImageFile;

    /**
     * Holds the screen update for the request in flight: each edit path sets it, response runs it
     * on success and then sets it back to null.
     */
    private Runnable mOkRunnable;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = ProfileActivityBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        mAvatar = mBinding.avatar;
        mNickname = mBinding.nickName;
        mSign = mBinding.sign;
        mSex = mBinding.sex;
        mYear = mBinding.year;

        mBinding.avatar.setOnClickListener(this::onClick);
        mBinding.nickNameButton.setOnClickListener(this::onClick);
        mBinding.signButton.setOnClickListener(this::onClick);
        mBinding.sexButton.setOnClickListener(this::onClick);
        mBinding.yearButton.setOnClickListener(this::onClick);

        // Sign, birthday and sex are null-checked below, while nickname and avatar are used as
        // returned.
        mUser = mUserManager.getUser();

        mPresenter.addHandler(this);
        mSimpleDialog = new EditViewSimpleDialog(this);

        ImageLoader.displayAvatar(this,
                NetworkConfig.getImageUrl(mUser.getAvatar()),
                mAvatar);
        mNickname.setText(mUser.getNickname());
        mSign.setText(mUser.getSign() == null ? "" : mUser.getSign());
        // A missing birthday shows as empty text; otherwise the number is turned into text, e.g.
        // 1990 becomes "1990".
        mYear.setText(mUser.getBirthday() == null ? "" : mUser.getBirthday() + "");
        if (mUser.getSex() == null) {
            mSex.setText("");
        } else {
            // Sex code 0 shows "女" and any other non-null code shows "男", the same mapping the sex
            // editor writes back.
            mSex.setText(mUser.getSex().equals(0)?"女":"男");
        }
    }

    @Override
    public void response(EtpEvent event) {
        // The progress dialog is hidden before either branch, so it closes on failure too; on
        // failure the body is shown as the message text.
        hideDialog();
        if (event.isSuccess()) {
            mOkRunnable.run();
        } else {
            toast(event.getBody(String.class));
        }
        mOkRunnable = null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, so cancelling the picker leaves the avatar
        // unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    // The selector returns its choice as a serializable list under this key; only
                    // the first image is uploaded, and an empty or missing list sends nothing.
                    List<Image> images = (List<Image>) data.getSerializableExtra("key_selected_image");
                    if (images != null && images.size() > 0) {
                        mPresenter.request(123, new File(images.get(0).getPath()));
                        // On success the avatar is redrawn from the user re-read from UserManager
                        // and not from the local file.
                        mOkRunnable = () -> {
                            mUser = mUserManager.getUser();
                            ImageLoader.displayAvatar(this,
                                    NetworkConfig.getImageUrl(mUser.getAvatar()),
                                    mAvatar);
                        };
                    }
                    break;
                // Shows the progress dialog, then uploads the file at mImageFilePath with the same
                // request id and refresh step as code 1.
                case 4: {
                    showDialog();
                    mImageFile = new File(mImageFilePath);
                    mPresenter.request(123, mImageFile);
                    mOkRunnable = () -> {
                        mUser = mUserManager.getUser();
                        ImageLoader.displayAvatar(this,
                                NetworkConfig.getImageUrl(mUser.getAvatar()),
                                mAvatar);
                    };
                }
                break;
                default:
            }
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.avatar:
                // Request code 1 here is the code that onActivityResult handles for a picked
                // image.
                Display.showImageSelector(mContext, 1, null);
                break;
            case R.id.nick_name_button:
                // The dialog is prefilled with the current text and the view's hint, and the
                // callback gets the entered text.
                mSimpleDialog.show(mNickname.getText().toString(), mNickname.getHint().toString(), text -> {
                    text = text.trim();
                    String newNickName = text;
                    // Input is trimmed first, so "  Tom " becomes "Tom"; blank input closes
                    // without a request or an update.
                    if (text.isEmpty()) {
                        return;
                    }

                    // A separate local copy is captured because text is reassigned and cannot be
                    // used inside the lambda.
                    mOkRunnable = () -> {
                        mNickname.setText(newNickName);
                    };
                    showDialog();
                    mPresenter.request(124, text);
                });

                break;
            case R.id.sign_button:
                mSimpleDialog.show(mSign.getText().toString(), mSign.getHint().toString(), text -> {
                    text = text.trim();
                    String newSign = text;
                    if (text.isEmpty()) {
                        return;
                    }

                    mOkRunnable = () -> {
                        mSign.setText(newSign);
                    };
                    showDialog();
                    mPresenter.request(125, text);
                });
                break;
            case R.id.sex_button:
                mSimpleDialog.show(mSex.getText().toString(), mSex.getHint().toString(), text -> {
                    text = text.trim();
                    // Only an exact "男" (sent as 1) or "女" (sent as 0) is accepted, and anything
                    // else gets a toast and no request.
                    int sex = -1;
                    if (text.isEmpty()) {
                        return;
                    }
                    if (text.equals("男")) {
                        sex = 1;
                    } else if (text.equals("女")) {
                        sex = 0;
                    } else {
                        toast("只支持男或女");
                        return;
                    }

                    int sexCode = sex;
                    mOkRunnable = () -> {
                        // Uses the same mapping as onCreate, so a stored code shows the same way
                        // before and after an edit.
                        mSex.setText(sexCode == 0 ? "女" : "男");
                    };
                    showDialog();
                    mPresenter.request(126, sex);
                });
                break;
            case R.id.year_button:
                mSimpleDialog.show(mYear.getText().toString(), mYear.getHint().toString(), text -> {
                    text = text.trim();
                    if (text.isEmpty()) {
                        return;
                    }
                    int year;
                    try {
                        // Any int that parseInt accepts passes, e.g. "1990" is sent as 1990, while
                        // "19x" shows "不支持19x" and sends nothing.
                        year = Integer.parseInt(text);
                    } catch (Exception e) {
                        toast("不支持" + text);
                        return;
                    }

                    int newYear = year;
                    mOkRunnable = () -> {
                        // The parsed number is shown, not the typed text, so input "0123" shows as
                        // "123".
                        mYear.setText(newYear + "");
                    };
                    showDialog();
                    mPresenter.request(127, year);
                });
                break;
            default:
                break;
        }
    }
}
