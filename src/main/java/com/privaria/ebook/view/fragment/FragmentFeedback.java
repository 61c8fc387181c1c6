package com.privaria.ebook.view.fragment;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.EditText;

import com.privaria.ebook.R;
import com.privaria.ebook.base.view.AbstractActivity;
import com.privaria.ebook.base.view.BaseFragmentBinding;
import com.privaria.ebook.base.vm.BaseViewModel;
import com.privaria.ebook.databinding.FragmentFeedbackBinding;
import com.privaria.ebook.modelmanager.RequestManager;
import com.privaria.ebook.network.ApiManager;
import com.privaria.ebook.network.ApiResponse;
import com.privaria.ebook.util.AppUtil;
import com.privaria.ebook.util.StringUtil;

/**
 * Sends the reader's feedback: name, email, subject and content, none of them empty.
 */
public class FragmentFeedback extends BaseFragmentBinding {
    private FragmentFeedbackBinding binding;

    public static FragmentFeedback newInstance() {
        return new FragmentFeedback();
    }

    @Override
    protected void initialize() {
    }

    @Override
    protected BaseViewModel getViewModel() {
        return null;
    }

    @Override
    protected void setViewDataBinding(ViewDataBinding viewDataBinding) {
        binding = (FragmentFeedbackBinding) viewDataBinding;
    }

    @Override
    protected int getLayoutInflate() {
        return R.layout.fragment_feedback;
    }

    @Override
    protected void initView(View view) {
        binding.btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                send();
            }
        });
    }

    private void send() {
        EditText[] fields = {binding.edtName, binding.edtEmail, binding.edtSubject, binding.edtContent};
        int[] messages = {R.string.input_name, R.string.input_email, R.string.input_subject, R.string.input_content};
        for (int i = 0; i < fields.length; i++) {
            if (StringUtil.isEmpty(fields[i].getText().toString())) {
                ((AbstractActivity) self).showToast(messages[i]);
                return;
            }
        }
        RequestManager.getSendFeedBack(self, binding.edtName.getText().toString(), binding.edtEmail.getText().toString(),
                binding.edtSubject.getText().toString(), binding.edtContent.getText().toString(), new ApiManager.CompleteListener() {
                    @Override
                    public void onSuccess(ApiResponse response) {
                        ((AbstractActivity) self).showToast(R.string.msg_feedback_sent);
                    }

                    @Override
                    public void onError(String message) {
                        AppUtil.showToast(self, message);
                    }
                });
    }
}
