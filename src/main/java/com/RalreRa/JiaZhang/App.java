/*
 * Holds process-wide state as public static fields: the server base addresses, the relative API
 * paths, the sku type and order status codes, and the session objects. setServer derives every
 * address field from one base string, so it has to run before any request address is built;
 * Application.onCreate calls it with the server_url setting. The path constants begin with "/" and
 * are joined to a base by plain concatenation, so the base must not end in a slash. The session
 * fields start out null or as shared singletons and are replaced by whatever code assigns them.
 */
package com.RalreRa.JiaZhang;

import com.RalreRa.JiaZhang.model.Configuration;
import com.RalreRa.JiaZhang.model.Domain;
import com.RalreRa.JiaZhang.model.TrusteeshipPersonServeyModel;
import com.RalreRa.JiaZhang.model.User;

/**
 * Global state of the app: the server addresses, the API paths, the sku and order status codes and
 * the session (user, configuration). Application.onCreate sets URL and MALL_URL from the
 * server_url setting; get_config may replace URL later.
 */
public class App {
    /** Main API base, e.g. http://localhost:8765 (the server_url setting). */
    public static String URL = "";
    /** Mall API base: URL + "/mall". */
    public static String MALL_URL = "";

    /**
     * Stays null until some caller assigns it, so every reader has to allow for null.
     */
    public static User user;
    /**
     * Static initializers run the first time any code touches App, at the latest when
     * Application.onCreate calls setServer, so Configuration.getInstance runs that early.
     */
    public static Configuration configuration = Configuration.getInstance();
    /**
     * Null until assigned, like user; the ZT fields below hold values copied from the same
     * get_config answer.
     */
    public static Domain domain;
    public static TrusteeshipPersonServeyModel serveyModel = TrusteeshipPersonServeyModel.getInstance();
    /**
     * One process-wide slot, so a later assignment replaces the earlier order id for every reader.
     */
    public static String order_id;
    public static String privacy_url;

    // Set from get_config (Domain)
    public static String ZTYanxue_domain;
    /**
     * As plain static Strings these are null until get_config's answer fills them, so each reader
     * needs a fallback for the time before that.
     */
    public static String ZTYanxue_domain_details;
    public static String ZTYanxue_classdetail_domain;
    public static String ZTYanxue_coupon_url;
    public static String ZTConsumer_agreement;
    public static String ZTCatering_url_domain;
    public static String ZTCatering_title;
    public static String ZTLeave_no_attandance_notice;
    public static String ZTApp_index_btn_one;
    public static String ZTApp_index_btn_one_url;
    public static String ZTApp_index_btn_two;
    public static String ZTApp_index_btn_two_url;
    public static String ZTApp_index_btn_three;
    public static String ZTApp_index_btn_three_url;

    // Object storage: token service, endpoint, bucket and public prefix (set with URL)
    public static String get_al_token;
    /** Not an Aliyun host: the OSS SDK puts a key at base + "/" + bucket + "/" + key (IP host) or base + "/" + key. */
    public static String get_endpoint;
    /**
     * setServer copies this value into get_host, so a different bucket has to be assigned before
     * setServer runs or get_host keeps the old name.
     */
    public static String get_bucket = "jiazhang";
    public static String get_host;

    // Main API paths, appended to URL
    public static final String buy_course = "/api/buy_course";
    public static final String check_version = "/api/check_version";
    public static final String check_wxpay = "/api/check_wxpay";
    public static final String choose_student = "/api/choose_student";
    public static final String create_relatives = "/api/create_relatives";
    public static final String delete_relatives = "/api/delete_relatives";
    public static final String enroll_activity = "/api/enroll_activity";
    public static final String getYinsi = "/api/getYinsi";
    public static final String get_activities_list = "/api/get_activities_list";
    public static final String get_agreement_list = "/api/get_agreement_list";
    public static final String get_article_list = "/api/get_article_list";
    public static final String get_attendance = "/api/get_attendance";
    public static final String get_basic_data = "/api/get_basic_data";
    public static final String get_child_list = "/api/get_child_list";
    public static final String get_choose_city = "/api/get_choose_city";
    public static final String get_clicked_news = "/api/get_clicked_news";
    public static final String get_comment_detail = "/api/get_comment_detail";
    public static final String get_config = "/api/get_config";
    public static final String get_course_afternoon_new = "/api/get_course_afternoon_new";
    public static final String get_course_term = "/api/get_course_term";
    public static final String get_grade_class = "/api/get_grade_class";
    public static final String get_hols_index = "/api/get_hols_index";
    public static final String get_hols_school = "/api/get_hols_school";
    public static final String get_home_activities = "/api/get_home_activities";
    public static final String get_home_article = "/api/get_home_article";
    public static final String get_hosting_detail = "/api/get_hosting_detail";
    public static final String get_indexPopup = "/api/get_indexPopup";
    public static final String get_leave_date = "/api/get_leave_date";
    public static final String get_leave_repeal = "/api/get_leave_repeal";
    public static final String get_leave_types = "/api/get_leave_types";
    public static final String get_leaves = "/api/get_leaves";
    public static final String get_leaves_new = "/api/get_leaves_new";
    public static final String get_message = "/api/get_message";
    public static final String get_message_count_new = "/api/get_message_count_new";
    public static final String get_message_read = "/api/get_message_read";
    public static final String get_message_servey = "/api/get_message_servey";
    public static final String get_night_time = "/api/get_night_time";
    public static final String get_old_schools = "/api/get_old_schools";
    public static final String get_order_detail = "/api/get_order_detail";
    public static final String get_order_info = "/api/get_order_info";
    public static final String get_order_money_query = "/api/get_order_money_query";
    public static final String get_orders = "/api/get_orders";
    public static final String get_person_trusteeship = "/api/get_person_trusteeship";
    public static final String get_person_trusteeship_detail = "/api/get_person_trusteeship_detail";
    public static final String get_puhuiListPopup = "/api/get_puhuiListPopup";
    public static final String get_refund_date = "/api/get_refund_date";
    public static final String get_refund_tags = "/api/get_refund_tags";
    public static final String get_relatives_list = "/api/get_relatives_list";
    public static final String get_trusteeship_or_nutrition = "/api/get_trusteeship_or_nutrition";
    public static final String get_weekend_time = "/api/get_weekend_time";
    public static final String get_wxpay_info = "/api/get_wxpay_info";
    public static final String get_yanxue_wxshare = "/api/get_yanxue_wxshare";
    public static final String login_by_wechar = "/api/login_by_wechar";
    public static final String new_buy_noon_trusteeship = "/api/new_buy_noon_trusteeship";
    public static final String new_get_order_detail = "/api/new_get_order_detail";
    public static final String post_add_child = "/api/post_add_child";
    public static final String post_afternoon_buy = "/api/post_afternoon_buy";
    public static final String post_alipay = "/api/post_alipay";
    public static final String post_alipay_ccb = "/api/post_alipay_ccb";
    public static final String post_appeal_check = "/api/post_appeal_check";
    public static final String post_delete_student = "/api/post_delete_student";
    public static final String post_edit_child = "/api/post_edit_child";
    public static final String post_jpush = "/api/post_jpush";
    public static final String post_leave_attachment = "/api/post_leave_attachment";
    public static final String post_leaves = "/api/post_leaves";
    public static final String post_refund = "/api/post_refund";
    public static final String post_survey_like = "/api/post_survey_like";
    public static final String post_survey_likes = "/api/post_survey_likes";
    public static final String post_wxpay_bay = "/api/post_wxpay_bay";
    public static final String register = "/api/register";
    public static final String send_message = "/api/send_message";
    public static final String set_agreement_read = "/api/set_agreement_read";
    public static final String set_order_cancel = "/api/set_order_cancel";
    public static final String update_user = "/api/update_user";

    // sku types
    public static final String sku_person = "1";
    /**
     * The codes are Strings, so they must be compared with equals against server values, not with
     * ==; the values 8 and 13 have no constant here.
     */
    public static final String sku_noon = "2";
    public static final String sku_afternoon = "3";
    public static final String sku_meal = "4";
    public static final String sku_noon_meal = "5";
    public static final String sku_mall = "6";
    public static final String sku_hols = "7";
    public static final String sku_yanxue = "9";
    public static final String sku_morn = "10";
    public static final String sku_morn_breakfast = "11";
    public static final String sku_breakfast = "12";
    public static final String sku_tea_time = "14";
    public static final String sku_dinner = "15";
    public static final String sku_night_dinner = "16";

    // order status
    public static final String status_no_pay = "0";
    /**
     * Status codes run from "0" to "5" as Strings; like the sku codes they need equals for
     * comparison.
     */
    public static final String status_payed = "1";
    public static final String status_close = "2";
    public static final String status_return = "3";
    public static final String status_returned = "4";
    public static final String status_change = "5";

    /** Points every address at the server base, as Application.onCreate does with the setting. */
    public static void setServer(String base) {
        // All five address fields come from this one argument; a trailing slash in base would give
        // double slashes such as base//mall and base//api/get_config.
        URL = base;
        MALL_URL = base + "/mall";
        get_al_token = base + "/oss/token";
        get_endpoint = base;
        get_host = base + "/oss/" + get_bucket + "/";
    }
}
