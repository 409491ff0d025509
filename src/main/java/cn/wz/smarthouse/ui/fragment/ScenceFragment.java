/*
 * Lists the user's scenes through an adapter backed by the view model's msa, and lets the user
 * run, edit, delete or add them through the presenter. The list is reloaded through
 * presenter.getScenceList when the tab becomes visible, on lazy resume, and when the add screen
 * returns with request code 0. A tap activates the scene in that row. A long press opens a bottom
 * sheet whose first two buttons are relabelled edit and delete. Adding is blocked with a toast
 * while the gateway list in MyApplication is empty.
 */
package cn.wz.smarthouse.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.wz.smarthouse.R;
import cn.wz.smarthouse.app.MyApplication;
import cn.wz.smarthouse.common.core.BaseFragment;
import cn.wz.smarthouse.common.widget.CreateDialog;
import cn.wz.smarthouse.common.widget.MDialog;
import cn.wz.smarthouse.common.widget.MyToast;
import cn.wz.smarthouse.databinding.FragmentScenceBinding;
import cn.wz.smarthouse.model.ScenceAdapter;
import cn.wz.smarthouse.mvvm.presenter.ScencePresenter;
import cn.wz.smarthouse.mvvm.vm.ScenceViewModel;
import cn.wz.smarthouse.ui.activity.scence.ScenceAddActivity;

public class ScenceFragment extends BaseFragment<FragmentScenceBinding, ScenceViewModel, ScencePresenter> {
    /**
     * Created in onCreateViewLazy and null before that; every presenter call that lists,
     * activates, edits or deletes scenes reads from or fills this adapter.
     */
    public ScenceAdapter mScenceAdapter;
    /**
     * Delete confirmation, kept in a field so its own buttons can cancel it.
     */
    private MDialog mExit;
    private Dialog mCameraDialog;
    /**
     * showDg attaches this listener only to the cancel button, so from that sheet only the dismiss
     * branch is reached.
     */
    private View.OnClickListener btnlistener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.take_p:
                    if (mCameraDialog != null)
                        mCameraDialog.dismiss();
                    break;
                case R.id.choose_p:

                    break;
                case R.id.cancel:
                    if (mCameraDialog != null)
                        mCameraDialog.dismiss();
                    break;
            }
        }
    };


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_scence;
    }

    @Override
    protected Class<ScenceViewModel> getViewModelClass() {
        return ScenceViewModel.class;
    }

    @Override
    protected Class<ScencePresenter> getPresenterClass() {
        return ScencePresenter.class;
    }


    /**
     * Reloads the list each time the tab is shown, passing the adapter so the presenter can
     * refresh it.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            presenter.getScenceList(mScenceAdapter);
        }
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        binding.setViewModel(viewModel);
        binding.setPresenter(presenter);
        binding.incTitle.titleBackLl.setVisibility(View.GONE);
        binding.incTitle.titleAddLl.setVisibility(View.VISIBLE);
        binding.incTitle.titleTextTv.setText("场景");
        binding.incTitle.titleAddLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty gateway list stops the add screen from opening and shows a prompt to
                // add a gateway first.
                if (MyApplication.mMGatewayRes.getA_result().size() == 0) {
                    MyToast mtoast = new MyToast(getContext());
                    mtoast.showinfo("请先添加网关");
                    return;
                }
                Intent i1 = new Intent(getContext(), ScenceAddActivity.class);
                // Request code 0 is the one onActivityResult checks, to reload the list when the
                // add screen returns.
                startActivityForResult(i1, 0);
            }
        });


        mScenceAdapter = new ScenceAdapter(getContext(), viewModel.msa);
        binding.scences.setAdapter(mScenceAdapter);


        binding.scences.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the adapter, and that row's scene id is what the presenter
                // activates.
                presenter.activeScence(mScenceAdapter.getItem(position).getI_id());
            }
        });

        binding.scences.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                showDg(position);
                // Returning true consumes the long press, so the ordinary item click does not also
                // fire and activate the scene.
                return true;
            }
        });

    }

    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
        presenter.getScenceList(mScenceAdapter);
    }

    // 显示对话框
    private void showDg(final int position) {
        // position is captured as final so the edit and delete listeners act on the row that was
        // long-pressed.
        mCameraDialog = new Dialog(getContext(),
                R.style.dialog_bg);
        LinearLayout root = (LinearLayout) LayoutInflater.from(getContext())
                .inflate(R.layout.pop_bottom, null);
        /** 点击Button事件回调点击的View(这里为Button)参数为当前点击的View */
        ((TextView) root.findViewById(R.id.take_p)).setText("修改");
        root.findViewById(R.id.take_p).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCameraDialog != null)
                    mCameraDialog.dismiss();
                // Closes the sheet, then asks the presenter for the details of the scene in that
                // row.
                presenter.getScenceDetail(mScenceAdapter.getItem(position).getI_id());
            }
        });
        ((TextView) root.findViewById(R.id.choose_p)).setText("删除");
        root.findViewById(R.id.choose_p).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCameraDialog != null)
                    mCameraDialog.dismiss();
                // Deletion needs a second confirmation; only the confirm button passes the scene
                // id to delScence, after cancelling the dialog.
                mExit = CreateDialog.alertDialog(getActivity(), "您确定要删除此场景吗?", "取消", "确定删除", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mExit.cancel();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mExit.cancel();
                        presenter.delScence(mScenceAdapter.getItem(position).getI_id());
                    }
                });

            }
        });
        root.findViewById(R.id.cancel).setOnClickListener(btnlistener);


        mCameraDialog.setContentView(root);
        Window dialogWindow = mCameraDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.popupAnimation);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // 宽度占满屏幕，高度按内容测量
        lp.width = getResources().getDisplayMetrics().widthPixels;
        // measure(0, 0) uses UNSPECIFIED specs, so the window height matches the sheet's natural
        // content height.
        root.measure(0, 0);
        lp.height = root.getMeasuredHeight();
        dialogWindow.setAttributes(lp);
        mCameraDialog.show();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any return from the add screen, whatever its result code, triggers a reload.
        if (requestCode == 0) {
            presenter.getScenceList(mScenceAdapter);
        }
    }

}
