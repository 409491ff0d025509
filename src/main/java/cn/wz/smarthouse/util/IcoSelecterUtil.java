/*
 * Maps device data to what the UI shows: a Chinese display name from a device type string, a
 * drawable resource id from a uid plus a channel state, and an air control icon from a mode key.
 * Each method is a chain of exact, case-sensitive string comparisons in which the first match
 * wins. Each falls back to a sentinel, an empty string or 0, when nothing matches. No state is
 * kept between calls, so the methods can be called in any order.
 */
package cn.wz.smarthouse.util;

import cn.wz.smarthouse.R;

public class IcoSelecterUtil {

    /**
     * Returns the display name for a device type string by exact match. A null uid throws
     * NullPointerException because equals is called on it, and any unmatched value, including one
     * that differs only in case, yields the empty string.
     */
    public static String getDevecName(String uid) {
        if (uid.equals("TemperatureSensor")) {
            return "温度传感器";
        } else if (uid.equals("TemperatureHumiditySensor")) {
            return "温湿度传感器";
        } else if (uid.equals("LightSensor")) {
            return "光敏传感器";
        } else if (uid.equals("RainSensor")) {
            return "雨感传感器";
        } else if (uid.equals("FireSensor")) {
            return "烟雾传感器";
        } else if (uid.equals("GasSensor")) {
            return "燃气传感器";
        } else if (uid.equals("MotionSensor")) {
            return "人体红传感器";
        } else if (uid.equals("WaterSensor")) {
            return "水浸传感器";
        } else if (uid.equals("WaterSensor")) {
            return "水浸传感器";
        } else if (uid.equals("GateMagneticSensor")) {
            return "门磁传感器";
        } else if (uid.equals("ElectricCurtains")) {
            return "智能窗帘";
        } else if (uid.equals("SmartPlug")) {
            return "智能插座";
        } else if (uid.equals("MainsPowerOutlet")) {
            return "智能插座";
        } else if (uid.equals("WindowCoveringController")) {
            return "智能窗帘";
        } else if (uid.equals("Infrared")) {
            return "红外发射器";
        } else if (uid.equals("DoorLock")) {
            return "指纹锁";
        }else if (uid.equals("OperationAlarmDevice")) {
            return "声光报警器";
        } else if (uid.equals("AudioAlarm")) {
            return "声光报警器";
        } else if (uid.equals("HumiditySensor")) {
            return "湿度传感器";
        }else if (uid.equals("SmartPluy")) {
            return "智能插座";
        }else if (uid.equals("OnOffSwitch")) {
            return "开关面板";
        }else if (uid.equals("gas_sensor")) {
            return "燃气传感器";
        }else if (uid.equals("OnOffSwitch1")) {
            return "一路面板";
        }else if (uid.equals("OnOffSwitch2")) {
            return "二路面板";
        }else if (uid.equals("OnOffSwitch3")) {
            return "三路面板";
        }else if (uid.equals("OnOffLight1")) {
            return "一路面板";
        }else if (uid.equals("OnOffLight2")) {
            return "二路面板";
        }else if (uid.equals("OnOffLight3")) {
            return "三路面板";
        }else if (uid.equals("OnOffOutput1")) {
            return "一路面板";
        }else if (uid.equals("OnOffOutput2")) {
            return "二路面板";
        }else if (uid.equals("OnOffOutput3")) {
            return "三路面板";
        }
        // Unmatched input yields the empty string, never null.
        return "";
    }


    /**
     * Resolves a drawable resource id from a uid and a channel state string. A typeChannel of
     * "false" selects the large-icon table, and any other value selects the small on/off table.
     * Returns 0 when either argument is null or no uid matches.
     */
    public static int getIcoInfo(String uid, String typeChannel) {
        // Both arguments must be non-null before any comparison, so a null skips every table and
        // returns 0.
        if (uid != null && typeChannel != null) {
            // "false" is the only value that picks the large-icon table. If the uid is not in that
            // table, the chain falls through to return 0 without checking the small-icon uids.
            if (typeChannel.equals("false")) {
                // The uids are compared as exact strings, and each maps to one fixed large
                // drawable with no on/off variant.
                if (uid.equals("CDLNKMPWWTCBSJTOUNCIVEDAL")) {
                    return R.drawable.big_yilu;
                } else if (uid.equals("UVQWNZDAKZIMFGOKJIHAPEFFG")) {
                    return R.drawable.big_erlu;
                } else if (uid.equals("PMVTGQFSRZZHDRUDEFXXKQWTP")) {
                    return R.drawable.big_sanlu;
                } else if (uid.equals("YTVUHLGIPUVXYNXZKCPGMVXKM")) {
                    return R.drawable.big_chazuo;
                } else if (uid.equals("PJISHSKEBPPUTUZBDMMPAXWYN")) {
                    return R.drawable.big_woshichuanglian;
                } else if (uid.equals("QUWJNUNUJOKCBBKVNPVOKPKHU")) {
                    return R.drawable.big_chufangdeng;
                } else if (uid.equals("AMJYFLBVPHBFMCRJERLWNNWLK")) {
                    return R.drawable.big_ketingzhudeng;
                } else if (uid.equals("VGJKOMPGTZWGNSXFVHHKALWUT")) {
                    return R.drawable.big_wcdeng;
                } else if (uid.equals("ONGZISJVQCLUYAYJVEOXYUUIR")) {
                    return R.drawable.big_dianshi;
                } else if (uid.equals("GCKUOQVVDJWJJHLEWUWVBGACV")) {
                    return R.drawable.big_ketingkongtiao;
                } else if (uid.equals("NMZTQIRKCFXHJQWZQHDZOKLPB")) {
                    return R.drawable.big_hongwai;
                } else if (uid.equals("TIBCNKESVPJWJZCCQBAFECOMK")) {
                    return R.drawable.big_zhiwen;

                } else if (uid.equals("CTGDEWFUIHYZOIMYLAVQJBSJB")) {
                    return R.drawable.big_shenguangjinbao;

                } else if (uid.equals("KDYKPUSIMTJGXQMQXSBUODUCI")) {
                    return R.drawable.big_wenduchuangan;
                } else if (uid.equals("CFHBRQXOZLSLAVQTDMTQMKXZF")) {
                    return R.drawable.big_shiduchuangan;
                } else if (uid.equals("CTLTXPQJWBFQSFJATRSHMKCYM")) {
                    return R.drawable.big_guangminchuangan;
                } else if (uid.equals("ITGUSBTGEXSMGHOGOBEXRNMOU")) {
                    return R.drawable.big_yuganchuangan;
                } else if (uid.equals("YNDOUDHEOJEJXDVSQOSRLJRID")) {
                    return R.drawable.big_yanwuchuangan;
                } else if (uid.equals("NFKHYANIOZGMVCMOUGSBIWPNE")) {
                    return R.drawable.big_ranqichuangan;
                } else if (uid.equals("FYJGDUXYRUYIMIXTMQEBOJZOV")) {
                    return R.drawable.big_rentichuangan;
                } else if (uid.equals("NDQJBDCIEKHURMBJGHYQQBDYD")) {
                    return R.drawable.big_shuijinchuangan;
                } else if (uid.equals("BJQPYLEGWOYMFCRBQNECYDSWO")) {
                    return R.drawable.big_mencichuangan;
                }



            } else if (uid.equals("XVOSLUFJIIYTATYTDVEXXRYWR")) {
                // In the small table only an exact "ON" gives the on icon; any other value, such
                // as "OFF", "on" or "true", gives the off icon. For example, this uid with "ON"
                // returns small_kaiguan_on, and with "OFF" it returns small_kaiguan_off.
                return typeChannel.equals("ON") ? R.drawable.small_kaiguan_on : R.drawable.small_kaiguan_off;
            } else if (uid.equals("YPVQDOIMNTWDMGKWAFHOVUTTU")) {
                return typeChannel.equals("ON") ? R.drawable.small_chazuo_on : R.drawable.small_chazuo_off;
            } else if (uid.equals("YRCEJMEMXTNSNURSRNUYNFWMN")) {
                return typeChannel.equals("ON") ? R.drawable.small_chuanglian_on : R.drawable.small_chuanglian_off;
            } else if (uid.equals("GEYXEZDAEAEJJTIMAFCKPSKIX")) {
                return typeChannel.equals("ON") ? R.drawable.small_chufangdeng_on : R.drawable.small_chufangdeng_off;
            } else if (uid.equals("USRTHNDNOVDVZZPQCJKBBPCHW")) {
                return typeChannel.equals("ON") ? R.drawable.small_ketingzhudeng_on : R.drawable.small_ketingzhudeng_off;
            } else if (uid.equals("TYZCHRGUCXDSLKDXFJMASGLXU")) {
                return typeChannel.equals("ON") ? R.drawable.small_wcdeng_on : R.drawable.small_wcdeng_off;
            } else if (uid.equals("MXQSETEPCJIOBRMHJVDOQTRWZ")) {
                return typeChannel.equals("ON") ? R.drawable.small_dianshi_on : R.drawable.small_dianshi_off;
            } else if (uid.equals("HLCSITWXZKHXGDXLNQCZJWIKD")) {
                return typeChannel.equals("ON") ? R.drawable.small_kongtiao_on : R.drawable.small_kongtiao_off;
            } else if (uid.equals("BJNSRPKBNYDWGLIVHSYEIDILQ")) {
                return typeChannel.equals("ON") ? R.drawable.small_hongwai_on : R.drawable.small_hongwai_off;
            } else if (uid.equals("PXFRMDHBQVEQCRMHWAASXFHQJ")) {
                return typeChannel.equals("ON") ? R.drawable.small_zhiwen_on : R.drawable.small_zhuwen_off;
            } else if (uid.equals("EGUROUDAYAZOAXHJFOZMEHPMF")) {
                return typeChannel.equals("ON") ? R.drawable.small_shenguangjinbao_on : R.drawable.small_shenguangjinbao_off;
            } else if (uid.equals("VYWOZEVDKFGEXWXCONVNZPSAP")) {
                return typeChannel.equals("ON") ? R.drawable.small_wenduchuangan_on : R.drawable.small_wenduchuangan_off;
            } else if (uid.equals("QYBIQHZVKGZFLXYMJIAONGRRU")) {
                return typeChannel.equals("ON") ? R.drawable.small_shiduchuanganqi_on : R.drawable.small_shiduchuanganqi_off;
            } else if (uid.equals("WMWYIIFSORIEIKMJSVPYVXEPG")) {
                return typeChannel.equals("ON") ? R.drawable.small_guangmin_on : R.drawable.small_guangmin_off;
            } else if (uid.equals("GIPWPGMKJTXBQTESXZIMKGAHP")) {
                return typeChannel.equals("ON") ? R.drawable.small_yuganchuangan_on : R.drawable.small_yuganchuangan_off;
            } else if (uid.equals("UZXZFKVFGCNUATNGPAWDAELUO")) {
                return typeChannel.equals("ON") ? R.drawable.small_yanwuchuangan_on : R.drawable.small_yanwuchuangan_off;
            } else if (uid.equals("HMLNSTGCBNKQNIMDLNICDAEXT")) {
                return typeChannel.equals("ON") ? R.drawable.small_ranqi_on : R.drawable.small_ranqi_off;
            } else if (uid.equals("JWSJPBFAGYQEDHDGPSBYDJLSU")) {
                return typeChannel.equals("ON") ? R.drawable.small_rentiganying_on : R.drawable.small_rentiganying_off;
            } else if (uid.equals("MCMZYJDRWHTCZAZWYRZWAKSMQ")) {
                return typeChannel.equals("ON") ? R.drawable.small_shuijinchuangan_on : R.drawable.small_shuijinchuangan_off;
            } else if (uid.equals("DZOHHNKDFUYGVBNQEMIUVCBKK")) {
                return typeChannel.equals("ON") ? R.drawable.small_mencichuangan_on : R.drawable.small_mencichuangan_off;
            }
        }
        // 0 is the shared fallback for null input, an unknown uid and a large-table miss. Android
        // never assigns 0 as a resource id, so it cannot be mistaken for a real drawable.
        return 0;
    }



    /**
     * Picks an air control icon from a key "0" to "5", with id choosing the variant: id 2 gives
     * the plain icon and any other id gives the _on icon. For example, key "2" with id 2 returns
     * air_tohot, and with id 1 returns air_tohot_on. A null key throws NullPointerException.
     */
    public static int getAirControlIcon(String key, int id) {
        if (key.equals("0")) {
            return id == 2 ? R.drawable.air_tocold : R.drawable.air_tocold_on;
        } else if (key.equals("1")) {
            return id == 2 ? R.drawable.air_toauto : R.drawable.air_toauto_on;
        } else if (key.equals("2")) {
            return id == 2 ? R.drawable.air_tohot : R.drawable.air_tohot_on;
        } else if (key.equals("3")) {
            return id == 2 ? R.drawable.air_toweedspeed : R.drawable.air_toweedspeed_on;
        } else if (key.equals("4")) {
            return id == 2 ? R.drawable.air_tochushi : R.drawable.air_tochushi_on;
        } else if (key.equals("5")) {
            return id == 2 ? R.drawable.air_tosaofeng : R.drawable.air_tosaofeng_on;
        }
        // Unmatched keys such as "6" or "" return 0, the same no-icon sentinel that getIcoInfo
        // uses.
        return 0;
    }




}
