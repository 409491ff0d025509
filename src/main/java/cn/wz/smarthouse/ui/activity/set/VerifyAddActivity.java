/*
 * Adds an authorization, or shows an existing one passed in under the VERIFY_TYPE extra with its
 * nickname and user name filled in and a delete button. The finish button is enabled only while
 * both the name and the phone fields are non-empty. Finish always calls presenter.addVerify with
 * the current home's id and the two field values. Delete asks for confirmation and then calls
 * delVerify with the entry's id.
 */
package cn.wz.smarthouse.ui.activity.set;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import cn.wz.smarthouse.R;
import cn.wz.smarthouse.app.MyApplication;
import cn.wz.smarthouse.common.core.BaseActivity;
import cn.wz.smarthouse.common.widget.CreateDialog;
import cn.wz.smarthouse.common.widget.MDialog;
import cn.wz.smarthouse.databinding.ActivityVerifyAddBinding;
import cn.wz.smarthouse.model.oauth.MOauthsRes;
import cn.wz.smarthouse.mvvm.presenter.SetPresenter;
import cn.wz.smarthouse.mvvm.vm.SetViewModel;

public class VerifyAddActivity extends BaseActivity<ActivityVerifyAddBinding, SetViewModel, SetPresenter> {
    /**
     * Entry passed in under VERIFY_TYPE, or null when a new authorization is being added.
     */
    private MOauthsRes.AResultBean mVerifyModel;
    private MDialog mDel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_verify_add;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        binding.setPresenter(presenter);
        binding.setViewModel(viewModel);
        if (getIntent().getSerializableExtra("VERIFY_TYPE") != null) {
            mVerifyModel = (MOauthsRes.AResultBean) getIntent().getSerializableExtra("VERIFY_TYPE");
        }
        if (mVerifyModel == null) {
            binding.incTitle.titleTextTv.setText("添加授权");
        } else {
            binding.incTitle.titleTextTv.setText("详细信息");
            // The watchers are attached only after this prefill, so they never see these setText
            // calls; finish is enabled here directly instead.
            binding.finish.setEnabled(true);
            binding.del.setVisibility(View.VISIBLE);
            binding.beVerify.setText(mVerifyModel.getS_auth_user_nick_name());
            binding.phone.setText(mVerifyModel.getA_user_info().getS_user_name());
        }
        binding.beVerify.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Each watcher checks its own new text together with the other field's current
                // text, so clearing either field disables finish.
                if (charSequence.length() > 0 && binding.phone.getText().length() > 0) {
                    binding.finish.setEnabled(true);
                } else {
                    binding.finish.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        binding.phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() > 0 && binding.beVerify.getText().length() > 0) {
                    binding.finish.setEnabled(true);
                } else {
                    binding.finish.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Registered in both modes, but the button is made visible only for an existing entry, and
        // the confirm action reads that entry's id from mVerifyModel.
        binding.del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDel = CreateDialog.alertDialog(VerifyAddActivity.this,
                        "您确定要删除此被授权人吗？", "取消", "确定删除",
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mDel.cancel();
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mDel.cancel();
                                presenter.delVerify(mVerifyModel.getI_id());
                            }
                        });
            }
        });
        binding.incTitle.titleBackLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VerifyAddActivity.this.finish();
            }
        });
        binding.finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Called the same way in add and detail mode; the home id comes from the
                // application-wide mCurHomeRes rather than from the passed entry.
                presenter.addVerify(MyApplication.mCurHomeRes.getI_id(),
                        binding.beVerify.getText().toString(),
                        binding.phone.getText().toString());
            }
        });
    }

    @Override
    protected Class<SetPresenter> getPresenterClass() {
        return SetPresenter.class;
    }

    @Override
    protected Class<SetViewModel> getViewModelClass() {
        return SetViewModel.class;
    }
}
