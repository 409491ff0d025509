/*
 * Part of the stand-in for the gateway/cloud json.php server (see GatewayStandIn): the method
 * table. call() takes the request's a_arg and answers {s_code, s_message, a_result} from the
 * tables in Store. Methods that only add, modify, remove or list rows are rows of GENERIC; the
 * switch holds the ones that do more. Gateway events (MQTT) go to outbox, which GatewayStandIn
 * sends after the call. Not thread-safe: GatewayStandIn calls it under one lock.
 */
package standin.gateway;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

final class JsonPhp {

    static final String OK = "00000";
    static final String FAIL = "10001";
    static final String NO_AUTH = "10002";
    static final String NO_METHOD = "10003";
    /** f_get_by_phone: the phone is already registered. */
    static final String PHONE_TAKEN = "99999";
    static final String EVENT_JOINED = "设备入网";
    static final String EVENT_REPORT = "设备上报";
    /** How long f_enable keeps a gateway open for joining devices. */
    static final long PAIRING_MS = 60_000;

    /** Methods answered without i_user_id + s_api_key. */
    private static final Set<String> OPEN = new HashSet<>(Arrays.asList("c_user/f_login", "c_user/f_regist",
            "c_user/f_get_sms_code", "c_user/f_reset_password", "c_user/f_get_by_phone", "c_gateway/f_get_version"));

    /** s_class/s_method -> {op, table, key argument, fields...}; see generic(). */
    private static final Map<String, String[]> GENERIC = new HashMap<>();

    private static void g(String method, String op, String table, String key, String... fields) {
        String[] spec = new String[3 + fields.length];
        spec[0] = op;
        spec[1] = table;
        spec[2] = key;
        System.arraycopy(fields, 0, spec, 3, fields.length);
        GENERIC.put(method, spec);
    }

    static {
        g("c_home/f_add_home", "add", "home", null, "s_name", "s_img_url");
        g("c_room/f_add_room", "add", "room", null, "i_home_id", "s_name", "s_img_url");
        g("c_gateway/f_add_gateway", "add", "gateway", null, "i_home_id", "s_nick_name", "s_ssid", "s_password",
                "s_wifi_ip", "s_wifi_mac", "s_cable_ip", "s_cable_mac");
        g("c_scene/f_add_scene", "add", "scene", null, "i_home_id", "s_nick_name", "s_img_url");
        g("c_linkage/f_add_linkage", "add", "linkage", null, "i_home_id", "s_nick_name", "s_img_url");
        g("c_suggestion/f_add_suggestion", "add", "suggestion", null, "s_content");
        g("c_scene_device_relation/f_add_device_to_scene", "add", "scene_device", null, "i_scene_id", "a_scene_execute_device");
        g("c_linkage_execute_device/f_add_execute_device_to_linkage", "add", "linkage_device", null, "i_linkage_id", "a_execute_device");
        g("c_infrared_device/f_add_infrared_device", "add", "infrared", null, "i_gateway_id", "i_device_id", "s_nick_name",
                "i_type", "s_type", "i_brand", "i_xh");
        g("c_infrared_device_button/f_add_infrared_device_button", "add", "infrared_button", null, "i_infrared_device_id",
                "s_nick_name", "is_user_defined");

        g("c_user/f_modify_user_info", "modify", "user", "i_user_id", "s_img_url", "s_nick_name");
        g("c_home/f_modify_home", "modify", "home", "i_home_id", "s_name", "s_img_url");
        g("c_room/f_modify_room", "modify", "room", "i_room_id", "s_name", "s_img_url");
        g("c_gateway/f_modify_gateway", "modify", "gateway", "i_gateway_id", "s_nick_name", "s_ssid", "s_password",
                "s_wifi_ip", "s_wifi_mac", "s_cable_ip", "s_cable_mac");
        g("c_device/f_modify_device", "modify", "device", "i_device_id", "i_room_id", "s_nick_name", "s_img_url");
        g("c_scene/f_modify_scene", "modify", "scene", "i_scene_id", "s_nick_name", "s_img_url");
        g("c_linkage/f_modify_linkage", "modify", "linkage", "i_linkage_id", "s_nick_name", "s_img_url");
        g("c_linkage_trigger_condition/f_add_linkage_trigger_condition", "modify", "linkage", "i_linkage_id", "a_trigger_condition");
        g("c_linkage_trigger_condition/f_modify_linkage_trigger_condition", "modify", "linkage", "i_linkage_id", "a_trigger_condition");
        g("c_infrared_device/f_modify_infrared_device", "modify", "infrared", "i_infrared_device_id", "s_nick_name");

        g("c_room/f_remove_room", "remove", "room", "i_room_id");
        g("c_gateway/f_remove_gateway", "remove", "gateway", "i_gateway_id");
        g("c_scene/f_remove_scene", "remove", "scene", "i_scene_id");
        g("c_linkage/f_remove_linkage", "remove", "linkage", "i_linkage_id");
        g("c_scene_device_relation/f_remove_device_in_scene", "remove", "scene_device", "i_scene_device_relation_id");
        g("c_linkage_execute_device/f_remove_device_in_linkage", "remove", "linkage_device", "i_linkage_execute_device_id");
        g("c_user_home_relation/f_remove_auth", "remove", "auth", "i_user_home_relation_id");
        g("c_infrared_device/f_remove_infrared_device", "remove", "infrared", "i_infrared_device_id");

        g("c_room/f_get_room_list", "list", "room", "i_home_id");
        g("c_scene/f_get_scene_list", "list", "scene", "i_home_id");
        g("c_linkage/f_get_linkage_list", "list", "linkage", "i_home_id");
        g("c_sys_message/f_get_sys_message_list", "list", "message", "i_user_id");
        g("c_scene_device_relation/f_get_device_in_scene", "list", "scene_device", "i_scene_id");
    }

    final Store db = new Store();
    final Map<String, String> smsCodes = new HashMap<>();
    /** Local address a request came in on -> i_version that f_get_version answers there. */
    final Map<String, String> versions = new HashMap<>();
    final List<GatewayStandIn.IrCommand> irCommands = new ArrayList<>();
    /** Devices waiting to join (device rows with i_id, without gateway). */
    final List<JsonObject> joinQueue = new ArrayList<>();
    /** {topic, payload} of the gateway events produced since the last drain. */
    final List<String[]> outbox = new ArrayList<>();
    private String pairingGateway;
    private long pairingUntil;
    private final IrCodes ir;
    private final Random random = new Random();

    JsonPhp(IrCodes ir) {
        this.ir = ir;
    }

    void reset() {
        db.clear();
        smsCodes.clear();
        versions.clear();
        irCommands.clear();
        joinQueue.clear();
        outbox.clear();
        pairingGateway = null;
    }

    JsonObject call(JsonObject arg, String localAddress) {
        String method = a(arg, "s_class") + "/" + a(arg, "s_method");
        JsonObject user = null;
        if (!OPEN.contains(method)) {
            user = db.get("user", a(arg, "i_user_id"));
            String key = a(arg, "s_api_key");
            if (user == null || empty(key) || !key.equals(Store.str(user, "s_api_key"))) {
                return reply(NO_AUTH, "登录已失效，请重新登录", null);
            }
        }
        String[] spec = GENERIC.get(method);
        if (spec != null) return generic(spec, arg, user);
        String uid = Store.str(user, "i_id");
        switch (method) {
            case "c_user/f_get_sms_code": {
                if (empty(a(arg, "s_phone"))) return fail("请输入手机号");
                smsCodes.put(a(arg, "s_phone"), String.format("%06d", random.nextInt(1000000)));
                return ok("验证码已发送", null);
            }
            case "c_user/f_get_by_phone":
                return db.find("user", "s_user_name", a(arg, "s_phone")) != null
                        ? reply(PHONE_TAKEN, "该手机号已注册", null) : ok("该手机号未注册", null);
            case "c_user/f_regist": {
                String phone = a(arg, "s_user_name");
                if (empty(phone) || empty(a(arg, "s_password"))) return fail("手机号和密码不能为空");
                if (db.find("user", "s_user_name", phone) != null) return fail("该手机号已注册");
                if (!useSmsCode(phone, a(arg, "s_sms_code"))) return fail("验证码错误");
                JsonObject u = db.add("user", obj("s_user_name", phone, "s_password", a(arg, "s_password"),
                        "s_nick_name", phone, "s_img_url", "", "s_api_key", newKey()));
                return ok("注册成功", loginResult(u));
            }
            case "c_user/f_login": {
                JsonObject u = db.find("user", "s_user_name", a(arg, "s_user_name"));
                if (u == null) return fail("该手机号未注册");
                if (!Store.str(u, "s_password").equals(a(arg, "s_password"))) return fail("密码错误");
                if (empty(Store.str(u, "s_api_key"))) u.addProperty("s_api_key", newKey());
                return ok("登录成功", loginResult(u));
            }
            case "c_user/f_reset_password": {
                JsonObject u = db.find("user", "s_user_name", a(arg, "s_phone"));
                if (u == null) return fail("该手机号未注册");
                if (empty(a(arg, "s_password"))) return fail("密码不能为空");
                if (!useSmsCode(a(arg, "s_phone"), a(arg, "s_sms_code"))) return fail("验证码错误");
                u.addProperty("s_password", a(arg, "s_password"));
                return ok("密码已重置", null);
            }
            case "c_user/f_modify_password":
                if (!Store.str(user, "s_password").equals(a(arg, "s_old_password"))) return fail("原密码错误");
                if (empty(a(arg, "s_new_password"))) return fail("新密码不能为空");
                user.addProperty("s_password", a(arg, "s_new_password"));
                return ok("修改成功", null);
            case "c_user/f_logout":
                user.addProperty("s_api_key", "");
                return ok("已退出登录", null);
            case "c_user/f_uploads_images":
                return upload(a(arg, "s_image_base64_content"));

            case "c_home/f_get_home_list": {
                JsonArray out = new JsonArray();
                for (JsonObject h : db.list("home", "i_user_id", uid)) out.add(with(h, "i_relation_type", "1"));
                for (JsonObject au : db.list("auth", "i_user_id", uid)) {
                    JsonObject h = db.get("home", Store.str(au, "i_home_id"));
                    if (h != null) out.add(with(h, "i_relation_type", "2"));
                }
                return ok("获取成功", out);
            }
            case "c_home/f_remove_home": {
                JsonObject h = db.get("home", a(arg, "i_home_id"));
                if (h == null) return fail("家庭不存在");
                if (uid.equals(Store.str(h, "i_user_id"))) {
                    db.remove("home", Store.str(h, "i_id"));
                    for (JsonObject au : db.list("auth", "i_home_id", Store.str(h, "i_id"))) db.remove("auth", Store.str(au, "i_id"));
                } else {
                    JsonObject au = auth(Store.str(h, "i_id"), uid);
                    if (au == null) return fail("没有该家庭的权限");
                    db.remove("auth", Store.str(au, "i_id"));
                }
                return ok("删除成功", null);
            }
            case "c_home/f_get_gateway_list": {
                JsonArray out = new JsonArray();
                for (JsonObject gw : db.list("gateway", "i_home_id", a(arg, "i_home_id"))) {
                    out.add(with(gw, "i_version", versions.get(Store.str(gw, "s_cable_ip"))));
                }
                return ok("获取成功", out);
            }

            case "c_gateway/f_get_version": {
                String version = versions.get(localAddress);
                return version == null ? fail("该地址不是网关") : ok("获取成功", obj("i_version", version));
            }
            case "c_gateway/f_enable": {
                if (db.get("gateway", a(arg, "i_gateway_id")) == null) return fail("网关不存在");
                pairingGateway = a(arg, "i_gateway_id");
                pairingUntil = System.currentTimeMillis() + PAIRING_MS;
                return ok("网关已开放入网", null);
            }
            case "c_gateway/f_get_device_list_in_gateway": {
                JsonArray zigbee = new JsonArray();
                JsonArray infrared = new JsonArray();
                for (JsonObject d : db.list("device", "i_gateway_id", a(arg, "i_gateway_id"))) zigbee.add(d.deepCopy());
                for (JsonObject r : db.list("infrared", "i_gateway_id", a(arg, "i_gateway_id"))) infrared.add(infraredRow(r));
                JsonObject lists = new JsonObject();
                lists.add("a_zigbee_device", zigbee);
                lists.add("a_infrared_device", infrared);
                JsonArray out = new JsonArray();
                out.add(lists);
                return ok("获取成功", out);
            }

            case "c_room/f_get_device_list_in_room": {
                JsonArray list = new JsonArray();
                for (JsonObject d : db.list("device", "i_room_id", a(arg, "i_room_id"))) {
                    for (JsonObject ep : db.list("endpoint", "i_device_id", Store.str(d, "i_id"))) {
                        JsonObject row = describe(ep);
                        row.addProperty("s_endpoint_status", Store.str(ep, "s_status"));
                        row.addProperty("v_endpoint_value", Store.str(ep, "v_value"));
                        row.addProperty("i_offline", Store.str(d, "i_offline"));
                        list.add(row);
                    }
                    for (JsonObject r : db.list("infrared", "i_device_id", Store.str(d, "i_id"))) {
                        JsonObject row = infraredRow(r);
                        // the learner's id stays out: the grid matches device reports on
                        // i_device_id + i_endpoint, and these rows have no endpoint
                        row.remove("i_device_id");
                        list.add(row);
                    }
                }
                JsonObject result = new JsonObject();
                result.add("a_list", list);
                return ok("获取成功", result);
            }

            case "c_device/f_zigbee_device_control": {
                JsonObject ep = endpoint(a(arg, "i_device_id"), a(arg, "i_endpoint"));
                if (ep == null) return fail("设备不存在");
                JsonObject d = db.get("device", a(arg, "i_device_id"));
                if ("1".equals(Store.str(d, "i_offline"))) return fail("该设备已离线");
                if (!operations(d).contains(a(arg, "s_operation"))) return fail("设备不支持该操作");
                setStatus(ep, a(arg, "s_operation"));
                return ok("操作成功", null);
            }
            case "c_device/f_remove_device": {
                if (db.remove("device", a(arg, "i_device_id")) == null) return fail("设备不存在");
                for (JsonObject ep : db.list("endpoint", "i_device_id", a(arg, "i_device_id"))) db.remove("endpoint", Store.str(ep, "i_id"));
                return ok("删除成功", null);
            }
            case "c_device/f_get_device_detail": {
                JsonObject d = db.get("device", a(arg, "i_device_id"));
                if (d == null) return fail("设备不存在");
                JsonArray out = new JsonArray();
                out.add(d.deepCopy());
                return ok("获取成功", out);
            }
            case "c_device/get_control_device":
            case "c_device_endpoint_relation/f_get_can_bind_endpoint_list":
            case "c_device/get_event_device": {
                JsonArray out = new JsonArray();
                for (JsonObject ep : gatewayEndpoints(a(arg, "i_gateway_id"))) {
                    JsonObject row = describe(ep);
                    if (row.getAsJsonArray("a_operations").size() == 0) continue;
                    if (method.equals("c_device/get_event_device")) row.add("a_operations_status", row.get("a_operations").deepCopy());
                    out.add(row);
                }
                return ok("获取成功", out);
            }
            case "c_device/f_get_scene_device_detail": {
                // a key bound to no scene answers i_scene_id "0", the id the app sends to unbind
                JsonArray out = new JsonArray();
                for (JsonObject ep : db.list("endpoint", "i_device_id", a(arg, "i_device_id"))) {
                    JsonObject scene = db.get("scene", Store.str(ep, "i_scene_id"));
                    out.add(obj("i_device_id", Store.str(ep, "i_device_id"), "i_endpoint_id", Store.str(ep, "i_id"),
                            "i_endpoint", Store.str(ep, "i_endpoint"), "i_scene_id", scene == null ? "0" : Store.str(scene, "i_id"),
                            "s_scene_name", Store.str(scene, "s_nick_name")));
                }
                return ok("获取成功", out);
            }

            case "c_device_endpoint_relation/f_get_endpoints_by_device": {
                JsonObject d = db.get("device", a(arg, "i_device_id"));
                if (d == null) return fail("设备不存在");
                JsonArray out = new JsonArray();
                for (JsonObject ep : db.list("endpoint", "i_device_id", Store.str(d, "i_id"))) {
                    JsonObject row = with(ep, "s_type", Store.str(d, "s_type"));
                    row.addProperty("s_nick_name", Store.str(ep, "s_nickname"));
                    out.add(row);
                }
                JsonObject r = ok("获取成功", out);
                r.add("a_endpoints", out.deepCopy());
                return r;
            }
            case "c_device_endpoint_relation/f_modify_nickname_by_endpoint": {
                JsonObject ep = endpoint(a(arg, "i_device_id"), a(arg, "i_endpoint"));
                if (ep == null) return fail("设备不存在");
                ep.addProperty("s_nickname", a(arg, "s_nickname"));
                return ok("修改成功", null);
            }
            case "c_device_endpoint_relation/f_bind_endpoint_by_endpoint_id": {
                JsonObject from = db.get("endpoint", a(arg, "i_endpoint_id"));
                JsonObject to = db.get("endpoint", a(arg, "i_endpoint_bind_id"));
                if (from == null || to == null) return fail("设备不存在");
                if (from == to) return fail("不能绑定自身");
                from.addProperty("i_bind_endpoint_id", Store.str(to, "i_id"));
                return ok("绑定成功", null);
            }
            case "c_device_endpoint_relation/f_get_binded_endpoint_list": {
                JsonArray out = new JsonArray();
                for (JsonObject ep : gatewayEndpoints(a(arg, "i_gateway_id"))) {
                    JsonObject to = db.get("endpoint", Store.str(ep, "i_bind_endpoint_id"));
                    if (to == null) continue;
                    JsonObject row = describe(ep);
                    JsonObject bound = describe(to);
                    for (String f : new String[]{"device_id", "endpoint_id", "endpoint"}) row.add("i_bind_" + f, bound.get("i_" + f));
                    for (String f : new String[]{"device_name", "endponit_name", "room_name"}) row.add("s_bind_" + f, bound.get("s_" + f));
                    out.add(row);
                }
                return ok("获取成功", out);
            }
            case "c_device_endpoint_relation/f_get_endpoint_remove_bind": {
                // removes every binding the endpoint takes part in, as source or as target
                String id = a(arg, "i_endpoint_id");
                boolean found = false;
                for (JsonObject ep : db.list("endpoint", null, null)) {
                    if (Store.str(ep, "i_bind_endpoint_id") != null && (id.equals(Store.str(ep, "i_id")) || id.equals(Store.str(ep, "i_bind_endpoint_id")))) {
                        ep.remove("i_bind_endpoint_id");
                        found = true;
                    }
                }
                return found ? ok("已解除绑定", null) : fail("没有该绑定");
            }
            case "c_endpoint_scene_relation/f_bind_endpoint_by_scene_id": {
                JsonObject ep = endpoint(a(arg, "i_device_id"), a(arg, "i_endpoint"));
                if (ep == null) return fail("设备不存在");
                String scene = a(arg, "i_scene_id");
                if (empty(scene) || "0".equals(scene)) {
                    ep.remove("i_scene_id");
                    return ok("已解除场景", null);
                }
                if (db.get("scene", scene) == null) return fail("场景不存在");
                ep.addProperty("i_scene_id", scene);
                return ok("设置成功", null);
            }

            case "c_scene/f_get_scene_detail": {
                JsonObject scene = db.get("scene", a(arg, "i_scene_id"));
                if (scene == null) return fail("场景不存在");
                JsonObject r = scene.deepCopy();
                r.add("a_execute_device", executeRows("scene_device", "i_scene_id", Store.str(scene, "i_id"),
                        "a_scene_execute_device", "i_scene_execute_device_id"));
                return ok("获取成功", r);
            }
            case "c_scene/f_trigger_scene": {
                if (db.get("scene", a(arg, "i_scene_id")) == null) return fail("场景不存在");
                for (JsonObject row : db.list("scene_device", "i_scene_id", a(arg, "i_scene_id"))) {
                    JsonObject exec = row.getAsJsonObject("a_scene_execute_device");
                    JsonObject ep = db.get("endpoint", Store.str(exec, "i_endpoint_id"));
                    JsonObject d = ep == null ? null : db.get("device", Store.str(ep, "i_device_id"));
                    if (d != null && !"1".equals(Store.str(d, "i_offline")) && operations(d).contains(Store.str(exec, "s_endpoint_operation"))) {
                        setStatus(ep, Store.str(exec, "s_endpoint_operation"));
                    }
                }
                return ok("场景已执行", null);
            }
            case "c_linkage/f_get_linkage_detail": {
                JsonObject linkage = db.get("linkage", a(arg, "i_linkage_id"));
                if (linkage == null) return fail("联动不存在");
                JsonObject r = linkage.deepCopy();
                JsonObject trigger = r.getAsJsonObject("a_trigger_condition");
                JsonObject ep = db.get("endpoint", Store.str(trigger, "i_endpoint_id"));
                if (ep != null) {
                    JsonObject names = describe(ep);
                    for (String f : new String[]{"s_room_name", "s_device_name", "s_endpoint_name"}) trigger.add(f, names.get(f));
                }
                r.add("a_execute_device", executeRows("linkage_device", "i_linkage_id", Store.str(linkage, "i_id"),
                        "a_execute_device", "i_linkage_execute_device_id"));
                return ok("获取成功", r);
            }

            case "c_user_home_relation/f_add_auth": {
                JsonObject home = db.get("home", a(arg, "i_home_id"));
                if (home == null) return fail("家庭不存在");
                JsonObject who = db.find("user", "s_user_name", a(arg, "s_phone"));
                if (who == null) return fail("该手机号未注册");
                String whoId = Store.str(who, "i_id");
                if (whoId.equals(Store.str(home, "i_user_id")) || auth(Store.str(home, "i_id"), whoId) != null) return fail("该用户已有此家庭");
                db.add("auth", obj("i_home_id", Store.str(home, "i_id"), "i_user_id", whoId, "i_relation_type", "2",
                        "s_auth_user_nick_name", a(arg, "s_auth_user_nick_name"), "s_phone", a(arg, "s_phone")));
                db.add("message", obj("i_user_id", whoId, "s_title", "家庭授权", "s_create_time", now(),
                        "s_content", Store.str(user, "s_nick_name") + " 把家庭“" + Store.str(home, "s_name") + "”授权给了您"));
                return ok("授权成功", null);
            }
            case "c_user_home_relation/f_get_auth_list": {
                JsonArray out = new JsonArray();
                for (JsonObject au : db.list("auth", "i_home_id", a(arg, "i_home_id"))) {
                    JsonObject u = db.get("user", Store.str(au, "i_user_id"));
                    JsonObject row = au.deepCopy();
                    row.add("a_user_info", obj("i_id", Store.str(u, "i_id"), "s_user_name", Store.str(u, "s_user_name"),
                            "s_nick_name", Store.str(u, "s_nick_name"), "s_img_url", Store.str(u, "s_img_url")));
                    out.add(row);
                }
                return ok("获取成功", out);
            }

            case "c_infrared_device/f_get_infrared_device_list": {
                JsonArray out = new JsonArray();
                for (JsonObject r : db.list("infrared", "i_gateway_id", a(arg, "i_gateway_id"))) out.add(infraredRow(r));
                return ok("获取成功", out);
            }
            case "c_infrared_device/f_infrared_command": {
                JsonObject r = db.get("infrared", a(arg, "i_id"));
                if (r == null) return fail("红外设备不存在");
                String[] button = ir.button(Store.str(r, "i_xh"), a(arg, "i_number"));
                if (button == null) return fail("没有该按键");
                irCommands.add(new GatewayStandIn.IrCommand("f_infrared_command", Store.str(r, "i_device_id"),
                        Store.str(r, "i_id"), button[0], a(arg, "i_number"), button[1]));
                return ok("发送成功", null);
            }
            case "c_infrared_device/f_test_infrared_command": {
                if (db.get("device", a(arg, "i_device_id")) == null) return fail("设备不存在");
                irCommands.add(new GatewayStandIn.IrCommand("f_test_infrared_command", a(arg, "i_device_id"),
                        null, ir.buttonName(a(arg, "s_src")), null, a(arg, "s_src")));
                return ok("发送成功", null);
            }
            case "c_infrared_device/f_get_button": {
                JsonArray buttons = ir.buttons(a(arg, "i_xh"));
                return buttons == null ? fail("型号不存在") : ok("获取成功", buttons);
            }
            case "c_infrared_key_template/f_get_infrared_device_type":
                return ok("获取成功", ir.types());
            case "c_infrared_key_template/f_get_infrared_device_brand":
                return ok("获取成功", ir.brands(a(arg, "i_type")));
            case "c_infrared_key_template/f_get_infrared_device_xh": {
                JsonArray models = ir.candidates(a(arg, "i_type"), a(arg, "i_brand"), a(arg, "i_xh"), toInt(a(arg, "i_layer")));
                return models == null || models.size() == 0 ? fail("没有可用的型号") : ok("获取成功", models);
            }
            default:
                return reply(NO_METHOD, "未知方法 " + method, null);
        }
    }

    /** add: a new row of the listed fields (plus the caller as i_user_id), answers [{i_last_id}];
     *  modify: copies the listed fields that are present and not empty onto the row named by the key
     *  argument (the app's edit screens send "" for a field they leave as it is);
     *  remove: drops that row; list: the rows whose key field equals the key argument. */
    private JsonObject generic(String[] spec, JsonObject arg, JsonObject user) {
        String op = spec[0], table = spec[1], key = spec[2];
        List<String> fields = Arrays.asList(spec).subList(3, spec.length);
        switch (op) {
            case "add": {
                JsonObject row = obj("i_user_id", Store.str(user, "i_id"));
                for (String f : fields) if (arg.has(f)) row.add(f, arg.get(f).deepCopy());
                db.add(table, row);
                JsonArray result = new JsonArray();
                result.add(obj("i_last_id", Store.str(row, "i_id")));
                return ok("添加成功", result);
            }
            case "modify": {
                JsonObject row = db.get(table, a(arg, key));
                if (row == null) return fail("记录不存在");
                for (String f : fields) if (!empty(a(arg, f))) row.add(f, arg.get(f).deepCopy());
                return ok("修改成功", null);
            }
            case "remove":
                return db.remove(table, a(arg, key)) == null ? fail("记录不存在") : ok("删除成功", null);
            default: {
                JsonArray out = new JsonArray();
                for (JsonObject row : db.list(table, key, a(arg, key))) out.add(row.deepCopy());
                return ok("获取成功", out);
            }
        }
    }

    // ---- gateway events ----

    boolean joinDue() {
        return pairingGateway != null && System.currentTimeMillis() < pairingUntil && !joinQueue.isEmpty();
    }

    String queue(String type, String subType, String brand, String nickName, int endpoints, String... operations) {
        JsonObject d = obj("i_id", db.newId(), "s_type", type, "s_sub_type", subType, "s_brand", brand, "s_nick_name", nickName);
        d.addProperty("i_endpoints", endpoints);
        JsonArray ops = new JsonArray();
        for (String op : operations) ops.add(op);
        d.add("a_operations", ops);
        joinQueue.add(d);
        return Store.str(d, "i_id");
    }

    /** While pairing is open: stores each queued device (and its endpoints) in the pairing
     *  gateway and announces it with a "设备入网" event. */
    void joinQueued() {
        if (!joinDue()) return;
        for (JsonObject queued : joinQueue) {
            JsonObject d = db.add("device", with(queued, "i_gateway_id", pairingGateway));
            d.addProperty("i_room_id", "0");
            d.addProperty("i_offline", "0");
            d.addProperty("s_img_url", "");
            int n = d.get("i_endpoints").getAsInt();
            String nick = Store.str(d, "s_nick_name");
            for (int i = 1; i <= n; i++) {
                db.add("endpoint", obj("i_device_id", Store.str(d, "i_id"), "i_endpoint", String.valueOf(i),
                        "s_nickname", n == 1 ? nick : nick + i));
            }
            JsonObject event = obj("s_event_type", EVENT_JOINED, "s_brand", Store.str(d, "s_brand"), "i_device_id", Store.str(d, "i_id"),
                    "s_type", Store.str(d, "s_type"), "s_sub_type", Store.str(d, "s_sub_type"), "s_nic_name", nick,
                    "i_endpoints", String.valueOf(n));
            outbox.add(new String[]{"FromGateway/" + pairingGateway, event.toString()});
        }
        joinQueue.clear();
    }

    /** A sensor reading: stores v_value on the endpoint and sends a "设备上报" event; false if unknown. */
    boolean report(String deviceId, String endpointNo, String value) {
        JsonObject ep = endpoint(deviceId, endpointNo);
        if (ep == null) return false;
        ep.addProperty("v_value", value);
        outbox.add(new String[]{topic(ep), reportEvent(ep).toString()});
        return true;
    }

    private void setStatus(JsonObject ep, String status) {
        ep.addProperty("s_status", status);
        JsonObject event = reportEvent(ep);
        event.add("v_value", JsonNull.INSTANCE);
        outbox.add(new String[]{topic(ep), event.toString()});
    }

    private JsonObject reportEvent(JsonObject ep) {
        JsonObject event = obj("s_event_type", EVENT_REPORT, "i_device_id", Store.str(ep, "i_device_id"), "i_endpoint", Store.str(ep, "i_endpoint"));
        event.add("s_status", ep.has("s_status") ? ep.get("s_status") : JsonNull.INSTANCE);
        event.add("v_value", ep.has("v_value") ? ep.get("v_value") : JsonNull.INSTANCE);
        return event;
    }

    private String topic(JsonObject ep) {
        return "FromGateway/" + Store.str(db.get("device", Store.str(ep, "i_device_id")), "i_gateway_id");
    }

    // ---- helpers ----

    JsonObject endpoint(String deviceId, String endpointNo) {
        for (JsonObject ep : db.list("endpoint", "i_device_id", deviceId)) {
            if (String.valueOf(endpointNo).equals(Store.str(ep, "i_endpoint"))) return ep;
        }
        return null;
    }

    private List<JsonObject> gatewayEndpoints(String gatewayId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : db.list("device", "i_gateway_id", gatewayId)) out.addAll(db.list("endpoint", "i_device_id", Store.str(d, "i_id")));
        return out;
    }

    private static List<String> operations(JsonObject device) {
        List<String> ops = new ArrayList<>();
        for (JsonElement e : device.getAsJsonArray("a_operations")) ops.add(e.getAsString());
        return ops;
    }

    /** Where an endpoint is and what it does: room, device and endpoint ids and names, operations. */
    private JsonObject describe(JsonObject ep) {
        JsonObject d = db.get("device", Store.str(ep, "i_device_id"));
        JsonObject room = db.get("room", Store.str(d, "i_room_id"));
        JsonObject r = obj("i_room_id", Store.str(d, "i_room_id"), "s_room_name", Store.str(room, "s_name"),
                "i_device_id", Store.str(d, "i_id"), "s_device_name", Store.str(d, "s_nick_name"), "s_type", Store.str(d, "s_type"),
                "i_endpoint_id", Store.str(ep, "i_id"), "i_endpoint", Store.str(ep, "i_endpoint"),
                "s_endpoint_name", Store.str(ep, "s_nickname"), "s_endponit_name", Store.str(ep, "s_nickname"));
        List<String> ops = operations(d);
        r.add("a_operations", d.get("a_operations").deepCopy());
        r.addProperty("s_operations", String.join(",", ops));
        return r;
    }

    /** The executing devices of a scene or linkage, with their endpoint's names. */
    private JsonArray executeRows(String table, String parentField, String parentId, String objectField, String idField) {
        JsonArray out = new JsonArray();
        for (JsonObject row : db.list(table, parentField, parentId)) {
            JsonObject exec = row.getAsJsonObject(objectField);
            JsonObject ep = db.get("endpoint", Store.str(exec, "i_endpoint_id"));
            JsonObject r = ep == null ? new JsonObject() : describe(ep);
            r.addProperty(idField, Store.str(row, "i_id"));
            r.addProperty("i_endpoint_id", Store.str(exec, "i_endpoint_id"));
            r.addProperty("s_endpoint_operation", Store.str(exec, "s_endpoint_operation"));
            out.add(r);
        }
        return out;
    }

    /** An infrared device with its brand and model names; the room and offline flag are its learner's. */
    private JsonObject infraredRow(JsonObject r) {
        JsonObject row = r.deepCopy();
        JsonObject model = ir.model(Store.str(r, "i_xh"));
        row.addProperty("s_brand", ir.brandName(Store.str(r, "i_brand")));
        row.addProperty("s_xh", Store.str(model, "s_xh"));
        row.addProperty("s_sub_type", Store.str(r, "s_type"));
        JsonObject learner = db.get("device", Store.str(r, "i_device_id"));
        JsonObject room = db.get("room", Store.str(learner, "i_room_id"));
        row.addProperty("i_room_id", Store.str(learner, "i_room_id"));
        row.addProperty("s_room_name", Store.str(room, "s_name"));
        row.addProperty("i_offline", Store.str(learner, "i_offline"));
        return row;
    }

    private JsonObject auth(String homeId, String userId) {
        for (JsonObject au : db.list("auth", "i_home_id", homeId)) {
            if (userId.equals(Store.str(au, "i_user_id"))) return au;
        }
        return null;
    }

    private boolean useSmsCode(String phone, String code) {
        if (code == null || !code.equals(smsCodes.get(phone))) return false;
        smsCodes.remove(phone);
        return true;
    }

    private JsonObject upload(String base64) {
        byte[] bytes = decodeImage(base64);
        if (bytes == null || bytes.length == 0) return fail("图片内容无效");
        String id = db.newId();
        String url = "/uploads/" + id + (bytes.length > 3 && bytes[1] == 'P' && bytes[2] == 'N' ? ".png" : ".jpg");
        db.add("image", obj("i_id", id, "s_img_url", url, "s_image_base64_content", base64));
        return ok("上传成功", obj("s_img_url", url));
    }

    /** The bytes of an uploaded image by its path (s_img_url), or null. */
    byte[] image(String path) {
        JsonObject img = db.find("image", "s_img_url", path);
        return img == null ? null : decodeImage(Store.str(img, "s_image_base64_content"));
    }

    private static byte[] decodeImage(String base64) {
        if (base64 == null) return null;
        int comma = base64.startsWith("data:") ? base64.indexOf(',') : -1;
        try {
            return Base64.getMimeDecoder().decode(base64.substring(comma + 1));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private static JsonObject loginResult(JsonObject u) {
        return obj("i_user_id", Store.str(u, "i_id"), "s_user_name", Store.str(u, "s_user_name"), "s_nick_name", Store.str(u, "s_nick_name"),
                "s_img_url", Store.str(u, "s_img_url"), "s_api_key", Store.str(u, "s_api_key"));
    }

    private static String newKey() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static int toInt(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String a(JsonObject arg, String field) {
        return Store.str(arg, field);
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    /** A copy of the row with one more member. */
    private static JsonObject with(JsonObject row, String field, String value) {
        JsonObject copy = row.deepCopy();
        copy.addProperty(field, value);
        return copy;
    }

    /** A JsonObject of name/value pairs. */
    static JsonObject obj(String... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < pairs.length; i += 2) o.addProperty(pairs[i], pairs[i + 1]);
        return o;
    }

    static JsonObject reply(String code, String message, JsonElement result) {
        JsonObject r = obj("s_code", code, "s_message", message);
        if (result != null) r.add("a_result", result);
        return r;
    }

    private static JsonObject ok(String message, JsonElement result) {
        return reply(OK, message, result);
    }

    private static JsonObject fail(String message) {
        return reply(FAIL, message, null);
    }
}
