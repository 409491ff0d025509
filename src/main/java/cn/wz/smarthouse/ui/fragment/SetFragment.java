/*
 * Settings tab that sends each row to a management activity and shows the name of the current home
 * held in MyApplication.mCurHomeRes. Four rows open the same ListActivity and differ only in the
 * MANAGE_TYPE extra, 0 to 3; the other rows open their own activities. The current home label is
 * refreshed both when the tab becomes visible and on lazy resume, and shows empty text when no
 * home is set.
 */
package cn.wz.smarthouse.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.wz.smarthouse.R;
import cn.wz.smarthouse.app.MyApplication;
import cn.wz.smarthouse.common.core.BaseFragment;
import cn.wz.smarthouse.databinding.FragmentSetBinding;
import cn.wz.smarthouse.mvvm.presenter.SetPresenter;
import cn.wz.smarthouse.mvvm.vm.SetViewModel;
import cn.wz.smarthouse.ui.activity.me.HomeActivity;
import cn.wz.smarthouse.ui.activity.set.BindingActivity;
import cn.wz.smarthouse.ui.activity.set.DeviceActivity;
import cn.wz.smarthouse.ui.activity.set.ListActivity;

public class SetFragment extends BaseFragment<FragmentSetBinding, SetViewModel, SetPresenter> {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_set;
    }

    @Override
    protected Class<SetViewModel> getViewModelClass() {
        return SetViewModel.class;
    }

    @Override
    protected Class<SetPresenter> getPresenterClass() {
        return SetPresenter.class;
    }


    /**
     * Refreshes the current home label each time the tab is shown; an unset home clears the text
     * rather than leaving an earlier name.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (MyApplication.mCurHomeRes != null)
                binding.curHome.setText(MyApplication.mCurHomeRes.getS_name());
            else
                binding.curHome.setText("");
        }
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        // Binds the view model and presenter to the layout, hides the back control and sets the
        // title before the rows are wired.
        binding.setViewModel(viewModel);
        binding.setPresenter(presenter);
        binding.incTitle.titleBackLl.setVisibility(View.GONE);
        binding.incTitle.titleTextTv.setText("设置");


        binding.itemHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i1 = new Intent(getContext(), HomeActivity.class);
                startActivity(i1);
            }
        });

        binding.itemNet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i1 = new Intent(getContext(), ListActivity.class);
                // MANAGE_TYPE tells ListActivity which list to manage: 0 for this row, 1 for
                // rooms, 2 for the verify row and 3 for the activity row.
                i1.putExtra("MANAGE_TYPE", 0);
                startActivity(i1);
            }
        });

        binding.itemRoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i1 = new Intent(getContext(), ListActivity.class);
                i1.putExtra("MANAGE_TYPE", 1);
                startActivity(i1);
            }
        });

        binding.itemVerify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i1 = new Intent(getContext(), ListActivity.class);
                i1.putExtra("MANAGE_TYPE", 2);
                startActivity(i1);
            }
        });

        binding.itemActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i1 = new Intent(getContext(), ListActivity.class);
                i1.putExtra("MANAGE_TYPE", 3);
                startActivity(i1);
            }
        });

        binding.itemDevice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This row and the one below open their own activities with no extras.
                Intent i1 = new Intent(getContext(), DeviceActivity.class);
                startActivity(i1);
            }
        });


        binding.itemMuti.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i1 = new Intent(getContext(), BindingActivity.class);
                startActivity(i1);
            }
        });
    }

    /**
     * Repeats the label refresh on lazy resume, so returning from a settings screen shows the
     * current home held in MyApplication.
     */
    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
        if (MyApplication.mCurHomeRes != null)
            binding.curHome.setText(MyApplication.mCurHomeRes.getS_name());
        else
            binding.curHome.setText("");
    }
}
