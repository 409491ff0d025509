/*
 * Collects suggestion or complaint text and sends it through the presenter. A text watcher keeps
 * the submit button enabled only while the field holds at least one character. The click handler
 * passes the field's full text to presenter.suggest. The "LOGIN_STEP" intent extra is read into a
 * field and defaults to 0 when absent.
 */
package cn.wz.smarthouse.ui.activity.me;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import cn.wz.smarthouse.R;
import cn.wz.smarthouse.common.core.BaseActivity;
import cn.wz.smarthouse.databinding.ActivitySuggestBinding;
import cn.wz.smarthouse.mvvm.presenter.MePresenter;
import cn.wz.smarthouse.mvvm.vm.MeViewModel;

public class SuggestActivity extends BaseActivity<ActivitySuggestBinding, MeViewModel, MePresenter> {

    private int    isRegist;

    @Override
    protected void init(Bundle savedInstanceState) {
        binding.setPresenter(presenter);
        binding.setViewModel(viewModel);
        isRegist = getIntent().getIntExtra("LOGIN_STEP",0);
        binding.incTitle.titleBackLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.incTitle.titleTextTv.setText("建议与投诉");

        binding.suggestET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Runs on each change, so deleting the last character disables the button again.
                if (charSequence.length() > 0) {
                    binding.registBtn.setEnabled(true);
                } else {
                    binding.registBtn.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        binding.registBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the text exactly as typed, without trimming; emptiness is guarded only by
                // the watcher enabling the button.
                presenter.suggest(binding.suggestET.getText().toString());
            }
        });
    }

    @Override
    protected Class<MePresenter> getPresenterClass() {
        return MePresenter.class;
    }

    @Override
    protected Class<MeViewModel> getViewModelClass() {
        return MeViewModel.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_suggest;
    }

}
