/*
 * Weekday picker for a linkage's repeat setting: it loads the day rows through the presenter,
 * pre-checks them from the "DATE" extra and, on the done button, returns the checked days under
 * "date". Rows are DateModel items in viewModel.dateinnerAdapter, shown through
 * viewModel.dateAdapter. convertDate translates each row's label both when restoring the incoming
 * names and when building the result, so both directions use the same naming.
 */
package cn.wz.smarthouse.ui.activity.set;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.wz.smarthouse.R;
import cn.wz.smarthouse.common.core.BaseActivity;
import cn.wz.smarthouse.common.widget.MDialog;
import cn.wz.smarthouse.databinding.ActivityLinkageDateBinding;
import cn.wz.smarthouse.model.DateModel;
import cn.wz.smarthouse.mvvm.presenter.LinkagePresenter;
import cn.wz.smarthouse.mvvm.vm.LinkageViewModel;

import java.util.ArrayList;

public class LinkageDateActivity extends BaseActivity<ActivityLinkageDateBinding, LinkageViewModel, LinkagePresenter> {

    private ArrayList<String> date = new ArrayList<>();

    private MDialog mDel;

    @Override
    protected void init(Bundle savedInstanceState) {
        binding.setPresenter(presenter);
        binding.setViewModel(viewModel);

        date = getIntent().getStringArrayListExtra("DATE");

        binding.incTitle.titleTextTv.setText("重复");
        binding.incTitle.titleBackLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.incTitle.titleAddLl.setVisibility(View.VISIBLE);
        binding.incTitle.titleAddIv.setVisibility(View.GONE);
        binding.incTitle.titleEditTv.setVisibility(View.VISIBLE);
        binding.incTitle.titleEditTv.setText("完成");
        binding.incTitle.titleEditTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                ArrayList<String> list = new ArrayList<>();
                // Checked rows are collected in list order through convertDate, so a checked
                // non-weekday row adds "everyday".
                for (DateModel model : viewModel.dateinnerAdapter.getData()) {
                    if (model.isChecked()) {
                        list.add(LinkageDateActivity.this.convertDate(model.getDate()));
                    }
                }
                // With eight checked rows, one "everyday" entry is removed, since remove(Object)
                // drops only the first match. For example, seven weekdays plus one non-weekday row
                // leave just the seven day names.
                if (list.size() == 8) {
                    list.remove("everyday");
                }
                intent.putStringArrayListExtra("date", list);
                // Result code 0; the list goes under the lowercase "date" key, while the incoming
                // selection was read from "DATE".
                setResult(0, intent);
                finish();
            }
        });


        binding.dateLRV.setLayoutManager(new LinearLayoutManager(this));
        binding.dateLRV.setPullRefreshEnabled(false);
        binding.dateLRV.setAdapter(viewModel.dateAdapter);
        // The restore loop below runs right after this call and only sees rows already in
        // dateinnerAdapter's data at that moment.
        presenter.getDateList();
        if (date != null && date.size() > 0) {
            for (int i = 0; i < viewModel.dateinnerAdapter.getData().size(); i++) {
                // Seven incoming names count as every day: all rows are checked without comparing
                // labels, including any non-weekday row.
                if (date.size() == 7) {//7日都选中
                    viewModel.dateinnerAdapter.getData().get(i).setChecked(true);
                } else {
                    for (String s : date) {
                        // Otherwise a row is checked when its translated label matches an incoming
                        // name, e.g. "每周三" becomes "wednesday" and matches a "wednesday" entry.
                        if (s.equals(convertDate(viewModel.dateinnerAdapter.getData().get(i).getDate()))) {
                            viewModel.dateinnerAdapter.getData().get(i).setChecked(true);
                        }
                    }
                }
            }
        }
        viewModel.dateAdapter.notifyDataSetChanged();


    }

    /**
     * Maps the seven "每周…" labels to English day names; any other label hits the default and
     * returns "everyday".
     */
    private String convertDate(String date) {
        String res = "everyday";
        switch (date) {
            case "每周一":
                res = "monday";
                break;
            case "每周二":
                res = "tuesday";
                break;
            case "每周三":
                res = "wednesday";
                break;
            case "每周四":
                res = "thursday";
                break;
            case "每周五":
                res = "friday";
                break;
            case "每周六":
                res = "saturday";
                break;
            case "每周日":
                res = "sunday";
                break;
            default:
                break;
        }
        return res;
    }

    @Override
    protected Class<LinkagePresenter> getPresenterClass() {
        return LinkagePresenter.class;
    }

    @Override
    protected Class<LinkageViewModel> getViewModelClass() {
        return LinkageViewModel.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_linkage_date;
    }

}
