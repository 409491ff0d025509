/*
 * Maps data-binding layouts to binding objects and back, through three lookups that share no
 * state. The single-view getDataBinder takes a layout resource id and the root view inflated for
 * it. It checks that the view's tag is the string "layout/<name>_0" for that same layout, then
 * builds the matching binding class from the component and view; a missing or mismatched tag
 * raises an exception instead. getLayoutId goes the other way, from such a tag string back to its
 * layout id, and convertBrIdToString turns a small integer id into a property name. The class has
 * no fields, so every instance answers alike and the calls need no particular order.
 */
package android.databinding;

import android.view.View;

import cn.wz.smarthouse.R;
import cn.wz.smarthouse.databinding.ActivityAboutBinding;
import cn.wz.smarthouse.databinding.ActivityBindingBinding;
import cn.wz.smarthouse.databinding.ActivityBindingSelectBinding;
import cn.wz.smarthouse.databinding.ActivityBindingSenceBinding;
import cn.wz.smarthouse.databinding.ActivityContactBinding;
import cn.wz.smarthouse.databinding.ActivityDeviceAddZigbeeBinding;
import cn.wz.smarthouse.databinding.ActivityDeviceBinding;
import cn.wz.smarthouse.databinding.ActivityDeviceBrandBinding;
import cn.wz.smarthouse.databinding.ActivityDeviceInfraredBinding;
import cn.wz.smarthouse.databinding.ActivityDeviceSettingBinding;
import cn.wz.smarthouse.databinding.ActivityDeviceSettingInfraredBinding;
import cn.wz.smarthouse.databinding.ActivityDeviceStudyInfraredBinding;
import cn.wz.smarthouse.databinding.ActivityDeviceTypeBinding;
import cn.wz.smarthouse.databinding.ActivityDeviceXhBinding;
import cn.wz.smarthouse.databinding.ActivityGatewayAddBinding;
import cn.wz.smarthouse.databinding.ActivityGatewayConnBinding;
import cn.wz.smarthouse.databinding.ActivityGatewayDetailBinding;
import cn.wz.smarthouse.databinding.ActivityHelpBinding;
import cn.wz.smarthouse.databinding.ActivityHomeAddBinding;
import cn.wz.smarthouse.databinding.ActivityHomeAirBinding;
import cn.wz.smarthouse.databinding.ActivityHomeBinding;
import cn.wz.smarthouse.databinding.ActivityHomeOtherBinding;
import cn.wz.smarthouse.databinding.ActivityHomeTvBinding;
import cn.wz.smarthouse.databinding.ActivityLinkageAddBinding;
import cn.wz.smarthouse.databinding.ActivityLinkageDateBinding;
import cn.wz.smarthouse.databinding.ActivityLinkageDeviceAirBinding;
import cn.wz.smarthouse.databinding.ActivityLinkageDeviceBinding;
import cn.wz.smarthouse.databinding.ActivityLinkageDeviceSocketBinding;
import cn.wz.smarthouse.databinding.ActivityLinkageDeviceStatusBinding;
import cn.wz.smarthouse.databinding.ActivityListBinding;
import cn.wz.smarthouse.databinding.ActivityLoginBinding;
import cn.wz.smarthouse.databinding.ActivityMainBinding;
import cn.wz.smarthouse.databinding.ActivityMsgBinding;
import cn.wz.smarthouse.databinding.ActivityRegistStep0Binding;
import cn.wz.smarthouse.databinding.ActivityRegistStep1Binding;
import cn.wz.smarthouse.databinding.ActivityRoomAddBinding;
import cn.wz.smarthouse.databinding.ActivityRoomSelectBinding;
import cn.wz.smarthouse.databinding.ActivityScenceAddBinding;
import cn.wz.smarthouse.databinding.ActivitySuggestBinding;
import cn.wz.smarthouse.databinding.ActivityVerifyAddBinding;
import cn.wz.smarthouse.databinding.ActivityWelcomeBinding;
import cn.wz.smarthouse.databinding.DialogListBinding;
import cn.wz.smarthouse.databinding.FragmentGridBinding;
import cn.wz.smarthouse.databinding.FragmentHomeBinding;
import cn.wz.smarthouse.databinding.FragmentMeBinding;
import cn.wz.smarthouse.databinding.FragmentScenceBinding;
import cn.wz.smarthouse.databinding.FragmentSetBinding;
import cn.wz.smarthouse.databinding.ItemActivityBinding;
import cn.wz.smarthouse.databinding.ItemBindedBinding;
import cn.wz.smarthouse.databinding.ItemCanBind0Binding;
import cn.wz.smarthouse.databinding.ItemCanBindBinding;
import cn.wz.smarthouse.databinding.ItemCurHomeBinding;
import cn.wz.smarthouse.databinding.ItemDateBinding;
import cn.wz.smarthouse.databinding.ItemDeviceBrandListBinding;
import cn.wz.smarthouse.databinding.ItemDeviceIfraredListBinding;
import cn.wz.smarthouse.databinding.ItemDeviceManageIBinding;
import cn.wz.smarthouse.databinding.ItemDeviceManageZBinding;
import cn.wz.smarthouse.databinding.ItemDeviceStudyIfraredListBinding;
import cn.wz.smarthouse.databinding.ItemDeviceTypeBinding;
import cn.wz.smarthouse.databinding.ItemDeviceTypeListBinding;
import cn.wz.smarthouse.databinding.ItemDeviceXhListBinding;
import cn.wz.smarthouse.databinding.ItemDialogListBinding;
import cn.wz.smarthouse.databinding.ItemGatewayBinding;
import cn.wz.smarthouse.databinding.ItemGatewayIpBinding;
import cn.wz.smarthouse.databinding.ItemHomeBinding;
import cn.wz.smarthouse.databinding.ItemHomeGridBinding;
import cn.wz.smarthouse.databinding.ItemLinkageDeviceBinding;
import cn.wz.smarthouse.databinding.ItemLinkageDeviceStatusBinding;
import cn.wz.smarthouse.databinding.ItemLinkageEventDeviceBinding;
import cn.wz.smarthouse.databinding.ItemLinkageSelectDeviceBinding;
import cn.wz.smarthouse.databinding.ItemMsgBinding;
import cn.wz.smarthouse.databinding.ItemRoomBinding;
import cn.wz.smarthouse.databinding.ItemSelectRoomBinding;
import cn.wz.smarthouse.databinding.ItemSenceDeviceBinding;
import cn.wz.smarthouse.databinding.ItemVerifyBinding;
import cn.wz.smarthouse.databinding.LayoutHomeBinding;
import cn.wz.smarthouse.databinding.TitleBarBinding;

/**
 * Which binding class serves which data-binding layout: every layout whose root is tagged
 * "layout/&lt;name&gt;_0" has its binding class here.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Builds the binding for one root view in two checks: the tag must be non-null, then it must
     * equal the tag string paired with layoutId. Only after both pass is a binding constructed,
     * from the component and view passed straight through. The result is one of three things: a
     * new binding object, an exception for a bad tag, or null when layoutId matches no case. The
     * array overload below funnels single-view calls here.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // The tag is read once and reused both for the equality tests and for the exception text.
        // Each case therefore compares and reports the same object, even if the view's tag changes
        // during the call.
        Object tag = view.getTag();
        // This check runs before the switch, so a view with no tag fails even when layoutId is not
        // one of the listed layouts. In that case the caller gets a RuntimeException rather than
        // the null returned further down. The null test also keeps the concatenation in the
        // exception messages from ever printing a missing tag.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Case labels must be constant expressions, so this switch compiles only while the
        // R.layout fields are compile-time constants. Java rejects duplicate labels, so each
        // layout id reaches exactly one case. No case falls through, because every branch ends in
        // either a return or a throw.
        switch (layoutId) {
            // Every case follows one pattern: the tag must be exactly "layout/" + layout name +
            // "_0". For example, layoutId R.layout.activity_about with tag
            // "layout/activity_about_0" yields a new ActivityAboutBinding. The literal is the
            // receiver of equals, so a tag of another type never matches and is reported as
            // invalid, with no ClassCastException.
            case R.layout.activity_about:
                if ("layout/activity_about_0".equals(tag)) {
                    return new ActivityAboutBinding(component, view);
                }
                // A wrong tag is treated as a hard error, not a reason to fall back to another
                // layout. The message joins the layout name and the tag's string form, so tag
                // "layout/activity_main_0" under this case reads "The tag for activity_about is
                // invalid. Received: layout/activity_main_0". IllegalArgumentException is
                // unchecked and passes straight to the caller.
                throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
            case R.layout.activity_binding:
                if ("layout/activity_binding_0".equals(tag)) {
                    return new ActivityBindingBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_binding is invalid. Received: " + tag);
            case R.layout.activity_binding_select:
                if ("layout/activity_binding_select_0".equals(tag)) {
                    return new ActivityBindingSelectBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_binding_select is invalid. Received: " + tag);
            case R.layout.activity_binding_sence:
                if ("layout/activity_binding_sence_0".equals(tag)) {
                    return new ActivityBindingSenceBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_binding_sence is invalid. Received: " + tag);
            case R.layout.activity_contact:
                if ("layout/activity_contact_0".equals(tag)) {
                    return new ActivityContactBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_contact is invalid. Received: " + tag);
            // Matching is exact, not by prefix. A view tagged
            // "layout/activity_device_add_zigbee_0" but passed here with R.layout.activity_device
            // does not match "layout/activity_device_0", so it raises the invalid-tag exception.
            // It is not mistaken for the shorter layout.
            case R.layout.activity_device:
                if ("layout/activity_device_0".equals(tag)) {
                    return new ActivityDeviceBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_device is invalid. Received: " + tag);
            case R.layout.activity_device_add_zigbee:
                if ("layout/activity_device_add_zigbee_0".equals(tag)) {
                    return new ActivityDeviceAddZigbeeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_device_add_zigbee is invalid. Received: " + tag);
            case R.layout.activity_device_brand:
                if ("layout/activity_device_brand_0".equals(tag)) {
                    return new ActivityDeviceBrandBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_device_brand is invalid. Received: " + tag);
            case R.layout.activity_device_infrared:
                if ("layout/activity_device_infrared_0".equals(tag)) {
                    return new ActivityDeviceInfraredBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_device_infrared is invalid. Received: " + tag);
            case R.layout.activity_device_setting:
                if ("layout/activity_device_setting_0".equals(tag)) {
                    return new ActivityDeviceSettingBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_device_setting is invalid. Received: " + tag);
            case R.layout.activity_device_setting_infrared:
                if ("layout/activity_device_setting_infrared_0".equals(tag)) {
                    return new ActivityDeviceSettingInfraredBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_device_setting_infrared is invalid. Received: " + tag);
            case R.layout.activity_device_study_infrared:
                if ("layout/activity_device_study_infrared_0".equals(tag)) {
                    return new ActivityDeviceStudyInfraredBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_device_study_infrared is invalid. Received: " + tag);
            case R.layout.activity_device_type:
                if ("layout/activity_device_type_0".equals(tag)) {
                    return new ActivityDeviceTypeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_device_type is invalid. Received: " + tag);
            case R.layout.activity_device_xh:
                if ("layout/activity_device_xh_0".equals(tag)) {
                    return new ActivityDeviceXhBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_device_xh is invalid. Received: " + tag);
            case R.layout.activity_gateway_add:
                if ("layout/activity_gateway_add_0".equals(tag)) {
                    return new ActivityGatewayAddBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_gateway_add is invalid. Received: " + tag);
            case R.layout.activity_gateway_conn:
                if ("layout/activity_gateway_conn_0".equals(tag)) {
                    return new ActivityGatewayConnBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_gateway_conn is invalid. Received: " + tag);
            case R.layout.activity_gateway_detail:
                if ("layout/activity_gateway_detail_0".equals(tag)) {
                    return new ActivityGatewayDetailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_gateway_detail is invalid. Received: " + tag);
            case R.layout.activity_help:
                if ("layout/activity_help_0".equals(tag)) {
                    return new ActivityHelpBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_help is invalid. Received: " + tag);
            case R.layout.activity_home:
                if ("layout/activity_home_0".equals(tag)) {
                    return new ActivityHomeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
            case R.layout.activity_home_add:
                if ("layout/activity_home_add_0".equals(tag)) {
                    return new ActivityHomeAddBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_home_add is invalid. Received: " + tag);
            case R.layout.activity_home_air:
                if ("layout/activity_home_air_0".equals(tag)) {
                    return new ActivityHomeAirBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_home_air is invalid. Received: " + tag);
            case R.layout.activity_home_other:
                if ("layout/activity_home_other_0".equals(tag)) {
                    return new ActivityHomeOtherBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_home_other is invalid. Received: " + tag);
            case R.layout.activity_home_tv:
                if ("layout/activity_home_tv_0".equals(tag)) {
                    return new ActivityHomeTvBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_home_tv is invalid. Received: " + tag);
            case R.layout.activity_linkage_add:
                if ("layout/activity_linkage_add_0".equals(tag)) {
                    return new ActivityLinkageAddBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_linkage_add is invalid. Received: " + tag);
            case R.layout.activity_linkage_date:
                if ("layout/activity_linkage_date_0".equals(tag)) {
                    return new ActivityLinkageDateBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_linkage_date is invalid. Received: " + tag);
            case R.layout.activity_linkage_device:
                if ("layout/activity_linkage_device_0".equals(tag)) {
                    return new ActivityLinkageDeviceBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_linkage_device is invalid. Received: " + tag);
            case R.layout.activity_linkage_device_air:
                if ("layout/activity_linkage_device_air_0".equals(tag)) {
                    return new ActivityLinkageDeviceAirBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_linkage_device_air is invalid. Received: " + tag);
            case R.layout.activity_linkage_device_socket:
                if ("layout/activity_linkage_device_socket_0".equals(tag)) {
                    return new ActivityLinkageDeviceSocketBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_linkage_device_socket is invalid. Received: " + tag);
            case R.layout.activity_linkage_device_status:
                if ("layout/activity_linkage_device_status_0".equals(tag)) {
                    return new ActivityLinkageDeviceStatusBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_linkage_device_status is invalid. Received: " + tag);
            case R.layout.activity_list:
                if ("layout/activity_list_0".equals(tag)) {
                    return new ActivityListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_list is invalid. Received: " + tag);
            case R.layout.activity_login:
                if ("layout/activity_login_0".equals(tag)) {
                    return new ActivityLoginBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
            case R.layout.activity_main:
                if ("layout/activity_main_0".equals(tag)) {
                    return new ActivityMainBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
            case R.layout.activity_msg:
                if ("layout/activity_msg_0".equals(tag)) {
                    return new ActivityMsgBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_msg is invalid. Received: " + tag);
            // The "_0" suffix is appended even when a layout name already ends in a digit. So
            // activity_regist_step0 expects "layout/activity_regist_step0_0" and
            // activity_regist_step1 expects "layout/activity_regist_step1_0". Dropping the
            // trailing "_0" from either literal would make every view of that layout fail the
            // check.
            case R.layout.activity_regist_step0:
                if ("layout/activity_regist_step0_0".equals(tag)) {
                    return new ActivityRegistStep0Binding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_regist_step0 is invalid. Received: " + tag);
            case R.layout.activity_regist_step1:
                if ("layout/activity_regist_step1_0".equals(tag)) {
                    return new ActivityRegistStep1Binding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_regist_step1 is invalid. Received: " + tag);
            case R.layout.activity_room_add:
                if ("layout/activity_room_add_0".equals(tag)) {
                    return new ActivityRoomAddBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_room_add is invalid. Received: " + tag);
            case R.layout.activity_room_select:
                if ("layout/activity_room_select_0".equals(tag)) {
                    return new ActivityRoomSelectBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_room_select is invalid. Received: " + tag);
            case R.layout.activity_scence_add:
                if ("layout/activity_scence_add_0".equals(tag)) {
                    return new ActivityScenceAddBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_scence_add is invalid. Received: " + tag);
            case R.layout.activity_suggest:
                if ("layout/activity_suggest_0".equals(tag)) {
                    return new ActivitySuggestBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_suggest is invalid. Received: " + tag);
            case R.layout.activity_verify_add:
                if ("layout/activity_verify_add_0".equals(tag)) {
                    return new ActivityVerifyAddBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_verify_add is invalid. Received: " + tag);
            case R.layout.activity_welcome:
                if ("layout/activity_welcome_0".equals(tag)) {
                    return new ActivityWelcomeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
            // dialog_list and item_dialog_list below are separate layouts with separate ids, tags
            // and binding classes. A DialogListBinding is built only for R.layout.dialog_list with
            // tag "layout/dialog_list_0".
            case R.layout.dialog_list:
                if ("layout/dialog_list_0".equals(tag)) {
                    return new DialogListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_list is invalid. Received: " + tag);
            // Fragment, dialog, item and activity layouts all go through the same check. The
            // mapper tells them apart only by layout id and tag, never by which kind of screen
            // inflated the view.
            case R.layout.fragment_grid:
                if ("layout/fragment_grid_0".equals(tag)) {
                    return new FragmentGridBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_grid is invalid. Received: " + tag);
            case R.layout.fragment_home:
                if ("layout/fragment_home_0".equals(tag)) {
                    return new FragmentHomeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
            case R.layout.fragment_me:
                if ("layout/fragment_me_0".equals(tag)) {
                    return new FragmentMeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag);
            case R.layout.fragment_scence:
                if ("layout/fragment_scence_0".equals(tag)) {
                    return new FragmentScenceBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_scence is invalid. Received: " + tag);
            case R.layout.fragment_set:
                if ("layout/fragment_set_0".equals(tag)) {
                    return new FragmentSetBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_set is invalid. Received: " + tag);
            case R.layout.item_activity:
                if ("layout/item_activity_0".equals(tag)) {
                    return new ItemActivityBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_activity is invalid. Received: " + tag);
            case R.layout.item_binded:
                if ("layout/item_binded_0".equals(tag)) {
                    return new ItemBindedBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_binded is invalid. Received: " + tag);
            // item_can_bind and item_can_bind0 differ only by a trailing digit, and exact
            // comparison keeps them apart. "layout/item_can_bind_0" builds ItemCanBindBinding
            // here, while "layout/item_can_bind0_0" under this id is rejected as invalid and does
            // not fall into the next case.
            case R.layout.item_can_bind:
                if ("layout/item_can_bind_0".equals(tag)) {
                    return new ItemCanBindBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_can_bind is invalid. Received: " + tag);
            case R.layout.item_can_bind0:
                if ("layout/item_can_bind0_0".equals(tag)) {
                    return new ItemCanBind0Binding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_can_bind0 is invalid. Received: " + tag);
            case R.layout.item_cur_home:
                if ("layout/item_cur_home_0".equals(tag)) {
                    return new ItemCurHomeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_cur_home is invalid. Received: " + tag);
            case R.layout.item_date:
                if ("layout/item_date_0".equals(tag)) {
                    return new ItemDateBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_date is invalid. Received: " + tag);
            case R.layout.item_device_brand_list:
                if ("layout/item_device_brand_list_0".equals(tag)) {
                    return new ItemDeviceBrandListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_device_brand_list is invalid. Received: " + tag);
            case R.layout.item_device_ifrared_list:
                if ("layout/item_device_ifrared_list_0".equals(tag)) {
                    return new ItemDeviceIfraredListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_device_ifrared_list is invalid. Received: " + tag);
            case R.layout.item_device_manage_i:
                if ("layout/item_device_manage_i_0".equals(tag)) {
                    return new ItemDeviceManageIBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_device_manage_i is invalid. Received: " + tag);
            case R.layout.item_device_manage_z:
                if ("layout/item_device_manage_z_0".equals(tag)) {
                    return new ItemDeviceManageZBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_device_manage_z is invalid. Received: " + tag);
            case R.layout.item_device_study_ifrared_list:
                if ("layout/item_device_study_ifrared_list_0".equals(tag)) {
                    return new ItemDeviceStudyIfraredListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_device_study_ifrared_list is invalid. Received: " + tag);
            case R.layout.item_device_type:
                if ("layout/item_device_type_0".equals(tag)) {
                    return new ItemDeviceTypeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_device_type is invalid. Received: " + tag);
            case R.layout.item_device_type_list:
                if ("layout/item_device_type_list_0".equals(tag)) {
                    return new ItemDeviceTypeListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_device_type_list is invalid. Received: " + tag);
            case R.layout.item_device_xh_list:
                if ("layout/item_device_xh_list_0".equals(tag)) {
                    return new ItemDeviceXhListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_device_xh_list is invalid. Received: " + tag);
            case R.layout.item_dialog_list:
                if ("layout/item_dialog_list_0".equals(tag)) {
                    return new ItemDialogListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_dialog_list is invalid. Received: " + tag);
            case R.layout.item_gateway:
                if ("layout/item_gateway_0".equals(tag)) {
                    return new ItemGatewayBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_gateway is invalid. Received: " + tag);
            case R.layout.item_gateway_ip:
                if ("layout/item_gateway_ip_0".equals(tag)) {
                    return new ItemGatewayIpBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_gateway_ip is invalid. Received: " + tag);
            // activity_home, fragment_home, item_home and layout_home each have their own case.
            // The word "home" alone selects nothing; R.layout.item_home needs "layout/item_home_0"
            // and gives ItemHomeBinding.
            case R.layout.item_home:
                if ("layout/item_home_0".equals(tag)) {
                    return new ItemHomeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_home is invalid. Received: " + tag);
            case R.layout.item_home_grid:
                if ("layout/item_home_grid_0".equals(tag)) {
                    return new ItemHomeGridBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_home_grid is invalid. Received: " + tag);
            case R.layout.item_linkage_device:
                if ("layout/item_linkage_device_0".equals(tag)) {
                    return new ItemLinkageDeviceBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_linkage_device is invalid. Received: " + tag);
            case R.layout.item_linkage_device_status:
                if ("layout/item_linkage_device_status_0".equals(tag)) {
                    return new ItemLinkageDeviceStatusBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_linkage_device_status is invalid. Received: " + tag);
            case R.layout.item_linkage_event_device:
                if ("layout/item_linkage_event_device_0".equals(tag)) {
                    return new ItemLinkageEventDeviceBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_linkage_event_device is invalid. Received: " + tag);
            case R.layout.item_linkage_select_device:
                if ("layout/item_linkage_select_device_0".equals(tag)) {
                    return new ItemLinkageSelectDeviceBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_linkage_select_device is invalid. Received: " + tag);
            case R.layout.item_msg:
                if ("layout/item_msg_0".equals(tag)) {
                    return new ItemMsgBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_msg is invalid. Received: " + tag);
            case R.layout.item_room:
                if ("layout/item_room_0".equals(tag)) {
                    return new ItemRoomBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_room is invalid. Received: " + tag);
            case R.layout.item_select_room:
                if ("layout/item_select_room_0".equals(tag)) {
                    return new ItemSelectRoomBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_select_room is invalid. Received: " + tag);
            case R.layout.item_sence_device:
                if ("layout/item_sence_device_0".equals(tag)) {
                    return new ItemSenceDeviceBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_sence_device is invalid. Received: " + tag);
            case R.layout.item_verify:
                if ("layout/item_verify_0".equals(tag)) {
                    return new ItemVerifyBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_verify is invalid. Received: " + tag);
            // layout_home follows the same rule even though its name already begins with "layout".
            // Its tag is therefore "layout/layout_home_0", with the word repeated before and after
            // the slash.
            case R.layout.layout_home:
                if ("layout/layout_home_0".equals(tag)) {
                    return new LayoutHomeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_home is invalid. Received: " + tag);
            // title_bar is the last listed layout. Any layoutId past this point that matches no
            // label reaches the return below.
            case R.layout.title_bar:
                if ("layout/title_bar_0".equals(tag)) {
                    return new TitleBarBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for title_bar is invalid. Received: " + tag);
        }
        // Only a layout id that no case lists gets here, and only if the view already passed the
        // null-tag check. Callers must handle null, since no binding class is known for that id
        // and no exception is raised.
        return null;
    }

    /**
     * Handles a layout inflated as a list of root views. Only a one-element array is supported,
     * and it goes through the same tag checks as a single view.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // With exactly one view, the result is whatever the single-view method returns, including
        // its exceptions. With an empty array or two or more views, the result is null without any
        // tag being read. A null array throws NullPointerException when its length is read.
        return views.length == 1 ? getDataBinder(component, views[0], layoutId) : null;
    }

    /**
     * Inverse of the tag check in getDataBinder: each tag listed here is the same string that
     * method requires for the layout id returned. For example, getLayoutId("layout/item_room_0")
     * gives R.layout.item_room, and passing that id with a view carrying that tag yields an
     * ItemRoomBinding.
     */
    @Override
    public int getLayoutId(String tag) {
        // A switch on a String compares with hashCode and then equals, so the match is exact and
        // case-sensitive. A null tag throws NullPointerException here instead of reaching the
        // return below. "Layout/item_room_0" or "layout/item_room" without the "_0" matches
        // nothing.
        switch (tag) {
            case "layout/activity_about_0":
                return R.layout.activity_about;
            case "layout/activity_binding_0":
                return R.layout.activity_binding;
            case "layout/activity_binding_select_0":
                return R.layout.activity_binding_select;
            case "layout/activity_binding_sence_0":
                return R.layout.activity_binding_sence;
            case "layout/activity_contact_0":
                return R.layout.activity_contact;
            case "layout/activity_device_0":
                return R.layout.activity_device;
            case "layout/activity_device_add_zigbee_0":
                return R.layout.activity_device_add_zigbee;
            case "layout/activity_device_brand_0":
                return R.layout.activity_device_brand;
            case "layout/activity_device_infrared_0":
                return R.layout.activity_device_infrared;
            case "layout/activity_device_setting_0":
                return R.layout.activity_device_setting;
            case "layout/activity_device_setting_infrared_0":
                return R.layout.activity_device_setting_infrared;
            case "layout/activity_device_study_infrared_0":
                return R.layout.activity_device_study_infrared;
            case "layout/activity_device_type_0":
                return R.layout.activity_device_type;
            case "layout/activity_device_xh_0":
                return R.layout.activity_device_xh;
            case "layout/activity_gateway_add_0":
                return R.layout.activity_gateway_add;
            case "layout/activity_gateway_conn_0":
                return R.layout.activity_gateway_conn;
            case "layout/activity_gateway_detail_0":
                return R.layout.activity_gateway_detail;
            case "layout/activity_help_0":
                return R.layout.activity_help;
            case "layout/activity_home_0":
                return R.layout.activity_home;
            case "layout/activity_home_add_0":
                return R.layout.activity_home_add;
            case "layout/activity_home_air_0":
                return R.layout.activity_home_air;
            case "layout/activity_home_other_0":
                return R.layout.activity_home_other;
            case "layout/activity_home_tv_0":
                return R.layout.activity_home_tv;
            case "layout/activity_linkage_add_0":
                return R.layout.activity_linkage_add;
            case "layout/activity_linkage_date_0":
                return R.layout.activity_linkage_date;
            case "layout/activity_linkage_device_0":
                return R.layout.activity_linkage_device;
            case "layout/activity_linkage_device_air_0":
                return R.layout.activity_linkage_device_air;
            case "layout/activity_linkage_device_socket_0":
                return R.layout.activity_linkage_device_socket;
            case "layout/activity_linkage_device_status_0":
                return R.layout.activity_linkage_device_status;
            case "layout/activity_list_0":
                return R.layout.activity_list;
            case "layout/activity_login_0":
                return R.layout.activity_login;
            case "layout/activity_main_0":
                return R.layout.activity_main;
            case "layout/activity_msg_0":
                return R.layout.activity_msg;
            case "layout/activity_regist_step0_0":
                return R.layout.activity_regist_step0;
            case "layout/activity_regist_step1_0":
                return R.layout.activity_regist_step1;
            case "layout/activity_room_add_0":
                return R.layout.activity_room_add;
            case "layout/activity_room_select_0":
                return R.layout.activity_room_select;
            case "layout/activity_scence_add_0":
                return R.layout.activity_scence_add;
            case "layout/activity_suggest_0":
                return R.layout.activity_suggest;
            case "layout/activity_verify_add_0":
                return R.layout.activity_verify_add;
            case "layout/activity_welcome_0":
                return R.layout.activity_welcome;
            case "layout/dialog_list_0":
                return R.layout.dialog_list;
            case "layout/fragment_grid_0":
                return R.layout.fragment_grid;
            case "layout/fragment_home_0":
                return R.layout.fragment_home;
            case "layout/fragment_me_0":
                return R.layout.fragment_me;
            case "layout/fragment_scence_0":
                return R.layout.fragment_scence;
            case "layout/fragment_set_0":
                return R.layout.fragment_set;
            case "layout/item_activity_0":
                return R.layout.item_activity;
            case "layout/item_binded_0":
                return R.layout.item_binded;
            case "layout/item_can_bind_0":
                return R.layout.item_can_bind;
            // Like its neighbour, this tag is the layout name plus "_0", so
            // "layout/item_can_bind0_0" resolves to item_can_bind0, not item_can_bind. The two
            // tags differ only in that digit.
            case "layout/item_can_bind0_0":
                return R.layout.item_can_bind0;
            case "layout/item_cur_home_0":
                return R.layout.item_cur_home;
            case "layout/item_date_0":
                return R.layout.item_date;
            case "layout/item_device_brand_list_0":
                return R.layout.item_device_brand_list;
            case "layout/item_device_ifrared_list_0":
                return R.layout.item_device_ifrared_list;
            case "layout/item_device_manage_i_0":
                return R.layout.item_device_manage_i;
            case "layout/item_device_manage_z_0":
                return R.layout.item_device_manage_z;
            case "layout/item_device_study_ifrared_list_0":
                return R.layout.item_device_study_ifrared_list;
            case "layout/item_device_type_0":
                return R.layout.item_device_type;
            case "layout/item_device_type_list_0":
                return R.layout.item_device_type_list;
            case "layout/item_device_xh_list_0":
                return R.layout.item_device_xh_list;
            case "layout/item_dialog_list_0":
                return R.layout.item_dialog_list;
            case "layout/item_gateway_0":
                return R.layout.item_gateway;
            case "layout/item_gateway_ip_0":
                return R.layout.item_gateway_ip;
            case "layout/item_home_0":
                return R.layout.item_home;
            case "layout/item_home_grid_0":
                return R.layout.item_home_grid;
            case "layout/item_linkage_device_0":
                return R.layout.item_linkage_device;
            case "layout/item_linkage_device_status_0":
                return R.layout.item_linkage_device_status;
            case "layout/item_linkage_event_device_0":
                return R.layout.item_linkage_event_device;
            case "layout/item_linkage_select_device_0":
                return R.layout.item_linkage_select_device;
            case "layout/item_msg_0":
                return R.layout.item_msg;
            case "layout/item_room_0":
                return R.layout.item_room;
            case "layout/item_select_room_0":
                return R.layout.item_select_room;
            case "layout/item_sence_device_0":
                return R.layout.item_sence_device;
            case "layout/item_verify_0":
                return R.layout.item_verify;
            case "layout/layout_home_0":
                return R.layout.layout_home;
            case "layout/title_bar_0":
                return R.layout.title_bar;
        }
        // Any tag not listed above gives 0 instead of an exception, so a caller can test the
        // result against 0 before using it as a layout id.
        return 0;
    }

    /**
     * Turns an integer property id into its name by direct lookup. The six ids form a contiguous
     * range from 0 to 5, each returning a fixed string; for example convertBrIdToString(3) gives
     * "presenter".
     */
    @Override
    public String convertBrIdToString(int id) {
        switch (id) {
            // Id 0 maps to "_all", which is set apart from the others by its leading underscore.
            // The names then follow in ascending string order with the ids: "_all",
            // "itemEventHandler", "model", "presenter", "viewHolder", "viewModel".
            case 0: return "_all";
            case 1: return "itemEventHandler";
            case 2: return "model";
            case 3: return "presenter";
            case 4: return "viewHolder";
            case 5: return "viewModel";
        }
        // Ids outside 0 to 5, whether negative or 6 and up, have no name and return null. For
        // example convertBrIdToString(6) and convertBrIdToString(-1) both give null, so callers
        // must check for null before using the result.
        return null;
    }
}
