/*
 * Collects a new nickname in a centred popup, checks it locally, asks the server to vet it and, if
 * vetting passes, to register it. Confirm runs the length and reserved-name check, then
 * showProgressDialog, a chkNknm request and, on result "00", a registration request. On success
 * the name is written into the stored user info, the listener gets the confirm callback and the
 * dialog closes. Each failure path shows a toast and calls dismissProgressDialog, so progress is
 * never left showing. A text watcher reverts any edit that breaks the allowed-character pattern.
 */
package com.obnevan.main.mobilelive.ui.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obnevan.R;
import com.obnevan.common.custom.ToastManager;
import com.obnevan.common.lib.Log;
import com.obnevan.common.network.repository.MLRepository;
import com.obnevan.common.network.vo.BaseRespVO;
import com.obnevan.common.network.vo.MLAjaxUpdateVO;
import com.obnevan.main.mobilelive.util.SoftKeyboardHelper;
import com.obnevan.main.mobilelive.vo.MLUserInfoVO;
import com.obnevan.system.utils.StringUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MLSettingNickNameDialogView extends MLBasePopupDialogView {
    public interface MLSNNDialogViewListener {
        void showProgressDialog();
        void dismissProgressDialog();
        void confirmNickNameDialogView(MLUserInfoVO mlUserInfoVO);
        void cancelNickNameDialogView(MLUserInfoVO mlUserInfoVO);
    }

    private EditText edtNickName;
    private TextView txtDataRateNotiConfirm;
    /**
     * Supplied by show() together with the user info; every close, confirm and progress call goes
     * through it, so show must run first.
     */
    private MLSNNDialogViewListener mNickNamelistener;
    private MLUserInfoVO mMLUserInfoVO;

    /**
     * Two IDs route to close and one to confirm.
     */
    private OnClickListener mOnClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.ip:
                case R.id.Tn:
                    onCloseClick();
                    break;
                case R.id.po:
                    onConfirmClick();
                    break;
            }
        }
    };

    public MLSettingNickNameDialogView(MLDialogViewVO dialogViewVO) {
        super(dialogViewVO);
    }

    @Override
    public void onCreate(Context context) {
        setContentView(R.layout.A5);

        setOrientation(LinearLayout.VERTICAL);
        setWeightSum(0);
        setBackgroundResource(R.color.Ji);
        setGravity(Gravity.CENTER);

        initViews();
        changeRotationUI();
    }

    @Override
    public void initViews() {
        super.initViews();
        edtNickName = findViewById(R.id.X5);
    }


    @Override
    public void onShowAnimationEnd() {
        super.onShowAnimationEnd();

        // Input is capped at 8 characters, so with checkNickName the accepted length is 2 to 8.
        // Listeners are attached here, after the show animation ends, so taps and typing before
        // then have no handler.
        edtNickName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
        edtNickName.addTextChangedListener(mTextWatcher);
        edtNickName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the Send action confirms; returning false lets the editor still apply its
                // default handling for the action.
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEND:
                        onConfirmClick();
                        break;
                }

                return false;
            }
        });

        findViewById(R.id.ip).setOnClickListener(mOnClickListener);
        findViewById(R.id.Tn).setOnClickListener(mOnClickListener);
        findViewById(R.id.po).setOnClickListener(mOnClickListener);
    }

    public void show(MLSNNDialogViewListener nickNamelistener, MLUserInfoVO mlUserInfoVO) {
        super.show();
        setIsBackPressed(false);
        mNickNamelistener = nickNamelistener;
        mMLUserInfoVO = mlUserInfoVO;

        startShowAnimation();
    }

    /**
     * Background taps are swallowed, so the popup closes only through the close controls or after
     * a successful registration.
     */
    @Override
    public View.OnClickListener getBackgroundClickListener() {
        return new OnClickListener() {
            @Override
            public void onClick(View view) {
                // do nothing...
            }
        };
    }

    private void onCloseClick() {
        SoftKeyboardHelper.getInstance().hideSoftKeyboard(getContext(), edtNickName);
        mNickNamelistener.cancelNickNameDialogView(mMLUserInfoVO);
        dismiss();
    }

    private void onConfirmClick() {
        String nickName = edtNickName.getText().toString();
        if (checkNickName(nickName)) {
            requestCheckNickName(nickName, mMLUserInfoVO.respData.getPreviewDay());
        }
    }

    /**
     * Examples: "a" fails on length; "Guest" or "guestmaintab" fail whatever their case; "ab"
     * passes on to the server check.
     */
    private boolean checkNickName(String nickName) {
        if (nickName.length() < 2) {
            showToast("닉네임은 2자리이상으로 설정해주세요");
            return false;
        }
        if (nickName.equalsIgnoreCase("GUEST") || nickName.equalsIgnoreCase("GUESTMAINTAB")) {
            showToast("이미존재하는닉네임입니다.");
            return false;
        }
        return true;
    }

    private void requestCheckNickName(String nickName, String previewDay) {
        mNickNamelistener.showProgressDialog();

        new MLRepository().requestMLChangeNickname("chkNknm", nickName, previewDay, response -> {
                    MLAjaxUpdateVO UpdateVO = (MLAjaxUpdateVO) response;
                    // A response with an empty result is treated like a network error: it is
                    // logged, progress is hidden and a generic error toast is shown.
                    if (StringUtil.isEmpty(UpdateVO.respData.nknmChkResult))
                    {
                        Log.e(getClass().getSimpleName(), "nknmChkResult is empty");
                        mNickNamelistener.dismissProgressDialog();
                        showToast(getContext().getString(R.string.V5));
                    }
                    else
                        responseCheckNickName(UpdateVO.respData.nknmChkResult, nickName, previewDay);
                },
                error -> {
                    Log.e(getClass().getSimpleName(), error.getErrorMessage());
                    mNickNamelistener.dismissProgressDialog();
                    showToast(getContext().getString(R.string.V5));
                });
    }


    /**
     * krp is the server's check result. "00" moves on to registration and leaves progress showing
     * for that request; "01" means the name is taken; any other value is shown to the user inside
     * the message, e.g. krp "abc" appears as [abc].
     */
    private void responseCheckNickName(String krp, String nickName, String previewDay ) {
        boolean isOk = false;
        String notice = "";

        if (krp.equals("00")) {
            isOk = true;
            requestRegisterNickName(nickName, previewDay);
        } else {
            if (krp.equals("01"))
            {
                notice = "이미 존재하는 닉네임입니다.";
            }
            else
            {
                notice ="닉네임에 사용 불가한 단어 [";
                notice += krp;
                notice += "]가 포함 되어 있습니다. 다른 닉네임을 입력해주세요.";
            }
        }

        if (!isOk) {
            showToast(notice);
            mNickNamelistener.dismissProgressDialog();
        }
    }

    private void requestRegisterNickName(String nickName, String previewDay) {
        new MLRepository().requestRegNickname(nickName, previewDay, response -> {
                    responseRegisterNickName((BaseRespVO) response, nickName);
                },
                error -> {
                    mNickNamelistener.dismissProgressDialog();
                    showToast(getContext().getString(R.string.V5));
                });
    }

    private void responseRegisterNickName(BaseRespVO baseRespVO,String nickName) {
        String notice = "";
        try {
            // Only respCode "dp.clt.00001" counts as success; another code that carries a message
            // keeps the dialog open and shows that message.
            if (!baseRespVO.respCode.equals("dp.clt.00001")) {
                if (baseRespVO.respMsg != null) {
                    notice = baseRespVO.respMsg;
                }
            }

        } catch (Exception e) {
            Log.e(e.getMessage());
        }

        if (!TextUtils.isEmpty(notice)) {
            mNickNamelistener.dismissProgressDialog();
            showToast(notice);
            return;
        }

        // Success path: hide the keyboard, store the name in the user info, notify the listener,
        // hide progress, then dismiss.
        SoftKeyboardHelper.getInstance().hideSoftKeyboard(getContext(), edtNickName);
        mMLUserInfoVO.respData.setNknm(nickName);
        mNickNamelistener.confirmNickNameDialogView(mMLUserInfoVO);
        mNickNamelistener.dismissProgressDialog();
        dismiss();
    }

    private void showToast(String message) {
        ToastManager.getInstance().show(getContext().getApplicationContext(), message);
    }

    /**
     * Keeps the field matching the pattern by remembering the last matching text and restoring it
     * whenever an edit breaks the match.
     */
    private TextWatcher mTextWatcher = new TextWatcher() {
        // Matches one or more characters drawn only from ASCII letters, digits and the listed
        // Unicode ranges and symbols; spaces and other punctuation fail.
        private Pattern pattern = Pattern.compile("^[a-zA-Z0-9\u3131-\u314e\u314f-\u3163\uac00-\ud7a3\u318d\u119e\u11a2\u2022\u2025a\u00b7\ufe55]+$");
        // Last text that matched; it starts empty, so an invalid first character clears the field.
        private String safeString = "";

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Empty text skips the check, since the pattern needs at least one character.
            if (TextUtils.isEmpty(s)) {
                return;
            }

            Matcher matcher = pattern.matcher(s);
            // Example: with safeString "ab", typing "ab!" fails to match, so the field is reset to
            // "ab" with the cursor at the end; that setText runs the watcher again with valid
            // text.
            if (!matcher.matches()) {
                edtNickName.setText(safeString);
                edtNickName.setSelection(safeString.length());
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
            String editableString = editable.toString();
            Matcher matcher = pattern.matcher(editableString);
            // Empty or non-matching text leaves safeString as it was.
            if (matcher.matches()) {
                safeString = editableString;
            }
        }
    };
}
