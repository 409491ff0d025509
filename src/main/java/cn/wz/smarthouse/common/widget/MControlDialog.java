/*
 * Builds a vertical list with one text row for each operation string of the device. Tapping a row
 * closes the dialog and passes the device id, the endpoint and that operation to
 * presenter.activeDevice.
 */
package cn.wz.smarthouse.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.wz.smarthouse.model.room.MRoomDevicesRes;
import cn.wz.smarthouse.mvvm.presenter.HomePresenter;
import cn.wz.smarthouse.mvvm.vm.HomeViewModel;

/**
 * Lets the user pick one of a device's operations and sends it to the device.
 */
public class MControlDialog extends Dialog {
    private final MRoomDevicesRes.AResultBean.AListBean device;
    private final HomePresenter presenter;

    public MControlDialog(Context context, int theme, MRoomDevicesRes.AResultBean.AListBean device,
                          HomeViewModel viewModel, HomePresenter presenter) {
        super(context, theme);
        this.device = device;
        this.presenter = presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        // Converts 16 dp to pixels; at a density of 2.0 this gives 32 px on every side.
        int padding = (int) (16 * getContext().getResources().getDisplayMetrics().density);
        // An empty operations list gives an empty dialog.
        for (final String operation : device.getA_operations()) {
            TextView row = new TextView(getContext());
            row.setText(operation);
            row.setTextSize(16);
            row.setPadding(padding, padding, padding, padding);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissed before the command goes out, so the dialog is closed whatever the
                    // presenter does.
                    dismiss();
                    presenter.activeDevice(device.getI_device_id(), device.getI_endpoint(), operation);
                }
            });
            list.addView(row);
        }
        // The list is built in code and set as the whole content, with no layout file.
        setContentView(list);
    }
}
