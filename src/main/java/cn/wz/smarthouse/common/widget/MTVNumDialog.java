/*
 * Bottom-sheet keypad that sends infrared codes for one device, built entirely in the constructor:
 * it inflates the digit layout, wires the ten digit views and the close view, then sizes the
 * window to the full screen width and the layout's measured height. A digit tap in onClick becomes
 * the string "0" to "9", and getBtn looks that string up among the supplied infrared buttons by
 * name, asking the presenter to send the matching button number for the device's id.
 */
package cn.wz.smarthouse.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.wz.smarthouse.R;
import cn.wz.smarthouse.model.device.MInfraredBtnsRes;
import cn.wz.smarthouse.model.room.MRoomDevicesRes;
import cn.wz.smarthouse.mvvm.presenter.HomePresenter;
import cn.wz.smarthouse.mvvm.vm.HomeViewModel;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class MTVNumDialog extends Dialog   implements View.OnClickListener {
	private Context ct;
    private LinearLayout root;
    private TextView close;
    /**
     * Button definitions matched against the tapped digit by name; null or empty means taps send
     * nothing.
     */
    private final List<MInfraredBtnsRes.AResultBean> mBtns;
    private TextView btn1TV;
    private TextView btn2TV;
    private TextView btn3TV;
    private TextView btn4TV;
    private TextView btn5TV;
    private TextView btn6TV;
    private TextView btn7TV;
    private TextView btn8TV;
    private TextView btn9TV;
    private TextView btn0TV;
    private HomePresenter pt;
    private HomeViewModel vm;
    /**
     * Device whose id goes with every command sent by getBtn.
     */
    private MRoomDevicesRes.AResultBean.AListBean maa;
    private Disposable dataMsg;


    public MTVNumDialog(@NonNull Context context, int themeResId, MRoomDevicesRes.AResultBean.AListBean maa, List<MInfraredBtnsRes.AResultBean> mBtns, HomeViewModel vm, HomePresenter pt) {
        //设置主题
        super(context, themeResId);
        this.mBtns = mBtns;
        this.ct=context;
        this.vm=vm;
        this.pt=pt;
        this.maa=maa;

        root = (LinearLayout) LayoutInflater.from(getContext()).inflate(
                R.layout.pop_bottom_tv_num, null);

        close= (TextView) root.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancel();
            }
        });
        btn0TV= (TextView) root.findViewById(R.id.num0);
        btn1TV= (TextView) root.findViewById(R.id.num1);
        btn2TV= (TextView) root.findViewById(R.id.num2);
        btn3TV= (TextView) root.findViewById(R.id.num3);
        btn4TV= (TextView) root.findViewById(R.id.num4);
        btn5TV= (TextView) root.findViewById(R.id.num5);
        btn6TV= (TextView) root.findViewById(R.id.num6);
        btn7TV= (TextView) root.findViewById(R.id.num7);
        btn8TV= (TextView) root.findViewById(R.id.num8);
        btn9TV= (TextView) root.findViewById(R.id.num9);

        // One shared listener for all ten digits; onClick tells them apart by view id.
        btn0TV.setOnClickListener(this);
        btn1TV.setOnClickListener(this);
        btn2TV.setOnClickListener(this);
        btn3TV.setOnClickListener(this);
        btn4TV.setOnClickListener(this);
        btn5TV.setOnClickListener(this);
        btn6TV.setOnClickListener(this);
        btn7TV.setOnClickListener(this);
        btn8TV.setOnClickListener(this);
        btn9TV.setOnClickListener(this);



        showBtn();


        //设置点击+外部消失
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // The content view is set before the window attributes are read, so the sizes below apply
        // to this layout.
        setContentView(root);
        Window dialogWindow = getWindow();
        //设置从底部弹出
        dialogWindow.setGravity(Gravity.BOTTOM);
        //设置动画
        dialogWindow.setWindowAnimations(R.style.popupAnimation);
        //获取当前界面属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        //设置宽度 -setContentView方法有效
        lp.width = ct.getResources().getDisplayMetrics().widthPixels;
        //设置高度 -setContentView方法有效
        root.measure(0, 0);
        lp.height = root.getMeasuredHeight();
        dialogWindow.setAttributes(lp);


    }

    private void showBtn() {


    }

    @Override
    public void onClick(View view) {

        // Ids other than the ten digits fall through the switch and do nothing.
        switch (view.getId()) {

            case R.id.num0:
                getBtn("0");
                break;
            case R.id.num1:
                getBtn("1");
                break;
            case R.id.num2:
                getBtn("2");
                break;
            case R.id.num3:
                getBtn("3");
                break;
            case R.id.num4:
                getBtn("4");
                break;
            case R.id.num5:
                getBtn("5");
                break;
            case R.id.num6:
                getBtn("6");
                break;
            case R.id.num7:
                getBtn("7");
                break;
            case R.id.num8:
                getBtn("8");
                break;
            case R.id.num9:
                getBtn("9");
                break;
        }
    }

    private void getBtn(String s) {
        // Guards against a missing or empty button list before the loop.
        if (mBtns==null||mBtns.size()==0)return;
        // The whole list is scanned without stopping at the first match, so two entries both named
        // "3" would send two commands for one tap of num3.
        for (MInfraredBtnsRes.AResultBean b:mBtns){
            if(s.equals(b.getS_button_name())){
                pt.sendInfraredBtn(maa.getI_id(),b.getI_number());
            }
        }
    }

}
