/*
 * Shows one of several dialog layouts, picking it in onCreate from which constructor fields were
 * filled: an image with a message that may spin, a two-button alert with or without a title, a
 * list of strings, a one-button info note, a dialog with a cancel button, or a waiting screen.
 * Constructors only store values (the list one also fetches an inflater), so views exist only
 * after the dialog is first created, and setRes does nothing before that. A list tap reaches
 * OnListItemClicked, which passes the string to the listener set through OnListClickItem and
 * dismisses the dialog.
 */
package cn.wz.smarthouse.common.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.androidcommon.adapter.BGABindingRecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGABindingViewHolder;
import cn.wz.smarthouse.R;
import cn.wz.smarthouse.databinding.ItemDialogListBinding;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.List;

/**
 * Description: 自定义Dialog类
 */

public class MDialog extends Dialog {
    /**
     * Set by OnListClickItem; may stay null, in which case a list tap only dismisses the dialog.
     */
    public OnListClickedInterface mACInterface;
    private TextView mTileTextView;
    private TextView mHintTextView;
    private List<String> data;
    private Activity context;
    private String mTitle = null;
    private String mHintStr = null;
    private String mBottonL = null;
    private String mBottonR = null;
    private View.OnClickListener mCancleClickListener = null;
    private View.OnClickListener mConfirmClickListener = null;
    private Button mCancelBtn = null;
    private Button mConfirmBtn = null;
    /**
     * Nonzero selects the image layout ahead of every other field, because onCreate tests it
     * first.
     */
    private int img;
    private String msg;
    private boolean isRoll;
    private TextView msgTV;
    private ImageView imgIV;
    private LRecyclerView mListRV;
    public LRecyclerViewAdapter areaAdapter;
    public BGABindingRecyclerViewAdapter<String,ItemDialogListBinding> areainnerAdapter;
    private LayoutInflater inflater;
    private ViewDataBinding vb;

    public MDialog(Activity context, int theme) {
        super(context, theme);
    }

    /**
     * Image constructor: isRoll true makes the image spin until setRes clears the animation.
     */
    public MDialog(Activity context, int theme,int img,String msg,boolean isRoll) {
        super(context, theme);
        this.context=context;
        this.img=img;
        this.msg=msg;
        this.isRoll=isRoll;
    }

    public MDialog(Activity context, int theme, View.OnClickListener conn) {
        super(context, theme);
        this.context=context;
        mCancleClickListener = conn;
    }

    /**
     * Title-only constructor: with no hint text, onCreate uses the info layout, and a nonzero type
     * colours the text with the alert colour.
     */
    public MDialog(Activity context, int theme, String title, int type) {
        super(context, theme);
        this.mTitle = title;
        this.mType = type;
        this.context=context;
    }

    /**
     * With an empty hint string this falls through onCreate to the cancel-listener layout when ccl
     * is non-null, else to the waiting layout.
     */
    public MDialog(Activity context, int theme, String hintStr, String bottonL, String bottonR, View.OnClickListener ccl, View.OnClickListener cfcl) {
        super(context, theme);
        this.mHintStr = hintStr;
        this.mBottonL = bottonL;
        this.mBottonR = bottonR;
        this.mCancleClickListener = ccl;
        this.mConfirmClickListener = cfcl;
    }

    public MDialog(Activity context, int theme, String title, String hintStr, String bottonL, String bottonR, View.OnClickListener ccl, View.OnClickListener cfcl) {
        super(context, theme);
        this.mTitle = title;
        this.mHintStr = hintStr;
        this.mBottonL = bottonL;
        this.mBottonR = bottonR;
        this.mCancleClickListener = ccl;
        this.mConfirmClickListener = cfcl;
    }
    /**
     * List constructor: the inflater is fetched here because the list branch of onCreate inflates
     * through data binding rather than by layout id.
     */
    public MDialog(Activity context, int theme, List<String> data) {
        super(context, theme);
        this.data = data;
        this.context=context;
        if(inflater==null){
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Branch order matters: a dialog matching several tests gets the first, so an image dialog
        // ignores title, hint and data.
        if (img!=0){
            setContentView(R.layout.dialog_muti);
            imgIV= (ImageView) findViewById(R.id.alert_dialog_img);
            msgTV= (TextView) findViewById(R.id.alert_dialog_message);
            imgIV.setImageResource(img);
            msgTV.setText(msg);
            // The animation is started on the view, so setRes must call clearAnimation to stop the
            // spin.
            if(isRoll){
                Animation operatingAnim = AnimationUtils.loadAnimation(context, R.anim.animate_waiting_progress);
                LinearInterpolator lin = new LinearInterpolator();
                operatingAnim.setInterpolator(lin);
                imgIV.startAnimation(operatingAnim);
            }
        }else if (TextUtils.isEmpty(mTitle) && !TextUtils.isEmpty(mHintStr)) {
            setContentView(R.layout.dialog_alert);

            mHintTextView = ((TextView) findViewById(R.id.alert_dialog_message));

            mConfirmBtn = ((Button) findViewById(R.id.alert_dialog_confirm_btn));
            mConfirmBtn.setOnClickListener(mConfirmClickListener);
            mCancelBtn = ((Button) findViewById(R.id.alert_dialog_cancel_btn));
            mCancelBtn.setOnClickListener(mCancleClickListener);
            mHintTextView.setText(mHintStr);
            mCancelBtn.setText(mBottonL);
            mConfirmBtn.setText(mBottonR);

        } else if (!TextUtils.isEmpty(mTitle) && !TextUtils.isEmpty(mHintStr)) {
            setContentView(R.layout.dialog_update);
            mTileTextView = ((TextView) findViewById(R.id.alert_dialog_title));
            mHintTextView = ((TextView) findViewById(R.id.alert_dialog_message));
            mConfirmBtn = ((Button) findViewById(R.id.alert_dialog_confirm_btn));
            mConfirmBtn.setOnClickListener(mConfirmClickListener);
            mCancelBtn = ((Button) findViewById(R.id.alert_dialog_cancel_btn));
            mCancelBtn.setOnClickListener(mCancleClickListener);
            mTileTextView.setText(mTitle);
            mHintTextView.setText(mHintStr);
            mCancelBtn.setText(mBottonL);
            mConfirmBtn.setText(mBottonR);
            // Only the titled layout hides a button with an empty label; the untitled alert shows
            // both buttons whatever their text.
            if (TextUtils.isEmpty(mBottonL)) {
                mCancelBtn.setVisibility(View.GONE);
            }

            if (TextUtils.isEmpty(mBottonR)) {
                mConfirmBtn.setVisibility(View.GONE);
            }
        }else if(data!=null){
            vb = DataBindingUtil.inflate(inflater, R.layout.dialog_list, null, false);
            setContentView(vb.getRoot());


            areainnerAdapter = new BGABindingRecyclerViewAdapter<>(R.layout.item_dialog_list);
            areainnerAdapter.setData(data);
            // The adapter gets this dialog as its item event handler, and OnListItemClicked is the
            // method here that receives a holder and the item string.
            areainnerAdapter.setItemEventHandler(this);
            areaAdapter = new LRecyclerViewAdapter(areainnerAdapter);

            mListRV = (LRecyclerView) vb.getRoot().findViewById(R.id.rv);
            mListRV.setLayoutManager(new LinearLayoutManager(context));
            mListRV.setPullRefreshEnabled(false);
            mListRV.setAdapter(areaAdapter);
            // Removing the wrapper's header and footer, with pull refresh off, leaves only the
            // string rows in the list.
            areaAdapter.removeHeaderView();
            areaAdapter.removeFooterView();
        }
        else if (!TextUtils.isEmpty(mTitle) && TextUtils.isEmpty(mHintStr)) {
            setContentView(R.layout.dialog_info);
            mTileTextView = (TextView) findViewById(R.id.alert_dialog_message);
            if(mType!=0){
                mTileTextView.setTextColor(context.getResources().getColor(R.color.text_color_alert));
            }
            mConfirmBtn = ((Button) findViewById(R.id.alert_dialog_confirm_btn));
            // cancel() rather than dismiss(), so any cancel listener on the dialog also runs when
            // the single button is pressed.
            mConfirmBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    cancel();
                }
            });
            mTileTextView.setText(mTitle);

        } else if (mCancleClickListener != null) {
            setContentView(R.layout.dialog_conn);
            mCancelBtn = ((Button) findViewById(R.id.alert_dialog_cancel_btn));
            mCancelBtn.setOnClickListener(mCancleClickListener);
        } else if (TextUtils.isEmpty(mHintStr)) {
            setContentView(R.layout.dialog_waiting);

        }


    }

    /**
     * Read in onCreate's info branch; only the title-and-type constructor sets it, so every other
     * dialog keeps 0 and the default text colour.
     */
    private int mType=0;

    public void OnListItemClicked(BGABindingViewHolder holder, String s) {
        if(mACInterface!=null)
            mACInterface.OnListClicked(s);
        // Dismisses even when no listener is registered, so each list tap closes the dialog.
        dismiss();
    }

    public void OnListClickItem(OnListClickedInterface ed) {
        mACInterface=ed;
    }

    public interface OnListClickedInterface{
        void OnListClicked(String device_id);
    }

    /**
     * Swaps the image and message shown by the image layout and stops its spin; the null checks
     * make it a no-op for other layouts or before onCreate.
     */
    public void setRes(int xuanx, String s) {
        if(imgIV!=null){
            imgIV.clearAnimation();
            imgIV.setImageResource(xuanx);
        }

        if(msgTV!=null)
            msgTV.setText(s);
    }
}
