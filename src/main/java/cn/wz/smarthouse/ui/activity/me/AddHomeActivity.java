/*
 * Serves both for creating a home and for renaming or deleting one, depending on whether the
 * launching intent carries a serialized home entry under the key "HOME". A text watcher keeps the
 * finish button enabled only while the name field is non-empty. The finish and delete handlers
 * pass the home's id and the typed name to the presenter's add, edit or delete call.
 */
package cn.wz.smarthouse.ui.activity.me;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import cn.wz.smarthouse.R;
import cn.wz.smarthouse.common.core.BaseActivity;
import cn.wz.smarthouse.common.widget.CreateDialog;
import cn.wz.smarthouse.common.widget.MDialog;
import cn.wz.smarthouse.common.widget.MyToast;
import cn.wz.smarthouse.databinding.ActivityHomeAddBinding;
import cn.wz.smarthouse.model.home.MHomeRes;
import cn.wz.smarthouse.mvvm.presenter.MePresenter;
import cn.wz.smarthouse.mvvm.vm.MeViewModel;

public class AddHomeActivity extends BaseActivity<ActivityHomeAddBinding, MeViewModel, MePresenter> {
    /**
     * Home being edited, or null when the screen adds a new home; it decides the title, whether
     * the delete button is shown and which presenter call finish makes.
     */
    private MHomeRes.AResultBean  mHomeARB;
    /**
     * Kept in a field so the dialog's own button listeners can cancel it after it has been
     * created.
     */
    private MDialog mDel;

    @Override
    protected void init(Bundle savedInstanceState) {
        binding.setPresenter(presenter);
        binding.setViewModel(viewModel);
        mHomeARB = (MHomeRes.AResultBean) getIntent().getSerializableExtra("HOME");
        binding.incTitle.titleBackLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        binding.homeName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Runs on every edit, so clearing the field, e.g. going from three characters to
                // zero, disables finish again.
                if(charSequence.length()>0){
                    binding.finish.setEnabled(true);
                }else{
                    binding.finish.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // The watcher is registered above, so setting the existing name here fires it and finish
        // starts enabled in edit mode.
        if(mHomeARB!=null){
            binding.incTitle.titleTextTv.setText("编辑家");
            binding.del.setVisibility(View.VISIBLE);
            binding.homeName.setText(mHomeARB.getS_name());
        }else {
            binding.incTitle.titleTextTv.setText("添加家");
        }
        binding.finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Repeats the watcher's empty-name rule, showing a toast instead of calling the
                // presenter.
                if(binding.homeName.getText().length()==0){
                    new MyToast(AddHomeActivity.this).showinfo("请填写家的名称");
                }else{
                    // Edit sends the existing id with the new name; add sends the name alone.
                    if(mHomeARB!=null){
                        presenter.editHome(mHomeARB.getI_id(),binding.homeName.getText().toString());
                    }else{
                        presenter.addHome(binding.homeName.getText().toString());
                    }
                }
            }
        });
        binding.del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDel = CreateDialog.alertDialog(AddHomeActivity.this, "您确定要删除家吗？", "取消", "确定删除", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mDel.cancel();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Closes the dialog, then deletes by the edited home's id; the delete
                        // button is made visible only when a home was passed in.
                        mDel.cancel();
                        presenter.delHome(mHomeARB.getI_id());
                    }
                });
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
        return R.layout.activity_home_add;
    }
}
