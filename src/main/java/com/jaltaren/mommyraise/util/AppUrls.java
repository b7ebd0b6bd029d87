/*
 * Holds the server endpoints, download links and web pages the app uses, as public static strings.
 * Many end in a query parameter or in '?', so callers append an id, category, keyword or whole
 * query string.
 */
package com.jaltaren.mommyraise.util;

public class AppUrls
{
    /**
     * These fields are not final, so any code can reassign them. The URLs below copy APP_ID's
     * value when the class initializes, so a later change to APP_ID does not reach them.
     */
    public static String APP_ID = "YOUR_APP_ID";
    public static String APP_CODE = "110";
    /**
     * The category id is appended after cid=; for example, LIST_API_URL + "12" yields a URL ending
     * in list_api.php?cid=12.
     */
    public static String LIST_API_URL = "http://list.shopnet.example/jkjby/view/list_api.php?cid=";
    public static String DISCOUNT_API_URL = "http://offers.shopnet.example/jkjby/view/tmzk19_9_api.php?cid=";
    public static String SPECIAL_TOPIC_URL = "http://offers.shopnet.example/team/view/spzt_json.php";
    /**
     * The value appended after app_oid= ends the URL, while APP_ID is already embedded mid-query.
     */
    public static String SPECIAL_TOPIC_PAGE_URL = "http://svc.shopnet.example/yunying/zhuanti.php?sche=jkjby&app_version=1.0.0&app_channel=baidu&app_id=" + APP_ID + "&app_oid=";
    public static String QQ_GROUP_URL = "http://m.wsq.qq.com/123456789";
    public static String SHOW_API_URL = "http://offers.shopnet.example/jkjby/view/devteam/api/show.php";
    /**
     * ITEM_TRIAL_URL and ITEM_BBS_URL differ only in the sche value and the app_dtoken parameter,
     * and both expect the item id appended last.
     */
    public static String ITEM_TRIAL_URL = "http://svc.shopnet.example/goto/item.php?app_id=" + APP_ID + "&sche=ceshi&app_version=Andorid1.0.0&app_channel=baidu&id=";
    public static String ITEM_BBS_URL = "http://svc.shopnet.example/goto/item.php?app_id=" + APP_ID + "&sche=bbs&app_dtoken=(null)&app_version=Andorid1.0.0&app_channel=baidu&id=";
    /**
     * The search text goes after q=, and text with spaces or non-ASCII characters needs
     * URL-encoding before it is appended.
     */
    public static String SEARCH_URL = "http://svc.shopnet.example/searchtb/search.php?app_id=" + APP_ID + "&sche=jkj&q=";
    public static String SUGGEST_URL = "http://suggest.searchsite.example/wotaotao/web/suggest_api.php?q=";
    public static String PH_RANKING_URL = "http://offers.shopnet.example/jkjby/view/devteam/get_data/ph/ph1.php";
    /**
     * number=2 is fixed in the query, and the item id goes last.
     */
    public static String ITEM_KEY_URL = "http://svc.shopnet.example/items/mainkey.php?number=2&id=";
    /**
     * These URLs end without an open parameter, so they are complete as given.
     */
    public static String MUYING_INDEX_URL = "http://api.babyapp.example/sx/backend/jiekou/muying_taobao/muying_index_json.php";
    public static String MUYING_JSON_URL = "http://api.babyapp.example/sx/backend/jiekou/muying_taobao/muying_json.php";
    public static String MUYING_GROWTH_URL = "http://api.babyapp.example/sx/backend/jiekou/muying_taobao/muying_growth.php";
    public static String ZHIDEMAI_SHOW_URL = "http://api.babyapp.example/sx/backend/jiekou/chaozhigou/zhidemai_show.php";
    public static String MUYING_CHANGE_URL = "http://api.babyapp.example/sx/backend/61etj/muyinRead/muyingchange.php";
    /**
     * These are APK download links rather than API endpoints.
     */
    public static String MIAOSHA_APK_URL = "http://downloads.bargainapp.example/download/miaosha.apk?v=1";
    public static String CALENDAR_APK_URL = "http://files.calendarvendor.example/calendar-wnl_channel_18.apk";
    /**
     * These URLs end in '?', so callers append a whole query string such as "a=1&b=2" with no
     * leading separator.
     */
    public static String RECOMMEND_INDEX_URL = "http://api.babyapp.example/sx/backend/tttj/tuijian/tuijian_index.php?";
    public static String TTTJ_INDEX_URL = "http://api.babyapp.example/sx/backend/tttj/tttj_moblie/tttj_index.php?";
    public static String TTTJ_TEN_URL = "http://api.babyapp.example/sx/backend/tttj/tttj_moblie/tttj_ten.php";
    public static String CHAONV_INDEX_URL = "http://api.babyapp.example/sx/backend/tttj/chaonv/chaonv_index.php?";
    public static String CHONGZHI_URL = "http://api.babyapp.example/sx/backend/tttj/chongzhi/chongzhi.php?";
    public static String LOTTERY_URL = "http://api.babyapp.example/sx/backend/tttj/caipiao/caipiao.php?";
    public static String MEIZHUANG_INDEX_URL = "http://api.babyapp.example/sx/backend/tttj/jumeizhuang/meizhuang_index.php?";
    public static String MUYIN_INDEX_URL = "http://api.babyapp.example/sx/backend/tttj/muyin/muyin_index.php?";
    /**
     * These are mobile web pages. The part after '#' is a client-side fragment that is never sent
     * to the server, so the order-list pages differ only in what the page script reads from it.
     */
    public static String TAOBAO_MY_URL = "http://h5.m.taobao.com/my/index.htm#!myTaobao";
    public static String TAOBAO_ORDER_UNPAID_URL = "http://h5.m.taobao.com/my/index.htm#!orderList-4/-Z1";
    public static String TAOBAO_ORDER_SHIPPED_URL = "http://h5.m.taobao.com/my/index.htm#!orderList-5/-Z1";
    public static String TAOBAO_CART_URL = "http://h5.m.taobao.com/cart/index.htm#cart";
    public static String TAOBAO_ITEMS_URL = "http://my.m.taobao.com/view_items.htm";
}
